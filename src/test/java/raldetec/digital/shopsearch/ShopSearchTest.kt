package raldetec.digital.shopsearch

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import raldetec.digital.app.raldetec2020.AppHost
import raldetec.digital.shop.search.R
import raldetec.digital.shopsearch.ui.ShopSearchActivity
import raldetec.digital.usermanagement.BrowserDeviceApplication

@RunWith(RobolectricTestRunner::class)
@Config(application = BrowserDeviceApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShopSearchTest {

    @After
    fun endProcess() = raldetec.digital.app.raldetec2020.AppHost.endProcess()

    @Test
    fun shopSearchOpensFromItsRouteOnline() {
        val activity = AppHost.launch(AppHost.intentFor("raldetec://sub-shops"), follow = 0)
        assertTrue(activity is ShopSearchActivity)
        assertNotNull(activity.findViewById<EditText>(R.id.search_input))
        val shown = AppHost.screenText(activity)
        assertTrue(shown.toString(), shown.contains("Shops"))
        assertFalse(shown.toString(), shown.contains("No connection"))
    }

    @Test
    fun textSearchFindsTheShopsOfThePlace() {
        val activity = AppHost.launch(AppHost.intentFor("raldetec://sub-shops"), follow = 0)
        AppHost.run()
        println("BEFORE " + AppHost.screenText(activity))
        activity.findViewById<android.view.View>(R.id.searchBtn).performClick()
        val input = activity.findViewById<EditText>(R.id.search_input)
        input.setText("Stuttgart")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppHost.run()
        val shown = AppHost.screenText(activity)
        println("AFTER $shown")
        AppHost.savePng(activity, java.io.File("/tmp/shops-search.png"))
        assertTrue(shown.toString(), shown.contains("Markt Stadtmitte"))
        assertFalse(shown.toString(), shown.contains("Markt am Hafen"))
    }
}
