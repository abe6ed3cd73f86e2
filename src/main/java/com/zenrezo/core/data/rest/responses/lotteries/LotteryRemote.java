/*
 * Holds one lottery entry from a REST response and converts it to and from kotlinx.serialization
 * formats. The nested $serializer owns a single descriptor that lists four elements in index
 * order: description, legal_text, legal_url and captcha_validation. deserialize reads elements in
 * whatever order the decoder reports them, records each one in a bitmask and passes the mask to
 * the constructor. The constructor rejects a missing description and fills defaults for the other
 * three elements. serialize writes the same indices back, skipping optional elements that hold
 * their defaults unless the format asks for them.
 */
package com.zenrezo.core.data.rest.responses.lotteries;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class LotteryRemote {

    /**
     * Gives access to serializer(); the int argument passed here is not used.
     */
    public static final Companion Companion = new Companion(0);

    /**
     * Element 0, serial name description. It must be present when decoding, but it may still be
     * null because it is read and written as a nullable string.
     */
    public final String description;

    /**
     * Element 1, serial name legal_text; null when absent from the input.
     */
    public final String legalText;

    /**
     * Element 2, serial name legal_url; null when absent from the input.
     */
    public final String legalUrl;

    /**
     * Element 3, serial name captcha_validation; false when absent from the input.
     */
    public final boolean captchaValidation;


    @Override
    public final String toString() {
        return "LotteryRemote(description=" + this.description + ", legalText=" + this.legalText + ", legalUrl=" + this.legalUrl + ", captchaValidation=" + this.captchaValidation + ')';
    }

    /**
     * Decoding constructor: bit n of seen (value 1 << n) is set when element n was read. Bit 1
     * (description) must be set. Each other field takes its argument only when its bit is set and
     * otherwise falls back to null or false, ignoring the argument. For example, seen = 13 (binary
     * 1101) keeps description, legalUrl and captchaValidation and sets legalText to null.
     */
    public LotteryRemote(int seen, String description, String legalText, String legalUrl, boolean captchaValidation) {
        if (1 != (seen & 1)) {
            // Throws a MissingFieldException naming description when bit 1 of seen is clear.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.description = description;
        if ((seen & 2) == 0) {
            this.legalText = null;
        } else {
            this.legalText = legalText;
        }
        if ((seen & 4) == 0) {
            this.legalUrl = null;
        } else {
            this.legalUrl = legalUrl;
        }
        if ((seen & 8) == 0) {
            this.captchaValidation = false;
        } else {
            this.captchaValidation = captchaValidation;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LotteryRemote)) {
            return false;
        }
        // Fields are compared in declaration order with null-aware equality, so two instances with
        // null description and otherwise equal fields are equal.
        LotteryRemote lotteryRemote = (LotteryRemote) obj;
        String otherDescription = lotteryRemote.description;
        if (!Intrinsics.areEqual(this.description, otherDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.legalText, lotteryRemote.legalText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.legalUrl, lotteryRemote.legalUrl)) {
            return false;
        }
        return this.captchaValidation == lotteryRemote.captchaValidation;
    }

    @Override
    public final int hashCode() {
        // Folds the four fields with multiplier 31, counting nulls as 0 and captchaValidation as 1
        // or 0, over the same fields equals compares. For example, all strings null and
        // captchaValidation true gives ((0*31+0)*31+0)*31+1 = 1.
        int descriptionHash = this.description == null ? 0 : this.description.hashCode();
        String text = this.legalText;
        int partialHash = (((descriptionHash * 31) + (text == null ? 0 : text.hashCode())) * 31) + (this.legalUrl != null ? this.legalUrl.hashCode() : 0);
        return (this.captchaValidation ? 1 : 0) + (partialHash * 31);
    }

    public static final class $serializer implements GeneratedSerializer<LotteryRemote> {

        public static final $serializer INSTANCE;

        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] childSerializers() {
            // One serializer per element index, in descriptor order; the three strings are
            // nullable and the boolean is not.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE};
        }

        @Override
        public final LotteryRemote deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            beginStructure.decodeSequentially();
            Object description = null;
            boolean decoding = true;
            Object legalText = null;
            Object legalUrl = null;
            boolean captchaValidation = false;
            int seen = 0;
            // Reads elements until the decoder returns -1, in whatever order it reports them. Each
            // branch stores the value and sets that index's bit in seen, and a repeated index
            // overwrites the earlier value. Any index above 3 throws UnknownFieldException.
            while (decoding) {
                int index = beginStructure.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    description = beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, description);
                    seen |= 1;
                } else if (index == 1) {
                    legalText = beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, legalText);
                    seen |= 2;
                } else if (index == 2) {
                    legalUrl = beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, legalUrl);
                    seen |= 4;
                } else if (index == 3) {
                    captchaValidation = beginStructure.decodeBooleanElement(serialDescriptor, 3);
                    seen |= 8;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            beginStructure.endStructure(serialDescriptor);
            // The constructor uses seen to check the required element and to default the absent
            // ones.
            return new LotteryRemote(seen, (String) description, (String) legalText, (String) legalUrl, captchaValidation);
        }

        @Override
        public final void serialize(Encoder encoder, LotteryRemote lotteryRemote) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(lotteryRemote, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            Companion companion = LotteryRemote.Companion;
            Intrinsics.checkNotNullParameter(beginStructure, "output");
            Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
            String description = lotteryRemote.description;
            SerializationStrategy serializationStrategy = StringSerializer.INSTANCE;
            // Description is written even when null, because it is the one required element.
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, serializationStrategy, description);
            // Each optional element is written when shouldEncodeElementDefault returns true or when its value differs from
            // the default. Leaving an element out relies on the constructor restoring that same
            // default on decode.
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || lotteryRemote.legalText != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, serializationStrategy, lotteryRemote.legalText);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || lotteryRemote.legalUrl != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, serializationStrategy, lotteryRemote.legalUrl);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || lotteryRemote.captchaValidation) {
                beginStructure.encodeBooleanElement(serialDescriptor, 3, lotteryRemote.captchaValidation);
            }
            beginStructure.endStructure(serialDescriptor);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // LotteryRemote has no type parameters, so there are no serializers to supply.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // The descriptor is built with a reference to this instance, so the instance is
            // created first.
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenrezo.core.data.rest.responses.lotteries.LotteryRemote", $serializer, 4);
            // The order here fixes indices 0 to 3 used by deserialize, serialize and the seen
            // bits. The boolean marks an element optional, so only description is required.
            pluginGeneratedSerialDescriptor.addElement("description", false);
            pluginGeneratedSerialDescriptor.addElement("legal_text", true);
            pluginGeneratedSerialDescriptor.addElement("legal_url", true);
            pluginGeneratedSerialDescriptor.addElement("captcha_validation", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer<LotteryRemote> serializer() {
            // Returns the one shared serializer instance.
            return $serializer.INSTANCE;
        }

        public Companion(int i) {
            this();
        }
    }

    /**
     * Builds an instance with every field at its absent-value default, including a null
     * description, without the required-field check of the decoding constructor.
     */
    public LotteryRemote() {
        this.description = null;
        this.legalText = null;
        this.legalUrl = null;
        this.captchaValidation = false;
    }
}
