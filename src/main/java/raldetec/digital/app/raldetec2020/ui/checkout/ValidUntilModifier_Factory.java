/*
 * Supplies ValidUntilModifier instances. The factory keeps one GlobalPreferencesDataSource
 * provider and, on each get, resolves it and constructs a new ValidUntilModifier around it. create
 * is a static equivalent of the constructor, and newInstance builds a modifier from a data source
 * that is already resolved.
 */
package raldetec.digital.app.raldetec2020.ui.checkout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.data.preferences.GlobalPreferencesDataSource;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ValidUntilModifier_Factory implements Factory<ValidUntilModifier> {
  public final Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider;

  public ValidUntilModifier_Factory(
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider) {
    this.globalPreferencesDataSourceProvider = globalPreferencesDataSourceProvider;
  }

  @Override
  public ValidUntilModifier get() {
    // The provider is queried on each call rather than at construction, so creating the factory
    // triggers no lookup.
    return newInstance(globalPreferencesDataSourceProvider.get());
  }

  public static ValidUntilModifier_Factory create(
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider) {
    return new ValidUntilModifier_Factory(globalPreferencesDataSourceProvider);
  }

  public static ValidUntilModifier newInstance(GlobalPreferencesDataSource globalPreferencesDataSource) {
    return new ValidUntilModifier(globalPreferencesDataSource);
  }
}
