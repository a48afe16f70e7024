/*
 * Defines the contract for the settings view model: observable Compose state for the push switch,
 * info dialog and message card, plus actions and version strings.
 */
package raldetec.digital.app.raldetec2020.ui.settings

import android.content.Context

import androidx.compose.runtime.State

interface SettingsScreen {

  interface ViewModel {

    val pushEnabledState: State<Boolean>

    val pushMessageCardState: State<Pair<Boolean, Int>>

    fun loadData()

    val showPushInfo: State<Boolean>

    val checkIfPermissionGranted: State<Boolean>

    fun checkPermission(context: Context)

    fun onDismissDialog()

    fun pushCheckedChange(enabled: Boolean)

    val buildNumber: String

    val versionNumber: String

    fun trackScreen()
  }
}
