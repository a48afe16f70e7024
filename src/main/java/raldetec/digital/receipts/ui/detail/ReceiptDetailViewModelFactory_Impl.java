/*
 * Implements the assisted ReceiptDetailViewModelFactory interface by passing the caller's receipt
 * id to ReceiptDetailViewModel_Factory. Both static creators wrap one new instance in an
 * InstanceFactory, so repeated get() calls return that same object.
 */
package raldetec.digital.receipts.ui.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class ReceiptDetailViewModelFactory_Impl implements ReceiptDetailViewModelFactory {
  public final ReceiptDetailViewModel_Factory factory;

  public ReceiptDetailViewModelFactory_Impl(ReceiptDetailViewModel_Factory factory) {
    this.factory = factory;
  }

  @Override
  public ReceiptDetailViewModel create(int arg0) {
    // The id travels unchanged; all other dependencies come from the wrapped factory's providers.
    return factory.get(arg0);
  }

  public static Provider<ReceiptDetailViewModelFactory> create(
      ReceiptDetailViewModel_Factory factory) {
    return InstanceFactory.create(new ReceiptDetailViewModelFactory_Impl(factory));
  }

  /**
   * Same as create(), but typed as Dagger's internal Provider, which the component stores.
   */
  public static dagger.internal.Provider<ReceiptDetailViewModelFactory> createFactoryProvider(
      ReceiptDetailViewModel_Factory factory) {
    return InstanceFactory.create(new ReceiptDetailViewModelFactory_Impl(factory));
  }
}
