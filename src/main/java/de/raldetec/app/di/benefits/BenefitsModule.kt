/*
 * Tells Dagger how to build the benefits data source: a repository that combines the SDK given to
 * the module with injected preferences and user sources.
 */
package de.raldetec.app.di.benefits

import dagger.Module
import dagger.Provides
import de.raldetec.app.data.benefits.BenefitsDataSource
import de.raldetec.app.data.benefits.BenefitsRepository
import de.raldetec.data.preferences.GlobalPreferencesDataSource
import de.raldetec.sdk.Sdk
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import javax.inject.Singleton

/**
 * Benefits Module
 */
@Module
class BenefitsModule(private val sdk: Sdk) {

  /**
   * Because of Singleton scope, every injection of BenefitsDataSource within the component
   * receives the same repository.
   */
  @Provides
  @Singleton
  fun provideBenefitsDataSource(
      preferencesManager: GlobalPreferencesDataSource,
      userDataSource: UserDataSource
  ): BenefitsDataSource =
      BenefitsRepository(
          sdk,
          preferencesManager,
          userDataSource
      )
}
