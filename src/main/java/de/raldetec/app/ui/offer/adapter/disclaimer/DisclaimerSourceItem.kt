/*
 * List item whose payload is the disclaimer text shown by DisclaimerViewHolder.
 */
package de.raldetec.app.ui.offer.adapter.disclaimer

import de.raldetec.app.ui.common.items.DiffSourceItem

class DisclaimerSourceItem(text: String) : DiffSourceItem<String>(DisclaimerViewHolder::class.java) {

    init {
        payload = text
    }
}
