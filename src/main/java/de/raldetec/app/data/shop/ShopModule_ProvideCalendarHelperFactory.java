/*
 * Provides Dagger with the CalendarHelperDataSource that ShopModule.provideCalendarHelper builds
 * with no other dependencies. get calls the module on every invocation. The Singleton scope
 * metadata describes the binding, while this class itself keeps no instance.
 */
package de.raldetec.app.data.shop;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.app.data.shop.shopopening.CalendarHelperDataSource;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ShopModule_ProvideCalendarHelperFactory implements Factory<CalendarHelperDataSource> {
  public final ShopModule module;

  public ShopModule_ProvideCalendarHelperFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public CalendarHelperDataSource get() {
    return provideCalendarHelper(module);
  }

  public static ShopModule_ProvideCalendarHelperFactory create(ShopModule module) {
    return new ShopModule_ProvideCalendarHelperFactory(module);
  }

  public static CalendarHelperDataSource provideCalendarHelper(ShopModule instance) {
    // Turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarHelper());
  }
}
