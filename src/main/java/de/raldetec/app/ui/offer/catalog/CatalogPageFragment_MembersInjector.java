/*
 * Assigns the image source field of CatalogPageFragment from a Dagger provider. create wraps the
 * provider, and injectMembers takes one instance from it and passes it to the static setter, which
 * writes the fragment's package-visible field directly. This class therefore has to stay in the
 * fragment's package.
 */
package de.raldetec.app.ui.offer.catalog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.app.data.image.source.ImageSource;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CatalogPageFragment_MembersInjector implements MembersInjector<CatalogPageFragment> {
  public final Provider<ImageSource> imageSourceProvider;

  public CatalogPageFragment_MembersInjector(Provider<ImageSource> imageSourceProvider) {
    this.imageSourceProvider = imageSourceProvider;
  }

  public static MembersInjector<CatalogPageFragment> create(
      Provider<ImageSource> imageSourceProvider) {
    return new CatalogPageFragment_MembersInjector(imageSourceProvider);
  }

  @Override
  public void injectMembers(CatalogPageFragment instance) {
    // get is called on every injection, so whether pages share one image source depends on the
    // provider's scope.
    injectImageSource(instance, imageSourceProvider.get());
  }

  @InjectedFieldSignature("de.raldetec.app.ui.offer.catalog.CatalogPageFragment.imageSource")
  public static void injectImageSource(CatalogPageFragment instance, ImageSource imageSource) {
    instance.imageSource = imageSource;
  }
}
