/*
 * Writes a ChooseOtherShopDialogViewModel into the viewModel field of a ChooseOtherShopDialog that
 * already exists. injectMembers pulls the view model from the stored provider and passes it to the
 * static injectViewModel, which callers can also use directly with a view model they already hold.
 */
package de.raldetec.app.ui.shops.chooseothershop;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChooseOtherShopDialog_MembersInjector implements MembersInjector<ChooseOtherShopDialog> {
  public final Provider<ChooseOtherShopDialogViewModel> viewModelProvider;

  public ChooseOtherShopDialog_MembersInjector(
      Provider<ChooseOtherShopDialogViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ChooseOtherShopDialog> create(
      Provider<ChooseOtherShopDialogViewModel> viewModelProvider) {
    return new ChooseOtherShopDialog_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ChooseOtherShopDialog instance) {
    // Each call asks the provider again, so injecting the same dialog twice overwrites the field
    // with whatever the provider returns the second time.
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("de.raldetec.app.ui.shops.chooseothershop.ChooseOtherShopDialog.viewModel")
  public static void injectViewModel(ChooseOtherShopDialog instance,
      ChooseOtherShopDialogViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
