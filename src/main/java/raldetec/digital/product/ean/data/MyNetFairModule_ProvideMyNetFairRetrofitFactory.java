/*
 * Produces a Retrofit instance by handing an OkHttpClient and an Android Context to
 * MyNetFairModule. get() asks the client provider first and the context provider second. The
 * static helper turns a null Retrofit into a NullPointerException. Scope metadata says Singleton
 * and qualifier metadata says Named, but get() does not cache, so a single shared instance depends
 * on the wrapper around this factory.
 */
package raldetec.digital.product.ean.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import android.content.Context;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyNetFairModule_ProvideMyNetFairRetrofitFactory implements Factory<Retrofit> {
  public final MyNetFairModule module;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<Context> contextProvider;

  public MyNetFairModule_ProvideMyNetFairRetrofitFactory(MyNetFairModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Retrofit get() {
    // Both dependencies are resolved again on each call, so an uncached client provider would give
    // each Retrofit its own client.
    return provideMyNetFairRetrofit(module, okHttpClientProvider.get(), contextProvider.get());
  }

  public static MyNetFairModule_ProvideMyNetFairRetrofitFactory create(MyNetFairModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> contextProvider) {
    return new MyNetFairModule_ProvideMyNetFairRetrofitFactory(module, okHttpClientProvider, contextProvider);
  }

  public static Retrofit provideMyNetFairRetrofit(MyNetFairModule module,
      OkHttpClient okHttpClient, Context context) {
    // The module receives the already-resolved client and context, and a null return fails here
    // rather than in a consumer.
    return Preconditions.checkNotNullFromProvides(module.provideMyNetFairRetrofit(okHttpClient, context));
  }
}
