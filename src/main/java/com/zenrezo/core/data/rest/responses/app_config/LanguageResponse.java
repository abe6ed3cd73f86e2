/*
 * Holds a pair of strings, code and name, and converts it to and from any kotlinx.serialization
 * format. Decoding runs through the nested serializer, which reads the two elements in whatever
 * order the decoder reports them and records each one in a bit mask. It passes that mask to the
 * constructor, which builds the object only when both bits are set. Encoding writes the fields in
 * descriptor order, and the companion hands out the single serializer instance.
 */
package com.zenrezo.core.data.rest.responses.app_config;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.StringBuilderHelper;

@Serializable
public final class LanguageResponse {

	/**
	 * Element index 0, under the key "code"; the deserializer reads it with decodeStringElement,
	 * so it supplies a non-null string.
	 */
	public final String code;

	public final String name;

	public String toString() {
		return StringBuilderHelper.appendAndBuild(new StringBuilder("LanguageResponse(code=").append(code).append(", name="), name, ')');
	}

	public static final Companion Companion = new Companion(0);

	/**
	 * Mixes code and then name with multiplier 31, the same two fields equals compares;
	 * code.hashCode() expects code to be non-null.
	 */
	public int hashCode() {
		int result = code.hashCode();
		result = result * 31 + name.hashCode();
		return result;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof LanguageResponse)) {
			return false;
		} else {
			var response = (LanguageResponse)other;
			if (!Intrinsics.areEqual(code, response.code)) {
				return false;
			} else {
				return Intrinsics.areEqual(name, response.name);
			}
		}
	}

	/**
	 * seen is a bit mask of decoded elements: bit 1 for code and bit 2 for name. For example,
	 * input with only a code key gives seen = 1, and 1 & 3 = 1, so the else branch throws and
	 * names the missing field from the descriptor.
	 */
	public LanguageResponse(int seen, String code, String name) {

		// both fields are required
		if ((seen & 3) == 3) {
			this.code = code;
			this.name = name;
		} else {
			PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
			// Not reached, because the call above throws; it ends the branch so the final fields
			// need no assignment there.
			throw null;
		}
	}

	public static final class $serializer implements GeneratedSerializer<LanguageResponse> {
		public static final $serializer INSTANCE = new $serializer();

		private static final PluginGeneratedSerialDescriptor descriptor;

		public KSerializer<?>[] childSerializers() {
			return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
		}

		public LanguageResponse deserialize(Decoder decoder) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor descriptor = getDescriptor();
			CompositeDecoder input = decoder.beginStructure(descriptor);
			Object code = null;
			Object name = null;
			boolean reading = true;
			int seen = 0;
			input.decodeSequentially();

			while(reading) {
				// A value of -1 means no elements remain; any index other than 0 or 1 fails with
				// UnknownFieldException.
				int index = input.decodeElementIndex(descriptor);
				if (index != -1) {
					if (index != 0) {
						if (index != 1) {
							throw new UnknownFieldException(index);
						}

						name = input.decodeStringElement(descriptor, 1);
						seen |= 2;
					} else {
						code = input.decodeStringElement(descriptor, 0);
						seen |= 1;
					}
				} else {
					reading = false;
				}
			}

			input.endStructure(descriptor);
			return new LanguageResponse(seen, (String)code, (String)name);
		}

		public void serialize(Encoder encoder, LanguageResponse value) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			SerialDescriptor desc = getDescriptor();
			CompositeEncoder output = encoder.beginStructure(desc);
			output.encodeStringElement(desc, 0, value.code);
			output.encodeStringElement(desc, 1, value.name);
			output.endStructure(desc);
		}

		public KSerializer<?>[] typeParametersSerializers() {
			return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
		}

		public SerialDescriptor getDescriptor() {
			return descriptor;
		}

		private $serializer() {
		}

		static {
			// Element order here sets the indices 0 and 1 that deserialize and serialize use;
			// false marks each element as required, so an absent key fails the mask check.
			PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.zenrezo.core.data.rest.responses.app_config.LanguageResponse", INSTANCE, 2);
			desc.addElement("code", false);
			desc.addElement("name", false);
			descriptor = desc;
		}
	}

	public static final class Companion {
		public final KSerializer<LanguageResponse> serializer() {
			return $serializer.INSTANCE;
		}

		private Companion() {
		}

		/**
		 * The int argument is ignored; this only delegates to the private constructor so the
		 * static Companion field can be created.
		 */
		public Companion(int marker) {
			this();
		}
	}
}
