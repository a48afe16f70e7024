/*
 * Drives a RecyclerView from a BaseDataSource and creates each view holder by reflection from the
 * holder class that the data source registered for the item's view type. Every list change
 * (setItems, insertItem, removeItem, addItem) builds a new list and passes it to submitItems.
 * submitItems computes a DiffUtil diff on the computation scheduler and applies it on the main
 * thread. Each new submission disposes the previous one, so only the latest is applied.
 * pendingItems lets edits made before that diff lands build on the newest list instead of the
 * displayed one.
 */
package raldetec.digital.app.recyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.raldetec.util.LogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Basis-`RecyclerView.Adapter`. Ermöglicht unter anderem unterschiedliche
 * Listenansichten in einer Liste zu erstellen.
 *
 * @see RecyclerView
 * @see RecyclerView.Adapter
 */

public class BaseAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * The list the RecyclerView currently shows. Only applyDiff replaces its contents, so until a
     * submission's diff lands it still holds the old items.
     */
    public final BaseDataSource dataSource;
    /**
     * Subscription of the diff still in flight. The next submitItems disposes it so an outdated
     * result is never applied.
     */
    public Disposable disposable;
    /**
     * Latest list handed to submitItems whose diff has not been applied yet, or null.
     */
    private List<BaseDataSourceItem> pendingItems;

    public BaseAdapter() {
        super();
        dataSource = new BaseDataSource();
    }

    public void setItems(final List<BaseDataSourceItem> items) {
        submitItems(items, null);
    }

    @Nullable
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // viewType is the integer BaseDataSource assigned to a holder class, so this is a reverse
        // lookup. The class needs a constructor taking only the parent ViewGroup that reflection
        // can call.
        final Class<? extends BaseViewHolder> viewHolderClass = dataSource.getViewHolderClassForViewType(viewType);
        if (viewHolderClass != null) {
            try {
                return viewHolderClass.getDeclaredConstructor(ViewGroup.class).newInstance(parent);
            } catch (InstantiationException | IllegalAccessException | NoSuchMethodException |
                     InvocationTargetException | NullPointerException e) {
                // A failed reflective call is logged and then falls through to the warning below,
                // so the method returns null.
                LogUtil.logError(BaseAdapter.class, null, e, null);
            }
        }
        LogUtil.logWarning("BaseAdapter", "No ViewHolder for viewType" + viewType, null, null);
        return null;
    }

    public void setItems(final List<BaseDataSourceItem> items, @NonNull final Runnable thenExecute) {
        submitItems(items, thenExecute);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Null payloads reach BaseViewHolder, which then binds with an empty Bundle.
        onBindViewHolder(holder, position, null);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull final List<Object> payloads) {
        BaseDataSourceItem item = dataSource.get(position);
        // isFullScreenItem is the same instanceof test, so the flag is set true exactly when such
        // an item sits at position 0 and false everywhere else.
        if (item instanceof IsFullScreenAble) {
            ((IsFullScreenAble) item).setFullScreen(isFullScreenItem(item) && position == 0);
        }
        holder.onBindViewHolderInternal(item, payloads);
    }

    public static Boolean isFullScreenItem(BaseDataSourceItem item) {
        return item instanceof IsFullScreenAble;
    }

    public static void runAfterUpdate(@Nullable final Runnable thenExecute, DiffUtil.DiffResult diffResult) {
        // The diff result is unused. doAfterSuccess calls this after applyDiff, so the callback
        // already sees the new dataSource.
        if (thenExecute != null) thenExecute.run();
    }

    // Errors while computing the diff are ignored.
    public static void onUpdateError(Throwable error) {
        error.getMessage();
    }

    @Deprecated
    public void addItem(final BaseDataSourceItem item) {
        // Appends after the newest list, including a pending one, so two quick calls keep both
        // items.
        insertItem(currentItems().size(), item);
    }

    @Nullable
    public <T extends BaseDataSourceItem> T findFirstItem(final Class<T> itemClass) {
        return dataSource.findItem(itemClass);
    }

    public <T extends BaseDataSourceItem> List<T> findItems(final Class<T> itemClass) {
        return dataSource.findItems(itemClass);
    }

    public final void insertItem(final int position, final BaseDataSourceItem item) {
        final List<BaseDataSourceItem> dataSource = new ArrayList<>(currentItems());
        // Throws IndexOutOfBoundsException unless position lies between 0 and the current size.
        dataSource.add(position, item);
        // A non-full-screen item drops the first full-screen item from the list.
        if (!(item instanceof IsFullScreenAble)) {
            // Example: for [F, A] with F full-screen, inserting B at 2 gives [F, A, B] and then
            // [A, B]. Inserting a full-screen item leaves the existing ones in place.
            final BaseDataSourceItem fullScreenItem = CollectionsKt.firstOrNull(dataSource, BaseAdapter::isFullScreenItem);
            if (fullScreenItem != null) dataSource.remove(fullScreenItem);
        }
        submitItems(dataSource, null);
    }

    private List<BaseDataSourceItem> currentItems() {
        // Edits copy this list, so a removal quickly followed by an insertion works on the
        // removal's result, not on the still-displayed items.
        return pendingItems != null ? pendingItems : dataSource;
    }

    public BaseDataSource getDataSource() {
        return dataSource;
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    @Override
    public int getItemViewType(int position) {
        return dataSource.getViewTypeForPosition(position);
    }

    public Class<? extends BaseViewHolder> getItemViewTypeClass(int position) {
        return dataSource.getViewTypeClassForPosition(position);
    }

    public final void computeDiff(final List<BaseDataSourceItem> items, final SingleEmitter<DiffUtil.DiffResult> emitter) {
        // Runs off the main thread and diffs the displayed dataSource (old) against items (new).
        emitter.onSuccess(DiffUtil.calculateDiff(new SourceItemDiffCallback(dataSource, items)));
    }

    public final void applyDiff(final List<BaseDataSourceItem> items, final DiffUtil.DiffResult diffResult) {
        // Notifies the RecyclerView first, then swaps the contents. Re-adding through
        // BaseDataSource.add renumbers item indices from 0 and registers new holder classes, while
        // existing view-type numbers survive clear.
        diffResult.dispatchUpdatesTo(this);
        // Identity check: if a newer list was submitted meanwhile, pendingItems keeps pointing at
        // it.
        if (items == pendingItems) pendingItems = null;
        dataSource.clear();
        dataSource.addAll(items);
    }

    public final void submitItems(final List<BaseDataSourceItem> items, @Nullable final Runnable thenExecute) {
        final Single<DiffUtil.DiffResult> computeDiff = Single.create(emitter -> computeDiff(items, emitter));
        // Disposing before storing the new list means only the latest submission reaches
        // applyDiff; a discarded submission's thenExecute never runs.
        if (disposable != null) {
            disposable.dispose();
        }
        pendingItems = items;
        // If the diff fails, onUpdateError runs instead of applyDiff and thenExecute, and
        // pendingItems keeps the failed list.
        disposable = computeDiff
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterSuccess(diffResult -> runAfterUpdate(thenExecute, diffResult))
                .subscribe(diffResult -> applyDiff(items, diffResult), BaseAdapter::onUpdateError);
    }

    public void removeItem(final BaseDataSourceItem item) {
        List<BaseDataSourceItem> dataSource = new ArrayList<>(currentItems());
        // Removes only the first element equal to item. If none matches, an unchanged copy is
        // still submitted.
        dataSource.remove(item);
        submitItems(dataSource, null);
    }

    public <T extends BaseDataSourceItem> void updateItem(final Class<T> itemClass) {
        final List<T> items = findItems(itemClass);
        for (T value : items) {
            // Matches the exact class only and notifies without a payload, so holders rebind with
            // an empty Bundle. indexOf gives the position of the first equal element.
            notifyItemChanged(dataSource.indexOf(value));
        }
    }

}
