/*
 * Thin remote sources over the core's REST services; two of them turn responses into app objects
 * off the main thread. Both suspend functions switch to the IO dispatcher, await the service's Rx
 * call, and then map each element of the returned list.
 */
package unnamed

import com.zenrezo.core.data.rest.services.BuildingService
import com.zenrezo.core.data.rest.services.CampaignsService
import com.zenrezo.core.data.rest.datasources.proposal.ProposalNetworkDataSource
import com.zenrezo.core.data.rest.services.CatalogService
import com.zenrezo.core.data.rest.services.RouteService
import com.zenrezo.core.data.rest.services.UserStoreTicketService
import com.zenrezo.core.data.rest.services.WeatherService
import com.zenrezo.core.data.rest.responses.CampaignResponse
import com.zenrezo.core.domain.poko.campaign.Campaign
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class BuildingRemoteSource(val service: BuildingService)

/** The venue's campaigns that are running, in the device's language. */
class CampaignRepository(val service: CampaignsService, val deviceId: String) {
    /**
     * Unknown keys are skipped, so fields that the app does not model do not make decoding fail.
     */
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun getCampaigns(): List<Campaign> = withContext(Dispatchers.IO) {
        // The language is the default locale's code, read on each call. Each returned element is
        // turned back into JSON text and decoded as a CampaignResponse before it is converted to a
        // Campaign.
        service.getCampaigns(true, Locale.getDefault().language).await()
            .map { json.decodeFromString(CampaignResponse.Companion.serializer(), it.toString()).toCampaign() }
    }
}

class CatalogRemoteSource(val service: CatalogService, val deviceId: String, val versionName: String?) {

    /** The venue's shops. */
    suspend fun getShops(): List<ShopItem> = withContext(Dispatchers.IO) {
        // Parses with the Gson instance shared by ProposalNetworkDataSource, so shops follow the
        // same parsing settings as proposals.
        service.getStores().await().map { ProposalNetworkDataSource.gson.fromJson(it, ShopItem::class.java) }
    }
}

class RouteRemoteSource(val service: RouteService)

class UserStoreRemoteSource(val service: UserStoreTicketService)

class WeatherRemoteSource(val service: WeatherService, val deviceId: String)
