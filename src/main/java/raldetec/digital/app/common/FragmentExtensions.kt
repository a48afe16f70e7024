/*
 * Installs a toolbar as the host activity's action bar with a custom up icon, shows the up button
 * and hides the title. Hosts that are not an AppCompatActivity are left unchanged.
 */
package raldetec.digital.app.common

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

fun Fragment.setupToolbar(toolbar: Toolbar, @DrawableRes navigationIcon: Int) {
    // requireActivity throws when the fragment is not attached, so call this only while it is
    // attached.
    if (requireActivity() is AppCompatActivity) {
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.setHomeAsUpIndicator(navigationIcon)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setDisplayShowTitleEnabled(false)
    }
}
