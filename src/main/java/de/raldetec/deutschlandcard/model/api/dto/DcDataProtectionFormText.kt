package de.raldetec.deutschlandcard.model.api.dto

/**
 * All five fields are non-null, so each must be present when an instance is built.
 */
data class DcDataProtectionFormText(
    val textId: String,
    val htmlUrl: String,
    val pdfUrl: String,
    val jsonUrl: String,
    val affectedOptins: DcAffectedOptins,
)
