/*
 * Immutable snapshot of one campaign: the constructor copies each parameter into the final field
 * of the same name, and nothing here derives or checks a value. Final only stops reassignment; the
 * Calendar dates and the commerces list stay the caller's objects, so changes made to them show
 * through.
 */
package com.zenrezo.core.domain.poko.campaign;

import java.util.Calendar;
import java.util.List;

/**
 * A campaign of the venue, built from the server's form by CampaignResponse.toCampaign.
 */
public class Campaign {
    public final long id;
    public final String name;
    public final String description;
    public final CampaignType type;
    public final String code;
    public final String imageUrl;
    /**
     * Boxed, so these counters and balances can be null, and unboxing a null one throws
     * NullPointerException; the two booleans always hold a value.
     */
    public final Integer ticketsCount;
    public final Float spentBalance;
    public final Float pendingBalance;
    public final Calendar startDate;
    public final Calendar endDate;
    public final boolean loyaltyCard;
    public final Integer stamps;
    public final Integer ticketsNotRedeemedCount;
    public final String appointmentUrl;
    public final String legalUrl;
    public final String legalText;
    public final String loyaltyMessage;
    public final List<CommerceCampaign> commerces;
    public final boolean generateQrTickets;

    /**
     * Parameters run in field order, and many neighbours share a type (legalUrl, legalText and
     * loyaltyMessage are all String), so a swapped argument still compiles.
     */
    public Campaign(long id, String name, String description, CampaignType type, String code, String imageUrl, Integer ticketsCount, Float spentBalance, Float pendingBalance, Calendar startDate, Calendar endDate, boolean loyaltyCard, Integer stamps, Integer ticketsNotRedeemedCount, String appointmentUrl, String legalUrl, String legalText, String loyaltyMessage, List<CommerceCampaign> commerces, boolean generateQrTickets) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.type = type;
        this.code = code;
        this.imageUrl = imageUrl;
        this.ticketsCount = ticketsCount;
        this.spentBalance = spentBalance;
        this.pendingBalance = pendingBalance;
        this.startDate = startDate;
        this.endDate = endDate;
        this.loyaltyCard = loyaltyCard;
        this.stamps = stamps;
        this.ticketsNotRedeemedCount = ticketsNotRedeemedCount;
        this.appointmentUrl = appointmentUrl;
        this.legalUrl = legalUrl;
        this.legalText = legalText;
        this.loyaltyMessage = loyaltyMessage;
        this.commerces = commerces;
        this.generateQrTickets = generateQrTickets;
    }

    public enum CampaignType {
        PROMOTION, RRPP, EVENT, LOYALTY, SERVICE_VIP, COMMUNICATION, DIGITAL, SERVICE, OTHERS
    }
}
