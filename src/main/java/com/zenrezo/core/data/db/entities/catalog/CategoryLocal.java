/*
 * Holds an immutable catalog category: its id, the ids of its root and parent categories, a name,
 * and optionally an image URL, a list of commerce ids, a background colour and a font colour.
 * kotlinx.serialization reads and writes it through the nested $serializer under the keys root_id,
 * parent_id, background_color and font_color, while imageUrl keeps its camel-case key. Decoding
 * tracks which of the eight elements arrived in a bit mask. The mask-taking constructor throws
 * unless id, rootId, parentId and name are present, and it sets every absent optional field to
 * null. Encoding omits null optional fields unless the format requests defaults, and
 * toCategoryItem copies all eight values into a CategoryItem.
 */
package com.zenrezo.core.data.db.entities.catalog;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.Serializable;
import unnamed.CategoryItem;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.HashUtils;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.StringBuilderHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.LongSerializer;

@Serializable
public final class CategoryLocal {
    public static final Companion Companion = new Companion();

    public final long id;
    /**
     * rootId and parentId are plain longs: input must supply them, and they can never be null.
     */
    public final long rootId;
    public final long parentId;
    public final String name;
    public final String imageUrl;
    /**
     * This is null both when the key is missing and when it is given as null, so the two cases
     * cannot be told apart afterwards.
     */
    public final List<Long> commerces;
    public final String backgroundColor;
    public final String fontColor;

    /**
     * Used by deserialize: bit i of seen is set when element i was read (1 id, 2 rootId, 4
     * parentId, 8 name, 16 imageUrl, 32 commerces, 64 backgroundColor, 128 fontColor). Example:
     * input with id, root_id, name and font_color but no parent_id gives seen = 1+2+8+128 = 139.
     * Since 139 & 15 = 11, not 15, the call throws naming parent_id.
     */
    public CategoryLocal(int seen, long id, long rootId, long parentId, String name, String imageUrl, List commerces, String backgroundColor, String fontColor) {
        // id, rootId, parentId and name (bits 0-3) are required
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.rootId = rootId;
        this.parentId = parentId;
        this.name = name;
        // Each optional field becomes null when its bit is clear, whatever value the decoder
        // passed in that position.
        if ((seen & 16) == 0) {
            this.imageUrl = null;
        } else {
            this.imageUrl = imageUrl;
        }
        if ((seen & 32) == 0) {
            this.commerces = null;
        } else {
            this.commerces = commerces;
        }
        if ((seen & 64) == 0) {
            this.backgroundColor = null;
        } else {
            this.backgroundColor = backgroundColor;
        }
        if ((seen & 128) == 0) {
            this.fontColor = null;
        } else {
            this.fontColor = fontColor;
        }
    }

    /**
     * Passes the fields in declaration order and hands on the nullable ones unchanged, null
     * included.
     */
    public final CategoryItem toCategoryItem() {
        return new CategoryItem(id, rootId, parentId, name, imageUrl, commerces, backgroundColor, fontColor);
    }

