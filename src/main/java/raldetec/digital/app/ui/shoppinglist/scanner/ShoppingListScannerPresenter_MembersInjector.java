/*
 * Fills the three dependency fields of a ShoppingListScannerPresenter: its analytics manager, its
 * product resolution data source and its shopping list data source. injectMembers reads one value
 * from each stored Provider and hands it to the matching static setter, which assigns the
 * presenter field directly. DaggerShoppingListComponent calls the same static setters with values
 * from a DataComponent, so both paths share the same assignments. The providers are fixed at
 * construction and are queried again on every injection.
 */
package raldetec.digital.app.ui.shoppinglist.scanner;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource;

import raldetec.digital.product.ean.data.ProductResolutionDataSource;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ShoppingListScannerPresenter_MembersInjector
    implements MembersInjector<ShoppingListScannerPresenter> {
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<ProductResolutionDataSource> productResolutionDataSourceProvider;

  public final Provider<ShoppingListDataSource> shoppingListDataSourceProvider;

  /**
   * Stores the providers without null checks. A null provider fails only when injectMembers calls
   * get on it.
   */
  public ShoppingListScannerPresenter_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ProductResolutionDataSource> productResolutionDataSourceProvider,
      Provider<ShoppingListDataSource> shoppingListDataSourceProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.productResolutionDataSourceProvider = productResolutionDataSourceProvider;
    this.shoppingListDataSourceProvider = shoppingListDataSourceProvider;
  }

  public static MembersInjector<ShoppingListScannerPresenter> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ProductResolutionDataSource> productResolutionDataSourceProvider,
      Provider<ShoppingListDataSource> shoppingListDataSourceProvider) {
    return new ShoppingListScannerPresenter_MembersInjector(
        analyticsManagerProvider, productResolutionDataSourceProvider, shoppingListDataSourceProvider);
  }

  /**
   * Fills the fields in the order analytics, product resolution, then shopping list. A throwing
   * provider leaves the earlier fields set and the later ones untouched.
   */
  @Override
  public void injectMembers(ShoppingListScannerPresenter instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectProductResolutionDataSource(instance, productResolutionDataSourceProvider.get());
    injectShoppingListDataSource(instance, shoppingListDataSourceProvider.get());
  }

  /**
   * Each static setter overwrites one field with no null check, and calling it again replaces the
   * earlier value.
   */
  @InjectedFieldSignature("raldetec.digital.app.ui.shoppinglist.scanner.ShoppingListScannerPresenter.analyticsManager")
  public static void injectAnalyticsManager(
      ShoppingListScannerPresenter instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("raldetec.digital.app.ui.shoppinglist.scanner.ShoppingListScannerPresenter.productResolutionDataSource")
  public static void injectProductResolutionDataSource(
      ShoppingListScannerPresenter instance,
      ProductResolutionDataSource productResolutionDataSource) {
    instance.productResolutionDataSource = productResolutionDataSource;
  }

  @InjectedFieldSignature("raldetec.digital.app.ui.shoppinglist.scanner.ShoppingListScannerPresenter.shoppingListDataSource")
  public static void injectShoppingListDataSource(
      ShoppingListScannerPresenter instance,
      ShoppingListDataSource shoppingListDataSource) {
    instance.shoppingListDataSource = shoppingListDataSource;
  }
}
