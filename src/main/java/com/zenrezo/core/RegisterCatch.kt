/*
 * Delivers the error to the optional callback on the main dispatcher.
 */
package com.zenrezo.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend inline fun ((Throwable?) -> Unit)?.registerCatch(error: Throwable?) = withContext(Dispatchers.Main) {
    registerCatchCallback(error)
}
