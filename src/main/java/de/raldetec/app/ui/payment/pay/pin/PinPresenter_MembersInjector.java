/*
 * Fills seven fields of a PinPresenter, covering payment, favorite shop, analytics, error,
 * biometric and two kinds of preference data. The constructor and its create wrapper keep one
 * provider per field. injectMembers asks each provider once, in declaration order, and passes each
 * value to a static setter that assigns it to the presenter's field. Each setter is public and
 * static, so a single field can be set on its own without the providers.
 */
package de.raldetec.app.ui.payment.pay.pin;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.biometric.BiometricDataSource;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.payment.PaymentDataSource;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.raldetec2020.data.user.FavoriteShopManager;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PinPresenter_MembersInjector implements MembersInjector<PinPresenter> {
  /**
   * One provider per injected field; the order of these fields matches both the constructor
   * arguments and the order in which injectMembers writes them.
   */
  public final Provider<PaymentDataSource> paymentDataSourceProvider;

  public final Provider<FavoriteShopManager> favoriteShopManagerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<ErrorDataSource> errorDataSourceProvider;

  public final Provider<BiometricDataSource> biometricDataSourceProvider;

  /**
   * The field name leaves out the Global part of its type, and the next provider holds a separate
   * type, GenussPreferencesDataSource, for a separate field.
   */
  public final Provider<GlobalPreferencesDataSource> preferencesDataSourceProvider;

  public final Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider;

  public PinPresenter_MembersInjector(Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<FavoriteShopManager> favoriteShopManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<BiometricDataSource> biometricDataSourceProvider,
      Provider<GlobalPreferencesDataSource> preferencesDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider) {
    this.paymentDataSourceProvider = paymentDataSourceProvider;
    this.favoriteShopManagerProvider = favoriteShopManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.biometricDataSourceProvider = biometricDataSourceProvider;
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
    this.genussPreferencesDataSourceProvider = genussPreferencesDataSourceProvider;
  }

  public static MembersInjector<PinPresenter> create(
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<FavoriteShopManager> favoriteShopManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<BiometricDataSource> biometricDataSourceProvider,
      Provider<GlobalPreferencesDataSource> preferencesDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider) {
    // The seven arguments are forwarded in the same positions they arrive in.
    return new PinPresenter_MembersInjector(paymentDataSourceProvider, favoriteShopManagerProvider, analyticsManagerProvider, errorDataSourceProvider, biometricDataSourceProvider, preferencesDataSourceProvider, genussPreferencesDataSourceProvider);
  }

  @Override
  public void injectMembers(PinPresenter instance) {
    // Values are fetched and assigned one after another, so the presenter holds all seven only
    // after the last line; an exception from any get leaves the remaining fields at their previous
    // values.
    injectPaymentDataSource(instance, paymentDataSourceProvider.get());
    injectFavoriteShopManager(instance, favoriteShopManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectErrorDataSource(instance, errorDataSourceProvider.get());
    injectBiometricDataSource(instance, biometricDataSourceProvider.get());
    injectPreferencesDataSource(instance, preferencesDataSourceProvider.get());
    injectGenussPreferencesDataSource(instance, genussPreferencesDataSourceProvider.get());
  }

  @InjectedFieldSignature("de.raldetec.app.ui.payment.pay.pin.PinPresenter.paymentDataSource")
  public static void injectPaymentDataSource(PinPresenter instance,
      PaymentDataSource paymentDataSource) {
    instance.paymentDataSource = paymentDataSource;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.payment.pay.pin.PinPresenter.favoriteShopManager")
  public static void injectFavoriteShopManager(PinPresenter instance,
      FavoriteShopManager favoriteShopManager) {
    instance.favoriteShopManager = favoriteShopManager;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.payment.pay.pin.PinPresenter.analyticsManager")
  public static void injectAnalyticsManager(PinPresenter instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.payment.pay.pin.PinPresenter.errorDataSource")
  public static void injectErrorDataSource(PinPresenter instance,
      ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.payment.pay.pin.PinPresenter.biometricDataSource")
  public static void injectBiometricDataSource(PinPresenter instance,
      BiometricDataSource biometricDataSource) {
    instance.biometricDataSource = biometricDataSource;
  }

  /**
   * The setter name and the signature string follow the field name preferencesDataSource, not the
   * GlobalPreferencesDataSource type name.
   */
  @InjectedFieldSignature("de.raldetec.app.ui.payment.pay.pin.PinPresenter.preferencesDataSource")
  public static void injectPreferencesDataSource(PinPresenter instance,
      GlobalPreferencesDataSource preferencesDataSource) {
    instance.preferencesDataSource = preferencesDataSource;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.payment.pay.pin.PinPresenter.genussPreferencesDataSource")
  public static void injectGenussPreferencesDataSource(PinPresenter instance,
      GenussPreferencesDataSource genussPreferencesDataSource) {
    instance.genussPreferencesDataSource = genussPreferencesDataSource;
  }
}
