package unnamed

import com.zenrezo.core.data.rest.services.BuildingService
import com.zenrezo.core.data.rest.services.CampaignsService
import com.zenrezo.core.data.rest.services.CatalogService
import com.zenrezo.core.data.rest.services.RouteService
import com.zenrezo.core.data.rest.services.UserStoreTicketService
import com.zenrezo.core.data.rest.services.WeatherService

class BuildingRemoteSource(val service: BuildingService)

class CampaignRepository(val service: CampaignsService, val deviceId: String)

class CatalogRemoteSource(val service: CatalogService, val deviceId: String, val versionName: String?)

class RouteRemoteSource(val service: RouteService)

class UserStoreRemoteSource(val service: UserStoreTicketService)

class WeatherRemoteSource(val service: WeatherService, val deviceId: String)
