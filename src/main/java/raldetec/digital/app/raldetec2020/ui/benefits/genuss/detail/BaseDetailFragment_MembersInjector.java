/*
 * Fills the three injectable fields of a BaseDetailFragment, for any presenter type P, after the
 * fragment already exists. injectMembers pulls one value from each stored provider and hands it to
 * a static setter that writes the field directly. Those fields must therefore stay non-private and
 * reachable from this package. The static setters can also be called on their own to set a single
 * field.
 */
package raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.payment.PaymentDataSource;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BaseDetailFragment_MembersInjector<P extends BaseDetailContract.Presenter> implements MembersInjector<BaseDetailFragment<P>> {
  /**
   * Each provider is asked again on every injectMembers call. Whether two fragments get different
   * or shared instances depends on the provider.
   */
  public final Provider<ImageSource> imageSourceProvider;

  public final Provider<SettingsDataSource> settingsDataSourceProvider;

  public final Provider<PaymentDataSource> paymentDataSourceProvider;

  public BaseDetailFragment_MembersInjector(Provider<ImageSource> imageSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider) {
    this.imageSourceProvider = imageSourceProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
  }

  /**
   * P is only carried through the types; the injector never touches the fragment's presenter.
   */
  public static <P extends BaseDetailContract.Presenter> MembersInjector<BaseDetailFragment<P>> create(
      Provider<ImageSource> imageSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider) {
    return new BaseDetailFragment_MembersInjector<P>(imageSourceProvider, settingsDataSourceProvider, paymentDataSourceProvider);
  }

  @Override
  public void injectMembers(BaseDetailFragment<P> instance) {
    // Fields are set in this order. If a provider throws, earlier fields stay set and later ones
    // keep their old values.
    injectImageSource(instance, imageSourceProvider.get());
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    injectPaymentDataSource(instance, paymentDataSourceProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this setter writes.
   */
  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail.BaseDetailFragment.imageSource")
  public static <P extends BaseDetailContract.Presenter> void injectImageSource(
      BaseDetailFragment<P> instance, ImageSource imageSource) {
    instance.imageSource = imageSource;
  }

  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail.BaseDetailFragment.settingsDataSource")
  public static <P extends BaseDetailContract.Presenter> void injectSettingsDataSource(
      BaseDetailFragment<P> instance, SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }

  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail.BaseDetailFragment.paymentDataSource")
  public static <P extends BaseDetailContract.Presenter> void injectPaymentDataSource(
      BaseDetailFragment<P> instance, PaymentDataSource paymentDataSource) {
    instance.paymentDataSource = paymentDataSource;
  }
}
