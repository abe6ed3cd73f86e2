/*
 * Builds the OkHttp client for server calls from three injected parts.
 */
package unnamed

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/** The HTTP client of every server call: session header, lost-session handling, logging. */
object HttpClientFactory {
    /**
     * The auth interceptor is added before the logging one, so logged requests already carry its
     * header; the authenticator is asked on 401 answers.
     */
    @JvmStatic
    fun create(
        authInterceptor: AuthInterceptor,
        authRepository: AuthRepository,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(authInterceptor)
        .authenticator(authRepository)
        .addInterceptor(loggingInterceptor)
        .build()
}
