/*
 * A Robolectric test of buildUriIntent, which turns a string resource and path segments into an
 * app-internal VIEW intent.
 */
package raldetec.digital.app.navigation

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import raldetec.digital.app.ui.R

@RunWith(RobolectricTestRunner::class)
class RaldetecNavigationTest {

    @Test
    fun uriIntentCarriesSchemeHostPathsAndStaysInTheApp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The app_name resource becomes the host "Raldetec", the null argument adds nothing to the
        // URI, and "a b" is percent-encoded as a%20b.
        val intent = buildUriIntent(context, R.string.app_name, null, "coupon", "a b")
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("raldetec://Raldetec/coupon/a%20b", intent.data.toString())
        assertEquals(context.packageName, intent.`package`)
    }
}
