/*
 * Builds ShopDetailOpeningHoursViewModel instances for Dagger from a Context provider and a
 * ShopOpeningFormatter provider. Each get() call pulls one value from each provider and hands both
 * to the view model constructor through newInstance.
 */
package de.raldetec.app.ui.shops.detail.openinghours;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import raldetec.digital.app.domain.shop.ShopOpeningFormatter;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShopDetailOpeningHoursViewModel_Factory implements Factory<ShopDetailOpeningHoursViewModel> {
  public final Provider<Context> contextProvider;

  public final Provider<ShopOpeningFormatter> formatterProvider;

  public ShopDetailOpeningHoursViewModel_Factory(Provider<Context> contextProvider,
      Provider<ShopOpeningFormatter> formatterProvider) {
    this.contextProvider = contextProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public ShopDetailOpeningHoursViewModel get() {
    // Both providers are asked anew on every call, so whether view models share a context or
    // formatter depends on how those are bound, not on this factory.
    return newInstance(contextProvider.get(), formatterProvider.get());
  }

  public static ShopDetailOpeningHoursViewModel_Factory create(
      Provider<Context> contextProvider, Provider<ShopOpeningFormatter> formatterProvider) {
    return new ShopDetailOpeningHoursViewModel_Factory(contextProvider, formatterProvider);
  }

  public static ShopDetailOpeningHoursViewModel newInstance(Context context,
      ShopOpeningFormatter formatter) {
    return new ShopDetailOpeningHoursViewModel(context, formatter);
  }
}
