/*
 * Shows a data protection form from a URL in the navigation arguments inside a WebView, and lets
 * the user accept or decline it for one coupon id. A lazily created presenter receives the user's
 * choice. Declining, the close icon and the system back button (once the WebView has no history
 * left) all report onUserDeclined and pop the back stack. Accepting goes to the presenter when the
 * host is DcMainActivity; otherwise the coupon id is written into the previous back stack entry's
 * saved state under DATA_PROTECTION_ACCEPTED_ID. The presenter drives the loading indicator and
 * the success message through the view contract methods.
 */
package de.raldetec.deutschlandcard.ui.dataprotection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import de.raldetec.analytics.data.atinternet.DcCouponTrackingScreenType
import de.raldetec.deutschlandcard.DcMainActivity
import de.raldetec.deutschlandcard.R
import de.raldetec.deutschlandcard.databinding.FragmentDcDataProtectionBinding
import de.raldetec.deutschlandcard.model.DcCoupon
import de.raldetec.deutschlandcard.model.DcDataProtectionForm

class DcDataProtectionFragment : Fragment(), DcDataProtectionContract.View {

    private lateinit var binding: FragmentDcDataProtectionBinding

    /**
     * Supplies dcCouponId, formUrl and trackingView, so reading it needs the fragment's arguments
     * to be set.
     */
    private val args: DcDataProtectionFragmentArgs by navArgs()

    /**
     * Built on first use, when the arguments are available, and then kept for the fragment's
     * lifetime.
     */
    private val presenter by lazy {
        DcDataProtectionPresenter(
            this,
            args.dcCouponId
        )
    }

    /**
     * Shared by the decline button and the back callback. It reports the decline to the presenter
     * first, then leaves the screen.
     */
    private fun navigateBack() {
        presenter.onUserDeclined(args.dcCouponId)
        findNavController().popBackStack()
    }

    private fun setupButtons() {
        binding.declineButton.setOnClickListener { navigateBack() }
        binding.acceptTermsButton.setOnClickListener {
            // Inside DcMainActivity the presenter handles acceptance; any other host receives the
            // id through the saved state handle instead.
            if (activity is DcMainActivity) {
                presenter.onUserAccepted()
            } else {
                // Hand the accepted coupon id back to the previous screen
                val backStackEntry = findNavController().previousBackStackEntry
                // This must run before popBackStack(), because after the pop
                // previousBackStackEntry no longer points to the calling screen.
                backStackEntry?.savedStateHandle?.set(DATA_PROTECTION_ACCEPTED_ID, args.dcCouponId)
                findNavController().popBackStack()
            }
        }
    }

    private fun setupToolbar() {
        binding.headerToolbar.toolbarClaim.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_dc_logo
            )
        )
        binding.headerToolbar.toolbarClaim.visibility = View.VISIBLE
        binding.headerToolbar.toolbar.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.dc_purple
            )
        )
        // The casts below require the host to be an AppCompatActivity and throw otherwise.
        binding.headerToolbar.toolbar.setNavigationIcon(R.drawable.ic_close_white)
        (activity as AppCompatActivity).setSupportActionBar(binding.headerToolbar.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        // Does the same as navigateBack, written out inline.
        binding.headerToolbar.toolbar.setNavigationOnClickListener {
            presenter.onUserDeclined(args.dcCouponId)
            findNavController().popBackStack()
        }
    }

    private fun setupWebView() {
        binding.webView.apply {
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest?
                ): Boolean {
                    binding.webView.loadUrl(request?.url.toString())
                    // Always return false for uninterrupted loading.
                    return false
                }
            }
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            // Enabled before loadUrl, so the setting already applies to the first page load.
            settings.javaScriptEnabled = true
            loadUrl(args.formUrl)
        }
    }

    /**
     * Read from the navigation arguments on each access.
     */
    override val trackingScreenType: DcCouponTrackingScreenType get() = args.trackingView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDcDataProtectionBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Binding was assigned in onCreateView, which runs before this, so the setup calls below can
     * use it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
        setupToolbar()
        setupButtons()
        presenter.init()

        // Tied to viewLifecycleOwner, so the callback is removed together with the view. Back
        // steps through the WebView's own history first and declines only when none is left.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                navigateBack()
            }
        }
    }

    override fun setIsLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.loadingIndicator.loadingIndicator.visibility = View.VISIBLE
        } else {
            binding.loadingIndicator.loadingIndicator.visibility = View.GONE
        }
    }

    override fun showDataProtectionDialog(forms: List<DcDataProtectionForm>, dcCoupon: DcCoupon) {
        // Not used on this screen.
    }

    override fun showSuccessAndNavigateBackToCaller() {
        // view?.let skips the snackbar when there is no view, because requireView would throw
        // then; navigating up happens either way.
        view?.let { Snackbar.make(requireView(), R.string.DcCoupon_Button_Activated, Snackbar.LENGTH_LONG).show() }
        findNavController().navigateUp()
    }

    companion object {
        const val DATA_PROTECTION_ACCEPTED_ID = "DATA_PROTECTION_ACCEPTED_ID"
    }
}
