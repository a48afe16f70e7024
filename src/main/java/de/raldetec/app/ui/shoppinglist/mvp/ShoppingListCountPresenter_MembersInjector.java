/*
 * Puts the shopping list data source from its provider into a ShoppingListCountPresenter's single
 * injected field.
 */
package de.raldetec.app.ui.shoppinglist.mvp;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.app.data.shoppinglist.ShoppingListDataSource;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ShoppingListCountPresenter_MembersInjector implements MembersInjector<ShoppingListCountPresenter> {
  /**
   * Kept as a provider, so the data source is fetched at each injectMembers call rather than when
   * this injector is built.
   */
  public final Provider<ShoppingListDataSource> shoppingListDataSourceProvider;

  public ShoppingListCountPresenter_MembersInjector(
      Provider<ShoppingListDataSource> shoppingListDataSourceProvider) {
    this.shoppingListDataSourceProvider = shoppingListDataSourceProvider;
  }

  public static MembersInjector<ShoppingListCountPresenter> create(
      Provider<ShoppingListDataSource> shoppingListDataSourceProvider) {
    return new ShoppingListCountPresenter_MembersInjector(shoppingListDataSourceProvider);
  }

  @Override
  public void injectMembers(ShoppingListCountPresenter instance) {
    // Calling injectMembers again on the same presenter replaces the field with whatever the
    // provider returns at that time.
    injectShoppingListDataSource(instance, shoppingListDataSourceProvider.get());
  }

  @InjectedFieldSignature("de.raldetec.app.ui.shoppinglist.mvp.ShoppingListCountPresenter.shoppingListDataSource")
  public static void injectShoppingListDataSource(ShoppingListCountPresenter instance,
      ShoppingListDataSource shoppingListDataSource) {
    // Direct field assignment; the field must be accessible from this package.
    instance.shoppingListDataSource = shoppingListDataSource;
  }
}
