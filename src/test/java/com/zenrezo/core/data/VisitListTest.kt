/*
 * Checks the visit list through the cart repository AppComponent creates, over the Room database
 * the component provides, and checks migration from a hand-built version-1 file. The first test
 * seeds one stored commerce and one proposal, toggles visit-list entries for them with
 * manageVisitList and reads them back; the second writes the old schema with plain SQLite and
 * opens it through open(), which registers the same migrations.
 */
package com.zenrezo.core.data

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.zenrezo.core.data.db.KotlinDatabase
import com.zenrezo.core.data.db.entities.StoredCommerce
import com.zenrezo.core.data.db.entities.StoredProposal
import com.zenrezo.core.data.db.entities.VisitListEntry
import com.zenrezo.core.data.db.entities.catalog.CommerceLocal
import com.zenrezo.core.appComponent
import com.zenrezo.core.domain.poko.catalog.Proposal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The visit list over the app's Room database, as AppComponent opens it. */
@RunWith(RobolectricTestRunner::class)
class VisitListTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Main-thread queries are allowed because the test calls the DAOs on its own thread; the three
     * migrations carry a version-1 file forward step by step.
     */
    private fun open() = Room.databaseBuilder(context, KotlinDatabase::class.java, "KotlinDatabase").allowMainThreadQueries()
        .addMigrations(KotlinDatabase.firstMigration, KotlinDatabase.secondMigration, KotlinDatabase.thirdMigration).build()

    private fun entry(commerceId: Long?, proposalId: Long?) = VisitListEntry().apply { this.commerceId = commerceId; this.proposalId = proposalId }

    @Test
    fun togglesAndLists() = runBlocking {
        val component = appComponent(context)
        val repository = component.createCartRepository()
        val db = component.databaseProvider.get()
        // The provider must hand out one shared instance.
        assertSame(db, component.databaseProvider.get())
        db.cartRepository().insert(StoredCommerce().apply { id = 7; value = CommerceLocal(7, "Bakery", null, "600", null, null, null, null,
            "b@example.com", "b.png", null, null, null, null, null, null, null, null, null, null, null) })
        db.buildingDao().insert(StoredProposal().apply { id = 9; value = Proposal().apply { id = 9; name = "Two for one" } })

        assertEquals(false, repository.existCommerceInVisitList(7).first())
        // Each call toggles: the first for an id adds an entry, the next removes it; the empty
        // collect waits for the flow to finish before checking.
        repository.manageVisitList(entry(7, null)).collect {}
        repository.manageVisitList(entry(null, 9)).collect {}
        assertEquals(listOf(true, true), listOf(repository.existCommerceInVisitList(7).first(), repository.existProposalInVisitList(9).first()))

        // Entries come back in insertion order, each holding only the item it refers to, dated
        // within a minute of now.
        val (shopPoint, proposalPoint) = repository.getVisitList().first()
        assertEquals(listOf("Bakery", null), listOf(shopPoint.shop.name, shopPoint.proposal))
        assertEquals(listOf("Two for one", null), listOf(proposalPoint.proposal.name, proposalPoint.shop))
        assertEquals(System.currentTimeMillis().toDouble(), shopPoint.date.timeInMillis.toDouble(), 60_000.0)

        repository.manageVisitList(entry(7, null)).collect {}
        assertEquals(listOf(false, true), listOf(repository.existCommerceInVisitList(7).first(), repository.existProposalInVisitList(9).first()))
        repository.manageVisitList(entry(null, 9)).collect {}
        // After the previous line removed the proposal, an entry with both ids adds both at once.
        repository.manageVisitList(entry(7, 9)).collect {}
        assertEquals(listOf(true, true), listOf(repository.existCommerceInVisitList(7).first(), repository.existProposalInVisitList(9).first()))
        db.close()
    }

    @Test
    fun migratesVersionOne() {
        // Deleted first so an earlier test's file is not opened instead; mkdirs creates the
        // databases directory if it is missing.
        context.deleteDatabase("KotlinDatabase")
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("KotlinDatabase").apply { parentFile!!.mkdirs() }, null).use {
            it.execSQL("CREATE TABLE `proposal` (`id` INTEGER NOT NULL, `value` TEXT, PRIMARY KEY(`id`))")
            it.execSQL("INSERT INTO `proposal` VALUES (3, '{\"id\":3,\"name\":\"Kept\"}')")
            // user_version 1 makes Room run the migrations when open() builds the database.
            it.execSQL("PRAGMA user_version = 1")
        }
        val db = open()
        assertEquals("Kept", db.buildingDao().getProposal(3)!!.value.name)
        db.cartDao().insert(entry(5, null))
        // The cart entry is stored and found although no commerce 5 exists.
        assertNull(db.cartRepository().getCommerce(5))
        assertEquals(5L, db.cartDao().findByCommerceId(5).commerceId)
        db.close()
    }
}
