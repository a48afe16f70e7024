/*
 * Accepts any API key that is not null, empty or whitespace-only.
 */
package com.torroro.card.core.internal.validation

internal object ApiKeyValidator {

    fun isValid(apiKey: String?): Boolean = !apiKey.isNullOrBlank()
}
