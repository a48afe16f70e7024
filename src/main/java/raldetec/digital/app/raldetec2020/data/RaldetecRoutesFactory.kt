/*
 * Overrides three navigation targets of DefaultRoutesFactory: contact, news detail and receipt
 * cancellation. Each getter builds a new target on every read through a NavigationBuilder chain
 * that sets host, toolbar type, fragment, close type and theme. The contact target passes no
 * intent to startNewActivity and instead sets a main menu entry and a title. The other two first
 * build a SubActivity navigation intent for their host string from the inherited activity, then
 * hand it to startNewActivity.
 */
package raldetec.digital.app.raldetec2020.data

import android.app.Activity
import de.raldetec.app.navigation.DefaultRoutesFactory
import de.raldetec.app.navigation.MainMenu
import de.raldetec.app.navigation.NavigationBuilder
import de.raldetec.app.navigation.NavigationTarget
import de.raldetec.app.ui.CloseType
import de.raldetec.app.ui.SubActivity
import de.raldetec.app.ui.ToolbarType
import de.raldetec.app.ui.contact.ContactFragment
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.ui.checkout.ReceiptCancellationFragment
import raldetec.digital.app.raldetec2020.ui.news.NewsDetailFragment

/**
 * The internal constructor limits creation to code in the same module.
 */
class RaldetecRoutesFactory internal constructor(activity: Activity) : DefaultRoutesFactory(activity) {

    override val contactTarget: NavigationTarget?
        get() = NavigationBuilder.create()
                .setHost(R.string.host_main_contact)
                .setToolbarType(ToolbarType.CUSTOM)
                .setFragment(ContactFragment::class.java)
                .setCloseType(CloseType.BACK)
                .setThemeId(R.style.Theme_Raldetec)
                .setMainMenu(MainMenu.CONTACT)
                .setTitleId(R.string.Menu_Contact_Title)
                .build()

    override val newsDetailTarget: NavigationTarget?
        get() {
            // The intent and setHost below use the same host resource, so the intent and the
            // target refer to one host.
            val navigationIntent = SubActivity.getNavigationIntent(
                    activity,
                    R.string.host_news_detail)

            return NavigationBuilder.create()
                    .setHost(R.string.host_news_detail)
                    .setToolbarType(ToolbarType.CUSTOM)
                    .setFragment(NewsDetailFragment::class.java)
                    .setCloseType(CloseType.CLOSE_LIGHT)
                    .setThemeId(R.style.Theme_RALDETEC2020_OnWhite)
                    .startNewActivity(navigationIntent)
                    .build()
        }

    /**
     * Unlike news detail, this target sets CloseType.NONE and an explicit title.
     */
    override val receiptCancellationTarget: NavigationTarget?
        get() {
            val navigationIntent = SubActivity.getNavigationIntent(activity,
                    R.string.host_receipt_cancellation)

            return NavigationBuilder.create()
                    .setHost(R.string.host_receipt_cancellation)
                    .setToolbarType(ToolbarType.CUSTOM)
                    .setFragment(ReceiptCancellationFragment::class.java)
                    .setCloseType(CloseType.NONE)
                    .setThemeId(R.style.Theme_Raldetec_Paper_White)
                    .setTitleId(R.string.Title_CancelCheckout)
                    .startNewActivity(navigationIntent)
                    .build()
        }

}
