/*
 * Holds the outcome of a lottery attempt from a REST response, plus a nested value for the lottery
 * item, and converts both to and from kotlinx.serialization formats. The outer serializer reads
 * winner, user_limit_reached and total_limit_reached as required booleans. It reads lottery as an
 * optional nullable object and hands that object to the nested WinnerLotteryRemote serializer.
 * Each deserialize collects a bitmask of the indices it read and passes it to a constructor that
 * throws when a required element is absent and defaults absent optional ones. serialize always
 * writes required elements and writes lottery only when it is non-null or when the format asks for
 * defaults.
 */
package com.zenrezo.core.data.rest.responses.lotteries;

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class LotteryResultRemote {

    /**
     * Gives access to serializer(); the int argument passed here is not used.
     */
    public static final Companion Companion = new Companion(0);

    /**
     * Element 0, serial name winner.
     */
    public final boolean isWinner;

    /**
     * Element 3, serial name lottery; null when absent from the input or sent as null. It is
     * declared second but has the last index, so its position here differs from its index.
     */
    public final WinnerLotteryRemote winnerLottery;
    /**
     * Element 1, serial name user_limit_reached.
     */
    public final boolean userLimitReached;
    /**
     * Element 2, serial name total_limit_reached.
     */
    public final boolean totalLimitReached;

    /**
     * Nested value read from the lottery element, with two required string elements: name and
     * image_url.
     */
    @Serializable
    public static final class WinnerLotteryRemote {

        /**
         * Gives access to the nested serializer; the int argument is not used.
         */
        public static final Companion Companion = new Companion(0);

        /**
         * Element 0, serial name name.
         */
        public final String name;

        /**
         * Element 1, serial name image_url.
         */
        public final String imageUrl;

        @Override
        public final String toString() {
            return "WinnerLotteryRemote(name=" + this.name + ", imageUrl=" + this.imageUrl + ')';
        }

        /**
         * Decoding constructor: bits 1 and 2 of seen mark name and imageUrl as read, and both must
         * be set (mask 3). For example, seen = 1, with only name present, throws a
         * MissingFieldException. No defaults are filled.
         */
        public WinnerLotteryRemote(int seen, String name, String imageUrl) {
            if (3 != (seen & 3)) {
                PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
                throw null;
            }
            this.name = name;
            this.imageUrl = imageUrl;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WinnerLotteryRemote)) {
                return false;
            }
            // Compares name first and then imageUrl, both with null-aware equality.
            WinnerLotteryRemote winnerLotteryRemote = (WinnerLotteryRemote) obj;
            String otherName = winnerLotteryRemote.name;
            if (!Intrinsics.areEqual(this.name, otherName)) {
                return false;
            }
            return Intrinsics.areEqual(this.imageUrl, winnerLotteryRemote.imageUrl);
        }

        @Override
        public final int hashCode() {
            // Calls hashCode on both fields directly, so it relies on them being non-null.
            // deserialize requires both fields and reads each as a non-null string. The result is
            // 31 * name.hashCode() + imageUrl.hashCode().
            return this.imageUrl.hashCode() + (this.name.hashCode() * 31);
        }

        public static final class $serializer implements GeneratedSerializer<WinnerLotteryRemote> {

            public static final $serializer INSTANCE;

            private static final PluginGeneratedSerialDescriptor descriptor;

            @Override
            public KSerializer<?>[] childSerializers() {
                // Both elements use the non-nullable string serializer, matching the
                // decodeStringElement calls below.
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                return new KSerializer[]{stringSerializer, stringSerializer};
            }

            @Override
            public final WinnerLotteryRemote deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor serialDescriptor = getDescriptor();
                CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
                beginStructure.decodeSequentially();
                String imageUrl = null;
                boolean decoding = true;
                String name = null;
                int seen = 0;
                // Loops until the decoder returns -1, taking elements in any order and setting bit
                // 1 for name and bit 2 for imageUrl. Any other index throws UnknownFieldException.
                while (decoding) {
                    int index = beginStructure.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        decoding = false;
                    } else if (index == 0) {
                        name = beginStructure.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        imageUrl = beginStructure.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
                beginStructure.endStructure(serialDescriptor);
                // The constructor checks that both bits are set before assigning.
                return new WinnerLotteryRemote(seen, name, imageUrl);
            }

            @Override
            public final void serialize(Encoder encoder, WinnerLotteryRemote winnerLotteryRemote) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(winnerLotteryRemote, "value");
                SerialDescriptor serialDescriptor = getDescriptor();
                CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
                Companion companion = WinnerLotteryRemote.Companion;
                Intrinsics.checkNotNullParameter(beginStructure, "output");
                Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
                // Both elements are written unconditionally, because neither is optional.
                beginStructure.encodeStringElement(serialDescriptor, 0, winnerLotteryRemote.name);
                beginStructure.encodeStringElement(serialDescriptor, 1, winnerLotteryRemote.imageUrl);
                beginStructure.endStructure(serialDescriptor);
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                // WinnerLotteryRemote has no type parameters, so there are no serializers to
                // supply.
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
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenrezo.core.data.rest.responses.lotteries.LotteryResultRemote.WinnerLotteryRemote", $serializer, 2);
                // The order fixes index 0 as name and index 1 as image_url; both are marked
                // non-optional.
                pluginGeneratedSerialDescriptor.addElement("name", false);
                pluginGeneratedSerialDescriptor.addElement("image_url", false);
                descriptor = pluginGeneratedSerialDescriptor;
            }
        }

        public static final class Companion {
            private Companion() {
            }

            public final KSerializer<WinnerLotteryRemote> serializer() {
                // Returns the shared nested serializer instance.
                return $serializer.INSTANCE;
            }

            public Companion(int i) {
                this();
            }
        }
    }

    /**
     * Decoding constructor whose parameters follow element index order, not field declaration
     * order. The three booleans (bits 1, 2 and 4, mask 7) must all be present. winnerLottery is
     * kept only when bit 8 is set and is null otherwise. For example, seen = 7 gives a result with
     * no lottery, while seen = 11 (binary 1011) throws because total_limit_reached is missing.
     */
    public LotteryResultRemote(int seen, boolean isWinner, boolean userLimitReached, boolean totalLimitReached, WinnerLotteryRemote winnerLottery) {
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.isWinner = isWinner;
        this.userLimitReached = userLimitReached;
        this.totalLimitReached = totalLimitReached;
        if ((seen & 8) == 0) {
            this.winnerLottery = null;
        } else {
            this.winnerLottery = winnerLottery;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LotteryResultRemote)) {
            return false;
        }
        // The three booleans are compared first. The lottery comparison is null-aware and uses
        // WinnerLotteryRemote.equals when both sides are present.
        LotteryResultRemote lotteryResultRemote = (LotteryResultRemote) obj;
        boolean otherIsWinner = lotteryResultRemote.isWinner;
        if (this.isWinner != otherIsWinner) {
            return false;
        }
        if (this.userLimitReached != lotteryResultRemote.userLimitReached) {
            return false;
        }
        if (this.totalLimitReached != lotteryResultRemote.totalLimitReached) {
            return false;
        }
        return Intrinsics.areEqual(this.winnerLottery, lotteryResultRemote.winnerLottery);
    }

    @Override
    public final int hashCode() {
        // The fields fold in order with multiplier 31, and no lottery adds 0. For
        // example, isWinner true, both limits false and no lottery gives ((1*31+0)*31+0)*31 + 0 =
        // 29791.
        int winnerHash = (this.isWinner ? 1 : 0) * 31;
        int userLimitHash = this.userLimitReached ? 1 : 0;
        int partialHash = (((winnerHash + userLimitHash) * 31) + (this.totalLimitReached ? 1 : 0)) * 31;
        WinnerLotteryRemote winnerLotteryRemote = this.winnerLottery;
        int lotteryHash;
        if (winnerLotteryRemote == null) {
            lotteryHash = 0;
        } else {
            lotteryHash = winnerLotteryRemote.hashCode();
        }
        return partialHash + lotteryHash;
    }

    @Override
    public final String toString() {
        // Lists the booleans in element order, followed by the nested lottery through its own
        // toString, or null.
        return "LotteryResultRemote(isWinner=" + this.isWinner + ", userLimitReached=" + this.userLimitReached + ", totalLimitReached=" + this.totalLimitReached + ", winnerLottery=" + this.winnerLottery + ")";
    }

    public static final class $serializer implements GeneratedSerializer<LotteryResultRemote> {

        public static final $serializer INSTANCE;

        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] childSerializers() {
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            // Three plain boolean serializers for indices 0 to 2, then the nested serializer
            // wrapped as nullable for lottery at index 3.
            return new KSerializer[]{booleanSerializer, booleanSerializer, booleanSerializer, BuiltinSerializersKt.getNullable(WinnerLotteryRemote.$serializer.INSTANCE)};
        }

        @Override
        public final LotteryResultRemote deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            beginStructure.decodeSequentially();
            Object winnerLottery = null;
            boolean decoding = true;
            int seen = 0;
            boolean isWinner = false;
            boolean userLimitReached = false;
            boolean totalLimitReached = false;
            // Reads elements in any order until the decoder returns -1, and each element sets its
            // bit in seen. Any index above 3 throws UnknownFieldException.
            while (decoding) {
                int index = beginStructure.decodeElementIndex(descriptor);
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    isWinner = beginStructure.decodeBooleanElement(descriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    userLimitReached = beginStructure.decodeBooleanElement(descriptor, 1);
                    seen |= 2;
                } else if (index == 2) {
                    totalLimitReached = beginStructure.decodeBooleanElement(descriptor, 2);
                    seen |= 4;
                } else if (index == 3) {
                    // The nested serializer reads the object, or yields null when the input holds
                    // null; the value read so far is passed as the previous value.
                    winnerLottery = beginStructure.decodeNullableSerializableElement(descriptor, 3, WinnerLotteryRemote.$serializer.INSTANCE, winnerLottery);
                    seen |= 8;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            beginStructure.endStructure(descriptor);
            // The constructor checks the required booleans and applies the null default for
            // lottery.
            return new LotteryResultRemote(seen, isWinner, userLimitReached, totalLimitReached, (WinnerLotteryRemote) winnerLottery);
        }

        @Override
        public final void serialize(Encoder encoder, LotteryResultRemote lotteryResultRemote) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(lotteryResultRemote, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            Companion companion = LotteryResultRemote.Companion;
            Intrinsics.checkNotNullParameter(beginStructure, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            // The three required booleans are always written, in index order.
            beginStructure.encodeBooleanElement(descriptor, 0, lotteryResultRemote.isWinner);
            beginStructure.encodeBooleanElement(descriptor, 1, lotteryResultRemote.userLimitReached);
            beginStructure.encodeBooleanElement(descriptor, 2, lotteryResultRemote.totalLimitReached);
            // lottery is written when shouldEncodeElementDefault returns true or when it is non-null. A null lottery is
            // left out and decodes back to null.
            if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || lotteryResultRemote.winnerLottery != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 3, WinnerLotteryRemote.$serializer.INSTANCE, lotteryResultRemote.winnerLottery);
            }
            beginStructure.endStructure(descriptor);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // LotteryResultRemote has no type parameters, so there are no serializers to supply.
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
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenrezo.core.data.rest.responses.lotteries.LotteryResultRemote", $serializer, 4);
            // The order fixes indices 0 to 3 used by deserialize, serialize and the seen bits;
            // only lottery is marked optional.
            pluginGeneratedSerialDescriptor.addElement("winner", false);
            pluginGeneratedSerialDescriptor.addElement("user_limit_reached", false);
            pluginGeneratedSerialDescriptor.addElement("total_limit_reached", false);
            pluginGeneratedSerialDescriptor.addElement("lottery", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer<LotteryResultRemote> serializer() {
            // Returns the shared outer serializer instance.
            return $serializer.INSTANCE;
        }

        public Companion(int i) {
            this();
        }
    }
}
