/*
 * Carries two optional strings, each defaulting to null when left out.
 */
package de.raldetec.deutschlandcard.model.api.dto

data class DcRequiredOptins(val communicationApp: String? = null,
                            val communicationAppPush : String? = null)
