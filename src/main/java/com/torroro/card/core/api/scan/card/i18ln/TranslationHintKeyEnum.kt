package com.torroro.card.core.api.scan.card.i18ln

/**
 * Texts of the card scanner that the integrator may translate; key is the name under which a
 * text is stored.
 */
enum class TranslationHintKeyEnum(val key: String) {
    HINT_PLACE_CARD("hint_place_card"),
    HINT_PAN("hint_pan"),
    HINT_EXPIRY("hint_expiry"),
    HINT_CARDHOLDER_NAME("hint_cardholder_name")
}
