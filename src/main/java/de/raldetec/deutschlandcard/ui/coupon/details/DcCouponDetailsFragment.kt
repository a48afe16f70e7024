/*
 * Shows the detail page of one DeutschlandCard coupon as the View side of a presenter contract.
 * The presenter is built from the coupon id in the navigation arguments and started in
 * onViewCreated. It fills the page through the contract callbacks setupDetailsPage and
 * setActivateButtonState, and taps are forwarded back to it. When activation needs consent,
 * showDataProtectionDialog opens a blurred dialog whose subscription lives in compositeDisposable.
 * onDestroyView shuts the presenter down and clears that subscription.
 */
package de.raldetec.deutschlandcard.ui.coupon.details

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.appbar.AppBarLayout
import de.raldetec.analytics.data.atinternet.DcCouponTrackingScreenType
import de.raldetec.app.data.image.source.ImageSource
import de.raldetec.app.ui.common.extensions.setDarkStatusBar
import de.raldetec.app.util.ViewUtils
import de.raldetec.deutschlandcard.R
import de.raldetec.deutschlandcard.databinding.FragmentDcCouponDetailsBinding
import de.raldetec.deutschlandcard.di.DcInjector
import de.raldetec.deutschlandcard.model.DcCoupon
import de.raldetec.deutschlandcard.model.DcDataProtectionForm
import de.raldetec.deutschlandcard.ui.coupon.DcDialogUtil
import de.raldetec.deutschlandcard.ui.coupon.overview.DcCouponOverviewFragmentDirections
import raldetec.digital.app.util.BlurUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

class DcCouponDetailsFragment : Fragment(), DcCouponDetailsContract.View {

    /**
     * Assigned in onCreateView, so every method that touches it must run after that point in the
     * lifecycle.
     */
    private lateinit var binding: FragmentDcCouponDetailsBinding

    @Inject
    lateinit var imageDataSource: ImageSource

    /**
     * Read lazily from the fragment's arguments bundle, so it is only valid once the fragment has
     * been created with its arguments.
     */
    val args: DcCouponDetailsFragmentArgs by navArgs()

    val compositeDisposable = CompositeDisposable()

    /**
     * Lazy, so args.dcCouponId is read on first access in onViewCreated rather than during
     * construction, when arguments may not yet be set.
     */
    val presenter: DcCouponDetailsContract.Presenter by lazy {
        DcCouponDetailsPresenter(this, args.dcCouponId)
    }

    /**
     * Runs during construction, so imageDataSource is injected before any lifecycle callback can
     * reach setupDetailsPage.
     */
    init {
        DcInjector.getDcComponent().inject(this)
    }

    override val trackingScreenType get() = DcCouponTrackingScreenType.DETAIL_PAGE

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentDcCouponDetailsBinding.inflate(
                layoutInflater,
                container,
                false
        )
        return binding.root
    }

    override fun onDestroyView() {
        // The presenter is shut down before clear() disposes pending blur subscriptions. clear()
        // leaves the composite reusable if the view is created again.
        presenter.shutdown()
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called only after onCreateView has assigned binding, because the presenter's callbacks
        // write straight into the views.
        presenter.init()
        setDarkStatusBar()
        setupNavigationIcon()
    }

    private fun setupNavigationIcon() {
        binding.imageButtonClose.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // Tints the close icon purple when collapsed and white when expanded; IDLE and null keep
        // whatever tint was last applied.
        binding.appbar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                when (state) {
                    State.COLLAPSED -> {
                        binding.imageButtonClose.setColorFilter(
                                ContextCompat.getColor(
                                        requireContext(),
                                        R.color.dc_purple
                                ), PorterDuff.Mode.SRC_IN
                        )
                    }
                    State.EXPANDED -> {
                        binding.imageButtonClose.setColorFilter(
                                ContextCompat.getColor(
                                        requireContext(),
                                        R.color.white
                                ), PorterDuff.Mode.SRC_IN
                        )
                    }
                    State.IDLE -> {
                    }
                    null -> {
                    }
                }
            }
        })
    }

    override fun setActivateButtonState(state: Int) {
        // The state is set before the button is made visible, so it never appears in a stale
        // state.
        binding.couponActivateButton.setState(state)
        binding.couponActivateButton.isVisible = true
    }

    @SuppressLint("SetTextI18n")
    override fun setupDetailsPage(coupon: DcCoupon) {
        // With a header image, it loads the image, hides the logo, whitens the toolbar background
        // and shows both shadows. Without one, only the shadows are hidden and the other views
        // keep their layout values.
        coupon.couponDetailHeaderImage?.let {
            imageDataSource.loadImage(it, binding.toolbarCouponHeaderImageView, true)
            binding.toolbarDeutschlandCardLogo.visibility = View.GONE
            binding.toolbarFrameLayout.setBackgroundColor(Color.WHITE)
            binding.dcCouponCardAppBarBottomShadow.visibility = View.VISIBLE
            binding.dcCouponCardAppBarTopShadow.visibility = View.VISIBLE
        } ?: run {
            binding.dcCouponCardAppBarBottomShadow.visibility = View.GONE
            binding.dcCouponCardAppBarTopShadow.visibility = View.GONE
        }

        // Joined with a single space; for example, headline "10fach" and shortDescription "Punkte"
        // become "10fach Punkte".
        binding.dcCouponTitle.text = "${coupon.headline} ${coupon.shortDescription}"

        // The string substitution runs on the raw HTML before parsing, so whatever is inserted is
        // parsed as markup in legacy mode.
        binding.dcCouponDetailText.text = HtmlCompat.fromHtml(
                coupon.longDescription.replace(
                        getString(R.string.DeutschlandCard_String_To_Replace),
                        getString(R.string.DeutschlandCard_String_To_Replace_With)
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.dcCouponCardValidityTextView.setActivatableStatus(coupon.activatableStatus)

        // The button shows only for non-empty superText, yet the click still guards against null
        // because superText is nullable.
        binding.infoButton.isVisible = coupon.superText.isNullOrEmpty().not()
        binding.infoButton.setOnClickListener { view ->
            coupon.superText?.let { superText ->
                val tooltip = ViewUtils.createTooltipBalloon(requireContext(), superText)
                tooltip.showAlignLeft(view)
                presenter.trackTooltip()
            }
        }

        binding.couponActivateButton.setOnClickListener {
            // Activation goes through the presenter, which decides between activating and calling
            // showDataProtectionDialog.
            presenter.onActivateCouponClicked(coupon)
        }
    }

    override fun showDataProtectionDialog(
            forms: List<DcDataProtectionForm>,
            dcCoupon: DcCoupon
    ) {
        // Only the first form is used; an empty list throws IndexOutOfBoundsException here.
        val formUrl = forms[0].formText.htmlUrl
        // The first lambda opens the terms screen with the form URL, this screen's tracking type
        // and the promotion id. The second lambda reports a failed activation to the presenter.
        val dataProtectionDialog = DcDialogUtil.getDataProtectionDialog(
                requireActivity(),
                {
                    findNavController().navigate(
                            DcCouponOverviewFragmentDirections.showDcTermsAction(
                                    formUrl,
                                    DcCouponTrackingScreenType.DETAIL_PAGE,
                                    dcCoupon.publicPromotionId
                            )
                    )
                },
                { presenter.onCouponActivationFailed(dcCoupon) },
                formUrl
        )
        // The blur's disposable is added to compositeDisposable so that onDestroyView releases it.
        BlurUtils.blurActivityForDialog(requireActivity(), dataProtectionDialog)
                .addTo(compositeDisposable)
    }
}
