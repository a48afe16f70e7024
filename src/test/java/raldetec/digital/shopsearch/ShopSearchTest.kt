package raldetec.digital.shopsearch

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import org.junit.After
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
    fun endProcess() = raldetec.digital.usermanagement.endProcess()

    @Test
    fun textSearchFromTheRouteListsShops() {
        raldetec.digital.usermanagement.SsoBrowser.login() // the app's user (the search marks its favourites)
        de.raldetec.app.BaseApplication.getDataComponent().provideShopDataSource().singleShopListQuery(null, "Hamburg", emptyList())
            .subscribe({ l -> println("== probe " + l.map { it.name }) }, { e -> println("== probe error"); e.printStackTrace() })
        AppHost.run(4000)
        val activity = AppHost.launch(AppHost.intentFor("raldetec://sub-shops"), follow = 0)
        assertTrue(activity is ShopSearchActivity)
        val input = activity.findViewById<EditText>(R.id.search_input)!!
        input.setText("Hamburg")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppHost.run(4000)
        val shown = AppHost.screenText(activity)
        println("== $shown")
        assertTrue(shown.contains("Markt am Hafen"))
        AppHost.click(activity, "Markt am Hafen")
        AppHost.run(3000)
        println("== after tap: " + AppHost.screenText(activity) + " finishing=" + activity.isFinishing + " dialog " + raldetec.digital.usermanagement.dialogText())
        AppHost.savePng(activity, java.io.File("/tmp/tmods-shopsel.png"))
    }
}
