/*
 * Holds one commerce record as read from or written to a serialized form, with a serializer that
 * binds 21 named elements to its fields by fixed descriptor index. Deserialization marks each
 * element found as a bit in an int mask and passes mask and values to the constructor, which
 * demands bits 0 to 19 and treats bit 20, book_table_url, as optional. Serialization writes
 * elements in index order, leaving out the last one when null unless the encoder asks for
 * defaults. The static block's element order fixes the indexes every method relies on.
 */
package com.zenrezo.core.data.rest.responses.catalog;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import unnamed.StringBuilderHelper;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.LongSerializer;

@Serializable
public final class CommerceResponse {
    /**
     * Single companion through which callers reach the serializer; it keeps no state of its own.
     */
    public static final Companion Companion = new Companion(0);
    /**
     * Declaration order here does not follow descriptor order; the index each field uses is set by
     * the addElement calls in the static block, not by this list.
     */
    public final String address;
    public final String bookTableUrl;
    public final String description;
    public final String email;
    public final String facebookUrl;
    /**
     * Holds the decoded extras element, each entry read with ExtraAttributeResponse's own
     * serializer; null when the input gives null for extras.
     */
    public final List<ExtraAttributeResponse> extraAttributes;
    public final long id;
    public final String imageUrl;
    public final String instagramUrl;
    public final String latitude;
    public final String linkedinUrl;
    public final String longitude;
    public final String name;
    public final String phone;
    public final String twitterUrl;
    public final String webUrl;
    public final String whatsappMessage;
    public final String whatsappPhone;
    public final String youtubeUrl;
    public final String zoneCode;
    public final String zoneDescription;

    public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {
        }

