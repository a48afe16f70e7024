/*
 * Base fragment that shows a vertical RecyclerView backed by a BaseAdapter and driven by a
 * presenter, and turns loading state and errors into list content. onCreateView inflates the
 * layout, wires the adapter and replaces any earlier presenter. onViewCreated then calls
 * presenter.init() and subscribes to errorDataSource, routing each error container through
 * handleErrorContainer to the matching onErrorOccurred. Network errors and showEmptyState replace
 * the list with a single empty-state item through setData, which restores a saved scroll position
 * after layout.
 */
package de.raldetec.app.ui.common;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.raldetec.app.R;
import de.raldetec.app.ui.BaseFragment;
import de.raldetec.app.ui.common.items.EmptyStateContainer;
import de.raldetec.app.ui.common.items.EmptyStateDataSourceItem;
import de.raldetec.app.ui.common.mvp.presenter.MvpLoadingPresenter;
import de.raldetec.app.ui.common.mvp.view.MvPLoadingView;
import de.raldetec.app.ui.common.mvp.view.MvPOfflineView;
import de.raldetec.app.ui.common.mvp.view.MvpRecyclerView;
import de.raldetec.data.rest.GiftCertificateException;
import de.raldetec.data.rest.NetworkException;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.recyclerview.BaseAdapter;
import raldetec.digital.app.recyclerview.BaseDataSourceItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A Fragment which hosts a {@link RecyclerView}
 */
