/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. Retrofit builds an implementation
 * at runtime that turns each call into one request. Each argument goes into the query string, a
 * URL path segment, a URL-encoded form, a multipart body or a JSON body, according to its
 * parameter annotation. Every fixed path starts with a slash, so Retrofit resolves it against the
 * host root of the configured base URL and drops any path that base URL carries. The methods
 * return AuthResult or BaseObservable rather than a Retrofit Call, so the interface works only
 * with a call adapter for those types registered on the Retrofit instance.
 */
package com.zenrezo.core.data.rest;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import unnamed.AuthResult;
import unnamed.BaseObservable;

/**
 * Retrofit RestApi interface.
 */
public interface RestApi {


    /* *************************************************************************
     *
     * USER
     *
     **************************************************************************/

    /* GET */

    @GET("/v1/user/get")
    AuthResult<JsonObject> getUser(@Query("lang") String lang);

    /**
     * The user's settings at this venue, among them the event registration form.
     */
    @GET("/v1/user/settings")
    AuthResult<JsonObject> getUserSettings();

    /**
     * The same path also serves createUserChild as a POST form, so the HTTP method alone decides
     * between reading the list and adding a child.
     */
    @GET("/v1/user/children")
    AuthResult<JsonArray> readUserChildren();

    /**
     * cid is an int here but a long in isUserRegisteredV2, and the two methods hit different
     * paths. Both pass email as a query parameter, which Retrofit URL-encodes before appending it
     * to the URL.
     */
    @GET("/v1/user/email")
    BaseObservable isUserRegistered(@Query("cid") int cid,
                                    @Query("email") String email);
    /**
     * Makes the same kind of check as isUserRegistered, but against the exists path. It takes cid
     * as a long, so values above 2147483647 can be sent without overflowing.
     */
    @GET("/v1/user/exists")
    BaseObservable isUserRegisteredV2(@Query("cid") long cid,
                                      @Query("email") String email);


    /* POST - FORM URL ENCODED */

    @FormUrlEncoded
    @POST("/v1/user/children")
    BaseObservable createUserChild(@Field("name") String name,
                                   @Field("bdate") String birthDate,
                                   @Field("sex") String sex,
                                   @Field("relationship") String relationship,
                                   @Field("notes") String notes);

    @FormUrlEncoded
    @POST("/v1/user/login")
    AuthResult<JsonObject> login(@Field("cid") int cid,
                                 @Field("email") String email,
                                 @Field("pass") String pass);

    /**
     * Sends the Facebook token as the fb_token form field alongside cid. Like login and register,
     * it takes cid as an int rather than a long.
     */
    @FormUrlEncoded
    @POST("/v1/user/fblogin")
    AuthResult<JsonObject> loginWithFacebook(@Field("cid") int cid,
                                             @Field("fb_token") String fbToken);

    /**
     * Only the new password is sent, with no old password and no cid, so the target account is not
     * among the arguments and must come from elsewhere in the request.
     */
    @FormUrlEncoded
    @POST("/v1/user/password_change")
    AuthResult<JsonObject> changePassword(@Field("new_password") String newPassword);

    /**
     * Unlike login and renewPassword, this returns a BaseObservable instead of
     * AuthResult<JsonObject>. renewPassword repeats the same cid and email fields and adds pass.
     */
    @FormUrlEncoded
    @POST("/v1/user/password_reset")
    BaseObservable resetPassword(@Field("cid") int cid, @Field("email") String email);

    /**
     * Sets a new password for an account whose reset was asked for with resetPassword.
     */
    @FormUrlEncoded
    @POST("/v1/user/password_renew")
    AuthResult<JsonObject> renewPassword(@Field("cid") int cid, @Field("email") String email, @Field("pass") String pass);

    /**
     * Exchanges the current session for a new one; the old token stops working.
     */
    @POST("/v1/user/session")
    AuthResult<JsonObject> refreshSession();

    /**
     * Sends the same three form fields as login, but to the register path; both methods return
     * AuthResult<JsonObject>.
     */
    @FormUrlEncoded
    @POST("/v1/user/register")
    AuthResult<JsonObject> register(@Field("cid") int cid, @Field("email") String email, @Field("pass") String pass);


    /**
     * Each map entry becomes one form field named by its key, with the value turned into a string.
     * Retrofit throws IllegalArgumentException while building the request if the map, any key or
     * any value is null, so callers must drop empty entries first.
     */
    @FormUrlEncoded
    @POST("/v1/user/set")
    BaseObservable setUser(@FieldMap Map<String, Object> fields);

