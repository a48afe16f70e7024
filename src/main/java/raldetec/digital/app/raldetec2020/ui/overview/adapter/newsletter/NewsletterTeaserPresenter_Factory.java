/*
 * Builds NewsletterTeaserPresenter objects for Dagger. The factory keeps two providers, and each
 * get() pulls one UserDataSource and one GlobalPreferencesDataSource from them and passes both to
 * the presenter's constructor through newInstance. create() is the static entry point that wires
 * the providers in. newInstance lets a caller that already holds both dependencies build a
 * presenter without any provider.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.newsletter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.data.preferences.GlobalPreferencesDataSource;

import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsletterTeaserPresenter_Factory implements Factory<NewsletterTeaserPresenter> {
  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider;

  public NewsletterTeaserPresenter_Factory(Provider<UserDataSource> userDataSourceProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.globalPreferencesDataSourceProvider = globalPreferencesDataSourceProvider;
  }

  @Override
  public NewsletterTeaserPresenter get() {
    // A new presenter is built on every call; whether the two dependencies are fresh or shared
    // depends only on what the providers return.
    return newInstance(userDataSourceProvider.get(), globalPreferencesDataSourceProvider.get());
  }

  public static NewsletterTeaserPresenter_Factory create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider) {
    return new NewsletterTeaserPresenter_Factory(userDataSourceProvider, globalPreferencesDataSourceProvider);
  }

  public static NewsletterTeaserPresenter newInstance(UserDataSource userDataSource,
      GlobalPreferencesDataSource globalPreferencesDataSource) {
    return new NewsletterTeaserPresenter(userDataSource, globalPreferencesDataSource);
  }
}
