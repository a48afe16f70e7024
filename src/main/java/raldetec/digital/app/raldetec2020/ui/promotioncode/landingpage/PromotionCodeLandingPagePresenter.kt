/*
 * Drives the promotion code landing page for its view. The presenter injects its dependencies from
 * the application component when it is built. After init(), it keeps the latest login state and
 * active shop from a combined stream of login state and user. activatePromotionCode sends the
 * trimmed code to the data source on the IO scheduler, together with a logged-in flag. It then
 * turns the result, on the main thread, into a view navigation or an error message. Every
 * subscription goes into one CompositeDisposable that shutdown clears, and remote config supplies
 * the start and end dates for the coupon info text.
 */
package raldetec.digital.app.raldetec2020.ui.promotioncode.landingpage

import android.content.Context
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Page
import de.raldetec.app.data.promotioncode.PromotionCodeActivationState
import de.raldetec.app.data.promotioncode.PromotionCodeDataSource
import de.raldetec.data.settings.remote.RemoteDataSource
import de.raldetec.data.settings.remote.getREMOTE_CONFIG_KEY_COUPON_CODE_INFO_DISPLAYED_ENDING
import de.raldetec.data.settings.remote.getREMOTE_CONFIG_KEY_COUPON_CODE_INFO_DISPLAYED_STARTING
import de.raldetec.data.user.LoginState
import de.raldetec.database.entity.DbShop
import de.raldetec.database.entity.DbUser
import de.raldetec.util.DateUtil
import raldetec.digital.app.raldetec2020.Raldetec2020Application
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.privacyconsent.data.PrivacyConsentDataSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.datetime.LocalDateTime
import javax.inject.Inject

class PromotionCodeLandingPagePresenter(val view: PromotionCodeLandingPageContract.View) : PromotionCodeLandingPageContract.Presenter {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var errorDataSource: ErrorDataSource

    @Inject
    lateinit var privacyConsentDataSource: PrivacyConsentDataSource

    @Inject
    lateinit var remoteDataSource: RemoteDataSource

    @Inject
    lateinit var promotionCodeDataSource: PromotionCodeDataSource

    @Inject
    lateinit var userDataSource: UserDataSource

    /**
     * Set from the first combined emission on. Before that, the user counts as not logged in.
     */
    override var loginState: LoginState = LoginState.NOT_LOGGED_IN

    override var shop: DbShop? = null

    override val compositeDisposable = CompositeDisposable()

    init {
        // Injection runs during construction, so the lateinit fields are set before any other
        // method can touch them.
        Raldetec2020Application.appComponent2020Raldetec2020.inject(this)
    }

    override fun shutdown() {
        // clear() disposes the current subscriptions but leaves the container usable, so later
        // calls to init() or activatePromotionCode still subscribe.
        this.compositeDisposable.clear()
    }

    override fun trackScreen(page: Page, vararg dimension: Dimension) {
        analyticsManager.trackScreen(page, *dimension)
    }

    override val showConsentScreen: Boolean
        get() = privacyConsentDataSource.shouldShowPopup()

    override fun init() {
        // Until this has run and both streams have emitted, activatePromotionCode sends the code
        // as not logged in.
        observeUserState()
    }

    private fun observeUserState() {
        // distinctUntilChanged only drops repeated login states; each new user emission still
        // produces a combined emission.
        val userStateObservable: Observable<LoginState> = userDataSource.observeCurrentLoginState().distinctUntilChanged()
        val userObservable: Observable<DbUser> = userDataSource.observeUser()

        // combineLatest waits until both streams have emitted once, then emits on every change of
        // either. No observeOn is applied, so the fields are written on whatever thread the
        // streams emit on.
        Observables.combineLatest(userStateObservable, userObservable)
            .map(PairMapper.instance)
            .subscribeBy(
                onNext = { applyUserState(it) },
            )
            .addTo(compositeDisposable)
    }

    private fun applyUserState(pair: Pair<LoginState, DbUser>) {
        val (loginState, dbUser) = pair
        this.loginState = loginState
        // The shop is overwritten on every emission with the user's current active shop.
        this.shop = dbUser.shops.activeShop
    }

    override fun activatePromotionCode(promotionCode: String) {
        // Pending data is cleared before each attempt, so nothing from an earlier activation
        // carries over.
        promotionCodeDataSource.clearPendingData()
        promotionCodeDataSource
            .activatePromotionCode(promotionCode.trimStart().trimEnd(), loginState == LoginState.LOGGED_IN)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    showActivationError(it)
                },
                onSuccess = {
                    handleActivationState(it)
                }
            )
            .addTo(compositeDisposable)
    }

    private fun handleActivationState(activationState: PromotionCodeActivationState) {
        when (activationState) {
            is PromotionCodeActivationState.Activated -> view.navigateTo(PromotionCodeLandingPageContract.Destination.BENEFITS_GENUSS)
            // The shop-mismatch case is a single object, so it is matched by equality and not with
            // is.
            PromotionCodeActivationState.NotCorrectShopActivated -> view.navigateTo(PromotionCodeLandingPageContract.Destination.NOT_CORRECT_SHOP_ACTIVE)
            is PromotionCodeActivationState.Error -> view.showPromotionCodeActivationError(activationState.titleResId, activationState.messageResId, activationState.statusCode)
        }
    }

    private fun showActivationError(throwable: Throwable) {
        // The throwable's details are dropped and a fixed title and message are shown with no
        // status code. The Error state instead passes along its own resources and statusCode.
        view.showPromotionCodeActivationError(R.string.ActionCodes_Error_ActivationFailed_Title, R.string.ActionCodes_Error_ActivationFailed_Message)
    }

    override fun getCouponCodeAdditionTextEndDate(context: Context): LocalDateTime? {
        val endDateString = remoteDataSource.getREMOTE_CONFIG_KEY_COUPON_CODE_INFO_DISPLAYED_ENDING(context)
        // Both date getters read a string from remote config through the context and run it
        // through the same parser. The nullable result is returned as it is.
        return DateUtil.parseMarketLotteryDate(endDateString)
    }

    override fun getCouponCodeAdditionTextStartDate(context: Context): LocalDateTime? {
        val startDateString = remoteDataSource.getREMOTE_CONFIG_KEY_COUPON_CODE_INFO_DISPLAYED_STARTING(context)
        return DateUtil.parseMarketLotteryDate(startDateString)
    }

    // Rebuilds the combined pair emitted for the current login state and user.
    private class PairMapper : Function<Pair<LoginState, DbUser>, Pair<LoginState, DbUser>> {
        /**
         * Builds an equal pair from the same two values, so the map step passes each combined
         * emission through unchanged.
         */
        override fun apply(t: Pair<LoginState, DbUser>) = t.first to t.second

        companion object {
            /**
             * One shared instance serves every subscription because the mapper holds no state.
             */
            val instance = PairMapper()
        }
    }
}
