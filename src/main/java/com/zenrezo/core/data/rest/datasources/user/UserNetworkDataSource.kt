/*
 * Each method forwards to UserService inside io, which switches to the IO dispatcher, and awaits
 * the reply. Calls that identify a person by e-mail send centerId to name the venue, as does the
 * policies lookup; the others send none. Most replies come back as raw JsonObjects for
 * UserRepository to read.
 */
package com.zenrezo.core.data.rest.datasources.user

import com.google.gson.JsonObject
import com.zenrezo.core.data.rest.services.UserService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/** The server's user endpoints for this venue (center). */
class UserNetworkDataSource(private val service: UserService, private val centerId: Int) {

    suspend fun login(email: String, password: String): JsonObject = io { service.login(centerId, email, password).await() }

    suspend fun register(email: String, password: String): JsonObject = io { service.register(centerId, email, password).await() }

    /**
     * Returns whatever the service gives; a 404 surfaces as an HttpException, which UserRepository
     * reads as not registered.
     */
    suspend fun isUserRegistered(email: String) = io { service.isUserRegistered(centerId, email).await() }

    suspend fun resetPassword(email: String) = io { service.resetPassword(centerId, email).await() }

    suspend fun renewPassword(email: String, password: String): JsonObject =
        io { service.renewPassword(centerId, email, password).await() }

    suspend fun changePassword(password: String): JsonObject = io { service.changePassword(password).await() }

    suspend fun refreshSession(): JsonObject = io { service.refreshSession().await() }

    suspend fun getUser(language: String): JsonObject = io { service.getUser(language).await() }

    suspend fun getUserSettings(): JsonObject = io { service.getUserSettings().await() }

    suspend fun setUser(fields: Map<String, Any>) = io { service.setUser(fields).await() }

    suspend fun createUserChild(name: String, birthDate: String, sex: String, relationship: String, notes: String) =
        io { service.createUserChild(name, birthDate, sex, relationship, notes).await() }

    suspend fun uploadImage(image: ByteArray): JsonObject = io {
        // Whatever the bytes hold, they go out as a form part named file, with file name image.png
        // and type image/png.
        service.uploadImage(MultipartBody.Part.createFormData("file", "image.png", image.toRequestBody("image/png".toMediaType()))).await()
    }

    suspend fun deleteUser() = io { service.deleteUser().await() }

    /**
     * This endpoint takes the venue id as a Long, so centerId is widened.
     */
    suspend fun getPoliciesUrl(): JsonObject = io { service.getCenterPoliciesUrl(centerId.toLong()).await() }

    private suspend fun <T> io(call: suspend () -> T): T = withContext(Dispatchers.IO) { call() }
}
