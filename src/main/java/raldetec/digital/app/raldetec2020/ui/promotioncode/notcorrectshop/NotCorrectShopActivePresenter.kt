/*
 * Runs the screen for a pending promotion code, either a coupon or a gift certificate, and decides
 * from the login state, user initialization and active shop whether to show a login prompt, a
 * no-shop prompt or to activate the code. checkUserLoginState combines the initialization-status
 * and login-state streams. observeUserChanges caches the current user, whose active shop gates
 * activation, and re-runs that check until loginHandled is set. An SSO result reaches
 * handleAuthorizationResponse, which logs the user in and loads the last shop. The user stream
 * then drives the check again. All subscriptions share one CompositeDisposable, which shutdown
 * clears, and the remaining SsoLogin.Presenter members are delegated to the injected presenter.
 */
package raldetec.digital.app.raldetec2020.ui.promotioncode.notcorrectshop

import android.content.Intent
import android.net.Uri
import android.util.Size

import com.dratarel.wsmodule.models.ImagePoolType

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Event
import de.raldetec.analytics.data.Page
import de.raldetec.app.data.image.source.ImageSource
import de.raldetec.app.data.promotioncode.PromotionCodeActivationItem
import de.raldetec.app.data.promotioncode.PromotionCodeActivationState
import de.raldetec.app.data.promotioncode.PromotionCodeDataSource
import de.raldetec.app.data.shop.usecases.AddFavoriteShopUseCase
import de.raldetec.data.rest.AuthenticationException
import de.raldetec.data.user.LoginState
import de.raldetec.database.entity.DbShop
import de.raldetec.database.entity.DbUser
import de.raldetec.sdk.Callback
import de.raldetec.util.LogUtil

