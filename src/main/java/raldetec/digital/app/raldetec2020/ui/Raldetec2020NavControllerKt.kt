/*
 * Top-level helpers that start the change-data web view page and the reset-success screen from any
 * Context; JvmName fixes the generated Java class name.
 */
@file:JvmName("Edeka2020NavControllerKt")

package raldetec.digital.app.raldetec2020.ui

import android.content.Context
import de.raldetec.app.ui.ResetAppSuccessFragment
import de.raldetec.app.ui.webview.WebviewActivity

fun openChangeData(activity: Context): Unit = activity.startActivity(WebviewActivity.getStartIntent(activity, WebviewActivity.WebviewPage.CHANGE_DATA))

fun openResetSuccess(activity: Context): Unit = activity.startActivity(ResetAppSuccessFragment.getActivityIntent(activity))
