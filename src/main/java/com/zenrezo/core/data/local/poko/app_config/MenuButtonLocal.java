/*
 * Holds one menu button record and converts it to and from a kotlinx.serialization format. The
 * nested $serializer singleton describes twelve elements in a fixed index order. Its deserialize
 * method reads the elements in whatever order the decoder reports them, records each one in a bit
 * mask, and passes the mask to the mask-taking constructor. That constructor rejects records
 * missing any of the first four elements and keeps optional values only when their bit is set.
 * serialize writes the elements back in index order, skipping null optional ones unless the format
 * asks for defaults, and equals, hashCode and toString all cover the same twelve fields.
 */
package com.zenrezo.core.data.local.poko.app_config;

import com.zenrezo.core.domain.poko.appconfig.MenuButton;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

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

/**
 * Instances are built either directly or by $serializer.deserialize through the mask-taking
 * constructor, and the field order here matches the element indexes 0 to 11 used by the
 * serializer.
 */
@Serializable
public final class MenuButtonLocal {
    /**
     * Exposes serializer() so callers can get the shared $serializer instance without naming the
     * nested class.
     */
    public static final Companion Companion = new Companion();
    public final long categoryId;
    public final MenuButton.MenuButtonType viewType;
    public final String name;
    public final String imageUrl;
    public final String url;
    /**
     * Unlike every other field this one is not final, so it can be reassigned after construction;
     * equals and hashCode read its current value, so changing it changes both.
     */
    public String parametrizedUrl;
    /**
     * Lists are stored by reference exactly as passed in; neither constructor copies them, so
     * later changes to the caller's list show up in this object.
     */
    public final List<String> urlParameters;
    public final List<MenuButton.MenuButtonPermission> permissions;
    public final String userTypeCode;
    public final String userTypeCodeNegative;
    public final List<LanguageLocal> languages;
    public final String campaignId;

    // Constructor usado por el deserializador: los cuatro primeros campos son obligatorios,
    // los campos opcionales que no llegaron quedan a null
    public MenuButtonLocal(int seenFields, long categoryId, MenuButton.MenuButtonType viewType, String name, String imageUrl,
                           String url, String parametrizedUrl, List urlParameters, List permissions, String userTypeCode,
                           String userTypeCodeNegative, List languages, String campaignId) {
        // Bits 0 to 3 stand for categoryId, viewType, name and imageUrl, the elements the
        // descriptor marks as required. Example: a record with category_id, view_type and
        // url_image but no name gives seenFields 1|2|8 = 11, and 11 & 15 = 11, not 15, so the
        // missing-field exception is thrown with that mask and the expected mask 15.
        if ((seenFields & 0xF) != 0xF) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.categoryId = categoryId; this.viewType = viewType; this.name = name; this.imageUrl = imageUrl;
        // Each optional element has its own bit, from 0x10 for url up to 0x800 for campaignId, and
        // a clear bit forces null. Example: seenFields 31 (the four required elements plus url)
        // keeps url but sets parametrizedUrl, bit 0x20, to null.
        this.url = (seenFields & 0x10) == 0 ? null : url;
        this.parametrizedUrl = (seenFields & 0x20) == 0 ? null : parametrizedUrl;
        this.urlParameters = (seenFields & 0x40) == 0 ? null : urlParameters;
        this.permissions = (seenFields & 0x80) == 0 ? null : permissions;
        this.userTypeCode = (seenFields & 0x100) == 0 ? null : userTypeCode;
        this.userTypeCodeNegative = (seenFields & 0x200) == 0 ? null : userTypeCodeNegative;
        this.languages = (seenFields & 0x400) == 0 ? null : languages;
        this.campaignId = (seenFields & 0x800) == 0 ? null : campaignId;
    }

