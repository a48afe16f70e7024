/*
 * Supplies an OkHttpClient by passing MyNetFairCredentials to MyNetFairModule's provider method,
 * and rejects a null client. Named qualifier metadata marks this as a qualified binding, separate
 * from any unqualified OkHttpClient. Singleton scope metadata is recorded, but get() itself builds
 * a new client on each call.
 */
package raldetec.digital.product.ean.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import raldetec.digital.product.ean.keys.MyNetFairCredentials;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyNetFairModule_ProvideMyNetFairOkHttpClientFactory implements Factory<OkHttpClient> {
  public final MyNetFairModule module;

  // Resolved on every get(), so credentials come from whatever this provider returns at that
  // moment.
  public final Provider<MyNetFairCredentials> credentialsProvider;

  public MyNetFairModule_ProvideMyNetFairOkHttpClientFactory(MyNetFairModule module,
      Provider<MyNetFairCredentials> credentialsProvider) {
    this.module = module;
    this.credentialsProvider = credentialsProvider;
  }

  @Override
  public OkHttpClient get() {
    // Credentials are obtained before the module runs. Each call yields a new client unless a
    // caching wrapper sits around this factory.
    return provideMyNetFairOkHttpClient(module, credentialsProvider.get());
  }

  public static MyNetFairModule_ProvideMyNetFairOkHttpClientFactory create(MyNetFairModule module,
      Provider<MyNetFairCredentials> credentialsProvider) {
    return new MyNetFairModule_ProvideMyNetFairOkHttpClientFactory(module, credentialsProvider);
  }

  public static OkHttpClient provideMyNetFairOkHttpClient(MyNetFairModule module,
      MyNetFairCredentials credentials) {
    // A null client from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideMyNetFairOkHttpClient(credentials));
  }
}
