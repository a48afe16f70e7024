/*
 * Wraps the spacer flag in a RaldetecLogoDarkSource payload for RaldetecLogoCartDarkViewHolder.
 * Any two of these count as the same item, and their content differs only when the spacer flag
 * differs.
 */
package de.raldetec.app.ui.common.edekalogo.dark

import android.os.Bundle
import raldetec.digital.app.recyclerview.BaseDataSourceItem

class RaldetecLogoDarkSourceItem(private val spacer: Boolean) :
        BaseDataSourceItem<RaldetecLogoDarkSource>(RaldetecLogoCartDarkViewHolder::class.java) {

    init {
        // Set in init, so the payload exists before the view holder reads item.payload.spacer.
        payload = RaldetecLogoDarkSource(spacer)
    }
    /**
     * Returns true only when spacer matches, so a changed flag is seen as a content change.
     */
    override fun areContentsTheSameInner(other: BaseDataSourceItem<RaldetecLogoDarkSource>): Boolean {
        return other is RaldetecLogoDarkSourceItem && other.spacer == spacer
    }

    /**
     * Returns true whatever other is.
     */
    override fun areItemsTheSameInner(other: BaseDataSourceItem<RaldetecLogoDarkSource>): Boolean {
        return true
    }

    override fun getChangePayloadInner(other: BaseDataSourceItem<RaldetecLogoDarkSource>): Bundle {
        // The empty Bundle carries no partial-change data; the view holder ignores diff anyway and
        // reads the payload again.
        return Bundle()
    }
}
