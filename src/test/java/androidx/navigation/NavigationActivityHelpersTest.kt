package androidx.navigation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's deep-link helpers as the screens call them.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationActivityHelpersTest {

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun appLinkStartsAnActivityInsideTheAppWithItsArguments() {
        val navController = NavController(activity)
        navigateToActivity(
            navController,
            Uri.parse("raldetec://payment/enable_biometric"),
            args = Bundle().apply { putBoolean("ARG_ENCRYPT_BIOMETRIC", true) },
        )
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("raldetec://payment/enable_biometric", started.dataString)
        assertEquals(activity.packageName, started.`package`)
        assertEquals(true, started.getBooleanExtra("ARG_ENCRYPT_BIOMETRIC", false))
    }

    @Test
    fun webLinkLeavesTheApp() {
        activity.navigateToActivity(Uri.parse("https://www.example.com/coupons"))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("https://www.example.com/coupons", started.dataString)
        assertNull(started.`package`)
    }

    @Test
    fun singleTopOptionReachesTheIntent() {
        NavController(activity).navigateToActivity(
            Uri.parse("raldetec://main"),
            navOptions = NavOptions.Builder().setLaunchSingleTop(true).build(),
        )
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, started.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }
}
