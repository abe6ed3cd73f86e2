/*
 * Callers collect a flow to run its operation. The two exist checks each look up one commerce or
 * proposal id, and manageVisitList is the toggle that changes what they answer.
 */
package com.zenrezo.core.data.repositories

import com.zenrezo.core.data.db.entities.VisitListEntry
import com.zenrezo.core.domain.poko.catalog.VisitListItem
import kotlinx.coroutines.flow.Flow

/**
 * The visit list: the commerces and proposals a visitor means to see. Each call returns a cold
 * flow that emits once.
 */
interface VisitListRepository {
    fun getVisitList(): Flow<List<VisitListItem>>

    /** Adds the entry's commerce or proposal, or removes it when it is already in the list. */
    fun manageVisitList(visitPoint: VisitListEntry): Flow<Unit>

    fun existCommerceInVisitList(commerceId: Long): Flow<Boolean>

    fun existProposalInVisitList(proposalId: Long): Flow<Boolean>
}
