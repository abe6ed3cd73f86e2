/*
 * kotlinx.serialization models of the app configuration response. Every property except identifier
 * has a default, so a response may omit them, but a missing identifier fails decoding.
 * fieldValidation is private and only reachable through config, which is built from it at
 * construction. Being transient, config is never read from or written to the JSON. The two
 * serializer objects delegate to library serializers, so that the properties can name them in
 * @Serializable(with = ...).
 */
package unnamed

import com.zenrezo.core.data.local.poko.app_config.FlameLocal
import com.zenrezo.core.data.rest.responses.app_config.MenuButtonResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The venue's app configuration: which venue it is, the rules of the profile form's fields, the home's layout, the
 * buttons of the services menu and the Wi-Fi network it offers visitors, if any.
 */
@Serializable
class ProfileResponse(
    @JvmField val identifier: String,
    @SerialName("field_validation") private val fieldValidation: FieldValidation? = null,
    @JvmField val layout: AppLayout = AppLayout(),
    @JvmField @SerialName("menu_buttons") @Serializable(with = MenuButtonsSerializer::class)
    val menuButtons: List<MenuButtonResponse> = emptyList(),
    @JvmField @Serializable(with = FlameSerializer::class) val flame: FlameLocal? = null
) {
    @JvmField
    @Transient
    val config = ProfileConfig(fieldValidation)
}

/** How the home screen is laid out. */
@Serializable
class AppLayout(@JvmField val header: HomeHeader = HomeHeader())

/** The home's header: shown or not. */
@Serializable
class HomeHeader(@JvmField val visible: Boolean = false)

/**
 * Delegating with "by" passes the descriptor, serialize and deserialize on to the library's list
 * serializer of MenuButtonResponse.
 */
object MenuButtonsSerializer : KSerializer<List<MenuButtonResponse>> by ListSerializer(MenuButtonResponse.Companion.serializer())

/**
 * nullable wraps FlameLocal's serializer, so a JSON null decodes to null instead of failing.
 */
object FlameSerializer : KSerializer<FlameLocal?> by FlameLocal.Companion.serializer().nullable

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

/**
 * None of the four flags has a default, so each field object in the JSON must carry all of
 * "visible", "mandatory", "required" and "enabled", or decoding fails.
 */
@Serializable
class FieldStatus(
    @JvmField val visible: Boolean,
    @JvmField val mandatory: Boolean,
    @JvmField val required: Boolean,
    @JvmField val enabled: Boolean
)
