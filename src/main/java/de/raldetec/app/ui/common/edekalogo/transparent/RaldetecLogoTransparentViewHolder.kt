package de.raldetec.app.ui.common.edekalogo.transparent

import android.os.Bundle
import android.view.ViewGroup
import de.raldetec.app.R
import raldetec.digital.app.recyclerview.BaseViewHolder

/**
 * Inflates the same viewholder_raldetec_logo layout as RaldetecLogoCartViewHolder, with nothing to bind.
 */
class RaldetecLogoTransparentViewHolder(parent: ViewGroup) : BaseViewHolder<RaldetecLogoTransparentSourceItem>(parent, R.layout.viewholder_raldetec_logo) {
    override fun onBindViewHolder(item: RaldetecLogoTransparentSourceItem, diff: Bundle) {}

}
