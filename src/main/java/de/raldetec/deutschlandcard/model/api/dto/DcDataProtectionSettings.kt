/*
 * Holds two app communication settings as plain strings, both required.
 */
package de.raldetec.deutschlandcard.model.api.dto

data class DcDataProtectionSettings(
    val communicationApp: String,
    val communicationAppPush: String,
)
