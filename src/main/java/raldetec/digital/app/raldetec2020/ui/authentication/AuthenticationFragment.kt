/*
 * Shows the authentication screen and hands every button click to the presenter, which answers
 * through navigateTo, setupAuthenticateButtons, showLoading and showLoginFailedDialog. The
 * presenter is built from the app component together with an SSO presenter that has this fragment
 * as its view. It is initialised on each resume and shut down on each pause, so its logged-in and
 * registration error checks run again whenever the screen comes back. Dialog subscriptions live in
 * their own container, which is cleared with the view.
 */
package raldetec.digital.app.raldetec2020.ui.authentication

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import de.raldetec.analytics.data.Page
import de.raldetec.app.navigation.UriDestination
import raldetec.digital.usermanagement.ui.login.getCredentialsInvalidErrorDialog
import raldetec.digital.app.raldetec2020.ui.sso.showFullscreenLoading
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import raldetec.digital.app.raldetec2020.Raldetec2020Application
import raldetec.digital.app.raldetec2020.databinding.FragmentAuthenticationBinding
import raldetec.digital.app.util.BlurUtils
import raldetec.digital.usermanagement.ui.extensions.initSsoLauncher

/**
 * Lets a guest choose between login and registration, or log in alone where the login config
 * allows login without registration.
 */
class AuthenticationFragment : Fragment(), AuthenticationContract.View {

    private lateinit var binding: FragmentAuthenticationBinding
    private val disposables = CompositeDisposable()

    /**
     * Lazy, but ssoLauncher below reads it in its own property initialiser, so the first access
     * happens while the fragment object is being built.
     */
    private val presenter: AuthenticationContract.Presenter by lazy { createPresenter() }

    override val ssoLauncher: ActivityResultLauncher<Intent> = initSsoLauncher(presenter)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAuthenticationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The single login button and the login button of the combined layout make the same presenter
     * call. The toolbar's navigation icon closes the whole activity, not only this fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loginBtn.setOnClickListener { presenter.onLoginClicked() }
        binding.singleLoginBtn.setOnClickListener { presenter.onLoginClicked() }
        binding.registerBtn.setOnClickListener { presenter.onRegisterClicked() }
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        presenter.trackScreen(Page.LOGIN)
    }

    /**
     * init runs first so the presenter is set up before the login state and registration error
     * checks. It pairs with shutdown in onPause, so the checks repeat on every return to the
     * screen.
     */
    override fun onResume() {
        super.onResume()
        presenter.init()
        presenter.ensureUserIsNotLoggedIn()
        presenter.checkForRegistrationErrors()
    }

    override fun onPause() {
        presenter.shutdown()
        super.onPause()
    }

    /**
     * Clears only the subscriptions of the error dialog blur; the presenter's own subscriptions
     * end in onPause.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * LOGIN launches the presenter's SSO intent, or shows the credentials error dialog when the
     * presenter returns none. REGISTRATION opens the first registration step through a view intent
     * limited to this app's package and then closes this activity. OVERVIEW closes it at once.
     */
    override fun navigateTo(navigationDestination: AuthenticationContract.NavigationDestination, bundle: Bundle?) {
        when (navigationDestination) {
            AuthenticationContract.NavigationDestination.LOGIN ->
                presenter.getLoginIntent()?.let { ssoLauncher.launch(it) } ?: showLoginFailedDialog()
            AuthenticationContract.NavigationDestination.REGISTRATION -> {
                val registration = UriDestination.UserManagement(requireContext()).getRegistrationUriStep1()
                startActivity(Intent(Intent.ACTION_VIEW, registration).setPackage(requireContext().packageName))
                requireActivity().finish()
            }
            AuthenticationContract.NavigationDestination.OVERVIEW -> requireActivity().finish()
        }
    }

    /**
     * Posted to the UI thread so the presenter can call it from any thread. true shows only the
     * single login group; false shows the login and registration pair.
     */
    override fun setupAuthenticateButtons(loginWithoutRegistration: Boolean) {
        activity?.runOnUiThread {
            binding.singleLoginContent.isVisible = loginWithoutRegistration
            binding.loginRegistrationContent.isVisible = !loginWithoutRegistration
        }
    }

    override fun showLoading(show: Boolean) {
        binding.includeLoading.showFullscreenLoading(show)
    }

    /**
     * Hides the loading overlay before the error dialog opens over the blurred activity. The blur
     * subscription is disposed together with the view.
     */
    override fun showLoginFailedDialog() {
        showLoading(false)
        BlurUtils.blurActivityForDialog(requireActivity(), getCredentialsInvalidErrorDialog(requireActivity()))
            .addTo(disposables)
    }

    /**
     * The SSO presenter is created for this fragment first and then handed to the authentication
     * presenter's factory along with the fragment as view.
     */
    private fun createPresenter(): AuthenticationPresenter {
        val appComponent = Raldetec2020Application.appComponent2020Raldetec2020
        return appComponent.getAuthenticationPresenter().create(this, appComponent.ssoPresenter.create(this))
    }
}
