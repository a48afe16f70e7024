package de.raldetec.app.navigation

import android.app.Activity
import de.raldetec.app.R
import de.raldetec.app.navigation.ui.DummyFragment
import de.raldetec.app.ui.CloseType
import de.raldetec.app.ui.ResetAppSuccessFragment
import de.raldetec.app.ui.SubActivity
import de.raldetec.app.ui.ToolbarType
import de.raldetec.app.ui.contact.ContactFragment
import de.raldetec.app.ui.offer.catalog.CatalogFragment
import de.raldetec.app.ui.offer.overview.OfferRowsOverviewFragment
import de.raldetec.app.ui.payment.pay.pin.PinFragment
import de.raldetec.app.ui.status.stage.StatusStageFragment
import de.raldetec.app.ui.tracing.TracingScannerFragment
import de.raldetec.app.ui.webview.WebviewActivity

/**
 * The targets the sub screens show, one per [MainMenu] entry. Each read builds a new target. An app
 * overrides the targets it shows differently (see the app's own routes factory).
 */
open class DefaultRoutesFactory(val activity: Activity) {

    open val overviewTarget: NavigationTarget?
        get() = NavigationBuilder.create()
            .setHost(R.string.host_main)
            .setToolbarType(ToolbarType.TITLE)
            .setFragment(OfferRowsOverviewFragment::class.java)
            .setCloseType(CloseType.BACK)
            .setMainMenu(MainMenu.OVERVIEW)
            .setTitleId(R.string.Offers_Title)
            .build()

    /** No scan screen is part of this module: the placeholder fragment stands for it. */
    open val scanTarget: NavigationTarget?
        get() = NavigationBuilder.create()
            .setHost(R.string.host_scan)
            .setToolbarType(ToolbarType.TITLE)
            .setFragment(DummyFragment::class.java)
            .setCloseType(CloseType.BACK)
            .setMainMenu(MainMenu.SCAN)
            .build()

    /** No shopping cart screen is part of this module: the placeholder fragment stands for it. */
    open val shoppingCartTarget: NavigationTarget?
        get() = NavigationBuilder.create()
            .setHost(R.string.host_main_shopping_list)
            .setToolbarType(ToolbarType.TITLE)
            .setFragment(DummyFragment::class.java)
            .setCloseType(CloseType.BACK)
            .setMainMenu(MainMenu.ACTION_SHOPPING_CART)
            .build()

    /** The product tracing entry opens the tracing QR scanner. */
    open val tracingTarget: NavigationTarget?
        get() = NavigationBuilder.create()
            .setHost(R.string.host_tracing)
            .setToolbarType(ToolbarType.TITLE)
            .setFragment(TracingScannerFragment::class.java)
            .setCloseType(CloseType.CLOSE_LIGHT)
            .setThemeId(R.style.Theme_Raldetec_Transparent_Dark)
            .setMainMenu(MainMenu.ACTION_TRACING)
            .setTitleId(R.string.Tracing_QrcodeScanner_Title)
            .build()

    open val catalogHandout: NavigationTarget?
        get() = NavigationBuilder.create()
            .setHost(R.string.host_catalog_handout)
            .setToolbarType(ToolbarType.TITLE)
            .setFragment(CatalogFragment::class.java)
            .setCloseType(CloseType.CLOSE_LIGHT)
            .setThemeId(R.style.Theme_Raldetec_Transparent_Dark)
            .setMainMenu(MainMenu.ACTION_CATALOG_HANDOUT)
            .setTitleId(R.string.Catalog_Title)
            .build()

    open val resetAppSuccessTarget: NavigationTarget?
        get() = NavigationBuilder.create()
            .setHost(R.string.host_reset_app_success)
            .setToolbarType(ToolbarType.CUSTOM)
            .setFragment(ResetAppSuccessFragment::class.java)
            .setCloseType(CloseType.NONE)
            .setMainMenu(MainMenu.ACTION_RESET_APP_SUCCESS)
            .build()

    /** PIN entry before paying; the fragment draws its own title. */
    open val paymentPayPinTarget: NavigationTarget?
        get() = NavigationBuilder.create()
            .setHost(R.string.host_payment_pin)
            .setToolbarType(ToolbarType.CUSTOM)
            .setFragment(PinFragment::class.java)
            .setCloseType(CloseType.BACK)
            .setMainMenu(MainMenu.PAYMENT_PIN)
            .build()

    /** PIN entry that stores the PIN for biometric login (started with ARG_ENCRYPT_BIOMETRIC). */
    open val paymentBiometricPinTarget: NavigationTarget?
        get() = NavigationBuilder.create()
            .setHost(R.string.host_enable_biometric_pin)
            .setToolbarType(ToolbarType.CUSTOM)
            .setFragment(PinFragment::class.java)
            .setCloseType(CloseType.BACK)
            .setMainMenu(MainMenu.PROFILE_ENABLE_BIOMETRIC)
            .build()

    /** The cancellation screen belongs to the app; the app's routes factory gives it. */
    open val receiptCancellationTarget: NavigationTarget?
        get() = overviewTarget

    open val tracingScanner: NavigationTarget?
        get() = NavigationBuilder.create()
            .setHost(R.string.host_tracing_scanner)
            .setToolbarType(ToolbarType.TITLE)
            .setFragment(TracingScannerFragment::class.java)
            .setCloseType(CloseType.CLOSE_LIGHT)
            .setThemeId(R.style.Theme_Raldetec_Transparent_Dark)
            .setMainMenu(MainMenu.TRACING_SCANNER)
            .setTitleId(R.string.Tracing_QrcodeScanner_Title)
            .build()

    /** The intro screen belongs to the app; until an app gives it, the overview is shown. */
    open val introTarget: NavigationTarget?
        get() = overviewTarget

    /** The imprint is a web page: the target's new activity opens it in the web view. */
    open val imprintTarget: NavigationTarget?
        get() = NavigationBuilder.create()
            .setHost(R.string.host_imprint)
            .setToolbarType(ToolbarType.TITLE)
            .setFragment(DummyFragment::class.java)
            .setCloseType(CloseType.BACK)
            .setMainMenu(MainMenu.IMPRINT)
            .startNewActivity(WebviewActivity.getStartIntent(activity, WebviewActivity.WebviewPage.IMPRINT))
            .build()

    open val contactTarget: NavigationTarget?
        get() = NavigationBuilder.create()
            .setHost(R.string.host_main_contact)
            .setToolbarType(ToolbarType.CUSTOM)
            .setFragment(ContactFragment::class.java)
            .setCloseType(CloseType.BACK)
            .setMainMenu(MainMenu.CONTACT)
            .build()

    open val userStatusStageTarget: NavigationTarget?
        get() = NavigationBuilder.create()
            .setHost(R.string.host_user_status_stage)
            .setToolbarType(ToolbarType.CUSTOM)
            .setFragment(StatusStageFragment::class.java)
            .setCloseType(CloseType.NONE)
            .setThemeId(R.style.Theme_Raldetec_Transparent_Light)
            .setMainMenu(MainMenu.USER_STATUS_STAGE)
            .build()

    /** The news detail screen belongs to the app; the app's routes factory gives it. */
    open val newsDetailTarget: NavigationTarget?
        get() = NavigationBuilder.create()
            .setHost(R.string.host_news_detail)
            .setToolbarType(ToolbarType.CUSTOM)
            .setFragment(DummyFragment::class.java)
            .setCloseType(CloseType.CLOSE_LIGHT)
            .setMainMenu(MainMenu.NEWS_DETAIL)
            .startNewActivity(SubActivity.getNavigationIntent(activity, R.string.host_news_detail))
            .build()
}
