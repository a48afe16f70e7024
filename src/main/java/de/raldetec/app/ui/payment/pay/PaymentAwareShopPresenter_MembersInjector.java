/*
 * Copies three dependencies from their providers into the matching fields of a
 * PaymentAwareShopPresenter. The constructor, or its create wrapper, stores one provider per
 * field. injectMembers asks each provider once, in settings, presenter, shop order, and hands each
 * value to a static setter that writes the field directly. Because the setters are public and
 * static, a single field can also be set without going through the providers.
 */
package de.raldetec.app.ui.payment.pay;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.ui.common.mvp.checkout.PayAndCollectPresenter;
import de.raldetec.data.settings.SettingsDataSource;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PaymentAwareShopPresenter_MembersInjector
    implements MembersInjector<PaymentAwareShopPresenter> {
  /**
   * The providers themselves are held, not their values, so every injectMembers call fetches anew
   * through get(); whether that yields a new or a shared object depends on how each provider was
   * built.
   */
  public final Provider<SettingsDataSource> settingsDataSourceProvider;

  public final Provider<PayAndCollectPresenter> presenterProvider;

  public final Provider<ShopDataSource> shopDataSourceProvider;

  public PaymentAwareShopPresenter_MembersInjector(
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<PayAndCollectPresenter> presenterProvider,
      Provider<ShopDataSource> shopDataSourceProvider) {
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.presenterProvider = presenterProvider;
    this.shopDataSourceProvider = shopDataSourceProvider;
  }

  public static MembersInjector<PaymentAwareShopPresenter> create(
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<PayAndCollectPresenter> presenterProvider,
      Provider<ShopDataSource> shopDataSourceProvider) {
    return new PaymentAwareShopPresenter_MembersInjector(
        settingsDataSourceProvider, presenterProvider, shopDataSourceProvider);
  }

  @Override
  public void injectMembers(PaymentAwareShopPresenter instance) {
    // Fields are written one at a time in this order; if a get call throws, the fields after it
    // stay unset on that instance.
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectShopDataSource(instance, shopDataSourceProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be accessible from this package; the
   * annotation's string names the field this setter targets.
   */
  @InjectedFieldSignature("de.raldetec.app.ui.payment.pay.PaymentAwareShopPresenter.settingsDataSource")
  public static void injectSettingsDataSource(
      PaymentAwareShopPresenter instance, SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.payment.pay.PaymentAwareShopPresenter.presenter")
  public static void injectPresenter(
      PaymentAwareShopPresenter instance, PayAndCollectPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.payment.pay.PaymentAwareShopPresenter.shopDataSource")
  public static void injectShopDataSource(
      PaymentAwareShopPresenter instance, ShopDataSource shopDataSource) {
    instance.shopDataSource = shopDataSource;
  }
}
