/*
 * Builds the empty-state containers for the offer overview: both share the no-market icon and a
 * resource message, while only the no-shop variant adds a button label and the caller's click
 * listener.
 */
package de.raldetec.app.ui.offer.overview

import android.content.res.Resources

import androidx.annotation.StringRes

import de.raldetec.app.R
import de.raldetec.app.ui.common.items.EmptyStateContainer

class EmptyStateFactory(val resources: Resources) {

    fun getString(@StringRes stringRes : Int): CharSequence = resources.getString(stringRes)

    fun getNoOffersEmptyState(): EmptyStateContainer = EmptyStateContainer()
        .setIconId(R.drawable.ic_no_market)
        .setContentText(getString(R.string.Saving_OffersList_EmptyMessage))

    /**
     * The button action comes from the caller.
     */
    fun getNoShopEmptyState(buttonClickListener: EmptyStateContainer.OnButtonClickListener): EmptyStateContainer = EmptyStateContainer()
        .setIconId(R.drawable.ic_no_market)
        .setContentText(getString(R.string.Saving_NoShopSelected))
        .setBtnLabel(getString(R.string.Button_OpenShopFinder))
        .setButtonClickListener(buttonClickListener)
}
