/*
 * Shows one gift certificate and lets the user switch it on or off. The fragment builds a
 * GiftDetailPresenter from either an item id or a promotion code. When the view is ready, it
 * styles the header, starts the presenter, passes on where the screen was opened from and wires
 * the two buttons. The presenter later delivers the certificate to onGiftCertificateResult, which
 * fills the texts, picks the header image and value format by discount type, and sets which
 * activation controls show.
 */
package raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import androidx.navigation.navigateToActivity
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.OpenedFrom
import de.raldetec.app.navigation.UriDestination
import de.raldetec.sdk.ActivationType
import de.raldetec.sdk.DiscountType
import de.raldetec.sdk.GiftCertificate
import de.raldetec.util.MiscUtils
import de.raldetec.util.StringUtils
import raldetec.digital.app.raldetec2020.Raldetec2020Application
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.util.linkifyRaldetec2020Style

class GiftDetailFragment : BaseDetailFragment<GiftDetailContract.Presenter>(), GiftDetailContract.View {

    private val args: GiftDetailFragmentArgs by navArgs()

    /**
     * The argument string is matched against each OpenedFrom's customVar, and a string that
     * matches none falls back to OTHER. The value is lazy, so args are first read when
     * onViewCreated passes it to the presenter.
     */
    val openedFrom: OpenedFrom by lazy { OpenedFrom.values().firstOrNull { args.argOpenedFrom == it.customVar } ?: OpenedFrom.OTHER }

    // region Life Cycle

    override val closeIcon: Nothing? = null

    /**
     * The view binds itself to a presenter that loads by numeric item id.
     */
    override fun createPresenter(itemId: Int): GiftDetailContract.Presenter {
        return GiftDetailPresenter(this, itemId)
    }

    /**
     * This variant binds a presenter that loads by promotion code string instead of an item id.
     */
    override fun createPresenter(promotionCode: String): GiftDetailContract.Presenter {
        return GiftDetailPresenter(this, promotionCode)
    }

