package de.raldetec.app

import android.content.pm.Signature
import android.os.Bundle
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * What the installed app has on a device and Robolectric's package lacks (until the test host gives
 * it): a signing certificate (not a debug one: the screens lock to portrait), the Play services
 * version entry that the library's manifest adds, and playable media for the scanner's beep.
 */
object InstalledApp {
    fun prepare() {
        val app = RuntimeEnvironment.getApplication()
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        if (info.signatures.isNullOrEmpty()) info.signatures = arrayOf(Signature("00"))
        val meta = info.applicationInfo!!.metaData ?: Bundle().also { info.applicationInfo!!.metaData = it }
        if (!meta.containsKey("com.google.android.gms.version")) meta.putInt("com.google.android.gms.version", 12451000)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
    }
}
