/*
 * Shows the promotion code step for a user who is not logged in, has no shop selected or has a
 * different shop active, and lets them log in, pick a shop or cancel. The presenter decides which
 * of the three states applies and calls back into the view setup methods. Those methods set the
 * description, the button text and the button's click target. Closing, by the icon or the back
 * button, opens a cancel alert. Confirming the cancel ends the activation and leaves the activity
 * for a destination chosen from the login state and the shop.
 */
package raldetec.digital.app.raldetec2020.ui.promotioncode.notcorrectshop

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.navigateToActivity
import de.raldetec.analytics.data.Page
import de.raldetec.app.navigation.UriDestination
import de.raldetec.app.ui.common.extensions.setLightStatusBar
import de.raldetec.data.user.LoginState
import de.raldetec.database.entity.DbUser
import raldetec.digital.app.benefits.BenefitsSubPage
import raldetec.digital.app.benefits.coupons.Benefit
import raldetec.digital.app.benefits.coupons.viewmodel.BaseBenefitViewModel
import raldetec.digital.app.raldetec2020.Raldetec2020Application
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.databinding.FragmentPromotionCodeNoshopavailableBinding
import raldetec.digital.app.raldetec2020.ui.benefits.BenefitsFragmentArgs
import raldetec.digital.app.raldetec2020.ui.promotioncode.buildUri
import raldetec.digital.app.raldetec2020.ui.sso.showFullscreenLoading
import raldetec.digital.app.util.BlurUtils
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.common.dialog.Theme2020CommonDialogFragment
import raldetec.digital.usermanagement.ui.extensions.initSsoLauncher
import raldetec.digital.usermanagement.ui.login.getCredentialsInvalidErrorDialog
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

internal class NotCorrectShopActiveFragment : Fragment(), NotCorrectShopActiveContract.View {

    /**
     * Built lazily from the application component, but the ssoLauncher initializer below reads it,
     * so the presenter is in fact created while the fragment is being constructed.
     */
    val presenter: NotCorrectShopActiveContract.Presenter by lazy { createPresenter() }

    /**
     * Holds the blur subscriptions of the login-failed and activation-error dialogs; cleared in
     * onDestroyView so they do not outlive the view.
     */
    private val disposables = CompositeDisposable()

    /**
     * Assigned in onCreateView; reading it earlier throws, so every view method depends on the
     * view having been created.
     */
    private lateinit var binding: FragmentPromotionCodeNoshopavailableBinding

    override val ssoLauncher: ActivityResultLauncher<Intent> = initSsoLauncher(presenter)

