/*
 * Dagger component for the Raldetec2020 feature, built on top of DataComponent and
 * NetworkComponent. Its inject methods fill the @Inject members of objects that already exist:
 * activities, fragments, presenters, the application and PromotionCodeRepository. Its properties
 * and provide methods expose factories and data sources that callers retrieve directly. Scoped
 * bindings are tied to Raldetec2020Scope, so the component instance must be kept for as long as
 * those shared objects should live.
 */
package raldetec.digital.app.raldetec2020.di

import dagger.Component

import de.raldetec.app.data.DataComponent
import de.raldetec.app.data.promotioncode.PromotionCodeRepository
import de.raldetec.data.network.NetworkComponent

import raldetec.digital.app.raldetec2020.Raldetec2020Application
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.app.raldetec2020.ui.SplashActivity
import raldetec.digital.app.raldetec2020.ui.authentication.AuthenticationPresenter
import raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail.CouponDetailFragment
import raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail.CouponDetailPresenter
import raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail.GiftDetailFragment
import raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail.GiftDetailPresenter
import raldetec.digital.app.raldetec2020.ui.checkout.CheckoutActivity
import raldetec.digital.app.raldetec2020.ui.intro.IntroPresenter
import raldetec.digital.app.raldetec2020.ui.migration.WelcomeMigrationPresenter
import raldetec.digital.app.raldetec2020.ui.news.NewsDetailFragment
import raldetec.digital.app.raldetec2020.ui.news.NewsDetailPresenter
import raldetec.digital.app.raldetec2020.ui.onboarding.OnboardingPresenter
import raldetec.digital.app.raldetec2020.ui.overview.Raldetec2020MainActivity
import raldetec.digital.app.raldetec2020.ui.overview.Raldetec2020Presenter
import raldetec.digital.app.raldetec2020.ui.overview.OverviewFragment
import raldetec.digital.app.raldetec2020.ui.promotioncode.authentication.PromotionCodeAuthenticationPresenter
import raldetec.digital.app.raldetec2020.ui.promotioncode.landingpage.PromotionCodeLandingPagePresenter
import raldetec.digital.app.raldetec2020.ui.promotioncode.notcorrectshop.NotCorrectShopActivePresenter
import raldetec.digital.app.raldetec2020.ui.registration.pending.PendingRegistrationPresenter
import raldetec.digital.app.raldetec2020.ui.splash.SplashPresenter
import raldetec.digital.privacyconsent.data.PrivacyConsentDataSource
import raldetec.digital.usermanagement.ui.login.sso.LoginPresenter

/**
 * Bindings from the two dependency components are available only through their exposed provision
 * methods. If a required type is not exposed, Dagger rejects the graph at compile time.
 */
@Component(
    dependencies = [
        DataComponent::class,
        NetworkComponent::class
    ]
)
@Raldetec2020Scope
interface Raldetec2020DataComponent2020 {

    /**
     * Each inject overload performs members injection on the given instance. The argument must be
     * the exact declared type, because Dagger injects only the members visible on that type and
     * not those added by subclasses.
     */
    fun inject(introPresenter: IntroPresenter)
    fun inject(onboardingPresenter: OnboardingPresenter)
    fun inject(raldetec2020MainActivity: Raldetec2020MainActivity)
    fun inject(raldetec2020Application: Raldetec2020Application)
    fun inject(promotionCodeRepository: PromotionCodeRepository)
    fun inject(overviewFragment: OverviewFragment)
    fun inject(splashActivity: SplashActivity)
    fun inject(couponDetailFragment: CouponDetailFragment)
    fun inject(couponDetailPresenter: CouponDetailPresenter)
    fun inject(giftDetailFragment: GiftDetailFragment)
    fun inject(giftDetailPresenter: GiftDetailPresenter)
    fun inject(raldetec2020Presenter: Raldetec2020Presenter)
    fun inject(newsDetailPresenter: NewsDetailPresenter)
    fun inject(newsDetailFragment: NewsDetailFragment)
    fun inject(welcomeMigrationPresenter: WelcomeMigrationPresenter)
    fun inject(presenter: PromotionCodeAuthenticationPresenter)
    fun inject(promotionCodeLandingPagePresenter: PromotionCodeLandingPagePresenter)
    fun inject(presenter: NotCorrectShopActivePresenter)
    fun inject(splashPresenter: SplashPresenter)
    fun inject(checkoutActivity: CheckoutActivity)

    /**
     * Provides a facility to present a pending registration to the user.
     */
    val pendingRegistrationPresenter: PendingRegistrationPresenter.Factory

    /**
     * Provides a facility to login users via SSO
     */
    val ssoPresenter: LoginPresenter.Factory

    /**
     * Provides a facility to present overview to user
     */
    val raldetec2020Presenter: Raldetec2020Presenter.Factory

    /**
     * Provides a facility to authenticate a user.
     */
    fun getAuthenticationPresenter(): AuthenticationPresenter.Factory

    /**
     * Provides a facility to authenticate a user for a promotion code.
     */
    val promotionCodeAuthenticationPresenter: PromotionCodeAuthenticationPresenter.Factory

    /**
     * Re-exposes UserDataSource so that code holding this component can obtain it directly.
     */
    fun provideUserDataSource(): UserDataSource

    /**
     * Declared as a property like the other factories; Dagger implements its getter, so reading it
     * is equivalent to calling a provision method.
     */
    val notCorrectShopActivePresenter: NotCorrectShopActivePresenter.Factory

    /**
     * Re-exposes PrivacyConsentDataSource from the dependency graph so it can be retrieved
     * directly.
     */
    fun providePrivacyConsentDataSource(): PrivacyConsentDataSource
}
