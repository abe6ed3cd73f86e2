/*
 * Models a user's store ticket with fourteen properties and converts it to and from a
 * kotlinx.serialization structure through the nested $serializer. Seven elements are required (id,
 * commerce_id, commerce_name, commerce_image_url, price, code, date) and seven are optional,
 * defaulting to null. deserialize reads each element into a local and sets one bit per index in a
 * mask. The synthetic constructor then checks the required bits and sets to null any optional
 * field whose bit is unset. serialize writes required elements every time and optional ones only
 * when non-null or when the encoder asks for defaults; the nested campaign list goes through
 * StoreTicketCampaignResponse's own serializer.
 */
package com.zenrezo.core.data.rest.responses.ticket;

import java.util.Calendar;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.CalendarSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.DateSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.StringBuilderHelper;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class UserStoreTicketResponse {

    /**
     * Shared entry point; its serializer() returns the single $serializer instance.
     */
    public static final Companion Companion = new Companion(0);
    /**
     * Required in the payload but nullable: the key must be present, yet its value may be null.
     * The same holds for commerceId and date.
     */
    public final Long id;
    public final Long commerceId;
    /**
     * Must be non-null: it is decoded and encoded as a plain string and checked for null in the
     * public constructor, as are commerceImageUrl and code.
     */
    public final String commerceName;
    /**
     * Optional; null when campaign_id is absent from the payload.
     */
    public final Long campaignId;
    public final String commerceImageUrl;
    /**
     * Primitive double, so it has no null state; it is required and always decoded from the
     * payload.
     */
    public final double price;
    public final String code;
    /**
     * Decoded with DateSerializer, whereas validatedAt uses CalendarSerializer, as chosen in
     * childSerializers and in the synthetic constructor's annotations.
     */
    public final Calendar date;
    public final String state;
    /**
     * Its serial name is app_image_url, not image_url.
     */
    public final String imageUrl;
    public final Calendar validatedAt;
    public final String rejectReason;
    public final String rejectDescription;
    /**
     * Its serial name is campaigns. It is null both when that element is missing and whenever the
     * public constructor is used.
     */
    public final List<StoreTicketCampaignResponse> storeTicketCampaigns;

    public static final class $serializer implements GeneratedSerializer<UserStoreTicketResponse> {

        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            // Fourteen elements. Their indices follow the addElement order below and must stay
            // aligned with childSerializers, the decode switch and the encode calls.
            descriptor = new PluginGeneratedSerialDescriptor("com.zenrezo.core.data.rest.responses.ticket.UserStoreTicketResponse", INSTANCE, 14);
            descriptor.addElement("id", false);
            descriptor.addElement("commerce_id", false);
            descriptor.addElement("commerce_name", false);
            // true marks an optional element. The required ones (false) are exactly the bits
            // combined in the constructor's mask 247.
            descriptor.addElement("campaign_id", true);
            descriptor.addElement("commerce_image_url", false);
            descriptor.addElement("price", false);
            descriptor.addElement("code", false);
            descriptor.addElement("date", false);
            descriptor.addElement("state", true);
            descriptor.addElement("app_image_url", true);
            descriptor.addElement("validated_at", true);
            descriptor.addElement("reject_reason", true);
            descriptor.addElement("reject_description", true);
            descriptor.addElement("campaigns", true);
        }

        private $serializer() {
            super();
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One serializer per descriptor index. The nullable wrappers admit null for id,
            // commerce_id, campaign_id, date and every optional string, calendar and list element,
            // while commerce_name, commerce_image_url, code and price have no null form.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), StringSerializer.INSTANCE, DoubleSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(DateSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(CalendarSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(StoreTicketCampaignResponse.$serializer.INSTANCE))};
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
        public UserStoreTicketResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            compositeDecoder.decodeSequentially();
            // Object-typed locals hold nullable and reference-typed values until the casts in the
            // final constructor call.
            Object id = null;
            Object commerceId = null;
            String commerceName = null;
            Object campaignId = null;
            String commerceImageUrl = null;
            double price = 0.0d;
            String code = null;
            Object date = null;
            Object state = null;
            Object imageUrl = null;
            Object validatedAt = null;
            Object rejectReason = null;
            Object rejectDescription = null;
            Object storeTicketCampaigns = null;
            // Bit n is set when element n is decoded. For example, reading every required element
            // plus state gives 247 | 256 = 503.
            int seen = 0;
            boolean decoding = true;
            while (decoding) {
                // -1 signals that no elements remain and ends the loop; any other value selects
                // the case for that element index.
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        // The local decoded so far is passed back as the previous-value argument
                        // of the nullable decode.
                        id = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, LongSerializer.INSTANCE, id);
                        seen |= 1;
                        break;
                    case 1:
                        commerceId = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, LongSerializer.INSTANCE, commerceId);
                        seen |= 2;
                        break;
                    case 2:
                        commerceName = compositeDecoder.decodeStringElement(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        campaignId = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, LongSerializer.INSTANCE, campaignId);
                        seen |= 8;
                        break;
                    case 4:
                        commerceImageUrl = compositeDecoder.decodeStringElement(descriptor, 4);
                        seen |= 16;
                        break;
                    case 5:
                        price = compositeDecoder.decodeDoubleElement(descriptor, 5);
                        seen |= 32;
                        break;
                    case 6:
                        code = compositeDecoder.decodeStringElement(descriptor, 6);
                        seen |= 64;
                        break;
                    case 7:
                        date = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, DateSerializer.INSTANCE, date);
                        seen |= 128;
                        break;
                    case 8:
                        state = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, state);
                        seen |= 256;
                        break;
                    case 9:
                        imageUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, imageUrl);
                        seen |= 512;
                        break;
                    case 10:
                        validatedAt = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, CalendarSerializer.INSTANCE, validatedAt);
                        seen |= 1024;
                        break;
                    case 11:
                        rejectReason = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, rejectReason);
                        seen |= 2048;
                        break;
                    case 12:
                        rejectDescription = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, rejectDescription);
                        seen |= 4096;
                        break;
                    case 13:
                        // A new ArrayListSerializer wraps the campaign serializer on each call,
                        // built the same way as in childSerializers and serialize.
                        storeTicketCampaigns = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, new ArrayListSerializer<>(StoreTicketCampaignResponse.$serializer.INSTANCE), storeTicketCampaigns);
                        seen |= 8192;
                        break;
                    default:
                        // Unknown indices throw instead of being skipped.
                        throw new UnknownFieldException(index);
                }
            }
            // Closes the structure opened by beginStructure, and so must come after the loop.
            compositeDecoder.endStructure(descriptor);
            // The casts restore the declared types; the constructor then uses the seen mask to
            // decide which optional values are kept.
            return new UserStoreTicketResponse(seen, (Long) id, (Long) commerceId, commerceName, (Long) campaignId, commerceImageUrl, price, code, (Calendar) date, (String) state, (String) imageUrl, (Calendar) validatedAt, (String) rejectReason, (String) rejectDescription, (List) storeTicketCampaigns);
        }

        @Override
        public final void serialize(Encoder encoder, UserStoreTicketResponse userStoreTicketResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(userStoreTicketResponse, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            Intrinsics.checkNotNullParameter(compositeEncoder, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            // Required elements are written here with no null or default check, so their keys are
            // always present in the output.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, LongSerializer.INSTANCE, userStoreTicketResponse.id);
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, LongSerializer.INSTANCE, userStoreTicketResponse.commerceId);
            // Index 2 is written with encodeStringElement, so commerceName is expected to be
            // non-null here.
            compositeEncoder.encodeStringElement(descriptor, 2, userStoreTicketResponse.commerceName);
            // Optional fields are written only when set or when defaults must be encoded
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || userStoreTicketResponse.campaignId != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 3, LongSerializer.INSTANCE, userStoreTicketResponse.campaignId);
            }
            compositeEncoder.encodeStringElement(descriptor, 4, userStoreTicketResponse.commerceImageUrl);
            compositeEncoder.encodeDoubleElement(descriptor, 5, userStoreTicketResponse.price);
            compositeEncoder.encodeStringElement(descriptor, 6, userStoreTicketResponse.code);
            // date is required, so it is written even when null, as an explicit null element,
            // unlike the optional elements around it.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 7, DateSerializer.INSTANCE, userStoreTicketResponse.date);
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || userStoreTicketResponse.state != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, userStoreTicketResponse.state);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || userStoreTicketResponse.imageUrl != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, userStoreTicketResponse.imageUrl);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || userStoreTicketResponse.validatedAt != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 10, CalendarSerializer.INSTANCE, userStoreTicketResponse.validatedAt);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || userStoreTicketResponse.rejectReason != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, userStoreTicketResponse.rejectReason);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || userStoreTicketResponse.rejectDescription != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, userStoreTicketResponse.rejectDescription);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || userStoreTicketResponse.storeTicketCampaigns != null) {
                // Uses the same list serializer construction as deserialize, so the list
                // round-trips element by element.
                compositeEncoder.encodeNullableSerializableElement(descriptor, 13, new ArrayListSerializer<>(StoreTicketCampaignResponse.$serializer.INSTANCE), userStoreTicketResponse.storeTicketCampaigns);
            }
            compositeEncoder.endStructure(descriptor);
        }
    }

    public static final class Companion {
        private Companion() {

        }
        public /* synthetic */ Companion(int i) {
            this();
        }
        /**
         * Returns the shared serializer, the same one that childSerializers uses for nested lists
         * of this type.
         */
        public final KSerializer<UserStoreTicketResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Used by the serializer; {@code seen1} holds one bit per decoded field.
     */
    public /* synthetic */ UserStoreTicketResponse(int seen1, Long id, Long commerceId, String commerceName, Long campaignId, String commerceImageUrl, double price, String code, @Serializable(with = DateSerializer.class) Calendar date, String state, String imageUrl, @Serializable(with = CalendarSerializer.class) Calendar validatedAt, String rejectReason, String rejectDescription, List storeTicketCampaigns) {
        super();
        // 247 is 1 + 2 + 4 + 16 + 32 + 64 + 128, i.e. bits 0, 1, 2, 4, 5, 6 and 7, which are the
        // required elements. Bit 3 (campaign_id) is left out because it is optional. A payload
        // missing code lacks 64, so the masked value differs from 247 and a missing-field
        // exception is raised.
        if (247 != (seen1 & 247)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 247, $serializer.INSTANCE.getDescriptor());
            // Not reached once the helper throws; it only ends the constructor for the compiler.
            throw null;
        }
        this.id = id;
        this.commerceId = commerceId;
        this.commerceName = commerceName;
        // An unset optional bit forces null whatever the argument holds, so an absent element
        // never carries a leftover value.
        if ((seen1 & 8) == 0) {
            this.campaignId = null;
        } else {
            this.campaignId = campaignId;
        }
        this.commerceImageUrl = commerceImageUrl;
        this.price = price;
        this.code = code;
        this.date = date;
        if ((seen1 & 256) == 0) {
            this.state = null;
        } else {
            this.state = state;
        }
        if ((seen1 & 512) == 0) {
            this.imageUrl = null;
        } else {
            this.imageUrl = imageUrl;
        }
        if ((seen1 & 1024) == 0) {
            this.validatedAt = null;
        } else {
            this.validatedAt = validatedAt;
        }
        if ((seen1 & 2048) == 0) {
            this.rejectReason = null;
        } else {
            this.rejectReason = rejectReason;
        }
        if ((seen1 & 4096) == 0) {
            this.rejectDescription = null;
        } else {
            this.rejectDescription = rejectDescription;
        }
        if ((seen1 & 8192) == 0) {
            this.storeTicketCampaigns = null;
        } else {
            this.storeTicketCampaigns = storeTicketCampaigns;
        }
    }

    /**
     * Builds an instance directly in code. It checks commerceName, commerceImageUrl and code for
     * null and sets storeTicketCampaigns to null, because no parameter supplies it.
     */
    public UserStoreTicketResponse(Long id, Long commerceId, String commerceName, Long campaignId, String commerceImageUrl, double price, String code, java.util.Calendar date, String state, String imageUrl, java.util.Calendar validatedAt, String rejectReason, String rejectDescription) {
        super();

        Intrinsics.checkNotNullParameter(commerceName, "commerceName");
        Intrinsics.checkNotNullParameter(commerceImageUrl, "commerceImageUrl");
        Intrinsics.checkNotNullParameter(code, "code");
        this.id = id;
        this.commerceId = commerceId;
        this.commerceName = commerceName;
        this.campaignId = campaignId;
        this.commerceImageUrl = commerceImageUrl;
        this.price = price;
        this.code = code;
        this.date = date;
        this.state = state;
        this.imageUrl = imageUrl;
        this.validatedAt = validatedAt;
        this.rejectReason = rejectReason;
        this.rejectDescription = rejectDescription;
        this.storeTicketCampaigns = null;
    }

    public UserStoreTicketResponse() {
        throw null;
    }

    public int hashCode() {
        // Each field's hash is added to the running total, which is then multiplied by 31, with
        // null contributing 0. The last field is added without the final multiply.
        int result = (this.id == null ? 0 : this.id.hashCode()) * 31;
        result = (result + (this.commerceId == null ? 0 : this.commerceId.hashCode())) * 31;
        // HashUtils folds a string's hash into the running result
        result = HashUtils.combineHash(this.commerceName, result, 31);
        result = (result + (this.campaignId == null ? 0 : this.campaignId.hashCode())) * 31;
        result = HashUtils.combineHash(this.commerceImageUrl, result, 31);
        // Double.hashCode agrees with the Double.compare used in equals, so prices that are equal
        // there also hash alike.
        result = (Double.hashCode(this.price) + result) * 31;
        result = HashUtils.combineHash(this.code, result, 31);
        result = (result + (this.date == null ? 0 : this.date.hashCode())) * 31;
        result = (result + (this.state == null ? 0 : this.state.hashCode())) * 31;
        result = (result + (this.imageUrl == null ? 0 : this.imageUrl.hashCode())) * 31;
        result = (result + (this.validatedAt == null ? 0 : this.validatedAt.hashCode())) * 31;
        result = (result + (this.rejectReason == null ? 0 : this.rejectReason.hashCode())) * 31;
        result = (result + (this.rejectDescription == null ? 0 : this.rejectDescription.hashCode())) * 31;
        return result + (this.storeTicketCampaigns != null ? this.storeTicketCampaigns.hashCode() : 0);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserStoreTicketResponse)) {
            return false;
        }
        UserStoreTicketResponse userStoreTicketResponse = (UserStoreTicketResponse) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so nullable
        // fields compare without a NullPointerException.
        if (!Intrinsics.areEqual(this.id, userStoreTicketResponse.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commerceId, userStoreTicketResponse.commerceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commerceName, userStoreTicketResponse.commerceName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.campaignId, userStoreTicketResponse.campaignId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commerceImageUrl, userStoreTicketResponse.commerceImageUrl)) {
            return false;
        }
        // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0,
        // consistent with Double.hashCode.
        if (Double.compare(this.price, userStoreTicketResponse.price) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, userStoreTicketResponse.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, userStoreTicketResponse.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.state, userStoreTicketResponse.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, userStoreTicketResponse.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.validatedAt, userStoreTicketResponse.validatedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rejectReason, userStoreTicketResponse.rejectReason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rejectDescription, userStoreTicketResponse.rejectDescription)) {
            return false;
        }
        // The list comparison is last, so the other fields are checked before the list is compared
        // element by element.
        return Intrinsics.areEqual(this.storeTicketCampaigns, userStoreTicketResponse.storeTicketCampaigns);
    }

    public String toString() {
        // Lists every field in declaration order and ends with the campaign list and a closing
        // parenthesis.
        return StringBuilderHelper.appendAndBuild(new StringBuilder("UserStoreTicketResponse(id=").append(this.id).append(", commerceId=").append(this.commerceId).append(", commerceName=").append(this.commerceName).append(", campaignId=").append(this.campaignId).append(", commerceImageUrl=").append(this.commerceImageUrl).append(", price=").append(this.price).append(", code=").append(this.code).append(", date=").append(this.date).append(", state=").append(this.state).append(", imageUrl=").append(this.imageUrl).append(", validatedAt=").append(this.validatedAt).append(", rejectReason=").append(this.rejectReason).append(", rejectDescription=").append(this.rejectDescription).append(", storeTicketCampaigns="), this.storeTicketCampaigns, ')');
    }

}
