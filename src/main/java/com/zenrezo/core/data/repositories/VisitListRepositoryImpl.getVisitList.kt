package com.zenrezo.core.data.repositories

import com.zenrezo.core.domain.poko.catalog.VisitListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Absent ids stay null; a proposal id that buildingDao cannot find throws at the non-null
 * assertion.
 */
override fun getVisitList(): Flow<List<VisitListItem>> = flow {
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
