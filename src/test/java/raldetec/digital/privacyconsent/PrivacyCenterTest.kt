/*
 * Opens the privacy center from its link and saves the default selection, then saves categories
 * through the consent data source directly and reads them back. The data source is fetched from
 * the app component each time it is used.
 */
package raldetec.digital.privacyconsent

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import raldetec.digital.app.raldetec2020.AppHost
import raldetec.digital.app.raldetec2020.Raldetec2020Application
import raldetec.digital.privacyconsent.ui.privacycenter.PrivacyConsentActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Raldetec2020Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrivacyCenterTest {

    @After
    fun endProcess() = raldetec.digital.app.raldetec2020.AppHost.endProcess()

    private val consent get() = Raldetec2020Application.appComponent2020Raldetec2020.providePrivacyConsentDataSource()

    @Test
    fun privacyCenterFromItsRouteSavesTheSelection() {
        val activity = AppHost.launch(AppHost.intentFor("raldetec://privacy"), follow = 0)
        assertTrue(activity is PrivacyConsentActivity)
        val shown = AppHost.screenText(activity)
        assertTrue(shown.containsAll(listOf("Usage analysis", "Campaign measurement", "Essential technologies")))
        // Before anything is saved, the popup is still due.
        assertTrue(consent.shouldShowPopup())

        AppHost.click(activity, "Save selection")
        AppHost.run(3000) // the screen closes after a short pause
        assertTrue(activity.isFinishing)
        assertFalse(consent.shouldShowPopup())
        // Categories come in the order of ids 1, 9 and 95; saving without changes leaves only the
        // essential one allowed.
        assertEquals(listOf(false, false, true), consent.getPrivacyConsentCategories().map { it.allowed })
    }

    @Test
    fun neededCategoryIsAlwaysAllowedAndSavedIdsAreReadBack() {
        val categories = consent.getPrivacyConsentCategories()
        assertEquals(listOf(1, 9, 95), categories.map { it.id })
        // Only the campaign measurement chosen; the essential one is needed and stays allowed even when saved off.
        consent.saveCategories(categories.map { it.copy(allowed = it.id == 9) })
        assertEquals(listOf(false, true, true), consent.getPrivacyConsentCategories().map { it.allowed })
        var seen = false
        // seen becomes true only if the observable emits during subscribe, on this thread; saving
        // the categories is expected to have marked the screen as seen.
        consent.observeUserSawConsentScreen().subscribe { seen = it }
        assertTrue(seen)
    }
}
