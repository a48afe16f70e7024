/*
 * Four optional fields, each defaulting to null, so callers set only what they need; opt-ins and
 * purpose use the dto types.
 */
package de.raldetec.deutschlandcard.model.api.queryobjects

import de.raldetec.deutschlandcard.model.api.dto.DcDataProtectionFormPurpose
import de.raldetec.deutschlandcard.model.api.dto.DcRequiredOptins

data class DcDataProtectionQueryObject(
    val requiredOptins: DcRequiredOptins?  = null,
    val purpose: DcDataProtectionFormPurpose?  = null,
    val formId: String?  = null,
    val dataProtectionFormId: String?  = null,
)
