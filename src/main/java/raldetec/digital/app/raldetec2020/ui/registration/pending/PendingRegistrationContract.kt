/*
 * Declares the view and presenter roles of the pending-registration screen and builds the
 * deep-link URI that opens it.
 */
package raldetec.digital.app.raldetec2020.ui.registration.pending

import android.content.Context
import android.net.Uri

import de.raldetec.analytics.ui.common.ScreenTrackingPresenter
import de.raldetec.app.ui.common.NavigatorView
import de.raldetec.app.ui.common.mvp.presenter.MvPPresenter
import de.raldetec.app.util.UriGenerator

import raldetec.digital.app.raldetec2020.R

interface PendingRegistrationContract {

	interface View : NavigatorView<NavigationDestination>

	interface Presenter : MvPPresenter, ScreenTrackingPresenter {

		fun onUserEntersApp()
		fun onUserClicksLogout()

	}

	companion object {
		/**
		 * The URI carries the theme as its full resource name, not its integer id, and
		 * getResourceName throws Resources.NotFoundException if themeId is not a valid resource.
		 */
		fun buildUri(context: Context, args: PendingRegistrationFragmentArgs = PendingRegistrationFragmentArgs()): Uri =
				UriGenerator.getUriBuilder(context, R.string.host_registration, context.getString(R.string.path_registration_pending))
						.appendQueryParameter("themeId", context.resources.getResourceName(args.themeId))
						.build()
	}

}
