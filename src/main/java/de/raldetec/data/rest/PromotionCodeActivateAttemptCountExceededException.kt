/*
 * Declares an exception without a message and with no extra state or members.
 */
package de.raldetec.data.rest

class PromotionCodeActivateAttemptCountExceededException : Exception() {
}
