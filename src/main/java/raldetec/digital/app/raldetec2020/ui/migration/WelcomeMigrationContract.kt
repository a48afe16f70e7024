/*
 * Defines the view and presenter pair for the welcome migration screen: the presenter tracks
 * screens and hears when the user continues, and the view navigates.
 */
package raldetec.digital.app.raldetec2020.ui.migration

import de.raldetec.analytics.ui.common.ScreenTrackingPresenter
import de.raldetec.app.navigation.UriDestination
import de.raldetec.app.ui.common.NavigatorView
import de.raldetec.app.ui.common.mvp.presenter.MvPPresenter

interface WelcomeMigrationContract {
    interface Presenter : MvPPresenter,ScreenTrackingPresenter {
        fun onUserContinued()
    }

    interface View: NavigatorView<UriDestination.WelcomeMigration.NavigationDestination>
}
