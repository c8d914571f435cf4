package resource

/**
 * The order is read by ordinal: 0 is SUCCESS, 2 the connection error, 5 the 401.
 */
enum class ResourceStatus {
    SUCCESS,
    LOADING,
    ERROR_CONNECTION,
    ERROR,
    ERROR_BODY,
    ERROR_401,
    HTTP_ERROR,
    CERTIFICATE_ERROR
}
