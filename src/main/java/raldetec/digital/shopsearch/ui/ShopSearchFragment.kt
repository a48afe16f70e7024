/*
 * Runs the view side of a shop search: a map with shop and user-location markers behind a bottom
 * sheet whose two-page pager holds a list of recent shops and a list of nearby shops. A presenter
 * built from the navigation arguments receives lifecycle calls, permission results, search
 * queries, filter changes, page changes and bottom-sheet movement. It answers through the contract
 * methods below to fill the lists, place markers, show errors and dialogs, and navigate. Views are
 * wired in onViewCreated, but the presenter is started only after both list fragments have
 * reported their views created. Blur subscriptions for dialogs live in a local set that is cleared
 * on every stop.
 */
package raldetec.digital.shopsearch.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navigateToActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import de.raldetec.app.ui.SubActivity
import de.raldetec.app.ui.common.BaseSnackBar
import de.raldetec.app.usecase.permission.PermissionHandlerUseCaseProvider
import de.raldetec.app.usecase.permission.PermissionStatus
import de.raldetec.app.util.AppPermission
import de.raldetec.app.util.DialogUtil
import de.raldetec.app.util.UriGenerator
import de.raldetec.app.util.ViewUtils
import de.raldetec.data.preferences.GlobalPreferencesDataSource
import de.raldetec.util.CoreUtils
import raldetec.digital.app.recyclerview.BaseDataSourceItem
import raldetec.digital.app.ui.error.MvPErrorView
import raldetec.digital.app.util.BlurUtils
import raldetec.digital.app.util.ShadowPosition
import raldetec.digital.app.util.setupShadow
import raldetec.digital.shop.search.R
import raldetec.digital.shop.search.databinding.FragmentShopSearchBinding
import raldetec.digital.shopsearch.di.ShopSearchInjector
import raldetec.digital.shopsearch.ui.dialog.FilterDialogFragment
import raldetec.digital.shopsearch.ui.list.ShopsListFragment
import raldetec.digital.shopsearch.ui.map.RaldetecHereMapView
import raldetec.digital.shopsearch.ui.map.ShopMarker
import raldetec.digital.theme.common.dialog.Theme2020CommonDialogFragment
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.io.Serializable
import javax.inject.Inject

class ShopSearchFragment : Fragment(), ShopSearchContract.View {

    /**
     * Filled by the injector call in the init block, so it is set before any lifecycle callback;
     * checkPermissions reads it.
     */
    @Inject
    lateinit var globalPreferencesDataSource: GlobalPreferencesDataSource

    private val navArgs: ShopSearchFragmentArgs by navArgs()

    /**
     * Assigned in setupBottomSheet during onViewCreated; reading it earlier throws, being
     * lateinit.
     */
    lateinit var bottomSheetBehaviour: BottomSheetBehavior<ConstraintLayout>

    /**
     * Keyed by error tag; showing a second error with the same tag overwrites the entry, so
     * dismissError reaches only the most recent snackbar for that tag.
     */
    private val errorMap = mutableMapOf<String, Snackbar>()

    /**
     * Created on first access, which in onViewCreated is setupViewPager reading initalSubPage,
     * when the fragment arguments behind navArgs are already attached.
     */
    private val presenter: ShopSearchContract.Presenter by lazy {
        val shopSearchPresenter = ShopSearchPresenter(
            view = this,
            coroutineContext = lifecycle.coroutineScope.coroutineContext,
            destinationAfterShopSelection = navArgs.destinationAfterMarketSelection.mapToDestination(),
            showOnlyShopsWithPayment = navArgs.showOnlyShopsWithPayment
        )
        shopSearchPresenter
    }

    private val disposables = CompositeDisposable()

    /**
     * Set in onCreateView; each lazy view below reads it on first access, so none of them may be
     * touched before then.
     */
    lateinit var binding: FragmentShopSearchBinding

    private val mapView: RaldetecHereMapView by lazy { binding.raldetecMapView }

    private val toggleListButton by lazy { binding.toggleListBtn }
    private val bottomSheetFrame by lazy { binding.searchBottomSheet.bottomSheetFrame }
    private val viewPager by lazy { binding.searchBottomSheet.viewPager }
    private val segmentedControl by lazy { binding.searchBottomSheet.tabSwitchSegmentedControl }
    private val searchButton by lazy { binding.searchBtn }
    private val searchInput by lazy { binding.searchInput }
    private val noLocationSettingsButton by lazy { binding.noLocationPermission.noLocationSettingsButton }
    private val loadingIndicator by lazy { binding.loadingIndicator }
    private val toolbar by lazy { binding.toolbar }

