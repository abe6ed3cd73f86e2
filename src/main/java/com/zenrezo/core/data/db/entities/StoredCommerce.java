/*
 * Room entity for a row of the commerce table; its key is not generated, so the caller sets the
 * commerce's own id.
 */
package com.zenrezo.core.data.db.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.zenrezo.core.data.db.entities.catalog.CommerceLocal;

/**
 * A commerce of the catalog under its id, kept as its JSON text.
 */
@Entity(tableName = "commerce")
public class StoredCommerce {
    @PrimaryKey
    public long id;
    public CommerceLocal value;
}
