/*
 * Robolectric tests of the main screen's shopping list and benefits tabs, and of the shop Wi-Fi
 * dialog, driven through the shared AppHost and FeatureScreens helpers. Screens open by deep-link
 * URIs, and AppHost.run advances the main looper so queued work and recompositions happen before
 * assertions read the rendered text. The process is ended after every test.
 */
package raldetec.digital.app.features

import android.view.inputmethod.EditorInfo
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import android.widget.EditText
import org.junit.After
import de.raldetec.app.util.DialogUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import raldetec.digital.app.raldetec2020.AppHost
import raldetec.digital.app.shoppinglist.R
import raldetec.digital.app.raldetec2020.Raldetec2020Application
import raldetec.digital.app.raldetec2020.ui.overview.Raldetec2020MainActivity

/** The tabs of the main screen that this part fills: the shopping list and the benefits. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Raldetec2020Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainTabsTest {

    /**
     * Ending the process after each test keeps one test's activities and app state out of the
     * next.
     */
    @After
    fun endProcess() {
        AppHost.endProcess()
    }

    @Test
    fun shoppingListTakesATypedItem() {
        val main = FeatureScreens.open("raldetec://main-shopping-list")
        assertTrue(main is Raldetec2020MainActivity)
        assertTrue(FeatureScreens.text(main).contains("Your shopping list is empty"))

        val field = main.findViewById<EditText>(R.id.shopping_list_add_et)!!
        field.setText("Haferdrink")
        // Lets the app handle the typed text for a second before the Done action submits it.
        AppHost.run(1000)
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        AppHost.run()
        // Clearing the field means the later check for "Haferdrink" can only be met by the added
        // list entry, not by the field's own text.
        field.setText("")
        AppHost.run()
        assertTrue(FeatureScreens.text(main).contains("Haferdrink"))
    }

    @Test
    @Config(qualifiers = "h1600dp")
    fun benefitsShowTheShopsOffersToAGuest() {
        FeatureScreens.chooseShop()
        // A guest has no coupon page: the coupons link falls back to the shop's offers.
        val main = FeatureScreens.open("raldetec://main/benefits/genuss")
        assertTrue(main is Raldetec2020MainActivity)
        // Polls at most five times, advancing one second whenever the discount is not yet shown,
        // so the offers have up to five seconds to load.
        repeat(5) { if (!FeatureScreens.text(main).contains("-17%")) AppHost.run(1000) }
        val shown = FeatureScreens.text(main)
        // The screen text is the failure message, so a miss shows what was actually rendered.
        assertTrue(shown.toString(), shown.containsAll(listOf("Markt am Hafen", "Log in", "Kaffee gemahlen 500 g", "-17%")))
    }

    @Test
    fun benefitsShopWifiDialogConnectAcceptsAndNotNowDeclines() {
        // A bare ComponentActivity hosts the dialog alone, so the test does not depend on any app
        // screen.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val answers = mutableListOf<String>()
        activity.setContent { DialogUtil.ShopWifiDialog(accept = { answers += "accept" }, decline = { answers += "decline" }) }
        AppHost.run(500)
        AppHost.click(activity, "Connect")
        AppHost.click(activity, "Not now")
        // The order shows that Connect calls accept and Not now calls decline.
        assertEquals(listOf("accept", "decline"), answers)
    }
}
