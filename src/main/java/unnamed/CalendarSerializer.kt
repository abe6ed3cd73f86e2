/*
 * Converts a Calendar to and from text in a fixed SimpleDateFormat pattern, using the device's
 * default locale and time zone in both directions.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A date and time as text in one pattern, e.g. "2024-03-01 18:30:00", read back in the device's
 * time zone. DateSerializer is the same with the date alone.
 */
open class CalendarSerializer protected constructor(private val pattern: String) : KSerializer<Calendar> {
    /**
     * Named after the runtime class, so each subclass gets its own descriptor name.
     */
    override val descriptor = PrimitiveSerialDescriptor(javaClass.name, PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Calendar) {
        // A new formatter is made on every call, since SimpleDateFormat is not thread-safe.
        encoder.encodeString(SimpleDateFormat(pattern).format(value.time))
    }

    override fun deserialize(decoder: Decoder): Calendar {
        val calendar = Calendar.getInstance()
        // Text that does not match the pattern throws ParseException out of deserialize.
        calendar.time = SimpleDateFormat(pattern).parse(decoder.decodeString())
        return calendar
    }

    companion object {
        @JvmField
        val INSTANCE = CalendarSerializer("yyyy-MM-dd HH:mm:ss")
    }
}
