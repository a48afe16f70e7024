/*
 * Runs WebviewActivity under Robolectric and reads, through the WebView's shadow, the address it
 * last loaded. The helper builds the start intent from a page and an optional address, so the
 * tests cover a page's own address, a caller's address winning over it, and the FAQ as the
 * default. Terms and imprint links are also followed through AppHost, and the page loaded must
 * carry its German heading.
 */
package de.raldetec.app.ui.webview

import android.webkit.WebView
import de.raldetec.app.R
import de.raldetec.app.ui.webview.WebviewActivity.WebviewPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import raldetec.digital.app.raldetec2020.AppHost
import raldetec.digital.app.raldetec2020.Raldetec2020Application

/** The app's web pages: each page opens its own address unless the caller gives one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Raldetec2020Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebviewActivityTest {

    @After fun endProcess() = AppHost.endProcess()

    private val app = RuntimeEnvironment.getApplication()

    private fun loaded(page: WebviewPage?, url: String? = null): String? {
        // A null page gives an intent with no extras, which is how the default FAQ page is
        // reached.
        val intent = if (page == null) android.content.Intent(app, WebviewActivity::class.java)
        else WebviewActivity.getStartIntent(app, page, url)
        val activity = Robolectric.buildActivity(WebviewActivity::class.java, intent).setup().get()
        return shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl
    }

    @Test
    fun imprintPageLoadsTheImprint() {
        assertEquals(app.getString(R.string.Link_Imprint), loaded(WebviewPage.IMPRINT))
    }

    /** The pages come from the stand-in, each with its own text. */
    @Test
    fun termsAndImprintLinksShowTheirPages() {
        for ((link, page, title) in listOf(Triple("raldetec://terms", R.string.Link_Terms, "Nutzungsbedingungen"),
                Triple("raldetec://imprint", R.string.Link_Imprint, "Impressum"))) {
            // The link goes through the app's own routing, and the activity it lands on must be
            // WebviewActivity.
            val activity = AppHost.launch(AppHost.intentFor(link), follow = 0)
            assertEquals(WebviewActivity::class.java, activity.javaClass)
            val url = shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl
            assertEquals(app.getString(page), url)
            // Reading the loaded address checks that the page served there carries the expected
            // heading.
            assertTrue(java.net.URL(url).readText().contains("<h2>$title</h2>"))
        }
    }

    @Test
    fun aGivenAddressWinsAndNoPageMeansTheFaq() {
        assertEquals("https://www.example.com/news/1", loaded(WebviewPage.TERMS, "https://www.example.com/news/1"))
        assertEquals(app.getString(R.string.Link_Faq), loaded(null))
    }
}
