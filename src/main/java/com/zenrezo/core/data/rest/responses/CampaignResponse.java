/*
 * Models one campaign as it arrives as JSON through kotlinx.serialization, and converts it into
 * the domain Campaign. The nested $serializer describes twenty elements by their serial names. It
 * reads those elements in any order into locals, setting one bit per element in a seenFields mask,
 * and passes the mask to the constructor. The constructor rejects input that lacks id, name or
 * campaign_type, and fills defaults for optional elements that were absent. Serialization writes
 * the same elements in index order and skips optional ones that still hold their default.
 * toCampaign maps the type string to an enum, parses the balance strings into floats and turns 0/1
 * integer flags into booleans.
 */
package com.zenrezo.core.data.rest.responses;

import com.zenrezo.core.data.rest.responses.campaign.CommerceCampaignResponse;
import com.zenrezo.core.domain.poko.campaign.Campaign;
import com.zenrezo.core.domain.poko.campaign.CommerceCampaign;

import java.util.ArrayList;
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
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.HashUtils;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.LongSerializer;
import unnamed.NumberValidator;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Immutable wire model whose field order matches the descriptor element indices 0 to 19; bit i of
 * the constructor mask refers to element i, so reordering fields means changing the descriptor,
 * both serializer methods and the mask constants together.
 */
@Serializable
public final class CampaignResponse {
    /**
     * Built through the int-taking Companion constructor and gives callers serializer() without
     * touching $serializer directly.
     */
    public static final Companion Companion = new Companion(0);
    /**
     * Serial name "id", element 0, bit 0x1; required, so it has no default.
     */
    public final long campaignId;
    public final String campaignName;
    public final String description;
    /**
     * Serial name "campaign_type", element 3; required on input even though its value may be JSON
     * null, because only presence is checked.
     */
    public final String campaignType;
    public final String code;
    public final String imageUrl;
    /**
     * Defaults to 0, not null, when the key is absent; an explicit JSON null still stores null.
     */
    public final Integer ticketsCount;
    /**
     * Kept as raw text from the wire; toCampaign parses it and uses 0 when it can't.
     */
    public final String spentBalance;
    public final String pendingBalance;
    /**
     * Read and written through CalendarSerializer, both here and in the descriptor's child
     * serializers.
     */
    public final Calendar startDate;
    public final Calendar endDate;
    /**
     * Integer flag; toCampaign treats only the value 1 as true, so 0, 2 or null all mean false.
     */
    public final Integer isLoyaltyCard;
    public final Integer stamps;
    public final Integer ticketsNotRedeemedCount;
    public final String appointmentUrl;
    public final String legalUrl;
    public final String legalText;
    public final String loyaltyMessage;
    /**
     * Serial name "commerces", element 18, decoded as an ArrayList of CommerceCampaignResponse;
     * null when the key is absent.
     */
    public final List<CommerceCampaignResponse> commerceEntities;
    /**
     * Unlike the other integer elements it defaults to null when absent; toCampaign turns it into
     * a boolean that is true only for 1.
     */
    public final Integer generateQrTickets;

