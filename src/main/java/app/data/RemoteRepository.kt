/*
 * Exposes repository.RemoteRepository in the app.data package under the same name.
 */
package app.data

typealias RemoteRepository = repository.RemoteRepository
