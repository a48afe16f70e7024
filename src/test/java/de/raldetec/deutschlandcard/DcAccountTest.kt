package de.raldetec.deutschlandcard

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import de.raldetec.app.BaseApplication
import de.raldetec.deutschlandcard.di.DcInjector
import de.raldetec.deutschlandcard.model.DcLoginState
import de.raldetec.deutschlandcard.model.DcUser
import de.raldetec.deutschlandcard.ui.account.DeutschlandCardAccountActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import raldetec.digital.app.features.FeatureScreens
import raldetec.digital.app.raldetec2020.AppHost
import raldetec.digital.usermanagement.BrowserDeviceApplication
import raldetec.digital.usermanagement.SsoBrowser
import raldetec.digital.usermanagement.Typing

/** Linking a DeutschlandCard to the logged-in user, as the card's route shows it (the form on the account screen). */
object DcLink {
    fun link(card: String = "3081234567"): Activity {
        SsoBrowser.login()
        val activity = AppHost.launch(AppHost.intentFor("raldetec://deutschland-card"), follow = 0)
        assertTrue(activity is DeutschlandCardAccountActivity)
        return fill(activity, card)
    }

    /** The user fills in the link form shown by [activity] and sends it. */
    fun fill(activity: Activity, card: String): Activity {
        Typing.type(activity, "Card number", card)
        Typing.type(activity, "Date of birth", "01.02.1980")
        Typing.type(activity, "ZIP code", "20095")
        acceptTerms(activity)
        AppHost.click(activity, "Link card")
        AppHost.run(5000)
        return activity
    }

