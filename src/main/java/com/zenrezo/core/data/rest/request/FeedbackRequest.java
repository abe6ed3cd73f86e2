/*
 * Wraps a list of FeedbackSerializable entries as one kotlinx.serialization object with a single
 * required element named feedback. The nested $serializer encodes the list with an
 * ArrayListSerializer over FeedbackSerializable.$serializer. On reading, it records in a bit mask
 * whether the element appeared and passes that mask to a dedicated constructor, which raises a
 * missing-field error when the bit is clear. equals, hashCode and toString all delegate to the
 * list.
 */
package com.zenrezo.core.data.rest.request;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.StringBuilderHelper;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;

@Serializable
public final class FeedbackRequest {

    /**
     * Must be non-null: hashCode calls its hashCode directly, and serialize writes it as element
     * 0.
     */
    public final List<FeedbackSerializable> feedback;


    /**
     * The list is stored as given, not copied, so later changes the caller makes to it show up in
     * this request.
     */
    public FeedbackRequest(ArrayList<FeedbackSerializable> feedback) {
        this.feedback = feedback;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FeedbackRequest)) {
            return false;
        } else {
            FeedbackRequest request = (FeedbackRequest)other;
            // Intrinsics.areEqual is null-safe, so equality reduces to List.equals: the same size,
            // with pairwise-equal entries in the same order.
            return Intrinsics.areEqual(this.feedback, request.feedback);
        }
    }

    /**
     * Created when the class loads. The int argument only selects the public constructor, because
     * the no-argument one is private.
     */
    public final static FeedbackRequest.Companion Companion = new FeedbackRequest.Companion(
        0);

    @Override
    public String toString() {
        return StringBuilderHelper.appendAndBuild(new StringBuilder("FeedbackRequest(feedback="), this.feedback, ')');
    }

    public int hashCode() {
        return this.feedback.hashCode();
    }

    public FeedbackRequest(int seen1, List feedback) {
        // Bit 0 of seen1 marks the feedback element, so decoding {} leaves seen1 at 0 and takes
        // this branch.
        if ((0x1 & seen1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 0x1, FeedbackRequest.$serializer.INSTANCE.getDescriptor());
            // Never reached, because throwMissingFieldException always throws; this throw only
            // ends the branch, so Java accepts the final field being unassigned here.
            throw (RuntimeException)null;
        } else {
            this.feedback = feedback;
        }
    }

    public static final class $serializer implements GeneratedSerializer<FeedbackRequest> {

        public static final FeedbackRequest.$serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer[] childSerializers() {
            return new KSerializer[]{new ArrayListSerializer<>(FeedbackSerializable.$serializer.INSTANCE)};
        }

        @Override
        public FeedbackRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            input.decodeSequentially();
            int seenIndex = 1;
            Object feedback = null;
            // Bit mask handed to the constructor; it becomes 1 once feedback has been read.
            byte seen = 0;

            while (seenIndex != 0) {
                // Returns the next element's index in the descriptor, or -1 once the structure has
                // no more elements.
                int feedbackIndex = input.decodeElementIndex(desc);
                if (feedbackIndex != -1) {
                    if (feedbackIndex != 0) {
                        // Only index 0 is defined, so any other index is rejected.
                        throw new UnknownFieldException(feedbackIndex);
                    }

                    feedback = input.decodeSerializableElement(desc, 0, new ArrayListSerializer<>(FeedbackSerializable.$serializer.INSTANCE), feedback);
                    seen = 1;
                } else {
                    seenIndex = 0;
                }
            }

            input.endStructure(desc);
            // A missing feedback element arrives here as seen 0; the constructor, not this method,
            // turns it into the exception.
            return new FeedbackRequest(seen, (List) feedback);
        }

        @Override
        public void serialize(Encoder encoder, FeedbackRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            output.encodeSerializableElement(serialDesc, 0, new ArrayListSerializer<>(FeedbackSerializable.$serializer.INSTANCE), value.feedback);
            output.endStructure(serialDesc);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        static {
            FeedbackRequest.$serializer instance = new FeedbackRequest.$serializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.zenrezo.core.data.rest.request.FeedbackRequest", instance, 1);
            // false marks feedback as not optional, which is why deserialization requires its bit.
            serialDescriptor.addElement("feedback", false);
            descriptor = serialDescriptor;
        }

    }

    public static final class Companion {

        public final KSerializer<FeedbackRequest> serializer() {
            return FeedbackRequest.$serializer.INSTANCE;
        }

        private Companion() {
        }

        public Companion(int marker) {
            this();
        }

    }
}
