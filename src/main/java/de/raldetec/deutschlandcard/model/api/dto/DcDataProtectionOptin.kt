/*
 * Three opt-in state strings, kept as compile-time constants for reuse.
 */
package de.raldetec.deutschlandcard.model.api.dto

object DcDataProtectionOptin {
    const val CONSENTED = "consented"
    const val UNCONFIRMED = "unconfirmed"
    const val UNCHANGED = "unchanged"
}
