/*
 * An ArrayList of items that also numbers RecyclerView view types. Each view-holder class gets the
 * next integer the first time an item using it is added. That number is what getItemViewType
 * returns and what onCreateViewHolder maps back to a class. Adding also stamps each item with its
 * position.
 */
package raldetec.digital.app.recyclerview;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseDataSource extends ArrayList<BaseDataSourceItem> {
    /**
     * Maps holder class to view type, numbered 0, 1, 2 in first-seen order. Nothing here removes
     * entries, so the numbers persist across clear.
     */
    public final Map<Class<? extends BaseViewHolder>, Integer> viewTypeIndices;

    public BaseDataSource() {
        super();
        this.viewTypeIndices = new HashMap<>();
    }

    @Override
    public boolean add(final BaseDataSourceItem item) {
        if (!viewTypeIndices.containsKey(item.getViewTypeClass())) {
            viewTypeIndices.put(item.getViewTypeClass(), viewTypeIndices.size());
        }
        // The index equals the position at append time; for example, the third add on an empty
        // list stamps 2.
        item.setIndex(size());
        return super.add(item);
    }

    public BaseDataSource(List<BaseDataSourceItem> items) {
        this();
        addAll(items);
    }

    @Override
    public boolean addAll(Collection<? extends BaseDataSourceItem> c) {
        for (BaseDataSourceItem item : c) {
            // Routing through add applies view-type numbering and indices to bulk additions as
            // well.
            add(item);
        }
        return true;
    }

    @Nullable
    public <T extends BaseDataSourceItem> T findItem(final Class<T> itemClass) {
        List<T> items = findItems(itemClass);
        return items.isEmpty() ? null : items.get(0);
    }

    @SuppressWarnings("unchecked")
    public <T extends BaseDataSourceItem> List<T> findItems(final Class<T> itemClass) {
        List<T> result = new ArrayList<>(0);
        for (BaseDataSourceItem item : this) {
            //noinspection EqualsBetweenInconvertibleTypes
            if (item.getClass() == itemClass) {
                result.add(((T) item));
            }
        }

        return result;
    }

    public <T extends BaseDataSourceItem> int getFirstIndexOfItem(T item) {
        for (int i = 0, size = size(); i < size; i++) {
            // Compares class names and returns the first position holding any item of the same
            // class as item, or -1.
            if (TextUtils.equals(get(i).getClass().getName(), item.getClass().getName())) {
                return i;
            }
        }
        return -1;
    }

    @Nullable
    public Class<? extends BaseViewHolder> getViewHolderClassForViewType(final int viewType) {
        // Linear reverse lookup over the map. Returns null when no class holds this number.
        for (Map.Entry<Class<? extends BaseViewHolder>, Integer> entry : viewTypeIndices.entrySet()) {
            if (entry.getValue() == viewType) {
                return entry.getKey();
            }
        }
        return null;
    }

    public Class<? extends BaseViewHolder> getViewTypeClassForPosition(final int position) {
        return get(position).getViewTypeClass();
    }

    public int getViewTypeForPosition(final int position) {
        final BaseDataSourceItem item = get(position);
        return viewTypeIndices.get(item.getViewTypeClass());
    }

}
