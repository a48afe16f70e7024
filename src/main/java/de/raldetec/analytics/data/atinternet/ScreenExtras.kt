/*
 * Translates screen-name strings (the `value` of `Page` entries) into the chapter, level and
 * page-category values attached to AT Internet `Screen` objects. Three lookup tables are built
 * once and never change: `chapter1Map` holds chapter text, `level2Map` holds numeric levels and
 * `pageCategoryMap` holds category text. `addChapterAndLevels` writes the results onto a `Screen`,
 * and the getters return the same values on their own. A name can appear in any of the three
 * tables independently; for example, `Page.CATALOG.value` appears in all three.
 */
package de.raldetec.analytics.data.atinternet

import com.atinternet.tracker.Screen
import de.raldetec.analytics.data.Page

/**
 * Only holds the companion object, so all callers use the companion members and never need an
 * instance.
 */
class ScreenExtras {

    /**
     * The maps are built when the companion object is first used, and all lookups match the exact
     * screen-name string.
     */
    companion object {

        /**
         * Covers only four pages. In `mapOf`, if two keys are equal strings, the later pair wins,
         * so two `Page` entries with the same `value` would silently collapse into one.
         */
        private val chapter1Map: Map<String, String> = mapOf(
            Page.BENEFITS_OFFERS.value to "Angebote",
            Page.CATALOG.value to "Angebote",
            Page.MARKET_DETAILS.value to "Marktsuche",
            Page.MARKET_SEARCH.value to "Marktsuche"
        )

        /**
         * Each constant is shared by many pages in `level2Map`. The values do not follow the order
         * of the declarations, so each name must be read together with its own number.
         */
        private const val levelOnboarding = 1
        private const val levelProfile = 14
        private const val levelCoupons = 16
        private const val levelProduct = 2
        private const val levelCouponsAccount = 15
        private const val levelLegal = 13
        private const val levelContact = 10
        private const val levelNews = 17
        private const val levelShoppingList = 8
        private const val levelTracingApp = 5
        private const val levelError = 20

        /**
         * Nearly every page maps to one of the level constants above. A screen name that is
         * missing here yields 0 from both `getLevel2ValueForScreenName` and `addChapterAndLevels`.
         * If two keys resolve to the same string, the entry listed later replaces the earlier one.
         */
        private val level2Map: Map<String, Int> = mapOf(
            Page.ONBOARDING.value to levelOnboarding,
            Page.ONBOARDING_SHOP_SELECTION.value to levelOnboarding,
            Page.MIGRATION_WELCOME.value to levelOnboarding,
            Page.MIGRATION_WELCOME_MIGRATION.value to levelOnboarding,
            Page.SIGN_IN.value to levelOnboarding,
            Page.START.value to levelOnboarding,
            Page.LOGIN.value to levelOnboarding,
            Page.FORGOT_PASSWORD.value to levelOnboarding,
            Page.REGISTRATION_STEP0.value to levelProfile,
            Page.REGISTRATION_STEP1.value to levelProfile,
            Page.REGISTRATION_STEP2.value to levelProfile,
            Page.REGISTRATION_STEP3.value to levelProfile,
            Page.REGISTRATION_STEP4.value to levelProfile,
            Page.PAYMENT_REGISTRATION_INTRO.value to levelProfile,
            Page.PAYMENT_REGISTRATION_PAYMENT_METHOD.value to levelProfile,
            Page.PAYMENT_REGISTRATION_ADDRESS_DATA.value to levelProfile,
            Page.PAYMENT_REGISTRATION_CREATE_PIN.value to levelProfile,
            Page.PAYMENT_REGISTRATION_CONFIRM_PIN.value to levelProfile,
            Page.PAYMENT_REGISTRATION_TOUCH_ID.value to levelProfile,
            Page.PAYMENT_REGISTRATION_BANK_ACCOUNT.value to levelProfile,
            Page.PAYMENT_REGISTRATION_BANK_ACCOUNT_SEPA.value to levelProfile,
            Page.PAYMENT_REGISTRATION_CREDIT_CARD.value to levelProfile,
            Page.PAYMENT_REGISTRATION_BIOMETRIC_SETUP.value to levelProfile,
            Page.PAYMENT_REGISTRATION_CHECK_DATA.value to levelProfile,
            Page.PAYMENT_REGISTRATION_VERIFICATION_CODE_SMS.value to levelProfile,
            Page.PAYMENT_REGISTRATION_VERIFICATION_BANK_ACCOUNT.value to levelProfile,
            Page.PAYMENT_REGISTRATION_DENIED.value to levelProfile,
            Page.PAYMENT_REGISTRATION_SUCCESSFUL.value to levelProfile,
            Page.PAYMENT_REGISTRATION_CANCELED.value to levelProfile,
            Page.PAYMENT_REGISTRATION_SEPA_DECLINED.value to levelProfile,
            Page.PAYMENT_REGISTRATION_CREDIT_CARD_DECLINED.value to levelProfile,
            Page.TERMS_AND_CONDITIONS.value to levelLegal,
            Page.PRIVACY.value to levelLegal,
            Page.IMPRINT.value to levelLegal,
            Page.CONTACT.value to levelContact,
            Page.PROFILE.value to levelProfile,
            Page.PROFILE_PREFERENCES.value to levelProfile,
            Page.PROFILE_ACCOUNTS.value to levelProfile,
            Page.PROFILE_SETTINGS.value to levelProfile,
            Page.SETTINGS.value to levelProfile,
            Page.PROFILE_TOUCH_ID.value to levelProfile,
            Page.PROFILE_EDIT.value to levelProfile,
            Page.PROFILE_DEUTSCHLAND_CARD_DETAILS.value to levelProfile,
            Page.PROFILE_DEUTSCHLAND_CARD_REGISTRATION.value to levelProfile,
            Page.PROFILE_FAQ.value to levelProfile,
            Page.PROFILE_TERMS_AND_CONDITIONS_PAYMENT.value to levelProfile,
            Page.PROFILE_PRIVACY_PAYMENT.value to levelProfile,
            Page.PROFILE_TRACKING_DPZ.value to levelProfile,
            Page.PROFILE_FAQ_PAYMENT.value to levelProfile,
            Page.PROFILE_BIRTHDAY_CHANGED.value to levelProfile,
            Page.COUPONING_CODE.value to levelCoupons,
            Page.PAYMENT_PIN.value to levelCoupons,
            Page.PAYMENT_PIN_FORGOT_PIN.value to levelCoupons,
            Page.PAYMENT_CODE.value to levelCoupons,
            Page.CANCEL_CHECKOUT.value to levelCoupons,
            Page.RECEIPTS.value to levelCoupons,
            Page.RECEIPTS_DETAILS.value to levelCoupons,
            Page.LOYALTY_STATUS.value to levelProfile,
            Page.LOYALTY_HISTORY.value to levelProfile,
            Page.LOYALTY_STATUS_CHANGED_BRONZE.value to levelProfile,
            Page.LOYALTY_STATUS_CHANGED_SILVER.value to levelProfile,
            Page.LOYALTY_STATUS_CHANGED_GOLD.value to levelProfile,
            Page.PROMOTION_CODE_SUCCESS.value to levelCouponsAccount,
            Page.COUPON_OVERVIEW.value to levelCouponsAccount,
            Page.COUPON_DETAILS.value to levelCouponsAccount,
            Page.GIFT_CERTIFICATE_DETAILS.value to levelCouponsAccount,
            Page.OFFER_DETAIL.value to levelProduct,
            Page.CATALOG.value to levelProduct,
            Page.NEWS_DETAIL.value to levelNews,
            Page.MARKET_DETAILS.value to levelProduct,
            Page.SHOPPING_LIST.value to levelShoppingList,
            Page.MARKET_SEARCH.value to levelProduct,
            Page.FAVORITE_SHOP_SELECTED.value to levelProduct,
            Page.FEEDBACK.value to levelProfile,
            Page.TRANSACTION.value to levelCoupons,
            Page.APP_INSTALL.value to levelOnboarding,
            Page.APP_START.value to levelOnboarding,
            Page.PROMOTION_CODE.value to levelCouponsAccount,
            Page.PROMOTION_CODE_LOGIN.value to levelCouponsAccount,
            Page.PROMOTION_CODE_ALMOST_DONE.value to levelCouponsAccount,
            Page.PROMOTION_CODE_FAILED.value to levelCouponsAccount,
            Page.NAVIGATION.value to levelOnboarding,
            Page.FINGERPRINT_ACTIVATED.value to levelProfile,
            Page.FINGERPRINT_DEACTIVATED.value to levelProfile,
            Page.TRACING.value to levelTracingApp,
            Page.TRACING_SCAN.value to levelTracingApp,
            Page.TRACING_SCAN_SUCCESSFUL.value to levelTracingApp,
            Page.TRACING_SCAN_NOT_SUCCESSFUL.value to levelTracingApp,
            Page.TRACING_INFO.value to levelTracingApp,
            Page.TRACING_SCAN_INFO.value to levelTracingApp,
            Page.BENEFITS_OFFERS.value to levelCouponsAccount,
            Page.BENEFITS_DC.value to levelCouponsAccount,
            Page.BENEFTIS_GENUSS.value to levelCouponsAccount,
            Page.SHOP_SEARCH.value to levelProduct,
            Page.ERROR.value to levelError,
            Page.SC_MOBILE_PIN.value to levelCoupons,
            Page.SC_CHECKOUT_MOBILE.value to levelCoupons,
            Page.SC_CHECKOUT_CASH.value to levelCoupons,
            Page.SC_SUCCESS_MOBILE.value to levelCoupons,
            Page.SC_SHOPPING_CART.value to levelCoupons,
            Page.DC_COUPON_DETAIL.value to levelCouponsAccount,
            Page.DC_ADVERTISING_BLOCKER.value to levelCouponsAccount,
            Page.DC_COUPON_ACTIVATED.value to levelCouponsAccount,
            Page.DC_CARD_LINKED.value to levelProfile,
            Page.DC_CARD_REMOVED.value to levelProfile,
            Page.DC_INFOBUTTON.value to levelCouponsAccount
        )

        /**
         * Only three pages have a category. Both `MARKET_DETAILS` and `MARKET_SEARCH` give
         * "Suche", and `CATALOG` gives "EH-Seite".
         */
        private val pageCategoryMap: Map<String, String> = mapOf(
            Page.CATALOG.value to "EH-Seite",
            Page.MARKET_DETAILS.value to "Suche",
            Page.MARKET_SEARCH.value to "Suche"
        )

        @JvmStatic
        fun getLevel2ValueForScreenName(screenName: String) = level2Map[screenName] ?: 0

        /**
         * Sets `chapter1` only when the name is found, but always assigns `level2`, so the
         * screen's earlier `chapter1` remains and its `level2` is always replaced. Example:
         * `Page.MARKET_SEARCH.value` sets `chapter1` to "Marktsuche" and `level2` to 2, while
         * `Page.PROFILE.value` leaves `chapter1` unchanged and sets `level2` to 14.
         */
        fun addChapterAndLevels(screenName: String, screen: Screen) {
            // A null result from the lookup skips the assignment, so a screen without a mapping
            // never has `chapter1` overwritten with null.
            chapter1Map[screenName]?.let {
                screen.chapter1 = it
            }

            // Unknown screens fall back to level 0
            screen.level2 = level2Map[screenName] ?: 0
        }

        /**
         * Returns null for any name outside the four mapped pages; for example,
         * `Page.CATALOG.value` gives "Angebote".
         */
        fun getChapter1ValueForScreenName(screenName: String) = chapter1Map[screenName]

        /**
         * Returns null for names without a category, so callers have to handle the missing case
         * themselves. This differs from the level lookup, which falls back to 0.
         */
        fun getPageCategoryValueForScreenName(screenName: String) = pageCategoryMap[screenName]

    }
}