    /**
     * SHOP_SEARCH uses an action in the fragment's own graph, and BENEFITS_GENUSS opens the
     * coupons deeplink as a single-top activity. The other three leave this activity, so they pair
     * navigation with finish().
     */
    override fun navigateTo(navigationDestination: NotCorrectShopActiveContract.Destination, bundle: Bundle?) {
        when (navigationDestination) {
            NotCorrectShopActiveContract.Destination.SHOP_SEARCH -> findNavController().navigate(R.id.action_notcorrectshop_to_shopSelectScreen)
            NotCorrectShopActiveContract.Destination.BENEFITS_GENUSS -> findNavController().navigateToActivity(
                BenefitsFragmentArgs(BenefitsSubPage.COUPONS.deeplink).buildUri(requireContext()),
                navOptions = NavOptions.Builder().setLaunchSingleTop(true).build()
            )
            NotCorrectShopActiveContract.Destination.OVERVIEW -> {
                // The start URI is resolved from the context before finish is requested, and the
                // navigation is issued after it.
                val uriStart = UriDestination.Start(requireContext()).main
                activity?.finish()

                findNavController().navigateToActivity(uriStart)
            }
            NotCorrectShopActiveContract.Destination.INTRO -> {
                val uriIntro = UriDestination.Intro(requireContext()).introUri

                activity?.finish()

                findNavController().navigateToActivity(uriIntro)
            }
            NotCorrectShopActiveContract.Destination.WELCOME -> {
                // Unlike OVERVIEW and INTRO, this branch navigates first and only then finishes
                // the activity.
                val uriWelcome = UriDestination.WelcomeMigration(requireContext()).welcomeWithoutMarket
                findNavController().navigateToActivity(uriWelcome)

                requireActivity().finish()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater and without attaching to the container;
        // the fragment manager adds the returned root.
        binding = FragmentPromotionCodeNoshopavailableBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onLoginCompleted(user: DbUser) {
        super.onLoginCompleted(user)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the SSO login activity, so the shown
        // state follows the current login and shop.
        presenter.checkUserLoginState()
        presenter.trackScreen(Page.PROMOTION_CODE_ALMOST_DONE)
    }

    override fun onDestroyView() {
        // Subscriptions are cleared before the presenter shuts down, so no dialog blur outlives
        // the view.
        disposables.clear()
        presenter.shutdown()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeIv.setOnClickListener { onCloseClick(it) }
        // Setting even a null listener makes the loading overlay clickable, so it swallows taps
        // that would otherwise reach the views beneath it.
        binding.includeLoading.root.setOnClickListener(null)
        setLightStatusBar()
        // Click listeners are attached before init, so a state the presenter sets up right away
        // already has a working button.
        presenter.init()
        registerBackHandler()
    }

    /**
     * Each call replaces the Compose content. The benefit card gets 16dp padding, an 8dp shadow
     * and a minimum width of the full screen width in dp, for example 360dp on a 360dp-wide
     * screen.
     */
    override fun setData(item: BaseBenefitViewModel<*>) {
        binding.actionCodeBenefitComposeView.setContent {
            Theme(ThemeData.Primary()) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Benefit(
                        Modifier
                            .padding(16.dp)
                            .defaultMinSize(minWidth = LocalConfiguration.current.screenWidthDp.dp)
                            .shadow(8.dp),
                        item
                    )
                }
            }
        }
    }

    /**
     * The view callbacks below post to the UI thread, so the presenter may call them from any
     * thread; on the main thread they run at once.
     */
    override fun setupLoginStateView() {
        requireActivity().runOnUiThread {
            showLoginStateUi()
        }
    }

    override fun setupUserHasIncorrectShopActiveView() {
        requireActivity().runOnUiThread {
            showIncorrectShopUi()
        }
    }

    override fun setupUserHasNoShopView() {
        requireActivity().runOnUiThread {
            showNoShopUi()
        }
    }

    override fun showAlreadyRegisteredDialog() {
        super.showAlreadyRegisteredDialog()
    }

    /**
     * Routes through runOnUiThread for the same reason, because the loading overlay is a view and
     * must be changed on the main thread.
     */
    override fun showLoading(show: Boolean) {
        requireActivity().runOnUiThread {
            showLoadingUi(show)
        }
    }

    /**
     * The loading overlay is hidden first so it does not cover the dialog. The blur subscription
     * goes into disposables and is cleared with the view.
     */
    override fun showLoginFailedDialog() {
        showLoading(false)
        BlurUtils.blurActivityForDialog(
            requireActivity(),
            getCredentialsInvalidErrorDialog(requireActivity())
        )
            .addTo(disposables)
    }

    override fun showPromotionCodeActivationError(titleResId: Int, messageResId: Int) {
        // Both texts come from resource ids supplied by the presenter; the single button only
        // dismisses, so the user stays on this screen.
        val activationPromotionCodeErrorDialog = Theme2020CommonDialogFragment.Builder()
            .setTitle(getString(titleResId))
            .setMessage(getString(messageResId))
            .addAccept(getString(R.string.Benefits_NoGenuss_Dialog_Button)) { dialog, _, _ -> dialog.dismiss() }
            .build()

        BlurUtils.blurActivityForDialog(
            requireActivity(),
            activationPromotionCodeErrorDialog
        )
            .addTo(disposables)
    }

    /**
     * The presenter factory gets this fragment as its view together with an SSO presenter created
     * for the same fragment.
     */
    private fun createPresenter(): NotCorrectShopActivePresenter {
        val appComponent2020 = Raldetec2020Application.appComponent2020Raldetec2020
        return appComponent2020.notCorrectShopActivePresenter
            .create(this, appComponent2020.ssoPresenter.create(this))
    }

    private fun showLoginStateUi() {
        binding.descTv.visibility = View.VISIBLE
        binding.chooseShopBtn.visibility = View.VISIBLE
        binding.descTv.text = getString(R.string.CouponCode_Landing_Description)
        binding.chooseShopBtn.text = getString(R.string.Button_Login)
        binding.chooseShopBtn.setOnClickListener { onLoginButtonClick(it) }
    }

    private fun onLoginButtonClick(view: View) {
        // When the presenter yields no login intent, the failure dialog is shown instead of
        // launching SSO.
        presenter.getLoginIntent()?.let { ssoLauncher.launch(it) } ?: showLoginFailedDialog()
    }

    /**
     * Shares the button label and the shop search target with the no-shop state; only the
     * description text differs.
     */
    private fun showIncorrectShopUi() {
        showLoading(false)
        binding.descTv.visibility = View.VISIBLE
        binding.chooseShopBtn.visibility = View.VISIBLE
        binding.descTv.text = getString(R.string.CouponCode_NotFound_Text)
        binding.chooseShopBtn.text = getString(R.string.Checkout_WrongShopWarning_Title)
        binding.chooseShopBtn.setOnClickListener { onIncorrectShopButtonClick(it) }
    }

    private fun onIncorrectShopButtonClick(view: View) {
        navigateTo(NotCorrectShopActiveContract.Destination.SHOP_SEARCH)
    }

    /**
     * Hides loading first, because this state is reached after the presenter has finished its
     * check.
     */
    private fun showNoShopUi() {
        showLoading(false)
        binding.descTv.visibility = View.VISIBLE
        binding.chooseShopBtn.visibility = View.VISIBLE
        binding.descTv.text = getString(R.string.CouponCode_NoShopSelected_Text)
        binding.chooseShopBtn.text = getString(R.string.Checkout_WrongShopWarning_Title)
        binding.chooseShopBtn.setOnClickListener { onNoShopButtonClick(it) }
    }

    private fun onNoShopButtonClick(view: View) {
        navigateTo(NotCorrectShopActiveContract.Destination.SHOP_SEARCH)
    }

    private fun showLoadingUi(show: Boolean) {
        binding.includeLoading.showFullscreenLoading(show)
    }

    private fun registerBackHandler() {
        // The callback is bound to the view lifecycle, so it only handles back presses while the
        // view is started and is removed with the view; the state check only decides whether
        // the alert appears.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                showCancelAlert()
            }
        }
    }

    private fun onCloseClick(view: View) {
        showCancelAlert()
    }

    /**
     * Accept only dismisses and keeps the user in the flow. Decline is the path that cancels the
     * activation and leaves the screen.
     */
    private fun showCancelAlert() {
        val cancelDialog = Theme2020CommonDialogFragment.Builder()
            .setTitle(getString(R.string.ActionCodes_Process_CancelAlert_Title))
            .setMessage(getString(R.string.ActionCodes_Process_CancelAlert_Message))
            .addAccept(getString(R.string.ActionCodes_Process_CancelAlert_ConfirmButton)) { dialog, _, _ ->
                dialog.dismiss()
            }
            .addDecline(getString(R.string.ActionCodes_Process_CancelAlert_CancelButton)) { dialog, _, _ ->
                presenter.cancelActivation()
                dialog.dismiss()
                // Runs after the dialog is dismissed; it reads the login state and shop from the
                // presenter as they stand after cancelActivation.
                navigateAfterCancel()
            }
            .build()

        BlurUtils.blurActivityForDialog(requireActivity(), cancelDialog)
    }

    /**
     * Logged in with no shop goes to WELCOME, logged in with a shop goes to OVERVIEW, and every
     * other login state goes to INTRO. The activity is finished afterwards in every case.
     */
    private fun navigateAfterCancel() {
        when (presenter.loginState) {
            LoginState.LOGGED_IN -> {
                if (presenter.shop == null) {
                    navigateTo(NotCorrectShopActiveContract.Destination.WELCOME)
                } else {
                    navigateTo(NotCorrectShopActiveContract.Destination.OVERVIEW)
                }
            }
            else -> navigateTo(NotCorrectShopActiveContract.Destination.INTRO)
        }
        requireActivity().finish()
    }
}