    @Override
    public final int hashCode() {
        // Adds each field's hash and multiplies by 31, in the order equals compares them; a null
        // field contributes 0. commerces uses the list's own hashCode, so lists with the same ids
        // in the same order hash alike.
        int hash = Long.hashCode(this.id) * 31;
        int withRootId = (Long.hashCode(rootId) + hash) * 31;
        int withParentId = (Long.hashCode(parentId) + withRootId) * 31;
        int withName = HashUtils.combineHash(name, withParentId, 31);
        String imageUrl = this.imageUrl;
        int withImageUrl = (withName + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
        List<Long> commerces = this.commerces;
        int withCommerces = (withImageUrl + (commerces == null ? 0 : commerces.hashCode())) * 31;
        String backgroundColor = this.backgroundColor;
        int withBackgroundColor = (withCommerces + (backgroundColor == null ? 0 : backgroundColor.hashCode())) * 31;
        String fontColor = this.fontColor;
        return withBackgroundColor + (fontColor != null ? fontColor.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Gives text such as CategoryLocal(id=..., rootId=..., ..., fontColor=...), with fontColor
        // and the closing parenthesis appended by the helper.
        return StringBuilderHelper.appendAndBuild(new StringBuilder("CategoryLocal(id=").append(id).append(", rootId=").append(rootId)
                .append(", parentId=").append(parentId).append(", name=").append(name).append(", imageUrl=").append(imageUrl)
                .append(", commerces=").append(commerces).append(", backgroundColor=").append(backgroundColor).append(", fontColor="), fontColor, ')');
    }

    /**
     * Only name is null-checked; the four optional fields may be null, and the three ids accept
     * any long.
     */
    public CategoryLocal(long id, long rootId, long parentId, String name, String imageUrl, List<Long> commerces, String backgroundColor, String fontColor) {
        Intrinsics.checkNotNull(name, "name");
        this.id = id;
        this.rootId = rootId;
        this.parentId = parentId;
        this.name = name;
        this.imageUrl = imageUrl;
        this.commerces = commerces;
        this.backgroundColor = backgroundColor;
        this.fontColor = fontColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryLocal)) {
            return false;
        }
        CategoryLocal categoryLocal = (CategoryLocal) obj;
        if (id != categoryLocal.id) {
            return false;
        }
        if (rootId != categoryLocal.rootId) {
            return false;
        }
        if (parentId != categoryLocal.parentId) {
            return false;
        }
        if (!Intrinsics.areEqual(name, categoryLocal.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(imageUrl, categoryLocal.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(commerces, categoryLocal.commerces)) {
            return false;
        }
        if (!Intrinsics.areEqual(backgroundColor, categoryLocal.backgroundColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(fontColor, categoryLocal.fontColor)) {
            return false;
        }
        return true;
    }

    /**
     * Singleton serializer; indices 0-7 must match between the descriptor, childSerializers,
     * deserialize and serialize.
     */
    public static final class $serializer implements GeneratedSerializer<CategoryLocal> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer INSTANCE2 = new $serializer();
            INSTANCE = INSTANCE2;
            // Eight elements, where the true flag marks the four optional ones that input may
            // omit.
            PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("com.zenrezo.core.data.db.entities.catalog.CategoryLocal", INSTANCE2, 8);
            descriptor2.addElement("id", false);
            descriptor2.addElement("root_id", false);
            descriptor2.addElement("parent_id", false);
            descriptor2.addElement("name", false);
            descriptor2.addElement("imageUrl", true);
            descriptor2.addElement("commerces", true);
            descriptor2.addElement("background_color", true);
            descriptor2.addElement("font_color", true);
            descriptor = descriptor2;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The order follows the descriptor: three longs, a required string, then nullable
            // wrappers for the four optional elements, with commerces as a nullable list of longs.
            return new KSerializer[]{longSerializer, longSerializer, longSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(new ArrayListSerializer(longSerializer)), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final CategoryLocal deserialize(Decoder decoder) {
            Intrinsics.checkNotNull(decoder, "decoder");
            SerialDescriptor descriptor1 = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor1);
            input.decodeSequentially();
            Object backgroundColor = null;
            Object imageUrl = null;
            String name = null;
            Object commerces = null;
            Object fontColor = null;
            long id = 0;
            long rootId = 0;
            long parentId = 0;
            int seen = 0;
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(descriptor1);
                // A return of -1 ends reading and an unknown index throws. Elements can arrive in
                // any order; each read sets its bit, and a repeated key overwrites the earlier
                // value.
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        id = input.decodeLongElement(descriptor1, 0);
                        seen |= 1;
                        break;
                    case 1:
                        rootId = input.decodeLongElement(descriptor1, 1);
                        seen |= 2;
                        break;
                    case 2:
                        parentId = input.decodeLongElement(descriptor1, 2);
                        seen |= 4;
                        break;
                    case 3:
                        name = input.decodeStringElement(descriptor1, 3);
                        seen |= 8;
                        break;
                    case 4:
                        imageUrl = input.decodeNullableSerializableElement(descriptor1, 4, StringSerializer.INSTANCE, imageUrl);
                        seen |= 16;
                        break;
                    case 5:
                        // commerces is read as a list of longs, with the value read so far passed
                        // as the previous value.
                        commerces = input.decodeNullableSerializableElement(descriptor1, 5, new ArrayListSerializer(LongSerializer.INSTANCE), commerces);
                        seen |= 32;
                        break;
                    case 6:
                        backgroundColor = input.decodeNullableSerializableElement(descriptor1, 6, StringSerializer.INSTANCE, backgroundColor);
                        seen |= 64;
                        break;
                    case 7:
                        fontColor = input.decodeNullableSerializableElement(descriptor1, 7, StringSerializer.INSTANCE, fontColor);
                        seen |= 128;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor1);
            // The untyped locals are cast back here; seen lets the constructor reject a missing
            // required element.
            return new CategoryLocal(seen, id, rootId, parentId, name, (String) imageUrl, (List) commerces, (String) backgroundColor, (String) fontColor);
        }

        @Override
        public final void serialize(Encoder encoder, CategoryLocal categoryLocal) {
            Intrinsics.checkNotNull(encoder, "encoder");
            Intrinsics.checkNotNull(categoryLocal, "value");
            SerialDescriptor descriptor1 = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor1);
            Companion companion = CategoryLocal.Companion;
            Intrinsics.checkNotNull(output, "output");
            Intrinsics.checkNotNull(descriptor1, "serialDesc");
            // Required elements are written every time, even when an id is 0.
            output.encodeLongElement(descriptor1, 0, categoryLocal.id);
            output.encodeLongElement(descriptor1, 1, categoryLocal.rootId);
            output.encodeLongElement(descriptor1, 2, categoryLocal.parentId);
            output.encodeStringElement(descriptor1, 3, categoryLocal.name);
            // Each null optional value is written only if the format requests defaults; decoding
            // maps the missing key back to null, so the value survives a round trip.
            if (output.shouldEncodeElementDefault(descriptor1, 4) || categoryLocal.imageUrl != null) {
                output.encodeNullableSerializableElement(descriptor1, 4, StringSerializer.INSTANCE, categoryLocal.imageUrl);
            }
            if (output.shouldEncodeElementDefault(descriptor1, 5) || categoryLocal.commerces != null) {
                // Uses the same list-of-longs serializer as deserialize, so encoded lists read
                // back in the same order.
                output.encodeNullableSerializableElement(descriptor1, 5, new ArrayListSerializer(LongSerializer.INSTANCE), categoryLocal.commerces);
            }
            if (output.shouldEncodeElementDefault(descriptor1, 6) || categoryLocal.backgroundColor != null) {
                output.encodeNullableSerializableElement(descriptor1, 6, StringSerializer.INSTANCE, categoryLocal.backgroundColor);
            }
            if (output.shouldEncodeElementDefault(descriptor1, 7) || categoryLocal.fontColor != null) {
                output.encodeNullableSerializableElement(descriptor1, 7, StringSerializer.INSTANCE, categoryLocal.fontColor);
            }
            output.endStructure(descriptor1);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        /**
         * Returns the shared singleton, so all callers use one descriptor instance.
         */
        public final KSerializer<CategoryLocal> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
