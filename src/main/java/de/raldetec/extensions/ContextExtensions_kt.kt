/*
 * Context helpers that read the app's own package info, walk ContextWrapper chains to an
 * AppCompatActivity, detect an updated install and detect Espresso on the classpath.
 */
package de.raldetec.extensions

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity

private fun Context.getAppPackageInfo(): PackageInfo {
    // From Android 13 (TIRAMISU) on, flags are passed as PackageInfoFlags; older levels use the
    // int overload.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageManager.getPackageInfo(this.packageName, PackageManager.PackageInfoFlags.of(0L))
    } else {
        packageManager.getPackageInfo(this.packageName, 0)
    }
}

fun Context.getActivity(): AppCompatActivity? = when (this) {
    is AppCompatActivity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

fun Context.isCurrentVersionAnAppUpdate(): Boolean {
    val packageInfo = this.getAppPackageInfo()

    // Equal times mean the app was never updated since its first install.
    return packageInfo.firstInstallTime != packageInfo.lastUpdateTime
}

fun Context.isRunningTest(): Boolean =
    try {
        Class.forName("androidx.test.espresso.Espresso")
        true
    } catch (e: ClassNotFoundException) {
        false
    }
