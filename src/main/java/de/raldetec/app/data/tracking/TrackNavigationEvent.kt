/*
 * Each constant pairs a navigation entry with the event it is tracked as and two placement labels.
 * Every constant uses BUTTON_TAP, and none sets advertiserId, so that value is null for all of
 * them. The labels are fixed lowercase English strings that do not follow the constant names. For
 * example, VORTEILE is tracked as "benefits" and PROFIL as "profile".
 */
package de.raldetec.app.data.tracking

import de.raldetec.analytics.data.Event

/**
 * A tap on a navigation entry, tracked as [event] with where the entry sits: [generalPlacement]
 * names the menu, [detailedPlacement] the entry. [advertiserId] is sent only when set.
 */
enum class TrackNavigationEvent(
    val event: Event,
    val generalPlacement: String,
    val detailedPlacement: String,
    val advertiserId: String? = null
) {
    /**
     * These four entries share the general placement "tab bar".
     */
    STARTPAGE(Event.BUTTON_TAP, "tab bar", "start page"),
    VORTEILE(Event.BUTTON_TAP, "tab bar", "benefits"),
    CHECKOUT(Event.BUTTON_TAP, "tab bar", "checkout"),
    SHOPPINGLIST(Event.BUTTON_TAP, "tab bar", "shopping list"),
    /**
     * These entries sit in the "benefits" placement and name its coupons and offers parts.
     */
    GENUSS(Event.BUTTON_TAP, "benefits", "coupons"),
    SPAREN(Event.BUTTON_TAP, "benefits", "offers"),
    /**
     * From here to the end of the enum, every entry's general placement is "menu".
     */
    SELF_SCANNING(Event.BUTTON_TAP, "menu", "self scanning"),
    EASY_SHOPPER_LOGIN(Event.BUTTON_TAP, "menu", "easy shopper login"),
    SMARTSHOPPER_LOGIN(Event.BUTTON_TAP, "menu", "smart shopper login"),
    MARKETSEARCH(Event.BUTTON_TAP, "menu", "shop search"),
    PROMOTIONCODEOVERVIEW(Event.BUTTON_TAP, "menu", "promotion codes"),
    TRACING(Event.BUTTON_TAP, "menu", "product tracing"),
    PAY(Event.BUTTON_TAP, "menu", "pay"),
    PROFIL(Event.BUTTON_TAP, "menu", "profile"),
    DEUTSCHLANDCARD(Event.BUTTON_TAP, "menu", "deutschlandcard"),
    PAYBACK(Event.BUTTON_TAP, "menu", "payback"),
    RECEIPTS(Event.BUTTON_TAP, "menu", "receipts"),
    NEWSLETTER(Event.BUTTON_TAP, "menu", "newsletter"),
    HELP(Event.BUTTON_TAP, "menu", "help"),
    SETTINGS(Event.BUTTON_TAP, "menu", "settings"),
    CONTACT(Event.BUTTON_TAP, "menu", "contact"),
    IMPRINT(Event.BUTTON_TAP, "menu", "imprint"),
    PRIVACY(Event.BUTTON_TAP, "menu", "privacy"),
    TERMS(Event.BUTTON_TAP, "menu", "terms")
}
