/*
 * Fills the viewModel field of an MComActivity through Dagger's MembersInjector contract.
 * injectMembers takes one MComViewModel from the stored provider and passes it to the static
 * injectViewModel, which assigns the field.
 */
package raldetec.digital.app.mCom;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MComActivity_MembersInjector implements MembersInjector<MComActivity> {
  public final Provider<MComViewModel> mComViewModelProvider;

  public MComActivity_MembersInjector(Provider<MComViewModel> mComViewModelProvider) {
    this.mComViewModelProvider = mComViewModelProvider;
  }

  public static MembersInjector<MComActivity> create(
      Provider<MComViewModel> mComViewModelProvider) {
    return new MComActivity_MembersInjector(mComViewModelProvider);
  }

  @Override
  public void injectMembers(MComActivity instance) {
    injectViewModel(instance, mComViewModelProvider.get());
  }

  /**
   * The direct field write requires MComActivity.viewModel to be non-private.
   * DaggerPaymentMcomRegistrationComponent calls this method with a view model it builds itself,
   * bypassing the provider.
   */
  @InjectedFieldSignature("raldetec.digital.app.mCom.MComActivity.viewModel")
  public static void injectViewModel(MComActivity instance, MComViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
