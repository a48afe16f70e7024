/*
 * Lists app features as singleton objects of two kinds. A LocalFeature carries a boolean resource
 * id, and a RemoteFeature carries a string resource id as its key. Because both the interface and
 * its base classes are sealed, the set is closed and a when over Feature can be exhaustive.
 */
package de.raldetec.data.settings

import androidx.annotation.BoolRes
import androidx.annotation.StringRes

import de.raldetec.core.R

sealed interface Feature {
    object RaldetecOrTrinkgut : LocalFeature(R.bool.is_raldetec_or_trinkgut)
    object ForceLogin : LocalFeature(R.bool.must_login)
    object ActivatableCoupons : LocalFeature(R.bool.has_activatable_coupons)
    object FabCheckout : LocalFeature(R.bool.has_fab_checkout)
    object ShoppingList : LocalFeature(R.bool.shopping_list)
    object GenussPoints : LocalFeature(R.bool.has_genuss_points)
    object Tracing : LocalFeature(R.bool.has_tracing)
    object ChangeShopOnCheckout : LocalFeature(R.bool.can_change_on_checkout)
    object EasyShopperLoginEnabled : LocalFeature(R.bool.has_easy_shopper_login)
    object SmartShopperLoginEnabled : LocalFeature(R.bool.has_smart_shopper_login)
    /**
     * This is the only feature here identified by a string resource key rather than a boolean
     * resource.
     */
    object SsoEnabled: RemoteFeature(R.string.feature_key_sso_enabled)
    object ShowUseExistingAccountDialog: LocalFeature(R.bool.show_use_exiting_account_dialog)


    sealed class LocalFeature(@BoolRes val featureId: Int) : Feature
    sealed class RemoteFeature(@StringRes val key: Int) : Feature
}
