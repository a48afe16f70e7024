/*
 * Separates non-fatal errors, meaning known authentication errors and network errors with
 * NOT_FOUND or NO_INTERNET status and no message, from all the rest. filterThrowable drops the
 * non-fatal ones, passes each remaining throwable to the callback and returns the remaining ones
 * as a sequence.
 */
package de.raldetec.app.util

import de.raldetec.data.rest.AuthenticationException
import de.raldetec.data.rest.NetworkException

class NonFatalExceptionFilter {

    fun filterAuthenticationException(exception: Throwable): Boolean = exception is AuthenticationException && !exception.isUnknown

    fun filterNetworkException(exception: Throwable): Boolean = exception is NetworkException && (exception.httpStatus == NetworkException.NOT_FOUND || exception.httpStatus == NetworkException.NO_INTERNET) && exception.message == null

    // the remaining exceptions are handed to the callback right away
    fun filterThrowable(throwable: Throwable, filteredException: (Throwable) -> Unit = {}): Sequence<Throwable> =
        sequenceOf(throwable)
            .filterNot(::filterNetworkException)
            .filterNot(::filterAuthenticationException)
            .also { sequence -> sequence.forEach(filteredException) }
}
