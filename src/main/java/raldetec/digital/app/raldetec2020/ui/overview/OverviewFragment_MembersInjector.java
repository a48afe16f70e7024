/*
 * Fills the two injectable fields of an OverviewFragment from providers given at construction.
 * injectMembers reads each provider once and passes the value to a static setter that assigns the
 * field directly, so those fields must be visible from this package. The static setters can also
 * be called alone with a ready value. Injection must run before the fragment uses either field,
 * since nothing else here sets them.
 */
package raldetec.digital.app.raldetec2020.ui.overview;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.data.location.LocationSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OverviewFragment_MembersInjector implements MembersInjector<OverviewFragment> {
  public final Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider;

  public final Provider<LocationSource> locationSourceProvider;

  public OverviewFragment_MembersInjector(
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider,
      Provider<LocationSource> locationSourceProvider) {
    this.globalPreferencesDataSourceProvider = globalPreferencesDataSourceProvider;
    this.locationSourceProvider = locationSourceProvider;
  }

  public static MembersInjector<OverviewFragment> create(
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider,
      Provider<LocationSource> locationSourceProvider) {
    return new OverviewFragment_MembersInjector(globalPreferencesDataSourceProvider, locationSourceProvider);
  }

  @Override
  public void injectMembers(OverviewFragment instance) {
    // Runs in this order, preferences then location; if the first provider throws, the location
    // field stays unset.
    injectGlobalPreferencesDataSource(instance, globalPreferencesDataSourceProvider.get());
    injectLocationSource(instance, locationSourceProvider.get());
  }

  // The annotation records the fully qualified name of the field this setter writes; it is
  // metadata and does not change what the assignment does.
  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.overview.OverviewFragment.globalPreferencesDataSource")
  public static void injectGlobalPreferencesDataSource(OverviewFragment instance,
      GlobalPreferencesDataSource globalPreferencesDataSource) {
    instance.globalPreferencesDataSource = globalPreferencesDataSource;
  }

  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.overview.OverviewFragment.locationSource")
  public static void injectLocationSource(OverviewFragment instance,
      LocationSource locationSource) {
    instance.locationSource = locationSource;
  }
}
