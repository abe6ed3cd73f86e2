/*
 * Holds one user record in its serialized form and converts it into the domain User. The nested
 * $serializer maps 24 named elements, in a fixed index order, onto the fields. deserialize reads
 * elements in any order into locals and sets one bit per index seen. It then hands that bit set to
 * the seen-fields constructor, which rejects input that lacks a required element and sets each
 * unseen optional field to null. serialize writes the same indexes back and leaves out null
 * optional elements unless the encoder asks for defaults. toUser turns the one-letter gender and
 * visit codes into enums and the user tags into UserType objects.
 */
package com.zenrezo.core.data.local.poko.user;

import com.zenrezo.core.data.db.entities.UserTypeLocal;
import com.zenrezo.core.domain.poko.User;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.StringBuilderHelper;
import unnamed.UserType;

/**
 * Every field is final except imageUrl. Companion.serializer() returns the single $serializer
 * instance, which is the entry point for encoding and decoding this type. equals, hashCode and
 * toString all cover the same 24 fields, so a field added to one of them must be added to the
 * others.
 */
@Serializable
public final class UserLocal {
    /**
     * The five consent booleans are required elements (indexes 15 to 19). A decoded instance
     * therefore always carries values read from input for them, never a default.
     */
    public final boolean acceptedEmailCommunications;
    public final boolean acceptedGdpr;
    public final boolean acceptedLocationForAnalysis;
    public final boolean acceptedLocationForOffers;
    /**
     * Read from the optional element "campaign_ids". It is null when that element is absent and is
     * passed on to User as the same list reference.
     */
    public final List<Long> campaignIds;
    public final Long commerceId;
    public final String email;
    public final boolean eula;
    public final String firebaseSubscriberId;
    public final String lastName;
    /**
     * Read from "user_types", which is required but has a nullable value: the key must be present,
     * but its value may be null.
     */
    public final List<UserTypeLocal> userTags;
    public final String userName;
    /**
     * Read from the optional element "usertype_codes". The list goes to User unchanged.
     */
    public final List<String> userCodeTags;
    /**
     * Filled from element 9, "mstatus". toUser maps its one-letter code to a User.VisitType.
     */
    public final String typeOfVisit;
    public final String birthDate;
    public final String code;
    /**
     * Filled from element 7, "sex". toUser maps its one-letter code to a User.Gender.
     */
    public final String gender;
    /**
     * The only field that is not final, so it can be reassigned after construction. Any such
     * change also changes hashCode and equals.
     */
    public String imageUrl;
    public final String jobTitle;
    /**
     * Filled from element 14, "building_id".
     */
    public final Long buildingRef;
    public final String phoneNumber;
    /**
     * Filled from element 10, "dni".
     */
    public final String vatNumber;
    /**
     * Filled from element 0, "id". It is a required element and the only non-nullable int field.
     */
    public final int userId;
    /**
     * Filled from element 8, "cp".
     */
    public final String zipCode;
    public static final Companion Companion = new Companion();

