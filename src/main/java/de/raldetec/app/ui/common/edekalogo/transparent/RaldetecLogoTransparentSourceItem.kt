/*
 * Describes a fixed logo row bound by RaldetecLogoTransparentViewHolder that carries no payload.
 */
package de.raldetec.app.ui.common.edekalogo.transparent

import android.os.Bundle
import de.raldetec.app.ui.common.items.EmptyDataSourceItem
import raldetec.digital.app.recyclerview.BaseDataSourceItem

class RaldetecLogoTransparentSourceItem :
        BaseDataSourceItem<EmptyDataSourceItem?>(RaldetecLogoTransparentViewHolder::class.java) {

    override fun areContentsTheSameInner(other: BaseDataSourceItem<EmptyDataSourceItem?>): Boolean {
        return true
    }

    /**
     * Each comparison returns true, and the change payload is always an empty Bundle, so once the
     * row is shown it is never treated as changed.
     */
    override fun areItemsTheSameInner(other: BaseDataSourceItem<EmptyDataSourceItem?>): Boolean {
        return true
    }

    override fun getChangePayloadInner(other: BaseDataSourceItem<EmptyDataSourceItem?>): Bundle {
        return Bundle()
    }
}
