/*
 * Adds a Bearer Authorization header, built from the stored token, to each request.
 */
package unnamed

import com.zenrezo.core.data.local.AuthLocalDataSource
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the stored session token with every call, once there is one. */
class AuthInterceptor(private val authLocalDataSource: AuthLocalDataSource) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The token is read per request, so storing or clearing it takes effect on the next call;
        // with no token, the request goes out unchanged.
        val token = authLocalDataSource.token ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
    }
}
