/*
 * Runs the onboarding screen. A ViewPager2 carousel gets its pages from the presenter, and two
 * text switchers fade to the title and message matching the selected page. The screen also has
 * login, register and trial-link controls. The fragment is the view side of IntroPresenter:
 * onResume asks the presenter to check login config, login state and registration errors, and the
 * presenter answers through setupAuthenticateButtons, navigateTo and the show-dialog methods.
 * Login, registration and mail verification open as ACTION_VIEW intents limited to the app's own
 * package, while the SSO login intent goes through ssoLauncher. Each blurred dialog's disposable
 * is collected in one container that onPause clears together with the presenter shutdown.
 */
package raldetec.digital.app.raldetec2020.ui.intro

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import de.raldetec.analytics.data.Page
import de.raldetec.app.navigation.UriDestination
import de.raldetec.app.util.setDarkNavigationBar
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.databinding.FragmentIntroBinding
import raldetec.digital.app.raldetec2020.ui.sso.showFullscreenLoading
import raldetec.digital.app.recyclerview.BaseAdapter
import raldetec.digital.app.recyclerview.BaseDataSourceItem
import raldetec.digital.app.util.BlurUtils
import raldetec.digital.app.util.getSafeArea
import raldetec.digital.theme.common.dialog.Theme2020CommonDialogFragment
import raldetec.digital.usermanagement.ui.extensions.initSsoLauncher
import raldetec.digital.usermanagement.ui.login.getAccountLockedErrorDialog
import raldetec.digital.usermanagement.ui.login.getAlreadyRegisteredErrorDialog
import raldetec.digital.usermanagement.ui.login.getCredentialsInvalidErrorDialog
import raldetec.digital.usermanagement.ui.login.getLoggedOutErrorDialog
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class IntroFragment : Fragment(), IntroContract.View {

    /**
     * Holds the handles returned by BlurUtils.blurActivityForDialog. onPause uses clear rather
     * than dispose, so the container keeps accepting new handles after the screen resumes.
     */
    private val disposables = CompositeDisposable()

    private val adapter = BaseAdapter()

    private lateinit var binding: FragmentIntroBinding

    /**
     * One-shot listener that onResume registers each time the screen resumes; it fires at most
     * once per registration.
     */
    private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Invalidate the bottom container once after the next layout pass.
            binding.introBottomContainer.invalidate()
            // Without this removal the container would be invalidated on every later layout pass,
            // not just the first one after resuming.
            binding.introBottomContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    /**
     * The ssoLauncher initializer below reads this property, so the lazy presenter is actually
     * created while the fragment is being constructed.
     */
    private val presenter: IntroContract.Presenter by lazy(::createPresenter)

    private fun createPresenter() = IntroPresenter(this)

    /**
     * Built once at construction with the presenter. Both existing-account dialog callbacks launch
     * the presenter's login intent through it.
     */
    override val ssoLauncher: ActivityResultLauncher<Intent> = initSsoLauncher(presenter)

    /**
     * Title and message string resources, looked up by pager position in onPageSelected; position
     * 0 shows the first pair. The order must match the pages the presenter supplies, and a
     * position of 6 or more falls outside this six-entry list.
     */
    private val carouselItems = listOf(
        Pair(
            R.string.Intro_Carousel_First_Title,
            R.string.Intro_Carousel_First_Message,
        ),
        Pair(
            R.string.Intro_Carousel_Second_Title,
            R.string.Intro_Carousel_Second_Message,
        ),
        Pair(
            R.string.Intro_Carousel_Third_Title,
            R.string.Intro_Carousel_Third_Message,
        ),
        Pair(
            R.string.Intro_Carousel_Fourth_Title,
            R.string.Intro_Carousel_Fourth_Message,
        ),
        Pair(
            R.string.Intro_Carousel_Fifth_Title,
            R.string.Intro_Carousel_Fifth_Message,
        ),
        Pair(
            R.string.Intro_Carousel_Sixth_Title,
            R.string.Intro_Carousel_Sixth_Message,
        ),
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        binding = FragmentIntroBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onPause() {
        // Stops presenter work and drops any blur handles while the screen is not visible;
        // onResume starts the checks again.
        presenter.shutdown()
        disposables.clear()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // These checks run on every resume, so login or registration state that changed while the
        // screen was away is picked up again. Their results come back through
        // setupAuthenticateButtons, navigateTo or the dialog methods.
        presenter.checkLoginConfig()
        presenter.checkUserLoginState()
        presenter.trackScreen(Page.ONBOARDING)
        presenter.checkForRegistrationErrors()
        // onPause never removes this listener; it removes itself after firing once.
        binding.introBottomContainer.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The login buttons start GONE and the register button starts INVISIBLE until the
        // presenter calls setupAuthenticateButtons.
        setupTrialLink()
        setupLoginButtons()
        applySafeAreaTopMargin(requireActivity())
        setupRegisterButton()
        // Returning CONSUMED keeps insets from reaching child views, so the logo's top offset
        // comes only from applySafeAreaTopMargin.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, this::consumeWindowInsets)
        requireActivity().setDarkNavigationBar()
        binding.introViewPager.adapter = adapter

        // The dot indicator follows the pager; its dot count is set later in setViewPagerData.
        binding.introPagerDotIndicator.syncWithViewPager(binding.introViewPager)

        val titleTextSwitcherView = binding.textSwitcherTitle
        val messageTextSwitcherView = binding.textSwitcherMessage
        // On each selection, both switchers fade to the strings at the same index in
        // carouselItems. For example, swiping to position 2 shows the third title and message.
        binding.introViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The title switcher is nullable in the binding, so it is only updated through a
                // safe call; the message switcher is used directly.
                titleTextSwitcherView?.setText(getString(carouselItems[position].first))
                messageTextSwitcherView.setText(getString(carouselItems[position].second))
            }
        })

        // Both switchers share these two Animation objects, each set to
        // TEXT_CHANGE_ANIMATION_DURATION.
        val inAnimation = AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_in)
        val outAnimation = AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_out)
        inAnimation.duration = TEXT_CHANGE_ANIMATION_DURATION
        outAnimation.duration = TEXT_CHANGE_ANIMATION_DURATION

        titleTextSwitcherView?.setInAnimation(inAnimation)
        titleTextSwitcherView?.setOutAnimation(outAnimation)

        binding.textSwitcherMessage.setInAnimation(inAnimation)
        binding.textSwitcherMessage.setOutAnimation(outAnimation)

        // Called last, after the adapter and page callback are attached, so any data the presenter
        // delivers through setViewPagerData lands in a fully wired pager.
        presenter.init()
    }

    /**
     * Replaces the pager items and sizes the dot indicator to the same count, e.g. six items give
     * six dots.
     */
    override fun setViewPagerData(data: List<BaseDataSourceItem<*>>) {
        adapter.setItems(data)
        binding.introPagerDotIndicator.setIndicatorCount(data.size)
    }

    /**
     * Hides the loading placeholder, then shows either the single login button alone or the login
     * and register pair. The hidden buttons are INVISIBLE rather than GONE, so they keep their
     * space in the layout.
     */
    private fun updateAuthenticateButtons(loginWithoutRegistration: Boolean) {
        binding.introButtonLoading.visibility = View.GONE
        if (loginWithoutRegistration) {
            binding.introSingleLoginButton.visibility = View.VISIBLE
            binding.introLoginButton.visibility = View.INVISIBLE
            binding.introLoginRegister.visibility = View.INVISIBLE
        } else {
            binding.introLoginButton.visibility = View.VISIBLE
            binding.introLoginRegister.visibility = View.VISIBLE
            binding.introSingleLoginButton.visibility = View.INVISIBLE
        }
    }

    private fun setupLoginButtons() {
        binding.introLoginButton.visibility = View.GONE
        binding.introLoginButton.setOnClickListener(this::onLoginButtonClick)

        binding.introSingleLoginButton.visibility = View.GONE
        binding.introSingleLoginButton.setOnClickListener(this::onSingleLoginButtonClick)
    }

    private fun setupRegisterButton() {
        binding.introLoginRegister.visibility = View.INVISIBLE
        binding.introLoginRegister.setOnClickListener(this::onRegisterButtonClick)
    }

    private fun setupTrialLink() {
        binding.introTrialLinkTextView.setOnClickListener(this::onTrialLinkClick)
    }

    /**
     * default click listener for the login button.
     *
     * @param view the pressed view
     */
    private fun onLoginButtonClick(view: View?) {
        presenter.onUserClicksOnLogin()
    }

    /**
     * Click listener for the single login button.
     *
     * @param view the pressed view
     */
    private fun onSingleLoginButtonClick(view: View?) {
        presenter.onUserClicksOnLogin()
    }

    /**
     * default click listener for the registration button.
     *
     * @param view the pressed view
     */
    private fun onRegisterButtonClick(view: View?) {
        presenter.onUserClicksRegister()
    }

    /**
     * click listener for the trial link.
     *
     * @param view the pressed view
     */
    private fun onTrialLinkClick(view: View?) {
        showShopSelectionDialog()
    }

    override fun setupAuthenticateButtons(loginWithoutRegistration: Boolean) {
        // runOnUiThread lets this be called from any thread. When the fragment is detached,
        // activity is null and the update is dropped.
        activity?.runOnUiThread {
            updateAuthenticateButtons(loginWithoutRegistration)
        }
    }

    /**
     * Navigates to the screen for the given destination.
     */
    override fun navigateTo(navigationDestination: IntroContract.NavigationDestination, bundle: Bundle?) {
        when (navigationDestination) {
            IntroContract.NavigationDestination.OVERVIEW -> {
                // The host activity is finished first so the intro screen does not stay behind the
                // overview. The navigate call still runs because finishing only takes effect
                // afterwards.
                activity?.finish()
                findNavController()
                    .navigate(IntroFragmentDirections.actionIntroFragmentToOverviewActivity())
            }
            IntroContract.NavigationDestination.LOGIN -> {
                // setPackage makes only this app resolve the user-management URI, so no app
                // chooser appears.
                startActivity(
                    Intent(Intent.ACTION_VIEW, UriDestination.UserManagement(requireContext()).loginUri)
                        .setPackage(requireContext().packageName),
                )
            }
            IntroContract.NavigationDestination.REGISTRATION -> {
                startActivity(
                    Intent(Intent.ACTION_VIEW, UriDestination.UserManagement(requireContext()).registrationUriStep1)
                        .setPackage(requireContext().packageName),
                )
            }
            IntroContract.NavigationDestination.PENDING -> {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        UriDestination.UserManagement(requireContext()).registrationUriMailVerification,
                    )
                        .setPackage(requireContext().packageName),
                )
            }
            // FINISH closes the host activity; LOGGED_OUT and BLOCKED keep the intro screen and
            // show a blurred error dialog instead.
            IntroContract.NavigationDestination.FINISH -> activity?.finish()
            IntroContract.NavigationDestination.LOGGED_OUT -> showLoggedOutDialog()
            IntroContract.NavigationDestination.BLOCKED -> showAccountLockedDialog()
        }
    }

    override fun showAlreadyRegisteredDialog() {
        // Hides the loading overlay before showing the dialog; the dialog callback opens the mail
        // app.
        showLoading(false)
        BlurUtils.blurActivityForDialog(
            requireActivity(),
            getAlreadyRegisteredErrorDialog(requireActivity()) { openEmailApp() },
        ).addTo(disposables)
    }

    override fun showLoading(show: Boolean) {
        binding.includeLoading.showFullscreenLoading(show)
    }

    override fun showLoginFailedDialog() {
        showLoading(false)
        BlurUtils.blurActivityForDialog(requireActivity(), getCredentialsInvalidErrorDialog(requireActivity()))
            .addTo(disposables)
    }

    private fun showAccountLockedDialog() {
        BlurUtils.blurActivityForDialog(requireActivity(), getAccountLockedErrorDialog(requireContext()))
            .addTo(disposables)
    }

    private fun showLoggedOutDialog() {
        BlurUtils.blurActivityForDialog(requireActivity(), getLoggedOutErrorDialog(requireContext()))
            .addTo(disposables)
    }

    override fun showShopSelectionDialog() {
        // Tracks a separate page each time this dialog opens. Accepting it dismisses the dialog
        // and navigates to shop search.
        presenter.trackScreen(Page.ONBOARDING_SHOP_SELECTION)
        val dialog = shopSelectionNeededDialog(requireContext(), this::onShopSelectionAccepted)
        disposables.add(BlurUtils.blurActivityForDialog(requireActivity(), dialog))
    }

    private fun openEmailApp() {
        // ACTION_MAIN with CATEGORY_APP_EMAIL opens the mail app's main screen.
        // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
        val emailIntent = Intent(Intent.ACTION_MAIN)
        emailIntent.addCategory(Intent.CATEGORY_APP_EMAIL)
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        requireContext().startActivity(emailIntent)
    }

    private fun onShopSelectionAccepted(dialogFrag: DialogFragment) {
        dialogFrag.dismiss()
        findNavController()
            .navigate(IntroFragmentDirections.actionIntroFragmentToShopSearchActivity())
    }

    /**
     * The accept button starts SSO login and the decline button goes to registration.
     */
    override fun showUseYourExistingAccountDialog() {
        val alert = Theme2020CommonDialogFragment.Builder()
            .setTitle(getString(R.string.Intro_Dialog_Registration_Title))
            .setMessage(getString(R.string.Intro_Dialog_Registration_Message))
            .addAccept(getString(R.string.Intro_Dialog_Registration_Button_Login), this::onLoginDialogAccepted)
            .addDecline(
                getString(R.string.Intro_Dialog_Registration_Button_Registration),
                this::onRegisterDialogAccepted,
            )
            .build()

        BlurUtils.blurActivityForDialog(requireActivity(), alert).addTo(disposables)
    }

    /**
     * Same title and message as the dialog above, but only an OK button, which leads to SSO login.
     */
    override fun showUseYourExistingRaldetecAccountDialog() {
        val alert = Theme2020CommonDialogFragment.Builder()
            .setTitle(getString(R.string.Intro_Dialog_Registration_Title))
            .setMessage(getString(R.string.Intro_Dialog_Registration_Message))
            .addAccept(getString(R.string.Intro_Dialog_Login_Button_Ok), this::onExistingAccountLoginAccepted)
            .build()

        BlurUtils.blurActivityForDialog(requireActivity(), alert).addTo(disposables)
    }

    /**
     * If the presenter has no login intent, the failed-login dialog is shown instead. The choice
     * dialog is dismissed in both cases, and buttonId and isChecked are not read.
     */
    private fun onLoginDialogAccepted(dialogFragment: DialogFragment, buttonId: Int, isChecked: Boolean) {
        val loginIntent = presenter.getLoginIntent()
        if (loginIntent != null) {
            ssoLauncher.launch(loginIntent)
        } else {
            showLoginFailedDialog()
        }
        dialogFragment.dismiss()
    }

    private fun onRegisterDialogAccepted(dialogFragment: DialogFragment, buttonId: Int, isChecked: Boolean) {
        navigateTo(IntroContract.NavigationDestination.REGISTRATION)
        dialogFragment.dismiss()
    }

    private fun onExistingAccountLoginAccepted(dialogFragment: DialogFragment, buttonId: Int, isChecked: Boolean) {
        val loginIntent = presenter.getLoginIntent()
        if (loginIntent != null) {
            ssoLauncher.launch(loginIntent)
        } else {
            showLoginFailedDialog()
        }
        dialogFragment.dismiss()
    }

    /**
     * The annotation covers the unused view parameter, which the insets-listener signature
     * requires.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun consumeWindowInsets(
        view: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Sets the logo's top margin to the larger of the safe-area top and five grid units. For
     * example, a safe top of 96 px against a minimum of 60 px gives 96, and a safe top of 0 gives
     * 60. This runs in onViewCreated before the first layout, so changing the params in place
     * takes effect.
     */
    private fun applySafeAreaTopMargin(activity: Activity) {
        val safeArea = getSafeArea(activity)
        val logo = binding.logo.layoutParams as ViewGroup.MarginLayoutParams
        val minMargin = resources.getDimensionPixelSize(R.dimen.five_grid_unit)
        logo.topMargin = if (safeArea.top > minMargin) safeArea.top else minMargin
    }

    companion object {
        /**
         * Milliseconds, applied to both the fade-in and the fade-out of the carousel text.
         */
        private const val TEXT_CHANGE_ANIMATION_DURATION: Long = 500
    }
}
