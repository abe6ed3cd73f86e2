/*
 * Pins the JSON form of the data layer's serializable models under kotlinx.serialization's default
 * Json. roundTrip decodes a sample and requires re-encoding to give the same JSON tree; missing
 * requires that a sample lacking one key fails with exactly that key reported. Several tests also
 * run the conversions to domain objects and check the mapped values, so a renamed serial name, a
 * changed default or a changed mapping each breaks a test here.
 */
package com.zenrezo.core.data

import com.zenrezo.core.data.db.entities.catalog.CategoryLocal
import com.zenrezo.core.data.db.entities.catalog.CommerceLocal
import com.zenrezo.core.data.local.poko.app_config.FeaturedLocal
import com.zenrezo.core.data.local.poko.app_config.FlameLocal
import com.zenrezo.core.data.local.poko.app_config.LoginLocal
import com.zenrezo.core.data.local.poko.app_config.MenuButtonLocal
import com.zenrezo.core.data.local.poko.user.UserLocal
import com.zenrezo.core.data.rest.request.FeedbackRequest
import com.zenrezo.core.data.rest.responses.CampaignResponse
import com.zenrezo.core.data.rest.responses.app_config.LoginResponse
import com.zenrezo.core.data.rest.responses.app_config.MenuButtonResponse
import com.zenrezo.core.data.rest.responses.catalog.CategoryResponse
import com.zenrezo.core.data.rest.responses.catalog.CommerceResponse
import com.zenrezo.core.data.rest.responses.lotteries.LotteryRemote
import com.zenrezo.core.data.rest.responses.lotteries.LotteryResultRemote
import com.zenrezo.core.data.rest.responses.route.RouteResponse
import com.zenrezo.core.data.rest.responses.ticket.UserStoreTicketResponse
import com.zenrezo.core.data.rest.responses.user.UserResponse
import com.zenrezo.core.domain.poko.User
import com.zenrezo.core.domain.poko.campaign.Campaign
import com.zenrezo.core.domain.poko.catalog.ExtraAttribute
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** Each family's models decode JSON, encode it back unchanged, and reject a missing required key. */
class DataModelsTest {
    /**
     * Compares parsed trees, so whitespace and key order do not matter, but every key must come
     * back: the default Json rejects unknown keys and omits properties equal to their defaults, so
     * a sample key holding its property's default would make the trees differ.
     */
    private fun <T> roundTrip(serializer: KSerializer<T>, json: String): T {
        val value = Json.decodeFromString(serializer, json)
        assertEquals(Json.parseToJsonElement(json), Json.encodeToJsonElement(serializer, value))
        return value
    }

    /**
     * missingFields holds serial names and must be exactly the one given, so every other key a
     * sample leaves out has to be optional.
     */
    private fun missing(serializer: KSerializer<*>, json: String, field: String) {
        val error = assertThrows(MissingFieldException::class.java) { Json.decodeFromString(serializer, json) }
        assertEquals(listOf(field), error.missingFields)
    }

    @Test
    fun entities() {
        // CategoryLocal takes its image under the key imageUrl, unlike the snake_case keys beside
        // it.
        val category = roundTrip(CategoryLocal.`$serializer`.INSTANCE, """{"id":3,"root_id":1,"parent_id":2,"name":"Food","imageUrl":"f.png",
            "commerces":[7,8],"background_color":"#ffffff","font_color":"#000000"}""").toCategoryItem()
        // Ids come out as Long in order: 3, 1, 2, then commerces 7 and 8.
        assertEquals(listOf(3L, 1L, 2L, 7L, 8L), listOf(category.id, category.rootId, category.parentId) + category.commerces)
        assertEquals(listOf("Food", "f.png", "#ffffff", "#000000"), listOf(category.name, category.imageUrl, category.backgroundColor, category.fontColor))

        val shop = roundTrip(CommerceLocal.`$serializer`.INSTANCE, """{"id":7,"name":"Bakery","phone":"600","web_url":"https://bakery.example",
            "email":"b@example.com","image_url":"b.png","extras":[{"name":"Where","value":"Floor 1","type":"ADDRESS"}],
            "whatsapp_phone":"601","book_table_url":"https://book.example"}""").toShopItem(5L, listOf(3L))
        // web_url maps to website and whatsapp_phone to whatsappNumber; address stays null
        // although an extra has type ADDRESS.
        assertEquals(listOf("Bakery", "600", "https://bakery.example", "b@example.com", "b.png", "601", "https://book.example", null),
            listOf(shop.name, shop.phone, shop.website, shop.email, shop.imageUrl, shop.whatsappNumber, shop.bookTableUrl, shop.address))
        // toShopItem's arguments become serverUpdatedAt (5) and categoryIds ([3]).
        assertEquals(listOf(7L, 5L, 3L), listOf(shop.id, shop.serverUpdatedAt) + shop.categoryIds)
        val extra = shop.extraAttributes.single()
        assertEquals(listOf("Where", "Floor 1", ExtraAttribute.ExtraAttributeType.ADDRESS), listOf(extra.name, extra.value, extra.type))

        // name, web_url and the other absent keys must be optional, since only email may be
        // reported.
        missing(CommerceLocal.`$serializer`.INSTANCE, """{"id":7,"phone":"600","image_url":"b.png"}""", "email")
    }

