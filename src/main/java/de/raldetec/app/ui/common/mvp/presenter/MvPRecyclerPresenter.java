/*
 * Loading presenter for paged lists that adds requests for more items and a flag for whether more
 * content remains.
 */
package de.raldetec.app.ui.common.mvp.presenter;

public interface MvPRecyclerPresenter extends MvpLoadingPresenter {

    void onLoadMore();

    boolean hasMoreContent();

    void setHasMoreContent(boolean hasMoreContent);

}