    /**
     * Called by deserialize with the mask of elements actually present; the other arguments carry
     * the decoded values, or null for elements that never appeared, and the mask decides whether
     * each is kept or replaced by its default.
     */
    public CampaignResponse(int seenFields, long campaignId, String campaignName, String description, String campaignType,
            String code, String imageUrl, Integer ticketsCount, String spentBalance, String pendingBalance,
            @Serializable(with = CalendarSerializer.class) Calendar startDate,
            @Serializable(with = CalendarSerializer.class) Calendar endDate, Integer isLoyaltyCard, Integer stamps,
            Integer ticketsNotRedeemedCount, String appointmentUrl, String legalUrl, String legalText,
            String loyaltyMessage, List commerceEntities, Integer generateQrTickets) {
        // id, name and campaign_type are required
        if (11 != (seenFields & 0xb)) {
            // The library call always throws a missing-field exception built from the mask and the
            // descriptor. For example, input with id and name but no campaign_type gives
            // seenFields & 0xb == 3, which is not 11, so the failure lands here.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 11, $serializer.INSTANCE.getDescriptor());
            // Never reached, because the call above always throws; it ends the branch so Java's
            // definite-assignment rules for the final fields hold.
            throw null;
        }
        // Required elements are copied directly, because the check above already proved their bits
        // were set.
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        if ((seenFields & 4) == 0) {
            this.description = null;
        } else {
            this.description = description;
        }
        this.campaignType = campaignType;
        if ((seenFields & 0x10) == 0) {
            this.code = null;
        } else {
            this.code = code;
        }
        if ((seenFields & 0x20) == 0) {
            this.imageUrl = null;
        } else {
            this.imageUrl = imageUrl;
        }
        // Absent key gives 0: a mask without 0x40 stores 0 even though the argument is null. A
        // present key keeps the decoded value, which can be null.
        this.ticketsCount = (seenFields & 0x40) == 0 ? Integer.valueOf(0) : ticketsCount;
        if ((seenFields & 0x80) == 0) {
            this.spentBalance = null;
        } else {
            this.spentBalance = spentBalance;
        }
        if ((seenFields & 0x100) == 0) {
            this.pendingBalance = null;
        } else {
            this.pendingBalance = pendingBalance;
        }
        if ((seenFields & 0x200) == 0) {
            this.startDate = null;
        } else {
            this.startDate = startDate;
        }
        if ((seenFields & 0x400) == 0) {
            this.endDate = null;
        } else {
            this.endDate = endDate;
        }
        // These three integer elements share the 0 default, matching the != 0 checks in serialize,
        // so a 0 that is omitted on output reads back as 0.
        this.isLoyaltyCard = (seenFields & 0x800) == 0 ? Integer.valueOf(0) : isLoyaltyCard;
        this.stamps = (seenFields & 0x1000) == 0 ? Integer.valueOf(0) : stamps;
        this.ticketsNotRedeemedCount = (seenFields & 0x2000) == 0 ? Integer.valueOf(0) : ticketsNotRedeemedCount;
        if ((seenFields & 0x4000) == 0) {
            this.appointmentUrl = null;
        } else {
            this.appointmentUrl = appointmentUrl;
        }
        // Bits 0x8000 to 0x40000 correspond to elements 15 to 18, legal_url through commerces.
        if ((0x8000 & seenFields) == 0) {
            this.legalUrl = null;
        } else {
            this.legalUrl = legalUrl;
        }
        if ((0x10000 & seenFields) == 0) {
            this.legalText = null;
        } else {
            this.legalText = legalText;
        }
        if ((0x20000 & seenFields) == 0) {
            this.loyaltyMessage = null;
        } else {
            this.loyaltyMessage = loyaltyMessage;
        }
        if ((0x40000 & seenFields) == 0) {
            this.commerceEntities = null;
        } else {
            this.commerceEntities = commerceEntities;
        }
        if ((seenFields & 0x80000) == 0) {
            this.generateQrTickets = null;
        } else {
            this.generateQrTickets = generateQrTickets;
        }
    }

