/*
 * Supplies ReceiptsNavController instances from three providers: navigation controller, finish
 * callback and context. get() reads each provider at call time and hands the values to
 * newInstance, which calls the constructor. There is no scope annotation value and no caching, so
 * every get() builds a new controller. The Named qualifier metadata shows that at least one
 * constructor parameter is bound under a name.
 */
package raldetec.digital.receipts.navigation;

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
public final class ReceiptsNavController_Factory implements Factory<ReceiptsNavController> {
  public final Provider<NavController> navControllerProvider;

  public final Provider<Function0<Unit>> onFinishedProvider;

  public final Provider<Context> contextProvider;

  public ReceiptsNavController_Factory(Provider<NavController> navControllerProvider,
      Provider<Function0<Unit>> onFinishedProvider, Provider<Context> contextProvider) {
    this.navControllerProvider = navControllerProvider;
    this.onFinishedProvider = onFinishedProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReceiptsNavController get() {
    // Providers are read in constructor-parameter order; an exception from any of them propagates
    // and no controller is built.
    return newInstance(navControllerProvider.get(), onFinishedProvider.get(), contextProvider.get());
  }

  public static ReceiptsNavController_Factory create(
      Provider<NavController> navControllerProvider,
      Provider<Function0<Unit>> onFinishedProvider, Provider<Context> contextProvider) {
    return new ReceiptsNavController_Factory(navControllerProvider, onFinishedProvider, contextProvider);
  }

  /**
   * Static entry point that lets a component construct the controller directly, without holding a
   * factory instance.
   */
  public static ReceiptsNavController newInstance(NavController navController,
      Function0<Unit> onFinished, Context context) {
    return new ReceiptsNavController(navController, onFinished, context);
  }
}
