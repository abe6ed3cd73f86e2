/*
 * Each collection of the flow calls connect again for the account and emits the single string it
 * returns.
 */
package com.zenrezo.core.domain.interactors.tao

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.TaoConnectionManager

/** Joins the venue's network for an account; gives the network's session. */
class ConnectToTaoNetworkUseCase(private val taoConnectionManager: TaoConnectionManager) {
    operator fun invoke(account: String): Flow<String> = flow { emit(taoConnectionManager.connect(account)) }
}
