/*
 * TaoConnectionManager.connect authorises an account on a venue network. On the IO dispatcher it
 * checks connectivity and looks up the network's ping host. It then builds a Retrofit TaoService
 * against the authorisation URL, resolved on the app's base URL, and runs a fresh AuthRequest
 * through AuthorizationMapper, awaiting its single result. AuthContext carries the signing key and
 * the service to the mapper, and ResultSink pulls the session string out of a JSON reply.
 * connectivityMonitor must be assigned before connect is called.
 */
package unnamed

import android.net.ConnectivityManager
import com.google.gson.JsonObject
import com.zenrezo.core.data.rest.services.TaoService
import com.zenrezo.core.di.ApiConfigLoader
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.net.InetAddress
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The venue network: its authorisation server (resolved against the app's server) and a host only it reaches. */
class TaoConfig(val url: String, val pingDomain: String)

/** The venue network and the key that its authorisation requests are signed with. */
class TaoConnectionConfig(val taoConfig: TaoConfig, val cipherKey: String)

/** Whether the device has a working network. */
class ConnectivityMonitor(private val connectivityManager: ConnectivityManager) {
    /**
     * activeNetworkInfo is deprecated on newer Android; when it is null the safe call yields null,
     * which counts as not connected.
     */
    @Suppress("DEPRECATION")
    fun isConnected(): Boolean = connectivityManager.activeNetworkInfo?.isConnected == true
}

/** Joins the venue network: checks that the device is on it, then asks its server to authorise the account. */
class TaoConnectionManager(private val config: TaoConnectionConfig) {
    /**
     * lateinit: connect throws UninitializedPropertyAccessException if this was never assigned.
     */
    lateinit var connectivityMonitor: ConnectivityMonitor

    /** The network's session for the account; fails when the device is off the venue network or refused. */
    @Suppress("UNCHECKED_CAST")
    suspend fun connect(account: String): String = withContext(Dispatchers.IO) {
        // Offline, connect fails here with IllegalStateException("No network") before any lookup
        // or request.
        check(connectivityMonitor.isConnected()) { "No network" }
        // The lookup result is discarded; an unresolvable host throws UnknownHostException, which
        // ends connect before the authorisation request is built.
        InetAddress.getByName(config.taoConfig.pingDomain)
        // A relative url keeps the base's scheme and host and an absolute one replaces them;
        // resolve returns null for a url it cannot use, and the !! then throws.
        val client = Retrofit.Builder()
            .baseUrl(ApiConfigLoader.load().baseUrl.toHttpUrl().resolve(config.taoConfig.url)!!)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CallAdapterFactory())
            .build()
            .create(TaoService::class.java)
        // Every call gets a new random UUID as its token, and the scheme is "TAO:" followed by the
        // ping host.
        val request = AuthFlow.AuthRequest(UUID.randomUUID().toString(), "TAO:${config.taoConfig.pingDomain}", account)
        val mapper = AuthorizationMapper(AuthContext(config.cipherKey, AuthConfig(client)), DeviceIdentifier.id())
        // The unchecked cast lets the mapper serve as flatMap's Rx Function; await suspends until
        // the Single emits the session or rethrows its error.
        Single.just(request).flatMap(mapper as Function<AuthFlow.AuthRequest, SingleSource<String>>).await()
    }
}

/** What an authorisation request is signed with and sent through. */
class AuthContext(@JvmField val secretKey: String, @JvmField val config: AuthConfig) {
    @JvmField
    var token: String? = null
}

class AuthConfig(@JvmField val client: TaoService)

class AuthFlow {
    /** One authorisation: the attempt's token, the network's scheme and the account to authorise. */
    class AuthRequest(@JvmField val token: String, @JvmField val scheme: String, @JvmField val account: String)
}

/** The network's session out of the authorisation server's reply. */
class ResultSink : Function<JsonObject, String> {
    /**
     * A missing "session" key makes get return null and the call fail; a non-primitive value makes
     * asString throw.
     */
    override fun apply(reply: JsonObject): String = reply.get("session").asString
}
