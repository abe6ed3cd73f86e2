/*
 * Holds one feedback entry: a timestamp, a type string, an object id and a UUID. It is serialized
 * with kotlinx.serialization under the wire names datetime, feedback_type, object_id and
 * feedback_id. The nested $serializer writes the four elements in index order, using
 * CalendarSerializer for the timestamp and UUIDSerializer for the UUID. On reading, it collects
 * elements in whatever order they arrive into a four-bit mask and passes it to a dedicated
 * constructor that accepts only a full mask. FeedbackRequest uses the same $serializer instance
 * for each element of its list.
 */
package com.zenrezo.core.data.rest.request;

import java.util.Calendar;
import java.util.UUID;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import unnamed.CalendarSerializer;
import unnamed.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.UUIDSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class FeedbackSerializable {

    public final Calendar dateTime;

    public final String feedbackType;

    public final String objectId;

    /**
     * Travels under the wire name feedback_id, not uuid, as the descriptor below sets.
     */
    public final UUID uuid;


    /**
     * Each argument is null-checked before any field is set, so a null fails with an exception
     * naming that parameter. The Calendar is stored as given, not copied, so changing it later
     * changes this entry.
     */
    public FeedbackSerializable(Calendar dateTime, String feedbackType, String objectId, UUID uuid) {
        Intrinsics.checkNotNullParameter(dateTime, "dateTime");
        Intrinsics.checkNotNullParameter(feedbackType, "feedbackType");
        Intrinsics.checkNotNullParameter(objectId, "objectId");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        this.dateTime = dateTime;
        this.feedbackType = feedbackType;
        this.objectId = objectId;
        this.uuid = uuid;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FeedbackSerializable)) {
            return false;
        } else {
            FeedbackSerializable serializable = (FeedbackSerializable)other;
            // Compares fields in declaration order and stops at the first difference.
            // Calendar.equals also compares time zone and calendar settings, so two Calendars at
            // the same instant in different zones count as different.
            if (!Intrinsics.areEqual(this.dateTime, serializable.dateTime)) {
                return false;
            } else if (!Intrinsics.areEqual(this.feedbackType, serializable.feedbackType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.objectId, serializable.objectId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.uuid, serializable.uuid);
            }
        }
    }

    public final static FeedbackSerializable.Companion Companion = new FeedbackSerializable.Companion(
        0);

    @Override
    public String toString() {
        return "FeedbackSerializable(dateTime=" + this.dateTime + ", feedbackType=" + this.feedbackType + ", objectId=" + this.objectId + ", uuid=" + this.uuid + ')';
    }

    public int hashCode() {
        // Chains the fields with multiplier 31: dateTime's hash times 31, then
        // HashUtils.combineHash folds in feedbackType and objectId, and uuid's hash is added last.
        // The same four fields feed equals, so equal entries get equal hashes.
        int result = this.dateTime.hashCode() * 31;
        int withFeedbackType = HashUtils.combineHash(this.feedbackType, result, 31);
        int withObjectId = HashUtils.combineHash(this.objectId, withFeedbackType, 31);
        return this.uuid.hashCode() + withObjectId;
    }

    /**
     * Called by deserialize with the collected mask; the annotations name the serializers for the
     * Calendar and UUID elements.
     */
    public FeedbackSerializable(int seen1, @Serializable(with = CalendarSerializer.class) Calendar dateTime, String feedbackType, String objectId, @Serializable(with = UUIDSerializer.class) UUID uuid) {
        // 0xF keeps the four element bits, and only 15, meaning all four present, passes. For
        // example, input without object_id leaves bit 2 clear, giving 11, and the error reports 11
        // against the required 15.
        if ((0xF & seen1) != 15) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 15, FeedbackSerializable.$serializer.INSTANCE.getDescriptor());
            // Never reached, because throwMissingFieldException always throws.
            throw (RuntimeException)null;
        } else {
            this.dateTime = dateTime;
            this.feedbackType = feedbackType;
            this.objectId = objectId;
            this.uuid = uuid;
        }
    }

    public static final class $serializer implements GeneratedSerializer<FeedbackSerializable> {

        public static final FeedbackSerializable.$serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer[] childSerializers() {
            // The order here must match the descriptor and the indices used by serialize and
            // deserialize: 0 datetime, 1 feedback_type, 2 object_id, 3 feedback_id.
            KSerializer[] childSerializers = new KSerializer[4];
            childSerializers[0] = CalendarSerializer.INSTANCE;
            childSerializers[1] = StringSerializer.INSTANCE;
            childSerializers[2] = StringSerializer.INSTANCE;
            childSerializers[3] = UUIDSerializer.INSTANCE;
            return childSerializers;
        }

        @Override
        public FeedbackSerializable deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            input.decodeSequentially();
            int seenIndex = 1;
            Object dateTime = null;
            // Element n sets bit n: 1, 2, 4 and 8 for the four elements.
            int seen = 0;
            String feedbackType = null;
            String objectId = null;
            Object uuid = null;

            while (seenIndex != 0) {
                int feedbackIndex = input.decodeElementIndex(desc);
                // Elements may arrive in any order because each case sets only its own bit; a key
                // that appears twice just overwrites the earlier value.
                switch(feedbackIndex) {
                    case -1:
                        seenIndex = 0;
                        break;
                    case 0:
                        dateTime = input.decodeSerializableElement(desc, 0, CalendarSerializer.INSTANCE, dateTime);
                        seen |= 1;
                        break;
                    case 1:
                        feedbackType = input.decodeStringElement(desc, 1);
                        seen |= 2;
                        break;
                    case 2:
                        objectId = input.decodeStringElement(desc, 2);
                        seen |= 4;
                        break;
                    case 3:
                        uuid = input.decodeSerializableElement(desc, 3, UUIDSerializer.INSTANCE, uuid);
                        seen |= 8;
                        break;
                    default:
                        // An index above 3 names no element in this descriptor, so decoding fails.
                        throw new UnknownFieldException(feedbackIndex);
                }
            }

            input.endStructure(desc);
            // A missing element leaves its variable null, but the constructor sees the cleared bit
            // and throws before storing anything.
            return new FeedbackSerializable(seen, (Calendar) dateTime, feedbackType, objectId, (UUID) uuid);
        }

        @Override
        public void serialize(Encoder encoder, FeedbackSerializable value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // Writes all four elements every time, in index order, so output always carries the
            // four keys that deserialize requires.
            output.encodeSerializableElement(serialDesc, 0, CalendarSerializer.INSTANCE, value.dateTime);
            output.encodeStringElement(serialDesc, 1, value.feedbackType);
            output.encodeStringElement(serialDesc, 2, value.objectId);
            output.encodeSerializableElement(serialDesc, 3, UUIDSerializer.INSTANCE, value.uuid);
            output.endStructure(serialDesc);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            KSerializer[] empty = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            return empty;
        }

        private $serializer() {
        }

        static {
            FeedbackSerializable.$serializer feedbackSerializable = new FeedbackSerializable.$serializer();
            INSTANCE = feedbackSerializable;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.zenrezo.core.data.rest.request.FeedbackSerializable", feedbackSerializable, 4);
            // The first argument is the wire name, so the Java field names never appear in the
            // output. false marks each element as required, which is why all four bits must be set
            // on input.
            serialDescriptor.addElement("datetime", false);
            serialDescriptor.addElement("feedback_type", false);
            serialDescriptor.addElement("object_id", false);
            serialDescriptor.addElement("feedback_id", false);
            descriptor = serialDescriptor;
        }

    }

    /**
     * Exposes the shared $serializer through serializer() for callers that reach it via
     * FeedbackSerializable.Companion.
     */
    public static final class Companion {

        public final KSerializer<FeedbackSerializable> serializer() {
            return FeedbackSerializable.$serializer.INSTANCE;
        }

        private Companion() {
        }

        public Companion(int marker) {
            this();
        }

    }
}