    /**
     * Combines the fields in declaration order with the usual multiply-by-31 step, hashing null
     * fields as 0 and folding the 64-bit categoryId into an int with Long.hashCode; it uses the
     * same twelve fields as equals, so equal objects hash alike.
     */
    @Override public int hashCode() {
        int res = Long.hashCode(categoryId);
        res = 31 * res + (viewType != null ? viewType.hashCode() : 0);
        res = 31 * res + name.hashCode();
        res = 31 * res + imageUrl.hashCode();
        res = 31 * res + (url != null ? url.hashCode() : 0);
        res = 31 * res + (parametrizedUrl != null ? parametrizedUrl.hashCode() : 0);
        res = 31 * res + (urlParameters != null ? urlParameters.hashCode() : 0);
        res = 31 * res + (permissions != null ? permissions.hashCode() : 0);
        res = 31 * res + (userTypeCode != null ? userTypeCode.hashCode() : 0);
        res = 31 * res + (userTypeCodeNegative != null ? userTypeCodeNegative.hashCode() : 0);
        res = 31 * res + (languages != null ? languages.hashCode() : 0);
        res = 31 * res + (campaignId != null ? campaignId.hashCode() : 0);
        return res;
    }

    /**
     * Prints all twelve fields in declaration order under their Java names, not their serial
     * names; null fields show as null.
     */
    @Override public String toString() {
        return "MenuButtonLocal(" +
                "categoryId=" + categoryId + ", viewType=" + viewType + ", name=" + name + ", imageUrl=" + imageUrl +
                ", url=" + url + ", parametrizedUrl=" + parametrizedUrl + ", urlParameters=" + urlParameters +
                ", permissions=" + permissions + ", userTypeCode=" + userTypeCode + ", userTypeCodeNegative=" + userTypeCodeNegative +
                ", languages=" + languages + ", campaignId=" + campaignId + ")";
    }

