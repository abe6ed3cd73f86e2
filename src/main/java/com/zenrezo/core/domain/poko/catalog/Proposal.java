/*
 * Mutable promotion record with public fields and no constructor, so any field is null, zero or
 * false until something sets it; the inbox rewrites likeStatus in place once the server accepts a
 * change.
 */
package com.zenrezo.core.domain.poko.catalog;

import java.util.Calendar;
import java.util.List;

import unnamed.ShopItem;

/**
 * A promotion of the venue as the inbox and the visit list show it. Stored as JSON text, so a
 * field added here is kept with the proposal.
 */
public class Proposal {
    /**
     * Passed as the key to the like and redeem calls, and part of the file name of a shared image.
     */
    public long id;
    public String name;
    public String title;
    public String description;
    public String imageUrl;
    public ProposalType type;
    /** A dated promotion: its rows show the start and end dates. */
    public boolean isSpecial;
    public boolean hasDates;
    public Calendar startDate;
    public Calendar endDate;
    public Calendar creationDate;
    /** The signed-in user's opinion of it. */
    public LikeStatus likeStatus;
    /** The commerce that offers it; null for the venue's own (CENTER) proposals. */
    public ShopItem shopItem;
    public List<ExtraAttribute> extraAttributes;
    /** An event to enrol in: its name, null when the proposal is none. */
    public String event;
    public Calendar eventDate;
    public Calendar bookingDate;
    public boolean limitedSeats;
    /**
     * Boxed, so it can be null; the long counters below default to zero instead.
     */
    public Integer maxEnrolled;
    public List<String> enrolledIds;
    /** How many times it can be redeemed, and how many it was. */
    public long capacity;
    public long usedCount;

    /** Who offers a proposal: the venue itself or one of its commerces. */
    public enum ProposalType {
        CENTER, COMMERCE
    }

    public enum LikeStatus {
        /**
         * NONE is what changeLikeStatus sends when the tapped status is already the current one.
         */
        LIKE, DISLIKE, NONE
    }
}
