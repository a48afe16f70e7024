/*
 * Screens of the flow; FragmentPresenter chooses its next step by the current screen's tag.
 */
package de.rentavex.mComSDK.enums

enum class Views{
    CHOICE,
    MANUAL_IBAN_ENTRY,
    INSTITUTIONS,
    CONSENT;
}
