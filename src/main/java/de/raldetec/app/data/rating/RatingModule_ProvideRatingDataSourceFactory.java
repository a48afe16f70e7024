/*
 * Supplies a RatingDataSource to Dagger by passing a Context from its provider to
 * RatingModule.provideRatingDataSource. The binding carries Singleton scope metadata, yet get does
 * no caching itself. Every call fetches the Context and invokes the module again, leaving reuse of
 * a single instance to the component.
 */
package de.raldetec.app.data.rating;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RatingModule_ProvideRatingDataSourceFactory implements Factory<RatingDataSource> {
  public final RatingModule module;

  public final Provider<Context> contextProvider;

  public RatingModule_ProvideRatingDataSourceFactory(RatingModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RatingDataSource get() {
    return provideRatingDataSource(module, contextProvider.get());
  }

  public static RatingModule_ProvideRatingDataSourceFactory create(RatingModule module,
      Provider<Context> contextProvider) {
    return new RatingModule_ProvideRatingDataSourceFactory(module, contextProvider);
  }

  public static RatingDataSource provideRatingDataSource(RatingModule instance, Context context) {
    // A null from the module is rejected with a NullPointerException rather than injected.
    return Preconditions.checkNotNullFromProvides(instance.provideRatingDataSource(context));
  }
}
