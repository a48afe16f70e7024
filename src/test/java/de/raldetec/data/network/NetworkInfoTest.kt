package de.raldetec.data.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import de.raldetec.di.DaggerAppComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Online/offline state as the feature graphs get it from the NetworkComponent. */
@RunWith(RobolectricTestRunner::class)
class NetworkInfoTest {

    @Test
    fun onlineStateFollowsTheDefaultNetwork() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork!!
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(network, wifi)

        val info = DaggerNetworkComponent.builder()
            .appComponent(DaggerAppComponent.builder().application(context).build())
            .build().provideNetworkInfoDataSource()
        val seen = mutableListOf<Boolean>()
        info.observeOnline().subscribe { seen.add(it) }
        assertTrue(info.isOnline())
        assertTrue(info.isConnectedFast)

        val cellular = ShadowNetworkCapabilities.newInstance()
        shadowOf(cellular).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cellular).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(connectivity).setNetworkCapabilities(network, cellular)
        assertFalse(info.isConnectedFast)

        shadowOf(connectivity).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance())
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        assertFalse(info.isOnline())
        assertEquals(listOf(true, false), seen)
    }
}
