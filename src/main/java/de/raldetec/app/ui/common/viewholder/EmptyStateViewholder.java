/*
 * Binds an empty-state item to a recycler row whose root view is itself the EmptyStateView.
 * Binding passes the item's payload and listener to that view, then sizes the row either to fill
 * its parent or to wrap its content.
 */
package de.raldetec.app.ui.common.viewholder;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import de.raldetec.app.R;
import de.raldetec.app.ui.common.EmptyStateView;
import de.raldetec.app.ui.common.items.EmptyStateDataSourceItem;

import raldetec.digital.app.recyclerview.BaseViewHolder;

public class EmptyStateViewholder extends BaseViewHolder<EmptyStateDataSourceItem> {

    public final EmptyStateView emptyStateView;
    public ViewGroup emptyStateContainer;

    public EmptyStateViewholder(ViewGroup parent) {
        super(parent, R.layout.viewholder_empty_state);
        View view = itemView;
        // The layout's root view must be an EmptyStateView, or this cast fails when the holder is
        // created.
        emptyStateView = (EmptyStateView) view;
        emptyStateContainer = view.findViewById(R.id.empty_state_container);
    }

    @Override
    public void onBindViewHolder(EmptyStateDataSourceItem item, @NonNull Bundle payload) {
        emptyStateView.showEmptyState(item.getPayload(), item.getListener());

        // The layout params are changed in place, and both branches set the height, so a recycled
        // row never keeps the height of the item it showed before.
        ViewGroup.LayoutParams layoutParams = emptyStateView.getLayoutParams();
        if (item.isFullScreen()) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }
}
