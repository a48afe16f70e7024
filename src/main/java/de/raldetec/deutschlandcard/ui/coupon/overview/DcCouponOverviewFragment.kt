/*
 * Hosts the coupon overview screen. It sets up a list in onViewCreated and creates the presenter
 * lazily, and the presenter then pushes items in through setData and errors through showError.
 * Navigation requests from the presenter arrive as Destination values and become nav-graph actions
 * or an activity start. When a coupon needs data protection consent, a blurred dialog either
 * routes to the terms screen or reports a failed activation back to the presenter. onDestroyView
 * shuts the presenter down and clears the dialog blur subscriptions.
 */
package de.raldetec.deutschlandcard.ui.coupon.overview

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.DcCouponTrackingScreenType
import de.raldetec.app.usecase.MessageUseCase
import de.raldetec.deutschlandcard.api.DcApiException
import de.raldetec.deutschlandcard.databinding.FragmentDcCouponsOverviewBinding
import de.raldetec.deutschlandcard.di.DcInjector
import de.raldetec.deutschlandcard.model.DcCoupon
import de.raldetec.deutschlandcard.model.DcDataProtectionForm
import de.raldetec.deutschlandcard.ui.account.DeutschlandCardAccountActivity
import de.raldetec.deutschlandcard.ui.coupon.DcDialogUtil
import raldetec.digital.app.recyclerview.BaseAdapter
import raldetec.digital.app.recyclerview.BaseDataSourceItem
import raldetec.digital.app.util.BlurUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

open class DcCouponOverviewFragment : Fragment(), DcCouponOverviewContract.View {

    private lateinit var binding: FragmentDcCouponsOverviewBinding

    @Inject
    lateinit var messageUseCase: MessageUseCase

    /**
     * Injection runs during construction, so messageUseCase is set before any lifecycle callback
     * or showError can use it.
     */
    init {
        DcInjector.getDcComponent().inject(this)
    }

    /**
     * Holds the blur subscriptions from showDataProtectionDialog. They are cleared rather than
     * disposed in onDestroyView, so the container stays usable if the view is created again.
     */
    val compositeDisposable = CompositeDisposable()

    private val baseAdapter = BaseAdapter()

    /**
     * Lazy, so the presenter is created on first access, which is presenter.init() in
     * onViewCreated, not when the fragment is constructed.
     */
    private val presenter: DcCouponOverviewContract.Presenter by lazy {
        DcCouponOverviewPresenter(this)
    }

    override val trackingScreenType: DcCouponTrackingScreenType
        get() = DcCouponTrackingScreenType.OVERVIEW

    override fun navigateTo(
        navigationDestination: DcCouponOverviewContract.Destination,
        bundle: Bundle?
    ) {
        // CouponDetail passes only the coupon's publicPromotionId, so the detail screen receives
        // an id, not the coupon object.
        when (navigationDestination) {
            is DcCouponOverviewContract.Destination.CouponDetail -> {
                findNavController().navigate(
                    DcCouponOverviewFragmentDirections.showDcCouponDetailsAction(
                        dcCouponId = navigationDestination.dcCoupon.publicPromotionId
                    )
                )
            }
            // Linking a card starts a separate activity instead of following a nav-graph action.
            DcCouponOverviewContract.Destination.LinkDeutschlandCard -> {
                this.startActivity(
                    Intent(
                        requireActivity(),
                        DeutschlandCardAccountActivity::class.java
                    )
                )
            }
            is DcCouponOverviewContract.Destination.DcTerms -> {
                findNavController().navigate(
                    DcCouponOverviewFragmentDirections.showDcTermsAction(
                        dcCouponId = navigationDestination.publicPromotionId,
                        formUrl = navigationDestination.formUrl,
                        trackingView = navigationDestination.overview
                    )
                )
            }
        }
    }

    private fun setupRecyclerV() {
        binding.dcCouponsRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = baseAdapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDcCouponsOverviewBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        presenter.shutdown()
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so each return to this screen records another page view.
        presenter.trackScreen(Page.BENEFITS_DC)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before presenter.init(), so items that the presenter delivers
        // through setData during init have a list to land in.
        setupRecyclerV()
        presenter.init()
    }

    override fun setData(startItems: List<BaseDataSourceItem<*>>) {
        baseAdapter.setItems(startItems)
    }

    override fun showDataProtectionDialog(forms: List<DcDataProtectionForm>, dcCoupon: DcCoupon) {
        // Only the first form's URL is used, and an empty forms list throws
        // IndexOutOfBoundsException here.
        val htmlUrl = forms[0].formText.htmlUrl
        val dcDataProtectionDialog = DcDialogUtil.getDataProtectionDialog(
            requireActivity(),
            accept = {
                navigateTo(
                    DcCouponOverviewContract.Destination.DcTerms(
                        htmlUrl,
                        DcCouponTrackingScreenType.OVERVIEW,
                        dcCoupon.publicPromotionId
                    )
                )
            },
            decline = { presenter.onCouponActivationFailed(dcCoupon) },
            formUrl = htmlUrl
        )
        // The blur subscription joins compositeDisposable, so it is cleared together with the
        // view.
        BlurUtils.blurActivityForDialog(requireActivity(), dcDataProtectionDialog)
            .addTo(compositeDisposable)
    }

    /**
     * Converts the API error into a message using the current context and shows it on the
     * fragment's root view. requireView throws if no view exists at that moment.
     */
    override fun showError(error: DcApiException) {
        messageUseCase.showError(
            requireView(),
            error.getDisplayableErrorMessage(requireContext())
        )
    }
}
