/*
 * Keeps the visit list as rows of cartDao. manageVisitList toggles a row per commerce or proposal
 * id, and the exist checks look a row up by id. getVisitList turns every row into a VisitListItem,
 * fetching the commerce from cartRepository and the proposal from buildingDao. All calls run when
 * their flow is collected and emit once.
 */
package com.zenrezo.core.data.repositories

import com.zenrezo.core.data.db.dao.BuildingDao
import com.zenrezo.core.data.db.dao.CartDao
import com.zenrezo.core.data.db.dao.CartRepository
import com.zenrezo.core.data.db.entities.VisitListEntry
import com.zenrezo.core.domain.poko.catalog.VisitListItem
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The visit list kept in the database: entries name a commerce or a proposal, and the list joins
 * them with the stored commerces and proposals.
 */
class VisitListRepositoryImpl(val cartDao: CartDao, val cartRepository: CartRepository, val buildingDao: BuildingDao) : VisitListRepository {

    /**
     * Absent ids stay null; a proposal id that buildingDao cannot find throws at the non-null
     * assertion.
     */
    override fun getVisitList(): Flow<List<VisitListItem>> = flow {
        // Builds one item per stored row, in the order getAll gives, each carrying the row's date.
        emit(
            cartDao.getAll().map { visitPoint ->
                VisitListItem(
                    visitPoint.date,
                    visitPoint.commerceId?.let { cartRepository.getCommerce(it).toShopItem(0L, null) },
                    visitPoint.proposalId?.let { buildingDao.getProposal(it)!!.value }
                )
            }
        )
    }

    /**
     * Mutates the passed entry, so the caller's object also ends up with the new date.
     */
    override fun manageVisitList(visitPoint: VisitListEntry) = flow {
        // Set before any insert, so a newly added entry records the current time.
        visitPoint.date = Calendar.getInstance()
        // Each id toggles: an existing entry is deleted, otherwise this one is inserted. An entry
        // naming both toggles by its proposal alone, so it is not inserted and then deleted.
        visitPoint.proposalId?.run {
            val localProposal = cartDao.findByProposalId(this)
            if (localProposal != null)
                cartDao.delete(localProposal)
            else
                cartDao.insert(visitPoint)
        }
        // Example: an entry with commerceId 3 and no proposal is inserted on the first call; on
        // the second call row 3 is found and deleted.
        visitPoint.commerceId?.takeIf { visitPoint.proposalId == null }?.run {
            val localCommerce = cartDao.findByCommerceId(this)
            if (localCommerce != null)
                cartDao.delete(localCommerce)
            else
                cartDao.insert(visitPoint)
        }
        // Emits Unit whether a row was inserted or deleted, or nothing was done because both ids
        // are null.
        emit(Unit)
    }

    /**
     * Cold flow: the DAO lookup runs on each collection and emits once.
     */
    override fun existCommerceInVisitList(commerceId: Long): Flow<Boolean> = flow {
        emit(
            cartDao.findByCommerceId(commerceId) != null
        )
    }

    /**
     * Emits true only while a visit entry exists for this proposal.
     */
    override fun existProposalInVisitList(proposalId: Long): Flow<Boolean> = flow {
        emit(
            cartDao.findByProposalId(proposalId) != null
        )
    }
}
