/*
 * Wraps a drawable resource id as the payload of a pager item that IntroPageViewHolder renders.
 */
package raldetec.digital.app.raldetec2020.ui.intro.data

import androidx.annotation.DrawableRes
import raldetec.digital.app.recyclerview.BaseDataSourceItem

class IntroPagerSourceItem(@DrawableRes imageResourceId: Int) : BaseDataSourceItem<Int>(IntroPageViewHolder::class.java) {

    init {
        payload = imageResourceId
    }

    /**
     * Returns true for any pair of items, as does the method below.
     */
    override fun areContentsTheSameInner(other: BaseDataSourceItem<Int>): Boolean = true

    override fun areItemsTheSameInner(other: BaseDataSourceItem<Int>): Boolean = true
}
