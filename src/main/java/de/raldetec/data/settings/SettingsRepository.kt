/*
 * Decides whether each feature is enabled and exposes a few other app settings. A lookup first
 * checks featureOverrides. When no override entry is found, the default comes from a boolean
 * resource for local features or from a remote config value for remote ones. The callback helpers
 * and overrideFeatureSupport all go through isFeatureSupported, so overrides affect them too.
 */
package de.raldetec.data.settings

import android.content.Context

import com.scottyab.rootbeer.RootBeer

import de.raldetec.data.settings.remote.RemoteDataSource
import de.raldetec.data.settings.remote.getREMOTE_CONFIG_KEY_PRIVACY_ACK_REQUIRED_STARTING
import de.raldetec.data.settings.remote.getREMOTE_CONFIG_KEY_PRIVACY_LOGIN_REQUIRED_STARTING
import de.raldetec.extensions.onNullDefault
import de.raldetec.util.DateUtil

import java.util.LinkedHashMap

class SettingsRepository(
  private val context: Context,
  private val remoteDataSource: RemoteDataSource,
) : SettingsDataSource {

  /**
   * featureId is read as a boolean resource id, so it must name a bool resource or getBoolean
   * throws.
   */
  private fun localFeatureDefault(feature: Feature.LocalFeature): Boolean = context.resources.getBoolean(feature.featureId)

  /**
   * String.toBoolean gives true only for "true" in any letter case; any other text, such as "1" or
   * "yes", gives false.
   */
  private fun remoteFeatureDefault(feature: Feature.RemoteFeature): Boolean = remoteDataSource.getKey(context.getString(feature.key)).toBoolean()

  /**
   * Holds only values that differed from the default at the time they were set. LinkedHashMap
   * keeps entries in insertion order. The map is public and mutable, so callers can also edit it
   * directly.
   */
  override val featureOverrides : MutableMap<Feature, Boolean> = LinkedHashMap()

  override fun isFeatureSupported(feature: Feature): Boolean {
    return when(feature) {
      is Feature.LocalFeature -> isLocalFeatureSupported(feature)
      is Feature.RemoteFeature -> isRemoteFeatureSupported(feature)
    }
  }

  fun isLocalFeatureSupported(feature: Feature.LocalFeature): Boolean {
    return featureOverrides[feature] onNullDefault { localFeatureDefault(feature) }
  }

  fun isRemoteFeatureSupported(feature: Feature.RemoteFeature): Boolean {
    return featureOverrides[feature] onNullDefault { remoteFeatureDefault(feature) }
  }

  /**
   * Runs doOnFeatureSupported when the feature is supported, else doOnFeatureNotSupported. It
   * differs from onFeatureSupported only in which callback may be null and in argument order.
   */
  override fun onFeatureNotSupported(
    feature: Feature,
    doOnFeatureSupported: (() -> Unit)?,
    doOnFeatureNotSupported: () -> Unit,
  ) {
    if (isFeatureSupported(feature))
      doOnFeatureSupported?.invoke() else doOnFeatureNotSupported.invoke()
  }

  override fun onFeatureSupported(
    feature: Feature,
    doOnFeatureNotSupported: (() -> Unit)?,
    doOnFeatureSupported: () -> Unit,
  ) {
    if (isFeatureSupported(feature))
      doOnFeatureSupported.invoke() else doOnFeatureNotSupported?.invoke()
  }

  /**
   * Removing the entry first makes isFeatureSupported report the default, so an entry is kept only
   * when it differs. With a default of true, false is stored; a later call with true removes it
   * and stores nothing. A remote default can change after an entry is stored, leaving an entry
   * that equals it.
   */
  override fun overrideFeatureSupport(feature: Feature, supported: Boolean) {
    featureOverrides.remove(feature)
    if (supported != isFeatureSupported(feature))
      featureOverrides[feature] = supported
  }

  override fun getAppBrand(): AppBrand = AppBrand.RALDETEC

  /**
   * Reads and parses both remote strings on every access with no caching, so the dates follow the
   * latest activated config.
   */
  override val privacyPolicyDates: PrivacyPolicyDates
    get() {
      val acknowledgementRequiredStarting = DateUtil.parseFormDate(
        remoteDataSource.getREMOTE_CONFIG_KEY_PRIVACY_ACK_REQUIRED_STARTING(
          context
        )
      )
      val loginRequiredStarting = DateUtil.parseFormDate(
        remoteDataSource.getREMOTE_CONFIG_KEY_PRIVACY_LOGIN_REQUIRED_STARTING(
          context
        )
      )
      return PrivacyPolicyDates(
        acknowledgementRequiredStarting,
        loginRequiredStarting,
      )
    }

  /**
   * Creates a new RootBeer checker on each call and runs its checks again; the result is not
   * cached.
   */
  override fun isDeviceRooted(): Boolean {
    return RootBeer(context).isRooted
  }
}
