/*
 * Turns the venue's user endpoints into cold flows: each call runs its request only when collected
 * and emits once. Replies that open a session go through startSession, which saves the token
 * before store decodes the user. store writes the user to UserLocalDataSource and returns the
 * domain User, and getUser and updateUser also pass through it, so the device's copy follows every
 * fetch. Failures are not caught here, except the 404 of isUserRegistered, so they end the flow
 * with the exception.
 */
package com.zenrezo.core.data.repositories

import com.google.gson.JsonObject
import com.zenrezo.core.data.db.KotlinDatabase
import com.zenrezo.core.data.db.dao.UserDao
import com.zenrezo.core.data.db.entities.UserTypeLocal
import com.zenrezo.core.data.local.AppConfigurationLocalDataSource
import com.zenrezo.core.data.local.AuthLocalDataSource
import com.zenrezo.core.data.local.UserLocalDataSource
import com.zenrezo.core.data.local.poko.user.UserLocal
import com.zenrezo.core.data.rest.datasources.user.UserNetworkDataSource
import com.zenrezo.core.data.rest.responses.user.UserResponse
import com.zenrezo.core.domain.poko.User
import com.zenrezo.core.domain.poko.appconfig.Tally
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import retrofit2.HttpException

/** The user's account on the server, and the session and user data kept on the device. */
class UserRepository(
    private val userNetworkDataSource: UserNetworkDataSource,
    val appConfigurationLocalDataSource: AppConfigurationLocalDataSource,
    private val userLocalDataSource: UserLocalDataSource,
    private val authLocalDataSource: AuthLocalDataSource,
    val database: KotlinDatabase,
    val userDao: UserDao
) {
    /**
     * ignoreUnknownKeys lets store decode replies with keys that UserResponse does not declare,
     * instead of throwing on them.
     */
    private val json = Json { ignoreUnknownKeys = true }

    fun login(email: String, password: String): Flow<User> = flow {
        // Emits the stored user only after the token is saved; a failing login emits nothing and
        // leaves the previous token in place.
        emit(startSession(userNetworkDataSource.login(email, password)))
    }

    fun register(email: String, password: String): Flow<Unit> = flow {
        // The new account's session is started and its user stored, even though only Unit is
        // emitted.
        startSession(userNetworkDataSource.register(email, password))
        emit(Unit)
    }

    /** Whether the venue has an account for the e-mail: the server answers 404 when it has none. */
    fun isUserRegistered(email: String): Flow<Boolean> = flow {
        // Any failure that is not an HttpException, such as an IO error, passes through and ends
        // the flow.
        val registered = try {
            userNetworkDataSource.isUserRegistered(email)
            true
        } catch (e: HttpException) {
            if (e.code() != 404) throw e
            false
        }
        emit(registered)
    }

    fun resetPassword(email: String): Flow<Unit> = flow {
        userNetworkDataSource.resetPassword(email)
        emit(Unit)
    }

    fun renewPassword(email: String, password: String): Flow<User> = flow {
        emit(startSession(userNetworkDataSource.renewPassword(email, password)))
    }

    fun changePassword(password: String): Flow<Unit> = flow {
        userNetworkDataSource.changePassword(password)
        emit(Unit)
    }

    /** A new session in place of the current one. */
    fun refreshSession(): Flow<Unit> = flow {
        // Only the token is replaced; the stored user stays as it was.
        authLocalDataSource.token = userNetworkDataSource.refreshSession().get("token").asString
        emit(Unit)
    }

    fun getUser(): Flow<User> = flow {
        // Asks in the device's language, the language code of Locale.getDefault(), such as es.
        emit(store(userNetworkDataSource.getUser(Locale.getDefault().language)))
    }

    fun getUserSettings(): Flow<Tally> = flow {
        emit(Tally(userNetworkDataSource.getUserSettings().getAsJsonObject("tally").get("url").asString))
    }

    /** Sends the user's profile and answers with the user as the server now has it. */
    fun updateUser(user: User): Flow<User> = flow {
        // Reading the user again after setUser makes the emitted and stored user the server's
        // version, whatever the server did with the sent fields.
        userNetworkDataSource.setUser(fields(user))
        emit(store(userNetworkDataSource.getUser(Locale.getDefault().language)))
    }

    fun registerNewChild(name: String, birthDate: String, sex: String, relationship: String, notes: String): Flow<Unit> = flow {
        userNetworkDataSource.createUserChild(name, birthDate, sex, relationship, notes)
        emit(Unit)
    }

    /** Uploads an image; gives the address it is served at. */
    fun uploadImage(image: ByteArray): Flow<String> = flow {
        emit(userNetworkDataSource.uploadImage(image).get("url").asString)
    }

    /** Deletes the account on the server, and ends the session on the device. */
    fun deleteUser(): Flow<Unit> = flow {
        // The local session is cleared only after the server call returns, so a failed delete
        // keeps the user signed in on the device.
        userNetworkDataSource.deleteUser()
        authLocalDataSource.clear()
        emit(Unit)
    }

    /** The address of the venue's terms and privacy page. */
    fun getPoliciesUrl(): Flow<String> = flow {
        emit(userNetworkDataSource.getPoliciesUrl().get("url").asString)
    }

    /**
     * Expects the reply to carry a token string and a user object; the token is saved first.
     */
    private fun startSession(reply: JsonObject): User {
        authLocalDataSource.token = reply.get("token").asString
        return store(reply.getAsJsonObject("user"))
    }

    private fun store(reply: JsonObject): User {
        // The Gson object is printed back to text so that kotlinx serialization can decode it into
        // UserResponse.
        val user = json.decodeFromString(UserResponse.Companion.serializer(), reply.toString())
        // A missing tag list becomes empty, so the stored codes and types are empty lists rather
        // than null.
        val types = user.userTags.orEmpty().map { UserTypeLocal(it.id, it.name, it.code, it.visibility, it.imageUrl) }
        val local = UserLocal(
            user.id, user.name, user.email, user.code, user.jobTitle, user.lastName, user.birthDate, user.gender,
            user.zipCode, user.typeOfVisit, user.vatNumber, user.phoneNumber, user.imageUrl, user.commerceId,
            user.buildingRef, user.acceptedGdpr, user.eula, user.acceptedEmailCommunications,
            user.acceptedLocationForOffers, user.acceptedLocationForAnalysis, user.firebaseSubscriberId,
            types.map { it.code }, ArrayList(types), user.campaignIds
        )
        userLocalDataSource.user = local
        return local.toUser().apply {
            // city and state are read from the raw reply because UserLocal has no place for them;
            // an absent key gives null.
            city = reply.get("city")?.asString
            state = reply.get("state")?.asString
        }
    }

    /** The profile as the server's fields; the codes of gender and visit type are those that UserLocal reads. */
    private fun fields(user: User): Map<String, Any> {
        // NO_ANSWER or a null gender maps to null, which the filter below drops, so sex is then
        // not sent at all.
        val gender = when (user.gender) {
            User.Gender.MALE -> "H"
            User.Gender.FEMALE -> "M"
            User.Gender.OTHER -> "O"
            else -> null
        }
        val visitType = when (user.visitType) {
            User.VisitType.FAMILY -> "F"
            User.VisitType.TAKEN -> "P"
            User.VisitType.SINGLE -> "S"
            else -> null
        }
        // Drops pairs whose value is null. For example, a user with only a name and FEMALE sends
        // name, sex M and the five consent booleans, which are always present.
        return listOf(
            "name" to user.name, "last_name" to user.lastName, "code" to user.code, "job_title" to user.jobTitle,
            "bdate" to user.birthDate, "sex" to gender, "cp" to user.zipCode, "mstatus" to visitType,
            "dni" to user.vatNumber, "phone" to user.phoneNumber, "image_url" to user.imageUrl,
            "accepted_gdpr_disclaimer" to user.acceptedGdpr, "eula" to user.eula,
            "email_notifications" to user.acceptedEmailCommunications,
            "accepted_location_for_offers" to user.acceptedLocationForOffers,
            "accepted_location_for_analysis" to user.acceptedLocationForAnalysis,
            "city" to user.city, "state" to user.state
        ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
    }
}
