/*
 * Holds an immutable user type (numeric id, name, code, visibility level and optional image URL)
 * that kotlinx.serialization reads and writes through the nested $serializer, which
 * Companion.serializer() returns. Decoding walks the descriptor's five elements and records which
 * ones arrived in a bit mask. It then hands the mask to the mask-taking constructor, which throws
 * when id, name or code is missing and fills absent optional fields with their defaults. Encoding
 * always writes the three required elements. It leaves out visibility when it is 0 and imageUrl
 * when it is null, unless the format asks for defaults, so a decoded value encodes back to the
 * same shape. equals and hashCode cover all five fields.
 */
package com.zenrezo.core.data.db.entities;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.internal.IntSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.HashUtils;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.StringBuilderHelper;

@Serializable
public final class UserTypeLocal {
    public static final Companion Companion = new Companion();

    public final long id;
    public final String name;
    public final String code;
    /**
     * Becomes 0 when decoded input omits it, and 0 is also the value serialize treats as the
     * default and leaves out.
     */
    public final int visibility;
    public final String imageUrl;

    /**
     * Used by deserialize: bit i of seen is set when element i was read (1 id, 2 name, 4 code, 8
     * visibility, 16 imageUrl). For example, seen = 27 lacks bit 4, so 27 & 7 = 3 and the call
     * throws naming code. With seen = 7 the check passes, and visibility is 0 and imageUrl null
     * whatever values were passed.
     */
    public UserTypeLocal(int seen, long id, String name, String code, int visibility, String imageUrl) {
        // id, name and code (bits 0-2) are required
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.name = name;
        this.code = code;
        // The passed visibility is ignored unless bit 8 is set, because deserialize passes its
        // zero-initialised local when the element was absent.
        if ((seen & 8) == 0) {
            this.visibility = 0;
        } else {
            this.visibility = visibility;
        }
        if ((seen & 16) == 0) {
            this.imageUrl = null;
        } else {
            this.imageUrl = imageUrl;
        }
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's hash and multiplies by 31, in declaration order,
        // covering the same fields equals compares; a null imageUrl adds 0.
        int hash = Long.hashCode(this.id) * 31;
        int withName = HashUtils.combineHash(name, hash, 31);
        int withCode = HashUtils.combineHash(code, withName, 31);
        int withVisibility = (Integer.hashCode(visibility) + withCode) * 31;
        String imageUrl = this.imageUrl;
        return withVisibility + (imageUrl == null ? 0 : imageUrl.hashCode());
    }

    @Override
    public final String toString() {
        // Gives text such as UserTypeLocal(id=1, name=..., code=..., visibility=0, imageUrl=null);
        // the last value and the closing parenthesis go to StringBuilderHelper.appendAndBuild to
        // finish it.
        return StringBuilderHelper.appendAndBuild(new StringBuilder("UserTypeLocal(id=").append(id).append(", name=").append(name).append(", code=")
                .append(code).append(", visibility=").append(visibility).append(", imageUrl="), imageUrl, ')');
    }

