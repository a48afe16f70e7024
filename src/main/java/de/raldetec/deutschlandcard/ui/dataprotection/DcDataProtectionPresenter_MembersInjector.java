/*
 * Fills the dcDataSource field of a DcDataProtectionPresenter from a Provider: the constructor or
 * create stores the provider, and each injectMembers call fetches one DcDataSource and assigns it
 * through the static injectDcDataSource.
 */
package de.raldetec.deutschlandcard.ui.dataprotection;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.deutschlandcard.data.DcDataSource;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DcDataProtectionPresenter_MembersInjector implements MembersInjector<DcDataProtectionPresenter> {
  private final Provider<DcDataSource> dcDataSourceProvider;

  public DcDataProtectionPresenter_MembersInjector(
      Provider<DcDataSource> dcDataSourceProvider) {
    this.dcDataSourceProvider = dcDataSourceProvider;
  }

  public static MembersInjector<DcDataProtectionPresenter> create(
      Provider<DcDataSource> dcDataSourceProvider) {
    return new DcDataProtectionPresenter_MembersInjector(dcDataSourceProvider);
  }

  @Override
  public void injectMembers(DcDataProtectionPresenter instance) {
    // Fetches a value per call; whether presenters share one DcDataSource is decided by the
    // provider's scope.
    injectDcDataSource(instance, dcDataSourceProvider.get());
  }

  @InjectedFieldSignature("de.raldetec.deutschlandcard.ui.dataprotection.DcDataProtectionPresenter.dcDataSource")
  public static void injectDcDataSource(DcDataProtectionPresenter instance,
      DcDataSource dcDataSource) {
    // Being static, it can assign any DcDataSource without going through the provider.
    instance.dcDataSource = dcDataSource;
  }
}
