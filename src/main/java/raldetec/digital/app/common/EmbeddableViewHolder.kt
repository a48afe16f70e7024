/*
 * Contract for filling a given view from a data-source item, optionally with a bundle of changes
 * that defaults to an empty one.
 */
package raldetec.digital.app.common

import android.os.Bundle
import android.view.View
import raldetec.digital.app.recyclerview.BaseDataSourceItem

interface EmbeddableViewHolder<T: BaseDataSourceItem<*>> {

    fun setupContent(item: T, itemView: View, diff: Bundle = Bundle())
}
