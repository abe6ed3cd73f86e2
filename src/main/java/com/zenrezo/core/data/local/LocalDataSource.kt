/*
 * Stores serializable values as JSON strings in one private preferences file, one key per value.
 */
package com.zenrezo.core.data.local

import android.content.Context
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/** The app's stored values: serializable models kept as JSON in private preferences. */
class LocalDataSource(context: Context) {
    private val preferences = context.getSharedPreferences("core_local_data", Context.MODE_PRIVATE)
    /**
     * ignoreUnknownKeys lets JSON stored with extra fields still decode after a model drops a
     * property.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * A missing key gives null, while malformed JSON throws from decodeFromString.
     */
    fun <T> read(key: String, serializer: KSerializer<T>): T? =
        preferences.getString(key, null)?.let { json.decodeFromString(serializer, it) }

    fun <T> write(key: String, serializer: KSerializer<T>, value: T?) {
        val editor = preferences.edit()
        // Null removes the key, so a later read returns null rather than decoding one.
        if (value == null) editor.remove(key) else editor.putString(key, json.encodeToString(serializer, value))
        editor.apply()
    }
}
