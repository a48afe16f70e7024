package de.raldetec.app.navigation

import android.content.res.Resources
import androidx.annotation.StringRes
import de.raldetec.app.R

/**
 * The entries a deep link can open, each with the host (the host_ string resources) of its links.
 */
enum class MainMenu(@StringRes val hostId: Int) {
    OVERVIEW(R.string.host_main),
    SCAN(R.string.host_scan),
    ACTION_SHOPPING_CART(R.string.host_main_shopping_list),
    ACTION_TRACING(R.string.host_tracing),
    ACTION_CATALOG_HANDOUT(R.string.host_catalog_handout),
    ACTION_RESET_APP_SUCCESS(R.string.host_reset_app_success),
    PAYMENT_PIN(R.string.host_payment_pin),
    PROFILE_ENABLE_BIOMETRIC(R.string.host_enable_biometric_pin),
    CANCELLATION(R.string.host_receipt_cancellation),
    TRACING_SCANNER(R.string.host_tracing_scanner),
    INTRO(R.string.host_intro),
    IMPRINT(R.string.host_imprint),
    CONTACT(R.string.host_main_contact),
    USER_STATUS_STAGE(R.string.host_user_status_stage),
    NEWS_DETAIL(R.string.host_news_detail);

    companion object {
        /**
         * Returns the entry whose host string equals [host]; an unknown host gives [OVERVIEW].
         */
        @JvmStatic
        fun fromHost(resources: Resources, host: String?): MainMenu =
            entries.firstOrNull { resources.getString(it.hostId) == host } ?: OVERVIEW
    }
}