    /**
     * Passed to the pager adapter in this order, so recent shops are page 0 and nearby shops page
     * 1, the indices selectPage and pageChangeCallback rely on.
     */
    private val recentShopsFragment = ShopsListFragment()
    private var nearbyShopsFragment = ShopsListFragment()
    override fun getErrorMap(): MutableMap<String, Snackbar> = errorMap

    /**
     * Registered as a property initializer, before the fragment is created, as the Activity Result
     * API requires; the launch happens in navigateTo for ShopDetail.
     */
    private val shopDetailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                // A missing result intent or missing extra both count as false, so only an
                // explicit true ends the search.
                val terminateSearch =
                    activityResult.data?.getBooleanExtra(
                        "KEY_CLOSE_SHOP_SEARCH",
                        false
                    ) ?: false
                if (terminateSearch) {
                    navigateTo(
                        navArgs.destinationAfterMarketSelection.mapToDestination()
                    )
                }
            }
        }

    init {
        // Injecting at construction means the @Inject field is ready before onCreate.
        ShopSearchInjector.shopSearchComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShopSearchBinding.inflate(inflater)
        return binding.root
    }

    /**
     * The presenter is shut down before the superclass tears down the fragment.
     */
    override fun onDestroy() {
        presenter.shutdown()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The request code is not checked; requestPermission always sends 0.
        presenter.onRequestPermissionsResult(permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onStop() {
        // clear disposes the blur subscriptions but leaves the container usable, so dialogs opened
        // after a restart can add to it again.
        disposables.clear()
        super.onStop()
    }

    /**
     * Order matters: the pager and list fragments are set up before the bottom sheet, and the
     * bottomSheetBehaviour field must be set before the zip callback reads it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
        noLocationSettingsButton.setOnClickListener {
            navigateTo(ShopSearchContract.View.Destination.DeviceSettings)
        }
        setupMap()
        setupToolbar()
        setupBottomSheet()
        setupShopFilter()
        // Emits once, after both list fragments have signalled their view creation, so the
        // presenter's first calls into the lists and the bottom-sheet callback's
        // setCollapsed/setExpanded calls reach fragments that have views; the subscription lives
        // in the presenter's disposable set.
        Singles.zip(
            nearbyShopsFragment.onViewCreatedSubject,
            recentShopsFragment.onViewCreatedSubject
        )
            .subscribeBy(onSuccess = {
                bottomSheetBehaviour.addBottomSheetCallback(bottomSheetCallback)
                presenter.init()
                presenter.checkPermissions()
            })
            .addTo(presenter.compositeDisposable)
    }

    /**
     * A new provider is built on each call from the injected preferences and the current context;
     * requireContext throws if the fragment is detached.
     */
    override fun checkPermissions(appPermission: AppPermission): Single<PermissionStatus> =
        PermissionHandlerUseCaseProvider(globalPreferencesDataSource, requireContext())
            .getPermissionStatus(this, appPermission)

    /**
     * The lists switch mode right away; once the sheet settles, onStateChanged calls setCollapsed
     * on them a second time.
     */
    override fun collapseBottomSheet() {
        recentShopsFragment.setCollapsed()
        nearbyShopsFragment.setCollapsed()
        bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
    }


    override fun dismissError(errorTag: String) {
        // An unknown tag does nothing, and a dismissed snackbar stays in the map.
        errorMap[errorTag]?.dismiss()
    }

    override fun expandBottomSheet() {
        recentShopsFragment.setExpanded()
        nearbyShopsFragment.setExpanded()
        bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun navigateTo(
        navigationDestination: ShopSearchContract.View.Destination,
        bundle: Bundle?
    ) {
        when (navigationDestination) {
            is ShopSearchContract.View.Destination.DeviceSettings -> {
                // Opens the system location settings screen, used by the no-location button.
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivity(intent)
            }
            is ShopSearchContract.View.Destination.Main -> {
                val uri =
                    UriGenerator.buildUri(requireContext(), R.string.host_main)
                // Single-top launch reuses the target activity if it is already on top.
                findNavController().navigateToActivity(uri, navOptions = NavOptions.Builder().setLaunchSingleTop(true).build())
            }
            is ShopSearchContract.View.Destination.Undefined -> {
                // Pops this navigation stack; when nothing is left to pop, the whole activity is
                // finished.
                if (!NavHostFragment.findNavController(this).popBackStack()) {
                    activity?.finish()
                }
            }
            is ShopSearchContract.View.Destination.ShopDetail -> {
                // The result of this screen comes back in shopDetailLauncher, which may end the
                // search.
                shopDetailLauncher.launch(
                    SubActivity.getNavigationIntent(
                        requireContext(),
                        R.string.host_shop_details,
                        navigationDestination.shop.id.toString()
                    )
                )
            }
            is ShopSearchContract.View.Destination.BenefitsGenuss -> {
                // uri stays null when the fragment has no context.
                val uri = context?.let {
                    UriGenerator.buildUriWithIds(
                        it,
                        R.string.host_main,
                        R.string.path_benefits,
                        R.string.host_genuss
                    )
                }
                // Restricting the package keeps resolution inside this app, and the flags start a
                // new task after clearing the current one, so the benefits screen becomes the task
                // root.
                Intent(Intent.ACTION_VIEW, uri).also {
                    it.setPackage(requireContext().packageName)
                    it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    requireActivity().startActivity(it)
                }
            }
            // Matched by equality rather than type; if the fragment has no context, nothing
            // happens.
            ShopSearchContract.View.Destination.PROMOTION_CODE_LANDING_PAGE -> {
                context?.let {
                    val uri = UriGenerator.buildUriWithIds(
                        it,
                        R.string.host_main,
                        R.string.host_promotion_code_landing_page
                    )
                    findNavController().navigateToActivity(uri)
                }
            }
        }
    }

    override fun requestPermission(permission: AppPermission) {
        // The result is delivered to onRequestPermissionsResult, which forwards it to the
        // presenter.
        requestPermissions(arrayOf(permission.permission), 0)
    }

    override fun scrollToNearbyShopWithId(id: Int) {
        nearbyShopsFragment.scrollToShopWithId(id)
    }

    override fun scrollToRecentShopWithId(id: Int) {
        recentShopsFragment.scrollToShopWithId(id)
    }

    /**
     * Re-binds the segmented control with index 0 or 1, the same page order the adapter uses.
     */
    override fun selectPage(subPage: ShopSearchContract.View.SubPage) {
        when (subPage) {
            ShopSearchContract.View.SubPage.RECENT_SHOPS -> segmentedControl.setupWithViewPager(
                viewPager,
                0
            )
            ShopSearchContract.View.SubPage.NEAR_SHOPS -> segmentedControl.setupWithViewPager(
                viewPager,
                1
            )
        }
    }

    override fun setIsLoading(isLoading: Boolean) {
        loadingIndicator.isVisible = isLoading
    }

    override fun setLocationPositionMarker(location: Location) {
        mapView.addUserLocationMarker(location)
    }

    override fun setMapShopMarkers(markers: List<ShopMarker>, focusFirst: Boolean) {
        mapView.addShopMarkers(markers, focusFirst)
    }

    override fun setNearbyCollapsedItem(item: BaseDataSourceItem<*>) {
        nearbyShopsFragment.setCollapsedItem(item)
    }

    override fun setNearbyExpandedItems(itemsList: List<BaseDataSourceItem<*>>) {
        nearbyShopsFragment.setExpandedItems(itemsList)
    }

    override fun setRecentCollapsedItems(item: BaseDataSourceItem<*>) {
        recentShopsFragment.setCollapsedItem(item)
    }

    override fun setRecentExpandedItems(itemsList: List<BaseDataSourceItem<*>>) {
        recentShopsFragment.setExpandedItems(itemsList)
    }

    /**
     * The snackbar is indefinite, so it stays until dismissError or the user removes it; with no
     * context, nothing is shown and the map is untouched.
     */
    override fun showError(
        title: String,
        description: String?,
        errorSeverity: MvPErrorView.ErrorSeverity,
        errorTag: String
    ) {
        context?.let {
            errorMap[errorTag] = BaseSnackBar.createSnackBarError(
                context = it,
                view = this.binding.root.rootView,
                message = title,
                length = Snackbar.LENGTH_INDEFINITE
            )
            errorMap[errorTag]?.show()
        }
    }

    override fun showLocationEnabledNeededInfo(visible: Boolean) {
        binding.noLocationPermission.root.isVisible = visible
    }

    override fun showPermissionInfoDialog() {
        val activity = requireActivity()
        // Confirming the dialog asks for the location permission with request code 0.
        val permission = DialogUtil.getPermission(
            context = requireContext(),
            title = getString(AppPermission.LOCATION.requestTitle),
            text = getString(AppPermission.LOCATION.requestInfoId),
            onClickedListener = {
                requestPermission(AppPermission.LOCATION)
            }
        )
        // The blur subscription joins disposables, so it is cleared on the next onStop.
        BlurUtils.blurActivityForDialog(activity, permission).addTo(disposables)
    }

    override fun showPromotionCodeActivationError(
        titleResId: Int,
        messageResId: Int,
        statusCode: Int?
    ) {
        // Confirming always dismisses and then opens the promotion code landing page.
        val dialog = Theme2020CommonDialogFragment.Builder()
            .setTitle(getString(titleResId))
            .setMessage(getString(messageResId))
            .addAccept(
                text = getString(R.string.Button_Ok),
                listener = { dialog, _, _ ->
                    dialog.dismiss()
                    navigateTo(ShopSearchContract.View.Destination.PROMOTION_CODE_LANDING_PAGE)
                }
            )
            .build()
        // Shown through ViewUtils without the activity blur that the other dialogs use.
        ViewUtils.showDialog(requireActivity(), dialog)
    }

    override fun showRecentShopOfflineDialog(
        headline: String,
        description: String,
        isPromotionCodeSearch: Boolean
    ) {
        // Confirming dismisses; only a promotion-code search goes on to the landing page.
        val dialog = Theme2020CommonDialogFragment.Builder()
            .addAccept(
                text = getString(R.string.Button_Ok),
                listener = { dialogFragment, _, _ ->
                    dialogFragment.dismiss()
                    if (isPromotionCodeSearch) {
                        navigateTo(ShopSearchContract.View.Destination.PROMOTION_CODE_LANDING_PAGE)
                    }
                }
            )
            .setMessage(description)
            .setTitle(headline)
            .build()

        BlurUtils.blurActivityForDialog(requireActivity(), dialog).addTo(disposables)
    }

    /**
     * Three filters give counter text "3", a visible counter and an activated icon; an empty list
     * sets "0", hides the counter and deactivates the icon.
     */
    override fun updateShopFilterCounter(shopFilters: List<ShopFilter>) {
        binding.searchBottomSheet.shopFilterCounter.text = shopFilters.size.toString()
        binding.searchBottomSheet.shopFilterCounterContainer.isVisible = shopFilters.isNotEmpty()
        binding.searchBottomSheet.shopFilterIcon.isActivated = shopFilters.isNotEmpty()
    }

    override fun zoomMapTo(location: Location) {
        mapView.selectMarker(location)
    }

    private fun setupBottomSheet() {
        bottomSheetBehaviour = BottomSheetBehavior.from(bottomSheetFrame)
        // Posted so the height calculation runs after layout, when the global visible rects hold
        // real values.
        view?.post { updateBottomSheetHeight() }
        // Ignoring the gesture inset keeps the peek height from being enlarged by the system
        // gesture area, so the map height computed from it matches.
        bottomSheetBehaviour.isGestureInsetBottomIgnored = true
        bottomSheetFrame.setupShadow(position = ShadowPosition.ABOVE)
    }

    private fun setupMap() {
        // The presenter itself serves as the map's click listener.
        mapView.setOnClickListener(presenter)
    }

    /**
     * Sets the default close action, which finishes the activity; closeSearch calls this again to
     * replace the back arrow that opening the search installs.
     */
    private fun setupNavigationIcon() {
        toolbar.setNavigationIcon(R.drawable.ic_close)
        toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }
        toolbar.setNavigationContentDescription(R.string.accessibility_navigate_back)
    }

    private fun setupSearchBar() {

        binding.seachTextClearButton.setOnClickListener {
            binding.searchInput.setText("")
        }

        // While the input has focus, the dark overlay shows and the underline takes the highlight
        // color; losing focus reverses both.
        searchInput.setOnFocusChangeListener { _, hasFocus ->
            binding.searchDarkOverlay.isVisible = hasFocus
            if (hasFocus) {
                binding.searchInputUnderline.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.item_highlighted
                    )
                )
            } else {
                binding.searchInputUnderline.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey_lighter
                    )
                )
            }
        }

        binding.searchDarkOverlay.setOnClickListener {
            // Routed through the back dispatcher, so while the search is open the callback
            // registered by the search button closes it.
            requireActivity().onBackPressed()
        }

        searchButton.setOnClickListener {
            // Toggling here shows the input container and hides the header buttons; the returned
            // container is what closeSearch later hides.
            val backPressedCallBack = toggleSearchInputContainer()
            // Closing by back press or by the toolbar arrow both remove this callback, so each
            // opening of the search adds exactly one callback and later back presses fall through
            // to normal handling.
            val backPressListener = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    closeSearch(backPressedCallBack)
                    presenter.onCloseSearch()
                    remove()
                }
            }
            // Tied to the view lifecycle, so the callback is also dropped when the view is
            // destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                backPressListener
            )
            binding.searchInput.requestFocus()
            CoreUtils.showKeyboard(binding.searchInput, context)
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
            toolbar.setNavigationOnClickListener {
                backPressListener.remove()
                closeSearch(backPressedCallBack)
                presenter.onCloseSearch()
            }
        }

        // Returning true consumes every editor action, including ones other than search, so the
        // keyboard's default handling never runs.
        searchInput.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                CoreUtils.hideKeyboard(view, context)
                // A query result is shown on page 1, the nearby list, in a fully expanded sheet.
                viewPager.setCurrentItem(1)
                bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                binding.searchInput.clearFocus()
                // Focus moves to the container so the input loses focus and the dark overlay hides
                // before the query is sent.
                binding.searchInputContainer.requestFocus()
                presenter.searchShopsByQuery(view.text.toString())
            }
            true
        }
    }

    private fun closeSearch(backPressedCallBack: LinearLayout) {
        binding.searchInput.clearFocus()
        CoreUtils.hideKeyboard(binding.searchInput, context)
        // The container is hidden 300 ms later, after the keyboard has started to close; the
        // navigation icon is restored immediately.
        binding.root.postDelayed({
            hideSearchInputContainer(backPressedCallBack)
        }, 300L)
        setupNavigationIcon()
    }

    private fun hideSearchInputContainer(searchInputContainer: LinearLayout) {
        // If the container is visible, toggling hides it and shows the header buttons, and the
        // next line changes nothing; if it was already hidden, toggling shows it and hides the
        // buttons, and the next line hides the container again.
        toggleSearchInputContainer()
        searchInputContainer.isVisible = false
    }

    private fun setupShopFilter() {
        // In payment-only mode the filter icon is disabled and no filter dialog is wired.
        if (navArgs.showOnlyShopsWithPayment) {
            binding.searchBottomSheet.shopFilterIcon.isEnabled = false
        } else {
            binding.searchBottomSheet.shopFilterIcon.setOnClickListener {
                val fragment = FilterDialogFragment()

                fragment.arguments = Bundle().apply {
                    // The dialog receives the presenter's current filters under the SHOP_FILTERS
                    // key.
                    putSerializable("SHOP_FILTERS", presenter.shopCategoryFilters as Serializable)
                }

                fragment.onFilterListener = (object : FilterDialogFragment.OnFilterListener {
                    // New filters are stored on the presenter before the counter is updated and
                    // the last search is repeated, so the repeated search uses them.
                    override fun onSetFilters(shopFilters: List<ShopFilter>) {
                        presenter.shopCategoryFilters = shopFilters
                        updateShopFilterCounter(shopFilters)

                        presenter.repeatLastSearchWithFilters()
                    }
                })
                BlurUtils.blurActivityForDialog(requireActivity(), fragment)
                    .addTo(disposables)
            }
        }
    }

    private fun setupToolbar() {

        toolbar.setNavigationContentDescription(R.string.ShopFinder_List_Title)

        setupNavigationIcon()
        setupSearchBar()

        // Any state other than expanded, including collapsed or dragging, leads to expanding.
        toggleListButton.setOnClickListener {
            if (bottomSheetBehaviour.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * The input container and the list button, search button and title are always left with
     * opposite visibility.
     */
    private fun toggleSearchInputContainer(): LinearLayout {
        val searchInputContainer = binding.searchInputContainer
        searchInputContainer.isVisible = !searchInputContainer.isVisible
        binding.toggleListBtn.isVisible = !searchInputContainer.isVisible
        binding.searchBtn.isVisible = !searchInputContainer.isVisible
        binding.shopSearchTitleText.isVisible = !searchInputContainer.isVisible
        return searchInputContainer
    }

    private fun setupViewPager() {

        val viewPagerAdapter = ShopSearchFragmentPagerAdapter(
            fa = this,
            fragments = listOf(
                recentShopsFragment,
                nearbyShopsFragment
            )
        )
        viewPager.apply {
            // The pager's state is not restored with its parent's; the page comes from the
            // presenter's initial sub page instead.
            isSaveFromParentEnabled = false
            // Swiping is off, so pages change only through the segmented control, selectPage or
            // code such as the search action.
            isUserInputEnabled = false
            adapter = viewPagerAdapter
            isNestedScrollingEnabled = true
            // One offscreen page keeps both list fragments alive while the other is shown.
            offscreenPageLimit = 1
            registerOnPageChangeCallback(pageChangeCallback)
            setCurrentItem(presenter.initalSubPage.ordinal)
        }
        segmentedControl.setupWithViewPager(viewPager, presenter.initalSubPage.ordinal)
    }

    private fun updateBottomSheetHeight() {
        // The map gets the space between the toolbar and the collapsed sheet: a container bottom
        // of 2000 px, toolbar bottom of 200 px and peek height of 400 px give a map height of 1400
        // px.
        bottomSheetBehaviour.peekHeight = resources.getDimensionPixelSize(R.dimen.thirtytwo_grid_unit)
        val containerVisibleRect = Rect()
        binding.bottomSheetContainer.getGlobalVisibleRect(containerVisibleRect)
        val toolbarVisibleRect = Rect()
        toolbar.getGlobalVisibleRect(toolbarVisibleRect)

        mapView.layoutParams = (mapView.layoutParams as ConstraintLayout.LayoutParams).also {
            it.height =
                containerVisibleRect.bottom - toolbarVisibleRect.bottom - bottomSheetBehaviour.peekHeight
        }
    }

    /**
     * The page index is used directly as an index into SubPage.values(), which relies on the enum
     * order matching the adapter order.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            presenter.onSubPageChanged(position)
            mapView.onShopListSubPageSelected(ShopSearchContract.View.SubPage.values()[position])
            super.onPageSelected(position)
        }
    }

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        // Slide offset seen on the previous onSlide call, starting at 0.
        var oldPosition: Float = 0f

        // 0 while sliding up, 1 while sliding down, -1 before the first slide
        var direction = -1

        // The presenter hears only direction changes: offsets 0.1, 0.3, 0.2 report expanded at
        // 0.1, nothing at 0.3 and collapsed at 0.2; an unchanged offset counts as moving down, and
        // the initial -1 makes the first slide always report.
        override fun onSlide(bottomSheet: View, position: Float) {
            if (position > oldPosition) {
                if (direction != 0)
                    presenter.onBottomSheetExpanded()
                direction = 0
            } else {
                if (direction != 1)
                    presenter.onBottomSheetCollapsed()
                direction = 1
            }
            oldPosition = position
        }

        // Collapsed puts the shadow below the toolbar, stops list scrolling and shows the list
        // icon; expanded removes the toolbar elevation, allows scrolling and shows the map icon;
        // dragging switches the lists to expanded mode while the sheet moves; other states are
        // ignored.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    toolbar.setupShadow(position = ShadowPosition.BELOW)
                    nearbyShopsFragment.scrollingEnabled = false
                    recentShopsFragment.scrollingEnabled = false
                    toggleListButton.setImageResource(R.drawable.ic_liste)
                    nearbyShopsFragment.setCollapsed()
                    recentShopsFragment.setCollapsed()
                }
                BottomSheetBehavior.STATE_EXPANDED -> {
                    toolbar.elevation = resources.getDimension(raldetec.digital.app.ui.R.dimen.zero_grid_unit)
                    nearbyShopsFragment.scrollingEnabled = true
                    recentShopsFragment.scrollingEnabled = true
                    toggleListButton.setImageResource(R.drawable.ic_karte)
                    nearbyShopsFragment.setExpanded()
                    recentShopsFragment.setExpanded()
                }
                BottomSheetBehavior.STATE_DRAGGING -> {
                    nearbyShopsFragment.setExpanded()
                    recentShopsFragment.setExpanded()
                }
            }
        }
    }
}
