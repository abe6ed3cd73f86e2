/*
 * Holds one form address, fixed at construction and never changed afterwards.
 */
package com.zenrezo.core.domain.poko.appconfig;

/**
 * The user's event registration form of the venue.
 */
public class Tally {
    public final String url;

    public Tally(String url) {
        this.url = url;
    }
}
