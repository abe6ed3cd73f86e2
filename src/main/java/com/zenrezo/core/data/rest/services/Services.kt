package com.zenrezo.core.data.rest.services

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenrezo.core.data.rest.RestApi
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.AuthResult

/** The server's user endpoints are those of [RestApi]. */
typealias UserService = RestApi

interface AppConfigurationService {
    @GET("/v1/app/configuration")
    fun getAppConfiguration(@Query("cid") centerId: Int): AuthResult<JsonObject>
}

/** The venue network's authorisation endpoint. */
interface TaoService {
    @FormUrlEncoded
    @POST("/v1/tao/authorize")
    fun askForAuthorization(
        @Field("account") account: String,
        @Field("token") token: String?,
        @Field("scheme") scheme: String,
        @Field("suffix") suffix: String
    ): AuthResult<JsonObject>
}

interface BuildingService

interface CampaignsService {
    @GET("/v1/campaigns")
    fun getCampaigns(@Query("active") active: Boolean, @Query("lang") lang: String): AuthResult<JsonArray>
}

interface CatalogService

interface FeedbackService

interface FileService

interface ProposalService

interface RouteService

interface UserStoreTicketService

interface WeatherService

/** The campaigns' lotteries: the lottery that a code opens, and the check of a code. */
interface LotteryService {
    @GET("/v1/lottery")
    fun getLottery(@Query("campaign_id") campaignId: String, @Query("code") code: String): AuthResult<JsonObject>

    @FormUrlEncoded
    @POST("/v1/lottery/check")
    fun checkLottery(@Field("campaign_id") campaignId: String, @Field("code") code: String): AuthResult<JsonObject>
}
