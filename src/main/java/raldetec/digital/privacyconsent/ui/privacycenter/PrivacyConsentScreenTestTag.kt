/*
 * Tag strings for finding the consent screen, its allow-all button and three of its switches in UI
 * tests.
 */
package raldetec.digital.privacyconsent.ui.privacycenter

object PrivacyConsentScreenTestTag {
    const val PRIVACY_CONSENT_SCREEN = "screen_PrivacySettings"
    const val ALLOW_ALL_BTN = "AllowAll"
    const val ESSENTIAL_TECHNOLOGIES_SWITCH = "switch_EssentialTechnologies"
    const val ATI_INTERNET_SWITCH = "switch_ATInternet"
    const val ADJUST_SWITCH = "switch_Adjust"
}
