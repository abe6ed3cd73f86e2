package com.zenrezo.core

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import unnamed.ProfileResponse

// Errors and results are handed to the callbacks on the main dispatcher.
suspend fun CoreWrapper.refreshAppConfigurationFlow(exceptionCallback: ((Throwable?) -> Unit)?, callback: (ProfileResponse) -> Unit) {
    // catch sees only use-case errors; a throw inside callback escapes to the caller uncaught.
    appConfigurationUseCase(Unit).catch { exceptionCallback.refreshAppConfigurationCatch(it) }
        .collect { callback.refreshAppConfigurationCollect(it) }
}