    /**
     * Posts to the same path as setUser, adding fixed fields next to the map. For each list,
     * Retrofit repeats the bracketed field once per element: campaign_ids [3, 7] becomes two
     * campaign_ids[] fields, 3 and 7, with the brackets percent-encoded. A null or empty list adds
     * nothing, and a null string argument is left out rather than sent empty.
     */
    @FormUrlEncoded
    @POST("/v1/user/set")
    BaseObservable setUserWithArray(@FieldMap Map<String, Object> fields,
                                    @Field("campaign_ids[]") List<Long> campaign_ids,
                                    @Field("usertype_codes[]") List<String> usertype_codes,
                                    @Field("os") String os,
                                    @Field("os_version") String os_version,
                                    @Field("common_version") String common_version,
                                    @Field("phone_model") String phone_model,
                                    @Field("phone_brand") String phone_brand);


    /* DELETE */

    @DELETE("/v1/user")
    BaseObservable deleteUser();






    /* *************************************************************************
     *
     * BUILDINGS
     *
     **************************************************************************/

    /* GET */

    @GET("/v1/buildings")
    AuthResult<JsonArray> getBuildings();





    /* *************************************************************************
     *
     * CAMPAIGNS
     *
     **************************************************************************/

    /* GET */

    @GET("/v1/campaigns")
    AuthResult<JsonArray> getCampaigns(@Query("active") boolean active, @Query("lang") String lang);

    /**
     * Unlike getCampaigns, this sends no active flag; only the language goes out, in a query
     * parameter named lang.
     */
    @GET("/v1/crm_active_campaigns")
    AuthResult<JsonArray> getCrmCampaigns(@Query("lang") String language);


    /* POST */

    @POST("/v1/proposal/{proposalId}/register")
    BaseObservable signUpForCampaignOnProposal(@Path("proposalId") long proposalId);







    /* *************************************************************************
     *
     * COUPONS
     *
     **************************************************************************/

    /* POST - FORM URL ENCODED */

    @FormUrlEncoded
    @POST("/v1/coupon/consume")
    AuthResult<JsonObject> redeemCoupon(@Field("pin") int pin, @Field("device_id") String deviceId, @Field("proposal_id") long proposalId);

    /**
     * Posts only proposal_id, whereas redeemCoupon also needs pin and device_id.
     */
    @FormUrlEncoded
    @POST("/v1/coupon/remaining")
    AuthResult<JsonObject> refreshCoupon(@Field("proposal_id") long proposalId);







    /* *************************************************************************
     *
     * CENTERS
     *
     **************************************************************************/

     @GET("/v1/centers/policies_url")
     AuthResult<JsonObject> getCenterPoliciesUrl(@Query("cid") long cid);






    /* *************************************************************************
     *
     * COMMERCES
     *
     **************************************************************************/

    /* GET */

    @GET("/v1/commerces")
    AuthResult<JsonArray> getStores();

    /**
     * commerceId fills the {commerceId} segment as plain digits, so 42 requests /v1/commerces/42,
     * under the same prefix as getStores.
     */
    @GET("/v1/commerces/{commerceId}")
    AuthResult<JsonObject> getCommerceCapacityById(@Path("commerceId") long commerceId);

    /* POST - FORM URL ENCODED */

    @FormUrlEncoded
    @POST("/v1/commerce_stay_check_out")
    AuthResult<JsonObject> setCheckOut(@Field("commerce_id") long commerceId);

    /**
     * Pairs with setCheckOut: both send commerce_id as a form field, and check-in also sends the
     * visitor count under the name visitors.
     */
    @FormUrlEncoded
    @POST("/v1/commerce_stay_check_in")
    AuthResult<JsonObject> setCheckIn(@Field("commerce_id") long commerceId, @Field("visitors") int numVisitors);






    /* *************************************************************************
     *
     * CONTACT
     *
     **************************************************************************/

    /* POST - FORM URL ENCODED */

    @FormUrlEncoded
    @POST("/v1/contact/send")
    BaseObservable sendSupportTicket(@Field("name") String name, @Field("message") String message);

    /**
     * Overloads the two-argument sendSupportTicket on the same path, adding image_url. Java picks
     * the overload by argument count. A null imageUrl is dropped from the form, so the body
     * matches the shorter overload.
     */
    @FormUrlEncoded
    @POST("/v1/contact/send")
    BaseObservable sendSupportTicket(@Field("name") String name, @Field("message") String message, @Field("image_url") String imageUrl);

    /**
     * Also posts to /v1/contact/send, adding a subject plus explicit recipient and reply-to
     * fields. Any of the seven arguments that is null is left out of the form, so the server sees
     * only the fields that were set.
     */
    @FormUrlEncoded
    @POST("/v1/contact/send")
    BaseObservable sendMessageToContact(@Field("name") String name, @Field("subject") String subject, @Field("message") String message, @Field("to_email") String toEmail, @Field("to_name") String toName, @Field("reply_to_email") String replyToEmail, @Field("reply_to_name") String replyToName);






