/*
 * Shows a screen where the user types a promotion code and hands it to a presenter, which handles
 * activation, screen tracking and the login and shop lookups, and calls back through navigateTo
 * and showPromotionCodeActivationError. onCreate may first open a consent activity. onViewCreated
 * then initializes the presenter, registers the back handler, reads the campaign start and end
 * dates, wires the input listeners and renders the terms text and, when the campaign applies, a
 * validity text. Back presses and the close icon both go through one routing method. onDestroyView
 * clears the dialog subscriptions and shuts the presenter down.
 */
package raldetec.digital.app.raldetec2020.ui.promotioncode.landingpage

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navigateToActivity
import de.raldetec.analytics.data.Page
import de.raldetec.app.navigation.UriDestination
import de.raldetec.app.ui.common.extensions.setLightStatusBar
import de.raldetec.app.ui.webview.WebviewActivity
import de.raldetec.app.util.LinkContainer
import de.raldetec.data.user.LoginState
import de.raldetec.util.CoreUtils
import de.raldetec.util.DateTimeUtil
import de.raldetec.util.isCurrentDateWithinDateRange
import de.raldetec.util.isRaldetec
import raldetec.digital.app.benefits.BenefitsSubPage
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.databinding.FragmentPromotionCodeLandingPageBinding
import raldetec.digital.app.raldetec2020.ui.benefits.BenefitsFragmentArgs
import raldetec.digital.app.raldetec2020.ui.promotioncode.buildUri
import raldetec.digital.app.util.BlurUtils
import raldetec.digital.privacyconsent.ui.privacycenter.PrivacyConsentActivity
import raldetec.digital.theme.common.dialog.Theme2020CommonDialogFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format
import kotlin.text.isBlank

/**
 * Promotion code landing page to enter a promotion code
 */
class PromotionCodeLandingPage : Fragment(), PromotionCodeLandingPageContract.View {

    /**
     * Assigned in onCreateView, so reading it earlier throws the lateinit access exception.
     */
    private lateinit var binding: FragmentPromotionCodeLandingPageBinding
    private val navArgs: PromotionCodeLandingPageArgs by navArgs()
    /**
     * Both dates stay null until onViewCreated reads them, and the validity text and the 429 error
     * branch check them again.
     */
    private var startDate: LocalDateTime? = null
    private var endDate: LocalDateTime? = null

    /**
     * Created on first access, which happens in onCreate through showConsentScreen, and it keeps
     * this fragment as its view.
     */
    private val presenter: PromotionCodeLandingPageContract.Presenter by lazy { PromotionCodeLandingPagePresenter(this) }

    /**
     * Enabled from construction, so every back press is taken over by the routing in
     * navigateOnExit instead of the default pop.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = navigateOnExit()
    }

    /**
     * Holds the blur subscriptions of error dialogs. It is cleared rather than disposed, so it can
     * still take new ones if the view is created again.
     */
    private val disposables = CompositeDisposable()

