/*
 * Supplies a DcApi by resolving a Context and passing it to DcSessionModule.provideDcApi, with a
 * null return stopped by Preconditions.checkNotNullFromProvides. Its scope metadata names DcScope
 * rather than the ApplicationScope used by the DcModule factories, but this class keeps no cached
 * instance itself.
 */
package de.raldetec.deutschlandcard.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.deutschlandcard.api.DcApi;

import javax.inject.Provider;

@ScopeMetadata("de.raldetec.deutschlandcard.di.DcScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DcSessionModule_ProvideDcApiFactory implements Factory<DcApi> {
  private final DcSessionModule module;

  private final Provider<Context> contextProvider;

  public DcSessionModule_ProvideDcApiFactory(DcSessionModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DcApi get() {
    // The Context provider is queried on each call, so the module receives whatever that provider
    // returns at that moment.
    return provideDcApi(module, contextProvider.get());
  }

  public static DcSessionModule_ProvideDcApiFactory create(DcSessionModule module,
      Provider<Context> contextProvider) {
    return new DcSessionModule_ProvideDcApiFactory(module, contextProvider);
  }

  public static DcApi provideDcApi(DcSessionModule instance, Context context) {
    // Throws a NullPointerException when provideDcApi returns null rather than returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideDcApi(context));
  }
}
