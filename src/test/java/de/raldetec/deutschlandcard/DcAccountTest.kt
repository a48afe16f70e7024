package de.raldetec.deutschlandcard

import de.raldetec.deutschlandcard.ui.account.DeutschlandCardAccountActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import raldetec.digital.app.raldetec2020.AppHost
import raldetec.digital.usermanagement.BrowserDeviceApplication
import raldetec.digital.usermanagement.Typing

@RunWith(RobolectricTestRunner::class)
@Config(application = BrowserDeviceApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DcAccountTest {

    @After
    fun endProcess() = AppHost.endProcess()

    @Test
    fun linkCardFromItsRoute() {
        raldetec.digital.usermanagement.SsoBrowser.login()
        val activity = AppHost.launch(AppHost.intentFor("raldetec://deutschland-card"), follow = 0)
        assertTrue(activity is DeutschlandCardAccountActivity)
        Typing.type(activity, "Card number", "3081234567")
        Typing.type(activity, "Date of birth", "01.02.1980")
        Typing.type(activity, "ZIP code", "20095")
        AppHost.click(activity, "Link card")
        AppHost.run(5000)
        val shown = AppHost.screenText(activity)
        // The linked account: points, the way to the coupons and the unlink action.
        assertTrue(shown.toString(), shown.containsAll(listOf("Points", "To the coupons", "Deutschland Card Konto trennen")))
    }
}
