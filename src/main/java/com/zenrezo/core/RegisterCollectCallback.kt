/*
 * An inlined direct call of the callback with its Unit result.
 */
package com.zenrezo.core

inline fun ((Unit) -> Unit).registerCollectCallback(result: Unit) = invoke(result)