        /**
         * Returns the shared $serializer singleton, so every caller works with the same
         * descriptor.
         */
        public final KSerializer<CommerceResponse> serializer() {
            return CommerceResponse.$serializer.INSTANCE;
        }
    }

    /**
     * Stateless singleton; it owns the descriptor and converts between CommerceResponse and an
     * encoder or decoder one element at a time.
     */
    public static final class $serializer implements GeneratedSerializer<CommerceResponse> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Entries follow descriptor indexes 0 to 20. Indexes 0, 1, 3, 8 and 9 alone lack the
            // getNullable wrap. They are also the ones read and written as plain long or string elements, and
            // dereferenced directly in hashCode, so changing one place means changing the others.
            return new KSerializer[]{LongSerializer.INSTANCE, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(ExtraAttributeResponse.Companion.serializer())), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so there are no serializers to supply for them.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        private $serializer() {
        }

        static {
            // INSTANCE is created first because the descriptor takes the serializer at
            // construction; the 21 passed to it must equal the number of addElement calls below.
            $serializer instance = new $serializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenrezo.core.data.rest.responses.catalog.CommerceResponse", instance, 21);
            // The order of these calls sets the indexes: id 0, name 1, description 2, phone 3, on
            // to linkedin 19 and book_table_url 20. Serial names such as extras, twitter or
            // facebook differ from the fields they fill, so renaming a field does not change the
            // expected key.
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("name", false);
            pluginGeneratedSerialDescriptor.addElement("description", false);
            pluginGeneratedSerialDescriptor.addElement("phone", false);
            pluginGeneratedSerialDescriptor.addElement("address", false);
            pluginGeneratedSerialDescriptor.addElement("web_url", false);
            pluginGeneratedSerialDescriptor.addElement("latitude", false);
            pluginGeneratedSerialDescriptor.addElement("longitude", false);
            pluginGeneratedSerialDescriptor.addElement("email", false);
            pluginGeneratedSerialDescriptor.addElement("image_url", false);
            pluginGeneratedSerialDescriptor.addElement("zone_code", false);
            pluginGeneratedSerialDescriptor.addElement("zone_description", false);
            pluginGeneratedSerialDescriptor.addElement("extras", false);
            pluginGeneratedSerialDescriptor.addElement("whatsapp_phone", false);
            pluginGeneratedSerialDescriptor.addElement("whatsapp_message", false);
            pluginGeneratedSerialDescriptor.addElement("twitter", false);
            pluginGeneratedSerialDescriptor.addElement("instagram", false);
            pluginGeneratedSerialDescriptor.addElement("youtube", false);
            pluginGeneratedSerialDescriptor.addElement("facebook", false);
            pluginGeneratedSerialDescriptor.addElement("linkedin", false);
            // Only this element is flagged optional, matching the constructor, which accepts a
            // mask without bit 20 and then stores null.
            pluginGeneratedSerialDescriptor.addElement("book_table_url", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        /**
         * Reads the 21 elements in whatever order the decoder yields them, then leaves the
         * presence check to the constructor; an index outside 0 to 20 throws
         * UnknownFieldException.
         */
        @Override
        public CommerceResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            beginStructure.decodeSequentially();
            // These starting values reach the object only through the constructor's presence
            // check; an element left unread keeps its bit clear, which fails construction for
            // indexes 0 to 19 and yields null for index 20.
            long id = 0;
            String name = null;
            Object description = null;
            String phone = null;
            Object address = null;
            Object webUrl = null;
            Object latitude = null;
            Object longitude = null;
            String email = null;
            String imageUrl = null;
            Object zoneCode = null;
            Object zoneDescription = null;
            Object extraAttributes = null;
            Object whatsappPhone = null;
            Object whatsappMessage = null;
            Object twitterUrl = null;
            Object instagramUrl = null;
            Object youtubeUrl = null;
            Object facebookUrl = null;
            Object linkedinUrl = null;
            Object bookTableUrl = null;
            boolean reading = true;
            // Bit i records index i; past 0x4000 the constants are written in decimal, e.g. 32768
            // is 1 << 15 for twitter and 524288 is 1 << 19 for linkedin.
            int mask = 0;
            while (reading) {
                int index = beginStructure.decodeElementIndex(serialDescriptor);
                switch (index) {
                    // -1 is the decoder's signal that no elements remain, which ends the loop.
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        // A key given twice is read again and the later value replaces the
                        // earlier; its bit is simply set again.
                        id = beginStructure.decodeLongElement(serialDescriptor, 0);
                        mask |= 1;
                        continue;
                    case 1:
                        // name, phone, email and image_url are decoded as plain strings, unlike
                        // the other string elements, which go through the nullable path with the
                        // running value passed in.
                        name = beginStructure.decodeStringElement(serialDescriptor, 1);
                        mask |= 2;
                        continue;
                    case 2:
                        description = beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, description);
                        mask |= 4;
                        continue;
                    case 3:
                        phone = beginStructure.decodeStringElement(serialDescriptor, 3);
                        mask |= 8;
                        continue;
                    case 4:
                        address = beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, address);
                        mask |= 0x10;
                        continue;
                    case 5:
                        webUrl = beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, webUrl);
                        mask |= 0x20;
                        continue;
                    case 6:
                        latitude = beginStructure.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, latitude);
                        mask |= 0x40;
                        continue;
                    case 7:
                        longitude = beginStructure.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, longitude);
                        mask |= 0x80;
                        continue;
                    case 8:
                        email = beginStructure.decodeStringElement(serialDescriptor, 8);
                        mask |= 0x100;
                        continue;
                    case 9:
                        imageUrl = beginStructure.decodeStringElement(serialDescriptor, 9);
                        mask |= 0x200;
                        continue;
                    case 10:
                        zoneCode = beginStructure.decodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, zoneCode);
                        mask |= 0x400;
                        continue;
                    case 11:
                        zoneDescription = beginStructure.decodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, zoneDescription);
                        mask |= 0x800;
                        continue;
                    case 12:
                        // A new list serializer wrapping ExtraAttributeResponse's serializer is
                        // built for this read, matching the one used in serialize and
                        // childSerializers.
                        extraAttributes = beginStructure.decodeNullableSerializableElement(serialDescriptor, 12, new ArrayListSerializer<>(ExtraAttributeResponse.Companion.serializer()), extraAttributes);
                        mask |= 0x1000;
                        continue;
                    case 13:
                        whatsappPhone = beginStructure.decodeNullableSerializableElement(serialDescriptor, 13, StringSerializer.INSTANCE, whatsappPhone);
                        mask |= 0x2000;
                        continue;
                    case 14:
                        whatsappMessage = beginStructure.decodeNullableSerializableElement(serialDescriptor, 14, StringSerializer.INSTANCE, whatsappMessage);
                        mask |= 0x4000;
                        continue;
                    case 15:
                        twitterUrl = beginStructure.decodeNullableSerializableElement(serialDescriptor, 15, StringSerializer.INSTANCE, twitterUrl);
                        mask |= 32768;
                        continue;
                    case 16:
                        instagramUrl = beginStructure.decodeNullableSerializableElement(serialDescriptor, 16, StringSerializer.INSTANCE, instagramUrl);
                        mask |= 65536;
                        continue;
                    case 17:
                        youtubeUrl = beginStructure.decodeNullableSerializableElement(serialDescriptor, 17, StringSerializer.INSTANCE, youtubeUrl);
                        mask |= 131072;
                        continue;
                    case 18:
                        facebookUrl = beginStructure.decodeNullableSerializableElement(serialDescriptor, 18, StringSerializer.INSTANCE, facebookUrl);
                        mask |= 262144;
                        continue;
                    case 19:
                        linkedinUrl = beginStructure.decodeNullableSerializableElement(serialDescriptor, 19, StringSerializer.INSTANCE, linkedinUrl);
                        mask |= 524288;
                        continue;
                    case 20:
                        // Setting bit 20 here is what makes the constructor keep the decoded value
                        // rather than store null.
                        bookTableUrl = beginStructure.decodeNullableSerializableElement(serialDescriptor, 20, StringSerializer.INSTANCE, bookTableUrl);
                        mask |= 0x100000;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // Closing the structure comes before construction, so a missing-field failure is
            // raised only after the whole input object has been consumed.
            beginStructure.endStructure(serialDescriptor);
            // The Object locals are cast back to their field types and the list is passed as a raw
            // List; arguments follow descriptor order, which is also the constructor's parameter
            // order.
            return new CommerceResponse(mask, id, name, (String) description, phone, (String) address, (String) webUrl, (String) latitude,
                    (String) longitude, email, imageUrl, (String) zoneCode, (String) zoneDescription, (List) extraAttributes, (String) whatsappPhone,
                    (String) whatsappMessage, (String) twitterUrl, (String) instagramUrl, (String) youtubeUrl, (String) facebookUrl, (String) linkedinUrl,
                    (String) bookTableUrl);
        }

        /**
         * Writes indexes 0 to 19 unconditionally, with nulls written explicitly for the nullable
         * ones, and index 20 only as decided at the end.
         */
        @Override
        public void serialize(Encoder encoder, CommerceResponse commerceResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(commerceResponse, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            beginStructure.encodeLongElement(serialDescriptor, 0, commerceResponse.id);
            beginStructure.encodeStringElement(serialDescriptor, 1, commerceResponse.name);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, commerceResponse.description);
            beginStructure.encodeStringElement(serialDescriptor, 3, commerceResponse.phone);
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, commerceResponse.address);
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 5, stringSerializer, commerceResponse.webUrl);
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 6, stringSerializer, commerceResponse.latitude);
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 7, stringSerializer, commerceResponse.longitude);
            beginStructure.encodeStringElement(serialDescriptor, 8, commerceResponse.email);
            beginStructure.encodeStringElement(serialDescriptor, 9, commerceResponse.imageUrl);
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 10, stringSerializer, commerceResponse.zoneCode);
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 11, stringSerializer, commerceResponse.zoneDescription);
            // The extras list is written with the same serializer shape used for reading, so it
            // round-trips as a list of ExtraAttributeResponse.
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 12, new ArrayListSerializer<>(ExtraAttributeResponse.Companion.serializer()), commerceResponse.extraAttributes);
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 13, stringSerializer, commerceResponse.whatsappPhone);
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 14, stringSerializer, commerceResponse.whatsappMessage);
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 15, stringSerializer, commerceResponse.twitterUrl);
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 16, stringSerializer, commerceResponse.instagramUrl);
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 17, stringSerializer, commerceResponse.youtubeUrl);
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 18, stringSerializer, commerceResponse.facebookUrl);
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 19, stringSerializer, commerceResponse.linkedinUrl);
            // the optional last field is written only when forced or not null
            boolean forceEncode = beginStructure.shouldEncodeElementDefault(serialDescriptor, 20);
            // Example: a null bookTableUrl with an encoder that does not ask for defaults writes
            // nothing for index 20; decoding that output leaves bit 20 clear, the constructor
            // stores null, and the value round-trips unchanged.
            String bookTableUrl = commerceResponse.bookTableUrl;
            if (forceEncode || bookTableUrl != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 20, stringSerializer, bookTableUrl);
            }
            // Ends the structure opened above; every element must be written before this call.
            beginStructure.endStructure(serialDescriptor);
        }
    }

    /**
     * Compares id with != and the other twenty fields with Intrinsics.areEqual in declaration
     * order, returning false at the first mismatch; two nulls count as equal.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommerceResponse)) {
            return false;
        }
        CommerceResponse commerceResponse = (CommerceResponse) obj;
        if (this.id != commerceResponse.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, commerceResponse.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, commerceResponse.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, commerceResponse.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, commerceResponse.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webUrl, commerceResponse.webUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latitude, commerceResponse.latitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.longitude, commerceResponse.longitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, commerceResponse.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, commerceResponse.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.zoneCode, commerceResponse.zoneCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.zoneDescription, commerceResponse.zoneDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extraAttributes, commerceResponse.extraAttributes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.whatsappPhone, commerceResponse.whatsappPhone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.whatsappMessage, commerceResponse.whatsappMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.twitterUrl, commerceResponse.twitterUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.instagramUrl, commerceResponse.instagramUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.youtubeUrl, commerceResponse.youtubeUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.facebookUrl, commerceResponse.facebookUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkedinUrl, commerceResponse.linkedinUrl)) {
            return false;
        }
        // An absent book_table_url and an explicit null both leave the field null, so objects
        // built either way compare equal here.
        return Intrinsics.areEqual(this.bookTableUrl, commerceResponse.bookTableUrl);
    }

    /**
     * Folds the fields in the same order as equals with a multiplier of 31, counting a null as 0,
     * so equal objects hash alike. Example: id 0 and name "a" give (0 * 31 + 97) * 31 = 3007
     * before description is added.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        int withName = ((Long.hashCode(this.id) * 31) + this.name.hashCode()) * 31;
        String descriptionValue = this.description;
        // description, which may be null, and phone, hashed directly, are folded in one
        // expression, each followed by its own * 31.
        int withPhone = (((withName + (descriptionValue == null ? 0 : descriptionValue.hashCode())) * 31) + this.phone.hashCode()) * 31;
        String addressValue = this.address;
        int withAddress = (withPhone + (addressValue == null ? 0 : addressValue.hashCode())) * 31;
        String webUrlValue = this.webUrl;
        int withWebUrl = (withAddress + (webUrlValue == null ? 0 : webUrlValue.hashCode())) * 31;
        String latitudeValue = this.latitude;
        int withLatitude = (withWebUrl + (latitudeValue == null ? 0 : latitudeValue.hashCode())) * 31;
        String longitudeValue = this.longitude;
        // longitude, email and imageUrl are folded here; email and imageUrl are hashed without a
        // null check, as deserialize reads both as plain strings.
        int withImageUrl = (((((withLatitude + (longitudeValue == null ? 0 : longitudeValue.hashCode())) * 31) + this.email.hashCode()) * 31) + this.imageUrl.hashCode()) * 31;
        String zoneCodeValue = this.zoneCode;
        int withZoneCode = (withImageUrl + (zoneCodeValue == null ? 0 : zoneCodeValue.hashCode())) * 31;
        String zoneDescriptionValue = this.zoneDescription;
        int withZoneDescription = (withZoneCode + (zoneDescriptionValue == null ? 0 : zoneDescriptionValue.hashCode())) * 31;
        List<ExtraAttributeResponse> list = this.extraAttributes;
        int withExtraAttributes = (withZoneDescription + (list == null ? 0 : list.hashCode())) * 31;
        String whatsappPhoneValue = this.whatsappPhone;
        int withWhatsappPhone = (withExtraAttributes + (whatsappPhoneValue == null ? 0 : whatsappPhoneValue.hashCode())) * 31;
        String whatsappMessageValue = this.whatsappMessage;
        int withWhatsappMessage = (withWhatsappPhone + (whatsappMessageValue == null ? 0 : whatsappMessageValue.hashCode())) * 31;
        String twitterUrlValue = this.twitterUrl;
        int withTwitterUrl = (withWhatsappMessage + (twitterUrlValue == null ? 0 : twitterUrlValue.hashCode())) * 31;
        String instagramUrlValue = this.instagramUrl;
        int withInstagramUrl = (withTwitterUrl + (instagramUrlValue == null ? 0 : instagramUrlValue.hashCode())) * 31;
        String youtubeUrlValue = this.youtubeUrl;
        int withYoutubeUrl = (withInstagramUrl + (youtubeUrlValue == null ? 0 : youtubeUrlValue.hashCode())) * 31;
        String facebookUrlValue = this.facebookUrl;
        int withFacebookUrl = (withYoutubeUrl + (facebookUrlValue == null ? 0 : facebookUrlValue.hashCode())) * 31;
        String linkedinUrlValue = this.linkedinUrl;
        int withLinkedinUrl = (withFacebookUrl + (linkedinUrlValue == null ? 0 : linkedinUrlValue.hashCode())) * 31;
        String bookTableUrlValue = this.bookTableUrl;
        return withLinkedinUrl + (bookTableUrlValue != null ? bookTableUrlValue.hashCode() : 0);
    }

    /**
     * Renders the fields in descriptor order as name=value pairs; StringBuilder prints a null
     * field as null and a list through its own toString.
     */
    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("CommerceResponse(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", phone=");
        builder.append(this.phone);
        builder.append(", address=");
        builder.append(this.address);
        builder.append(", webUrl=");
        builder.append(this.webUrl);
        builder.append(", latitude=");
        builder.append(this.latitude);
        builder.append(", longitude=");
        builder.append(this.longitude);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", imageUrl=");
        builder.append(this.imageUrl);
        builder.append(", zoneCode=");
        builder.append(this.zoneCode);
        builder.append(", zoneDescription=");
        builder.append(this.zoneDescription);
        builder.append(", extraAttributes=");
        builder.append(this.extraAttributes);
        builder.append(", whatsappPhone=");
        builder.append(this.whatsappPhone);
        builder.append(", whatsappMessage=");
        builder.append(this.whatsappMessage);
        builder.append(", twitterUrl=");
        builder.append(this.twitterUrl);
        builder.append(", instagramUrl=");
        builder.append(this.instagramUrl);
        builder.append(", youtubeUrl=");
        builder.append(this.youtubeUrl);
        builder.append(", facebookUrl=");
        builder.append(this.facebookUrl);
        builder.append(", linkedinUrl=");
        builder.append(this.linkedinUrl);
        builder.append(", bookTableUrl=");
        // The last field and the closing parenthesis go to StringBuilderHelper.appendAndBuild,
        // whose result is returned.
        return StringBuilderHelper.appendAndBuild(builder, this.bookTableUrl, ')');
    }

    /**
     * seen bit i means index i was read; 1048575 is 0xFFFFF, bits 0 to 19. Example: input lacking
     * phone gives a mask without bit value 8, so seen & 1048575 differs and construction fails;
     * input lacking only book_table_url gives exactly 1048575 and passes.
     */
    public CommerceResponse(int seen, long id, String name, String description, String phone, String address, String webUrl, String latitude, String longitude, String email, String imageUrl, String zoneCode, String zoneDescription, List list, String whatsappPhone, String whatsappMessage, String twitterUrl, String instagramUrl, String youtubeUrl, String facebookUrl, String linkedinUrl, String bookTableUrl) {
        // the first twenty fields are required, book_table_url is optional
        if (1048575 != (seen & 1048575)) {
            // Reports which required elements are missing by comparing seen with 1048575 against
            // the descriptor's names; the helper throws, so the next line is not reached.
            PluginExceptionsKt.throwMissingFieldException(seen, 1048575, CommerceResponse.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Fields are assigned only after the mask check passes, and none is checked for null here.
        this.id = id;
        this.name = name;
        this.description = description;
        this.phone = phone;
        this.address = address;
        this.webUrl = webUrl;
        this.latitude = latitude;
        this.longitude = longitude;
        this.email = email;
        this.imageUrl = imageUrl;
        this.zoneCode = zoneCode;
        this.zoneDescription = zoneDescription;
        this.extraAttributes = list;
        this.whatsappPhone = whatsappPhone;
        this.whatsappMessage = whatsappMessage;
        this.twitterUrl = twitterUrl;
        this.instagramUrl = instagramUrl;
        this.youtubeUrl = youtubeUrl;
        this.facebookUrl = facebookUrl;
        this.linkedinUrl = linkedinUrl;
        // 1048576 is bit 20; when it is clear the bookTableUrl argument is ignored and the field
        // is null, whatever the caller passed.
        if ((seen & 1048576) == 0) {
            this.bookTableUrl = null;
        } else {
            this.bookTableUrl = bookTableUrl;
        }
    }
}
