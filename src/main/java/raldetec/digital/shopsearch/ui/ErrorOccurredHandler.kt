/*
 * Wraps an error receiver as a plain (Throwable) -> Unit function, forwarding every throwable
 * unchanged to errorOccurred.
 */
package raldetec.digital.shopsearch.ui

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource

internal data class ErrorOccurredHandler(
    private val receiver: ErrorDataSource
) : (Throwable) -> Unit {
    override operator fun invoke(throwable: Throwable) = receiver.errorOccurred(throwable)
}