    /**
     * INTRO is the only destination handled, and the bundle is not used.
     */
    override fun navigateTo(navigationDestination: GiftDetailContract.NavigationDestination, bundle: Bundle?) {
        when (navigationDestination) {
            GiftDetailContract.NavigationDestination.INTRO -> {
                val controller = findNavController()
                // Leaves this fragment's graph by opening an activity from the intro URI, which is
                // built with the controller's context.
                controller.navigateToActivity(UriDestination.Intro(controller.context).introUri)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs right after super.onCreate, before the view and presenter calls in
        // onViewCreated.
        Raldetec2020Application.appComponent2020Raldetec2020.inject(this)
    }

    // endregion

    override fun onGiftCertificateResult(giftCertificate: GiftCertificate) {
        // A result can arrive after the activity has gone; in that case the method returns without
        // touching any views.
        if (activity == null || requireActivity().isDestroyed) return
        MiscUtils.ensureNotNull("null although success", giftCertificate)
        binding.txtVadility.setDates(giftCertificate.activationDate, giftCertificate.validUntil)
        // TextUtils.isEmpty treats null and "" the same, so either one removes the headline and
        // the space it takes.
        if (TextUtils.isEmpty(giftCertificate.headline))
            binding.headline.visibility = View.GONE
        else {
            binding.headline.visibility = View.VISIBLE
            binding.headline.text = giftCertificate.headline
        }
        binding.title.text = giftCertificate.title
        binding.txtDescription.text = giftCertificate.description
        // Linkify works on the text already set, so it has to follow the assignment above.
        binding.txtDescription.linkifyRaldetec2020Style()
        setValidUntil(giftCertificate.validUntil)

        // ABSOLUTE and FREE show a euro tile and euro amount, and PERCENTAGE shows a percent
        // pattern and percentage. Any other type leaves the header image and value text as they
        // were.
        when (giftCertificate.discountType) {
            DiscountType.ABSOLUTE, DiscountType.FREE -> {
                binding.imgHeaderBg.setImageResource(R.drawable.ic_euro_tile)
                binding.txtGiftValue.text = StringUtils.formatEuro(giftCertificate.value, true)
            }
            DiscountType.PERCENTAGE -> {
                binding.imgHeaderBg.setImageResource(R.drawable.bg_gift_percent_repeat)
                binding.txtGiftValue.text = StringUtils.formatPercent(giftCertificate.value, true)
            }
            else -> {}
        }
        updateActivationButtons(giftCertificate)
        // The text is always set here, while updateActivationButtons decides whether it is
        // visible.
        binding.txtAutoActivateInfo.setText(R.string.GiftCertificateDetails_AutoActivatedInfo)
    }

    override fun onResume() {
        // Tracking runs before super.onResume and is skipped when there is no presenter.
        if (hasPresenter()) presenter.trackScreen(Page.GIFT_CERTIFICATE_DETAILS)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a presenter the header styling, presenter start and button listeners are all
        // skipped.
        if (!hasPresenter()) return
        presenter.ensureUserIsLoggedIn()
        binding.toolbarLayer.setBackgroundResource(R.drawable.bg_giftcertificate_gradient_bl_tr)
        binding.collapsingToolbar.setStatusBarScrimResource(R.drawable.bg_giftcertificate_gradient_bl_tr)
        binding.imgHeaderBg.scaleType = ImageView.ScaleType.FIT_XY
        presenter.init()
        presenter.setOpenedFrom(openedFrom)
        binding.btnActivate.setText(R.string.Button_ActivateGiftCertificate)
        binding.btnDeactivate.setText(R.string.Button_DeactivateGiftCertificate)
        binding.btnDeactivate.setOnClickListener { onDeactivateClicked(it) }
        binding.btnActivate.setOnClickListener { onActivateClicked(it) }
    }

    //region Activation stuff

    private fun updateActivationButtons(giftCertificate: GiftCertificate) {
        val buttonActivate = binding.btnActivate
        val buttonDeactivate = binding.btnDeactivate

        // A USER_ACTIVATED certificate gets the buttons, and every other activation type gets only
        // the auto-activation info.
        if (giftCertificate.activationType == ActivationType.USER_ACTIVATED) {
            binding.txtAutoActivateInfo.visibility = View.GONE
            // When enabled, exactly one button shows: an active certificate shows deactivate, an
            // inactive one shows activate. INVISIBLE keeps the layout space, so the buttons can
            // swap in place.
            if (giftCertificate.enabled) {
                // Gutschein ist Aktivierbar
                buttonActivate.visibility = if (giftCertificate.active) View.INVISIBLE else View.VISIBLE
                buttonDeactivate.visibility = if (giftCertificate.active) View.VISIBLE else View.INVISIBLE
            } else {
                // Gutschein ist nicht aktivierbar
                buttonActivate.visibility = View.INVISIBLE
                // A certificate that is not enabled still shows the deactivate button, but it
                // cannot be pressed.
                buttonDeactivate.isEnabled = false
                buttonDeactivate.visibility = View.VISIBLE
            }
        } else {
            buttonActivate.visibility = View.GONE
            buttonDeactivate.visibility = View.GONE
            binding.txtAutoActivateInfo.visibility = View.VISIBLE
            // The white gradient is hidden only on this branch.
            binding.detailsGradientWhite.visibility = View.INVISIBLE
        }
    }

    private fun onActivateClicked(button: View) {
        // The buttons swap at once after the presenter call, without waiting for that call's
        // outcome.
        button.visibility = View.INVISIBLE
        presenter.onActivateGiftCertificate()
        binding.btnDeactivate.visibility = View.VISIBLE
    }

    private fun onDeactivateClicked(button: View) {
        // This mirrors onActivateClicked: it hides the pressed button and reveals activate.
        button.visibility = View.INVISIBLE
        presenter.onDeactivateGiftCertificate()
        binding.btnActivate.visibility = View.VISIBLE
    }

    //endregion

}
