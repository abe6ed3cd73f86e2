/*
 * Holds a user record read from a REST response and converts it to and from a
 * kotlinx.serialization structured format. The nested $serializer builds a 23-element descriptor
 * whose element order links four things: the serial names, the child serializers, the cases of the
 * deserialize switch and the bit positions of the presence mask. Decoding collects each element
 * into a local variable and sets one mask bit per index it sees, then passes everything to the
 * mask-taking constructor. That constructor rejects input that lacks a required element and sets
 * absent optional fields to null. Encoding writes the elements in the same index order and skips
 * null optional fields unless the encoder asks for defaults; Companion.serializer() returns the
 * single serializer instance.
 */
package com.zenrezo.core.data.rest.responses.user;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.StringBuilderHelper;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Every field is public final and is set only by the mask-taking constructor. Equals, hashCode and
 * toString each cover all 23 fields in declaration order.
 */
@Serializable
public final class UserResponse {

    /**
     * The public Companion constructor ignores its int argument and delegates to the private
     * no-argument constructor, so the 0 passed here has no effect.
     */
    public static final Companion Companion = new Companion(0);

    /**
     * Element 0, serial name "id", is required. It is read with decodeIntElement, so it can never
     * be null; if it is missing, the mask check in the constructor throws instead of the field
     * taking a default.
     */
    public final int id;
    public final String name;
    /**
     * Element 2 is required: its bit 4 is part of the required mask. It is still decoded and
     * encoded with a nullable string serializer, so an explicit null in the input passes the
     * presence check and is stored as null.
     */
    public final String email;
    public final String code;
    public final String jobTitle;
    public final String lastName;
    public final String birthDate;
    public final String gender;
    public final String zipCode;
    public final String typeOfVisit;
    public final String vatNumber;
    public final String phoneNumber;
    public final String imageUrl;
    /**
     * Boxed Long, so null can stand for an absent "commerce_id"; buildingRef below works the same
     * way for "building_id".
     */
    public final Long commerceId;
    public final Long buildingRef;
    /**
     * These five primitive flags are required elements 15 to 19. The false start values in
     * deserialize never reach a built object, because a missing flag makes the constructor throw.
     */
    public final boolean acceptedGdpr;
    public final boolean eula;
    public final boolean acceptedEmailCommunications;
    public final boolean acceptedLocationForOffers;
    public final boolean acceptedLocationForAnalysis;
    public final String firebaseSubscriberId;
    /**
     * Decoded as a list whose items go through UserTypeResponse's own serializer. It is null when
     * "user_types" is absent or explicitly null.
     */
    public final List<UserTypeResponse> userTags;
    /**
     * List of Long read from "campaign_ids". It is null when the element is absent or null.
     */
    public final List<Long> campaignIds;

