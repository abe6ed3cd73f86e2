/*
 * Moves to the main dispatcher, then passes the error to the optional callback.
 */
package com.zenrezo.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ((Throwable?) -> Unit)?.registerNewChildCatch(error: Throwable?) = withContext(Dispatchers.Main) {
    registerNewChildCatchCallback(error)
}
