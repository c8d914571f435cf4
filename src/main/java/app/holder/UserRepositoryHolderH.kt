/*
 * Keeps a RemoteRepository and, when invoked with a token, returns its getUserInformation result.
 */
package app.holder

import repository.RemoteRepository

class UserRepositoryHolderH(
    userRepository: RemoteRepository
) {
    val repository: RemoteRepository = userRepository

    suspend operator fun invoke(token: String) = repository.getUserInformation(token)
}