    /**
     * NOT_CORRECT_SHOP_ACTIVE stays inside the navigation graph, while every other destination
     * starts an activity from a URI.
     */
    override fun navigateTo(navigationDestination: PromotionCodeLandingPageContract.Destination, bundle: Bundle?) {
        when (navigationDestination) {
            PromotionCodeLandingPageContract.Destination.NOT_CORRECT_SHOP_ACTIVE -> {
                findNavController().navigate(R.id.action_promotionCodeLandingPage_to_noshopavailable)
            }

            PromotionCodeLandingPageContract.Destination.BENEFITS_GENUSS -> {
                // Builds a deep-link URI to the coupons sub page of benefits, and single top
                // reuses a matching destination already on top instead of stacking a new one.
                val intentToBenefits = BenefitsFragmentArgs(BenefitsSubPage.COUPONS.deeplink).buildUri(requireContext())
                findNavController().navigateToActivity(
                    uri = intentToBenefits,
                    navOptions = NavOptions.Builder().setLaunchSingleTop(true).build()
                )
            }

            PromotionCodeLandingPageContract.Destination.OVERVIEW -> {
                val mainUri = UriDestination.Start(requireContext()).main
                // OVERVIEW and INTRO build the URI from the context first and finish the host
                // activity before navigating, while WELCOME navigates first and then finishes.
                activity?.finish()
                findNavController().navigateToActivity(mainUri)
            }

            PromotionCodeLandingPageContract.Destination.INTRO -> {
                val introUri = UriDestination.Intro(requireContext()).introUri
                activity?.finish()
                findNavController().navigateToActivity(introUri)
            }

            PromotionCodeLandingPageContract.Destination.WELCOME -> {
                findNavController().navigateToActivity(UriDestination.WelcomeMigration(requireContext()).welcomeWithoutMarket)
                requireActivity().finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checked once per fragment creation, so the consent activity is started on top of this
        // screen before its view exists.
        if (presenter.showConsentScreen) {
            startActivity(
                PrivacyConsentActivity.getStartIntent(
                    requireContext(),
                    PrivacyConsentActivity.Destination.BACK,
                    true
                )
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated without the container, so it is not attached here and the
        // fragment framework adds the returned root itself.
        binding = FragmentPromotionCodeLandingPageBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Subscriptions are cleared before the presenter shuts down, and both happen before the
        // view is torn down by super.
        disposables.clear()
        presenter.shutdown()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a webview or the consent activity records the
        // screen again.
        presenter.trackScreen(Page.PROMOTION_CODE)
    }

    @SuppressLint("ClickableViewAccessibility", "CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLightStatusBar()
        presenter.init()
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not add a second one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        startDate = presenter.getCouponCodeAdditionTextStartDate(requireContext())
        endDate = presenter.getCouponCodeAdditionTextEndDate(requireContext())

        binding.promotionCodeInputLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) = Unit

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The button is enabled only for non-blank input, so "  " keeps it disabled and
                // "A1" enables it.
                binding.checkCodeBtn.isEnabled = !charSequence.toString().isBlank()
            }
        })
        // For the keyboard send action, blank input returns false, leaving the event unconsumed
        // and skipping activation, while non-blank input is consumed.
        binding.promotionCodeInputEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                val promotionCode: String = binding.promotionCodeInputLayout.editText?.text.toString()
                if (promotionCode.isNotBlank()) {
                    presenter.activatePromotionCode(promotionCode)
                    CoreUtils.hideKeyboard(requireView(), context, false)
                    return@setOnEditorActionListener true
                }
            }
            false
        }
        // Has no blank check of its own and relies on the text watcher to keep the button disabled
        // for blank input.
        binding.checkCodeBtn.setOnClickListener {
            CoreUtils.hideKeyboard(requireView(), context, false)
            presenter.activatePromotionCode(binding.promotionCodeInputLayout.editText?.text.toString())
        }
        binding.closeIv.setOnClickListener {
            // Hides the keyboard for whichever view in the activity currently holds focus, not
            // just the code field.
            CoreUtils.hideKeyboard(requireActivity().currentFocus, requireActivity(), false)
            navigateOnExit()
        }
        showTermsDescription()

        // The !! relies on isCurrentDateWithinDateRange passing only when both dates are non-null.
        if (isRaldetec() && isCurrentDateWithinDateRange(startDate, endDate)) {
            showValidityText(startDate!!, endDate!!)
        }

        // Runs after the watcher is registered, so a code passed in the navigation arguments, such
        // as "ABC", also enables the check button.
        navArgs.promotionCode?.let {
            binding.promotionCodeInputEt.setText(it)
        }
    }

    /**
     * Logged in with no shop goes to WELCOME, logged in with a shop goes to OVERVIEW, and any
     * other login state goes to INTRO.
     */
    private fun navigateOnExit() {
        if (presenter.loginState == LoginState.LOGGED_IN) {
            if (presenter.shop == null) {
                navigateTo(PromotionCodeLandingPageContract.Destination.WELCOME)
            } else {
                navigateTo(PromotionCodeLandingPageContract.Destination.OVERVIEW)
            }
        } else { // if user is not logged in
            navigateTo(PromotionCodeLandingPageContract.Destination.INTRO)
        }
    }

    /**
     * Builds four link pieces and passes them to createSpan in the order start date, end date,
     * conditions and privacy, together with one string resource.
     */
    private fun showValidityText(startDate: LocalDateTime, endDate: LocalDateTime) {
        val privacyPolicy = LinkContainer.Builder(requireContext().getString(R.string.CouponCode_CodeEntry_AdditionalText_PrivacyLink_Text)) { openPrivacyPolicy() }
            .setTypeFace(Typeface.BOLD)
            .setLinkColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryVariant))
            .build()

        val marketLotteryConditions = LinkContainer.Builder(requireContext().getString(R.string.CouponCode_CodeEntry_AdditionalText_ConditionsLink_Text)) { openMarketLotteryConditions() }
            .setTypeFace(Typeface.BOLD)
            .setLinkColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryVariant))
            .build()

        // Only the date part is formatted, so the time of day is dropped. The locals shadow the
        // parameters of the same name.
        val startDate = LinkContainer.Builder(startDate.date.format(DateTimeUtil.Formats.paybackValidityTextFormat)) { onStartDateLinkClicked() }
            .build()

        val endDate = LinkContainer.Builder(endDate.date.format(DateTimeUtil.Formats.paybackValidityTextFormat)) { onEndDateLinkClicked() }
            .build()

        // Fills the text view with the spans and only then makes it visible, because the view
        // stays hidden when the campaign does not apply.
        LinkContainer.createSpan(
            binding.textForLimitedTime,
            requireContext(),
            R.string.CouponCode_CodeEntry_AdditionalText_Text,
            startDate, endDate, marketLotteryConditions, privacyPolicy
        )
        binding.textForLimitedTime.visibility = View.VISIBLE
    }

    private fun openPrivacyPolicy() {
        // Both campaign links open in-app webviews and differ only in the page constant.
        startActivity(WebviewActivity.getStartIntent(requireContext(), WebviewActivity.WebviewPage.MARKET_LOTTERY_PRIVACY))
    }

    private fun openMarketLotteryConditions() {
        startActivity(WebviewActivity.getStartIntent(requireContext(), WebviewActivity.WebviewPage.MARKET_LOTTERY_CONDITIONS))
    }

    @Suppress("EmptyFunctionBlock")
    private fun onStartDateLinkClicked() {
        // date links have no action
    }

    @Suppress("EmptyFunctionBlock")
    private fun onEndDateLinkClicked() {
        // date links have no action
    }

    private fun showTermsDescription() {
        // Only the link text is styled bold and in the primary variant color, while the rest of
        // the description keeps the view's style.
        val termsLinkContainer = LinkContainer.Builder(getString(R.string.CouponCode_CodeEntry_Form_DescriptionLinkText)) { openTerms() }
            .setTypeFace(Typeface.BOLD)
            .setLinkColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryVariant))
            .build()

        LinkContainer.createSpan(
            binding.termsTv,
            requireContext(),
            R.string.CouponCode_CodeEntry_Form_DescriptionText,
            termsLinkContainer
        )
    }

    private fun openTerms() {
        startActivity(WebviewActivity.getStartIntent(requireContext(), WebviewActivity.WebviewPage.TERMS))
    }

    override fun showPromotionCodeActivationError(titleResId: Int, messageResId: Int, statusCode: Int?) {
        var dialogTitle = titleResId
        var dialogMessage = messageResId
        // Status 429 replaces the presenter's title and message only on RALDETEC and only while the
        // campaign dates hold. A null status code or one read before onViewCreated keeps the given
        // texts, since both dates start as null.
        if (isRaldetec() && isCurrentDateWithinDateRange(startDate, endDate) && statusCode == 429) {
            dialogTitle = R.string.ActionCodes_Error_MaximumAttemptsExceeded_Title
            dialogMessage = R.string.ActionCodes_Error_MaximumAttemptsExceeded_Message
        }

        // The blurred dialog returns a subscription that is added to disposables, so onDestroyView
        // can clear it together with the others.
        BlurUtils.blurActivityForDialog(
            activity = requireActivity(),
            fragment = Theme2020CommonDialogFragment.Builder()
                .setTitle(getString(dialogTitle))
                .setMessage(getString(dialogMessage))
                .addAccept(getString(R.string.Benefits_NoGenuss_Dialog_Button), ::dismissDialog)
                .build()
        ).addTo(disposables)
    }

    /**
     * Ignores which and status, and its signature only has to fit the accept callback expected by
     * addAccept.
     */
    private fun dismissDialog(fragment: DialogFragment, which: Int, status: Boolean) {
        fragment.dismiss()
    }
}
