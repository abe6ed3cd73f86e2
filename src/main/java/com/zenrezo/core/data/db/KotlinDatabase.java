/*
 * Declares the Room database over the proposal, commerce and visit_list tables, with Converters
 * turning their object and date columns into text and numbers. The three migrations step an older
 * file from version 1 up to 4, one table or column at a time, and take effect only when handed to
 * the database builder. With exportSchema false no schema file is written, so each migration's SQL
 * must match the entities by hand. Room implements the DAO getters.
 */
package com.zenrezo.core.data.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zenrezo.core.data.db.dao.BuildingDao;
import com.zenrezo.core.data.db.dao.CartDao;
import com.zenrezo.core.data.db.dao.CartRepository;
import com.zenrezo.core.data.db.dao.CatalogDao;
import com.zenrezo.core.data.db.dao.FeedbackDao;
import com.zenrezo.core.data.db.dao.ProposalDao;
import com.zenrezo.core.data.db.dao.UserDao;
import com.zenrezo.core.data.db.entities.StoredCommerce;
import com.zenrezo.core.data.db.entities.StoredProposal;
import com.zenrezo.core.data.db.entities.VisitListEntry;

/**
 * The app's one Room database. Version 1 held the proposals only; each migration brings an older
 * file one version closer, and Room checks the result against the entities when it opens.
 */
@Database(entities = {StoredProposal.class, StoredCommerce.class, VisitListEntry.class}, version = 4, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class KotlinDatabase extends RoomDatabase {

    /**
     * Adds the stored commerces.
     */
    public static final Migration firstMigration = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // The columns mirror StoredCommerce: a non-null long key and a nullable text value for
            // the JSON Converters writes; Room's open-time check fails if the two differ.
            db.execSQL("CREATE TABLE IF NOT EXISTS `commerce` (`id` INTEGER NOT NULL, `value` TEXT, PRIMARY KEY(`id`))");
        }
    };

    /**
     * Adds the visit list, at first without dates.
     */
    public static final Migration secondMigration = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // AUTOINCREMENT matches autoGenerate on VisitListEntry's key, and both ids are
            // nullable INTEGERs because they are Long fields.
            db.execSQL("CREATE TABLE IF NOT EXISTS `visit_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `proposalId` INTEGER, `commerceId` INTEGER)");
        }
    };

    /**
     * Adds the date of each visit list entry; older entries keep a null date.
     */
    public static final Migration thirdMigration = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // SQLite gives existing rows NULL in the new column, which Converters.toCalendar reads
            // back as a null Calendar.
            db.execSQL("ALTER TABLE `visit_list` ADD COLUMN `date` INTEGER");
        }
    };

    // Returns the DAO over visit_list, despite its name.
    public abstract CartDao cartDao();

    // Returns the DAO over the commerce table.
    public abstract CartRepository cartRepository();

    // Returns the DAO over the proposal table.
    public abstract BuildingDao buildingDao();

    public abstract ProposalDao proposalDao();

    public abstract CatalogDao catalogDao();

    public abstract FeedbackDao feedbackDao();

    public abstract UserDao userDao();
}
