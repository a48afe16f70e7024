/*
 * Builds the offers dependency graph from a DataComponent, a NavController and a finish callback.
 * The Builder collects the three inputs, rejects nulls as each is set, and checks in build that
 * every one was supplied before it creates OffersComponentImpl. That class wires its providers
 * once, in initialize. The data-layer providers query the DataComponent on every get, and the two
 * bound inputs are wrapped as constant providers. These feed the OffersNavController and
 * OfferDetailViewModel factories, so callers get one shared view-model factory or a new nav
 * controller per request.
 */
package raldetec.digital.app.offers.di;

import android.content.Context;

import androidx.navigation.NavController;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.DataComponent;
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource;
import de.raldetec.sdk.data.OfferDataSource;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;
import raldetec.digital.app.offers.navigation.OffersNavController;
import raldetec.digital.app.offers.navigation.OffersNavController_Factory;
import raldetec.digital.app.offers.ui.OfferDetailViewModelFactory;
import raldetec.digital.app.offers.ui.OfferDetailViewModelFactory_Impl;
import raldetec.digital.app.offers.ui.OfferDetailViewModel_Factory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@DaggerGenerated
public final class DaggerOffersComponent {
    private DaggerOffersComponent() {
    }

    /**
     * Each call returns a fresh Builder with nothing set, so all three setters must run before
     * build.
     */
    public static OffersComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Fields stay null until their setter runs; build does not reset them, so calling build again
     * creates another component with the same inputs.
     */
    public static final class Builder implements OffersComponent.Builder {
        public NavController navController;

        public Function0<Unit> function;

        public DataComponent dataComponent;

        private Builder() {
        }

        @Override
        public Builder dataComponent(DataComponent dataComponent) {
            // Null is rejected here with an exception rather than deferred to build, so the
            // failing call is the setter itself.
            this.dataComponent = Preconditions.checkNotNull(dataComponent);
            return this;
        }

        @Override
        public Builder navController(NavController navController) {
            this.navController = Preconditions.checkNotNull(navController);
            return this;
        }

        @Override
        public Builder onFinishedActivity(Function0<Unit> function) {
            this.function = Preconditions.checkNotNull(function);
            return this;
        }

        @Override
        public OffersComponent build() {
            // Inputs are checked in the order navController, function, dataComponent, and the
            // first missing one raises an IllegalStateException naming its class; for example,
            // omitting only onFinishedActivity reports Function0.
            Preconditions.checkBuilderRequirement(navController, NavController.class);
            Preconditions.checkBuilderRequirement(function, Function0.class);
            Preconditions.checkBuilderRequirement(dataComponent, DataComponent.class);
            return new OffersComponentImpl(dataComponent, navController, function);
        }
    }

    /**
     * Nothing in this graph is scoped, so every provider except the view-model factory builds or
     * fetches a new value on each get.
     */
    public static final class OffersComponentImpl implements OffersComponent {
        public final DataComponent dataComponent;

        public final NavController navController;

        public final Function0<Unit> function;

        public final OffersComponentImpl self = this;

        /**
         * Provider fields are assigned only in initialize, so they are null until the constructor
         * has run it.
         */
        public Provider<OfferDataSource> offerDataSourceProvider;

        public Provider<ErrorDataSource> errorDataSourceProvider;

        public Provider<ShoppingListDataSource> shoppingListDataSourceProvider;

        public Provider<AnalyticsManager> analyticsManagerProvider;

        public Provider<UserDataSource> userDataSourceProvider;

        public Provider<NavController> navControllerProvider;

        public Provider<Function0<Unit>> functionProvider;

        public Provider<Context> contextProvider;

        public Provider<OffersNavController> offersNavControllerFactoryProvider;

        public OfferDetailViewModel_Factory offerDetailViewModelFactory;

        public Provider<OfferDetailViewModelFactory> offerDetailViewModelFactoryProvider;

        public OffersComponentImpl(DataComponent dataComponent, NavController navControllerParam,
                Function0<Unit> functionParam) {
            this.dataComponent = dataComponent;
            this.navController = navControllerParam;
            this.function = functionParam;

            // Runs after the three inputs are stored and builds every provider from the parameters
            // passed in.
            initialize(dataComponent, navControllerParam, functionParam);

        }