    /** The user switches on the switch beside the terms and privacy text: only then is the form's button enabled. */
    private fun acceptTerms(activity: Activity) {
        fun shows(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.any { "accept the terms" in it.text } == true
        fun find(n: SemanticsNode): SemanticsNode? =
            n.children.takeIf { it.any(::shows) }?.firstOrNull { it.config.contains(SemanticsProperties.ToggleableState) }
                ?: n.children.firstNotNullOfOrNull(::find)
        fun roots(v: View): List<SemanticsNode> = when (v) {
            is ViewRootForTest -> listOf(v.semanticsOwner.unmergedRootSemanticsNode)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        val switch = roots(activity.window.decorView).firstNotNullOfOrNull(::find) ?: error("no terms switch")
        assertEquals(ToggleableState.Off, switch.config[SemanticsProperties.ToggleableState])
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        AppHost.run(500)
    }

    /** After a test: the user's account gives its card up again (the stand-in serves the next tests too). */
    fun unlinkLeftover() {
        runCatching {
            val cardId = BaseApplication.getDataComponent().provideUserDataSource().observeUser().blockingFirst().dcCardId
            if (cardId <= 0) return
            var done = false
            DcInjector.getDcComponent().provideDcUserDataSource().unlinkDeutschlandCard(cardId).subscribe({ done = true }, { done = true })
            repeat(10) { if (!done) AppHost.run(500) }
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = BrowserDeviceApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DcAccountTest {

    @After
    fun endProcess() {
        DcLink.unlinkLeftover()
        AppHost.endProcess()
    }

    @Test
    fun linkCardFromItsRoute() {
        val activity = DcLink.link()
        val shown = AppHost.screenText(activity)
        // The account behind the success message: points, the way to the coupons and the unlink action.
        assertTrue(shown.toString(), shown.containsAll(listOf("Card linked", "Points", "To the coupons", "Deutschland Card Konto trennen")))
        AppHost.click(activity, "OK")
        assertTrue(activity.isFinishing)
    }

    /** From the main screen's More menu, after the benefits tab was shown: the link form turns into the card's account. */
    @Test
    fun linkCardFromTheMoreMenuAfterTheBenefitsTab() {
        SsoBrowser.login()
        FeatureScreens.chooseShop()
        val main = AppHost.launch(AppHost.intentFor("raldetec://main"))
        AppHost.click(main, "Benefits")
        AppHost.run(3000)
        AppHost.click(main, "More")
        AppHost.click(main, "DeutschlandCard")
        val shown = AppHost.screenText(DcLink.fill(AppHost.next()!!, "3081234999"))
        assertTrue(shown.toString(), shown.containsAll(listOf("Card linked", "Card number: 3081234999", "2.350")))
    }

    @Test
    fun accountShowsTheLinkedCardAndItsRefreshedPoints() {
        val shown = AppHost.screenText(DcLink.link("3081234999"))
        // The card number just linked, and the balance the points refresh after the link read from the card's service.
        assertTrue(shown.toString(), shown.containsAll(listOf("Card number: 3081234999", "2.350")))
    }

    /** Each card has its own points: another card shows its balance, not the first card's. */
    @Test
    fun anotherCardShowsItsOwnPoints() {
        val shown = AppHost.screenText(DcLink.link("3081230777"))
        assertTrue(shown.toString(), shown.containsAll(listOf("Card number: 3081230777", "480")) && "2.350" !in shown)
    }

    /** "Register here" below the link form opens the registration page in the browser. */
    @Test
    fun registerHereOpensTheRegistrationPage() {
        SsoBrowser.login()
        val activity = AppHost.launch(AppHost.intentFor("raldetec://deutschland-card"), follow = 0)
        AppHost.click(activity, "Register here")
        val page = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, page.action)
        assertTrue(java.net.URL(page.dataString).readText().contains("<h2>Bonuskarte registrieren</h2>"))
    }

    @Test
    fun unlinkFromTheAccount() {
        val activity = DcLink.link()
        AppHost.click(activity, "OK")
        val account = AppHost.launch(AppHost.intentFor("raldetec://deutschlandcard"), follow = 0)
        AppHost.click(account, "Deutschland Card Konto trennen")
        AppHost.click(account, "Unlink")
        AppHost.run(3000)
        assertTrue(account.isFinishing)
        val user = BaseApplication.getDataComponent().provideUserDataSource().observeUser().blockingFirst()
        assertEquals(-1, user.dcCardId)
        assertEquals(DcLoginState.NOT_LOGGED_IN, DcInjector.getDcComponent().provideDcUserDataSource().getDcUserData().blockingFirst().loginState)
        // Opened again, the route offers the link form.
        assertTrue(AppHost.screenText(AppHost.launch(AppHost.intentFor("raldetec://deutschland-card"), follow = 0)).contains("Link card"))
    }

    /** The app answers on its main thread: the looper runs while the work is under way. */
    private fun await(work: io.reactivex.rxjava3.core.Completable) {
        var done = false
        work.subscribe({ done = true }, { throw AssertionError(it) })
        repeat(20) { if (!done) AppHost.run(500) }
        assertTrue("still under way", done)
    }

    /**
     * The link-state sync: the card the user's account keeps (its DC data) and the card this device stores are
     * brought in step — a device without the card links it again from the account's data, a device holding
     * another card than the account unlinks it.
     */
    @Test
    fun linkStateFollowsTheAccount() {
        DcLink.link("3081230001")
        val dcUsers = { DcInjector.getDcComponent().provideDcUserDataSource() }
        dcUsers().clearUserData()
        assertEquals(DcLoginState.NOT_LOGGED_IN, dcUsers().getDcUserData().blockingFirst().loginState)
        await(dcUsers().updateLinkedStatus())
        assertEquals("3081230001", dcUsers().getDcUserData().blockingFirst().dcUser?.dcCardNumber)

        val stored = dcUsers().getDcUserData().blockingFirst().dcUser!!
        dcUsers().saveDcUserData(DcUser("3089999999", stored.vpCardId, stored.birthday, stored.zipCode)).blockingAwait()
        await(dcUsers().updateLinkedStatus())
        assertEquals(DcLoginState.NOT_LOGGED_IN, dcUsers().getDcUserData().blockingFirst().loginState)
        assertEquals(-1, BaseApplication.getDataComponent().provideUserDataSource().observeUser().blockingFirst().dcCardId)
    }
}
