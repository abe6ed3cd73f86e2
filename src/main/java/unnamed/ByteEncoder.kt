/*
 * NO_WRAP keeps the output on one line, where the default flags break it every 76 characters.
 */
package unnamed

import android.util.Base64

/** Bytes as text for a request: Base64 without line breaks. */
object ByteEncoder {
    @JvmStatic
    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
}
