package de.raldetec.deutschlandcard.model.api.dto

/**
 * formNumber defaults to "RALDETEC-APP" when omitted; cardNumber and submissions must always be
 * given.
 */
data class DcDataProtectionFormSubmissionDto(
    val cardNumber: String,
    val dataProtectionFormSubmissions: List<DcDataProtectionFormSubmission>,
    val formNumber: String = "RALDETEC-APP",
)
