/*
 * Fills the injectable fields of a DcCouponActivationPresenter that already exists; the presenter
 * is created elsewhere and then passed to injectMembers. injectMembers asks each of the four
 * providers for a value and writes it through the matching static setter, which assigns the field
 * directly, so those fields cannot be private. The static setters can also be called one at a time
 * with ready values, for example to set a single dependency.
 */
package de.raldetec.deutschlandcard.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.deutschlandcard.data.DcDataSource;
import de.raldetec.deutschlandcard.data.DcUserDataSource;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DcCouponActivationPresenter_MembersInjector implements MembersInjector<DcCouponActivationPresenter> {
  private final Provider<DcUserDataSource> dcUserDataSourceProvider;

  private final Provider<DcDataSource> dcDataSourceProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public DcCouponActivationPresenter_MembersInjector(
      Provider<DcUserDataSource> dcUserDataSourceProvider,
      Provider<DcDataSource> dcDataSourceProvider, Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dcUserDataSourceProvider = dcUserDataSourceProvider;
    this.dcDataSourceProvider = dcDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  // Returns the MembersInjector interface rather than this class, so callers rely only on
  // injectMembers.
  public static MembersInjector<DcCouponActivationPresenter> create(
      Provider<DcUserDataSource> dcUserDataSourceProvider,
      Provider<DcDataSource> dcDataSourceProvider, Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new DcCouponActivationPresenter_MembersInjector(dcUserDataSourceProvider, dcDataSourceProvider, errorDataSourceProvider, analyticsManagerProvider);
  }

  // The four assignments run in a fixed order; if a provider throws, the fields after it keep
  // their earlier values. Every call queries the providers again, so injecting the same presenter
  // twice may replace its fields with new objects.
  @Override
  public void injectMembers(DcCouponActivationPresenter instance) {
    injectDcUserDataSource(instance, dcUserDataSourceProvider.get());
    injectDcDataSource(instance, dcDataSourceProvider.get());
    injectErrorDataSource(instance, errorDataSourceProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  // The annotation records the fully qualified name of the target field. The body is a plain
  // assignment with no null check, so passing null clears the field.
  @InjectedFieldSignature("de.raldetec.deutschlandcard.ui.DcCouponActivationPresenter.dcUserDataSource")
  public static void injectDcUserDataSource(DcCouponActivationPresenter instance,
      DcUserDataSource dcUserDataSource) {
    instance.dcUserDataSource = dcUserDataSource;
  }

  // Same pattern as the other setters: a direct write to dcDataSource with no check of the value.
  @InjectedFieldSignature("de.raldetec.deutschlandcard.ui.DcCouponActivationPresenter.dcDataSource")
  public static void injectDcDataSource(DcCouponActivationPresenter instance,
      DcDataSource dcDataSource) {
    instance.dcDataSource = dcDataSource;
  }

  @InjectedFieldSignature("de.raldetec.deutschlandcard.ui.DcCouponActivationPresenter.errorDataSource")
  public static void injectErrorDataSource(DcCouponActivationPresenter instance,
      ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }

  // Last of the four fields set by injectMembers, so it stays unset if any earlier provider
  // throws.
  @InjectedFieldSignature("de.raldetec.deutschlandcard.ui.DcCouponActivationPresenter.analyticsManager")
  public static void injectAnalyticsManager(DcCouponActivationPresenter instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
