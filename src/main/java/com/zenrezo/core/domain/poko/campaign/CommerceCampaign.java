/*
 * Immutable pair of a commerce's numeric id and display name, both set once by the constructor.
 */
package com.zenrezo.core.domain.poko.campaign;

/**
 * A commerce taking part in a campaign.
 */
public class CommerceCampaign {
    public final long id;
    public final String commerceName;

    public CommerceCampaign(long id, String commerceName) {
        this.id = id;
        this.commerceName = commerceName;
    }
}
