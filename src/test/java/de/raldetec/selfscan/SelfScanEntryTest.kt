package de.raldetec.selfscan

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import de.raldetec.selfscan.ui.menuentry.SelfScanMenuEntryContract
import de.raldetec.selfscan.ui.menuentry.SelfScanMenuEntryPresenter
import de.raldetec.selfscan.ui.selfscansplash.SelfscanSplashActivity
import de.raldetec.database.entity.DbShop
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import raldetec.digital.app.raldetec2020.AppHost
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.ui.common.CommonNavDirections
import raldetec.digital.usermanagement.BrowserDeviceApplication

/**
 * The self-scan entry as the main screen's menu entry and FAB lead to it: presenter -> the start graph's action -> the entry screen.
 * Not through raldetec://main's more menu: this build is the beverage brand (BuildConfig FLAVOR trinkgut), for which the
 * main screen shows neither the menu entry nor the FAB (Raldetec2020Presenter.addAdditionalFeatureItems, setShopSupportsSelfscan).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrowserDeviceApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SelfScanEntryTest {

    @After
    fun endProcess() = raldetec.digital.app.raldetec2020.AppHost.endProcess()

    /** The start graph's tab screens are fragments of the main activity; only its activity destinations matter here. */
    @Navigator.Name("fragment")
    class TabScreens : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?) = destination
        override fun popBackStack() = true
    }

    @Test
    fun menuEntryOpensTheSelfScanScreen() {
        val app = RuntimeEnvironment.getApplication()
        val nav = NavController(app)
        nav.navigatorProvider.addNavigator(TabScreens())
        nav.setGraph(R.navigation.navigation_start)
        val view = object : SelfScanMenuEntryContract.View {
            override fun navigateToSelfScanning() = nav.navigate(CommonNavDirections.actionToSelfscanning())
            override fun showSelfScanningDebug(shop: DbShop?) = Unit
            override fun showSelfScanningError(error: Throwable) = Unit
        }
        SelfScanMenuEntryPresenter(view).onOpenSelfScanning()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(SelfscanSplashActivity::class.java.name, started.component?.className)
        val activity = AppHost.start(started)
        assertTrue(AppHost.screenText(activity).isNotEmpty())
        println("== " + AppHost.screenText(activity))
    }
}
