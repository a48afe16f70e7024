package de.raldetec.deutschlandcard.model.api.dto

/**
 * Response wrapper DTO for the list of data protection form
 * responses according to response type [DcDataProtectionResponseDto].
 */
data class DcDataProtectionFormResponseWrapperDto(
    val dataProtectionForms: List<DcDataProtectionResponseDto>
)
