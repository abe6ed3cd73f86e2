/*
 * Room entity for a visit_list row; Converters stores its date as epoch milliseconds.
 */
package com.zenrezo.core.data.db.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Calendar;

/**
 * A stored point of the visit list. It names either a proposal or a commerce; the other id stays
 * null.
 */
@Entity(tableName = "visit_list")
public class VisitListEntry {
    /**
     * Leave this at 0 on insert so Room assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public Calendar date;
    public Long proposalId;
    public Long commerceId;
}
