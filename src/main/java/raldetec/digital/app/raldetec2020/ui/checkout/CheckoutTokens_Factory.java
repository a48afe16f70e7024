/*
 * Supplies CheckoutTokens, which need no dependencies: one shared factory instance, held in
 * InstanceHolder, whose get builds a new CheckoutTokens on every call.
 */
package raldetec.digital.app.raldetec2020.ui.checkout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutTokens_Factory implements Factory<CheckoutTokens> {
  @Override
  public CheckoutTokens get() {
    return newInstance();
  }

  public static CheckoutTokens_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckoutTokens newInstance() {
    return new CheckoutTokens();
  }

  /**
   * The nested holder class is initialised on first use by create, so INSTANCE is built lazily and
   * exactly once.
   */
  public static final class InstanceHolder {
    public static final CheckoutTokens_Factory INSTANCE = new CheckoutTokens_Factory();

    private InstanceHolder() {}
  }
}
