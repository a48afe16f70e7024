package de.raldetec.app.ui.common.items;

import raldetec.digital.app.recyclerview.BaseViewHolder;

/**
 * A object that is meant as the fallback representation of datasourceItems if parts of their
 * representation are not present.
 */
public class EmptyDataSourceItem
        extends DiffSourceItem<Void> {

    /**
     * Holds no payload, hence Void; only the view holder class varies.
     */
    public EmptyDataSourceItem(Class<? extends BaseViewHolder> clazz) {
        super(clazz);
    }
}
