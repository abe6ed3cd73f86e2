/*
 * An OkHttp authenticator that, on a 401, drops the local session and never retries.
 */
package unnamed

import com.zenrezo.core.data.db.KotlinDatabase
import com.zenrezo.core.data.local.AuthLocalDataSource
import dagger.Lazy
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers the server's 401 to a call that carried a session: the session is over, so its token
 * and the data stored for the user are dropped and the call fails.
 */
class AuthRepository(
    private val authLocalDataSource: AuthLocalDataSource,
    private val database: Lazy<KotlinDatabase>
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        // A 401 to a call sent without a token clears nothing.
        if (response.request.header("Authorization") != null) {
            authLocalDataSource.clear()
            // Lazy, so the database is reached here only when a session ends.
            database.get().clearAllTables()
        }
        // Null tells OkHttp to give up, so the 401 response reaches the caller.
        return null
    }
}
