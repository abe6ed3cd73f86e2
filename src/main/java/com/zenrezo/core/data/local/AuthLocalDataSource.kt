/*
 * Keeps the session token in its own private preferences file and clears it together with the
 * stored user.
 */
package com.zenrezo.core.data.local

import android.content.Context

/** The session token the server gave at login; it goes with the signed-in user. */
class AuthLocalDataSource(private val userLocalDataSource: UserLocalDataSource, context: Context) {
    private val preferences = context.getSharedPreferences("core_auth", Context.MODE_PRIVATE)

    /**
     * apply writes to disk in the background, while a read made right after already sees the new
     * value.
     */
    var token: String?
        get() = preferences.getString(KEY, null)
        set(value) = preferences.edit().putString(KEY, value).apply()

    /** Ends the session: the token and the user it belonged to. */
    fun clear() {
        // The token goes first, then the user; both writes are asynchronous apply calls.
        token = null
        userLocalDataSource.user = null
    }

    private companion object {
        const val KEY = "token"
    }
}
