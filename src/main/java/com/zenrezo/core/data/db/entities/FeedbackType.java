/*
 * Passed with an object id by CoreWrapper.sendFeedback to the server's feedback network source.
 */
package com.zenrezo.core.data.db.entities;

/** What a feedback record tells the server that the user did with a proposal or a commerce. */
public enum FeedbackType {
    VIEW, COMMERCE_VIEW, COMMERCE_BROWSED, COMMERCE_CALLED, COMMERCE_EMAILED, COMMERCE_WHATSAPP
}
