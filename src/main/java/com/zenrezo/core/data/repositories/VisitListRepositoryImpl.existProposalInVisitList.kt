package com.zenrezo.core.data.repositories

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits true only while a visit entry exists for this proposal.
 */
override fun existProposalInVisitList(proposalId: Long): Flow<Boolean> = flow {
        emit(
            cartDao.findByProposalId(proposalId) != null
        )
    }
