package de.raldetec.deutschlandcard.model.api.dto

/**
 * Data protection form purpose abbreviations
 */
enum class DcDataProtectionFormPurpose {
    /**
     * Constant names are the abbreviations themselves; renaming one changes its name() string.
     */
    REG,
    NNL,
    GEW,
    NCC,
}