import raldetec.digital.app.benefits.coupons.viewmodel.BaseBenefitViewModel
import raldetec.digital.app.benefits.coupons.viewmodel.CouponViewModel
import raldetec.digital.app.benefits.coupons.viewmodel.VoucherViewModel
import raldetec.digital.app.raldetec2020.Raldetec2020Application
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource
import raldetec.digital.app.raldetec2020.data.user.AuthResult
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.app.raldetec2020.data.user.UserDataSource.UserInitializationStatus
import raldetec.digital.usermanagement.data.sso.SsoDataSource
import raldetec.digital.usermanagement.ui.login.sso.SsoLogin

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class NotCorrectShopActivePresenter @AssistedInject constructor(
    @Assisted val view: NotCorrectShopActiveContract.View,
    @Assisted private val ssoLoginPresenter: SsoLogin.Presenter
) : NotCorrectShopActiveContract.Presenter, SsoLogin.Presenter by ssoLoginPresenter {

    init {
        // This init block is declared before every property, so field injection runs first and the
        // lateinit sources are set before any method can be called.
        Raldetec2020Application.appComponent2020Raldetec2020.inject(this)
    }

    /**
     * Dagger supplies the injected fields, and callers pass only the view and the SSO presenter
     * through create.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            view: NotCorrectShopActiveContract.View,
            presenter: SsoLogin.Presenter
        ): NotCorrectShopActivePresenter
    }

    @Inject
    lateinit var promotionCodeDataSource: PromotionCodeDataSource

    @Inject
    lateinit var errorDataSource: ErrorDataSource
    override val compositeDisposable: CompositeDisposable = CompositeDisposable()

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * This holds the current combined login subscription, so that a re-check can remove the
     * previous one before it subscribes again.
     */
    private lateinit var loginStateDisposable: Disposable
    /**
     * This is set once activation starts. After that, neither the combiner nor observeUserChanges
     * triggers any further view updates or re-checks.
     */
    private var loginHandled: Boolean = false

    override var user: DbUser? = null
    override var loginState: LoginState? = null
    override var shop: DbShop? = null


    @Inject
    lateinit var userDataSource: UserDataSource

    @Inject
    lateinit var ssoDataSource: SsoDataSource

    @Inject
    lateinit var imageSource: ImageSource

    @Inject
    lateinit var favoriteShopUseCase: AddFavoriteShopUseCase

    override fun cancelActivation() {
        promotionCodeDataSource.clearPendingData()
    }


    override fun checkUserLoginState() {
        // Removing the old disposable from the CompositeDisposable also disposes it, so only one
        // combined stream drives the view at a time.
        loginHandled = false
        if (::loginStateDisposable.isInitialized) {
            compositeDisposable.remove(loginStateDisposable)
        }
        loginStateDisposable = Observable.combineLatest(
            userDataSource.userInitializationStatus,
            userDataSource.observeCurrentLoginState()
        ) { initializationStatus, loginStatus ->
            loginState = loginStatus
            // The shop comes from the user cached by observeUserChanges. If no user has arrived
            // yet, it is null and the no-shop view shows until the next user emission re-runs this
            // check.
            shop = user?.shops?.activeShop
            val shopSelected = shop != null
            // The pending code is activated only once; afterwards this subscription is disposed.
            if (!loginHandled) {
                // Both conditions are required. For example, a user who is logged in while
                // initialization is still running gets the login-state view, not activation.
                if (loginStatus == LoginState.LOGGED_IN && initializationStatus == UserInitializationStatus.COMPLETE) {
                    if (shopSelected) {
                        activatePendingCode()
                        loginHandled = true
                        loginStateDisposable.dispose()
                    } else {
                        view.setupUserHasNoShopView()
                    }
                } else {
                    view.setupLoginStateView()
                }
            }
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { logSubscriptionError(it) }
            )
        // The subscription is added to the composite so that shutdown also disposes it.
        loginStateDisposable.addTo(compositeDisposable)
    }

    private fun activatePendingCode() {
        // The error paths hide this indicator, while the Activated result navigates away and
        // leaves it as is.
        view.showLoading(true)
        // The activation call runs on the io scheduler, and its result is delivered on the main
        // thread before it touches the view.
        promotionCodeDataSource.activatePendingItem().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { onActivationError(it) },
                onSuccess = { onActivationState(it) }
            )
            .addTo(compositeDisposable)
    }

    private fun onActivationError(throwable: Throwable) {
        view.showLoading(false)
        view.showPromotionCodeActivationError(
            R.string.ActionCodes_Error_ActivationFailed_Title,
            R.string.ActionCodes_Error_ActivationFailed_Message
        )
    }

    private fun onActivationState(activationState: PromotionCodeActivationState) {
        // The Error and NotCorrectShopActivated branches hide the loading indicator. Activated leaves the screen.
        when (activationState) {
            is PromotionCodeActivationState.Activated -> {
                view.navigateTo(NotCorrectShopActiveContract.Destination.BENEFITS_GENUSS)
            }
            is PromotionCodeActivationState.NotCorrectShopActivated -> {
                view.showLoading(false)
                view.setupUserHasIncorrectShopActiveView()
            }
            is PromotionCodeActivationState.Error -> {
                view.showLoading(false)
                view.showPromotionCodeActivationError(activationState.titleResId, activationState.messageResId)
            }
        }
    }

    /**
     * Only errors from the combined login-state stream reach this method.
     */
    private fun logSubscriptionError(e: Throwable): Unit =
        LogUtil.logError(NotCorrectShopActivePresenter::class, null, e)

    /**
     * This wraps the callback API in a suspend function. The callback must fire exactly once,
     * since resuming a continuation twice throws IllegalStateException. A failed lookup resumes
     * with null instead of throwing, so the coupon simply has no image URL.
     */
    private suspend fun doResolveImageUrl(imageId: Int, size: Size): String? = suspendCoroutine { continuation ->
        imageSource.resolveImageUri(
            imageId,
            size.width,
            size.height,
            ImagePoolType.RETAILER_SHOP,
            object : Callback<Uri> {
                override fun onSuccess(data: Uri?) {
                    continuation.resume(data?.toString())
                }

                override fun onError(error: Throwable) {
                    continuation.resume(null)
                }
            })
    }

    /**
     * This hides the loading shown by handleAuthorizationResponse only when user initialization
     * has finished, and otherwise leaves it visible.
     */
    private fun hideLoadingWhenInitialized() {
        if (userDataSource.userInitializationStatusValue.value == UserInitializationStatus.COMPLETE) {
            view.showLoading(false)
        }
    }

    private fun onLoginError(throwable: Throwable) {
        view.showLoginFailedDialog()
    }

    /**
     * This marks authentication as done in the error source and records a login event.
     */
    private fun onLoginSuccess(user: DbUser) {
        errorDataSource.authenticationDone()
        analyticsManager.trackEvent(Event.LOGIN)
    }


    override fun handleAuthorizationResponse(data: Intent) {
        view.showLoading(true)
        // An Authorized result is turned into the login stream, and loadLastShopAfterLogin runs
        // when that stream completes. singleOrError makes an empty or multi-item login stream
        // fail. Any other result throws inside flatMap, which becomes onError and shows the
        // login-failed dialog, and doFinally runs on success and on failure alike.
        ssoDataSource.handleResult(data)
            .flatMap { authResult ->
                when (authResult) {
                    is AuthResult.Authorized -> userDataSource.loginUser(authResult)
                        .doOnComplete { favoriteShopUseCase.loadLastShopAfterLogin() }
                        .singleOrError()
                    else -> throw AuthenticationException(AuthenticationException.ErrorType.CREDENTIALS_INVALID)
                }
            }
            .doFinally { hideLoadingWhenInitialized() }
            .subscribeBy(
                onError = { onLoginError(it) },
                onSuccess = { onLoginSuccess(it) }
            )
            .addTo(compositeDisposable)
    }

    override fun handleLoginCanceled(intent: Intent) {
        // This forwards explicitly to the delegate, which matches what the class delegation would
        // do.
        ssoLoginPresenter.handleLoginCanceled(intent)
    }

    /**
     * The login check subscribes first. The first user emission then caches the user and re-runs
     * the check so that the active shop is known. The pending item is shown independently of both.
     */
    override fun init() {
        checkUserLoginState()
        observeUserChanges()
        showPendingActivationItem()
    }

    private fun showPendingActivationItem() {
        // Only coupons and gift certificates are shown. With no pending item, setData is not
        // called. The coupon gets no header image, which the view model shows only for a known
        // user status.
        val activationItem: BaseBenefitViewModel<*>? = when (val item = promotionCodeDataSource.getPendingActivationItemOrNull()) {
            is PromotionCodeActivationItem.Coupon -> CouponViewModel(
                item.coupon,
                userStatus = null,
                isShoppingListSupported = false,
                resolveImageUrl = ::doResolveImageUrl,
            )
            is PromotionCodeActivationItem.GiftCertificate -> VoucherViewModel(
                voucher = item.giftCertificate
            )
            else -> null
        }

        // When there is no pending item, or its type is not handled, the view keeps whatever data
        // it had.
        if (activationItem != null) {
            view.setData(activationItem)
        }
    }

    /**
     * Each user emission replaces the cached user and, while activation has not started, rebuilds
     * the combined login subscription.
     */
    private fun observeUserChanges() {
        userDataSource.observeUser()
            .subscribe {
                user = it
                if (!loginHandled) {
                    checkUserLoginState()
                }
            }
            .addTo(compositeDisposable)
    }

    /**
     * clear disposes every subscription but keeps the composite usable, so calling init again can
     * add new ones.
     */
    override fun shutdown() {
        compositeDisposable.clear()
    }

    /**
     * The vararg dimensions are spread straight through to the analytics manager.
     */
    override fun trackScreen(page: Page, vararg dimension: Dimension) {
        analyticsManager.trackScreen(page, *dimension)
    }
}
