/*
 * Wraps PaymentModule.provideDeviceCheckApi as a Dagger Factory: get delegates to the static
 * provideDeviceCheckApi, which calls the module and rejects a null result through
 * checkNotNullFromProvides.
 */
package de.raldetec.payment;

import com.torroro.devicecheck.sdk.DeviceCheckApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentModule_ProvideDeviceCheckApiFactory implements Factory<DeviceCheckApi> {
  public final PaymentModule module;

  public PaymentModule_ProvideDeviceCheckApiFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public DeviceCheckApi get() {
    return provideDeviceCheckApi(module);
  }

  public static PaymentModule_ProvideDeviceCheckApiFactory create(PaymentModule module) {
    return new PaymentModule_ProvideDeviceCheckApiFactory(module);
  }

  public static DeviceCheckApi provideDeviceCheckApi(PaymentModule instance) {
    // A module built with a null DeviceCheckApi throws here on the first get instead of handing
    // null to dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceCheckApi());
  }
}
