/*
 * Holds fixed tag strings for the loyalty section's status and card states; some values, such as
 * DC_TEASER's, differ from their constant names.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.accounts

object LoyaltyPointsSectionTestTags {
    const val CURRENT_STATUS = "CurrentStatus"
    const val PAYBACK_CARD_LINKED = "PaybackCardLinked"
    const val PAYBACK_CARD_UNLINKED = "PaybackCardUnlinked"
    const val PAYBACK_CARD_ERROR = "PaybackCardError"
    const val DC_TEASER = "DCTeaserEmpty"
    const val DC_CARD = "DCTeaser"
    const val GENUSS_CARD = "GenussTeaser"
}
