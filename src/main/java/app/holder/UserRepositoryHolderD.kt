package app.holder

import repository.RemoteRepository

/**
 * Exposes the repository passed in; the reference never changes afterwards.
 */
class UserRepositoryHolderD(
    userRepository: RemoteRepository
) {
    val repository: RemoteRepository = userRepository

    /**
     * token is the whole Authorization value; without email and birth date only name, family and
     * na_code are sent.
     */
    suspend operator fun invoke(
        token: String, firstName: String, lastName: String, nationalCode: String, email: String?, birthDate: String?
    ) = repository.editUserProfile(token, firstName, lastName, email, nationalCode, birthDate)
}
