/*
 * Signals completion by running the Unit callback on the main dispatcher.
 */
package com.zenrezo.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ((Unit) -> Unit).registerCollect(result: Unit) = withContext(Dispatchers.Main) {
    registerCollectCallback(result)
}
