/*
 * Fragment screen asking the user to log in or register before a promotion code can be used. It
 * routes clicks and lifecycle events to a presenter and carries out the presenter's callbacks:
 * navigation, loading state, button visibility and a login-failed dialog. Each time the screen
 * resumes, the presenter re-checks login state and config, and it is shut down on pause. Login
 * runs through an SSO activity-result launcher built from the same presenter.
 */
package raldetec.digital.app.raldetec2020.ui.promotioncode.authentication

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.raldetec.analytics.data.Page
import de.raldetec.app.navigation.UriDestination
import de.raldetec.app.ui.common.extensions.setLightStatusBar
import de.raldetec.database.entity.DbUser
import raldetec.digital.app.raldetec2020.Raldetec2020Application
import raldetec.digital.app.raldetec2020.databinding.FragmentPromotionCodeAuthenticationBinding
import raldetec.digital.app.raldetec2020.ui.sso.showFullscreenLoading
import raldetec.digital.app.util.BlurUtils
import raldetec.digital.usermanagement.ui.extensions.initSsoLauncher
import raldetec.digital.usermanagement.ui.login.getCredentialsInvalidErrorDialog
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class PromotionCodeAuthentication :
    Fragment(),
    PromotionCodeAuthenticationContract.View {
    private lateinit var binding: FragmentPromotionCodeAuthenticationBinding
    private val disposables = CompositeDisposable()

    /**
     * presenterLazy must stay declared above ssoLauncher, because property initializers run in
     * order and ssoLauncher's initializer reads presenter. That read also means the presenter is
     * actually created while the fragment object is being constructed.
     */
    private val presenterLazy: Lazy<PromotionCodeAuthenticationContract.Presenter> =
        lazy { createPresenter() }

    private val presenter get() = presenterLazy.value

    override val ssoLauncher: ActivityResultLauncher<Intent> = initSsoLauncher(presenter)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater and no parent. The binding is lateinit,
        // so showLoading and the button setup must not run before this point.
        binding = FragmentPromotionCodeAuthenticationBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onPause() {
        // The presenter is stopped before super.onPause. onResume then starts the checks again
        // whenever the screen returns to the foreground, for example after coming back from the
        // login activity.
        presenter.shutdown()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.checkUserLoginState()
        presenter.checkLoginConfig()
    }

    override fun onDestroy() {
        // clear() disposes the dialog subscriptions but leaves the container usable.
        disposables.clear()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The promotion login button and the plain login button both start the same SSO login
        // path.
        binding.promotionCodeAuthenticationLoginBtn.setOnClickListener(::onPromotionLoginClicked)
        binding.authenticationLoginBtn.setOnClickListener(::onLoginClicked)
        binding.promotionCodeAuthenticationRegisterBtn.setOnClickListener(::onRegisterClicked)
        binding.closeIv.setOnClickListener(::onCloseClicked)
        setLightStatusBar()
        presenter.trackScreen(Page.PROMOTION_CODE_LOGIN)
    }

    override fun navigateTo(navigationDestination: PromotionCodeAuthenticationContract.Destination, bundle: Bundle?) {
        when (navigationDestination) {
            PromotionCodeAuthenticationContract.Destination.LOGIN -> {
                // LOGIN and REGISTRATION open app URIs with an explicit package, so only this app
                // resolves the ACTION_VIEW intent.
                val loginIntent = UriDestination.UserManagement(requireContext()).getLoginUri().let {
                    Intent(Intent.ACTION_VIEW, it).setPackage(requireContext().packageName)
                }
                startActivity(loginIntent)
            } PromotionCodeAuthenticationContract.Destination.REGISTRATION -> {
                val registrationIntent =
                    UriDestination.UserManagement(requireContext()).getRegistrationUriStep1().let {
                        Intent(Intent.ACTION_VIEW, it).setPackage(requireContext().packageName)
                    }
                startActivity(registrationIntent)
                // Registration also closes the host activity, while LOGIN leaves it open beneath
                // the login screen.
                activity?.finish()
            } PromotionCodeAuthenticationContract.Destination.LANDINGPAGE ->
                findNavController().navigate(PromotionCodeAuthenticationDirections.actionPromotionCodeAuthenticationToLandingpage())
            PromotionCodeAuthenticationContract.Destination.BACK -> {
                requireActivity().finish()
            }
        }
    }

    override fun setupAuthenticateButtons(loginWithoutRegistration: Boolean) {
        // Posting to the UI thread lets the presenter call this from any thread. If the fragment
        // is detached, activity is null and the update is dropped.
        activity?.runOnUiThread {
            setAuthenticateButtonsVisibility(loginWithoutRegistration)
        }
    }

    override fun showLoading(show: Boolean) {
        binding.includeLoading.showFullscreenLoading(show)
    }

    override fun showLoginFailedDialog() {
        // Loading is hidden first so the overlay does not stay over the dialog. The blur
        // disposable lives until onDestroy clears it.
        showLoading(false)
        BlurUtils.blurActivityForDialog(requireActivity(), getCredentialsInvalidErrorDialog(requireActivity()))
            .addTo(disposables)
    }

    // region click handlers

    private fun onPromotionLoginClicked(view: View) {
        // A null intent from the presenter means login cannot start, so the failure dialog is
        // shown instead.
        presenter.getLoginIntent()?.apply {
            ssoLauncher.launch(this)
        } ?: run {
            showLoginFailedDialog()
        }
    }

    private fun onLoginClicked(view: View) = presenter.getLoginIntent()?.apply { ssoLauncher.launch(this) } ?: run { showLoginFailedDialog() }

    private fun onRegisterClicked(view: View) = navigateTo(PromotionCodeAuthenticationContract.Destination.REGISTRATION)

    private fun onCloseClicked(view: View) = navigateTo(PromotionCodeAuthenticationContract.Destination.BACK)

    //endregion

    private fun createPresenter(): PromotionCodeAuthenticationPresenter {
        // The presenter is created with this fragment as its view and an SSO presenter that is
        // also bound to this fragment.
        val appComponent = Raldetec2020Application.appComponent2020Raldetec2020

        return appComponent
            .promotionCodeAuthenticationPresenter.create(this, appComponent.ssoPresenter.create(this))
    }

    private fun setAuthenticateButtonsVisibility(loginWithoutRegistration: Boolean) {
        // The loading indicator is hidden once the presenter has decided which buttons to show.
        binding.authenticationLoading.visibility = View.GONE

        if (loginWithoutRegistration) {
            // INVISIBLE rather than GONE keeps the hidden group's layout space, so both groups
            // keep occupying room and only one is visible.
            binding.loginWithoutRegistration.visibility = View.VISIBLE
            binding.loginOrRegistration.visibility = View.INVISIBLE
        } else {
            binding.loginOrRegistration.visibility = View.VISIBLE
            binding.loginWithoutRegistration.visibility = View.INVISIBLE
        }
    }
}
