/*
 * Accepts any integration key that is not null, empty or whitespace-only.
 */
package com.torroro.card.core.internal.validation

internal object IntegrationKeyValidator {

    fun isValid(integrationKey: String?): Boolean = !integrationKey.isNullOrBlank()
}