    // seenMask holds one bit per element index that was present in the input
    public UserResponse(int seenMask, int id, String name, String email, String code, String jobTitle, String lastName, String birthDate, String gender, String zipCode, String typeOfVisit, String vatNumber, String phoneNumber, String imageUrl, Long commerceId, Long buildingRef, boolean acceptedGdpr, boolean eula, boolean acceptedEmailCommunications, boolean acceptedLocationForOffers, boolean acceptedLocationForAnalysis, String firebaseSubscriberId, List userTags, List campaignIds) {
        // 1015813 is the sum of the bits of the elements added with optional=false: 1 (id, index
        // 0), 4 (email, index 2), and 32768 + 65536 + 131072 + 262144 + 524288 (the flags, indices
        // 15 to 19). For example, input holding only those seven elements gives seenMask 1015813,
        // so the check passes and every other field becomes null. If "eula" is missing, bit 65536
        // is clear and throwMissingFieldException reports the gap using the mask and the
        // descriptor. Adding or removing a required element means changing this constant.
        if ((1015813 != (seenMask & 1015813))) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1015813, UserResponse.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // id, email and the five flags are assigned without a bit test, because the check above
        // already proved they were seen.
        this.id = id;
        // Each optional field tests its own bit, 1 shifted left by its element index; for name,
        // index 1 gives 2. When the bit is clear, null is stored instead of the passed argument,
        // so null is the default for every optional element whatever the caller supplies.
        if ((seenMask & 2) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        this.email = email;
        if ((seenMask & 8) == 0) {
            this.code = null;
        } else {
            this.code = code;
        }
        if ((seenMask & 16) == 0) {
            this.jobTitle = null;
        } else {
            this.jobTitle = jobTitle;
        }
        if ((seenMask & 32) == 0) {
            this.lastName = null;
        } else {
            this.lastName = lastName;
        }
        if ((seenMask & 64) == 0) {
            this.birthDate = null;
        } else {
            this.birthDate = birthDate;
        }
        if ((seenMask & 128) == 0) {
            this.gender = null;
        } else {
            this.gender = gender;
        }
        if ((seenMask & 256) == 0) {
            this.zipCode = null;
        } else {
            this.zipCode = zipCode;
        }
        if ((seenMask & 512) == 0) {
            this.typeOfVisit = null;
        } else {
            this.typeOfVisit = typeOfVisit;
        }
        if ((seenMask & 1024) == 0) {
            this.vatNumber = null;
        } else {
            this.vatNumber = vatNumber;
        }
        if ((seenMask & 2048) == 0) {
            this.phoneNumber = null;
        } else {
            this.phoneNumber = phoneNumber;
        }
        if ((seenMask & 4096) == 0) {
            this.imageUrl = null;
        } else {
            this.imageUrl = imageUrl;
        }
        // 8192 is 1 << 13 and 16384 is 1 << 14, the indices of the two Long elements.
        if ((seenMask & 8192) == 0) {
            this.commerceId = null;
        } else {
            this.commerceId = commerceId;
        }
        if ((seenMask & 16384) == 0) {
            this.buildingRef = null;
        } else {
            this.buildingRef = buildingRef;
        }
        this.acceptedGdpr = acceptedGdpr;
        this.eula = eula;
        this.acceptedEmailCommunications = acceptedEmailCommunications;
        this.acceptedLocationForOffers = acceptedLocationForOffers;
        this.acceptedLocationForAnalysis = acceptedLocationForAnalysis;
        // 1048576, 2097152 and 4194304 are bits 20, 21 and 22, the three optional elements that
        // follow the five required flags.
        if ((1048576 & seenMask) == 0) {
            this.firebaseSubscriberId = null;
        } else {
            this.firebaseSubscriberId = firebaseSubscriberId;
        }
        if ((2097152 & seenMask) == 0) {
            this.userTags = null;
        } else {
            this.userTags = userTags;
        }
        if ((seenMask & 4194304) == 0) {
            this.campaignIds = null;
        } else {
            this.campaignIds = campaignIds;
        }
    }

    /**
     * Compares the fields in declaration order and returns false at the first difference.
     * Primitives are compared with != and references with Intrinsics.areEqual, which treats two
     * nulls as equal. The lists use their own equals, so two lists with the same items in a
     * different order are not equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserResponse)) {
            return false;
        }
        UserResponse userResponse = (UserResponse) obj;
        if (this.id != userResponse.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, userResponse.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, userResponse.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, userResponse.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jobTitle, userResponse.jobTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, userResponse.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.birthDate, userResponse.birthDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gender, userResponse.gender)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.zipCode, userResponse.zipCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.typeOfVisit, userResponse.typeOfVisit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vatNumber, userResponse.vatNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, userResponse.phoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, userResponse.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commerceId, userResponse.commerceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buildingRef, userResponse.buildingRef)) {
            return false;
        }
        if (this.acceptedGdpr != userResponse.acceptedGdpr) {
            return false;
        }
        if (this.eula != userResponse.eula) {
            return false;
        }
        if (this.acceptedEmailCommunications != userResponse.acceptedEmailCommunications) {
            return false;
        }
        if (this.acceptedLocationForOffers != userResponse.acceptedLocationForOffers) {
            return false;
        }
        if (this.acceptedLocationForAnalysis != userResponse.acceptedLocationForAnalysis) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firebaseSubscriberId, userResponse.firebaseSubscriberId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userTags, userResponse.userTags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.campaignIds, userResponse.campaignIds)) {
            return false;
        }
        return true;
    }

    /**
     * Builds the usual 31-based polynomial: each step adds one field's hash and then multiplies by
     * 31, and the last field is added without the multiply. Null counts as 0 and each flag as 1 or
     * 0. For example, id = 1 gives a start of 31, and a null name keeps it at 31 before it becomes
     * 961. Int overflow wraps, as Java int arithmetic does. The result agrees with equals because
     * it covers the same fields.
     */
    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(this.id) * 31;
        String name = this.name;
        int withName = (hash + (name == null ? 0 : name.hashCode())) * 31;
        String email = this.email;
        int withEmail = (withName + (email == null ? 0 : email.hashCode())) * 31;
        String code = this.code;
        int withCode = (withEmail + (code == null ? 0 : code.hashCode())) * 31;
        String jobTitle = this.jobTitle;
        int withJobTitle = (withCode + (jobTitle == null ? 0 : jobTitle.hashCode())) * 31;
        String lastName = this.lastName;
        int withLastName = (withJobTitle + (lastName == null ? 0 : lastName.hashCode())) * 31;
        String birthDate = this.birthDate;
        int withBirthDate = (withLastName + (birthDate == null ? 0 : birthDate.hashCode())) * 31;
        String gender = this.gender;
        int withGender = (withBirthDate + (gender == null ? 0 : gender.hashCode())) * 31;
        String zipCode = this.zipCode;
        int withZipCode = (withGender + (zipCode == null ? 0 : zipCode.hashCode())) * 31;
        String typeOfVisit = this.typeOfVisit;
        int withTypeOfVisit = (withZipCode + (typeOfVisit == null ? 0 : typeOfVisit.hashCode())) * 31;
        String vatNumber = this.vatNumber;
        int withVatNumber = (withTypeOfVisit + (vatNumber == null ? 0 : vatNumber.hashCode())) * 31;
        String phoneNumber = this.phoneNumber;
        int withPhoneNumber = (withVatNumber + (phoneNumber == null ? 0 : phoneNumber.hashCode())) * 31;
        String imageUrl = this.imageUrl;
        int withImageUrl = (withPhoneNumber + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
        Long commerceId = this.commerceId;
        int withCommerceId = (withImageUrl + (commerceId == null ? 0 : commerceId.hashCode())) * 31;
        Long buildingRef = this.buildingRef;
        int withBuildingRef = (withCommerceId + (buildingRef == null ? 0 : buildingRef.hashCode())) * 31;
        boolean acceptedGdpr = this.acceptedGdpr;
        // The flags add plain 1 or 0 rather than Boolean.hashCode values, so changing this scheme
        // changes every hash that is produced.
        int withAcceptedGdpr = (withBuildingRef + (acceptedGdpr ? 1 : 0)) * 31;
        boolean eula = this.eula;
        int withEula = (withAcceptedGdpr + (eula ? 1 : 0)) * 31;
        boolean acceptedEmailCommunications = this.acceptedEmailCommunications;
        int withEmailCommunications = (withEula + (acceptedEmailCommunications ? 1 : 0)) * 31;
        boolean acceptedLocationForOffers = this.acceptedLocationForOffers;
        int withLocationForOffers = (withEmailCommunications + (acceptedLocationForOffers ? 1 : 0)) * 31;
        boolean acceptedLocationForAnalysis = this.acceptedLocationForAnalysis;
        int withLocationForAnalysis = (withLocationForOffers + (acceptedLocationForAnalysis ? 1 : 0)) * 31;
        String firebaseSubscriberId = this.firebaseSubscriberId;
        int withFirebaseSubscriberId = (withLocationForAnalysis + (firebaseSubscriberId == null ? 0 : firebaseSubscriberId.hashCode())) * 31;
        List<UserTypeResponse> userTags = this.userTags;
        int withUserTags = (withFirebaseSubscriberId + (userTags == null ? 0 : userTags.hashCode())) * 31;
        List<Long> campaignIds = this.campaignIds;
        return withUserTags + (campaignIds != null ? campaignIds.hashCode() : 0);
    }

    /**
     * Prints every field as name=value in declaration order, with null fields shown as "null" by
     * StringBuilder.append.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UserResponse(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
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
        sb.append(", userTags=");
        sb.append(this.userTags);
        sb.append(", campaignIds=");
        // The last field and the closing parenthesis are handed to
        // StringBuilderHelper.appendAndBuild, and its string is returned as the result.
        return StringBuilderHelper.appendAndBuild(sb, this.campaignIds, ')');
    }

    /**
     * Singleton serializer: INSTANCE and the descriptor are both created once in the static block
     * below and shared by every encode and decode call.
     */
    public static final class $serializer implements GeneratedSerializer<UserResponse> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The descriptor is named with the fully qualified class name and sized for 23
            // elements. The order of the addElement calls assigns indices 0 to 22, and the second
            // argument marks an element optional. Serial names differ from the Java field names:
            // for example, lastName is read from "last_name" and birthDate from "bdate". Renaming
            // a field therefore leaves the wire name unchanged, but reordering these lines shifts
            // indices that childSerializers, deserialize, serialize and the constructor mask all
            // rely on.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenrezo.core.data.rest.responses.user.UserResponse", $serializer, 23);
            // Index 0, required, matching bit 1 in the mask.
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("name", true);
            // Index 2, required despite its nullable serializer.
            pluginGeneratedSerialDescriptor.addElement("email", false);
            pluginGeneratedSerialDescriptor.addElement("code", true);
            pluginGeneratedSerialDescriptor.addElement("job_title", true);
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
            // Index 15 is the first of five consecutive required flags, indices 15 to 19.
            pluginGeneratedSerialDescriptor.addElement("accepted_gdpr_disclaimer", false);
            pluginGeneratedSerialDescriptor.addElement("eula", false);
            pluginGeneratedSerialDescriptor.addElement("email_notifications", false);
            pluginGeneratedSerialDescriptor.addElement("accepted_location_for_offers", false);
            pluginGeneratedSerialDescriptor.addElement("accepted_location_for_analysis", false);
            // Indices 20 to 22 are the three trailing optional elements.
            pluginGeneratedSerialDescriptor.addElement("subscriber_id", true);
            pluginGeneratedSerialDescriptor.addElement("user_types", true);
            pluginGeneratedSerialDescriptor.addElement("campaign_ids", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Returns one serializer per element index, in descriptor order: int for id, a nullable
         * string for each string element, a nullable long for the two Long elements, plain boolean
         * for the five flags, and nullable list serializers for the two lists. Its order has to
         * match the addElement order above.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            return new KSerializer[]{IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(longSerializer), BuiltinSerializersKt.getNullable(longSerializer), BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(new ArrayListSerializer(UserTypeResponse.Companion.serializer())), BuiltinSerializersKt.getNullable(new ArrayListSerializer(longSerializer))};
        }

        /**
         * Reads the elements in whatever order the decoder returns them, records each one in
         * seenMask, then closes the structure and builds the object. Missing required elements are
         * detected only in the constructor, not in this loop.
         */
        @Override
        public UserResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            // The result is ignored, so decoding always goes through the index loop below, which
            // accepts the elements in any order.
            beginStructure.decodeSequentially();
            boolean decoding = true;
            int id = 0;
            boolean acceptedGdpr = false;
            boolean eula = false;
            boolean acceptedEmailCommunications = false;
            boolean acceptedLocationForOffers = false;
            boolean acceptedLocationForAnalysis = false;
            // The reference-typed values are held as Object because
            // decodeNullableSerializableElement is generic; they are cast back when the
            // constructor is called.
            Object email = null;
            Object code = null;
            Object jobTitle = null;
            Object lastName = null;
            Object birthDate = null;
            Object gender = null;
            Object zipCode = null;
            Object typeOfVisit = null;
            Object vatNumber = null;
            Object phoneNumber = null;
            Object imageUrl = null;
            Object commerceId = null;
            Object buildingRef = null;
            Object firebaseSubscriberId = null;
            Object userTags = null;
            Object name = null;
            Object campaignIds = null;
            // Starts empty, and each case sets the bit 1 << index of its element. Only this mask,
            // not the values themselves, tells the constructor which elements were present.
            int seenMask = 0;
            while (decoding) {
                // Returns the index of the next element the decoder found, or -1 when the
                // structure has no more elements.
                int index = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                switch (index) {
                    // -1 ends the loop; all values gathered so far are kept in the locals.
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        // id uses a primitive decode, so an int is always produced when the
                        // element is present.
                        id = beginStructure.decodeIntElement(pluginGeneratedSerialDescriptor, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        // The current local is passed as the previous-value argument, so if an
                        // element appears twice, the local keeps the result of the later decode.
                        name = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, name);
                        seenMask |= 2;
                        break;
                    case 2:
                        email = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, email);
                        seenMask |= 4;
                        break;
                    case 3:
                        code = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, StringSerializer.INSTANCE, code);
                        seenMask |= 8;
                        break;
                    case 4:
                        jobTitle = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, StringSerializer.INSTANCE, jobTitle);
                        seenMask |= 16;
                        break;
                    case 5:
                        lastName = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, StringSerializer.INSTANCE, lastName);
                        seenMask |= 32;
                        break;
                    case 6:
                        birthDate = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 6, StringSerializer.INSTANCE, birthDate);
                        seenMask |= 64;
                        break;
                    case 7:
                        gender = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 7, StringSerializer.INSTANCE, gender);
                        seenMask |= 128;
                        break;
                    case 8:
                        zipCode = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 8, StringSerializer.INSTANCE, zipCode);
                        seenMask |= 256;
                        break;
                    case 9:
                        typeOfVisit = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 9, StringSerializer.INSTANCE, typeOfVisit);
                        seenMask |= 512;
                        break;
                    case 10:
                        vatNumber = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 10, StringSerializer.INSTANCE, vatNumber);
                        seenMask |= 1024;
                        break;
                    case 11:
                        phoneNumber = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 11, StringSerializer.INSTANCE, phoneNumber);
                        seenMask |= 2048;
                        break;
                    case 12:
                        imageUrl = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 12, StringSerializer.INSTANCE, imageUrl);
                        seenMask |= 4096;
                        break;
                    case 13:
                        commerceId = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 13, LongSerializer.INSTANCE, commerceId);
                        seenMask |= 8192;
                        break;
                    case 14:
                        buildingRef = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 14, LongSerializer.INSTANCE, buildingRef);
                        seenMask |= 16384;
                        break;
                    case 15:
                        // The five flags are read with decodeBooleanElement into primitives, so
                        // any value that is present becomes true or false.
                        acceptedGdpr = beginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 15);
                        seenMask |= 32768;
                        break;
                    case 16:
                        eula = beginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 16);
                        seenMask |= 65536;
                        break;
                    case 17:
                        acceptedEmailCommunications = beginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 17);
                        seenMask |= 131072;
                        break;
                    case 18:
                        acceptedLocationForOffers = beginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 18);
                        seenMask |= 262144;
                        break;
                    case 19:
                        acceptedLocationForAnalysis = beginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 19);
                        seenMask |= 524288;
                        break;
                    case 20:
                        firebaseSubscriberId = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 20, StringSerializer.INSTANCE, firebaseSubscriberId);
                        seenMask |= 1048576;
                        break;
                    case 21:
                        // A new list serializer is built each time this case runs, wrapping
                        // UserTypeResponse's serializer for the items.
                        userTags = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 21, new ArrayListSerializer(UserTypeResponse.Companion.serializer()), userTags);
                        seenMask |= 2097152;
                        break;
                    case 22:
                        campaignIds = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 22, new ArrayListSerializer(LongSerializer.INSTANCE), campaignIds);
                        seenMask |= 4194304;
                        break;
                    // Any index outside 0 to 22 throws UnknownFieldException with that index,
                    // ending the decode without building an object.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before construction, so the decoder finishes the element
            // even when the constructor then throws for a missing required field.
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            // Locals for elements that were never seen are still null here, and the constructor
            // ignores them anyway based on their clear mask bits.
            return new UserResponse(seenMask, id, (String) name, (String) email, (String) code, (String) jobTitle, (String) lastName, (String) birthDate, (String) gender, (String) zipCode, (String) typeOfVisit, (String) vatNumber, (String) phoneNumber, (String) imageUrl, (Long) commerceId, (Long) buildingRef, acceptedGdpr, eula, acceptedEmailCommunications, acceptedLocationForOffers, acceptedLocationForAnalysis, (String) firebaseSubscriberId, (List) userTags, (List) campaignIds);
        }

        /**
         * Writes the elements in index order. id, email and the five flags are always written;
         * each optional element is written only when it is non-null or the encoder asks for
         * defaults. A null optional field that is omitted here decodes back to null, so a round
         * trip keeps the same field values.
         */
        @Override
        public void serialize(Encoder encoder, UserResponse userResponse) {
            // Both arguments are checked for null before any output is begun.
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(userResponse, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            // The companion reference is not used further; the two checks below confirm that the
            // structure encoder and the descriptor are non-null before any element is written.
            Companion companion = UserResponse.Companion;
            Intrinsics.checkNotNullParameter(beginStructure, "output");
            Intrinsics.checkNotNullParameter(pluginGeneratedSerialDescriptor, "serialDesc");
            // Required, so it is written unconditionally.
            beginStructure.encodeIntElement(pluginGeneratedSerialDescriptor, 0, userResponse.id);
            // shouldEncodeElementDefault lets the encoder force default-valued elements to be
            // written. Otherwise a null name is skipped, because null is the default the
            // constructor gives an absent name.
            boolean encodeName = beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 1);
            String name = userResponse.name;
            if (encodeName || name != null) {
                beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, name);
            }
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // email is written even when null, with no default test, because it is a required
            // element.
            beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, stringSerializer, userResponse.email);
            boolean encodeCode = beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 3);
            String code = userResponse.code;
            if (encodeCode || code != null) {
                beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, stringSerializer, code);
            }
            boolean encodeJobTitle = beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 4);
            String jobTitle = userResponse.jobTitle;
            if (encodeJobTitle || jobTitle != null) {
                beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, stringSerializer, jobTitle);
            }
            boolean encodeLastName = beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 5);
            String lastName = userResponse.lastName;
            if (encodeLastName || lastName != null) {
                beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, stringSerializer, lastName);
            }
            boolean encodeBirthDate = beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 6);
            String birthDate = userResponse.birthDate;
            if (encodeBirthDate || birthDate != null) {
                beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 6, stringSerializer, birthDate);
            }
            boolean encodeGender = beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 7);
            String gender = userResponse.gender;
            if (encodeGender || gender != null) {
                beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 7, stringSerializer, gender);
            }
            boolean encodeZipCode = beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 8);
            String zipCode = userResponse.zipCode;
            if (encodeZipCode || zipCode != null) {
                beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 8, stringSerializer, zipCode);
            }
            boolean encodeTypeOfVisit = beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 9);
            String typeOfVisit = userResponse.typeOfVisit;
            if (encodeTypeOfVisit || typeOfVisit != null) {
                beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 9, stringSerializer, typeOfVisit);
            }
            boolean encodeVatNumber = beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 10);
            String vatNumber = userResponse.vatNumber;
            if (encodeVatNumber || vatNumber != null) {
                beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 10, stringSerializer, vatNumber);
            }
            boolean encodePhoneNumber = beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 11);
            String phoneNumber = userResponse.phoneNumber;
            if (encodePhoneNumber || phoneNumber != null) {
                beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 11, stringSerializer, phoneNumber);
            }
            boolean encodeImageUrl = beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 12);
            String imageUrl = userResponse.imageUrl;
            if (encodeImageUrl || imageUrl != null) {
                beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 12, stringSerializer, imageUrl);
            }
            // The two Long elements follow the same skip-when-null rule, using the long
            // serializer.
            boolean encodeCommerceId = beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 13);
            Long commerceId = userResponse.commerceId;
            if (encodeCommerceId || commerceId != null) {
                beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 13, LongSerializer.INSTANCE, commerceId);
            }
            boolean encodeBuildingRef = beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 14);
            Long buildingRef = userResponse.buildingRef;
            if (encodeBuildingRef || buildingRef != null) {
                beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 14, LongSerializer.INSTANCE, buildingRef);
            }
            // The flags are written unconditionally, matching their required status in the
            // descriptor.
            beginStructure.encodeBooleanElement(pluginGeneratedSerialDescriptor, 15, userResponse.acceptedGdpr);
            beginStructure.encodeBooleanElement(pluginGeneratedSerialDescriptor, 16, userResponse.eula);
            beginStructure.encodeBooleanElement(pluginGeneratedSerialDescriptor, 17, userResponse.acceptedEmailCommunications);
            beginStructure.encodeBooleanElement(pluginGeneratedSerialDescriptor, 18, userResponse.acceptedLocationForOffers);
            beginStructure.encodeBooleanElement(pluginGeneratedSerialDescriptor, 19, userResponse.acceptedLocationForAnalysis);
            // The string serializer cached above is reused for this element as well.
            boolean encodeSubscriberId = beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 20);
            String firebaseSubscriberId = userResponse.firebaseSubscriberId;
            if (encodeSubscriberId || firebaseSubscriberId != null) {
                beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 20, stringSerializer, firebaseSubscriberId);
            }
            boolean encodeUserTags = beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 21);
            List<UserTypeResponse> userTags = userResponse.userTags;
            // As in deserialize, a new list serializer is built for each call that writes the
            // list.
            if (encodeUserTags || userTags != null) {
                beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 21, new ArrayListSerializer(UserTypeResponse.Companion.serializer()), userTags);
            }
            boolean encodeCampaignIds = beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 22);
            List<Long> campaignIds = userResponse.campaignIds;
            if (encodeCampaignIds || campaignIds != null) {
                beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 22, new ArrayListSerializer(LongSerializer.INSTANCE), campaignIds);
            }
            // Closes the structure opened above; the elements are written in between, in ascending
            // index order.
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }

        /**
         * The class has no type parameters, so the shared empty serializer array is returned.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    /**
     * Holds the static entry point for getting the serializer of this class.
     */
    public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {
        }

        /**
         * Returns the same $serializer.INSTANCE object on every call.
         */
        public final KSerializer<UserResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
