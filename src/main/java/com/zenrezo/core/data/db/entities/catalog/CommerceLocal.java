/*
 * Holds one locally stored commerce record as an immutable set of 21 fields, and converts it to
 * and from kotlinx.serialization formats through the nested $serializer. Decoding walks element
 * indices, sets one bit per element it reads and hands that mask to the mask-taking constructor,
 * which fails unless id, phone, email and imageUrl were all present and sets any absent optional
 * field to null. Encoding goes through writeSelf, which writes the four required elements and
 * skips null optional ones unless the encoder asks for defaults. toShopItem turns the record into
 * a ShopItem, converting each extra attribute and adding caller-supplied category ids and a
 * timestamp, while equals, hashCode and toString cover all 21 fields.
 */
package com.zenrezo.core.data.db.entities.catalog;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import unnamed.ShopItem;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Marks the class for kotlinx.serialization; the serializer it uses is the nested $serializer,
 * returned by Companion.serializer().
 */
@Serializable
public final class CommerceLocal {
    /**
     * Element 0, mask bit 1; required on decode and read as a primitive long, so it has no null
     * state and defaults to 0 only until the decoder reads it.
     */
    public final long id;
    /**
     * Optional element 1 (bit 2) and nullable; it is null whenever the input omitted it.
     */
    public final String name;
    public final String description;
    /**
     * Required element 3 (bit 8); the public constructor rejects null, and the mask constructor
     * only runs with this bit set, so it is non-null in both cases.
     */
    public final String phone;
    public final String address;
    /**
     * Serialized under the name "web_url"; the JSON-style snake_case names in the descriptor
     * differ from several field names, so renaming a field here does not change the wire format.
     */
    public final String webUrl;
    /**
     * Latitude and longitude are kept as nullable strings exactly as decoded; nothing here parses
     * or range-checks them.
     */
    public final String latitude;
    public final String longitude;
    /**
     * Required element 8 (bit 256), non-null for the same reasons as phone.
     */
    public final String email;
    /**
     * Required element 9 (bit 512), serialized as "image_url", and non-null for the same reasons
     * as phone.
     */
    public final String imageUrl;
    /**
     * Optional elements 10 and 11 ("zone_code", "zone_description"), each null when absent.
     */
    public final String zoneCode;
    public final String zoneDescription;
    /**
     * Serialized under "extras" as a nullable list of ExtraAttributeLocal; an absent list stays
     * null rather than becoming empty.
     */
    public final List<ExtraAttributeLocal> extraAttributes;
    public final String whatsappPhone;
    public final String whatsappMessage;
    /**
     * The social link fields are serialized under shortened names without the "Url" suffix:
     * "twitter", "instagram", "youtube", "facebook" and "linkedin".
     */
    public final String twitterUrl;
    public final String instagramUrl;
    public final String youtubeUrl;
    public final String facebookUrl;
    public final String linkedinUrl;
    /**
     * Last element, index 20 and mask bit 1048576 (1 << 20), serialized as "book_table_url".
     */
    public final String bookTableUrl;
    /**
     * Single holder for the static serializer() accessor.
     */
    public static final Companion Companion = new Companion();

    /**
     * Copies all 21 stored fields into a new ShopItem and adds the two caller-supplied values;
     * nothing on this object changes, and categoryIds is passed on as given.
     */
    public final ShopItem toShopItem(long serverUpdatedAt, List categoryIds) {
        long id = this.id;
        String name = this.name;
        String description = this.description;
        String phone = this.phone;
        String address = this.address;
        String webUrl = this.webUrl;
        String latitude = this.latitude;
        String longitude = this.longitude;
        String email = this.email;
        String imageUrl = this.imageUrl;
        String zoneCode = this.zoneCode;
        String zoneDescription = this.zoneDescription;
        List<ExtraAttributeLocal> extras = this.extraAttributes;
        // A null extras list stays null in the ShopItem, so callers can tell "no list" from an
        // empty list.
        List domainExtras = null;
        if (extras != null) {
            domainExtras = new ArrayList(CollectionsKt.collectionSizeOrDefault(extras, 10));
            for (ExtraAttributeLocal extra : extras) {
                domainExtras.add(extra.toDomain());
            }
        }
        // Argument order matters here: categoryIds comes before serverUpdatedAt in the ShopItem
        // call, the reverse of this method's parameter order, and the social fields follow after
        // both.
        return new ShopItem(id, name, description, phone, address, webUrl, latitude, longitude, email, imageUrl, zoneCode, zoneDescription, domainExtras, categoryIds, serverUpdatedAt, this.whatsappPhone, this.whatsappMessage, this.twitterUrl, this.instagramUrl, this.youtubeUrl, this.facebookUrl, this.linkedinUrl, this.bookTableUrl);
    }

