/*
 * Runs each proposal call on the IO dispatcher through io, awaits the service's reply and turns it
 * into domain values. Proposals are decoded with the shared gson, and the coupon and form calls
 * pick one string field out of the reply. downloadImage streams a response body into a file.
 * androidId travels only with coupon redemption.
 */
package com.zenrezo.core.data.rest.datasources.proposal

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zenrezo.core.data.rest.services.ProposalService
import com.zenrezo.core.domain.poko.catalog.Proposal
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

/** The server's proposals of the signed-in user, as this device (androidId) asks for them. */
class ProposalNetworkDataSource(val service: ProposalService, val androidId: String) {

    suspend fun getInbox(): List<Proposal> = io {
        // Each element of the reply's proposals array becomes one Proposal, in array order.
        service.getMessages().await().getAsJsonArray("proposals").map { gson.fromJson(it, Proposal::class.java) }
    }

    suspend fun getProposal(id: Long): Proposal = io { gson.fromJson(service.getProposal(id).await(), Proposal::class.java) }

    suspend fun setLikeStatus(id: Long, status: Proposal.LikeStatus) = io { service.setLikeStatus(id, status.name).await() }

    /** Whether the server certified the redeemed coupon. */
    suspend fun redeemCoupon(id: Long): Boolean = io { service.redeemCoupon(androidId, id).await().get("status").asString == "certified" }

    suspend fun getFormUrl(form: String): String = io { service.getForm(form).await().get("url").asString }

    /** Saves the image at the url into the file. */
    suspend fun downloadImage(url: String, file: File): File = io {
        // Creates missing parent folders so that the write below can open the file.
        file.parentFile?.mkdirs()
        // use closes both streams, even when the copy throws.
        service.downloadImage(url).await().byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        file
    }

    private suspend fun <T> io(call: suspend () -> T): T = withContext(Dispatchers.IO) { call() }

    companion object {
        /** The server's JSON of proposals and commerces: names in snake case, dates as "yyyy-MM-dd HH:mm:ss". */
        @JvmField
        val gson: Gson = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapter(Calendar::class.java, JsonDeserializer { json: JsonElement, _, _ ->
                Calendar.getInstance().apply { time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(json.asString)!! }
            })
            .create()
    }
}
