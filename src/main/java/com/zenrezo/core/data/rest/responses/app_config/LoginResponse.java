/*
 * Models a response holding two URLs, a video flag and two Calendar dates, and converts it to and
 * from kotlinx.serialization formats under snake_case keys such as img_url. The nested serializer
 * decodes elements in the order the decoder reports them and ORs one bit per element into a mask.
 * The constructor builds the object only when all five bits are set. Strings and dates are
 * nullable, so a key may carry null but may not be absent, and both dates pass through
 * CalendarSerializer in each direction.
 */
package com.zenrezo.core.data.rest.responses.app_config;

import java.util.Calendar;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.CalendarSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class LoginResponse {

	/**
	 * Serialized as "img_url", not under the field name; may be null.
	 */
	public final String imageUrl;

	public final String videoUrl;
	/**
	 * The only element read without a nullable wrapper; its local default of false is replaced
	 * once index 2 is decoded.
	 */
	public final boolean videoEnabled;

	public final Calendar startDate;

	public final Calendar endDate;

	public String toString() {
		return "LoginResponse(imageUrl=" + imageUrl + ", videoUrl=" + videoUrl + ", videoEnabled=" + videoEnabled + ", startDate=" + startDate + ", endDate=" + endDate + ")";
	}

	public static final Companion Companion = new Companion(0);

	public int hashCode() {
		// A null field adds 0 and videoEnabled adds 1 or 0; each step multiplies the running value
		// by 31, in the same field order equals uses.
		int result = imageUrl == null ? 0 : imageUrl.hashCode();
		result = result * 31 + (videoUrl == null ? 0 : videoUrl.hashCode());
		result = result * 31 + (videoEnabled ? 1 : 0);
		result = result * 31 + (startDate == null ? 0 : startDate.hashCode());
		result = result * 31 + (endDate == null ? 0 : endDate.hashCode());
		return result;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof LoginResponse)) {
			return false;
		} else {
			var response = (LoginResponse)other;
			if (!Intrinsics.areEqual(imageUrl, response.imageUrl)) {
				return false;
			} else if (!Intrinsics.areEqual(videoUrl, response.videoUrl)) {
				return false;
			} else if (videoEnabled != response.videoEnabled) {
				return false;
			} else if (!Intrinsics.areEqual(startDate, response.startDate)) {
				return false;
			} else {
				return Intrinsics.areEqual(endDate, response.endDate);
			}
		}
	}

	/**
	 * Mask bits follow element indices: 1 img_url, 2 video_url, 4 video_enabled, 8 start_date, 16
	 * end_date. For example, if end_date is absent the mask is 1+2+4+8 = 15, and 15 & 31 = 15, so
	 * the missing-field exception is thrown and nothing is stored.
	 */
	public LoginResponse(int seen, String imageUrl, String videoUrl, boolean videoEnabled,
			@Serializable(with = CalendarSerializer.class) Calendar startDate,
			@Serializable(with = CalendarSerializer.class) Calendar endDate) {

		// all five fields are required
		if ((seen & 31) == 31) {
			this.imageUrl = imageUrl;
			this.videoUrl = videoUrl;
			this.videoEnabled = videoEnabled;
			this.startDate = startDate;
			this.endDate = endDate;
		} else {
			PluginExceptionsKt.throwMissingFieldException(seen, 31, $serializer.INSTANCE.getDescriptor());
			// Not reached, since the call above throws; it closes the branch for the final-field
			// checks.
			throw null;
		}
	}

	public static final class $serializer implements GeneratedSerializer<LoginResponse> {
		public static final $serializer INSTANCE = new $serializer();

		private static final PluginGeneratedSerialDescriptor descriptor;

		public KSerializer<?>[] childSerializers() {
			// Order must match descriptor indices 0 to 4; the nullable wrappers let strings and
			// dates carry explicit null values.
			return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(CalendarSerializer.INSTANCE), BuiltinSerializersKt.getNullable(CalendarSerializer.INSTANCE)};
		}

		public LoginResponse deserialize(Decoder decoder) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor descriptor = getDescriptor();
			CompositeDecoder input = decoder.beginStructure(descriptor);
			Object imageUrl = null;
			Object videoUrl = null;
			boolean videoEnabled = false;
			Object startDate = null;
			Object endDate = null;
			boolean reading = true;
			int seen = 0;
			input.decodeSequentially();

			while(reading) {
				int index = input.decodeElementIndex(descriptor);
				if (index != -1) {
					if (index != 0) {
						if (index != 1) {
							if (index != 2) {
								if (index != 3) {
									if (index != 4) {
										throw new UnknownFieldException(index);
									}

									endDate = input.decodeNullableSerializableElement(descriptor, 4, CalendarSerializer.INSTANCE, endDate);
									seen |= 16;
								} else {
									startDate = input.decodeNullableSerializableElement(descriptor, 3, CalendarSerializer.INSTANCE, startDate);
									seen |= 8;
								}
							} else {
								videoEnabled = input.decodeBooleanElement(descriptor, 2);
								seen |= 4;
							}
						} else {
							videoUrl = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, videoUrl);
							seen |= 2;
						}
					} else {
						imageUrl = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, imageUrl);
						seen |= 1;
					}
				} else {
					reading = false;
				}
			}

			input.endStructure(descriptor);
			// Each slot is assigned only by its matching string or Calendar serializer or stays
			// null, so these casts match the stored types.
			return new LoginResponse(seen, (String)imageUrl, (String)videoUrl, videoEnabled, (Calendar)startDate, (Calendar)endDate);
		}

		public void serialize(Encoder encoder, LoginResponse value) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			SerialDescriptor desc = getDescriptor();
			CompositeEncoder output = encoder.beginStructure(desc);
			// One serializer instance is reused for both URL elements, and null values are handed
			// to the encoder rather than skipped.
			StringSerializer stringSerializer = StringSerializer.INSTANCE;
			output.encodeNullableSerializableElement(desc, 0, stringSerializer, value.imageUrl);
			output.encodeNullableSerializableElement(desc, 1, stringSerializer, value.videoUrl);
			output.encodeBooleanElement(desc, 2, value.videoEnabled);
			CalendarSerializer calendarSerializer = CalendarSerializer.INSTANCE;
			output.encodeNullableSerializableElement(desc, 3, calendarSerializer, value.startDate);
			output.encodeNullableSerializableElement(desc, 4, calendarSerializer, value.endDate);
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
			// Keys differ from field names (img_url versus imageUrl), so changing a key here
			// changes the wire format; false marks all five as required, which gives the full mask
			// of 31.
			PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.zenrezo.core.data.rest.responses.app_config.LoginResponse", INSTANCE, 5);
			desc.addElement("img_url", false);
			desc.addElement("video_url", false);
			desc.addElement("video_enabled", false);
			desc.addElement("start_date", false);
			desc.addElement("end_date", false);
			descriptor = desc;
		}
	}

	public static final class Companion {
		public final KSerializer<LoginResponse> serializer() {
			return $serializer.INSTANCE;
		}

		private Companion() {
		}

		/**
		 * The int argument is ignored; it only delegates to the private constructor for the static
		 * Companion field.
		 */
		public Companion(int marker) {
			this();
		}
	}
}
