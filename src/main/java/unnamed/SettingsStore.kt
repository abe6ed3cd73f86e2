/*
 * A single settings store, made lazily on first request.
 */
package unnamed

import android.content.Context

/** The app's settings: one store for the application. */
class SettingsStore private constructor(val context: Context) {
    companion object {
        private var instance: SettingsStore? = null

        /**
         * Synchronized so that concurrent first calls make only one store. It keeps the
         * application context, and the context passed in later calls is ignored.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): SettingsStore =
            instance ?: SettingsStore(context.applicationContext).also { instance = it }
    }
}
