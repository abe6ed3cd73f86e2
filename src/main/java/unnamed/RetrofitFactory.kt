/*
 * Builds the Retrofit instance against the configured base URL with the given OkHttp client. Gson
 * converts request and response bodies, and CallAdapterFactory adapts the call return types.
 */
package unnamed

import android.content.Context
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Retrofit over the app's server: JSON bodies, calls as [AuthResult] and [BaseObservable]. */
object RetrofitFactory {
    /**
     * Retrofit rejects a base URL whose path does not end in a slash.
     */
    @JvmStatic
    fun create(config: DefaultConfig, client: OkHttpClient, context: Context): Retrofit = Retrofit.Builder()
        .baseUrl(config.baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CallAdapterFactory())
        .build()
}
