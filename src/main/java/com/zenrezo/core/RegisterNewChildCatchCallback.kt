/*
 * Invokes the callback with the error only if a callback is present.
 */
package com.zenrezo.core

fun ((Throwable?) -> Unit)?.registerNewChildCatchCallback(error: Throwable?) = this?.invoke(error)
