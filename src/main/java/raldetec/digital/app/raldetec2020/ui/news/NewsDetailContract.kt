/*
 * Declares the MVP contract of the news detail screen. The presenter loads a newsletter by id and
 * requests its top image; the view shows title, image and elements, starts intents for action
 * links and can only navigate to INTRO.
 */
package raldetec.digital.app.raldetec2020.ui.news

import android.os.Bundle
import de.raldetec.analytics.ui.common.ScreenTrackingPresenter
import de.raldetec.app.ui.common.mvp.presenter.MvPPresenter
import de.raldetec.sdk.NewsDetailElement

interface NewsDetailContract {

    enum class NavigationDestination {
        INTRO,
    }

    interface View {
        fun navigateTo(navigationDestination: NavigationDestination, bundle: Bundle? = null)
        fun showNews(newsDetailElements: List<NewsDetailElement>)
        fun showTitle(title: String)
        fun showTopImage(imageId: Int)
        fun startActionIntent(uri: String)
    }

    interface Presenter : MvPPresenter, ScreenTrackingPresenter {
        fun loadNews(newsletterId: Int)
        fun onVideoClick(videoId: String)
        fun requestTopImage()
        fun trackOpenExternalWebsite()
    }
}
