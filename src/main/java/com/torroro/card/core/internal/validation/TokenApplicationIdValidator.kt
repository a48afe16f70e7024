/*
 * Accepts any token application id that is not null or blank.
 */
package com.torroro.card.core.internal.validation

internal object TokenApplicationIdValidator {

    fun isValid(tokenApplicationId: String?): Boolean = !tokenApplicationId.isNullOrBlank()
}
