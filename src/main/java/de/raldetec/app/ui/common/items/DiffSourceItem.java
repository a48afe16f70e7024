package de.raldetec.app.ui.common.items;

import raldetec.digital.app.recyclerview.BaseDataSourceItem;
import raldetec.digital.app.recyclerview.BaseViewHolder;

/**
 * Base {@link BaseDataSourceItem} that treats any two items as the same item, while always
 * reporting their contents as changed.
 *
 * @param <P> see {@link BaseDataSourceItem}.
 */
public abstract class DiffSourceItem<P>
        extends BaseDataSourceItem<P> {

    public DiffSourceItem(Class<? extends BaseViewHolder> clazz) {
        super(clazz);
    }

    /**
     * Any two items count as the same item and their contents never match. The old item is never
     * read, so a null one gives the same answers.
     */
    @Override
    public boolean areItemsTheSameInner(BaseDataSourceItem<P> oldItem) {
        return true;
    }

    @Override
    public boolean areContentsTheSameInner(BaseDataSourceItem<P> oldItem) {
        return false;
    }
}
