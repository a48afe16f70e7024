/*
 * Wraps a single DcDataProtectionSettings value as the response's only field.
 */
package de.raldetec.deutschlandcard.model.api.dto

data class DcDataProtectionSubmissionResponseDto(val dataProtectionSettings: DcDataProtectionSettings)
