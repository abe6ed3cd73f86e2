/*
 * Switches to the main dispatcher, then hands the error to the optional callback.
 */
package com.zenrezo.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ((Throwable?) -> Unit)?.refreshAppConfigurationCatch(error: Throwable?) = withContext(Dispatchers.Main) {
    refreshAppConfigurationCatchCallback(error)
}
