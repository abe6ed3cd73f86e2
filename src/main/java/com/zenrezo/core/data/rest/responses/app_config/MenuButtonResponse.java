/*
 * Holds a record of fifteen values (ids, strings, dates, string lists and a list of
 * LanguageResponse) and converts it to and from any kotlinx.serialization format. The nested
 * serializer declares fifteen keys in a fixed index order. deserialize reads those keys in any
 * order into locals, records each key it sees as one bit, and passes that mask to the mask-taking
 * constructor. The constructor rejects input that lacks any of the first six keys and sets absent
 * optional fields to null. serialize always writes the six required keys and writes an optional
 * key only when its value is non-null or the format asks for defaults; equals, hashCode and
 * toString each cover the same fifteen fields.
 */
package com.zenrezo.core.data.rest.responses.app_config;

import java.util.Calendar;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import unnamed.CalendarSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import unnamed.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.StringBuilderHelper;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class MenuButtonResponse {
    /**
     * Single Companion object through which callers obtain the serializer; Companion's constructor
     * ignores the int passed here.
     */
    public static final Companion Companion = new Companion(0);

    /**
     * Required key category_id; as a primitive it has no null state, so a missing key cannot be
     * represented and is rejected instead.
     */
    public final long categoryId;
    public final String viewType;

    /**
     * The start_date and end_date keys must be present, but their values may be null because
     * indices 2 and 3 use nullable Calendar serializers; how a Calendar looks on the wire is up to
     * CalendarSerializer.
     */
    public final Calendar startDate;
    public final Calendar endDate;

    public final String name;
    /**
     * Filled from the key url_image rather than image_url; together with viewType and name it is a
     * required, non-null string.
     */
    public final String imageUrl;
    /**
     * This field and every one below it are optional on the wire and are null whenever their key
     * was absent.
     */
    public final String url;
    public final String parametrizedUrl;
    public final List<String> urlParameters;
    public final List<String> permissions;

    public final String userTypeCode;
    public final String userTypeCodeNegative;

    /**
     * Each element is read and written through LanguageResponse's own serializer.
     */
    public final List<LanguageResponse> languages;
    public final String campaignId;
    public final String subType;

    @Override
    public final int hashCode() {
        // Starts from the categoryId hash, then for each later field adds its hash (0 for null)
        // and multiplies by 31, so the field order changes the result; viewType, name and imageUrl
        // go through HashUtils.combineHash with the same multiplier, and subType is added last
        // without a final multiply.
        int result = Long.hashCode(this.categoryId) * 31;
        result = HashUtils.combineHash(viewType, result, 31);
        result = (result + (startDate == null ? 0 : startDate.hashCode())) * 31;
        result = (result + (endDate == null ? 0 : endDate.hashCode())) * 31;
        result = HashUtils.combineHash(name, result, 31);
        result = HashUtils.combineHash(imageUrl, result, 31);
        result = (result + (url == null ? 0 : url.hashCode())) * 31;
        result = (result + (parametrizedUrl == null ? 0 : parametrizedUrl.hashCode())) * 31;
        result = (result + (urlParameters == null ? 0 : urlParameters.hashCode())) * 31;
        result = (result + (permissions == null ? 0 : permissions.hashCode())) * 31;
        result = (result + (userTypeCode == null ? 0 : userTypeCode.hashCode())) * 31;
        result = (result + (userTypeCodeNegative == null ? 0 : userTypeCodeNegative.hashCode())) * 31;
        result = (result + (languages == null ? 0 : languages.hashCode())) * 31;
        result = (result + (campaignId == null ? 0 : campaignId.hashCode())) * 31;
        return result + (subType == null ? 0 : subType.hashCode());
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order as name=value, with lists and Calendars using
        // their own toString; subType and the closing parenthesis are handed to
        // StringBuilderHelper.appendAndBuild, which produces the returned text.
        return StringBuilderHelper.appendAndBuild(new StringBuilder("MenuButtonResponse(categoryId=").append(categoryId)
                .append(", viewType=").append(viewType)
                .append(", startDate=").append(startDate)
                .append(", endDate=").append(endDate)
                .append(", name=").append(name)
                .append(", imageUrl=").append(imageUrl)
                .append(", url=").append(url)
                .append(", parametrizedUrl=").append(parametrizedUrl)
                .append(", urlParameters=").append(urlParameters)
                .append(", permissions=").append(permissions)
                .append(", userTypeCode=").append(userTypeCode)
                .append(", userTypeCodeNegative=").append(userTypeCodeNegative)
                .append(", languages=").append(languages)
                .append(", campaignId=").append(campaignId)
                .append(", subType="), subType, ')');
    }

    /**
     * Bit i of seen stands for the key at descriptor index i, and a value is passed for every
     * field; a value whose optional bit is unset is dropped even if it is non-null. Code outside
     * the serializer must build the mask itself, for example 0x7FFF to keep all fifteen values.
     */
    public MenuButtonResponse(int seen, long categoryId, String viewType, @Serializable(with = CalendarSerializer.class) Calendar startDate, @Serializable(with = CalendarSerializer.class) Calendar endDate, String name, String imageUrl, String url, String parametrizedUrl, List urlParameters, List permissions, String userTypeCode, String userTypeCodeNegative, List languages, String campaignId, String subType) {
        // the first six fields are required, the rest default to null when absent
        if (63 != (seen & 0x3f)) {
            // Reports the missing keys from the seen mask, the required mask 63 and the element
            // names in the descriptor.
            PluginExceptionsKt.throwMissingFieldException(seen, 63, $serializer.INSTANCE.getDescriptor());
            // Ends the branch so that none of the field assignments below run after a missing key
            // is reported.
            throw null;
        }
        this.categoryId = categoryId;
        this.viewType = viewType;
        this.startDate = startDate;
        this.endDate = endDate;
        this.name = name;
        this.imageUrl = imageUrl;
        // Bit 0x40 matches descriptor index 6 (url); each later check moves up one bit, ending
        // with 0x4000 for subType at index 14.
        if ((seen & 0x40) == 0) {
            this.url = null;
        } else {
            this.url = url;
        }
        if ((seen & 0x80) == 0) {
            this.parametrizedUrl = null;
        } else {
            this.parametrizedUrl = parametrizedUrl;
        }
        if ((seen & 0x100) == 0) {
            this.urlParameters = null;
        } else {
            this.urlParameters = urlParameters;
        }
        if ((seen & 0x200) == 0) {
            this.permissions = null;
        } else {
            this.permissions = permissions;
        }
        if ((seen & 0x400) == 0) {
            this.userTypeCode = null;
        } else {
            this.userTypeCode = userTypeCode;
        }
        if ((seen & 0x800) == 0) {
            this.userTypeCodeNegative = null;
        } else {
            this.userTypeCodeNegative = userTypeCodeNegative;
        }
        if ((seen & 0x1000) == 0) {
            this.languages = null;
        } else {
            this.languages = languages;
        }
        if ((seen & 0x2000) == 0) {
            this.campaignId = null;
        } else {
            this.campaignId = campaignId;
        }
        if ((seen & 0x4000) == 0) {
            this.subType = null;
        } else {
            this.subType = subType;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Identity shortcut; after it, fields are compared in declaration order and the first
        // mismatch returns false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof MenuButtonResponse)) {
            return false;
        }
        MenuButtonResponse response = (MenuButtonResponse) other;
        // categoryId is compared as a primitive; the other fields use Intrinsics.areEqual, which
        // treats two nulls as equal and otherwise calls equals, so lists compare element by
        // element.
        if (this.categoryId != response.categoryId) {
            return false;
        }
        if (!Intrinsics.areEqual(viewType, response.viewType)) {
            return false;
        }
        if (!Intrinsics.areEqual(startDate, response.startDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(endDate, response.endDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, response.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(imageUrl, response.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(url, response.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(parametrizedUrl, response.parametrizedUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(urlParameters, response.urlParameters)) {
            return false;
        }
        if (!Intrinsics.areEqual(permissions, response.permissions)) {
            return false;
        }
        if (!Intrinsics.areEqual(userTypeCode, response.userTypeCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(userTypeCodeNegative, response.userTypeCodeNegative)) {
            return false;
        }
        if (!Intrinsics.areEqual(languages, response.languages)) {
            return false;
        }
        if (!Intrinsics.areEqual(campaignId, response.campaignId)) {
            return false;
        }
        if (!Intrinsics.areEqual(subType, response.subType)) {
            return false;
        }
        return true;
    }

    /**
     * Converts between MenuButtonResponse and a format's encoder and decoder; INSTANCE is the
     * single object, and Companion.serializer() also returns it.
     */
    public static final class $serializer implements GeneratedSerializer<MenuButtonResponse> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block below and returned by every getDescriptor call.
         */
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The order of the addElement calls fixes each element's index, and that index must
            // match the indices used in childSerializers, deserialize and serialize and the
            // constructor's bit checks; each string is the key in serialized form, and the boolean
            // marks the element optional.
            PluginGeneratedSerialDescriptor pluginserializerdescriptor = new PluginGeneratedSerialDescriptor("com.zenrezo.core.data.rest.responses.app_config.MenuButtonResponse", INSTANCE, 15);
            pluginserializerdescriptor.addElement("category_id", false);
            pluginserializerdescriptor.addElement("view_type", false);
            pluginserializerdescriptor.addElement("start_date", false);
            pluginserializerdescriptor.addElement("end_date", false);
            pluginserializerdescriptor.addElement("name", false);
            pluginserializerdescriptor.addElement("url_image", false);
            // Indices 6 to 14 are optional, matching bits 0x40 to 0x4000 in the constructor.
            pluginserializerdescriptor.addElement("url", true);
            pluginserializerdescriptor.addElement("parametrized_url", true);
            pluginserializerdescriptor.addElement("url_parameters", true);
            pluginserializerdescriptor.addElement("permissions", true);
            pluginserializerdescriptor.addElement("usertype_code", true);
            pluginserializerdescriptor.addElement("usertype_code_negative", true);
            pluginserializerdescriptor.addElement("languages", true);
            pluginserializerdescriptor.addElement("campaign_id", true);
            pluginserializerdescriptor.addElement("subtype", true);
            descriptor = pluginserializerdescriptor;
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // One serializer for each descriptor index, in the same order, so a format can inspect
            // the element types.
            KSerializer[] serializers = new KSerializer[15];
            serializers[0] = LongSerializer.INSTANCE;
            StringSerializer text = StringSerializer.INSTANCE;
            serializers[1] = text;
            CalendarSerializer calendar = CalendarSerializer.INSTANCE;
            // The dates are nullable even though their keys are required, so an explicit null
            // value is accepted.
            serializers[2] = BuiltinSerializersKt.getNullable(calendar);
            serializers[3] = BuiltinSerializersKt.getNullable(calendar);
            serializers[4] = text;
            serializers[5] = text;
            serializers[6] = BuiltinSerializersKt.getNullable(text);
            serializers[7] = BuiltinSerializersKt.getNullable(text);
            // The whole list may be null, but its elements are non-null strings read into an
            // ArrayList.
            serializers[8] = BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(text));
            serializers[9] = BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(text));
            serializers[10] = BuiltinSerializersKt.getNullable(text);
            serializers[11] = BuiltinSerializersKt.getNullable(text);
            serializers[12] = BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(LanguageResponse.$serializer.INSTANCE));
            serializers[13] = BuiltinSerializersKt.getNullable(text);
            serializers[14] = BuiltinSerializersKt.getNullable(text);
            return serializers;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class takes no type parameters, so there are no serializers to supply here.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public MenuButtonResponse deserialize(Decoder decoder) {
            SerialDescriptor serialdescriptor = getDescriptor();
            CompositeDecoder decoded = decoder.beginStructure(serialdescriptor);
            // The returned flag is not used; elements are always fetched through
            // decodeElementIndex, which lets keys arrive in any order.
            decoded.decodeSequentially();

            // Loop flag, cleared once the decoder reports the end of the structure.
            int reading = 1;
            // These defaults reach the object only for optional keys, because a missing required
            // key makes the constructor throw.
            long categoryId = 0;
            String viewType = null;
            Object startDate = null;
            Object endDate = null;
            String name = null;
            String imageUrl = null;
            Object url = null;
            Object parametrizedUrl = null;
            Object urlParameters = null;
            Object permissions = null;
            Object userTypeCode = null;
            Object userTypeCodeNegative = null;
            Object languages = null;
            Object campaignId = null;
            Object subType = null;
            // bit mask of the fields read so far
            int decoding = 0;

            while (reading != 0) {
                // -1 signals that no elements remain; 0 to 14 are descriptor indices.
                int index = decoded.decodeElementIndex(serialdescriptor);
                switch (index) {
                    case -1:
                        reading = 0;
                        break;
                    case 0:
                        categoryId = decoded.decodeLongElement(serialdescriptor, 0);
                        // Each case sets bit 1 << index; for example, index 12 (languages) sets
                        // 4096 = 0x1000. A key seen twice sets the same bit again, so the mask is
                        // unchanged.
                        decoding |= 1;
                        break;
                    case 1:
                        viewType = decoded.decodeStringElement(serialdescriptor, 1);
                        decoding |= 2;
                        break;
                    case 2:
                        // The current local is handed to the decoder as the previous value for
                        // this element.
                        startDate = decoded.decodeNullableSerializableElement(serialdescriptor, 2, CalendarSerializer.INSTANCE, startDate);
                        decoding |= 4;
                        break;
                    case 3:
                        endDate = decoded.decodeNullableSerializableElement(serialdescriptor, 3, CalendarSerializer.INSTANCE, endDate);
                        decoding |= 8;
                        break;
                    case 4:
                        name = decoded.decodeStringElement(serialdescriptor, 4);
                        decoding |= 16;
                        break;
                    case 5:
                        imageUrl = decoded.decodeStringElement(serialdescriptor, 5);
                        decoding |= 32;
                        break;
                    case 6:
                        url = decoded.decodeNullableSerializableElement(serialdescriptor, 6, StringSerializer.INSTANCE, url);
                        decoding |= 64;
                        break;
                    case 7:
                        parametrizedUrl = decoded.decodeNullableSerializableElement(serialdescriptor, 7, StringSerializer.INSTANCE, parametrizedUrl);
                        decoding |= 128;
                        break;
                    case 8:
                        urlParameters = decoded.decodeNullableSerializableElement(serialdescriptor, 8, new ArrayListSerializer<>(StringSerializer.INSTANCE), urlParameters);
                        decoding |= 256;
                        break;
                    case 9:
                        permissions = decoded.decodeNullableSerializableElement(serialdescriptor, 9, new ArrayListSerializer<>(StringSerializer.INSTANCE), permissions);
                        decoding |= 512;
                        break;
                    case 10:
                        userTypeCode = decoded.decodeNullableSerializableElement(serialdescriptor, 10, StringSerializer.INSTANCE, userTypeCode);
                        decoding |= 1024;
                        break;
                    case 11:
                        userTypeCodeNegative = decoded.decodeNullableSerializableElement(serialdescriptor, 11, StringSerializer.INSTANCE, userTypeCodeNegative);
                        decoding |= 2048;
                        break;
                    case 12:
                        languages = decoded.decodeNullableSerializableElement(serialdescriptor, 12, new ArrayListSerializer<>(LanguageResponse.$serializer.INSTANCE), languages);
                        decoding |= 4096;
                        break;
                    case 13:
                        campaignId = decoded.decodeNullableSerializableElement(serialdescriptor, 13, StringSerializer.INSTANCE, campaignId);
                        decoding |= 8192;
                        break;
                    case 14:
                        subType = decoded.decodeNullableSerializableElement(serialdescriptor, 14, StringSerializer.INSTANCE, subType);
                        decoding |= 16384;
                        break;
                    default:
                        // Any other index is an element this descriptor does not declare.
                        throw new UnknownFieldException(index);
                }
            }

            // The structure is closed before the constructor checks the mask, so a missing-key
            // error is raised only after the whole object has been read.
            decoded.endStructure(serialdescriptor);
            // Casts the Object locals back to their field types; the list casts are raw and depend
            // on the serializer used at each index.
            return new MenuButtonResponse(decoding, categoryId, viewType, (Calendar) startDate, (Calendar) endDate, name, imageUrl, (String) url, (String) parametrizedUrl, (List) urlParameters, (List) permissions, (String) userTypeCode, (String) userTypeCodeNegative, (List) languages, (String) campaignId, (String) subType);
        }

        @Override
        public void serialize(Encoder encoder, MenuButtonResponse value) {
            SerialDescriptor serialdescriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialdescriptor);
            // Required elements 0 to 5 are always written in index order; viewType, name and
            // imageUrl go through encodeStringElement, so they must be non-null.
            output.encodeLongElement(serialdescriptor, 0, value.categoryId);
            output.encodeStringElement(serialdescriptor, 1, value.viewType);
            // The dates are written even when null, because deserialize requires their keys.
            output.encodeNullableSerializableElement(serialdescriptor, 2, CalendarSerializer.INSTANCE, value.startDate);
            output.encodeNullableSerializableElement(serialdescriptor, 3, CalendarSerializer.INSTANCE, value.endDate);
            output.encodeStringElement(serialdescriptor, 4, value.name);
            output.encodeStringElement(serialdescriptor, 5, value.imageUrl);

            // optional fields are written only when forced or not null
            if (output.shouldEncodeElementDefault(serialdescriptor, 6) || value.url != null) {
                // An omitted optional key decodes back to null, so skipping a null value here
                // still reads back as an equal object.
                output.encodeNullableSerializableElement(serialdescriptor, 6, StringSerializer.INSTANCE, value.url);
            }

            if (output.shouldEncodeElementDefault(serialdescriptor, 7) || value.parametrizedUrl != null) {
                output.encodeNullableSerializableElement(serialdescriptor, 7, StringSerializer.INSTANCE, value.parametrizedUrl);
            }

            if (output.shouldEncodeElementDefault(serialdescriptor, 8) || value.urlParameters != null) {
                output.encodeNullableSerializableElement(serialdescriptor, 8, new ArrayListSerializer<>(StringSerializer.INSTANCE), value.urlParameters);
            }

            if (output.shouldEncodeElementDefault(serialdescriptor, 9) || value.permissions != null) {
                output.encodeNullableSerializableElement(serialdescriptor, 9, new ArrayListSerializer<>(StringSerializer.INSTANCE), value.permissions);
            }

            if (output.shouldEncodeElementDefault(serialdescriptor, 10) || value.userTypeCode != null) {
                output.encodeNullableSerializableElement(serialdescriptor, 10, StringSerializer.INSTANCE, value.userTypeCode);
            }

            if (output.shouldEncodeElementDefault(serialdescriptor, 11) || value.userTypeCodeNegative != null) {
                output.encodeNullableSerializableElement(serialdescriptor, 11, StringSerializer.INSTANCE, value.userTypeCodeNegative);
            }

            if (output.shouldEncodeElementDefault(serialdescriptor, 12) || value.languages != null) {
                output.encodeNullableSerializableElement(serialdescriptor, 12, new ArrayListSerializer<>(LanguageResponse.$serializer.INSTANCE), value.languages);
            }

            if (output.shouldEncodeElementDefault(serialdescriptor, 13) || value.campaignId != null) {
                output.encodeNullableSerializableElement(serialdescriptor, 13, StringSerializer.INSTANCE, value.campaignId);
            }

            if (output.shouldEncodeElementDefault(serialdescriptor, 14) || value.subType != null) {
                output.encodeNullableSerializableElement(serialdescriptor, 14, StringSerializer.INSTANCE, value.subType);
            }

            // Ends the object after the last optional element that was written.
            output.endStructure(serialdescriptor);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            // Returns the descriptor built in the static initializer, so every call gets the same
            // element names and order.
            return descriptor;
        }
    }

    public static final class Companion {
        private Companion() {}

        /**
         * The int argument is ignored; this constructor is only the public way to create the
         * single Companion.
         */
        public Companion(int marker) {
            this();
        }

        /**
         * Returns the single serializer, for example to pass to a format's encode or decode call.
         */
        public final KSerializer<MenuButtonResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
