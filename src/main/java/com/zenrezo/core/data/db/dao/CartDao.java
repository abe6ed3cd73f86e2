/*
 * Room DAO for visit_list rows: lookups by the commerce or proposal an entry names, the whole
 * list, an insert and a delete.
 */
package com.zenrezo.core.data.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.zenrezo.core.data.db.entities.VisitListEntry;

import java.util.List;

/**
 * The visit list entries. A find returns null when no entry names the id.
 */
@Dao
public interface CartDao {
    /**
     * LIMIT 1 returns one arbitrary row if several entries name the same commerce, since the table
     * does not forbid that.
     */
    @Query("SELECT * FROM visit_list WHERE commerceId = :id LIMIT 1")
    VisitListEntry findByCommerceId(long id);

    @Query("SELECT * FROM visit_list WHERE proposalId = :id LIMIT 1")
    VisitListEntry findByProposalId(long id);

    @Query("SELECT * FROM visit_list")
    List<VisitListEntry> getAll();

    /**
     * A plain insert aborts on a key clash; leaving id at 0 lets Room generate it.
     */
    @Insert
    void insert(VisitListEntry entry);

    /**
     * The delete matches by primary key only, so the entry's id must be the stored one.
     */
    @Delete
    void delete(VisitListEntry entry);
}
