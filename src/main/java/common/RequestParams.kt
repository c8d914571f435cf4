package common

typealias RequestParams<T> = resource.RequestParams<T>
typealias ResourceStatus = resource.ResourceStatus
