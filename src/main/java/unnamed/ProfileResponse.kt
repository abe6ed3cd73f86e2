package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** The venue's app configuration: which venue it is and the rules of the profile form's fields. */
@Serializable
class ProfileResponse(
    @JvmField val identifier: String,
    @SerialName("field_validation") private val fieldValidation: FieldValidation? = null
) {
    @JvmField
    @Transient
    val config = ProfileConfig(fieldValidation)
}

/** The rules of the profile form; null when the venue gives none. */
class ProfileConfig(@JvmField val fieldValidation: FieldValidation?)

/** A status per field of the profile form, null where the venue gives none. */
@Serializable
class FieldValidation(
    @JvmField val names: FieldStatus? = null,
    @JvmField @SerialName("last_names") val lastNames: FieldStatus? = null,
    @JvmField val nickname: FieldStatus? = null,
    @JvmField val email: FieldStatus? = null,
    @JvmField val phone: FieldStatus? = null,
    @JvmField @SerialName("document_type") val documentType: FieldStatus? = null,
    @JvmField @SerialName("document_number") val documentNumber: FieldStatus? = null,
    @JvmField @SerialName("birth_date") val birthDate: FieldStatus? = null,
    @JvmField val gender: FieldStatus? = null,
    @JvmField @SerialName("visit_type") val visitType: FieldStatus? = null,
    @JvmField val address: FieldStatus? = null,
    @JvmField val city: FieldStatus? = null,
    @JvmField val state: FieldStatus? = null,
    @JvmField val country: FieldStatus? = null
)

@Serializable
class FieldStatus(
    @JvmField val visible: Boolean,
    @JvmField val mandatory: Boolean,
    @JvmField val required: Boolean,
    @JvmField val enabled: Boolean
)
