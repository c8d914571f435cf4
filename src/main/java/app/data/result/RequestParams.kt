/*
 * Star-projected alias, so code here can handle results without naming their data type.
 */
package app.data.result

typealias RequestParams = resource.RequestParams<*>
typealias ResourceStatus = resource.ResourceStatus