public abstract class BaseRecyclerFragment<P extends MvpLoadingPresenter>
        extends BaseFragment
        implements MvpRecyclerView, MvPOfflineView, MvPLoadingView {
    /**
     * A new adapter is created on every onCreateView, so items do not survive view recreation.
     */
    protected BaseAdapter adapter;
    public View loadingIndicator;
    protected RecyclerView recyclerView;
    /**
     * Pending layout-manager state; restoreRecyclerState applies it once and then clears it.
     */
    protected Parcelable recyclerViewState;

    protected P presenter;
    public final AtomicBoolean loading = new AtomicBoolean();

    public abstract P createPresenter();

    @Override
    public void onErrorOccurred(NetworkException error) {
        // Offline errors get a retry button that recreates the activity. Other errors get a label
        // but no click listener, leaving the button action to whatever reload handling the item's
        // view uses.
        EmptyStateDataSourceItem item = findFirstItem(EmptyStateDataSourceItem.class);
        final EmptyStateContainer container = new EmptyStateContainer();
        if (error.isOffline()) {
            container
                    .setIconId(R.drawable.ic_offline)
                    .setContentText(getString(R.string.Notification_NetworkUnreachable))
                    .setBtnLabel(getString(R.string.Button_TryAgain))
                    .setButtonClickListener(this::recreateActivity);
        } else {
            container
                    .setIconId(R.drawable.ic_server_fault)
                    .setContentText(getString(R.string.Error_General))
                    .setBtnLabel(getString(R.string.Button_TryAgain));
        }


        boolean isAdded = false;
        if (item == null) {
            item = new EmptyStateDataSourceItem(container, presenter);
            // The empty-state item is shown only when the list is empty or holds exactly
            // getMinimumListItemCount items. Example: with a minimum of 2 and 2 items present, the
            // list is replaced by the single error item. With 5 items, the item is created but
            // never shown.
            isAdded = adapter.getItemCount() == getMinimumListItemCount() || adapter.getItemCount() == 0;
        } else {
            // An existing empty-state item only gets its payload swapped; the updateItem call
            // below redraws it.
            item.setPayload(container);
        }
        if (isAdded) {
            List<BaseDataSourceItem> items = new ArrayList<>(0);
            items.add(item);
            setData(items);
        }
        // Runs in both branches so a reused item is refreshed too.
        adapter.updateItem(EmptyStateDataSourceItem.class);
    }

    public final void recreateActivity() {
        requireActivity().recreate();
    }

    @Override
    public void onErrorOccurred(GiftCertificateException error) {

    }

    @Override
    @Nullable
    public <T extends BaseDataSourceItem> T findFirstItem(Class<T> item) {
        return adapter.findFirstItem(item);
    }

    @Override
    public EmptyStateDataSourceItem generateNoContentItem() {
        final EmptyStateContainer container = new EmptyStateContainer();
        container
                .setIconId(R.drawable.ic_no_content)
                .setContentText(getString(R.string.Common_EmptyState_Message));

        return new EmptyStateDataSourceItem(container, presenter);

    }

    /**
     * Subclasses override this to give the number of fixed items that still count as an empty
     * list.
     */
    public int getMinimumListItemCount() {
        return 0;
    }

    public boolean isLoading() {
        return loading.get();
    }

    /**
     * Only error containers are handled; loading ends before dispatch. Errors of other types are
     * cleared without being shown, and clearErrors runs after dispatch in every error case.
     */
    public final void handleErrorContainer(ErrorDataSource.Container container) {
        if (container.isError()) {
            setIsLoading(false);
            final Throwable error = container.getError();
            if (error instanceof GiftCertificateException) {
                onErrorOccurred((GiftCertificateException) error);
            } else if (error instanceof NetworkException) {
                onErrorOccurred((NetworkException) error);
            }
            errorDataSource.clearErrors();
        }
    }

    public final void restoreRecyclerState() {
        // Requires a layout manager, which onCreateView always sets; clearing the state afterwards
        // keeps later data updates from jumping back.
        if (this.recyclerViewState != null && this.recyclerView.getLayoutManager() != null) {
            this.recyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
            this.recyclerViewState = null;
        }
    }

    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_common_recycler, container, false);
    }

    @Nullable
    public RecyclerView.ItemDecoration onCreateItemDecoration() {
        return null;
    }

    /**
     * Final, so subclasses customise through onCreateContentView and onCreateItemDecoration
     * instead. The layout must contain recycler_view; loading_indicator may be absent, since
     * setIsLoading null-checks it.
     */
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        final View view = onCreateContentView(inflater, container);
        loadingIndicator = view.findViewById(R.id.loading_indicator);
        recyclerView = view.findViewById(R.id.recycler_view);

        RecyclerView.ItemDecoration decoration = onCreateItemDecoration();
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseAdapter();
        recyclerView.setAdapter(adapter);

        // The view can be recreated while the fragment lives, so a presenter from a previous view
        // is shut down before being replaced.
        if (presenter != null) {
            presenter.shutdown();
        }
        presenter = createPresenter();
        return view;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter was created in onCreateView, which runs before this, so it is non-null
        // here.
        presenter.init();
        observeError(errorDataSource.observeErrorOccurred()
                .subscribe(this::handleErrorContainer));
    }

    /**
     * A null postLayout falls back to the adapter's plain setItems.
     */
    public final void setItems(List items, Runnable postLayout) {
        if (postLayout != null) {
            adapter.setItems(items, postLayout);
        } else {
            adapter.setItems(items);
        }
    }



    @Override
    public void removeDateSourceItem(BaseDataSourceItem item) {
        adapter.removeItem(item);
    }

    @Override
    public void setData(List<BaseDataSourceItem> items) {
        // Restoring the scroll state after the new items are laid out lets the saved position
        // refer to the new content.
        setItems(items, this::restoreRecyclerState);
    }

    @Override
    public void setIsLoading(boolean loading) {
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        this.loading.set(loading);
    }

    @Override
    public void showEmptyState() {
        // The isAdded guard matters because generateNoContentItem calls getString, which needs an
        // attached fragment.
        if (isAdded()) {
            setIsLoading(false);
            final List<BaseDataSourceItem> items = new ArrayList<>(1);
            items.add(generateNoContentItem());
            setData(items);
        }
    }

    @Override
    public <T extends BaseDataSourceItem> void updateItem(Class<T> clazz) {
        adapter.updateItem(clazz);
    }
}
