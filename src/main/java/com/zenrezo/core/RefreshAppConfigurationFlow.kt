package com.zenrezo.core

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import unnamed.ProfileResponse

// Errors and results are handed to the callbacks on the main dispatcher.
suspend fun CoreWrapper.refreshAppConfigurationFlow(errorCallback: ((Throwable?) -> Unit)?, callback: (ProfileResponse) -> Unit) {
    // catch sees only use-case errors; a throw inside callback escapes to the caller uncaught.
    appConfigurationUseCase(Unit).catch { errorCallback.refreshAppConfigurationCatch(it) }
        .collect { callback.refreshAppConfigurationCollect(it) }
}
