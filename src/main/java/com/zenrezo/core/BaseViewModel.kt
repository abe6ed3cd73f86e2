/*
 * Routes a Result either to a success callback or to a failure handler, and rethrows any failure
 * the handler declines.
 */
package com.zenrezo.core

import androidx.lifecycle.ViewModel

/** The base of the app's view models: hands the result of a use case to its success or failure path. */
abstract class BaseViewModel : ViewModel() {

    /** Gives the value to [onSuccess], or the error to [onFailure], which answers whether it dealt with it; one it did not is thrown. */
    fun <T> handleResult(result: Result<T>, onSuccess: (T) -> Unit, onFailure: (Throwable) -> Boolean) {
        // fold runs exactly one branch; when onFailure returns false, the original throwable is
        // thrown synchronously to the caller.
        result.fold(onSuccess) { if (!onFailure(it)) throw it }
    }
}
