/*
 * Binds a horizontal, snapping RecyclerView of news cards and a dot indicator for one carousel
 * item. Each bind rebuilds the child items from the payload, puts them into the holder's adapter,
 * posts a scroll to the stored page and re-attaches a fresh snap helper. When scrolling comes to
 * rest on a card, onNewsPageSelected writes that index into the holder, the payload, the dots and
 * the position listener, so a later bind restores the same page.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.shopnews

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import raldetec.digital.app.common.EmbeddableViewHolder
import raldetec.digital.app.common.FlingLinearSnapHelper
import raldetec.digital.app.common.PagerDotIndicatorView
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.ui.overview.adapter.accounts.snaputils.SnapBehavior
import raldetec.digital.app.raldetec2020.ui.overview.adapter.accounts.snaputils.SnapOnScrollListener
import raldetec.digital.app.recyclerview.BaseAdapter
import raldetec.digital.app.recyclerview.BaseViewHolder

/**
 * Contains the news using a recycler-view
 */
class ShopNewsCarouselViewHolder(
    itemViewGroup: ViewGroup
) : BaseViewHolder<ShopNewsCarouselSourceItem>(
    itemViewGroup,
    R.layout.view_holder_shop_news_combined
), EmbeddableViewHolder<ShopNewsCarouselSourceItem> {

    /**
     * One adapter per holder, reused across binds; each bind replaces only its items.
     */
    val adapter = BaseAdapter()
    /**
     * The last snapped page. The posted scroll reads it when it runs, not when it is posted.
     */
    var currentPosition: Int = 0

    override fun onBindViewHolder(item: ShopNewsCarouselSourceItem, diff: Bundle) {
        setupContent(item, itemView, diff)
    }

    override fun setupContent(
        item: ShopNewsCarouselSourceItem,
        itemView: View,
        diff: Bundle
    ) {
        val newsRecyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerNews)
        val pagerDotIndicatorView = itemView.findViewById<PagerDotIndicatorView>(R.id.pagerDotIndicator)

        // A new layout manager and snap helper are created on every bind and replace the previous
        // ones on the RecyclerView.
        val newsLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val snapHelper = FlingLinearSnapHelper()
        // Seeded from the payload so that a rebound holder returns to the page last snapped to;
        // for example, after swiping to the third card this is 2.
        currentPosition = item.payload.currentPosition

        val newsItems = item.payload.shopNews.map { shopNewsData ->
            ShopNewsSourceItem(shopNewsData, item.payload.imageRepository, item.payload.onNewsClickListener)
        }

        // set adapter content
        adapter.setItems(newsItems)

        // set adapter & layout manager
        newsRecyclerView.layoutManager = newsLayoutManager
        newsRecyclerView.adapter = adapter

        // news pager
        pagerDotIndicatorView.setIndicatorCount(newsItems.size)
        // Highlights the stored page at once, before the posted scroll has moved the list.
        pagerDotIndicatorView.onPageSelected(currentPosition)

        // scroll to initial position
        itemView.post { scrollToCurrentPosition(newsRecyclerView, this) }

        // reset listeners before attaching the snap helper again
        newsRecyclerView.clearOnScrollListeners()
        // Clears the previous bind's fling listener and scroll listeners, so the new snap helper
        // and SnapOnScrollListener are the only ones attached and old callbacks no longer fire
        // with a stale item.
        newsRecyclerView.onFlingListener = null
        snapHelper.attachToRecyclerView(newsRecyclerView)
        snapHelper.findSnapView(newsRecyclerView.layoutManager)

        // update the position once scrolling has come to rest
        val snapOnScrollListener = SnapOnScrollListener(snapHelper, SnapBehavior.NOTIFY_ON_SCROLL_STATE_IDLE) { index -> onNewsPageSelected(this, item, pagerDotIndicatorView, index) }
        newsRecyclerView.addOnScrollListener(snapOnScrollListener)
    }

    private fun scrollToCurrentPosition(
        recyclerView: RecyclerView,
        holder: ShopNewsCarouselViewHolder
    ) {
        // Reads the holder field rather than the payload, so it picks up any index set by
        // onNewsPageSelected before the posted runnable runs.
        recyclerView.scrollToPosition(holder.currentPosition)
    }

    private fun onNewsPageSelected(
        holder: ShopNewsCarouselViewHolder,
        item: ShopNewsCarouselSourceItem,
        pagerDotIndicatorView: PagerDotIndicatorView,
        index: Int
    ) {
        // The index goes to the holder first, then into the shared payload, where
        // areContentsTheSameInner compares it, and then to the dots and the external listener.
        holder.currentPosition = index
        item.payload.currentPosition = holder.currentPosition
        pagerDotIndicatorView.onPageSelected(holder.currentPosition)
        item.payload.onPositionChangedListener.invoke(holder.currentPosition)
    }
}
