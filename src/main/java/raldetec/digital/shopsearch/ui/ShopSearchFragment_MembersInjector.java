/*
 * Fills ShopSearchFragment's single injectable field, globalPreferencesDataSource, from a Dagger
 * Provider that is fixed once through create or the constructor. Each injectMembers call takes a
 * value from that provider and assigns it directly to the field. The field therefore has to be
 * visible to this package, and any earlier value is replaced.
 */
package raldetec.digital.shopsearch.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.data.preferences.GlobalPreferencesDataSource;

import javax.inject.Provider;

@QualifierMetadata({})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopSearchFragment_MembersInjector implements MembersInjector<ShopSearchFragment> {
  public final Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider;

  public ShopSearchFragment_MembersInjector(
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider) {
    this.globalPreferencesDataSourceProvider = globalPreferencesDataSourceProvider;
  }

  public static MembersInjector<ShopSearchFragment> create(
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider) {
    return new ShopSearchFragment_MembersInjector(globalPreferencesDataSourceProvider);
  }

  @Override
  public void injectMembers(ShopSearchFragment instance) {
    // The provider is queried on every call, so two fragments may receive one shared instance or
    // two separate ones, depending on the binding's scope.
    injectGlobalPreferencesDataSource(instance, globalPreferencesDataSourceProvider.get());
  }

  @InjectedFieldSignature("raldetec.digital.shopsearch.ui.ShopSearchFragment.globalPreferencesDataSource")
  public static void injectGlobalPreferencesDataSource(ShopSearchFragment instance,
      GlobalPreferencesDataSource globalPreferencesDataSource) {
    instance.globalPreferencesDataSource = globalPreferencesDataSource;
  }
}
