/*
 * Reads and writes the stored user as JSON under the key "user".
 */
package com.zenrezo.core.data.local

import com.zenrezo.core.data.local.poko.user.UserLocal

/** The signed-in user as last received from the server. */
class UserLocalDataSource(private val localDataSource: LocalDataSource) {
    /**
     * Decoded on every read; AuthLocalDataSource.clear sets it to null, which removes the key.
     */
    var user: UserLocal?
        get() = localDataSource.read(KEY, UserLocal.Companion.serializer())
        set(value) = localDataSource.write(KEY, UserLocal.Companion.serializer(), value)

    private companion object {
        const val KEY = "user"
    }
}
