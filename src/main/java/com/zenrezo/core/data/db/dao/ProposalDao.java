package com.zenrezo.core.data.db.dao;

import androidx.room.Dao;

/**
 * Handed out by KotlinDatabase; no query is called through it yet.
 */
@Dao
public interface ProposalDao {
}