    /**
     * Builds an instance directly from all twelve values with no presence mask and no checks, so
     * any field, required ones included, may end up null here.
     */
    public MenuButtonLocal(long categoryId, MenuButton.MenuButtonType viewType, String name, String imageUrl, String url,
                           String parametrizedUrl, List urlParameters, List permissions, String userTypeCode,
                           String userTypeCodeNegative, ArrayList languages, String campaignId) {
        this.categoryId = categoryId; this.viewType = viewType; this.name = name; this.imageUrl = imageUrl;
        this.url = url; this.parametrizedUrl = parametrizedUrl; this.urlParameters = urlParameters;
        this.permissions = permissions; this.userTypeCode = userTypeCode; this.userTypeCodeNegative = userTypeCodeNegative;
        this.languages = languages; this.campaignId = campaignId;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MenuButtonLocal)) return false;
        MenuButtonLocal other = (MenuButtonLocal) o;
        if (categoryId != other.categoryId) return false;
        // viewType is an enum constant, so a reference comparison is enough; two null values count
        // as equal.
        if (viewType != other.viewType) return false;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so lists
        // compare element by element.
        if (!Intrinsics.areEqual(name, other.name)) return false;
        if (!Intrinsics.areEqual(imageUrl, other.imageUrl)) return false;
        if (!Intrinsics.areEqual(url, other.url)) return false;
        if (!Intrinsics.areEqual(parametrizedUrl, other.parametrizedUrl)) return false;
        if (!Intrinsics.areEqual(urlParameters, other.urlParameters)) return false;
        if (!Intrinsics.areEqual(permissions, other.permissions)) return false;
        if (!Intrinsics.areEqual(userTypeCode, other.userTypeCode)) return false;
        if (!Intrinsics.areEqual(userTypeCodeNegative, other.userTypeCodeNegative)) return false;
        if (!Intrinsics.areEqual(languages, other.languages)) return false;
        if (!Intrinsics.areEqual(campaignId, other.campaignId)) return false;
        return true;
    }

    /**
     * Singleton that maps between MenuButtonLocal and the element indexes 0 to 11 of the
     * descriptor built in the static block; every index used in deserialize, serialize and
     * childSerializers must follow that order.
     */
    public static final class $serializer implements GeneratedSerializer<MenuButtonLocal> {
        public static final MenuButtonLocal.$serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        /**
         * Returns one serializer per element in index order; all but categoryId, name and imageUrl
         * are wrapped as nullable, matching the nullable decode and encode calls below.
         */
        @Override public KSerializer<?>[] childSerializers() {
            return new KSerializer[] {
                    LongSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(new EnumSerializer("com.zenrezo.core.domain.poko.appconfig.MenuButton.MenuButtonType", MenuButton.MenuButtonType.values())),
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(StringSerializer.INSTANCE)),
                    BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(new EnumSerializer("com.zenrezo.core.domain.poko.appconfig.MenuButton.MenuButtonPermission", MenuButton.MenuButtonPermission.values()))),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(LanguageLocal.$serializer.INSTANCE)),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)
            };
        }

        @Override public MenuButtonLocal deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Its result is not used, so elements are always read through the decodeElementIndex
            // loop below.
            input.decodeSequentially();
            // One bit per element index, set when that element is read: index n sets bit 1 << n,
            // so index 5 sets 32.
            int seenFields = 0;
            long categoryId = 0;
            Object viewType = null;
            Object name = null;
            Object imageUrl = null;
            Object url = null;
            Object parametrizedUrl = null;
            Object urlParameters = null;
            Object permissions = null;
            Object userTypeCode = null;
            Object userTypeCodeNegative = null;
            Object languages = null;
            Object campaignId = null;
            boolean reading = true;
            while (reading) {
                // The decoder reports the next element present in the input, in any order; absent
                // elements are never reported, so their variables stay null or 0 and their bits
                // stay clear.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    // -1 is the decoder's signal that the structure has no more elements.
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        categoryId = input.decodeLongElement(descriptor, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        // If the decoder reports the same index twice, the variable is overwritten
                        // and the bit is set again, leaving the mask unchanged.
                        viewType = input.decodeNullableSerializableElement(descriptor, 1, new EnumSerializer("com.zenrezo.core.domain.poko.appconfig.MenuButton.MenuButtonType", MenuButton.MenuButtonType.values()), viewType);
                        seenFields |= 2;
                        break;
                    case 2:
                        name = input.decodeStringElement(descriptor, 2);
                        seenFields |= 4;
                        break;
                    case 3:
                        imageUrl = input.decodeStringElement(descriptor, 3);
                        seenFields |= 8;
                        break;
                    case 4:
                        url = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, url);
                        seenFields |= 16;
                        break;
                    case 5:
                        parametrizedUrl = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, parametrizedUrl);
                        seenFields |= 32;
                        break;
                    case 6:
                        urlParameters = input.decodeNullableSerializableElement(descriptor, 6, new ArrayListSerializer<>(StringSerializer.INSTANCE), urlParameters);
                        seenFields |= 64;
                        break;
                    case 7:
                        permissions = input.decodeNullableSerializableElement(descriptor, 7, new ArrayListSerializer<>(new EnumSerializer("com.zenrezo.core.domain.poko.appconfig.MenuButton.MenuButtonPermission", MenuButton.MenuButtonPermission.values())), permissions);
                        seenFields |= 128;
                        break;
                    case 8:
                        userTypeCode = input.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, userTypeCode);
                        seenFields |= 256;
                        break;
                    case 9:
                        userTypeCodeNegative = input.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, userTypeCodeNegative);
                        seenFields |= 512;
                        break;
                    case 10:
                        languages = input.decodeNullableSerializableElement(descriptor, 10, new ArrayListSerializer<>(LanguageLocal.$serializer.INSTANCE), languages);
                        seenFields |= 1024;
                        break;
                    case 11:
                        campaignId = input.decodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, campaignId);
                        seenFields |= 2048;
                        break;
                    // Any index outside -1 to 11 means the decoder reported an element this
                    // descriptor does not define, and decoding stops with an exception.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before construction, so a missing required element is only
            // detected after the whole record has been read.
            input.endStructure(descriptor);
            // Casts each value back to its field type; the mask-taking constructor then checks the
            // required elements and applies the optional-field bits.
            return new MenuButtonLocal(seenFields, categoryId, (MenuButton.MenuButtonType)viewType, (String)name, (String)imageUrl, (String)url, (String)parametrizedUrl, (List)urlParameters, (List)permissions, (String)userTypeCode, (String)userTypeCodeNegative, (List)languages, (String)campaignId);
        }

        /**
         * Returns the single descriptor built in the static block.
         */
        @Override public SerialDescriptor getDescriptor() { return descriptor; }

        /**
         * The class has no type parameters, so the library's shared empty array is returned.
         */
        @Override public KSerializer<?>[] typeParametersSerializers() { return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY; }

        @Override public void serialize(Encoder encoder, MenuButtonLocal value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // The four required elements are always written, in index order, whatever their
            // values.
            output.encodeLongElement(descriptor, 0, value.categoryId);
            output.encodeNullableSerializableElement(descriptor, 1, new EnumSerializer("com.zenrezo.core.domain.poko.appconfig.MenuButton.MenuButtonType", MenuButton.MenuButtonType.values()), value.viewType);
            output.encodeStringElement(descriptor, 2, value.name);
            output.encodeStringElement(descriptor, 3, value.imageUrl);
            // Los campos opcionales se escriben solo si no son null o si el formato pide los valores por defecto
            if (output.shouldEncodeElementDefault(descriptor, 4) || value.url != null) {
                output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, value.url);
            }
            if (output.shouldEncodeElementDefault(descriptor, 5) || value.parametrizedUrl != null) {
                output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, value.parametrizedUrl);
            }
            if (output.shouldEncodeElementDefault(descriptor, 6) || value.urlParameters != null) {
                output.encodeNullableSerializableElement(descriptor, 6, new ArrayListSerializer<>(StringSerializer.INSTANCE), value.urlParameters);
            }
            if (output.shouldEncodeElementDefault(descriptor, 7) || value.permissions != null) {
                output.encodeNullableSerializableElement(descriptor, 7, new ArrayListSerializer<>(new EnumSerializer("com.zenrezo.core.domain.poko.appconfig.MenuButton.MenuButtonPermission", MenuButton.MenuButtonPermission.values())), value.permissions);
            }
            if (output.shouldEncodeElementDefault(descriptor, 8) || value.userTypeCode != null) {
                output.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, value.userTypeCode);
            }
            if (output.shouldEncodeElementDefault(descriptor, 9) || value.userTypeCodeNegative != null) {
                output.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, value.userTypeCodeNegative);
            }
            if (output.shouldEncodeElementDefault(descriptor, 10) || value.languages != null) {
                output.encodeNullableSerializableElement(descriptor, 10, new ArrayListSerializer<>(LanguageLocal.$serializer.INSTANCE), value.languages);
            }
            if (output.shouldEncodeElementDefault(descriptor, 11) || value.campaignId != null) {
                output.encodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, value.campaignId);
            }
            output.endStructure(descriptor);
        }

        private $serializer() {}

        static {
            INSTANCE = new MenuButtonLocal.$serializer();
            // INSTANCE is created first because the descriptor takes it as its serializer; the
            // descriptor's serial name is the fully qualified class name, and it declares 12
            // elements.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.zenrezo.core.data.local.poko.app_config.MenuButtonLocal", INSTANCE, 12);
            // The order of addElement calls fixes the indexes 0 to 11; the boolean marks an
            // element optional, and only the first four are false, matching the 0xF mask checked
            // in the constructor.
            generatedDescriptor.addElement("category_id", false);
            generatedDescriptor.addElement("view_type", false);
            generatedDescriptor.addElement("name", false);
            // Serial names differ from field names: imageUrl is read and written as url_image,
            // userTypeCode as usertype_code, userTypeCodeNegative as usertype_code_negative, while
            // campaignId keeps its camel-case form.
            generatedDescriptor.addElement("url_image", false);
            generatedDescriptor.addElement("url", true);
            generatedDescriptor.addElement("parametrized_url", true);
            generatedDescriptor.addElement("url_parameters", true);
            generatedDescriptor.addElement("permissions", true);
            generatedDescriptor.addElement("usertype_code", true);
            generatedDescriptor.addElement("usertype_code_negative", true);
            generatedDescriptor.addElement("languages", true);
            generatedDescriptor.addElement("campaignId", true);
            descriptor = generatedDescriptor;
        }
    }

    public static final class Companion {
        /**
         * Returns the same $serializer.INSTANCE on every call.
         */
        public final KSerializer<MenuButtonLocal> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
