/*
 * Builds a ShopOpeningFormatter through ShopModule for Dagger from a Context and a
 * CalendarHelperDataSource. This binding has empty scope metadata, so each get call asks the
 * module again. By contrast, the CalendarHelperDataSource factory in this package marks its
 * binding as Singleton.
 */
package de.raldetec.app.data.shop;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.app.data.shop.shopopening.CalendarHelperDataSource;

import raldetec.digital.app.domain.shop.ShopOpeningFormatter;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ShopModule_ProvideShopOpeningFormatterFactory implements Factory<ShopOpeningFormatter> {
  public final ShopModule module;

  public final Provider<Context> contextProvider;

  /**
   * Supplies the calendar helper through its own binding instead of this factory creating it, so
   * the formatter receives whatever instance that binding yields.
   */
  public final Provider<CalendarHelperDataSource> calendarHelperDataSourceProvider;

  public ShopModule_ProvideShopOpeningFormatterFactory(ShopModule module,
      Provider<Context> contextProvider,
      Provider<CalendarHelperDataSource> calendarHelperDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.calendarHelperDataSourceProvider = calendarHelperDataSourceProvider;
  }

  @Override
  public ShopOpeningFormatter get() {
    // The Context is fetched before the calendar helper, matching the parameter order of the
    // module method.
    return provideShopOpeningFormatter(module, contextProvider.get(), calendarHelperDataSourceProvider.get());
  }

  public static ShopModule_ProvideShopOpeningFormatterFactory create(ShopModule module,
      Provider<Context> contextProvider,
      Provider<CalendarHelperDataSource> calendarHelperDataSourceProvider) {
    return new ShopModule_ProvideShopOpeningFormatterFactory(module, contextProvider, calendarHelperDataSourceProvider);
  }

  public static ShopOpeningFormatter provideShopOpeningFormatter(ShopModule instance,
      Context context, CalendarHelperDataSource calendarHelperDataSource) {
    // A null formatter from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideShopOpeningFormatter(context, calendarHelperDataSource));
  }
}
