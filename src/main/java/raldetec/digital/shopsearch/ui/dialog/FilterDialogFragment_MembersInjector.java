/*
 * Writes a GlobalPreferencesDataSource into FilterDialogFragment. A Provider is stored at
 * construction, injectMembers asks it for a value, and the result is assigned straight to the
 * dialog's globalPreferencesDataSource field, replacing any earlier value.
 */
package raldetec.digital.shopsearch.ui.dialog;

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
public final class FilterDialogFragment_MembersInjector implements MembersInjector<FilterDialogFragment> {
  public final Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider;

  public FilterDialogFragment_MembersInjector(
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider) {
    this.globalPreferencesDataSourceProvider = globalPreferencesDataSourceProvider;
  }

  public static MembersInjector<FilterDialogFragment> create(
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider) {
    return new FilterDialogFragment_MembersInjector(globalPreferencesDataSourceProvider);
  }

  @Override
  public void injectMembers(FilterDialogFragment instance) {
    // Nothing is checked before the assignment, so whatever the provider returns ends up in the
    // field.
    injectGlobalPreferencesDataSource(instance, globalPreferencesDataSourceProvider.get());
  }

  // The static form lets a caller supply the value directly without any provider. The annotation
  // names the field it writes.
  @InjectedFieldSignature("raldetec.digital.shopsearch.ui.dialog.FilterDialogFragment.globalPreferencesDataSource")
  public static void injectGlobalPreferencesDataSource(FilterDialogFragment instance,
      GlobalPreferencesDataSource globalPreferencesDataSource) {
    instance.globalPreferencesDataSource = globalPreferencesDataSource;
  }
}
