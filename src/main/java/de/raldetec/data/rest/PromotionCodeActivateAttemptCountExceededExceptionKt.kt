/*
 * Exposes the constant 429 to Java under the facade class name set by JvmName.
 */
@file:JvmName("PromotionCodeActivateAttemptCountExceededExceptionKt")

package de.raldetec.data.rest

const val PROMOTIONCODE_ACTIVATE_ATTEMPT_COUNT_EXCEEDED_EXCEPTION: Int = 429
