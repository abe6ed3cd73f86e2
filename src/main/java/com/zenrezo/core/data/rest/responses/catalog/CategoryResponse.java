/*
 * Holds one catalog category as read from or written to a serialized form, with a serializer that
 * binds eight named elements to its fields by fixed index. Deserialization walks the elements the
 * decoder reports, records each one found as a bit in an int mask, and passes mask and values to
 * the constructor, which rejects the object unless all eight bits are set. Serialization writes
 * the same eight elements in index order. The element order in the serializer's static block fixes
 * those indexes, so childSerializers, deserialize, serialize and the constructor's mask all depend
 * on it.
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
public final class CategoryResponse {
    /**
     * Single companion through which callers reach the serializer; it keeps no state of its own.
     */
    public static final Companion Companion = new Companion(0);
    /**
     * Declaration order here does not follow descriptor order; each field's index comes from the
     * static block. The three ids and name hold values whenever deserialize builds the object,
     * while imageUrl, commerces, backgroundColor and fontColor may hold null.
     */
    public final String backgroundColor;
    public final List<Long> commerces;
    public final String fontColor;
    public final String imageUrl;
    public final String name;
    public final long parentId;
    public final long rootId;
    public final long id;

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
        public final KSerializer<CategoryResponse> serializer() {
            return CategoryResponse.$serializer.INSTANCE;
        }
    }

    /**
     * Stateless singleton serializer; INSTANCE and descriptor are set once in the static block and
     * only read afterwards.
     */
    public static final class $serializer implements GeneratedSerializer<CategoryResponse> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] childSerializers() {
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Entries follow descriptor indexes 0 to 7. Only indexes 0 to 3 lack the getNullable wrap,
            // matching the four fields read without a previous value passed in.
            return new KSerializer[]{longSerializer, longSerializer, longSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(longSerializer)), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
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
            // construction; the 8 passed to it must equal the number of addElement calls below.
            $serializer instance = new $serializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenrezo.core.data.rest.responses.catalog.CategoryResponse", instance, 8);
            // Each addElement call takes the next index, so id is 0 and font_color is 7; false
            // marks the element as not optional, which the constructor's 255 mask enforces.
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("root_id", false);
            pluginGeneratedSerialDescriptor.addElement("parent_id", false);
            pluginGeneratedSerialDescriptor.addElement("name", false);
            pluginGeneratedSerialDescriptor.addElement("image_url", false);
            pluginGeneratedSerialDescriptor.addElement("commerces", false);
            pluginGeneratedSerialDescriptor.addElement("background_color", false);
            pluginGeneratedSerialDescriptor.addElement("font_color", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        /**
         * Builds a CategoryResponse from a decoder; an element missing from the input leaves its
         * bit clear and makes the constructor throw, and an index the descriptor lacks throws
         * inside the loop.
         */
        @Override
        public CategoryResponse deserialize(Decoder decoder) {
            int newMask;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            // All reads go through this composite decoder, which must be closed by endStructure
            // before the object is built.
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            beginStructure.decodeSequentially();
            Object imageUrl = null;
            long id = 0;
            long rootId = 0;
            long parentId = 0;
            Object name = null;
            Object backgroundColor = null;
            Object fontColor = null;
            Object commerces = null;
            boolean reading = true;
            // Bit i of mask is set once element i has been read; for example id, name and
            // commerces alone give 1 | 8 | 32 = 41.
            int mask = 0;
            while (reading) {
                // Indexes come from the descriptor, in whatever order the input holds the
                // elements.
                int index = beginStructure.decodeElementIndex(serialDescriptor);
                switch (index) {
                    // -1 is the decoder's signal that no elements remain, which ends the loop.
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        // A key given twice is read again and the later long replaces the earlier;
                        // its bit is simply set again.
                        id = beginStructure.decodeLongElement(serialDescriptor, 0);
                        mask |= 1;
                        continue;
                    case 1:
                        rootId = beginStructure.decodeLongElement(serialDescriptor, 1);
                        mask |= 2;
                        continue;
                    case 2:
                        parentId = beginStructure.decodeLongElement(serialDescriptor, 2);
                        mask |= 4;
                        continue;
                    case 3:
                        name = beginStructure.decodeStringElement(serialDescriptor, 3);
                        mask |= 8;
                        continue;
                    case 4:
                        // The running value is passed in as the previous value, and an explicit
                        // null in the input is stored as null with the bit still set.
                        imageUrl = beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, imageUrl);
                        mask |= 16;
                        continue;
                    case 5:
                        commerces = beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, new ArrayListSerializer<>(LongSerializer.INSTANCE), commerces);
                        newMask = mask | 32;
                        mask = newMask;
                        continue;
                    case 6:
                        backgroundColor = beginStructure.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, backgroundColor);
                        newMask = mask | 64;
                        mask = newMask;
                        continue;
                    case 7:
                        fontColor = beginStructure.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, fontColor);
                        newMask = mask | 128;
                        mask = newMask;
                        continue;
                    default:
                        // Any index outside 0 to 7 stops decoding with an exception naming that
                        // index.
                        throw new UnknownFieldException(index);
                }
            }
            // Closing the structure comes before construction, so a missing-field failure is
            // raised only after the whole input object has been consumed.
            beginStructure.endStructure(serialDescriptor);
            // The Object locals are cast back to their field types; the constructor then checks
            // the mask before any field is assigned.
            return new CategoryResponse(mask, id, rootId, parentId, (String) name, (String) imageUrl, (List) commerces, (String) backgroundColor, (String) fontColor);
        }

        /**
         * Writes elements 0 to 7 in descriptor order; the four nullable ones are always written,
         * so a null field appears as an explicit null rather than being left out.
         */
        @Override
        public void serialize(Encoder encoder, CategoryResponse categoryResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(categoryResponse, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            beginStructure.encodeLongElement(serialDescriptor, 0, categoryResponse.id);
            beginStructure.encodeLongElement(serialDescriptor, 1, categoryResponse.rootId);
            beginStructure.encodeLongElement(serialDescriptor, 2, categoryResponse.parentId);
            beginStructure.encodeStringElement(serialDescriptor, 3, categoryResponse.name);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The same StringSerializer instance serves the three nullable string elements,
            // matching the serializers used for them in deserialize.
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, categoryResponse.imageUrl);
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 5, new ArrayListSerializer<>(LongSerializer.INSTANCE), categoryResponse.commerces);
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 6, stringSerializer, categoryResponse.backgroundColor);
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 7, stringSerializer, categoryResponse.fontColor);
            beginStructure.endStructure(serialDescriptor);
        }
    }

    /**
     * Two instances are equal only when all eight fields match; longs are compared with != and the
     * rest with Intrinsics.areEqual, under which two nulls are equal.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryResponse)) {
            return false;
        }
        CategoryResponse categoryResponse = (CategoryResponse) obj;
        if (this.id != categoryResponse.id) {
            return false;
        }
        if (this.rootId != categoryResponse.rootId) {
            return false;
        }
        if (this.parentId != categoryResponse.parentId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, categoryResponse.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, categoryResponse.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commerces, categoryResponse.commerces)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundColor, categoryResponse.backgroundColor)) {
            return false;
        }
        return Intrinsics.areEqual(this.fontColor, categoryResponse.fontColor);
    }

    /**
     * Folds the fields in the same order as equals with a multiplier of 31, counting a null as 0.
     * Example: id 1 with rootId and parentId 0 gives ((1 * 31 + 0) * 31 + 0) * 31 = 29791 before
     * name is added.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        int idsHash = ((((Long.hashCode(this.id) * 31) + Long.hashCode(this.rootId)) * 31) + Long.hashCode(this.parentId)) * 31;
        // name is hashed without a null check, as deserialize always reads it as a plain string
        // element.
        int withName = (idsHash + this.name.hashCode()) * 31;
        String imageUrlValue = this.imageUrl;
        int withImageUrl = (withName + (imageUrlValue == null ? 0 : imageUrlValue.hashCode())) * 31;
        List<Long> commercesValue = this.commerces;
        int withCommerces = (withImageUrl + (commercesValue == null ? 0 : commercesValue.hashCode())) * 31;
        String backgroundColorValue = this.backgroundColor;
        int withBackgroundColor = (withCommerces + (backgroundColorValue == null ? 0 : backgroundColorValue.hashCode())) * 31;
        String fontColorValue = this.fontColor;
        return withBackgroundColor + (fontColorValue != null ? fontColorValue.hashCode() : 0);
    }

    /**
     * Renders the fields in descriptor order as name=value pairs; StringBuilder prints a null
     * field as null.
     */
    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("CategoryResponse(id=");
        builder.append(this.id);
        builder.append(", rootId=");
        builder.append(this.rootId);
        builder.append(", parentId=");
        builder.append(this.parentId);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", imageUrl=");
        builder.append(this.imageUrl);
        builder.append(", commerces=");
        builder.append(this.commerces);
        builder.append(", backgroundColor=");
        builder.append(this.backgroundColor);
        builder.append(", fontColor=");
        // The last field and the closing parenthesis go to StringBuilderHelper.appendAndBuild,
        // whose result is returned.
        return StringBuilderHelper.appendAndBuild(builder, this.fontColor, ')');
    }

    /**
     * Called by deserialize with seen as the bit mask of elements read, bit i for descriptor index
     * i. Example: input lacking font_color gives seen 127, and 127 & 255 is not 255, so
     * construction fails before any field is set.
     */
    public CategoryResponse(int seen, long id, long rootId, long parentId, String name, String imageUrl, List list, String backgroundColor, String fontColor) {
        // every one of the eight fields is required
        if (255 != (seen & 255)) {
            // Compares seen with the required mask 255 against the descriptor's element names to
            // report which are missing; the helper throws, so the next line is not reached.
            PluginExceptionsKt.throwMissingFieldException(seen, 255, CategoryResponse.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Fields are assigned only after the mask check passes, and none is checked for null here.
        this.id = id;
        this.rootId = rootId;
        this.parentId = parentId;
        this.name = name;
        this.imageUrl = imageUrl;
        this.commerces = list;
        this.backgroundColor = backgroundColor;
        this.fontColor = fontColor;
    }
}
