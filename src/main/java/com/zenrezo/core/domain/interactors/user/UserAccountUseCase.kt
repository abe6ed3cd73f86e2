/*
 * Every method hands its arguments unchanged to UserRepository and returns that flow. Nothing runs
 * until the caller collects it, and errors reach the collector just as they leave the repository.
 * userRepositoryImpl and sdkLicense are kept as public properties.
 */
package com.zenrezo.core.domain.interactors.user

import com.zenrezo.core.data.repositories.UserRepository
import com.zenrezo.core.data.repositories.UserRepositoryImpl
import com.zenrezo.core.domain.poko.User
import com.zenrezo.core.domain.poko.appconfig.Tally
import kotlinx.coroutines.flow.Flow

/** The user's account: signing in and up, passwords, session and profile. */
class UserAccountUseCase(
    private val userRepository: UserRepository,
    val userRepositoryImpl: UserRepositoryImpl,
    val sdkLicense: String
) {
    /**
     * Collecting it saves the session token and the user on the device before the user is emitted.
     */
    fun login(email: String, password: String): Flow<User> = userRepository.login(email, password)

    /**
     * Emits Unit, yet the new session is already stored when it does.
     */
    fun register(email: String, password: String): Flow<Unit> = userRepository.register(email, password)

    fun isUserRegistered(email: String): Flow<Boolean> = userRepository.isUserRegistered(email)

    fun resetPassword(email: String): Flow<Unit> = userRepository.resetPassword(email)

    fun renewPassword(email: String, password: String): Flow<User> = userRepository.renewPassword(email, password)

    fun changePassword(password: String): Flow<Unit> = userRepository.changePassword(password)

    /**
     * Replaces only the stored token.
     */
    fun refreshSession(): Flow<Unit> = userRepository.refreshSession()

    fun getUser(): Flow<User> = userRepository.getUser()

    fun getUserSettings(): Flow<Tally> = userRepository.getUserSettings()

    /**
     * Emits the user as the server returns it after the update, not the one passed in.
     */
    fun updateUser(user: User): Flow<User> = userRepository.updateUser(user)

    fun uploadImage(image: ByteArray): Flow<String> = userRepository.uploadImage(image)

    /**
     * The device's session is cleared only if the server delete succeeds.
     */
    fun deleteUser(): Flow<Unit> = userRepository.deleteUser()

    fun getPoliciesUrl(): Flow<String> = userRepository.getPoliciesUrl()

    fun registerNewChild(name: String, birthDate: String, sex: String, relationship: String, notes: String): Flow<Unit> =
        userRepository.registerNewChild(name, birthDate, sex, relationship, notes)
}
