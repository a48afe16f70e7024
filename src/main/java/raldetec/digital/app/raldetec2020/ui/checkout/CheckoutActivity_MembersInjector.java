/*
 * Fills the two injected fields of a CheckoutActivity. injectMembers pulls one CheckoutViewModel
 * and one LocationSource from its providers and hands each to a static setter that assigns the
 * activity field directly. The static setters can also be called with ready-made values, skipping
 * the providers.
 */
package raldetec.digital.app.raldetec2020.ui.checkout;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.data.location.LocationSource;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CheckoutActivity_MembersInjector implements MembersInjector<CheckoutActivity> {
  /**
   * Queried on every injectMembers call, so whether several activities share one view model
   * depends on how this provider was bound.
   */
  public final Provider<CheckoutViewModel> viewModelProvider;

  public final Provider<LocationSource> locationSourceProvider;

  public CheckoutActivity_MembersInjector(
      Provider<CheckoutViewModel> viewModelProvider,
      Provider<LocationSource> locationSourceProvider) {
    this.viewModelProvider = viewModelProvider;
    this.locationSourceProvider = locationSourceProvider;
  }

  public static MembersInjector<CheckoutActivity> create(
      Provider<CheckoutViewModel> viewModelProvider,
      Provider<LocationSource> locationSourceProvider) {
    return new CheckoutActivity_MembersInjector(viewModelProvider, locationSourceProvider);
  }

  @Override
  public void injectMembers(CheckoutActivity instance) {
    // The view model is set before the location source, and each call asks both providers again.
    injectViewModel(instance, viewModelProvider.get());
    injectLocationSource(instance, locationSourceProvider.get());
  }

  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.checkout.CheckoutActivity.viewModel")
  public static void injectViewModel(CheckoutActivity instance, CheckoutViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature(
      "raldetec.digital.app.raldetec2020.ui.checkout.CheckoutActivity.locationSource")
  public static void injectLocationSource(CheckoutActivity instance, LocationSource locationSource) {
    instance.locationSource = locationSource;
  }
}
