/*
 * Builds PaybackDetailNavController instances for dependency injection, either from three
 * Providers held by the factory or directly through newInstance. create wraps the providers, and
 * get resolves each one at call time and passes the values to newInstance, so the controller is
 * assembled from whatever the providers return at that moment. The Named qualifier metadata
 * records that at least one injected value is bound under a name.
 */
package raldetec.digital.app.benefits.detail.nav;

import android.content.Context;

import androidx.navigation.NavController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class PaybackDetailNavController_Factory implements Factory<PaybackDetailNavController> {
  public final Provider<NavController> navControllerProvider;

  public final Provider<Function0<Unit>> function0Provider;

  public final Provider<Context> contextProvider;

  public PaybackDetailNavController_Factory(Provider<NavController> navControllerProvider,
      Provider<Function0<Unit>> function0Provider, Provider<Context> contextProvider) {
    this.navControllerProvider = navControllerProvider;
    this.function0Provider = function0Provider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PaybackDetailNavController get() {
    // Providers are read in constructor-parameter order, and a new controller is built on every
    // call, since nothing is cached here.
    return newInstance(navControllerProvider.get(), function0Provider.get(), contextProvider.get());
  }

  public static PaybackDetailNavController_Factory create(
      Provider<NavController> navControllerProvider, Provider<Function0<Unit>> function0Provider,
      Provider<Context> contextProvider) {
    return new PaybackDetailNavController_Factory(navControllerProvider, function0Provider, contextProvider);
  }

  public static PaybackDetailNavController newInstance(NavController navController,
      Function0<Unit> paybackParentNavControllerBackPressCallback, Context context) {
    return new PaybackDetailNavController(navController, paybackParentNavControllerBackPressCallback, context);
  }
}
