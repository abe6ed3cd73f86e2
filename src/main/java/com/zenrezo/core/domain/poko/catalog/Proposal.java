package com.zenrezo.core.domain.poko.catalog;

/**
 * A promotion of the venue as the inbox and the visit list show it. Stored as JSON text, so a
 * field added here is kept with the proposal.
 */
public class Proposal {
    public long id;
    public String name;
}