    @Test
    fun appConfiguration() {
        roundTrip(FeaturedLocal.`$serializer`.INSTANCE, """{"enabled":true}""")
        roundTrip(FlameLocal.`$serializer`.INSTANCE, """{"enabled":true,"ssid":"Venue","security":"WPA"}""")
        // One JSON serves LoginLocal and LoginResponse, so both must keep the same serial names.
        val login = """{"img_url":"l.png","video_url":"l.mp4","video_enabled":false,"start_date":"2024-03-01 10:00:00","end_date":null}"""
        roundTrip(LoginLocal.`$serializer`.INSTANCE, login)
        roundTrip(LoginResponse.`$serializer`.INSTANCE, login)
        // The stored button keys its campaign as campaignId, while the response sample below uses
        // campaign_id.
        roundTrip(MenuButtonLocal.`$serializer`.INSTANCE, """{"category_id":4,"view_type":null,"name":"Parking","url_image":"p.png","url":"https://p.example",
            "url_parameters":["user"],"permissions":[],"languages":[{"code":"es","name":"Parking"}],"campaignId":"9"}""")
        roundTrip(MenuButtonResponse.`$serializer`.INSTANCE, """{"category_id":4,"view_type":"web","start_date":null,"end_date":"2024-12-31 23:59:00",
            "name":"Parking","url_image":"p.png","languages":[{"code":"es","name":"Parking"}],"campaign_id":"9","subtype":"info"}""")

        // start_date and end_date are given as null, so only video_enabled is missing; a nullable
        // key can still be required.
        missing(LoginLocal.`$serializer`.INSTANCE, """{"img_url":"l.png","video_url":"l.mp4","start_date":null,"end_date":null}""", "video_enabled")
    }

    @Test
    fun user() {
        // The codes map as pinned below: sex "M" to Gender.FEMALE and mstatus "S" to
        // VisitType.SINGLE.
        val user = roundTrip(UserLocal.`$serializer`.INSTANCE, """{"id":5,"name":"Ana","email":"ana@example.com","sex":"M","mstatus":"S","image_url":"a.png",
            "commerce_id":7,"accepted_gdpr_disclaimer":true,"eula":true,"email_notifications":false,"accepted_location_for_offers":true,
            "accepted_location_for_analysis":false,"usertype_codes":["vip"],
            "user_types":[{"id":1,"lang":"VIP","code":"vip","visibility":1,"image_url":"v.png"},{"id":2,"lang":"Staff","code":"staff"}],
            "campaign_ids":[3]}""").toUser()
        assertEquals(listOf(5, "Ana", "ana@example.com", User.Gender.FEMALE, User.VisitType.SINGLE, "a.png", 7L),
            listOf(user.id, user.name, user.email, user.gender, user.visitType, user.imageUrl, user.commerceId))
        assertEquals(listOf(true, true, false, true, false),
            listOf(user.acceptedGdpr, user.eula, user.acceptedEmailCommunications, user.acceptedLocationForOffers, user.acceptedLocationForAnalysis))
        // usertype_codes becomes userCodeTags, and campaign_ids become Long ids.
        assertEquals(listOf(listOf("vip"), listOf(3L)), listOf(user.userCodeTags, user.campaignIds))
        // Per user type: lang becomes name, visibility 1 gives visible true while an absent
        // visibility gives false, and an absent image_url gives null.
        assertEquals(listOf("vip", "VIP", 1L, true, "v.png", "staff", "Staff", 2L, false, null),
            user.userTypes.flatMap { listOf(it.code, it.name, it.id, it.visible, it.imageUrl) })

        roundTrip(UserResponse.`$serializer`.INSTANCE, """{"id":5,"name":"Ana","email":"ana@example.com","job_title":"Chef","accepted_gdpr_disclaimer":true,
            "eula":true,"email_notifications":false,"accepted_location_for_offers":true,"accepted_location_for_analysis":false,
            "user_types":[{"id":1,"lang":"VIP","code":"vip","visibility":1}],"campaign_ids":[3]}""")

        // name is absent too but must not be reported, so email is the only required key left out.
        missing(UserResponse.`$serializer`.INSTANCE, """{"id":5,"accepted_gdpr_disclaimer":true,"eula":true,"email_notifications":false,
            "accepted_location_for_offers":true,"accepted_location_for_analysis":false}""", "email")
    }

