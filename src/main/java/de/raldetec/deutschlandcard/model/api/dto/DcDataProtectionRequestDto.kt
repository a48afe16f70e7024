/*
 * All four fields default to null, so a request may set any subset.
 */
package de.raldetec.deutschlandcard.model.api.dto

data class DcDataProtectionRequestDto(
    val requiredOptins: DcRequiredOptins? = null,
    val purpose: DcDataProtectionFormPurpose? = null,
    val formId: String? = null,
    val dataProtectionFormId: String? = null,
)
