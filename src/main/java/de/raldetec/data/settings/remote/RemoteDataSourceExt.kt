/*
 * Adds reads of named remote config keys. Each helper resolves the key name from a string resource
 * and passes it to getKey. The helpers return the raw string for callers to parse; only the log
 * level is converted here.
 */
package de.raldetec.data.settings.remote

import android.content.Context

import de.raldetec.core.R
import de.raldetec.data.settings.LogLevel

fun RemoteDataSource.getREMOTE_CONFIG_KEY_PRIVACY_LOGIN_REQUIRED_STARTING(context: Context): String {
  return this.getKey(context.getString(R.string.privacy_login_required_starting_key))
}

fun RemoteDataSource.getREMOTE_CONFIG_KEY_PRIVACY_ACK_REQUIRED_STARTING(context: Context): String {
  return this.getKey(context.getString(R.string.privacy_ack_required_starting_key))
}

fun RemoteDataSource.getREMOTE_CONFIG_KEY_COUPON_CODE_INFO_DISPLAYED_STARTING(context: Context): String {
  return this.getKey(context.getString(R.string.coupon_code_info_display_start_date_key))
}

fun RemoteDataSource.getREMOTE_CONFIG_KEY_COUPON_CODE_INFO_DISPLAYED_ENDING(context: Context): String {
  return this.getKey(context.getString(R.string.coupon_code_info_display_end_date_key))
}

fun RemoteDataSource.getREMOTE_CONFIG_KEY_SELFSCANNING_SCANNED_ITEMS_THRESHOLD(context: Context): String {
  return this.getKey(context.getString(R.string.self_scanning_scanned_items_threshold_key))
}

/**
 * Matching is exact and case-sensitive: "WARN" gives WARN, while "warn" or any unknown value falls
 * to OFF.
 */
fun RemoteDataSource.getRemoteConfigLogLevel(context: Context): LogLevel {
  return when(this.getKey(context.getString(R.string.log_level_key))) {
    "OFF" -> LogLevel.OFF

    "INFO" -> LogLevel.INFO

    "WARN" -> LogLevel.WARN

    "DEBUG" -> LogLevel.DEBUG

    "ERROR" -> LogLevel.ERROR

    "FATAL" -> LogLevel.FATAL

    else -> LogLevel.OFF
  }
}
