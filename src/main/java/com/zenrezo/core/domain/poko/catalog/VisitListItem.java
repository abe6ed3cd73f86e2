/*
 * Immutable entry fixing its date and two references at construction; nothing here enforces that
 * just one of shop and proposal is non-null, so a reader has to test each.
 */
package com.zenrezo.core.domain.poko.catalog;

import java.util.Calendar;

import unnamed.ShopItem;

/**
 * One point of the visit list: when it was added and the commerce or the proposal it names. The
 * one it does not name is null.
 */
public class VisitListItem {
    public final Calendar date;
    public final ShopItem shop;
    public final Proposal proposal;

    public VisitListItem(Calendar date, ShopItem shop, Proposal proposal) {
        this.date = date;
        this.shop = shop;
        this.proposal = proposal;
    }
}