    /**
     * kotlinx.serialization serializer for CommerceLocal; deserialize reads into the mask
     * constructor and serialize delegates field writing to writeSelf.
     */
    public static final class $serializer implements GeneratedSerializer<CommerceLocal> {
        /**
         * Shared singleton, also returned by Companion.serializer() and referenced by the mask
         * constructor for its missing-field error.
         */
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block; element positions in it define the indices used by
         * childSerializers, deserialize, writeSelf and the mask bits.
         */
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // Declares 21 elements; the name and count must stay in step with the field list and
            // the switch in deserialize.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenrezo.core.data.db.entities.catalog.CommerceLocal", INSTANCE, 21);
            // The second argument marks optionality: exactly id, phone, email and image_url are
            // declared non-optional, matching the 777 mask checked in the constructor.
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("name", true);
            pluginGeneratedSerialDescriptor.addElement("description", true);
            pluginGeneratedSerialDescriptor.addElement("phone", false);
            pluginGeneratedSerialDescriptor.addElement("address", true);
            pluginGeneratedSerialDescriptor.addElement("web_url", true);
            pluginGeneratedSerialDescriptor.addElement("latitude", true);
            pluginGeneratedSerialDescriptor.addElement("longitude", true);
            pluginGeneratedSerialDescriptor.addElement("email", false);
            pluginGeneratedSerialDescriptor.addElement("image_url", false);
            pluginGeneratedSerialDescriptor.addElement("zone_code", true);
            pluginGeneratedSerialDescriptor.addElement("zone_description", true);
            // Element 12 is named "extras" on the wire though the field is extraAttributes.
            pluginGeneratedSerialDescriptor.addElement("extras", true);
            pluginGeneratedSerialDescriptor.addElement("whatsapp_phone", true);
            pluginGeneratedSerialDescriptor.addElement("whatsapp_message", true);
            pluginGeneratedSerialDescriptor.addElement("twitter", true);
            pluginGeneratedSerialDescriptor.addElement("instagram", true);
            pluginGeneratedSerialDescriptor.addElement("youtube", true);
            pluginGeneratedSerialDescriptor.addElement("facebook", true);
            pluginGeneratedSerialDescriptor.addElement("linkedin", true);
            pluginGeneratedSerialDescriptor.addElement("book_table_url", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Returns one serializer per element in descriptor order; the plain StringSerializer at
         * positions 3, 8 and 9 matches the required non-null fields, and every other string plus
         * the extras list is wrapped as nullable.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(new ArrayListSerializer(ExtraAttributeLocal.Companion.serializer())), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        /**
         * Reads elements in whatever order the decoder reports them, tracks which ones appeared in
         * seenFields, and builds the object through the mask constructor, which applies the
         * required-field check and null defaults.
         */
        @Override
        public CommerceLocal deserialize(Decoder decoder) {
            int bit;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // The loop below reads indices through decodeElementIndex in every case, so fields are
            // handled by index rather than by position.
            input.decodeSequentially();
            // Starting values only; any element not read keeps this value, and the constructor
            // then replaces absent optional ones with null or throws for absent required ones.
            long id = 0;
            // Nullable elements are held as Object because decodeNullableSerializableElement
            // returns a generic value; they are cast to String or List when the object is built.
            Object linkedinUrl = null;
            String imageUrl = null;
            Object facebookUrl = null;
            Object youtubeUrl = null;
            Object instagramUrl = null;
            Object twitterUrl = null;
            Object whatsappMessage = null;
            String phone = null;
            String email = null;
            Object bookTableUrl = null;
            Object whatsappPhone = null;
            Object extraAttributes = null;
            Object zoneDescription = null;
            Object zoneCode = null;
            Object longitude = null;
            Object latitude = null;
            Object webUrl = null;
            Object address = null;
            Object description = null;
            Object name = null;
            boolean decoding = true;
            // Bit i is set once element i is read, e.g. reading id, phone and email gives 1 | 8 |
            // 256 = 265.
            int seenFields = 0;
            while (decoding) {
                int index = input.decodeElementIndex(serialDescriptor);
                switch (index) {
                    // An index of -1 means the decoder has no more elements, which ends the loop.
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        id = input.decodeLongElement(serialDescriptor, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        // The previous value is passed as the old value so a repeated element is
                        // decoded with the earlier result available to the decoder.
                        name = input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, name);
                        seenFields |= 2;
                        break;
                    case 2:
                        description = input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, description);
                        seenFields |= 4;
                        break;
                    case 3:
                        // Required string elements use decodeStringElement, which yields a
                        // non-null String, unlike the nullable elements.
                        phone = input.decodeStringElement(serialDescriptor, 3);
                        seenFields |= 8;
                        break;
                    case 4:
                        address = input.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, address);
                        seenFields |= 16;
                        break;
                    case 5:
                        webUrl = input.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, webUrl);
                        seenFields |= 32;
                        break;
                    case 6:
                        latitude = input.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, latitude);
                        seenFields |= 64;
                        break;
                    case 7:
                        longitude = input.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, longitude);
                        seenFields |= 128;
                        break;
                    case 8:
                        email = input.decodeStringElement(serialDescriptor, 8);
                        seenFields |= 256;
                        break;
                    case 9:
                        imageUrl = input.decodeStringElement(serialDescriptor, 9);
                        seenFields |= 512;
                        break;
                    case 10:
                        zoneCode = input.decodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, zoneCode);
                        seenFields |= 1024;
                        break;
                    case 11:
                        zoneDescription = input.decodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, zoneDescription);
                        seenFields |= 2048;
                        break;
                    case 12:
                        // The list serializer wraps ExtraAttributeLocal's serializer in an
                        // ArrayListSerializer made on each call; the same construction is used in
                        // childSerializers and writeSelf.
                        extraAttributes = input.decodeNullableSerializableElement(serialDescriptor, 12, new ArrayListSerializer(ExtraAttributeLocal.Companion.serializer()), extraAttributes);
                        seenFields |= 4096;
                        break;
                    case 13:
                        whatsappPhone = input.decodeNullableSerializableElement(serialDescriptor, 13, StringSerializer.INSTANCE, whatsappPhone);
                        seenFields |= 8192;
                        break;
                    case 14:
                        whatsappMessage = input.decodeNullableSerializableElement(serialDescriptor, 14, StringSerializer.INSTANCE, whatsappMessage);
                        seenFields |= 16384;
                        break;
                    case 15:
                        twitterUrl = input.decodeNullableSerializableElement(serialDescriptor, 15, StringSerializer.INSTANCE, twitterUrl);
                        // The bit value is staged in a local for indices 15 to 19 but is still 1
                        // << index, so index 15 sets bit 32768.
                        bit = 32768;
                        seenFields |= bit;
                        break;
                    case 16:
                        instagramUrl = input.decodeNullableSerializableElement(serialDescriptor, 16, StringSerializer.INSTANCE, instagramUrl);
                        bit = 65536;
                        seenFields |= bit;
                        break;
                    case 17:
                        youtubeUrl = input.decodeNullableSerializableElement(serialDescriptor, 17, StringSerializer.INSTANCE, youtubeUrl);
                        bit = 131072;
                        seenFields |= bit;
                        break;
                    case 18:
                        facebookUrl = input.decodeNullableSerializableElement(serialDescriptor, 18, StringSerializer.INSTANCE, facebookUrl);
                        bit = 262144;
                        seenFields |= bit;
                        break;
                    case 19:
                        linkedinUrl = input.decodeNullableSerializableElement(serialDescriptor, 19, StringSerializer.INSTANCE, linkedinUrl);
                        bit = 524288;
                        seenFields |= bit;
                        break;
                    case 20:
                        bookTableUrl = input.decodeNullableSerializableElement(serialDescriptor, 20, StringSerializer.INSTANCE, bookTableUrl);
                        seenFields |= 1048576;
                        break;
                    // Any index outside 0 to 20 fails the whole decode with UnknownFieldException
                    // instead of being skipped.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before the object is built, so a missing-field error from
            // the constructor comes after the input has been fully consumed.
            input.endStructure(serialDescriptor);
            // Passes the mask first so the constructor can tell which arguments were actually
            // read; arguments follow descriptor order.
            return new CommerceLocal(seenFields, id, (String) name, (String) description, phone, (String) address, (String) webUrl, (String) latitude, (String) longitude, email, imageUrl, (String) zoneCode, (String) zoneDescription, (List) extraAttributes, (String) whatsappPhone, (String) whatsappMessage, (String) twitterUrl, (String) instagramUrl, (String) youtubeUrl, (String) facebookUrl, (String) linkedinUrl, (String) bookTableUrl);
        }

        @Override
        public void serialize(Encoder encoder, CommerceLocal value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            CommerceLocal.writeSelf(value, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }

        /**
         * CommerceLocal has no type parameters, so there are no type-argument serializers to
         * report.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    // Used by the generated serializer; seenFields has one bit per field that was present in the input.
    public CommerceLocal(int seenFields, long id, String name, String description, String phone, String address, String webUrl, String latitude, String longitude, String email, String imageUrl, String zoneCode, String zoneDescription, List extraAttributes, String whatsappPhone, String whatsappMessage, String twitterUrl, String instagramUrl, String youtubeUrl, String facebookUrl, String linkedinUrl, String bookTableUrl) {
        // 777 is 1 + 8 + 256 + 512, the bits for id, phone, email and imageUrl; with seenFields
        // 265 (imageUrl absent) the AND gives 265, not 777, so the library throws naming the
        // missing element from the descriptor.
        if (777 != (seenFields & 777)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 777, $serializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        // An absent optional field is set to null regardless of the argument passed, so the
        // starting value in deserialize never leaks into the object.
        if ((seenFields & 2) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        if ((seenFields & 4) == 0) {
            this.description = null;
        } else {
            this.description = description;
        }
        // phone, like id, email and imageUrl, needs no presence branch because the check above
        // already guarantees its bit is set.
        this.phone = phone;
        if ((seenFields & 16) == 0) {
            this.address = null;
        } else {
            this.address = address;
        }
        if ((seenFields & 32) == 0) {
            this.webUrl = null;
        } else {
            this.webUrl = webUrl;
        }
        if ((seenFields & 64) == 0) {
            this.latitude = null;
        } else {
            this.latitude = latitude;
        }
        if ((seenFields & 128) == 0) {
            this.longitude = null;
        } else {
            this.longitude = longitude;
        }
        this.email = email;
        this.imageUrl = imageUrl;
        if ((seenFields & 1024) == 0) {
            this.zoneCode = null;
        } else {
            this.zoneCode = zoneCode;
        }
        if ((seenFields & 2048) == 0) {
            this.zoneDescription = null;
        } else {
            this.zoneDescription = zoneDescription;
        }
        // The extras list from decoding is stored as the decoder produced it, without copying.
        if ((seenFields & 4096) == 0) {
            this.extraAttributes = null;
        } else {
            this.extraAttributes = extraAttributes;
        }
        if ((seenFields & 8192) == 0) {
            this.whatsappPhone = null;
        } else {
            this.whatsappPhone = whatsappPhone;
        }
        if ((seenFields & 16384) == 0) {
            this.whatsappMessage = null;
        } else {
            this.whatsappMessage = whatsappMessage;
        }
        if ((seenFields & 32768) == 0) {
            this.twitterUrl = null;
        } else {
            this.twitterUrl = twitterUrl;
        }
        if ((65536 & seenFields) == 0) {
            this.instagramUrl = null;
        } else {
            this.instagramUrl = instagramUrl;
        }
        if ((131072 & seenFields) == 0) {
            this.youtubeUrl = null;
        } else {
            this.youtubeUrl = youtubeUrl;
        }
        if ((262144 & seenFields) == 0) {
            this.facebookUrl = null;
        } else {
            this.facebookUrl = facebookUrl;
        }
        if ((524288 & seenFields) == 0) {
            this.linkedinUrl = null;
        } else {
            this.linkedinUrl = linkedinUrl;
        }
        if ((seenFields & 1048576) == 0) {
            this.bookTableUrl = null;
        } else {
            this.bookTableUrl = bookTableUrl;
        }
    }

    /**
     * Gives static access to the serializer; other serializers reach it the same way, as this
     * class does with ExtraAttributeLocal.Companion.serializer().
     */
    public static final class Companion {
        public final KSerializer<CommerceLocal> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Lists all 21 fields in declaration order as "CommerceLocal(id=..., name=..., ...)"; null
     * fields print as "null" and the extras list uses the list's own toString.
     */
    @Override
    public final String toString() {
        long id = this.id;
        String name = this.name;
        String description = this.description;
        String phone = this.phone;
        String address = this.address;
        String webUrl = this.webUrl;
        String latitude = this.latitude;
        String longitude = this.longitude;
        String email = this.email;
        String imageUrl = this.imageUrl;
        String zoneCode = this.zoneCode;
        String zoneDescription = this.zoneDescription;
        List<ExtraAttributeLocal> extraAttributes = this.extraAttributes;
        String whatsappPhone = this.whatsappPhone;
        String whatsappMessage = this.whatsappMessage;
        String twitterUrl = this.twitterUrl;
        String instagramUrl = this.instagramUrl;
        String youtubeUrl = this.youtubeUrl;
        String facebookUrl = this.facebookUrl;
        String linkedinUrl = this.linkedinUrl;
        String bookTableUrl = this.bookTableUrl;
        StringBuilder sb = new StringBuilder("CommerceLocal(id=");
        sb.append(id);
        sb.append(", name=");
        sb.append(name);
        sb.append(", description=");
        sb.append(description);
        sb.append(", phone=");
        sb.append(phone);
        sb.append(", address=");
        sb.append(address);
        sb.append(", webUrl=");
        sb.append(webUrl);
        sb.append(", latitude=");
        sb.append(latitude);
        sb.append(", longitude=");
        sb.append(longitude);
        sb.append(", email=");
        sb.append(email);
        sb.append(", imageUrl=");
        sb.append(imageUrl);
        sb.append(", zoneCode=");
        sb.append(zoneCode);
        sb.append(", zoneDescription=");
        sb.append(zoneDescription);
        sb.append(", extraAttributes=");
        sb.append(extraAttributes);
        sb.append(", whatsappPhone=");
        sb.append(whatsappPhone);
        sb.append(", whatsappMessage=");
        sb.append(whatsappMessage);
        sb.append(", twitterUrl=");
        sb.append(twitterUrl);
        sb.append(", instagramUrl=");
        sb.append(instagramUrl);
        sb.append(", youtubeUrl=");
        sb.append(youtubeUrl);
        sb.append(", facebookUrl=");
        sb.append(facebookUrl);
        sb.append(", linkedinUrl=");
        sb.append(linkedinUrl);
        sb.append(", bookTableUrl=");
        sb.append(bookTableUrl);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Standard 31-based combination in field order, starting from the id; for id 1 and a null
        // name the value so far is (1 * 31 + 0) * 31 = 961, and each null field adds 0.
        int result = ((Long.hashCode(this.id) * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31;
        String description = this.description;
        // Phone, email and imageUrl are folded in through HashUtils.combineHash with no null check. Both
        // constructors only ever store non-null strings in these three fields.
        result = HashUtils.combineHash(this.phone, (result + (description == null ? 0 : description.hashCode())) * 31, 31);
        String address = this.address;
        result = (result + (address == null ? 0 : address.hashCode())) * 31;
        String webUrl = this.webUrl;
        result = (result + (webUrl == null ? 0 : webUrl.hashCode())) * 31;
        String latitude = this.latitude;
        result = (result + (latitude == null ? 0 : latitude.hashCode())) * 31;
        String longitude = this.longitude;
        result = (result + (longitude == null ? 0 : longitude.hashCode())) * 31;
        // email is combined before imageUrl, keeping the same field order as equals and the
        // declaration.
        result = HashUtils.combineHash(this.imageUrl, HashUtils.combineHash(this.email, result, 31), 31);
        String zoneCode = this.zoneCode;
        result = (result + (zoneCode == null ? 0 : zoneCode.hashCode())) * 31;
        String zoneDescription = this.zoneDescription;
        result = (result + (zoneDescription == null ? 0 : zoneDescription.hashCode())) * 31;
        List<ExtraAttributeLocal> extraAttributes = this.extraAttributes;
        result = (result + (extraAttributes == null ? 0 : extraAttributes.hashCode())) * 31;
        String whatsappPhone = this.whatsappPhone;
        result = (result + (whatsappPhone == null ? 0 : whatsappPhone.hashCode())) * 31;
        String whatsappMessage = this.whatsappMessage;
        result = (result + (whatsappMessage == null ? 0 : whatsappMessage.hashCode())) * 31;
        String twitterUrl = this.twitterUrl;
        result = (result + (twitterUrl == null ? 0 : twitterUrl.hashCode())) * 31;
        String instagramUrl = this.instagramUrl;
        result = (result + (instagramUrl == null ? 0 : instagramUrl.hashCode())) * 31;
        String youtubeUrl = this.youtubeUrl;
        result = (result + (youtubeUrl == null ? 0 : youtubeUrl.hashCode())) * 31;
        String facebookUrl = this.facebookUrl;
        result = (result + (facebookUrl == null ? 0 : facebookUrl.hashCode())) * 31;
        String linkedinUrl = this.linkedinUrl;
        result = (result + (linkedinUrl == null ? 0 : linkedinUrl.hashCode())) * 31;
        String bookTableUrl = this.bookTableUrl;
        // The final field is added without a trailing multiply by 31, ending the chain.
        return result + (bookTableUrl != null ? bookTableUrl.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        // Same reference is equal immediately; otherwise every field must match in declaration
        // order.
        if (this == other) {
            return true;
        }
        if (!(other instanceof CommerceLocal)) {
            return false;
        }
        CommerceLocal commerceLocal = (CommerceLocal) other;
        // id is compared as a primitive; every other field goes through Intrinsics.areEqual, which
        // treats two nulls as equal, and the extras lists are compared with the list's own equals.
        if (this.id != commerceLocal.id || !Intrinsics.areEqual(this.name, commerceLocal.name) || !Intrinsics.areEqual(this.description, commerceLocal.description) || !Intrinsics.areEqual(this.phone, commerceLocal.phone) || !Intrinsics.areEqual(this.address, commerceLocal.address) || !Intrinsics.areEqual(this.webUrl, commerceLocal.webUrl) || !Intrinsics.areEqual(this.latitude, commerceLocal.latitude) || !Intrinsics.areEqual(this.longitude, commerceLocal.longitude) || !Intrinsics.areEqual(this.email, commerceLocal.email) || !Intrinsics.areEqual(this.imageUrl, commerceLocal.imageUrl) || !Intrinsics.areEqual(this.zoneCode, commerceLocal.zoneCode) || !Intrinsics.areEqual(this.zoneDescription, commerceLocal.zoneDescription) || !Intrinsics.areEqual(this.extraAttributes, commerceLocal.extraAttributes) || !Intrinsics.areEqual(this.whatsappPhone, commerceLocal.whatsappPhone) || !Intrinsics.areEqual(this.whatsappMessage, commerceLocal.whatsappMessage) || !Intrinsics.areEqual(this.twitterUrl, commerceLocal.twitterUrl) || !Intrinsics.areEqual(this.instagramUrl, commerceLocal.instagramUrl) || !Intrinsics.areEqual(this.youtubeUrl, commerceLocal.youtubeUrl) || !Intrinsics.areEqual(this.facebookUrl, commerceLocal.facebookUrl) || !Intrinsics.areEqual(this.linkedinUrl, commerceLocal.linkedinUrl) || !Intrinsics.areEqual(this.bookTableUrl, commerceLocal.bookTableUrl)) {
            return false;
        }
        return true;
    }

    // Writes required fields always and optional ones only when set or when defaults are encoded.
    private static void writeSelf(CommerceLocal self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Required elements go out unconditionally: id here, and phone, email and imageUrl below.
        output.encodeLongElement(serialDesc, 0, self.id);
        // A null optional field is omitted unless the encoder asks for defaults; on decoding that
        // omission leaves its bit unset and the constructor restores null, so the round trip gives
        // an equal object.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.name != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.name);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.description != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.description);
        }
        // Written with encodeStringElement and no null guard, relying on phone being non-null per
        // the constructors.
        output.encodeStringElement(serialDesc, 3, self.phone);
        if (output.shouldEncodeElementDefault(serialDesc, 4) || self.address != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, self.address);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || self.webUrl != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, self.webUrl);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || self.latitude != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, self.latitude);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || self.longitude != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, StringSerializer.INSTANCE, self.longitude);
        }
        output.encodeStringElement(serialDesc, 8, self.email);
        output.encodeStringElement(serialDesc, 9, self.imageUrl);
        if (output.shouldEncodeElementDefault(serialDesc, 10) || self.zoneCode != null) {
            output.encodeNullableSerializableElement(serialDesc, 10, StringSerializer.INSTANCE, self.zoneCode);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 11) || self.zoneDescription != null) {
            output.encodeNullableSerializableElement(serialDesc, 11, StringSerializer.INSTANCE, self.zoneDescription);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 12) || self.extraAttributes != null) {
            // The nullable extras list is written with the same list serializer that deserialize
            // uses, so element 12 reads back as an ArrayList.
            output.encodeNullableSerializableElement(serialDesc, 12, new ArrayListSerializer(ExtraAttributeLocal.Companion.serializer()), self.extraAttributes);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 13) || self.whatsappPhone != null) {
            output.encodeNullableSerializableElement(serialDesc, 13, StringSerializer.INSTANCE, self.whatsappPhone);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 14) || self.whatsappMessage != null) {
            output.encodeNullableSerializableElement(serialDesc, 14, StringSerializer.INSTANCE, self.whatsappMessage);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 15) || self.twitterUrl != null) {
            output.encodeNullableSerializableElement(serialDesc, 15, StringSerializer.INSTANCE, self.twitterUrl);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 16) || self.instagramUrl != null) {
            output.encodeNullableSerializableElement(serialDesc, 16, StringSerializer.INSTANCE, self.instagramUrl);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 17) || self.youtubeUrl != null) {
            output.encodeNullableSerializableElement(serialDesc, 17, StringSerializer.INSTANCE, self.youtubeUrl);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 18) || self.facebookUrl != null) {
            output.encodeNullableSerializableElement(serialDesc, 18, StringSerializer.INSTANCE, self.facebookUrl);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 19) || self.linkedinUrl != null) {
            output.encodeNullableSerializableElement(serialDesc, 19, StringSerializer.INSTANCE, self.linkedinUrl);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 20) || self.bookTableUrl != null) {
            output.encodeNullableSerializableElement(serialDesc, 20, StringSerializer.INSTANCE, self.bookTableUrl);
        }
    }

    /**
     * Direct constructor for application code; unlike the mask constructor it applies no null
     * defaults and stores every argument as passed.
     */
    public CommerceLocal(long id, String name, String description, String phone, String address, String webUrl, String latitude, String longitude, String email, String imageUrl, String zoneCode, String zoneDescription, List<ExtraAttributeLocal> extraAttributes, String whatsappPhone, String whatsappMessage, String twitterUrl, String instagramUrl, String youtubeUrl, String facebookUrl, String linkedinUrl, String bookTableUrl) {
        // Only phone, email and imageUrl are checked; a null here throws before any field is
        // assigned, and every other argument may be null.
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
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
        this.extraAttributes = extraAttributes;
        this.whatsappPhone = whatsappPhone;
        this.whatsappMessage = whatsappMessage;
        this.twitterUrl = twitterUrl;
        this.instagramUrl = instagramUrl;
        this.youtubeUrl = youtubeUrl;
        this.facebookUrl = facebookUrl;
        this.linkedinUrl = linkedinUrl;
        this.bookTableUrl = bookTableUrl;
    }
}
