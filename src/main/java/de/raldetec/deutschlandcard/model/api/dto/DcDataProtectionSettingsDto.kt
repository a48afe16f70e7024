/*
 * Holds two communication settings as strings, both required when constructing it.
 */
package de.raldetec.deutschlandcard.model.api.dto

data class DcDataProtectionSettingsDto(
    val communicationApp: String,
    val communicationAppPush: String
)
