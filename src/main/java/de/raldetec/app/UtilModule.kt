/*
 * Dagger module that supplies use cases for injection. Each provider builds a new instance from
 * its injected dependencies, except that an IntentUseCase given to the test constructor is
 * returned instead of a fresh one.
 */
package de.raldetec.app

import android.content.Context

import androidx.annotation.VisibleForTesting

import dagger.Module
import dagger.Provides

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.app.data.benefits.BenefitsDataSource
import de.raldetec.app.data.tracking.TrackCouponsAndGiftCertificateVisitedUseCase
import de.raldetec.app.usecase.CheckPrivacyUseCase
import de.raldetec.app.usecase.CheckTransactionUseCase
import de.raldetec.app.usecase.MessageUseCase
import de.raldetec.app.usecase.MessageUsecaseProvider
import de.raldetec.app.usecase.VibrationUseCase
import de.raldetec.app.usecase.permission.PermissionHandlerUseCase
import de.raldetec.app.usecase.permission.PermissionHandlerUseCaseProvider
import de.raldetec.data.preferences.GlobalPreferencesDataSource
import de.raldetec.data.settings.SettingsDataSource
import de.raldetec.usecase.IntentUseCase

import raldetec.digital.app.raldetec2020.data.user.UserDataSource

@Module
class UtilModule {
    /**
     * Null unless set through the test constructor; read on every IntentUseCase request.
     */
    private var intentUseCase: IntentUseCase? = null

    /**
     * A component can create this module itself through this constructor; a module built with the
     * test constructor has to be handed to the component for its IntentUseCase to be used.
     */
    constructor()

    @VisibleForTesting
    constructor(mockIntentUseCase: IntentUseCase?) {
        intentUseCase = mockIntentUseCase
    }

    /**
     * None of the provider methods is scoped, so Dagger calls them again for each injection and no
     * instance is shared.
     */
    @Provides
    fun providesCheckPrivacyUseCase(
        globalPreferencesDataSource: GlobalPreferencesDataSource,
        userDataSource: UserDataSource,
        settingsDataSource: SettingsDataSource
    ): CheckPrivacyUseCase {
        return CheckPrivacyUseCase(globalPreferencesDataSource, userDataSource, settingsDataSource)
    }

    @Provides
    fun providesCheckTrackingUseCase(
        globalPreferencesDataSource: GlobalPreferencesDataSource,
        userDataSource: UserDataSource,
        analyticsManager: AnalyticsManager
    ): CheckTransactionUseCase {
        return CheckTransactionUseCase(globalPreferencesDataSource, userDataSource, analyticsManager)
    }

    @Provides
    fun providesIntentUseCase(context: Context): IntentUseCase {
        // intentUseCase is a mutable property, so Kotlin cannot smart-cast it after the null check
        // and the !! is needed; without a test instance each request gets a new IntentUseCase.
        return if (intentUseCase != null) intentUseCase!! else IntentUseCase(context)
    }

    @Provides
    fun providesMessageUsecase(context: Context): MessageUseCase {
        // Callers receive the MessageUseCase type while the object built is a
        // MessageUsecaseProvider, so switching the implementation only touches this method; the
        // permission provider below follows the same pattern.
        return MessageUsecaseProvider(context)
    }

    @Provides
    fun providesPermissionUseCase(
        globalPreferencesDataSource: GlobalPreferencesDataSource,
        context: Context
    ): PermissionHandlerUseCase {
        return PermissionHandlerUseCaseProvider(globalPreferencesDataSource, context)
    }

    @Provides
    fun providesTrackCouponsAndGiftCertificateVisitedUseCase(
        benefitsDataSource: BenefitsDataSource,
        analyticsManager: AnalyticsManager,
        userDataSource: UserDataSource
    ): TrackCouponsAndGiftCertificateVisitedUseCase {
        return TrackCouponsAndGiftCertificateVisitedUseCase(
            benefitsDataSource,
            analyticsManager,
            userDataSource
        )
    }

    @Provides
    fun providesVibrationCase(context: Context): VibrationUseCase {
        return VibrationUseCase(context)
    }
}
