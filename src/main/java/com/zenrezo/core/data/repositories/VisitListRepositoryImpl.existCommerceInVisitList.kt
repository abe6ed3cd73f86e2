package com.zenrezo.core.data.repositories

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: the DAO lookup runs on each collection and emits once.
 */
override fun existCommerceInVisitList(commerceId: Long): Flow<Boolean> = flow {
        emit(
            cartDao.findByCommerceId(commerceId) != null
        )
    }
