/*
 * View contract for list screens: it replaces all items, builds the no-content item, updates or
 * finds items by class and removes single items, and inherits the empty-state call.
 */
package de.raldetec.app.ui.common.mvp.view;

import de.raldetec.app.ui.common.items.EmptyStateDataSourceItem;
import de.raldetec.ui.MvPView;

import raldetec.digital.app.recyclerview.BaseDataSourceItem;

import java.util.List;

public interface MvpRecyclerView extends MvPView, MvpEmptyStateView {

    void setData(List<BaseDataSourceItem> dataSourceItems);

    EmptyStateDataSourceItem generateNoContentItem();

    <T extends BaseDataSourceItem> void updateItem(Class<T> clazz);

    <T extends BaseDataSourceItem> T findFirstItem(Class<T> clazz);

    void removeDateSourceItem(BaseDataSourceItem recyclerItem);

}
