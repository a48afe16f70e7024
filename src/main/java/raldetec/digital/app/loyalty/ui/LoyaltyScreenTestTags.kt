/*
 * Constant test tags for the loyalty screen, its history button, its header and one card per
 * status tier (bronze, silver, gold).
 */
package raldetec.digital.app.loyalty.ui

object LoyaltyScreenTestTags {
    const val TAG_HISTORY_BUTTON = "History"

    const val TAG_SCREEN = "screen_LoyaltyStatus"

    const val TAG_LOYALTY_CARD_STATUS_SILVER = "LoyaltyCardSilverStatus"

    const val TAG_LOYALTY_CARD_STATUS_GOLD = "LoyaltyCardGoldStatus"

    const val TAG_LOYALTY_CARD_STATUS_BRONZE = "LoyaltyCardBronzeStatus"

    const val TAG_LOYALTY_STATUS_HEADER = "LoyaltyStatusHeader"
}
