/*
 * Constant tag strings identifying the settings screen, its push notification switch and its
 * privacy and licence cells.
 */
package raldetec.digital.app.raldetec2020.ui.settings

object SettingsScreenTestTags {
  const val TAG_SCREEN = "screen_Settings"
  const val PUSH_NOTIFICATIONS_SWITCH = "switch_PushNotifications"
  const val PRIVACY_SETTINGS_CELL = "PrivacySettings"
  const val OPEN_SOURCE_LICENCES_CELL = "OpenSourceLicences"
}
