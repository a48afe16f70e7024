/*
 * Sets the single imageSource field of a NewsDetailFragment. Each time injectMembers runs, it asks
 * the stored provider for a value and passes it to the static setter, which writes the field
 * directly.
 */
package raldetec.digital.app.raldetec2020.ui.news;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.app.data.image.source.ImageSource;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NewsDetailFragment_MembersInjector implements MembersInjector<NewsDetailFragment> {
  public final Provider<ImageSource> imageSourceProvider;

  public NewsDetailFragment_MembersInjector(Provider<ImageSource> imageSourceProvider) {
    this.imageSourceProvider = imageSourceProvider;
  }

  public static MembersInjector<NewsDetailFragment> create(
      Provider<ImageSource> imageSourceProvider) {
    return new NewsDetailFragment_MembersInjector(imageSourceProvider);
  }

  /**
   * Each call fetches a new get() result, so injecting the same fragment twice may replace
   * imageSource with another instance, depending on how the provider is bound.
   */
  @Override
  public void injectMembers(NewsDetailFragment instance) {
    injectImageSource(instance, imageSourceProvider.get());
  }

  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.news.NewsDetailFragment.imageSource")
  public static void injectImageSource(NewsDetailFragment instance, ImageSource imageSource) {
    instance.imageSource = imageSource;
  }
}
