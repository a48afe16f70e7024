/*
 * Every response field is non-null without a default, so construction needs all five.
 */
package de.raldetec.deutschlandcard.model.api.dto

data class DcDataProtectionResponseDto(
    val dataProtectionFormId: String,
    val formType: String,
    val formSubtype: String,
    val formText: DcDataProtectionFormText,
    val purpose: DcDataProtectionFormPurpose,
)