    /**
     * Construction from code: checkNotNull throws if name or code is null, imageUrl may be null,
     * and visibility accepts any int with no range check.
     */
    public UserTypeLocal(long id, String name, String code, int visibility, String imageUrl) {
        Intrinsics.checkNotNull(name, "name");
        Intrinsics.checkNotNull(code, "code");
        this.id = id;
        this.name = name;
        this.code = code;
        this.visibility = visibility;
        this.imageUrl = imageUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserTypeLocal)) {
            return false;
        }
        UserTypeLocal userTypeLocal = (UserTypeLocal) obj;
        if (id != userTypeLocal.id) {
            return false;
        }
        if (!Intrinsics.areEqual(name, userTypeLocal.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(code, userTypeLocal.code)) {
            return false;
        }
        if (visibility != userTypeLocal.visibility) {
            return false;
        }
        if (!Intrinsics.areEqual(imageUrl, userTypeLocal.imageUrl)) {
            return false;
        }
        return true;
    }

    /**
     * Singleton serializer; element indices 0-4 must line up across the descriptor,
     * childSerializers, deserialize and serialize, since each addresses fields only by index.
     */
    public static final class $serializer implements GeneratedSerializer<UserTypeLocal> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer INSTANCE2 = new $serializer();
            INSTANCE = INSTANCE2;
            // The boolean marks an element optional: id, lang and code must appear in input, while
            // visibility and image_url may be omitted.
            PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("com.zenrezo.core.data.db.entities.UserTypeLocal", INSTANCE2, 5);
            descriptor2.addElement("id", false);
            // The name field is carried under the key "lang" in both directions.
            descriptor2.addElement("lang", false);
            descriptor2.addElement("code", false);
            descriptor2.addElement("visibility", true);
            descriptor2.addElement("image_url", true);
            descriptor = descriptor2;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<?>[] serializers = new KSerializer[5];
            serializers[0] = LongSerializer.INSTANCE;


            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            serializers[3] = IntSerializer.INSTANCE;
            // Index 4 is nullable, so an explicit null image_url decodes without error, to the
            // same null an absent key gives.
            serializers[4] = BuiltinSerializersKt.getNullable(stringSerializer);
            return serializers;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final UserTypeLocal deserialize(Decoder decoder) {
            Intrinsics.checkNotNull(decoder, "decoder");
            SerialDescriptor descriptor1 = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor1);
            input.decodeSequentially();
            Object imageUrl = null;
            long id = 0;
            String name = null;
            String code = null;
            int visibility = 0;
            int seen = 0;
            boolean reading = true;
            while (reading) {
                // A return of -1 ends the loop, and any index outside 0-4 raises
                // UnknownFieldException. Elements may come in any order, and a repeated key
                // overwrites the earlier value.
                int index = input.decodeElementIndex(descriptor1);
                if (index != -1) {
                    if (index == 0) {
                        id = input.decodeLongElement(descriptor1, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        name = input.decodeStringElement(descriptor1, 1);
                        seen |= 2;
                    } else if (index == 2) {
                        code = input.decodeStringElement(descriptor1, 2);
                        seen |= 4;
                    } else if (index == 3) {
                        visibility = input.decodeIntElement(descriptor1, 3);
                        seen |= 8;
                    } else if (index == 4) {
                        // The value read so far is passed as the previous value for the element.
                        imageUrl = input.decodeNullableSerializableElement(descriptor1, 4, StringSerializer.INSTANCE, imageUrl);
                        seen |= 16;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                } else {
                    reading = false;
                }
            }
            // The structure is closed before construction, so a missing-field exception comes only
            // after the whole object has been consumed.
            input.endStructure(descriptor1);
            // seen carries which elements were present, so the constructor can reject missing
            // required ones and default the rest.
            return new UserTypeLocal(seen, id, name, code, visibility, (String) imageUrl);
        }

        @Override
        public final void serialize(Encoder encoder, UserTypeLocal userTypeLocal) {
            Intrinsics.checkNotNull(encoder, "encoder");
            Intrinsics.checkNotNull(userTypeLocal, "value");
            SerialDescriptor descriptor1 = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor1);
            Companion companion = UserTypeLocal.Companion;
            Intrinsics.checkNotNull(output, "output");
            Intrinsics.checkNotNull(descriptor1, "serialDesc");
            output.encodeLongElement(descriptor1, 0, userTypeLocal.id);
            output.encodeStringElement(descriptor1, 1, userTypeLocal.name);
            output.encodeStringElement(descriptor1, 2, userTypeLocal.code);
            // Visibility 0 is written only if the format requests defaults; decoding maps the
            // missing key back to 0.
            if (output.shouldEncodeElementDefault(descriptor1, 3) || userTypeLocal.visibility != 0) {
                output.encodeIntElement(descriptor1, 3, userTypeLocal.visibility);
            }
            // A null imageUrl is likewise skipped unless defaults are requested, and decodes back
            // to null.
            if (output.shouldEncodeElementDefault(descriptor1, 4) || userTypeLocal.imageUrl != null) {
                output.encodeNullableSerializableElement(descriptor1, 4, StringSerializer.INSTANCE, userTypeLocal.imageUrl);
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
        public final KSerializer<UserTypeLocal> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
