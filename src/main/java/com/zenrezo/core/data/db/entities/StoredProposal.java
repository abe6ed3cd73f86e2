/*
 * Room entity for a row of the proposal table; CoreWrapper.storeProposal fills it with the
 * proposal's own id and the whole proposal.
 */
package com.zenrezo.core.data.db.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.zenrezo.core.domain.poko.catalog.Proposal;

/**
 * A proposal under its id, kept as its JSON text.
 */
@Entity(tableName = "proposal")
public class StoredProposal {
    @PrimaryKey
    public long id;
    public Proposal value;
}
