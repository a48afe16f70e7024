/*
 * Adds endless scrolling to a recycler fragment by attaching an EndlessListener after view
 * creation; loadMoreIfAvailable then calls the presenter's onLoadMore.
 */
package de.raldetec.app.ui.common

import android.os.Bundle
import android.view.View
import de.raldetec.app.ui.common.mvp.presenter.MvPRecyclerPresenter

abstract class EndlessRecyclerFragment<P : MvPRecyclerPresenter> : BaseRecyclerFragment<P>() {

    override abstract fun createPresenter(): P

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.addOnScrollListener(EndlessListener(this))
    }

    fun loadMoreIfAvailable() {
        // A null presenter fails the first check, so only a present presenter with more content
        // and no running load proceeds.
        if (presenter?.hasMoreContent() == true && presenter != null && !isLoading) {
            presenter?.onLoadMore()
        }
    }
}
