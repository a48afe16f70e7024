/*
 * Holder for the loading row: the base class inflates viewholder_loading, and binding does nothing
 * because LoadingSourceItem carries no data.
 */
package de.raldetec.deutschlandcard.ui.coupon.overview.adapter.loading

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import de.raldetec.deutschlandcard.R

import raldetec.digital.app.recyclerview.BaseViewHolder

import kotlinx.android.extensions.LayoutContainer

class LoadingViewHolder(parent: ViewGroup) :
    BaseViewHolder<LoadingSourceItem>(parent, R.layout.viewholder_loading),
    LayoutContainer {

    override val containerView: View = parent

    /**
     * Binding is a no-op, and the diff Bundle is ignored, since the row only shows its static
     * layout.
     */
    override fun onBindViewHolder(item: LoadingSourceItem, diff: Bundle) = Unit
}
