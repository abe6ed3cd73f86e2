package com.zenrezo.core.data.repositories

import java.util.Calendar
import kotlinx.coroutines.flow.flow

override fun manageVisitList(visitPoint: VisitListEntry) = flow {
        // Set before any insert, so a newly added entry records the current time.
        visitPoint.date = Calendar.getInstance()
        // Each id toggles: an existing entry is deleted, otherwise this one is inserted.
        visitPoint.proposalId?.run {
            val localProposal = cartDao.findByProposalId(this)
            if (localProposal != null)
                cartDao.delete(localProposal)
            else
                cartDao.insert(visitPoint)
        }
        visitPoint.commerceId?.run {
            val localCommerce = cartDao.findByCommerceId(this)
            if (localCommerce != null)
                cartDao.delete(localCommerce)
            else
                cartDao.insert(visitPoint)
        }
        emit(Unit)
    }
