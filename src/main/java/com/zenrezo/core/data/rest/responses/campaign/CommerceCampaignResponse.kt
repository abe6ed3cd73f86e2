package com.zenrezo.core.data.rest.responses.campaign

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A commerce taking part in a campaign, one of CampaignResponse's commerces.
 */
@Serializable
data class CommerceCampaignResponse(@JvmField val id: Long, @JvmField @SerialName("commerce_name") val commerceName: String)
