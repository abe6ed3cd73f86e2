/*
 * Runs the callback with the configuration on the main dispatcher, suspending until the callback
 * returns.
 */
package com.zenrezo.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ProfileResponse

suspend fun ((ProfileResponse) -> Unit).refreshAppConfigurationCollect(configuration: ProfileResponse) = withContext(Dispatchers.Main) {
    refreshAppConfigurationCollectCallback(configuration)
}
