package de.raldetec.data.settings

/**
 * The brand the app presents; it narrows the shop search (ShopRepository.filterForAppBrand).
 */
enum class AppBrand {
    RALDETEC,
    MARKTKAUF,
    GENUSS
}
