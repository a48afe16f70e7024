/*
 * Binds a dark logo row by showing or hiding its spacer view according to the item's payload flag.
 */
package de.raldetec.app.ui.common.edekalogo.dark

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import de.raldetec.app.R
import raldetec.digital.app.recyclerview.BaseViewHolder

class RaldetecLogoCartDarkViewHolder(parent: ViewGroup) :
        BaseViewHolder<RaldetecLogoDarkSourceItem>(parent, R.layout.viewholder_raldetec_logo_dark) {
    override fun onBindViewHolder(item: RaldetecLogoDarkSourceItem, diff: Bundle) {

        // The safe call skips this step when the layout has no view with id spacer. GONE takes the
        // spacer out of the layout instead of leaving an empty gap.
        itemView.findViewById<View>(R.id.spacer)?.also {

            if (item.payload.spacer) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }

    }

}
