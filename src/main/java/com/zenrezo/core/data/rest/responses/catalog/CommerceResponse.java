package com.zenrezo.core.data.rest.responses.catalog;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import unnamed.StringUtils;
import unnamed.ba;
import unnamed.cu;
import unnamed.dm2;
import unnamed.en0;
import unnamed.eu;
import unnamed.ij;
import unnamed.lm;
import unnamed.ow2;
import unnamed.u21;
import unnamed.ya1;

/**
 * Wire model for one commerce. Keys at indexes 0 to 19 must all be present. book_table_url (index
 * 20) may be absent, and then the field stays null.
 */
@dm2
public final class CommerceResponse {
    public static final Companion Companion = new Companion(0);
    public final String address;
    public final String bookTableUrl;
    public final String description;
    public final String email;
    public final String facebookUrl;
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

        public final KSerializer<CommerceResponse> serializer() {
            return CommerceResponse.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements en0<CommerceResponse> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] childSerializers() {
            ow2 stringSerializer = ow2.a;
            // Entries follow descriptor indexes 0 to 20. Indexes 0, 1, 3, 8 and 9 alone lack the
            // ij.b wrap. They are also the ones read via i or v, written via D or q, and
            // dereferenced directly in hashCode, so changing one place means changing the others.
            return new KSerializer[]{ya1.a, stringSerializer, ij.b(stringSerializer), stringSerializer, ij.b(stringSerializer), ij.b(stringSerializer), ij.b(stringSerializer), ij.b(stringSerializer), stringSerializer, stringSerializer, ij.b(stringSerializer), ij.b(stringSerializer), ij.b(new ba<>(ExtraAttributeResponse.$serializer.INSTANCE)), ij.b(stringSerializer), ij.b(stringSerializer), ij.b(stringSerializer), ij.b(stringSerializer), ij.b(stringSerializer), ij.b(stringSerializer), ij.b(stringSerializer), ij.b(stringSerializer)};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return lm.d;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        private $serializer() {
        }

        static {
            // INSTANCE is set before the descriptor is built, since the descriptor is given the
            // instance.
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // 21 must equal the addElement calls. Index n is mask bit 1 << n, so index 20 is
            // 0x100000.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenrezo.core.data.rest.responses.catalog.CommerceResponse", instance, 21);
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
            // Wire key "extras" feeds extraAttributes. The social keys below also lack the _url
            // suffix their fields carry, so a field rename never changes the wire format; editing
            // a key string does.
            pluginGeneratedSerialDescriptor.addElement("extras", false);
            pluginGeneratedSerialDescriptor.addElement("whatsapp_phone", false);
            pluginGeneratedSerialDescriptor.addElement("whatsapp_message", false);
            pluginGeneratedSerialDescriptor.addElement("twitter", false);
            pluginGeneratedSerialDescriptor.addElement("instagram", false);
            pluginGeneratedSerialDescriptor.addElement("youtube", false);
            pluginGeneratedSerialDescriptor.addElement("facebook", false);
            pluginGeneratedSerialDescriptor.addElement("linkedin", false);
            // true makes this the only optional key. If it moves from index 20, the constants
            // 1048575 and 1048576 in the constructor must move with it.
            pluginGeneratedSerialDescriptor.addElement("book_table_url", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        /**
         * Reads keys in whatever order they come. Only the final mask decides whether the result
         * is accepted.
         */
        @Override
        public CommerceResponse deserialize(Decoder decoder) {
            u21.f(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            cu beginStructure = decoder.c(serialDescriptor);
            beginStructure.y();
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
            int mask = 0;
            // A repeated key overwrites the earlier value and ORs in the same bit, so the mask is
            // unchanged. A key that arrives sets its bit whatever value was read.
            while (reading) {
                int index = beginStructure.x(serialDescriptor);
                switch (index) {
                    // -1 ends the loop. Any index outside 0 to 20 throws UnknownFieldException.
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        id = beginStructure.i(serialDescriptor, 0);
                        mask |= 1;
                        continue;
                    case 1:
                        name = beginStructure.v(serialDescriptor, 1);
                        mask |= 2;
                        continue;
                    case 2:
                        description = beginStructure.A(serialDescriptor, 2, ow2.a, description);
                        mask |= 4;
                        continue;
                    case 3:
                        phone = beginStructure.v(serialDescriptor, 3);
                        mask |= 8;
                        continue;
                    case 4:
                        address = beginStructure.A(serialDescriptor, 4, ow2.a, address);
                        mask |= 0x10;
                        continue;
                    case 5:
                        webUrl = beginStructure.A(serialDescriptor, 5, ow2.a, webUrl);
                        mask |= 0x20;
                        continue;
                    case 6:
                        latitude = beginStructure.A(serialDescriptor, 6, ow2.a, latitude);
                        mask |= 0x40;
                        continue;
                    case 7:
                        longitude = beginStructure.A(serialDescriptor, 7, ow2.a, longitude);
                        mask |= 0x80;
                        continue;
                    case 8:
                        email = beginStructure.v(serialDescriptor, 8);
                        mask |= 0x100;
                        continue;
                    case 9:
                        imageUrl = beginStructure.v(serialDescriptor, 9);
                        mask |= 0x200;
                        continue;
                    case 10:
                        zoneCode = beginStructure.A(serialDescriptor, 10, ow2.a, zoneCode);
                        mask |= 0x400;
                        continue;
                    case 11:
                        zoneDescription = beginStructure.A(serialDescriptor, 11, ow2.a, zoneDescription);
                        mask |= 0x800;
                        continue;
                    case 12:
                        extraAttributes = beginStructure.A(serialDescriptor, 12, new ba<>(ExtraAttributeResponse.$serializer.INSTANCE), extraAttributes);
                        mask |= 0x1000;
                        continue;
                    case 13:
                        whatsappPhone = beginStructure.A(serialDescriptor, 13, ow2.a, whatsappPhone);
                        mask |= 0x2000;
                        continue;
                    case 14:
                        whatsappMessage = beginStructure.A(serialDescriptor, 14, ow2.a, whatsappMessage);
                        mask |= 0x4000;
                        continue;
                    case 15:
                        twitterUrl = beginStructure.A(serialDescriptor, 15, ow2.a, twitterUrl);
                        mask |= 32768;
                        continue;
                    case 16:
                        instagramUrl = beginStructure.A(serialDescriptor, 16, ow2.a, instagramUrl);
                        mask |= 65536;
                        continue;
                    case 17:
                        youtubeUrl = beginStructure.A(serialDescriptor, 17, ow2.a, youtubeUrl);
                        mask |= 131072;
                        continue;
                    case 18:
                        facebookUrl = beginStructure.A(serialDescriptor, 18, ow2.a, facebookUrl);
                        mask |= 262144;
                        continue;
                    case 19:
                        linkedinUrl = beginStructure.A(serialDescriptor, 19, ow2.a, linkedinUrl);
                        mask |= 524288;
                        continue;
                    case 20:
                        // When this key never arrives, bit 20 stays clear and the constructor
                        // ignores whatever bookTableUrl holds.
                        bookTableUrl = beginStructure.A(serialDescriptor, 20, ow2.a, bookTableUrl);
                        mask |= 0x100000;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            beginStructure.b(serialDescriptor);
            // Fields never read are still 0 or null. The constructor's mask check decides whether
            // that is accepted.
            return new CommerceResponse(mask, id, name, (String) description, phone, (String) address, (String) webUrl, (String) latitude,
                    (String) longitude, email, imageUrl, (String) zoneCode, (String) zoneDescription, (List) extraAttributes, (String) whatsappPhone,
                    (String) whatsappMessage, (String) twitterUrl, (String) instagramUrl, (String) youtubeUrl, (String) facebookUrl, (String) linkedinUrl,
                    (String) bookTableUrl);
        }

        @Override
        public void serialize(Encoder encoder, CommerceResponse commerceResponse) {
            u21.f(encoder, "encoder");
            u21.f(commerceResponse, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            eu beginStructure = encoder.c(serialDescriptor);
            // Writes follow descriptor index order. Indexes 0 to 19 are always passed on, null or
            // not.
            beginStructure.D(serialDescriptor, 0, commerceResponse.id);
            beginStructure.q(serialDescriptor, 1, commerceResponse.name);
            ow2 stringSerializer = ow2.a;
            beginStructure.r(serialDescriptor, 2, stringSerializer, commerceResponse.description);
            beginStructure.q(serialDescriptor, 3, commerceResponse.phone);
            beginStructure.r(serialDescriptor, 4, stringSerializer, commerceResponse.address);
            beginStructure.r(serialDescriptor, 5, stringSerializer, commerceResponse.webUrl);
            beginStructure.r(serialDescriptor, 6, stringSerializer, commerceResponse.latitude);
            beginStructure.r(serialDescriptor, 7, stringSerializer, commerceResponse.longitude);
            beginStructure.q(serialDescriptor, 8, commerceResponse.email);
            beginStructure.q(serialDescriptor, 9, commerceResponse.imageUrl);
            beginStructure.r(serialDescriptor, 10, stringSerializer, commerceResponse.zoneCode);
            beginStructure.r(serialDescriptor, 11, stringSerializer, commerceResponse.zoneDescription);
            beginStructure.r(serialDescriptor, 12, new ba<>(ExtraAttributeResponse.$serializer.INSTANCE), commerceResponse.extraAttributes);
            beginStructure.r(serialDescriptor, 13, stringSerializer, commerceResponse.whatsappPhone);
            beginStructure.r(serialDescriptor, 14, stringSerializer, commerceResponse.whatsappMessage);
            beginStructure.r(serialDescriptor, 15, stringSerializer, commerceResponse.twitterUrl);
            beginStructure.r(serialDescriptor, 16, stringSerializer, commerceResponse.instagramUrl);
            beginStructure.r(serialDescriptor, 17, stringSerializer, commerceResponse.youtubeUrl);
            beginStructure.r(serialDescriptor, 18, stringSerializer, commerceResponse.facebookUrl);
            beginStructure.r(serialDescriptor, 19, stringSerializer, commerceResponse.linkedinUrl);
            // the optional last field is written only when forced or not null
            boolean forceEncode = beginStructure.E(serialDescriptor);
            String bookTableUrl = commerceResponse.bookTableUrl;
            // When neither forced nor set, index 20 is left out. Decoding that output leaves bit
            // 20 clear and yields null again, so a round trip keeps the value.
            if (forceEncode || bookTableUrl != null) {
                beginStructure.r(serialDescriptor, 20, stringSerializer, bookTableUrl);
            }
            beginStructure.b(serialDescriptor);
        }
    }

    /**
     * Compares all 21 fields in the same order hashCode folds them. A new field must be added to
     * both, or equal instances could hash differently.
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
        if (!u21.a(this.name, commerceResponse.name)) {
            return false;
        }
        if (!u21.a(this.description, commerceResponse.description)) {
            return false;
        }
        if (!u21.a(this.phone, commerceResponse.phone)) {
            return false;
        }
        if (!u21.a(this.address, commerceResponse.address)) {
            return false;
        }
        if (!u21.a(this.webUrl, commerceResponse.webUrl)) {
            return false;
        }
        if (!u21.a(this.latitude, commerceResponse.latitude)) {
            return false;
        }
        if (!u21.a(this.longitude, commerceResponse.longitude)) {
            return false;
        }
        if (!u21.a(this.email, commerceResponse.email)) {
            return false;
        }
        if (!u21.a(this.imageUrl, commerceResponse.imageUrl)) {
            return false;
        }
        if (!u21.a(this.zoneCode, commerceResponse.zoneCode)) {
            return false;
        }
        if (!u21.a(this.zoneDescription, commerceResponse.zoneDescription)) {
            return false;
        }
        if (!u21.a(this.extraAttributes, commerceResponse.extraAttributes)) {
            return false;
        }
        if (!u21.a(this.whatsappPhone, commerceResponse.whatsappPhone)) {
            return false;
        }
        if (!u21.a(this.whatsappMessage, commerceResponse.whatsappMessage)) {
            return false;
        }
        if (!u21.a(this.twitterUrl, commerceResponse.twitterUrl)) {
            return false;
        }
        if (!u21.a(this.instagramUrl, commerceResponse.instagramUrl)) {
            return false;
        }
        if (!u21.a(this.youtubeUrl, commerceResponse.youtubeUrl)) {
            return false;
        }
        if (!u21.a(this.facebookUrl, commerceResponse.facebookUrl)) {
            return false;
        }
        if (!u21.a(this.linkedinUrl, commerceResponse.linkedinUrl)) {
            return false;
        }
        return u21.a(this.bookTableUrl, commerceResponse.bookTableUrl);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Fold with multiplier 31, and int overflow wraps. Example: id 5 and a name whose hash is
        // 10 give (5*31+10)*31 = 5115.
        int withName = ((Long.hashCode(this.id) * 31) + this.name.hashCode()) * 31;
        String descriptionValue = this.description;
        int nullHash = 0;
        // phone, like name, email and imageUrl, is dereferenced directly, so it must be non-null.
        // The other fields add 0 when null.
        int withPhone = (((withName + (descriptionValue == null ? 0 : descriptionValue.hashCode())) * 31) + this.phone.hashCode()) * 31;
        String addressValue = this.address;
        int withAddress = (withPhone + (addressValue == null ? 0 : addressValue.hashCode())) * 31;
        String webUrlValue = this.webUrl;
        int withWebUrl = (withAddress + (webUrlValue == null ? 0 : webUrlValue.hashCode())) * 31;
        String latitudeValue = this.latitude;
        int withLatitude = (withWebUrl + (latitudeValue == null ? 0 : latitudeValue.hashCode())) * 31;
        String longitudeValue = this.longitude;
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
        // nullHash is 0, so a missing bookTableUrl adds nothing, the same as every other null
        // field.
        return withLinkedinUrl + (bookTableUrlValue != null ? bookTableUrlValue.hashCode() : nullHash);
    }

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
        return StringUtils.appendAndBuild(builder, this.bookTableUrl, ')');
    }

    public CommerceResponse(int seen, long id, String name, String description, String phone, String address, String webUrl, String latitude, String longitude, String email, String imageUrl, String zoneCode, String zoneDescription, List list, String whatsappPhone, String whatsappMessage, String twitterUrl, String instagramUrl, String youtubeUrl, String facebookUrl, String linkedinUrl, String bookTableUrl) {
        // the first twenty fields are required, book_table_url is optional
        if (1048575 != (seen & 1048575)) {
            lm.o(seen, 1048575, CommerceResponse.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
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
        // 1048576 is bit 20 alone. When that key was not seen, the passed value is discarded and
        // null is stored.
        if ((seen & 1048576) == 0) {
            this.bookTableUrl = null;
        } else {
            this.bookTableUrl = bookTableUrl;
        }
    }
}
