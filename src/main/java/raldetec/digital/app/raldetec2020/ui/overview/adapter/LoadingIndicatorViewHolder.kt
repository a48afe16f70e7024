/*
 * Inflates the view_holder_loading_indicator layout for an EmptyDataSourceItem row and binds no
 * data, so the row shows that layout as inflated.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter

import android.os.Bundle
import android.view.ViewGroup

import de.raldetec.app.ui.common.items.EmptyDataSourceItem

import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.recyclerview.BaseViewHolder

class LoadingIndicatorViewHolder(viewParent: ViewGroup) : BaseViewHolder<EmptyDataSourceItem>(viewParent, R.layout.view_holder_loading_indicator) {

    /**
     * The item may be null, and both it and diff are ignored.
     */
    override fun onBindViewHolder(item: EmptyDataSourceItem?, diff: Bundle) {
        // dummy view holder
    }
}
