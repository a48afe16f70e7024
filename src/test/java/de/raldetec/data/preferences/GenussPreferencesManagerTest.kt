package de.raldetec.data.preferences

import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What the app saves in its preferences and reads back, in a new manager as after a restart. */
@RunWith(RobolectricTestRunner::class)
class GenussPreferencesManagerTest {

    private fun manager() = GenussPreferencesManager(ApplicationProvider.getApplicationContext())

    @Test
    fun savedValuesAreReadBackAfterRestart() {
        manager().apply {
            saveBenefitCarouselPosition(3, 120)
            setCheckoutMode(CheckoutMode.Payment)
            persistAdjustConfig(JSONObject().put("token", "abc"))
            increaseOverviewCount()
            increaseOverviewCount()
            authDebugSetting = DebugAuthSetting.TwoButtons
            doNotShowShopWifiDialog = setOf("7", "8")
        }
        manager().apply {
            assertEquals(Pair(3, 120), getBenefitCarouselPosition())
            assertEquals(CheckoutMode.Payment, checkoutMode)
            assertEquals("abc", JSONObject(obtainAdjustConfig()!!).getString("token"))
            assertEquals(2, overviewCount)
            assertEquals(DebugAuthSetting.TwoButtons, authDebugSetting)
            assertEquals(setOf("7", "8"), doNotShowShopWifiDialog)
            deleteAdjustConfig()
            assertNull(obtainAdjustConfig())
        }
    }

    @Test
    fun onceOnlyFlagsAndFirstLogin() {
        val first = manager()
        assertNull(first.checkoutMode)
        assertEquals(DebugAuthSetting.Server, first.authDebugSetting)
        assertTrue(first.showUseExistingRaldetecAccount())
        assertFalse(first.showUseExistingRaldetecAccount())

        assertTrue(first.isFirstLogin())
        assertTrue(first.isMigratedToRaldetec2020)
        first.setFirstLogin()
        assertTrue(first.isFirstLogin())
        assertFalse(manager().isFirstLogin())
        assertTrue(manager().isMigratedToRaldetec2020)
    }
}
