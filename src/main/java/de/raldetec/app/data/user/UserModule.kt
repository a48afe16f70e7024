/*
 * Dagger module that supplies the user-related singletons: a UserDataSource, that same object
 * exposed as UserAccountDataSource, and a PromotionCodeDataSource built on top of it. The
 * UserDataSource provider either returns an instance handed to the module's constructor or builds
 * a UserRepository from the module's Sdk and the injected dependencies. Because each provider is
 * @Singleton, every consumer in one component gets the same user data source. So account lookups,
 * promotion codes and user data all share its state.
 */
package de.raldetec.app.data.user

import dagger.Module
import dagger.Provides

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.app.data.benefits.BenefitsDataSource
import de.raldetec.app.data.promotioncode.PromotionCodeDataSource
import de.raldetec.app.data.promotioncode.PromotionCodeRepository
import de.raldetec.app.data.shop.ShopDataSource
import de.raldetec.app.data.user.usecases.PushRegistrationUseCase
import de.raldetec.data.preferences.GenussPreferencesDataSource
import de.raldetec.data.preferences.GlobalPreferencesDataSource
import de.raldetec.data.settings.SettingsDataSource
import de.raldetec.data.user.UserInfoProvider
import de.raldetec.database.DatabaseManager
import de.raldetec.payment.PaymentDataSource
import de.raldetec.payment.PaymentPreferenceDataSource
import de.raldetec.sdk.Sdk

import raldetec.digital.app.raldetec2020.data.user.UserAccountDataSource
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.usermanagement.data.sso.SsoDataSource

import javax.inject.Singleton

@Module
class UserModule @JvmOverloads constructor(
    private val sdk: Sdk,
    val userDataSource: UserDataSource? = null
) {

    // A data source passed to the constructor takes precedence over a new repository.
    @Provides
    @Singleton
    fun provideUserDataSource(
        databaseManager: DatabaseManager,
        globalPreferencesManager: GlobalPreferencesDataSource,
        paymentPreferences: PaymentPreferenceDataSource,
        genussPreferences: GenussPreferencesDataSource,
        paymentDataSource: PaymentDataSource,
        ssoDataSource: SsoDataSource,
        settingsDataSource: SettingsDataSource,
        pushRegistrationUseCase: PushRegistrationUseCase,
        userInfoProvider: UserInfoProvider
    ): UserDataSource = userDataSource
        ?: UserRepository(
            databaseManager,
            sdk,
            globalPreferencesManager,
            paymentPreferences,
            genussPreferences,
            paymentDataSource,
            ssoDataSource,
            settingsDataSource,
            pushRegistrationUseCase,
            userInfoProvider
        )

    /**
     * Returns the very same singleton rather than a new object. This compiles only because
     * UserDataSource is assignable to UserAccountDataSource.
     */
    @Provides
    @Singleton
    fun provideUserAccountDataSource(userDataSource: UserDataSource): UserAccountDataSource =
        userDataSource

    /**
     * Builds one repository per component. Its user data source is the singleton from
     * provideUserDataSource, or the constructor-supplied one if that was given.
     */
    @Provides
    @Singleton
    fun providePromotionCodeDataSource(
        shopDataSource: ShopDataSource,
        userDataSource: UserDataSource,
        analyticsManager: AnalyticsManager,
        benefitsDataSource: BenefitsDataSource
    ): PromotionCodeDataSource {
        // The arguments are passed by position, so their order must match the
        // PromotionCodeRepository constructor.
        return PromotionCodeRepository(
            shopDataSource,
            userDataSource,
            analyticsManager,
            benefitsDataSource
        )
    }
}