    @Test
    fun requests() {
        roundTrip(FeedbackRequest.`$serializer`.INSTANCE, """{"feedback":[{"datetime":"2024-03-01 18:30:00","feedback_type":"COMMERCE_VIEW","object_id":"7",
            "feedback_id":"123e4567-e89b-12d3-a456-426614174000"}]}""")

        // object_id is required on each feedback item.
        missing(FeedbackRequest.`$serializer`.INSTANCE, """{"feedback":[{"datetime":"2024-03-01 18:30:00","feedback_type":"COMMERCE_VIEW",
            "feedback_id":"123e4567-e89b-12d3-a456-426614174000"}]}""", "object_id")
    }

    @Test
    fun catalog() {
        roundTrip(CategoryResponse.`$serializer`.INSTANCE, """{"id":3,"root_id":1,"parent_id":2,"name":"Food","image_url":null,"commerces":[7],
            "background_color":"#ffffff","font_color":null}""")
        roundTrip(CommerceResponse.`$serializer`.INSTANCE, """{"id":7,"name":"Bakery","description":null,"phone":"600","address":"Floor 1","web_url":null,
            "latitude":"40.4","longitude":"-3.7","email":"b@example.com","image_url":"b.png","zone_code":"A","zone_description":null,
            "extras":[{"name":"Menu","value":"https://menu.example","type":"URL"}],"whatsapp_phone":null,"whatsapp_message":null,
            "twitter":null,"instagram":"@bakery","youtube":null,"facebook":null,"linkedin":null}""")

        // commerces and background_color may be null, yet font_color must be present even when its
        // value is null.
        missing(CategoryResponse.`$serializer`.INSTANCE, """{"id":3,"root_id":1,"parent_id":2,"name":"Food","image_url":null,"commerces":null,
            "background_color":null}""", "font_color")
    }

    @Test
    fun campaign() {
        val campaign = roundTrip(CampaignResponse.`$serializer`.INSTANCE, """{"id":9,"name":"VIP lounge","campaign_type":"vipservice","image_url":"c.png",
            "spent_balance":"12.5","pending_balance":"n/a","start_date":"2024-03-01 00:00:00","is_loyalty_card":1,"stamps":4,
            "commerces":[{"id":7,"commerce_name":"Bakery"}]}""").toCampaign()
        // Traced: vipservice gives SERVICE_VIP; the string "12.5" gives 12.5f while the unparsable
        // "n/a" gives 0f; is_loyalty_card 1 gives true; the absent ticket count and QR flag give 0
        // and false.
        assertEquals(listOf(9L, "VIP lounge", Campaign.CampaignType.SERVICE_VIP, "c.png", 0, 12.5f, 0f, true, 4, false),
            listOf(campaign.id, campaign.name, campaign.type, campaign.imageUrl, campaign.ticketsCount, campaign.spentBalance,
                campaign.pendingBalance, campaign.loyaltyCard, campaign.stamps, campaign.generateQrTickets))
        assertEquals(listOf(7L, "Bakery"), campaign.commerces.flatMap { listOf(it.id, it.commerceName) })

        // With id and name given, campaign_type is the only required key left out.
        missing(CampaignResponse.`$serializer`.INSTANCE, """{"id":9,"name":"VIP lounge"}""", "campaign_type")
    }

    @Test
    fun route() {
        val json = """{"day":6,"sections":[{"name":"Morning","hours":3,"points":[{"id":1,"name":"Gate",
            "coordinates":"40.4,-3.7","position":1,"direction":"North","description":{},"image":["g.png"],"duration":5}]}]}"""
        val route = roundTrip(RouteResponse.`$serializer`.INSTANCE, json)
        // A second decode of the same text must be equal and hash alike, so equality is structural
        // down to the sections and points.
        val again = Json.decodeFromString(RouteResponse.`$serializer`.INSTANCE, json)
        assertEquals(listOf(route, route.hashCode()), listOf(again, again.hashCode()))
    }

    @Test
    fun tickets() {
        val ticket = """{"id":1,"commerce_id":7,"commerce_name":"Bakery","commerce_image_url":"b.png","price":12.5,"code":"T-1",
            "date":"2024-03-01","state":"validated","validated_at":"2024-03-02 10:00:00","campaigns":[{"id":9,"name":"Spring"}]}"""
        roundTrip(UserStoreTicketResponse.`$serializer`.INSTANCE, ticket)

        // The replace must match the sample text exactly, comma included; if it matched nothing,
        // decoding would succeed and assertThrows would fail.
        missing(UserStoreTicketResponse.`$serializer`.INSTANCE, ticket.replace("\"code\":\"T-1\",", ""), "code")
    }

    @Test
    fun lotteries() {
        roundTrip(LotteryRemote.`$serializer`.INSTANCE, """{"description":"Spring draw","legal_url":"https://legal.example","captcha_validation":true}""")
        roundTrip(LotteryResultRemote.`$serializer`.INSTANCE, """{"winner":true,"user_limit_reached":false,"total_limit_reached":false,
            "lottery":{"name":"Prize","image_url":"p.png"}}""")

        // lottery is absent as well but optional, so only total_limit_reached is reported.
        missing(LotteryResultRemote.`$serializer`.INSTANCE, """{"winner":false,"user_limit_reached":true}""", "total_limit_reached")
    }
}
