/*
 * Builds ChooseOtherShopDialogViewModel instances for Dagger from a single AddFavoriteShopUseCase
 * provider. get() resolves the use case and hands it to newInstance, which calls the view model
 * constructor. create only wraps a provider, and newInstance builds a view model directly from a
 * use case already in hand.
 */
package de.raldetec.app.ui.shops.chooseothershop;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.app.data.shop.usecases.AddFavoriteShopUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChooseOtherShopDialogViewModel_Factory implements Factory<ChooseOtherShopDialogViewModel> {
  public final Provider<AddFavoriteShopUseCase> addFavoriteShopUseCaseProvider;

  public ChooseOtherShopDialogViewModel_Factory(
      Provider<AddFavoriteShopUseCase> addFavoriteShopUseCaseProvider) {
    this.addFavoriteShopUseCaseProvider = addFavoriteShopUseCaseProvider;
  }

  @Override
  public ChooseOtherShopDialogViewModel get() {
    // The provider is asked on every get() call, so whether view models share one use case depends
    // on how that provider is scoped.
    return newInstance(addFavoriteShopUseCaseProvider.get());
  }

  public static ChooseOtherShopDialogViewModel_Factory create(
      Provider<AddFavoriteShopUseCase> addFavoriteShopUseCaseProvider) {
    return new ChooseOtherShopDialogViewModel_Factory(addFavoriteShopUseCaseProvider);
  }

  public static ChooseOtherShopDialogViewModel newInstance(
      AddFavoriteShopUseCase addFavoriteShopUseCase) {
    return new ChooseOtherShopDialogViewModel(addFavoriteShopUseCase);
  }
}
