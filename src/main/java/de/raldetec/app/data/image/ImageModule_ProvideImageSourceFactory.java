/*
 * Obtains an ImageSource from ImageModule for Dagger, passing in the Context taken from its
 * provider. The binding is marked with Singleton scope, but get itself does not cache anything.
 * Each call fetches the Context and calls the module again, so keeping a single instance is up to
 * whatever wraps this factory.
 */
package de.raldetec.app.data.image;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.app.data.image.source.ImageSource;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ImageModule_ProvideImageSourceFactory implements Factory<ImageSource> {
  public final ImageModule module;

  public final Provider<Context> contextProvider;

  public ImageModule_ProvideImageSourceFactory(ImageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageSource get() {
    return provideImageSource(module, contextProvider.get());
  }

  public static ImageModule_ProvideImageSourceFactory create(ImageModule module,
      Provider<Context> contextProvider) {
    return new ImageModule_ProvideImageSourceFactory(module, contextProvider);
  }

  public static ImageSource provideImageSource(ImageModule instance, Context context) {
    // Rejects a null result from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideImageSource(context));
  }
}
