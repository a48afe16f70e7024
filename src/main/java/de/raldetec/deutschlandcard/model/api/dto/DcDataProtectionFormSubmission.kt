package de.raldetec.deutschlandcard.model.api.dto

/**
 * Data protection form submission DTO
 */
data class DcDataProtectionFormSubmission(
    /** Data protection form identifier */
    val dataProtectionFormId: String,
    /** Data protection opt in */
    val dataProtectionOptIn: String? = "explicitConsent"
)
