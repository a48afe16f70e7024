/*
 * Creates OffersNavController instances from three providers: one for the NavController, one for
 * the finish callback and one for a Context. On every call, get pulls a fresh value from each
 * provider and passes them to newInstance, so no instance is cached here. newInstance can also be
 * called directly with values that are already resolved.
 */
package raldetec.digital.app.offers.navigation;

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
public final class OffersNavController_Factory implements Factory<OffersNavController> {
    public final Provider<NavController> navControllerProvider;

    public final Provider<Function0<Unit>> functionProvider;

    public final Provider<Context> contextProvider;

    public OffersNavController_Factory(Provider<NavController> navControllerProvider,
            Provider<Function0<Unit>> functionProvider, Provider<Context> contextProvider) {
        this.navControllerProvider = navControllerProvider;
        this.functionProvider = functionProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public OffersNavController get() {
        // Providers are read in constructor-argument order; with the component's providers, the
        // Context is fetched anew from the DataComponent each time.
        return newInstance(navControllerProvider.get(), functionProvider.get(), contextProvider.get());
    }

    public static OffersNavController_Factory create(Provider<NavController> navControllerProvider,
            Provider<Function0<Unit>> functionProvider, Provider<Context> contextProvider) {
        return new OffersNavController_Factory(navControllerProvider, functionProvider, contextProvider);
    }

    public static OffersNavController newInstance(NavController navController,
            Function0<Unit> function, Context context) {
        return new OffersNavController(navController, function, context);
    }
}
