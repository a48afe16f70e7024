/*
 * Supplies a DcUserDataSource by resolving SharedPreferences, UserDataSource and Sdk from their
 * providers and handing them to DcModule.provideDcUserDataSource. The instance get() fetches all
 * three values at call time and delegates to the static provideDcUserDataSource, which refuses a
 * null result. The static create and provideDcUserDataSource let a caller either wrap the
 * providers in a factory or call the module directly with values it already holds. Nothing is
 * cached here, so each get() runs the module method again even though the scope metadata names
 * ApplicationScope.
 */
package de.raldetec.deutschlandcard.di;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.deutschlandcard.data.DcUserDataSource;
import de.raldetec.sdk.Sdk;

import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@ScopeMetadata("de.raldetec.ui.ApplicationScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DcModule_ProvideDcUserDataSourceFactory implements Factory<DcUserDataSource> {
  private final DcModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<Sdk> sdkProvider;

  public DcModule_ProvideDcUserDataSourceFactory(DcModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserDataSource> userDataSourceProvider, Provider<Sdk> sdkProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public DcUserDataSource get() {
    // Java evaluates these arguments left to right, so sharedPreferencesProvider is asked first
    // and sdkProvider last; if one provider throws, the later ones are never asked.
    return provideDcUserDataSource(module, sharedPreferencesProvider.get(),
        userDataSourceProvider.get(), sdkProvider.get());
  }

  public static DcModule_ProvideDcUserDataSourceFactory create(DcModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserDataSource> userDataSourceProvider, Provider<Sdk> sdkProvider) {
    return new DcModule_ProvideDcUserDataSourceFactory(module, sharedPreferencesProvider, userDataSourceProvider, sdkProvider);
  }

  public static DcUserDataSource provideDcUserDataSource(DcModule instance,
      SharedPreferences sharedPreferences, UserDataSource userDataSource, Sdk sdk) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this path never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideDcUserDataSource(sharedPreferences, userDataSource, sdk));
  }
}
