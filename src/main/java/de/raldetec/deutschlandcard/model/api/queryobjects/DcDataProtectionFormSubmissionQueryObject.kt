/*
 * Pairs one card number with a list of data protection forms.
 */
package de.raldetec.deutschlandcard.model.api.queryobjects

import de.raldetec.deutschlandcard.model.DcDataProtectionForm

data class DcDataProtectionFormSubmissionQueryObject(
    val cardNumber: String,
    val forms: List<DcDataProtectionForm>
)
