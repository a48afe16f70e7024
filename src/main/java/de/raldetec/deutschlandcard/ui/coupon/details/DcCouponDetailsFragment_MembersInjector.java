/*
 * Gives an existing DcCouponDetailsFragment its ImageSource through Dagger's MembersInjector
 * contract. injectMembers resolves the held provider at call time and hands the value to the
 * static injectImageDataSource, which writes the fragment's field directly.
 */
package de.raldetec.deutschlandcard.ui.coupon.details;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.app.data.image.source.ImageSource;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DcCouponDetailsFragment_MembersInjector implements MembersInjector<DcCouponDetailsFragment> {
  private final Provider<ImageSource> imageDataSourceProvider;

  public DcCouponDetailsFragment_MembersInjector(Provider<ImageSource> imageDataSourceProvider) {
    this.imageDataSourceProvider = imageDataSourceProvider;
  }

  public static MembersInjector<DcCouponDetailsFragment> create(
      Provider<ImageSource> imageDataSourceProvider) {
    return new DcCouponDetailsFragment_MembersInjector(imageDataSourceProvider);
  }

  @Override
  public void injectMembers(DcCouponDetailsFragment instance) {
    injectImageDataSource(instance, imageDataSourceProvider.get());
  }

  /**
   * Assigns the field directly, so imageDataSource on the fragment must not be private. Calling
   * this again replaces any earlier value.
   */
  @InjectedFieldSignature("de.raldetec.deutschlandcard.ui.coupon.details.DcCouponDetailsFragment.imageDataSource")
  public static void injectImageDataSource(DcCouponDetailsFragment instance,
      ImageSource imageDataSource) {
    instance.imageDataSource = imageDataSource;
  }
}
