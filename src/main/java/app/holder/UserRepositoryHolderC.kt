/*
 * Keeps the given RemoteRepository and exposes it as a read-only property.
 */
package app.holder

import repository.RemoteRepository

class UserRepositoryHolderC(
    userRepository: RemoteRepository
) {
    val repository: RemoteRepository = userRepository
}
