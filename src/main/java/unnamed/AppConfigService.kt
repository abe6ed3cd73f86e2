/*
 * Fetches the venue's app configuration on the IO dispatcher and decodes it into a
 * ProfileResponse.
 */
package unnamed

import com.zenrezo.core.data.rest.services.AppConfigurationService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/** The server's app configuration of this venue (center). */
class AppConfigService(private val service: AppConfigurationService, private val centerId: Int) {
    /**
     * Keys that the server sends but ProfileResponse lacks are skipped rather than failing the
     * decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun getAppConfiguration(): ProfileResponse = withContext(Dispatchers.IO) {
        // await suspends until the reply arrives, and its toString is the JSON that gets decoded.
        // An error from either step surfaces as an exception.
        json.decodeFromString(ProfileResponse.serializer(), service.getAppConfiguration(centerId).await().toString())
    }
}
