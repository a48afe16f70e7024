/*
 * Inflates viewholder_raldetec_logo as a fixed recycler row; onBindViewHolder is empty because the
 * item carries nothing to bind.
 */
package de.raldetec.app.ui.common.edekalogo

import android.os.Bundle
import android.view.ViewGroup
import de.raldetec.app.R
import raldetec.digital.app.recyclerview.BaseViewHolder

class RaldetecLogoCartViewHolder(parent: ViewGroup) : BaseViewHolder<RaldetecLogoSourceItem>(parent, R.layout.viewholder_raldetec_logo) {
    override fun onBindViewHolder(item: RaldetecLogoSourceItem, diff: Bundle) {}

}
