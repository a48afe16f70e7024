/*
 * Dagger factory that builds GetRedeemCodeUseCase around a single Sdk dependency. create stores
 * the Sdk provider, and each get call reads it and passes the value to newInstance, which invokes
 * the constructor.
 */
package de.raldetec.app.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.sdk.Sdk;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetRedeemCodeUseCase_Factory implements Factory<GetRedeemCodeUseCase> {
  public final Provider<Sdk> sdkProvider;

  public GetRedeemCodeUseCase_Factory(Provider<Sdk> sdkProvider) {
    this.sdkProvider = sdkProvider;
  }

  @Override
  public GetRedeemCodeUseCase get() {
    // Yields a fresh use case per call. Whether the Sdk itself is shared depends on how
    // sdkProvider is bound.
    return newInstance(sdkProvider.get());
  }

  public static GetRedeemCodeUseCase_Factory create(Provider<Sdk> sdkProvider) {
    return new GetRedeemCodeUseCase_Factory(sdkProvider);
  }

  public static GetRedeemCodeUseCase newInstance(Sdk sdk) {
    return new GetRedeemCodeUseCase(sdk);
  }
}
