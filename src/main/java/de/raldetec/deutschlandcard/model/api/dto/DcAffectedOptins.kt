/*
 * A plain class rather than a data class, so it has no generated equals, hashCode or toString.
 */
package de.raldetec.deutschlandcard.model.api.dto

class DcAffectedOptins(
    val communicationApp: String,
    val communicationAppPush: String
)
