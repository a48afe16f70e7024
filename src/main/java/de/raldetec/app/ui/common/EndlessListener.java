/*
 * Scroll listener that asks its EndlessRecyclerFragment to load more once the last visible
 * position reaches 70% of the item count.
 */
package de.raldetec.app.ui.common;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fires event to determine whether or not to load more items in {@link EndlessRecyclerFragment}
 *
 */
public class EndlessListener extends RecyclerView.OnScrollListener {
    public EndlessRecyclerFragment fragment;

    public EndlessListener(EndlessRecyclerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The cast throws ClassCastException unless the RecyclerView uses a LinearLayoutManager or
        // a subclass of it.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        int itemCount = layoutManager.getItemCount();
        // Example: with 20 items the threshold is 14, so last visible position 14 triggers
        // loading. Every later scroll past the threshold calls loadMoreIfAvailable again. On an
        // empty list the last visible position is -1, which is below 0, so nothing fires.
        if (layoutManager.findLastVisibleItemPosition() >= itemCount * 0.7f) {
            fragment.loadMoreIfAvailable();
        }
    }
}