        public final void initialize(final DataComponent dataComponent,
                final NavController navControllerParam, final Function0<Unit> functionParam) {
            // These providers hold only the DataComponent; its provide methods run on each get,
            // which means when a view model is created rather than here.
            this.offerDataSourceProvider = new OfferDataSourceProvider(dataComponent);
            this.errorDataSourceProvider = new ErrorDataSourceProvider(dataComponent);
            this.shoppingListDataSourceProvider = new ShoppingListDataSourceProvider(dataComponent);
            this.analyticsManagerProvider = new AnalyticsManagerProvider(dataComponent);
            this.userDataSourceProvider = new UserDataSourceProvider(dataComponent);
            // Wraps the fixed inputs so they can feed factories that expect providers; each get
            // returns the exact object passed to build.
            this.navControllerProvider = InstanceFactory.<NavController>create(navControllerParam);
            this.functionProvider = InstanceFactory.<Function0<Unit>>create(functionParam);
            this.contextProvider = new ContextProvider(dataComponent);
            // Must follow the three assignments above, because create captures those provider
            // objects as they are now; placed earlier, it would capture nulls and fail on the
            // first get.
            this.offersNavControllerFactoryProvider = OffersNavController_Factory.create(navControllerProvider, functionProvider, contextProvider);
            // The same ordering rule applies: all five data providers and the nav-controller
            // provider must be assigned first. Every view model made through this factory receives
            // a new OffersNavController.
            this.offerDetailViewModelFactory = OfferDetailViewModel_Factory.create(offerDataSourceProvider, errorDataSourceProvider, shoppingListDataSourceProvider, analyticsManagerProvider, userDataSourceProvider, offersNavControllerFactoryProvider);
            // The returned provider wraps a single OfferDetailViewModelFactory_Impl, so
            // offerDetailViewModel hands out that same instance each time.
            this.offerDetailViewModelFactoryProvider = OfferDetailViewModelFactory_Impl.createFactoryProvider(offerDetailViewModelFactory);
        }

        @Override
        public OfferDetailViewModelFactory offerDetailViewModel() {
            // No view model is built here; one is created only when the caller invokes create with
            // a shop id.
            return offerDetailViewModelFactoryProvider.get();
        }

        @Override
        public OffersNavController offersNavController() {
            // Builds a new OffersNavController directly, bypassing
            // offersNavControllerFactoryProvider, so the result is a different object from any
            // given to a view model.
            return new OffersNavController(navController, function, provideContext());
        }

        @Override
        public Context provideContext() {
            // Reads the context from the DataComponent on every call; a null from getContext
            // raises an exception instead of being returned.
            return Preconditions.checkNotNullFromComponent(dataComponent.getContext());
        }

        /**
         * Each nested provider delegates to one DataComponent method per get and turns a null
         * result into an exception, so nothing is cached.
         */
        public static final class OfferDataSourceProvider implements Provider<OfferDataSource> {
            public final DataComponent dataComponent;

            public OfferDataSourceProvider(DataComponent dataComponent) {
                this.dataComponent = dataComponent;
            }

            @Override
            public OfferDataSource get() {
                return Preconditions.checkNotNullFromComponent(dataComponent.provideOfferDataSource());
            }
        }

        public static final class ErrorDataSourceProvider implements Provider<ErrorDataSource> {
            public final DataComponent dataComponent;

            public ErrorDataSourceProvider(DataComponent dataComponent) {
                this.dataComponent = dataComponent;
            }

            @Override
            public ErrorDataSource get() {
                return Preconditions.checkNotNullFromComponent(dataComponent.provideErrorDataSource());
            }
        }

        public static final class ShoppingListDataSourceProvider implements Provider<ShoppingListDataSource> {
            public final DataComponent dataComponent;

            public ShoppingListDataSourceProvider(DataComponent dataComponent) {
                this.dataComponent = dataComponent;
            }

            @Override
            public ShoppingListDataSource get() {
                return Preconditions.checkNotNullFromComponent(dataComponent.provideShoppingListDataSource());
            }
        }

        public static final class AnalyticsManagerProvider implements Provider<AnalyticsManager> {
            public final DataComponent dataComponent;

            public AnalyticsManagerProvider(DataComponent dataComponent) {
                this.dataComponent = dataComponent;
            }

            @Override
            public AnalyticsManager get() {
                return Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager());
            }
        }

        public static final class UserDataSourceProvider implements Provider<UserDataSource> {
            public final DataComponent dataComponent;

            public UserDataSourceProvider(DataComponent dataComponent) {
                this.dataComponent = dataComponent;
            }

            @Override
            public UserDataSource get() {
                return Preconditions.checkNotNullFromComponent(dataComponent.provideUserDataSource());
            }
        }

        public static final class ContextProvider implements Provider<Context> {
            public final DataComponent dataComponent;

            public ContextProvider(DataComponent dataComponent) {
                this.dataComponent = dataComponent;
            }

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(dataComponent.getContext());
            }
        }
    }
}
