package raldetec.digital.app.compose.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Destinations outside the app that several screens open.
 */
object CommonDestination {

    /**
     * Opens the system's settings page of the app with the given package name.
     */
    fun goToAppSettings(packageName: String, activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        activity.startActivity(intent)
    }
}
