/*
 * Turns a list of views into activity navigator extras for a shared-element scene transition,
 * pairing each view with its own transition name.
 */
@file:JvmName("CommonNavDirectionsKt")

package raldetec.digital.app.raldetec2020.ui.common

import android.app.Activity
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.navigation.ActivityNavigator

fun buildTransitionOptions(activity: Activity, transitionViews: List<View>): ActivityNavigator.Extras {
    // The pairs are spread as varargs, so the number of shared elements is whatever the list
    // holds.
    val activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
        activity,
        *transitionViews.map { Pair.create(it, it.transitionName) }.toTypedArray()
    )

    return ActivityNavigator.Extras.Builder()
        .setActivityOptions(activityOptions)
        .build()
}
