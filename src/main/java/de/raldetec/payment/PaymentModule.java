/*
 * Dagger module holding an Sdk and a DeviceCheckApi passed in at construction and exposing them as
 * singleton bindings; the PaymentDataSource is built as a PaymentRepository from these two plus
 * the injected Context, preference source and location source.
 */
package de.raldetec.payment;

import android.content.Context;

import com.torroro.devicecheck.sdk.DeviceCheckApi;

import dagger.Module;
import dagger.Provides;

import de.raldetec.data.location.LocationSource;
import de.raldetec.sdk.Sdk;

import javax.inject.Singleton;

@Module
public class PaymentModule {

  public final Sdk sdk;
  public final DeviceCheckApi deviceCheckApi;

  public PaymentModule(Sdk sdk, DeviceCheckApi deviceCheckApi) {
    this.sdk = sdk;
    this.deviceCheckApi = deviceCheckApi;
  }

  @Provides
  @Singleton
  public DeviceCheckApi provideDeviceCheckApi() {
    // Returns the constructor argument itself; the module does not create it.
    return deviceCheckApi;
  }

  @Provides
  @Singleton
  public PaymentDataSource providePaymentDataSource(
      Context context,
      PaymentPreferenceDataSource preferenceDataSource,
      LocationSource locationSource
  ) {
    return new PaymentRepository(context, sdk, deviceCheckApi, preferenceDataSource,
        locationSource);
  }
}
