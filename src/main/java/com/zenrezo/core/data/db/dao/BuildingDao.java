/*
 * Room DAO for the proposal table: a lookup by id, an insert that replaces, and the list of stored
 * ids.
 */
package com.zenrezo.core.data.db.dao;

import java.util.List;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zenrezo.core.data.db.entities.StoredProposal;

/**
 * The stored proposals. getProposal returns null for an unknown id.
 */
@Dao
public interface BuildingDao {
    /**
     * Room builds value through Converters.toProposal, so a row whose value is NULL gives a
     * StoredProposal with a null value.
     */
    @Query("SELECT * FROM proposal WHERE id = :id")
    StoredProposal getProposal(Long id);

    // A proposal stored again under the same id replaces the older one.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(StoredProposal proposal);

    /** The ids of the stored proposals: those the user has opened. */
    @Query("SELECT id FROM proposal")
    List<Long> getProposalIds();
}
