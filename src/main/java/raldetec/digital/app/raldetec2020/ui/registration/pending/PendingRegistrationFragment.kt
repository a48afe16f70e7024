/*
 * Hosts the pending-registration screen: it wires the mail, logout and toolbar buttons and hands
 * lifecycle events to a presenter. The presenter starts watching login state in onViewCreated,
 * checks login on each resume and is cleared in onDestroy. It calls back into navigateTo, which
 * either launches another activity and finishes this one or opens a mail app.
 */
package raldetec.digital.app.raldetec2020.ui.registration.pending

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navigateToActivity

import de.raldetec.app.navigation.UriDestination
import de.raldetec.app.util.UriGenerator

import raldetec.digital.app.raldetec2020.Raldetec2020Application
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.databinding.FragmentPendingBinding
import raldetec.digital.app.util.BlurUtils
import raldetec.digital.theme.common.dialog.Theme2020CommonDialogFragment

class PendingRegistrationFragment : Fragment(), PendingRegistrationContract.View {

	private val presenter: PendingRegistrationContract.Presenter by lazy { createPresenter(this) }


	private lateinit var binding: FragmentPendingBinding


	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// attachToParent is false because the fragment framework adds the returned root to the
		// container itself.
		binding = FragmentPendingBinding.inflate(layoutInflater, container, false)
		return binding.root
	}

	override fun onDestroy() {
		// Clears the presenter's subscriptions before the fragment goes away, so no callback
		// reaches a destroyed view.
		presenter.shutdown()
		super.onDestroy()
	}

	override fun onResume() {
		super.onResume()
		// Starts a login check on every resume, and the presenter keeps each of these
		// subscriptions until shutdown.
		presenter.onUserEntersApp()
		presenter.trackScreen(de.raldetec.analytics.data.Page.REGISTRATION_STEP3)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		presenter.init()

		binding.pendingMailButton.setOnClickListener { navigateTo(NavigationDestination.MAIL_APP) }
		binding.pendingLogoutButton.setOnClickListener { logout() }
		binding.pendingToolbar.setNavigationOnClickListener { finishActivity() }
	}

	override fun navigateTo(navigationDestination: NavigationDestination, extras: Bundle?) {
		// The extras argument is ignored. Each WELCOME case opens the welcome deep link as a new
		// activity and finishes this one, so back navigation cannot return to the pending screen.
		when (navigationDestination) {
			NavigationDestination.WELCOME_TO_RALDETEC_2020_GO_TO_MARKET_SEARCH -> {
				val welcomeMigrationDeepLink =
					UriDestination.WelcomeMigration(requireContext()).welcomeWithoutMarket
				findNavController().navigateToActivity(welcomeMigrationDeepLink)
				requireActivity().finish()
			}
			NavigationDestination.WELCOME_TO_RALDETEC_2020 -> {
				val welcomeMigrationDeepLink =
					UriDestination.WelcomeMigration(requireContext()).welcomeWithoutMarket
				findNavController().navigateToActivity(welcomeMigrationDeepLink)
				requireActivity().finish()
			}
			NavigationDestination.MAIL_APP -> {
				// The selector intent lets the system pick any app in the email category, and
				// NEW_TASK starts that app in its own task.
				val mailIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
				mailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				try {
					startActivity(mailIntent)
				} catch (e: ActivityNotFoundException) {
					activity?.let {
						val dialog = Theme2020CommonDialogFragment.Builder()
							.addAccept(getString(R.string.Button_Ok)) { dialog, _, _ ->
								dialog.dismiss()
							}
							.setMessage(getString(R.string.UserRegistration_Pending_Description))
							.build()
						BlurUtils.blurActivityForDialog(it, dialog)
					}
				}
			}
			NavigationDestination.INTRO -> {
				// Skips navigation if the fragment is no longer attached, since this call comes
				// from the asynchronous logout stream and can arrive after the activity is gone.
				activity?.let {
					findNavController().navigateToActivity(UriGenerator.getUriBuilder(it, R.string.host_intro).build())
					requireActivity().finish()
				}
			}
		}
	}

	private fun logout() {
		presenter.onUserClicksLogout()
	}


	private fun finishActivity() {
		activity?.finish()
	}

	companion object {
		private fun createPresenter(view: PendingRegistrationFragment): PendingRegistrationPresenter {
			return Raldetec2020Application.appComponent2020Raldetec2020.pendingRegistrationPresenter.create(view)
		}
	}

}
