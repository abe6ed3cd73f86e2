/*
 * Retrofit interfaces for the server's endpoints: annotations give each call's method, path and
 * parameters. The typealiases make UserService, CatalogService and FeedbackService the same
 * RestApi type, so a change to RestApi changes all three. Most calls return an AuthResult wrapping
 * Gson JSON, which the data sources await.
 */
package com.zenrezo.core.data.rest.services

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenrezo.core.data.rest.RestApi
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import okhttp3.ResponseBody
import unnamed.AuthResult
import unnamed.BaseObservable

/** The server's user endpoints are those of [RestApi]. */
typealias UserService = RestApi

/**
 * The venue id goes as the query parameter cid.
 */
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

/**
 * Declares no endpoints; the same holds for FileService, RouteService, UserStoreTicketService and
 * WeatherService.
 */
interface BuildingService

interface CampaignsService {
    @GET("/v1/campaigns")
    fun getCampaigns(@Query("active") active: Boolean, @Query("lang") lang: String): AuthResult<JsonArray>
}

/** The server's commerce list is an endpoint of [RestApi]. */
typealias CatalogService = RestApi

/** The server's feedback endpoint is that of [RestApi]. */
typealias FeedbackService = RestApi

interface FileService

/** The user's proposals: the inbox, one proposal's detail, likes, coupons, forms and images. */
interface ProposalService {
    /** The inbox: its proposals under "proposals". */
    @GET("/v1/message/get")
    fun getMessages(): AuthResult<JsonObject>

    @GET("/v1/proposal/{proposalId}")
    fun getProposal(@Path("proposalId") proposalId: Long): AuthResult<JsonObject>

    @FormUrlEncoded
    @POST("/v1/proposal/{proposalId}/like")
    fun setLikeStatus(@Path("proposalId") proposalId: Long, @Field("status") status: String): BaseObservable

    /** Redeems one coupon of the proposal: "status" tells whether it was certified. */
    @FormUrlEncoded
    @POST("/v1/coupon/consume")
    fun redeemCoupon(@Field("device_id") deviceId: String, @Field("proposal_id") proposalId: Long): AuthResult<JsonObject>

    /** The address of a form for the signed-in user, under "url". */
    @GET("/v1/forms/{form}")
    fun getForm(@Path("form") form: String): AuthResult<JsonObject>

    @GET
    fun downloadImage(@Url url: String): AuthResult<ResponseBody>
}

interface RouteService

interface UserStoreTicketService

interface WeatherService

/** The campaigns' lotteries: the lottery that a code opens, and the check of a code. */
interface LotteryService {
    /**
     * Opening uses GET with query parameters, while checking the same pair posts it as a form.
     */
    @GET("/v1/lottery")
    fun getLottery(@Query("campaign_id") campaignId: String, @Query("code") code: String): AuthResult<JsonObject>

    @FormUrlEncoded
    @POST("/v1/lottery/check")
    fun checkLottery(@Field("campaign_id") campaignId: String, @Field("code") code: String): AuthResult<JsonObject>
}
