/*
 * Room DAO for the commerce table: reads a commerce by id, and stores one in place of any row with
 * the same id.
 */
package com.zenrezo.core.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zenrezo.core.data.db.entities.StoredCommerce;
import com.zenrezo.core.data.db.entities.catalog.CommerceLocal;

/**
 * The stored commerces (a DAO despite its name). getCommerce returns null for an unknown id.
 */
@Dao
public interface CartRepository {
    /**
     * Selecting only value lets Room return the CommerceLocal directly through
     * Converters.toCommerce; an id with no row gives null.
     */
    @Query("SELECT value FROM commerce WHERE id = :id")
    CommerceLocal getCommerce(Long id);

    // A commerce stored again under the same id replaces the older one.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(StoredCommerce commerce);
}
