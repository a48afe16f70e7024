/*
 * Turns a form response wrapper into a list of form models, one per entry of dataProtectionForms
 * and in the same order. Each field is passed on unchanged, including a purpose that may be null.
 */
package de.raldetec.deutschlandcard.model

import de.raldetec.deutschlandcard.model.api.dto.DcDataProtectionFormPurpose
import de.raldetec.deutschlandcard.model.api.dto.DcDataProtectionFormResponseWrapperDto
import de.raldetec.deutschlandcard.model.api.dto.DcDataProtectionFormText

data class DcDataProtectionForm(
    val dataProtectionFormId: String,
    val formType: String,
    val formSubtype: String,
    val formText: DcDataProtectionFormText,
    val purpose: DcDataProtectionFormPurpose?
) {
    companion object {
        fun fromDcDataFormResponseDto(dto: DcDataProtectionFormResponseWrapperDto) =
            dto.dataProtectionForms.map {
                DcDataProtectionForm(
                    it.dataProtectionFormId,
                    it.formType,
                    it.formSubtype,
                    it.formText,
                    it.purpose
                )
            }
    }
}
