/*
 * Dagger factory for CategoryMappingDataSource. It needs only the module because
 * provideCategoryMapping takes no arguments, and each get returns a new CategoryMappingManager.
 */
package de.raldetec.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.data.product.CategoryMappingDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferenceModule_ProvidesCategoryMappingManagerFactory implements Factory<CategoryMappingDataSource> {
  public final PreferenceModule module;

  public PreferenceModule_ProvidesCategoryMappingManagerFactory(PreferenceModule module) {
    this.module = module;
  }

  @Override
  public CategoryMappingDataSource get() {
    return providesCategoryMappingManager(module);
  }

  public static PreferenceModule_ProvidesCategoryMappingManagerFactory create(
      PreferenceModule module) {
    return new PreferenceModule_ProvidesCategoryMappingManagerFactory(module);
  }

  /**
   * Any null from the module becomes a NullPointerException here, not at the injection site.
   */
  public static CategoryMappingDataSource providesCategoryMappingManager(
      PreferenceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryMapping());
  }
}
