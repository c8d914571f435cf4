package k5

typealias RequestParams<T> = resource.RequestParams<T>