    /**
     * Builds the domain object field by field. It is pure, reads only this instance, and never
     * throws for a missing or malformed optional value, because each one falls back to a default.
     */
    public final Campaign toCampaign() {
        long campaignId = this.campaignId;
        String campaignName = this.campaignName;
        String description = this.description;
        String campaignType = this.campaignType;
        Campaign.CampaignType type;
        // Exact, case-sensitive match on the wire strings. Any other value, such as "Promotion"
        // with a capital letter, and a null type both become OTHERS.
        if (campaignType != null) {
            switch (campaignType) {
                case "promotion":
                    type = Campaign.CampaignType.PROMOTION;
                    break;
                case "rrpp":
                    type = Campaign.CampaignType.RRPP;
                    break;
                case "event":
                    type = Campaign.CampaignType.EVENT;
                    break;
                case "loyalty":
                    type = Campaign.CampaignType.LOYALTY;
                    break;
                case "vipservice":
                    type = Campaign.CampaignType.SERVICE_VIP;
                    break;
                // The match uses this spelling exactly as it stands; the string "communication"
                // would fall to OTHERS.
                case "comunication":
                    type = Campaign.CampaignType.COMMUNICATION;
                    break;
                case "digital":
                    type = Campaign.CampaignType.DIGITAL;
                    break;
                case "service":
                    type = Campaign.CampaignType.SERVICE;
                    break;
                default:
                    type = Campaign.CampaignType.OTHERS;
                    break;
            }
        } else {
            type = Campaign.CampaignType.OTHERS;
        }

        String code = this.code;
        String imageUrl = this.imageUrl;
        Integer ticketsCount = this.ticketsCount;
        // Starts at 0 and is overwritten only when the pending text parses, so every failure path
        // below leaves 0.
        float pendingValue = 0.0F;
        String spentBalance = this.spentBalance;
        float spentValue;
        // Parses only when NumberValidator accepts the text; its rejection, a
        // NumberFormatException, or a null balance each yield 0. For example, "12.5" gives 12.5f.
        if (spentBalance != null) {
            Float parsedSpent;
            try {
                // The catch still matters when the validator accepts text that Float.parseFloat
                // then rejects.
                parsedSpent = NumberValidator.INSTANCE.isNumeric(spentBalance) ? Float.parseFloat(spentBalance) : null;
            } catch (NumberFormatException e) {
                parsedSpent = null;
            }
            if (parsedSpent != null) {
                spentValue = parsedSpent;
            } else {
                spentValue = 0.0F;
            }
        } else {
            spentValue = 0.0F;
        }
        // Boxed because the Campaign constructor takes Float; the value is never null here.
        Float spent = spentValue;

        String pendingBalance = this.pendingBalance;
        // Same parse-or-zero rule as the spent balance, but done by assigning into the preset
        // pendingValue rather than with a separate else branch.
        if (pendingBalance != null) {
            Float parsedPending;
            try {
                parsedPending = NumberValidator.INSTANCE.isNumeric(pendingBalance) ? Float.parseFloat(pendingBalance) : null;
            } catch (NumberFormatException e) {
                parsedPending = null;
            }
            if (parsedPending != null) {
                pendingValue = parsedPending;
            }
        }
        Float pending = pendingValue;

        Calendar startDate = this.startDate;
        Calendar endDate = this.endDate;
        Integer isLoyaltyCard = this.isLoyaltyCard;
        // Collapses the 0/1 integer into a boolean: 1 gives true; 0, any other number or null
        // gives false.
        boolean loyaltyCard = isLoyaltyCard != null && isLoyaltyCard.intValue() == 1;
        Integer stamps = this.stamps;
        Integer ticketsNotRedeemedCount = this.ticketsNotRedeemedCount;
        String appointmentUrl = this.appointmentUrl;
        String legalUrl = this.legalUrl;
        String legalText = this.legalText;
        String loyaltyMessage = this.loyaltyMessage;
        List<CommerceCampaignResponse> commerceEntities = this.commerceEntities;
        ArrayList<CommerceCampaign> commerces;
        // A null list stays null instead of becoming empty, so the domain object can tell "not
        // sent" apart from "sent empty".
        if (commerceEntities != null) {
            // collectionSizeOrDefault returns the list's size, since a List is a Collection, so
            // the capacity matches the number of entries and 10 is only the fallback for
            // non-collections.
            commerces = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(commerceEntities, 10));
            for (CommerceCampaignResponse response : commerceEntities) {
                // Only id and commerceName are carried over from each response entry; entry order
                // is kept.
                commerces.add(new CommerceCampaign(response.id, response.commerceName));
            }
        } else {
            commerces = null;
        }

        Integer generateQrTickets = this.generateQrTickets;
        boolean qrTickets = generateQrTickets != null && generateQrTickets.intValue() == 1;

