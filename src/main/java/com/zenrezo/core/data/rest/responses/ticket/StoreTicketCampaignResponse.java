/*
 * Models a campaign entry with a numeric id and a name, and converts it to and from a
 * kotlinx.serialization structure through the nested $serializer. The serializer's descriptor
 * declares both elements as required. deserialize records each decoded element as one bit in a
 * mask and passes that mask to the synthetic constructor, which throws unless both bits are set.
 * Equality, hashing and the string form all use id and name together.
 */
package com.zenrezo.core.data.rest.responses.ticket;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import unnamed.StringBuilderHelper;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class StoreTicketCampaignResponse {

    /**
     * Shared entry point; its serializer() returns the single $serializer instance, so every
     * caller shares one descriptor.
     */
    public static final Companion Companion = new Companion(0);
    public final long id;
    public final String name;

    public static final class $serializer implements GeneratedSerializer<StoreTicketCampaignResponse> {

        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            // The element count of 2 must match the addElement calls below, whose order fixes the
            // indices 0 and 1 used in deserialize and serialize.
            descriptor = new PluginGeneratedSerialDescriptor("com.zenrezo.core.data.rest.responses.ticket.StoreTicketCampaignResponse", INSTANCE, 2);
            // false marks the element as required, so a payload without it fails the constructor's
            // mask check.
            descriptor.addElement("id", false);
            descriptor.addElement("name", false);
        }

        private $serializer() {
            super();
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Entries follow descriptor index order: index 0 is the long id, index 1 the string
            // name.
            return new KSerializer[]{LongSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public StoreTicketCampaignResponse deserialize(Decoder decoder) {
            int index;
            String decodedName;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            compositeDecoder.decodeSequentially();
            long id = 0;
            String name = null;
            boolean decoding = true;
            int seen = 0;
            while (decoding) {
                // Returns the next element's index, or -1 once the structure has no more elements,
                // which ends the loop.
                index = compositeDecoder.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index == 0) {
                        id = compositeDecoder.decodeLongElement(descriptor, 0);
                        // Bit 0 (value 1) records id and bit 1 (value 2) records name, so a
                        // complete object ends with seen equal to 3.
                        seen |= 1;
                    } else {
                        if (index != 1) {
                            // Any index beyond the two declared elements is rejected rather than
                            // skipped.
                            throw new UnknownFieldException(index);
                        }
                        decodedName = compositeDecoder.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        name = decodedName;
                    }
                } else {
                    decoding = false;
                }
            }
            // Closes the structure opened by beginStructure, and so must come after the loop.
            compositeDecoder.endStructure(descriptor);
            return new StoreTicketCampaignResponse(seen, id, name);
        }

        @Override
        public final void serialize(Encoder encoder, StoreTicketCampaignResponse storeTicketCampaignResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(storeTicketCampaignResponse, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            Intrinsics.checkNotNullParameter(compositeEncoder, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            compositeEncoder.encodeLongElement(descriptor, 0, storeTicketCampaignResponse.id);
            compositeEncoder.encodeStringElement(descriptor, 1, storeTicketCampaignResponse.name);
            compositeEncoder.endStructure(descriptor);
        }
    }

    public static final class Companion {
        private Companion() {

        }
        public /* synthetic */ Companion(int i) {
            this();
        }
        public final KSerializer<StoreTicketCampaignResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public int hashCode() {
        // Multiplies the id's hash by 31 and adds the name's hash, using the same two fields that
        // equals compares.
        return (Long.hashCode(id) * 31) + name.hashCode();
    }

    public String toString() {
        return StringBuilderHelper.appendAndBuild(new StringBuilder("StoreTicketCampaignResponse(id=").append(id).append(", name="), name, ')');
    }

    /**
     * Used by the serializer; {@code seen1} holds one bit per decoded field.
     */
    public /* synthetic */ StoreTicketCampaignResponse(int seen1, long id, String name) {
        super();
        // Both low bits must be set. For example, a payload with only id gives seen1 = 1, and 1 &
        // 3 = 1 differs from 3, so a missing-field exception is raised against the descriptor.
        if (3 != (seen1 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, $serializer.INSTANCE.getDescriptor());
            // Not reached once the helper throws; it only ends the constructor for the compiler.
            throw null;
        }
        this.id = id;
        this.name = name;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoreTicketCampaignResponse)) {
            return false;
        }
        StoreTicketCampaignResponse storeTicketCampaignResponse = (StoreTicketCampaignResponse) obj;
        // Compares id numerically first, then name with a null-tolerant equality check.
        long otherId = storeTicketCampaignResponse.id;
        if (id != otherId) {
            return false;
        }
        return Intrinsics.areEqual(name, storeTicketCampaignResponse.name);
    }

}