    /* *************************************************************************
     *
     * DISTRICTS
     *
     **************************************************************************/

    /* GET */

    @GET("/v1/districts")
    AuthResult<JsonArray> getDistricts();







    /* *************************************************************************
     *
     * FEEDBACK
     *
     **************************************************************************/

    /* POST */

    @POST("/v1/feedback")
    BaseObservable uploadGenericFeedback(@Body JsonObject feedbackRequest);






    /* *************************************************************************
     *
     * FILES
     *
     **************************************************************************/

    /* POST - FORM DATA */

    @Multipart
    @POST("/v1/files")
    AuthResult<JsonObject> uploadFile(@Part MultipartBody.Part file, @Part("restricted") int restricted);






    /* *************************************************************************
     *
     * IMAGES
     *
     **************************************************************************/

    /* POST - FORM DATA */

    @Multipart
    @POST("/v1/images")
    AuthResult<JsonObject> uploadImage(@Part MultipartBody.Part file);

    /* GET */

    @GET
    AuthResult<ResponseBody> downloadImage(@Url String imageUrlName);







    /* *************************************************************************
     *
     * MESSAGES
     *
     **************************************************************************/

    /* GET */

    @GET("/v1/message/get")
    AuthResult<JsonObject> getMessages();






    /* *************************************************************************
     *
     * OCR
     *
     **************************************************************************/

    /* GET */

    @GET("/v1/ocr/get")
    AuthResult<JsonArray> getOcrImages();


    /* POST - FORM URL ENCODED */

    @FormUrlEncoded
    @POST("/v1/ocr/set/{ocrFileId}")
    BaseObservable uploadMetadataToOcrImage(@Path("ocrFileId") int ocrFileId, @Field("metadata") String metadata);


    /* POST - FORM DATA */

    @Multipart
    @POST("/v1/ocr/send")
    BaseObservable uploadOcrImage(@Part MultipartBody.Part file);






    /* *************************************************************************
     *
     * PROPOSAL
     *
     **************************************************************************/

    /* GET */

    @GET("/v1/proposal/catalog")
    AuthResult<JsonObject> getCatalog(@Query("lang") String lang, @Query("os") String os, @Query("catalog") String catalog, @Query("version") String version);






    /* *************************************************************************
     *
     * QR
     *
     **************************************************************************/

    /* POST - FORM URL ENCODED */

    @FormUrlEncoded
    @POST("/v1/qr/send")
    BaseObservable sendDataToGenerateQr(@Field("data") String data);







    /* *************************************************************************
     *
     * RECEIPTS
     *
     **************************************************************************/

    /* GET */

    @GET("/v1/receipts")
    AuthResult<JsonArray> getStoreTickets(@Query("campaign_ids[]") List<Long> campaign_ids);

    /* POST - FORM URL ENCODED */

    @FormUrlEncoded
    @POST("/v1/receipts")
    BaseObservable uploadStoreTicket(@Field("commerce_id") long commerceId, @Field("campaign_id") long campaignId, @Field("price") double paidAmount, @Field("code") String receiptNumber, @Field("date") String purchaseDate, @Field("app_image_url") String appImageUrl);






    /* *************************************************************************
     *
     * REFERENCE COMMERCES
     *
     **************************************************************************/

    /* GET */

    @GET("/v1/reference_commerces")
    AuthResult<JsonArray> getReferenceCommerces(@Query("cid") long cid);






    /* *************************************************************************
     *
     * STAFF CONTACTS
     *
     **************************************************************************/

    /* GET */

    @GET("/v1/staff_contacts")
    AuthResult<JsonArray> getStaffContacts();






    /* *************************************************************************
     *
     * LOCALIZATION
     *
     **************************************************************************/

    /* GET */

    @GET("/v1/localization/info")
    AuthResult<JsonObject> getProtocolInfo();






    /* *************************************************************************
     *
     * WEATHER
     *
     **************************************************************************/

    /* GET */

    @GET("/v1/weather")
    AuthResult<JsonObject> getWeather(@Query("lang") String lang);






    /* *************************************************************************
     *
     * XEERPA
     *
     **************************************************************************/

    /* GET */

    @GET("/v1/xeerpa/discoveruser")
    AuthResult<JsonObject> getXeerpaWidgetInfo(@Query("fb_token") String fbToken, @Query("lang") String lang);






    /* *************************************************************************
     *
     * TICKETS
     *
     **************************************************************************/

    /* GET */

    @GET("/v1/tickets")
    AuthResult<JsonArray> getTickets(@Query("campaign_id") long campaignId);




}
