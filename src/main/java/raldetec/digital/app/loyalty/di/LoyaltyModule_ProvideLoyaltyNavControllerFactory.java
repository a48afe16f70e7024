/*
 * Supplies LoyaltyNavController instances by calling LoyaltyModule.provideLoyaltyNavController
 * with a Context. get reads the context provider and forwards to the static helper. The component
 * calls that helper directly when it already has a context.
 */
package raldetec.digital.app.loyalty.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import raldetec.digital.app.loyalty.navigation.LoyaltyNavController;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoyaltyModule_ProvideLoyaltyNavControllerFactory implements Factory<LoyaltyNavController> {
  public final LoyaltyModule module;

  // Queried on every get, so each controller is built with the context the provider returns at
  // that moment.
  public final Provider<Context> contextProvider;

  public LoyaltyModule_ProvideLoyaltyNavControllerFactory(LoyaltyModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoyaltyNavController get() {
    return provideLoyaltyNavController(module, contextProvider.get());
  }

  public static LoyaltyModule_ProvideLoyaltyNavControllerFactory create(LoyaltyModule module,
      Provider<Context> contextProvider) {
    return new LoyaltyModule_ProvideLoyaltyNavControllerFactory(module, contextProvider);
  }

  public static LoyaltyNavController provideLoyaltyNavController(LoyaltyModule instance,
      Context context) {
    // Throws NullPointerException if the module method returns null, so consumers always receive a
    // non-null controller.
    return Preconditions.checkNotNullFromProvides(instance.provideLoyaltyNavController(context));
  }
}
