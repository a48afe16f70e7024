/*
 * Backs the settings screen with Compose state that mirrors whether push is registered and
 * allowed, and turns push on or off through the user data source. Switch changes go through
 * pushCheckedChange, which checks system notification permission before registering. The Rx
 * results update the switch and show a message card for 1.5 seconds. loadData and onDismissDialog
 * resync the switch from preferences and the notification manager.
 */
package raldetec.digital.app.raldetec2020.ui.settings

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Page
import de.raldetec.data.preferences.GlobalPreferencesDataSource
import de.raldetec.util.CoreUtils

import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.data.user.UserDataSource

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SettingsScreenViewModel @Inject constructor(
  private val analyticsManager: AnalyticsManager,
  private val globalPreferences: GlobalPreferencesDataSource,
  private val userDataSource: UserDataSource,
  private val context: Context
) : SettingsScreen.ViewModel {

  private val disposables: CompositeDisposable = CompositeDisposable()
  /**
   * Starts from the stored registration flag; loadData later forces it to false when the system
   * blocks notifications.
   */
  override var pushEnabledState: MutableState<Boolean> = mutableStateOf(globalPreferences.isPushRegistered)

  override val showPushInfo: MutableState<Boolean> = mutableStateOf(false)
  override val checkIfPermissionGranted: MutableState<Boolean> = mutableStateOf(false)
  private val notificationManager = NotificationManagerCompat.from(context)
  /**
   * The first value says whether the message card is visible, and the second is the string
   * resource it shows; the card starts hidden.
   */
  private val pushMessageCard: MutableState<Pair<Boolean, Int>> = mutableStateOf(Pair(false, R.string.UserProfile_Notifications_EnabledSuccess))
  override val pushMessageCardState: MutableState<Pair<Boolean, Int>>
    get() = pushMessageCard

  /**
   * Exposes the container that collects every push register and unregister subscription made
   * below.
   */
  val compositeDisposable: CompositeDisposable
    get() = disposables

  override val buildNumber: String
    get() = CoreUtils.getAppVersionCode(context).toString()

  override val versionNumber: String
    get() = CoreUtils.getAppVersionName(context)

  @RequiresApi(Build.VERSION_CODES.TIRAMISU)
  override fun checkPermission(context: Context) {
    // Resets the flag before checking. Only a granted POST_NOTIFICATIONS permission re-runs the
    // enable path, which still requires notifications to be enabled.
    checkIfPermissionGranted.value = false
    if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
      pushCheckedChange(true)
    }
  }

  // Shows the message card and hides it again after a short delay
  private fun showPushMessageCard(@StringRes message: Int) {
    pushMessageCardState.value = Pair(true, message)
    // The hide step runs on GlobalScope, so it is not tied to this view model's lifetime; the
    // message is kept while the visible flag drops.
    GlobalScope.launch {
      delay(1500L)
      pushMessageCardState.value = Pair(false, message)
    }
  }

  override fun loadData() {
    pushEnabledState.value = globalPreferences.isPushRegistered
    // A stored registration counts as off when the system has notifications disabled: stored true
    // plus blocked notifications gives false.
    if (!notificationManager.areNotificationsEnabled()) {
      pushEnabledState.value = false
    }
  }

  override fun onDismissDialog() {
    showPushInfo.value = false
    // Marks the permission check as done, then resyncs the switch with preferences and system
    // state.
    checkIfPermissionGranted.value = true
    loadData()
  }

  override fun pushCheckedChange(enabled: Boolean) {
    if (enabled) {
      // Without system notification permission nothing is registered; the info flag is raised
      // instead and the switch state is left unchanged.
      if (notificationManager.areNotificationsEnabled()) {
        showPushInfo.value = false
        userDataSource.registerPush(true)
            .subscribeBy(
                onError = this::onEnableError,
                onComplete = { this.onEnableSuccess(enabled) }
            ).addTo(compositeDisposable)
      } else {
        showPushInfo.value = true
      }
    } else {
      // Disabling needs no permission check; on success the switch becomes false and the disabled
      // message card is shown.
      userDataSource.unregisterPush()
          .subscribeBy(
              onError = this::onDisableError,
              onComplete = { this.onDisableSuccess(enabled) }
          ).addTo(compositeDisposable)
    }
  }

  private fun onEnableError(throwable: Throwable) {
    showPushMessageCard(R.string.UserProfile_Notifications_EnabledError)
  }

  private fun onEnableSuccess(value: Boolean) {
    pushEnabledState.value = value
    showPushMessageCard(R.string.UserProfile_Notifications_EnabledSuccess)
  }

  private fun onDisableError(throwable: Throwable) {
    showPushMessageCard(R.string.UserProfile_Notifications_DisabledError)
  }

  private fun onDisableSuccess(value: Boolean) {
    pushEnabledState.value = value
    showPushMessageCard(R.string.UserProfile_Notifications_DisabledSuccess)
  }

  override fun trackScreen() {
    analyticsManager.trackScreen(Page.SETTINGS)
  }
}
