/*
 * Loads one news item's details and splits off its first image as a top image, which it shows
 * apart from the other elements. loadNews fetches on the io scheduler and delivers the result on
 * the main thread, then fills the view with the title and the remaining elements; a failure sends
 * the view to the intro destination. Two flags cover calls that can arrive before the details
 * exist: trackScreen sets screenTrackPending and the track is replayed after loading, and
 * topImageNeeded lets the loader show the top image by itself. Subscriptions sit in
 * compositeDisposable, which shutdown clears.
 */
package raldetec.digital.app.raldetec2020.ui.news

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.ATIDimensionHelper
import de.raldetec.app.data.shop.ShopDataSource
import de.raldetec.sdk.NewsDetailImage
import de.raldetec.sdk.NewsDetails

import raldetec.digital.app.raldetec2020.Raldetec2020Application

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

class NewsDetailPresenter(
    val view: NewsDetailContract.View
) : NewsDetailContract.Presenter {

    override val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Starts true, so onNewsDetailsLoaded shows the top image on its own; it turns false once the
     * view got an image and stays true while the image content does not parse as an Int.
     */
    private var topImageNeeded = true

    /**
     * Set when trackScreen runs before newsDetails is loaded; onNewsDetailsLoaded then replays the
     * track with Page.NEWS_DETAIL.
     */
    private var screenTrackPending = false
    private var topImage: NewsDetailImage? = null

    var newsDetails: NewsDetails? = null

    @Inject
    lateinit var shopDataSource: ShopDataSource
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    init {
        Raldetec2020Application.appComponent2020Raldetec2020.inject(this)
    }

    override fun init() {
    }

    override fun loadNews(newsletterId: Int) {
        // The result is observed on the main thread because both callbacks reach into the view;
        // adding the disposable lets shutdown cancel a fetch that is still running.
        shopDataSource.getNewsDetails(newsletterId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    navigateToIntroOnError()
                },
                onSuccess = {
                    onNewsDetailsLoaded(it)
                }
            )
            .addTo(compositeDisposable)
    }

    override fun onVideoClick(videoId: String) {
        // The id is appended unencoded as the query value of a watch URL.
        view.startActionIntent("http://www.youtube.com/watch?v=$videoId")
    }

    override fun requestTopImage() {
        topImage?.let {
            // The image content must be an integer string: "42" calls showTopImage(42), while
            // "abc" shows nothing and keeps topImageNeeded true; with no topImage yet, nothing
            // changes.
            val content = it.content.toIntOrNull()
            if (content != null) {
                topImageNeeded = false
                view.showTopImage(content)
            } else {
                topImageNeeded = true
            }
        }
    }

    override fun shutdown() {
        compositeDisposable.clear()
    }

    override fun trackOpenExternalWebsite() {
        analyticsManager.trackScreen(Page.NEWS_EXTERNAL_WEBSITE)
    }

    override fun trackScreen(page: Page, vararg dimension: Dimension) {
        // With details present, one custom dimension at index 1 carrying the headline is sent with
        // the given page and clears the pending flag; without details only the flag is set.
        newsDetails?.let {
            screenTrackPending = false
            analyticsManager.trackScreen(
                page,
                ATIDimensionHelper.createAtiScreenCustomDimension(1, Dimension.Name.NEWS_HEADLINE, it.title)
            )
        } ?: let {
            screenTrackPending = true
        }
    }

    private fun navigateToIntroOnError() {
        view.navigateTo(NewsDetailContract.NavigationDestination.INTRO)
    }

    private fun onNewsDetailsLoaded(newsDetails: NewsDetails) {
        this.newsDetails = newsDetails
        val mutableList = newsDetails.elements.toMutableList()
        // Only the first image is taken out: elements [Text, ImageA, ImageB] give topImage ImageA
        // and a shown list of [Text, ImageB].
        val topImageIndex = mutableList.indexOfFirst { it is NewsDetailImage }
        if (topImageIndex >= 0) {
            topImage = mutableList.removeAt(topImageIndex) as NewsDetailImage
            if (topImageNeeded) {
                // A requestTopImage that ran before loading found topImage null and left
                // topImageNeeded true, so the image is shown here instead.
                requestTopImage()
            }
        }
        view.showTitle(newsDetails.title)
        view.showNews(mutableList)
        // Runs after the title is shown and newsDetails is set, so the replayed track can read the
        // headline.
        if (screenTrackPending) {
            trackScreen(Page.NEWS_DETAIL)
        }
    }
}