    /**
     * Serializer for UserLocal that works through the element indexes set in its descriptor.
     * deserialize, serialize and childSerializers all rely on those indexes lining up with the
     * addElement order below.
     */
    public static final class $serializer implements GeneratedSerializer<UserLocal> {
        /**
         * Singleton instance. It is created before the descriptor because the descriptor
         * constructor takes it as an argument.
         */
        public static final $serializer INSTANCE;
        /**
         * Describes the 24 elements. It is shared by every encode and decode call and by the
         * missing-field error in the seen-fields constructor.
         */
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer ser = new $serializer();
            INSTANCE = ser;
            // The final argument, 24, is the element count. Each addElement call below takes the
            // next index, starting at 0.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenrezo.core.data.local.poko.user.UserLocal", ser, 24);
            // The second argument marks an element as optional. Elements marked false (indexes 0,
            // 15 to 19 and 22) form the required set. Their bits add up to 1 + 1015808 + 4194304 =
            // 5210113, the mask checked in the seen-fields constructor.
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("name", true);
            pluginGeneratedSerialDescriptor.addElement("email", true);
            pluginGeneratedSerialDescriptor.addElement("code", true);
            // The serial name must match the input key exactly. Element 4 under this name is what
            // fills jobTitle.
            pluginGeneratedSerialDescriptor.addElement("job_tible", true);
            pluginGeneratedSerialDescriptor.addElement("last_name", true);
            pluginGeneratedSerialDescriptor.addElement("bdate", true);
            pluginGeneratedSerialDescriptor.addElement("sex", true);
            pluginGeneratedSerialDescriptor.addElement("cp", true);
            pluginGeneratedSerialDescriptor.addElement("mstatus", true);
            pluginGeneratedSerialDescriptor.addElement("dni", true);
            pluginGeneratedSerialDescriptor.addElement("phone", true);
            pluginGeneratedSerialDescriptor.addElement("image_url", true);
            pluginGeneratedSerialDescriptor.addElement("commerce_id", true);
            pluginGeneratedSerialDescriptor.addElement("building_id", true);
            pluginGeneratedSerialDescriptor.addElement("accepted_gdpr_disclaimer", false);
            pluginGeneratedSerialDescriptor.addElement("eula", false);
            pluginGeneratedSerialDescriptor.addElement("email_notifications", false);
            pluginGeneratedSerialDescriptor.addElement("accepted_location_for_offers", false);
            pluginGeneratedSerialDescriptor.addElement("accepted_location_for_analysis", false);
            pluginGeneratedSerialDescriptor.addElement("subscriber_id", true);
            pluginGeneratedSerialDescriptor.addElement("usertype_codes", true);
            pluginGeneratedSerialDescriptor.addElement("user_types", false);
            pluginGeneratedSerialDescriptor.addElement("campaign_ids", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        /**
         * Returns one serializer per element index, in descriptor order. Every element except the
         * int at 0 and the booleans at 15 to 19 is wrapped as nullable. Reordering this array
         * without reordering the addElement calls would pair elements with the wrong serializers.
         */
        @Override // unnamed.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(new ArrayListSerializer(stringSerializer)), BuiltinSerializersKt.getNullable(new ArrayListSerializer(UserTypeLocal.$serializer.INSTANCE)), BuiltinSerializersKt.getNullable(new ArrayListSerializer(LongSerializer.INSTANCE))};
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * UserLocal has no type parameters, so the shared empty serializer array is returned.
         */
        @Override // unnamed.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Decodes one UserLocal. It loops over element indexes in whatever order the decoder
         * reports them, stores each value in a local, and records each index as a bit in
         * seenFields. The constructor then decides which fields are missing, null or set.
         */
        @Override // kotlinx.serialization.DeserializationStrategy
        public UserLocal deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            beginStructure.decodeSequentially();
            // Nullable elements start as null. Null is also the value the seen-fields constructor
            // uses for an optional element that never appears.
            Object userTags = null;
            Object vatNumber = null;
            Object phoneNumber = null;
            Object birthDate = null;
            Object commerceId = null;
            Object gender = null;
            Object typeOfVisit = null;
            Object campaignIds = null;
            Object zipCode = null;
            Object userCodeTags = null;
            Object firebaseSubscriberId = null;
            Object buildingRef = null;
            Object imageUrl = null;
            Object userName = null;
            Object email = null;
            Object code = null;
            Object jobTitle = null;
            Object lastName = null;
            // Bit i is set when element i has been read. For example, element 2 sets 1 << 2 = 4,
            // and element 23 sets 1 << 23 = 8388608.
            int seenFields = 0;
            boolean reading = true;
            // These primitive starting values only reach a built object if the element was read,
            // because their bits are in the required mask and the constructor throws otherwise.
            int userId = 0;
            boolean acceptedGdpr = false;
            boolean eula = false;
            boolean acceptedEmailCommunications = false;
            boolean acceptedLocationForOffers = false;
            boolean acceptedLocationForAnalysis = false;
            while (reading) {
                // Returns the index of the next element present in the input. A key with no
                // descriptor entry does not reach this switch as a valid index.
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                int seenBit;
                switch (decodeElementIndex) {
                    // -1 signals that the structure has no more elements, which ends the loop.
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        userId = beginStructure.decodeIntElement(serialDescriptor, 0);
                        seenFields |= 1;
                        continue;
                    case 1:
                        // The current local value is passed as the previous value, so a repeated
                        // key is decoded with the earlier result available to the decoder.
                        userName = beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, userName);
                        seenFields |= 2;
                        continue;
                    case 2:
                        email = beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, email);
                        seenFields |= 4;
                        continue;
                    case 3:
                        code = beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, code);
                        seenFields |= 8;
                        continue;
                    case 4:
                        jobTitle = beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, jobTitle);
                        seenFields |= 16;
                        continue;
                    case 5:
                        lastName = beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, lastName);
                        seenFields |= 32;
                        continue;
                    case 6:
                        birthDate = beginStructure.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, birthDate);
                        seenFields |= 64;
                        continue;
                    case 7:
                        gender = beginStructure.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, gender);
                        seenFields |= 128;
                        continue;
                    case 8:
                        zipCode = beginStructure.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, zipCode);
                        seenFields |= 256;
                        continue;
                    case 9:
                        typeOfVisit = beginStructure.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, typeOfVisit);
                        seenFields |= 512;
                        continue;
                    case 10:
                        vatNumber = beginStructure.decodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, vatNumber);
                        seenFields |= 1024;
                        continue;
                    case 11:
                        phoneNumber = beginStructure.decodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, phoneNumber);
                        seenFields |= 2048;
                        continue;
                    case 12:
                        imageUrl = beginStructure.decodeNullableSerializableElement(serialDescriptor, 12, StringSerializer.INSTANCE, imageUrl);
                        seenFields |= 4096;
                        continue;
                    case 13:
                        commerceId = beginStructure.decodeNullableSerializableElement(serialDescriptor, 13, LongSerializer.INSTANCE, commerceId);
                        seenFields |= 8192;
                        continue;
                    case 14:
                        buildingRef = beginStructure.decodeNullableSerializableElement(serialDescriptor, 14, LongSerializer.INSTANCE, buildingRef);
                        seenFields |= 16384;
                        continue;
                    // Cases 15 to 23 store their bit in seenBit and break to the shared OR after
                    // the switch. Cases 0 to 14 OR their bit in directly and continue. Both paths
                    // give the same seenFields.
                    case 15:
                        acceptedGdpr = beginStructure.decodeBooleanElement(serialDescriptor, 15);
                        seenBit = 32768;
                        break;
                    case 16:
                        eula = beginStructure.decodeBooleanElement(serialDescriptor, 16);
                        seenBit = 65536;
                        break;
                    case 17:
                        acceptedEmailCommunications = beginStructure.decodeBooleanElement(serialDescriptor, 17);
                        seenBit = 131072;
                        break;
                    case 18:
                        acceptedLocationForOffers = beginStructure.decodeBooleanElement(serialDescriptor, 18);
                        seenBit = 262144;
                        break;
                    case 19:
                        acceptedLocationForAnalysis = beginStructure.decodeBooleanElement(serialDescriptor, 19);
                        seenBit = 524288;
                        break;
                    case 20:
                        firebaseSubscriberId = beginStructure.decodeNullableSerializableElement(serialDescriptor, 20, StringSerializer.INSTANCE, firebaseSubscriberId);
                        seenBit = 1048576;
                        break;
                    case 21:
                        userCodeTags = beginStructure.decodeNullableSerializableElement(serialDescriptor, 21, new ArrayListSerializer(StringSerializer.INSTANCE), userCodeTags);
                        seenBit = 2097152;
                        break;
                    case 22:
                        // Each element of the list is decoded by UserTypeLocal's own serializer.
                        userTags = beginStructure.decodeNullableSerializableElement(serialDescriptor, 22, new ArrayListSerializer(UserTypeLocal.$serializer.INSTANCE), userTags);
                        seenBit = 4194304;
                        break;
                    case 23:
                        campaignIds = beginStructure.decodeNullableSerializableElement(serialDescriptor, 23, new ArrayListSerializer(LongSerializer.INSTANCE), campaignIds);
                        seenBit = 8388608;
                        break;
                    // Any index outside 0 to 23 is rejected here rather than skipped.
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
                // Only reached by cases 15 to 23, since the other cases continue past it.
                seenFields = seenBit | seenFields;
            }
            beginStructure.endStructure(serialDescriptor);
            // Worked example: input with id, the five consent flags, user_types and email gives
            // seenFields = 5210113 | 4 = 5210117. The constructor accepts this, keeps email, and
            // sets every other optional field to null.
            return new UserLocal(seenFields, userId, (String) userName, (String) email, (String) code, (String) jobTitle, (String) lastName, (String) birthDate, (String) gender, (String) zipCode, (String) typeOfVisit, (String) vatNumber, (String) phoneNumber, (String) imageUrl, (Long) commerceId, (Long) buildingRef, acceptedGdpr, eula, acceptedEmailCommunications, acceptedLocationForOffers, acceptedLocationForAnalysis, (String) firebaseSubscriberId, (List) userCodeTags, (List) userTags, (List) campaignIds);
        }

        /**
         * Writes the fields in index order. Required elements (0, 15 to 19 and 22) are always
         * written. Each optional element is written only when its value is non-null or the
         * encoder's shouldEncodeElementDefault asks for it.
         */
        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, UserLocal value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            Companion companion = UserLocal.Companion;
            Intrinsics.checkNotNullParameter(beginStructure, "output");
            Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
            // Element 0 is required, so it is written with no condition.
            beginStructure.encodeIntElement(serialDescriptor, 0, value.userId);
            // A null optional value equals its default, so it is left out unless the format
            // encodes defaults. Decoding an omitted element gives null again through the
            // seen-fields constructor.
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || value.userName != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, value.userName);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || value.email != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, value.email);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || value.code != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, value.code);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || value.jobTitle != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, value.jobTitle);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || value.lastName != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, value.lastName);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || value.birthDate != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, value.birthDate);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 7) || value.gender != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, value.gender);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 8) || value.zipCode != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, value.zipCode);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 9) || value.typeOfVisit != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, value.typeOfVisit);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 10) || value.vatNumber != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, value.vatNumber);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 11) || value.phoneNumber != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, value.phoneNumber);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 12) || value.imageUrl != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 12, StringSerializer.INSTANCE, value.imageUrl);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 13) || value.commerceId != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 13, LongSerializer.INSTANCE, value.commerceId);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 14) || value.buildingRef != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 14, LongSerializer.INSTANCE, value.buildingRef);
            }
            // The five consent flags are required and are always written.
            beginStructure.encodeBooleanElement(serialDescriptor, 15, value.acceptedGdpr);
            beginStructure.encodeBooleanElement(serialDescriptor, 16, value.eula);
            beginStructure.encodeBooleanElement(serialDescriptor, 17, value.acceptedEmailCommunications);
            beginStructure.encodeBooleanElement(serialDescriptor, 18, value.acceptedLocationForOffers);
            beginStructure.encodeBooleanElement(serialDescriptor, 19, value.acceptedLocationForAnalysis);
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 20) || value.firebaseSubscriberId != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 20, StringSerializer.INSTANCE, value.firebaseSubscriberId);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 21) || value.userCodeTags != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 21, new ArrayListSerializer(StringSerializer.INSTANCE), value.userCodeTags);
            }
            // user_types is required, so it is written even when userTags is null. This keeps its
            // key present for the required-field check on decode.
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 22, new ArrayListSerializer(UserTypeLocal.$serializer.INSTANCE), value.userTags);
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 23) || value.campaignIds != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 23, new ArrayListSerializer(LongSerializer.INSTANCE), value.campaignIds);
            }
            beginStructure.endStructure(serialDescriptor);
        }
    }

    /**
     * Gives access to the serializer through UserLocal.Companion.serializer().
     */
    public static final class Companion {
        public final KSerializer<UserLocal> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Used by deserialize. Each bit in seenFields says whether the element with that index was
     * present. Missing required elements throw; missing optional ones become null whatever
     * argument was passed.
     */
    public UserLocal(int seenFields, int userId, String userName, String email, String code, String jobTitle, String lastName, String birthDate, String gender, String zipCode, String typeOfVisit, String vatNumber, String phoneNumber, String imageUrl, Long commerceId, Long buildingRef, boolean acceptedGdpr, boolean eula, boolean acceptedEmailCommunications, boolean acceptedLocationForOffers, boolean acceptedLocationForAnalysis, String firebaseSubscriberId, List userCodeTags, List userTags, List campaignIds) {
        // Every bit of 5210113 (indexes 0, 15, 16, 17, 18, 19 and 22) must be set. With one
        // missing, the masked value differs and the missing-field exception names the absent
        // elements through the descriptor.
        if (5210113 != (seenFields & 5210113)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 5210113, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.userId = userId;
        // Same pattern for each optional field: bit clear means null, bit set means take the
        // decoded argument. Bit 2 here belongs to element 1, "name".
        if ((seenFields & 2) == 0) {
            this.userName = null;
        } else {
            this.userName = userName;
        }
        if ((seenFields & 4) == 0) {
            this.email = null;
        } else {
            this.email = email;
        }
        if ((seenFields & 8) == 0) {
            this.code = null;
        } else {
            this.code = code;
        }
        if ((seenFields & 16) == 0) {
            this.jobTitle = null;
        } else {
            this.jobTitle = jobTitle;
        }
        if ((seenFields & 32) == 0) {
            this.lastName = null;
        } else {
            this.lastName = lastName;
        }
        if ((seenFields & 64) == 0) {
            this.birthDate = null;
        } else {
            this.birthDate = birthDate;
        }
        if ((seenFields & 128) == 0) {
            this.gender = null;
        } else {
            this.gender = gender;
        }
        if ((seenFields & 256) == 0) {
            this.zipCode = null;
        } else {
            this.zipCode = zipCode;
        }
        if ((seenFields & 512) == 0) {
            this.typeOfVisit = null;
        } else {
            this.typeOfVisit = typeOfVisit;
        }
        if ((seenFields & 1024) == 0) {
            this.vatNumber = null;
        } else {
            this.vatNumber = vatNumber;
        }
        if ((seenFields & 2048) == 0) {
            this.phoneNumber = null;
        } else {
            this.phoneNumber = phoneNumber;
        }
        if ((seenFields & 4096) == 0) {
            this.imageUrl = null;
        } else {
            this.imageUrl = imageUrl;
        }
        if ((seenFields & 8192) == 0) {
            this.commerceId = null;
        } else {
            this.commerceId = commerceId;
        }
        if ((seenFields & 16384) == 0) {
            this.buildingRef = null;
        } else {
            this.buildingRef = buildingRef;
        }
        // Required booleans are assigned directly because the mask check has already proved they
        // were read.
        this.acceptedGdpr = acceptedGdpr;
        this.eula = eula;
        this.acceptedEmailCommunications = acceptedEmailCommunications;
        this.acceptedLocationForOffers = acceptedLocationForOffers;
        this.acceptedLocationForAnalysis = acceptedLocationForAnalysis;
        if ((1048576 & seenFields) == 0) {
            this.firebaseSubscriberId = null;
        } else {
            this.firebaseSubscriberId = firebaseSubscriberId;
        }
        if ((2097152 & seenFields) == 0) {
            this.userCodeTags = null;
        } else {
            this.userCodeTags = userCodeTags;
        }
        // userTags has no bit test because its bit, 4194304, is part of the required mask. It may
        // still be null if the input held a null value.
        this.userTags = userTags;
        // 8388608 is 1 << 23, the bit for "campaign_ids".
        if ((8388608 & seenFields) == 0) {
            this.campaignIds = null;
        } else {
            this.campaignIds = campaignIds;
        }
    }

    /**
     * Builds a User by copying most fields as they are and converting three of them. The gender
     * and visit codes become enums, with NO_ANSWER for null or any unmatched code. The userTags
     * list becomes a list of UserType, or null if userTags is null.
     */
    public final User toUser() {
        User.VisitType visitType;
        User.Gender gender;
        int id = this.userId;
        String userName = this.userName;
        String email = this.email;
        String code = this.code;
        String jobTitle = this.jobTitle;
        String lastName = this.lastName;
        String birthDate = this.birthDate;
        String genderCode = this.gender;
        if (genderCode != null) {
            // Switches on String.hashCode, which for a one-character string is that character's
            // code: "H" is 72, "M" is 77 and "O" is 79. The equals call in each case then rules
            // out other strings with the same hash. Matching is case-sensitive, so "h" (hash 104)
            // falls to the default case and gives NO_ANSWER.
            switch (genderCode.hashCode()) {
                case 72:
                    // "H" gives MALE, "M" gives FEMALE and "O" gives OTHER. Any string that shares
                    // one of these hash values but is not equal to the letter gives NO_ANSWER.
                    if (genderCode.equals("H")) {
                        gender = User.Gender.MALE;
                        break;
                    }
                    gender = User.Gender.NO_ANSWER;
                    break;
                case 77:
                    if (genderCode.equals("M")) {
                        gender = User.Gender.FEMALE;
                        break;
                    }
                    gender = User.Gender.NO_ANSWER;
                    break;
                case 79:
                    if (genderCode.equals("O")) {
                        gender = User.Gender.OTHER;
                        break;
                    }
                    gender = User.Gender.NO_ANSWER;
                    break;
                default:
                    gender = User.Gender.NO_ANSWER;
                    break;
            }
        } else {
            // A null gender code gives NO_ANSWER.
            gender = User.Gender.NO_ANSWER;
        }
        String zipCode = this.zipCode;
        String visitCode = this.typeOfVisit;
        if (visitCode != null) {
            // Same hash-then-equals scheme as gender. "F" (70) gives FAMILY, "P" (80) gives TAKEN
            // and "S" (83) gives SINGLE. Anything else, including lower case or longer strings,
            // gives NO_ANSWER.
            switch (visitCode.hashCode()) {
                case 70:
                    if (visitCode.equals("F")) {
                        visitType = User.VisitType.FAMILY;
                        break;
                    }
                    visitType = User.VisitType.NO_ANSWER;
                    break;
                case 80:
                    if (visitCode.equals("P")) {
                        visitType = User.VisitType.TAKEN;
                        break;
                    }
                    visitType = User.VisitType.NO_ANSWER;
                    break;
                case 83:
                    if (visitCode.equals("S")) {
                        visitType = User.VisitType.SINGLE;
                        break;
                    }
                    visitType = User.VisitType.NO_ANSWER;
                    break;
                default:
                    visitType = User.VisitType.NO_ANSWER;
                    break;
            }
        } else {
            // A null visit code gives NO_ANSWER, as with gender.
            visitType = User.VisitType.NO_ANSWER;
        }
        String vatNumber = this.vatNumber;
        String phoneNumber = this.phoneNumber;
        String imageUrl = this.imageUrl;
        Long commerceId = this.commerceId;
        Long buildingRef = this.buildingRef;
        boolean acceptedGdpr = this.acceptedGdpr;
        boolean eula = this.eula;
        boolean acceptedEmailCommunications = this.acceptedEmailCommunications;
        boolean acceptedLocationForOffers = this.acceptedLocationForOffers;
        boolean acceptedLocationForAnalysis = this.acceptedLocationForAnalysis;
        String firebaseSubscriberId = this.firebaseSubscriberId;
        List<String> userCodeTags = this.userCodeTags;
        List<UserTypeLocal> userTags = this.userTags;
        // Stays null when userTags is null, so User can tell an absent tag list apart from an
        // empty one.
        ArrayList<UserType> userTypes = null;
        if (userTags != null) {
            // For a collection, collectionSizeOrDefault returns its size, so the new list's
            // initial capacity equals the number of tags.
            ArrayList<UserType> converted = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(userTags, 10));
            for (UserTypeLocal userTypeLocal : userTags) {
                // Only a visibility value of exactly 1 becomes true. Every other value becomes
                // false.
                converted.add(new UserType(userTypeLocal.code, userTypeLocal.name, userTypeLocal.id, userTypeLocal.visibility == 1, userTypeLocal.imageUrl));
            }
            // The converted list keeps the order of userTags, one UserType per UserTypeLocal.
            userTypes = converted;
        }
        // userCodeTags and campaignIds are handed to User as the same references held here, not
        // copies.
        return new User(id, userName, email, code, jobTitle, lastName, birthDate, gender, zipCode, visitType, vatNumber, phoneNumber, imageUrl, commerceId, buildingRef, acceptedGdpr, eula, acceptedEmailCommunications, acceptedLocationForOffers, acceptedLocationForAnalysis, firebaseSubscriberId, userCodeTags, userTypes, this.campaignIds);
    }

    /**
     * Renders all 24 fields in declaration order. The first two labels, "id" and "name", match the
     * serial names rather than the field names.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("UserLocal(id=");
        sb.append(this.userId);
        sb.append(", name=");
        sb.append(this.userName);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", jobTitle=");
        sb.append(this.jobTitle);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", birthDate=");
        sb.append(this.birthDate);
        sb.append(", gender=");
        sb.append(this.gender);
        sb.append(", zipCode=");
        sb.append(this.zipCode);
        sb.append(", typeOfVisit=");
        sb.append(this.typeOfVisit);
        sb.append(", vatNumber=");
        sb.append(this.vatNumber);
        sb.append(", phoneNumber=");
        sb.append(this.phoneNumber);
        sb.append(", imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", commerceId=");
        sb.append(this.commerceId);
        sb.append(", buildingRef=");
        sb.append(this.buildingRef);
        sb.append(", acceptedGdpr=");
        sb.append(this.acceptedGdpr);
        sb.append(", eula=");
        sb.append(this.eula);
        sb.append(", acceptedEmailCommunications=");
        sb.append(this.acceptedEmailCommunications);
        sb.append(", acceptedLocationForOffers=");
        sb.append(this.acceptedLocationForOffers);
        sb.append(", acceptedLocationForAnalysis=");
        sb.append(this.acceptedLocationForAnalysis);
        sb.append(", firebaseSubscriberId=");
        sb.append(this.firebaseSubscriberId);
        sb.append(", userCodeTags=");
        sb.append(this.userCodeTags);
        sb.append(", userTags=");
        sb.append(this.userTags);
        sb.append(", campaignIds=");
        // The last value and the closing ')' are passed to StringBuilderHelper.appendAndBuild,
        // whose result is returned.
        return StringBuilderHelper.appendAndBuild(sb, this.campaignIds, ')');
    }

    /**
     * Combines the 24 fields in the same order equals compares them. At each step the running
     * result is multiplied by 31 and the next field's hash is added. Null fields add 0 and
     * booleans add 1 or 0. Int overflow wraps silently, which is normal for hash arithmetic.
     */
    public final int hashCode() {
        // Starts from the userId hash times 31. The last field, campaignIds, is added at the end
        // without a further multiplication.
        int result = Integer.hashCode(this.userId) * 31;
        String userName = this.userName;
        result = (result + (userName == null ? 0 : userName.hashCode())) * 31;
        String email = this.email;
        result = (result + (email == null ? 0 : email.hashCode())) * 31;
        String code = this.code;
        result = (result + (code == null ? 0 : code.hashCode())) * 31;
        String jobTitle = this.jobTitle;
        result = (result + (jobTitle == null ? 0 : jobTitle.hashCode())) * 31;
        String lastName = this.lastName;
        result = (result + (lastName == null ? 0 : lastName.hashCode())) * 31;
        String birthDate = this.birthDate;
        result = (result + (birthDate == null ? 0 : birthDate.hashCode())) * 31;
        String gender = this.gender;
        result = (result + (gender == null ? 0 : gender.hashCode())) * 31;
        String zipCode = this.zipCode;
        result = (result + (zipCode == null ? 0 : zipCode.hashCode())) * 31;
        String typeOfVisit = this.typeOfVisit;
        result = (result + (typeOfVisit == null ? 0 : typeOfVisit.hashCode())) * 31;
        String vatNumber = this.vatNumber;
        result = (result + (vatNumber == null ? 0 : vatNumber.hashCode())) * 31;
        String phoneNumber = this.phoneNumber;
        result = (result + (phoneNumber == null ? 0 : phoneNumber.hashCode())) * 31;
        String imageUrl = this.imageUrl;
        result = (result + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
        Long commerceId = this.commerceId;
        result = (result + (commerceId == null ? 0 : commerceId.hashCode())) * 31;
        Long buildingRef = this.buildingRef;
        result = (result + (buildingRef == null ? 0 : buildingRef.hashCode())) * 31;
        boolean acceptedGdpr = this.acceptedGdpr;
        // true contributes 1 and false contributes 0, so two instances that differ only in this
        // flag get different hashes.
        int gdprHash = acceptedGdpr ? 1 : 0;
        result = (result + gdprHash) * 31;
        boolean eula = this.eula;
        int eulaHash = eula ? 1 : 0;
        result = (result + eulaHash) * 31;
        boolean acceptedEmailCommunications = this.acceptedEmailCommunications;
        int emailCommunicationsHash = acceptedEmailCommunications ? 1 : 0;
        result = (result + emailCommunicationsHash) * 31;
        boolean acceptedLocationForOffers = this.acceptedLocationForOffers;
        int locationForOffersHash = acceptedLocationForOffers ? 1 : 0;
        result = (result + locationForOffersHash) * 31;
        boolean acceptedLocationForAnalysis = this.acceptedLocationForAnalysis;
        int locationForAnalysisHash = acceptedLocationForAnalysis ? 1 : 0;
        result = (result + locationForAnalysisHash) * 31;
        String firebaseSubscriberId = this.firebaseSubscriberId;
        result = (result + (firebaseSubscriberId == null ? 0 : firebaseSubscriberId.hashCode())) * 31;
        List<String> userCodeTags = this.userCodeTags;
        result = (result + (userCodeTags == null ? 0 : userCodeTags.hashCode())) * 31;
        List<UserTypeLocal> userTags = this.userTags;
        result = (result + (userTags == null ? 0 : userTags.hashCode())) * 31;
        List<Long> campaignIds = this.campaignIds;
        // A null campaignIds adds 0.
        return result + (campaignIds != null ? campaignIds.hashCode() : 0);
    }

    /**
     * Value equality over all 24 fields, matching hashCode. Two instances decoded from equivalent
     * input compare equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Also returns false for null, since instanceof is false for a null reference.
        if (!(obj instanceof UserLocal)) {
            return false;
        }
        UserLocal userLocal = (UserLocal) obj;
        if (this.userId != userLocal.userId) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null and
        // non-null fields can be compared without a null check.
        if (!Intrinsics.areEqual(this.userName, userLocal.userName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, userLocal.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, userLocal.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jobTitle, userLocal.jobTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, userLocal.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.birthDate, userLocal.birthDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gender, userLocal.gender)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.zipCode, userLocal.zipCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.typeOfVisit, userLocal.typeOfVisit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vatNumber, userLocal.vatNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, userLocal.phoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, userLocal.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commerceId, userLocal.commerceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buildingRef, userLocal.buildingRef)) {
            return false;
        }
        // Booleans and the int id are compared with != because they are primitives.
        if (this.acceptedGdpr != userLocal.acceptedGdpr) {
            return false;
        }
        if (this.eula != userLocal.eula) {
            return false;
        }
        if (this.acceptedEmailCommunications != userLocal.acceptedEmailCommunications) {
            return false;
        }
        if (this.acceptedLocationForOffers != userLocal.acceptedLocationForOffers) {
            return false;
        }
        if (this.acceptedLocationForAnalysis != userLocal.acceptedLocationForAnalysis) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firebaseSubscriberId, userLocal.firebaseSubscriberId)) {
            return false;
        }
        // List equality compares elements in order, so the same tags in a different order are not
        // equal.
        if (!Intrinsics.areEqual(this.userCodeTags, userLocal.userCodeTags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userTags, userLocal.userTags)) {
            return false;
        }
        return Intrinsics.areEqual(this.campaignIds, userLocal.campaignIds);
    }

    /**
     * Direct constructor with no presence bits and no required-field check. Every field takes its
     * argument as given, including null for the required elements. userTags is declared as
     * ArrayList here, while the seen-fields constructor accepts any List.
     */
    public UserLocal(int userId, String userName, String email, String code, String jobTitle, String lastName, String birthDate, String gender, String zipCode, String typeOfVisit, String vatNumber, String phoneNumber, String imageUrl, Long commerceId, Long buildingRef, boolean acceptedGdpr, boolean eula, boolean acceptedEmailCommunications, boolean acceptedLocationForOffers, boolean acceptedLocationForAnalysis, String firebaseSubscriberId, List userCodeTags, ArrayList userTags, List campaignIds) {
        this.userId = userId;
        this.userName = userName;
        this.email = email;
        this.code = code;
        this.jobTitle = jobTitle;
        this.lastName = lastName;
        this.birthDate = birthDate;
        this.gender = gender;
        this.zipCode = zipCode;
        this.typeOfVisit = typeOfVisit;
        this.vatNumber = vatNumber;
        this.phoneNumber = phoneNumber;
        this.imageUrl = imageUrl;
        this.commerceId = commerceId;
        this.buildingRef = buildingRef;
        this.acceptedGdpr = acceptedGdpr;
        this.eula = eula;
        this.acceptedEmailCommunications = acceptedEmailCommunications;
        this.acceptedLocationForOffers = acceptedLocationForOffers;
        this.acceptedLocationForAnalysis = acceptedLocationForAnalysis;
        this.firebaseSubscriberId = firebaseSubscriberId;
        this.userCodeTags = userCodeTags;
        this.userTags = userTags;
        this.campaignIds = campaignIds;
    }
}
