/*
 * Supplies the biometric dependencies to Dagger; a test can pass its own data source to the
 * constructor to replace the real one.
 */
package de.raldetec.app.data.biometric

import android.content.Context

import androidx.annotation.VisibleForTesting

import dagger.Module
import dagger.Provides

@Module
class BiometricModule @VisibleForTesting constructor(var biometricRepository: BiometricDataSource? = null) {

    @Provides
    fun provideBiometricDataSource(context: Context): BiometricDataSource {
        // Without an injected source, every call builds a new BiometricRepository from the
        // context.
        return biometricRepository ?: BiometricRepository(context)
    }

    @Provides
    fun provideBiometricPromptUseCase(): BiometricPromptUseCase {
        return BiometricPromptUseCaseProvider()
    }
}
