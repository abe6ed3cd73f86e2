/*
 * Holds two nullable strings, imageUrl and videoUrl, a videoEnabled flag and two nullable Calendar
 * dates. It converts them to and from kotlinx.serialization formats under the keys img_url,
 * video_url, video_enabled, start_date and end_date. The nested $serializer decodes elements by
 * index into locals, collects a five-bit presence mask and hands both to the mask-checking
 * constructor, which requires every key even though four of the values may be null. Both dates are
 * read and written through CalendarSerializer, and encoding writes all five elements each time.
 * Companion.serializer() returns the singleton that callers pass to a format.
 */
package com.zenrezo.core.data.local.poko.app_config;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.CalendarSerializer;

@Serializable
public final class LoginLocal {
    public static final LoginLocal.Companion Companion = new LoginLocal.Companion();
    public final String imageUrl;
    public final String videoUrl;
    public final boolean videoEnabled;
    public final Calendar startDate;
    public final Calendar endDate;

    // Used by the generated serializer; each bit of seen marks a decoded field.
    public LoginLocal(int seen, String imageUrl, String videoUrl, boolean videoEnabled,
                      @Serializable(with = CalendarSerializer.class) Calendar startDate,
                      @Serializable(with = CalendarSerializer.class) Calendar endDate) {
        // 0x1f (31) is bits 1, 2, 4, 8 and 16, one per element, so all five keys are required.
        // Input lacking start_date gives seen = 1 | 2 | 4 | 16 = 23, and 23 & 31 = 23 ≠ 31, so a
        // MissingFieldException is thrown and no field is assigned.
        if (31 != (seen & 0x1f)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 31, LoginLocal.$serializer.INSTANCE.getDescriptor());
        }
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.videoEnabled = videoEnabled;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Builds an instance directly from values with no mask; either string or date may be null
     * here.
     */
    public LoginLocal(String imageUrl, String videoUrl, boolean videoEnabled, Calendar startDate, Calendar endDate) {
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.videoEnabled = videoEnabled;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LoginLocal)) {
            return false;
        } else if (!Intrinsics.areEqual(this.imageUrl, ((LoginLocal) other).imageUrl)) {
            return false;
        } else if (!Intrinsics.areEqual(this.videoUrl, ((LoginLocal) other).videoUrl)) {
            return false;
        } else if (this.videoEnabled != ((LoginLocal) other).videoEnabled) {
            return false;
        } else if (!Intrinsics.areEqual(this.startDate, ((LoginLocal) other).startDate)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.endDate, ((LoginLocal) other).endDate);
        }
    }

    @Override
    public int hashCode() {
        // Combines the five fields in declaration order with multiplier 31, taking 0 for null and
        // 1 or 0 for the flag. With every field null and videoEnabled true, the steps give 0, then
        // 0, then 1, then 31, then 31 * 31 = 961.
        int imageUrlHash = this.imageUrl == null ? 0 : this.imageUrl.hashCode();
        int result = imageUrlHash * 31 + (this.videoUrl == null ? 0 : this.videoUrl.hashCode());
        result = result * 31 + (this.videoEnabled ? 1 : 0);
        result = result * 31 + (this.startDate == null ? 0 : this.startDate.hashCode());
        result = result * 31 + (this.endDate == null ? 0 : this.endDate.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "LoginLocal(imageUrl=" + this.imageUrl + ", videoUrl=" + this.videoUrl + ", videoEnabled=" + this.videoEnabled + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ")";
    }

    public static final class $serializer implements GeneratedSerializer<LoginLocal> {
        public static final LoginLocal.$serializer INSTANCE = new LoginLocal.$serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zenrezo.core.data.local.poko.app_config.LoginLocal", INSTANCE, 5);
            // Serial names differ from the Java field names, for example imageUrl travels as
            // img_url, so input keys must use these snake_case names.
            serialDescriptor.addElement("img_url", false);
            serialDescriptor.addElement("video_url", false);
            serialDescriptor.addElement("video_enabled", false);
            serialDescriptor.addElement("start_date", false);
            // All five elements are marked required, matching mask 31 in the constructor.
            serialDescriptor.addElement("end_date", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public LoginLocal deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            // The result is not used; elements are always read by index.
            input.decodeSequentially();
            boolean reading = true;
            String imageUrl = null;
            String videoUrl = null;
            boolean videoEnabled = false;
            Calendar startDate = null;
            Calendar endDate = null;
            int seen = 0;

            while (reading) {
                // -1 ends the loop and 0 to 4 map to the elements in descriptor order; any other
                // index throws UnknownFieldException.
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        imageUrl = (String) input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, imageUrl);
                        seen |= 1;
                        break;
                    case 1:
                        videoUrl = (String) input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, videoUrl);
                        seen |= 2;
                        break;
                    case 2:
                        videoEnabled = input.decodeBooleanElement(desc, 2);
                        seen |= 4;
                        break;
                    case 3:
                        // CalendarSerializer decodes the date. A null value is allowed and still
                        // sets bit 8, because the mask tracks whether the key is present, not its
                        // value.
                        startDate = (Calendar) input.decodeNullableSerializableElement(desc, 3, CalendarSerializer.INSTANCE, startDate);
                        seen |= 8;
                        break;
                    case 4:
                        endDate = (Calendar) input.decodeNullableSerializableElement(desc, 4, CalendarSerializer.INSTANCE, endDate);
                        // 0x10 is bit 16, the last of the five required bits.
                        seen |= 0x10;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(desc);
            return new LoginLocal(seen, imageUrl, videoUrl, videoEnabled, startDate, endDate);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            CalendarSerializer calendarSerializer = CalendarSerializer.INSTANCE;
            // The two strings and two dates get nullable wrappers, and slot 2 holds the plain
            // boolean serializer; the order must follow element indexes 0 to 4.
            return new KSerializer[]{
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BooleanSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(calendarSerializer),
                    BuiltinSerializersKt.getNullable(calendarSerializer)};
        }

        @Override
        public void serialize(Encoder encoder, LoginLocal value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Nullable elements are written even when null, so encoded output carries all five
            // keys and passes the required-mask check when decoded again.
            output.encodeNullableSerializableElement(desc, 0, stringSerializer, value.imageUrl);
            output.encodeNullableSerializableElement(desc, 1, stringSerializer, value.videoUrl);
            output.encodeBooleanElement(desc, 2, value.videoEnabled);
            CalendarSerializer calendarSerializer = CalendarSerializer.INSTANCE;
            // Both dates use the same CalendarSerializer instance that decoding uses, which keeps
            // the written and read formats aligned.
            output.encodeNullableSerializableElement(desc, 3, calendarSerializer, value.startDate);
            output.encodeNullableSerializableElement(desc, 4, calendarSerializer, value.endDate);
            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // No type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer<LoginLocal> serializer() {
            return LoginLocal.$serializer.INSTANCE;
        }
    }
}
