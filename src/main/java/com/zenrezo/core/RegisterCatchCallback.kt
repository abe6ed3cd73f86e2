/*
 * Invokes the callback with the error, and is skipped when the callback is null.
 */
package com.zenrezo.core

inline fun ((Throwable?) -> Unit)?.registerCatchCallback(error: Throwable?) = this?.invoke(error)
