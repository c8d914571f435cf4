package resource

/**
 * A request's outcome: its status and, on SUCCESS, the response body.
 */
data class RequestParams<T>(val status: ResourceStatus, val data: T? = null)
