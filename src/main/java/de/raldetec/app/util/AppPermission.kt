package de.raldetec.app.util

import android.Manifest
import androidx.annotation.StringRes
import de.raldetec.app.R

/**
 * The runtime permissions the app asks for, each with the title and the explanation shown before
 * the system asks.
 */
enum class AppPermission(
    val permission: String,
    @StringRes val requestTitle: Int,
    @StringRes val requestInfoId: Int
) {
    CAMERA(
        Manifest.permission.CAMERA,
        R.string.Permission_Camera_Title,
        R.string.Permission_Camera_Info
    ),
    LOCATION(
        Manifest.permission.ACCESS_FINE_LOCATION,
        R.string.Permission_Location_Title,
        R.string.Permission_Location_Info
    ),
    POST_NOTIFICATIONS(
        "android.permission.POST_NOTIFICATIONS",
        R.string.Permission_Notifications_Title,
        R.string.Permission_Notifications_Info
    );

    companion object {
        /** The entry for a permission string, or null for a permission the app does not ask for. */
        @JvmStatic
        fun fromString(permission: String?): AppPermission? =
            entries.firstOrNull { it.permission == permission }
    }
}