        // Dates, counts, URLs and texts pass through unchanged; only type, the two balances and
        // the two flags are converted.
        return new Campaign(campaignId, campaignName, description, type, code, imageUrl, ticketsCount, spent, pending,
                startDate, endDate, loyaltyCard, stamps, ticketsNotRedeemedCount, appointmentUrl, legalUrl, legalText,
                loyaltyMessage, commerces, qrTickets);
    }

    /**
     * Combines all twenty fields in the same order equals compares them, so equal objects hash
     * alike; null fields add 0.
     */
    @Override
    public final int hashCode() {
        // Seeds the chain with the id hash times 31; each later step adds a field hash and
        // multiplies by 31, wrapping on int overflow.
        int result = Long.hashCode(this.campaignId) * 31;
        // The name's contribution goes through HashUtils, and its returned value continues the
        // chain.
        result = HashUtils.combineHash(this.campaignName, result, 31);
        result = (result + (this.description == null ? 0 : this.description.hashCode())) * 31;
        result = (result + (this.campaignType == null ? 0 : this.campaignType.hashCode())) * 31;
        result = (result + (this.code == null ? 0 : this.code.hashCode())) * 31;
        result = (result + (this.imageUrl == null ? 0 : this.imageUrl.hashCode())) * 31;
        result = (result + (this.ticketsCount == null ? 0 : this.ticketsCount.hashCode())) * 31;
        result = (result + (this.spentBalance == null ? 0 : this.spentBalance.hashCode())) * 31;
        result = (result + (this.pendingBalance == null ? 0 : this.pendingBalance.hashCode())) * 31;
        result = (result + (this.startDate == null ? 0 : this.startDate.hashCode())) * 31;
        result = (result + (this.endDate == null ? 0 : this.endDate.hashCode())) * 31;
        result = (result + (this.isLoyaltyCard == null ? 0 : this.isLoyaltyCard.hashCode())) * 31;
        result = (result + (this.stamps == null ? 0 : this.stamps.hashCode())) * 31;
        result = (result + (this.ticketsNotRedeemedCount == null ? 0 : this.ticketsNotRedeemedCount.hashCode())) * 31;
        result = (result + (this.appointmentUrl == null ? 0 : this.appointmentUrl.hashCode())) * 31;
        result = (result + (this.legalUrl == null ? 0 : this.legalUrl.hashCode())) * 31;
        result = (result + (this.legalText == null ? 0 : this.legalText.hashCode())) * 31;
        result = (result + (this.loyaltyMessage == null ? 0 : this.loyaltyMessage.hashCode())) * 31;
        result = (result + (this.commerceEntities == null ? 0 : this.commerceEntities.hashCode())) * 31;
        // The last field is added without a final multiplication.
        return result + (this.generateQrTickets != null ? this.generateQrTickets.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CampaignResponse)) {
            return false;
        }
        CampaignResponse response = (CampaignResponse) other;
        // Intrinsics.areEqual is null-safe equals: two nulls match, and null against non-null does
        // not.
        return this.campaignId == response.campaignId
                && Intrinsics.areEqual(this.campaignName, response.campaignName)
                && Intrinsics.areEqual(this.description, response.description)
                && Intrinsics.areEqual(this.campaignType, response.campaignType)
                && Intrinsics.areEqual(this.code, response.code)
                && Intrinsics.areEqual(this.imageUrl, response.imageUrl)
                && Intrinsics.areEqual(this.ticketsCount, response.ticketsCount)
                && Intrinsics.areEqual(this.spentBalance, response.spentBalance)
                && Intrinsics.areEqual(this.pendingBalance, response.pendingBalance)
                && Intrinsics.areEqual(this.startDate, response.startDate)
                && Intrinsics.areEqual(this.endDate, response.endDate)
                && Intrinsics.areEqual(this.isLoyaltyCard, response.isLoyaltyCard)
                && Intrinsics.areEqual(this.stamps, response.stamps)
                && Intrinsics.areEqual(this.ticketsNotRedeemedCount, response.ticketsNotRedeemedCount)
                && Intrinsics.areEqual(this.appointmentUrl, response.appointmentUrl)
                && Intrinsics.areEqual(this.legalUrl, response.legalUrl)
                && Intrinsics.areEqual(this.legalText, response.legalText)
                && Intrinsics.areEqual(this.loyaltyMessage, response.loyaltyMessage)
                && Intrinsics.areEqual(this.commerceEntities, response.commerceEntities)
                && Intrinsics.areEqual(this.generateQrTickets, response.generateQrTickets);
    }

    @Override
    public final String toString() {
        // Some labels use the serial or shorter names (id, name, type, commerceEntityList) instead
        // of the field names; nulls print as "null".
        return "CampaignResponse(id=" + this.campaignId + ", name=" + this.campaignName + ", description=" + this.description + ", type=" + this.campaignType + ", code=" + this.code + ", imageUrl=" + this.imageUrl + ", ticketsCount=" + this.ticketsCount + ", spentBalance=" + this.spentBalance + ", pendingBalance=" + this.pendingBalance + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", isLoyaltyCard=" + this.isLoyaltyCard + ", stamps=" + this.stamps + ", ticketsNotRedeemedCount=" + this.ticketsNotRedeemedCount + ", appointmentUrl=" + this.appointmentUrl + ", legalUrl=" + this.legalUrl + ", legalText=" + this.legalText + ", loyaltyMessage=" + this.loyaltyMessage + ", commerceEntityList=" + this.commerceEntities + ", generateQrTickets=" + this.generateQrTickets + ")";
    }

    /**
     * Serializer singleton for this class. Its descriptor, childSerializers, deserialize and
     * serialize all use the same element index order, so an index means the same element
     * everywhere.
     */
    public static final class $serializer implements GeneratedSerializer<CampaignResponse> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Twenty elements; the second argument of addElement marks an element optional. Only
            // id, name and campaign_type are false, and those are exactly the bits the constructor
            // requires.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.zenrezo.core.data.rest.responses.CampaignResponse", INSTANCE, 20);
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("name", false);
            generatedDescriptor.addElement("description", true);
            generatedDescriptor.addElement("campaign_type", false);
            generatedDescriptor.addElement("code", true);
            generatedDescriptor.addElement("image_url", true);
            generatedDescriptor.addElement("tickets_count", true);
            generatedDescriptor.addElement("spent_balance", true);
            generatedDescriptor.addElement("pending_balance", true);
            generatedDescriptor.addElement("start_date", true);
            generatedDescriptor.addElement("end_date", true);
            generatedDescriptor.addElement("is_loyalty_card", true);
            generatedDescriptor.addElement("stamps", true);
            generatedDescriptor.addElement("tickets_not_redeemed_count", true);
            generatedDescriptor.addElement("appointment_url", true);
            generatedDescriptor.addElement("legal_url", true);
            generatedDescriptor.addElement("legal_text", true);
            generatedDescriptor.addElement("loyalty_message", true);
            // The serial name is "commerces" while the field is commerceEntities; JSON must use
            // this key.
            generatedDescriptor.addElement("commerces", true);
            generatedDescriptor.addElement("generate_qr_tickets", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        /**
         * Returns one serializer per element in index order, with every optional element wrapped
         * as nullable; the library uses this array, so its order has to match the descriptor.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            // Index 0 is a plain long and index 1 a plain String, the only non-nullable slots;
            // campaign_type is nullable even though it is required.
            return new KSerializer[]{
                    LongSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(CalendarSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(CalendarSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(CommerceCampaignResponse.Companion.serializer())),
                    BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
        }

        /**
         * Builds an instance from any kotlinx format: it loops over element indices the decoder
         * reports, stores each value in a local, records its bit in seenFields and stops at the
         * end marker; the constructor then validates and applies defaults.
         */
        @Override
        public CampaignResponse deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // The loop below reads by index whatever this returns, so the input's key order does
            // not matter.
            input.decodeSequentially();
            // Locals start at 0 or null; whether a value was really read is tracked only by
            // seenFields, never by these values.
            long id = 0L;
            String name = null;
            Object description = null;
            Object campaignType = null;
            Object code = null;
            Object imageUrl = null;
            Object ticketsCount = null;
            Object spentBalance = null;
            Object pendingBalance = null;
            Object startDate = null;
            Object endDate = null;
            Object isLoyaltyCard = null;
            Object stamps = null;
            Object ticketsNotRedeemedCount = null;
            Object appointmentUrl = null;
            Object legalUrl = null;
            Object legalText = null;
            Object loyaltyMessage = null;
            Object commerces = null;
            Object generateQrTickets = null;
            // Bit i is set when element i is decoded; for example, reading id, name and
            // campaign_type gives 1 | 2 | 8 = 11.
            int seenFields = 0;
            boolean reading = true;
            while (reading) {
                // Returns the next element's descriptor index or -1 at the end of the structure; a
                // repeated key decodes again into the same local.
                int index = input.decodeElementIndex(descriptor);
                int flag;
                switch (index) {
                    // -1 means the structure is done; continue goes back to the while test, which
                    // now fails.
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        id = input.decodeLongElement(descriptor, 0);
                        seenFields |= 1;
                        continue;
                    case 1:
                        name = input.decodeStringElement(descriptor, 1);
                        seenFields |= 2;
                        continue;
                    case 2:
                        // The current local value is passed in as the previous value for this
                        // element.
                        description = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, description);
                        seenFields |= 4;
                        continue;
                    case 3:
                        campaignType = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, campaignType);
                        seenFields |= 8;
                        continue;
                    case 4:
                        code = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, code);
                        seenFields |= 0x10;
                        continue;
                    case 5:
                        imageUrl = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, imageUrl);
                        seenFields |= 0x20;
                        continue;
                    case 6:
                        ticketsCount = input.decodeNullableSerializableElement(descriptor, 6, IntSerializer.INSTANCE, ticketsCount);
                        seenFields |= 0x40;
                        continue;
                    case 7:
                        spentBalance = input.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, spentBalance);
                        seenFields |= 0x80;
                        continue;
                    case 8:
                        pendingBalance = input.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, pendingBalance);
                        seenFields |= 0x100;
                        continue;
                    case 9:
                        startDate = input.decodeNullableSerializableElement(descriptor, 9, CalendarSerializer.INSTANCE, startDate);
                        seenFields |= 0x200;
                        continue;
                    case 10:
                        endDate = input.decodeNullableSerializableElement(descriptor, 10, CalendarSerializer.INSTANCE, endDate);
                        seenFields |= 0x400;
                        continue;
                    case 11:
                        isLoyaltyCard = input.decodeNullableSerializableElement(descriptor, 11, IntSerializer.INSTANCE, isLoyaltyCard);
                        seenFields |= 0x800;
                        continue;
                    case 12:
                        stamps = input.decodeNullableSerializableElement(descriptor, 12, IntSerializer.INSTANCE, stamps);
                        seenFields |= 0x1000;
                        continue;
                    case 13:
                        ticketsNotRedeemedCount = input.decodeNullableSerializableElement(descriptor, 13, IntSerializer.INSTANCE, ticketsNotRedeemedCount);
                        seenFields |= 0x2000;
                        continue;
                    case 14:
                        appointmentUrl = input.decodeNullableSerializableElement(descriptor, 14, StringSerializer.INSTANCE, appointmentUrl);
                        seenFields |= 0x4000;
                        continue;
                    case 15:
                        legalUrl = input.decodeNullableSerializableElement(descriptor, 15, StringSerializer.INSTANCE, legalUrl);
                        // Cases 15 to 17 store their bit in flag and break to the OR after the
                        // switch instead of ORing inline; 32768 is 1 << 15, giving the same mask
                        // as the other cases.
                        flag = 32768;
                        break;
                    case 16:
                        legalText = input.decodeNullableSerializableElement(descriptor, 16, StringSerializer.INSTANCE, legalText);
                        flag = 65536;
                        break;
                    case 17:
                        loyaltyMessage = input.decodeNullableSerializableElement(descriptor, 17, StringSerializer.INSTANCE, loyaltyMessage);
                        flag = 131072;
                        break;
                    case 18:
                        // A new list serializer is made on each read; it must match the one in
                        // childSerializers.
                        commerces = input.decodeNullableSerializableElement(descriptor, 18, new ArrayListSerializer<>(CommerceCampaignResponse.Companion.serializer()), commerces);
                        seenFields |= 0x40000;
                        continue;
                    case 19:
                        generateQrTickets = input.decodeNullableSerializableElement(descriptor, 19, IntSerializer.INSTANCE, generateQrTickets);
                        seenFields |= 0x80000;
                        continue;
                    default:
                        // Any index outside 0 to 19 is rejected with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
                // Reached only from cases 15 to 17, because all other cases continue or throw.
                seenFields |= flag;
            }

            // Must come before construction so the decoder consumes the end of the structure.
            input.endStructure(descriptor);
            // Casts narrow the Object locals back to field types; the null defaults for absent
            // elements are replaced inside the constructor according to the mask.
            return new CampaignResponse(seenFields, id, name, (String) description, (String) campaignType, (String) code,
                    (String) imageUrl, (Integer) ticketsCount, (String) spentBalance, (String) pendingBalance,
                    (Calendar) startDate, (Calendar) endDate, (Integer) isLoyaltyCard, (Integer) stamps,
                    (Integer) ticketsNotRedeemedCount, (String) appointmentUrl, (String) legalUrl, (String) legalText,
                    (String) loyaltyMessage, (List) commerces, (Integer) generateQrTickets);
        }

        @Override
        public void serialize(Encoder encoder, CampaignResponse value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // id and name are written with primitive encoders and never skipped.
            output.encodeLongElement(descriptor, 0, value.campaignId);
            output.encodeStringElement(descriptor, 1, value.campaignName);
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.description != null) {
                output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.description);
            }
            // Always written, even when null, because campaign_type is required on input.
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, value.campaignType);
            if (output.shouldEncodeElementDefault(descriptor, 4) || value.code != null) {
                output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, value.code);
            }
            if (output.shouldEncodeElementDefault(descriptor, 5) || value.imageUrl != null) {
                output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, value.imageUrl);
            }
            // Default here is 0, so it is skipped only at exactly 0. For example, ticketsCount 0
            // is omitted, 3 is written, and null is written as an explicit null, which reads back
            // as null rather than 0.
            if (output.shouldEncodeElementDefault(descriptor, 6) || value.ticketsCount == null || value.ticketsCount.intValue() != 0) {
                output.encodeNullableSerializableElement(descriptor, 6, IntSerializer.INSTANCE, value.ticketsCount);
            }
            // String, date and list elements default to null, so they are written whenever
            // non-null.
            if (output.shouldEncodeElementDefault(descriptor, 7) || value.spentBalance != null) {
                output.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, value.spentBalance);
            }
            if (output.shouldEncodeElementDefault(descriptor, 8) || value.pendingBalance != null) {
                output.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, value.pendingBalance);
            }
            if (output.shouldEncodeElementDefault(descriptor, 9) || value.startDate != null) {
                output.encodeNullableSerializableElement(descriptor, 9, CalendarSerializer.INSTANCE, value.startDate);
            }
            if (output.shouldEncodeElementDefault(descriptor, 10) || value.endDate != null) {
                output.encodeNullableSerializableElement(descriptor, 10, CalendarSerializer.INSTANCE, value.endDate);
            }
            // The three integer flags and counts use the same 0-default rule as ticketsCount.
            if (output.shouldEncodeElementDefault(descriptor, 11) || value.isLoyaltyCard == null || value.isLoyaltyCard.intValue() != 0) {
                output.encodeNullableSerializableElement(descriptor, 11, IntSerializer.INSTANCE, value.isLoyaltyCard);
            }
            if (output.shouldEncodeElementDefault(descriptor, 12) || value.stamps == null || value.stamps.intValue() != 0) {
                output.encodeNullableSerializableElement(descriptor, 12, IntSerializer.INSTANCE, value.stamps);
            }
            if (output.shouldEncodeElementDefault(descriptor, 13) || value.ticketsNotRedeemedCount == null || value.ticketsNotRedeemedCount.intValue() != 0) {
                output.encodeNullableSerializableElement(descriptor, 13, IntSerializer.INSTANCE, value.ticketsNotRedeemedCount);
            }
            if (output.shouldEncodeElementDefault(descriptor, 14) || value.appointmentUrl != null) {
                output.encodeNullableSerializableElement(descriptor, 14, StringSerializer.INSTANCE, value.appointmentUrl);
            }
            if (output.shouldEncodeElementDefault(descriptor, 15) || value.legalUrl != null) {
                output.encodeNullableSerializableElement(descriptor, 15, StringSerializer.INSTANCE, value.legalUrl);
            }
            if (output.shouldEncodeElementDefault(descriptor, 16) || value.legalText != null) {
                output.encodeNullableSerializableElement(descriptor, 16, StringSerializer.INSTANCE, value.legalText);
            }
            if (output.shouldEncodeElementDefault(descriptor, 17) || value.loyaltyMessage != null) {
                output.encodeNullableSerializableElement(descriptor, 17, StringSerializer.INSTANCE, value.loyaltyMessage);
            }
            if (output.shouldEncodeElementDefault(descriptor, 18) || value.commerceEntities != null) {
                output.encodeNullableSerializableElement(descriptor, 18, new ArrayListSerializer<>(CommerceCampaignResponse.Companion.serializer()), value.commerceEntities);
            }
            // Its default is null, not 0, so a 0 value is written.
            if (output.shouldEncodeElementDefault(descriptor, 19) || value.generateQrTickets != null) {
                output.encodeNullableSerializableElement(descriptor, 19, IntSerializer.INSTANCE, value.generateQrTickets);
            }
            // Closes the structure opened above; every element write must sit between the begin
            // and end calls.
            output.endStructure(descriptor);
        }

        /**
         * Returns the single descriptor built in the static block.
         */
        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Returns an empty array, because the class has no type parameters.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    /**
     * Holder for serializer(); the private constructor plus the int-taking one make the static
     * field its only intended instance.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The int argument is ignored; the constructor only delegates to the private one.
         */
        public Companion(int marker) {
            this();
        }

        /**
         * Always returns the same $serializer singleton.
         */
        public final KSerializer<CampaignResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
