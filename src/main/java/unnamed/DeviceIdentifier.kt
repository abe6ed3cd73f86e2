/*
 * Returns an id for this installation, read from private preferences, or generated as a random
 * UUID and stored on first use.
 */
package unnamed

import android.content.Context
import java.util.UUID
import me.melnedor.base.main.ActivaPlayer

/** This installation's id: made once and kept, in the store that the component's device id falls back on. */
object DeviceIdentifier {
    @JvmStatic
    fun id(): String = synchronized(DeviceIdLock.lock) {
        val preferences = ActivaPlayer.appContext.getSharedPreferences("PREF_UNIQUE_ID", Context.MODE_PRIVATE)
        preferences.getString("PREF_UNIQUE_ID", null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString("PREF_UNIQUE_ID", it).apply() }
    }
}

/** Guards the making of the device id. */
object DeviceIdLock {
    @JvmField
    val lock = Any()
}
