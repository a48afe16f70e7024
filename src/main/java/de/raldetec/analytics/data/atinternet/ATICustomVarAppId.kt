package de.raldetec.analytics.data.atinternet

/**
 * Slot ids of the app-wide AT Internet custom variables sent with every screen.
 */
enum class ATICustomVarAppId(val id: Int) {
    DATA_SOURCE(1),
    FAVORITE_MARKET_AMOUNT(2),
    ATI_PAGE(3),
    ATI_LEVEL2(4),
    USER_STATE(5),
    USER_PAYMENT_REGISTRATION_STATE(6),
    USER_LOYALTY_STATUS(7),
    USER_DC_STATUS(8),
    USER_REGION_ID(9),
    USER_MARKET_NAME(10),
    USER_MARKET_ID(11)
}
