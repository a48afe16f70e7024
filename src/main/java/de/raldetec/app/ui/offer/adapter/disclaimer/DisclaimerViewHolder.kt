/*
 * Shows a DisclaimerSourceItem's text payload in a single TextView.
 */
package de.raldetec.app.ui.offer.adapter.disclaimer

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import de.raldetec.app.R
import raldetec.digital.app.recyclerview.BaseViewHolder

class DisclaimerViewHolder(viewParent: ViewGroup) : BaseViewHolder<DisclaimerSourceItem>(viewParent, R.layout.view_disclaimer) {

    private val disclaimerText: TextView = itemView.findViewById(R.id.disclaimerText)

    /**
     * The diff bundle is ignored; every bind rewrites the whole text from the payload.
     */
    override fun onBindViewHolder(item: DisclaimerSourceItem, diff: Bundle) {
        disclaimerText.text = item.payload
    }
}
