/*
 * Feeds DiffUtil by delegating identity, content and payload comparisons to the items themselves.
 * The adapter passes its displayed list as the old list and the submitted list as the new one.
 * Whatever getChangePayload returns reaches BaseViewHolder, which casts the first payload to
 * Bundle.
 */
package raldetec.digital.app.recyclerview;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class SourceItemDiffCallback extends DiffUtil.Callback {

    public final List<BaseDataSourceItem> oldItems;
    public final List<BaseDataSourceItem> newItems;

    public SourceItemDiffCallback(final List<BaseDataSourceItem> oldItems, final List<BaseDataSourceItem> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public boolean areContentsTheSame(final int oldItemPosition, final int newItemPosition) {
        return oldItems.get(oldItemPosition).areContentsTheSame(newItems.get(newItemPosition));
    }

    @Override
    public boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
        return oldItems.get(oldItemPosition).areItemsTheSame(newItems.get(newItemPosition));
    }

    @Nullable
    @Override
    public Object getChangePayload(final int oldItemPosition, final int newItemPosition) {
        // A null result sends no payload, so the changed row binds with an empty Bundle.
        return oldItems.get(oldItemPosition).getChangePayload(newItems.get(newItemPosition));
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

}
