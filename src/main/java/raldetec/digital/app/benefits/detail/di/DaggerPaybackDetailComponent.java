/*
 * Wires the objects of the payback detail component from a DataComponent, a NavController and a
 * finish callback. builder() returns a Builder whose three setters reject null and whose build()
 * fails unless all three were set; build() then creates PaybackDetailComponentImpl. Its
 * constructor links providers that read PaybackDataSource and UserDataSource from the
 * DataComponent into PaybackCouponDetailViewModel_Factory and then into a single
 * PaybackCouponDetailViewModelFactory_Impl, while the nav controller accessor builds a new
 * PaybackDetailNavController on each call.
 */
package raldetec.digital.app.benefits.detail.di;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import android.content.Context;

import androidx.navigation.NavController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import de.raldetec.app.data.DataComponent;
import de.raldetec.app.data.payback.datasource.PaybackDataSource;

import raldetec.digital.app.benefits.detail.PaybackCouponDetailViewModelFactory;
import raldetec.digital.app.benefits.detail.PaybackCouponDetailViewModelFactory_Impl;
import raldetec.digital.app.benefits.detail.PaybackCouponDetailViewModel_Factory;
import raldetec.digital.app.benefits.detail.nav.PaybackDetailNavController;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import kotlin.jvm.functions.Function0;

@DaggerGenerated
public final class DaggerPaybackDetailComponent {
  private DaggerPaybackDetailComponent() {
  }

  public static PaybackDetailComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements PaybackDetailComponent.Builder {
    public NavController navController;

    public Function0 onFinished;

    public DataComponent dataComponent;

    private Builder() {
    }

    @Override
    public Builder dataComponent(DataComponent dataComponent) {
      // checkNotNull throws a NullPointerException at once, so a null argument fails at the setter
      // rather than later in build().
      this.dataComponent = checkNotNull(dataComponent);
      return this;
    }

    @Override
    public Builder navController(NavController navController) {
      this.navController = checkNotNull(navController);
      return this;
    }

    @Override
    public Builder onFinishedActivity(Function0 onFinished) {
      this.onFinished = checkNotNull(onFinished);
      return this;
    }

    /**
     * Each checkBuilderRequirement throws IllegalStateException naming the missing type if its
     * setter was never called; the setters may be called in any order, and calling one twice keeps
     * the last value.
     */
    @Override
    public PaybackDetailComponent build() {
      checkBuilderRequirement(navController, NavController.class);
      checkBuilderRequirement(onFinished, Function0.class);
      checkBuilderRequirement(dataComponent, DataComponent.class);
      return new PaybackDetailComponentImpl(dataComponent, navController, onFinished);
    }
  }

  public static final class PaybackDetailComponentImpl implements PaybackDetailComponent {
    public Provider<PaybackDataSource> paybackDataSourceProvider;

    public Provider<UserDataSource> userDataSourceProvider;

    public PaybackCouponDetailViewModel_Factory paybackCouponDetailViewModelProvider;

    public Provider<PaybackCouponDetailViewModelFactory> paybackCouponDetailViewModelFactoryProvider;

    public final PaybackDetailComponentImpl paybackDetailComponentImpl = this;

    public final DataComponent dataComponent;

    public final NavController navController;

    public final Function0 onFinished;

    public PaybackDetailComponentImpl(DataComponent dataComponentParam,
        NavController navControllerParam, Function0 onFinishedParam) {
      this.dataComponent = dataComponentParam;
      this.navController = navControllerParam;
      this.onFinished = onFinishedParam;
      // initialize runs after the final fields are set; the provider fields are assigned there and
      // so cannot be final.
      initialize(dataComponentParam, navControllerParam, onFinishedParam);

    }

    public final void initialize(final DataComponent dataComponentParam,
        final NavController navControllerParam, final Function0 onFinishedParam) {
      this.paybackDataSourceProvider = new PaybackDataSourceProvider(dataComponentParam);
      this.userDataSourceProvider = new UserDataSourceProvider(dataComponentParam);
      this.paybackCouponDetailViewModelProvider = PaybackCouponDetailViewModel_Factory.create(paybackDataSourceProvider, userDataSourceProvider);
      // Order matters: the data source providers must exist before the view model factory that
      // holds them, and that factory before the impl that wraps it; the InstanceFactory makes
      // paybackCouponDetailViewModelFactory() return the same impl on every call.
      this.paybackCouponDetailViewModelFactoryProvider = PaybackCouponDetailViewModelFactory_Impl.createFactoryProvider(paybackCouponDetailViewModelProvider);
    }

    @Override
    public PaybackDetailNavController paybackCouponDetailNavController() {
      // Each call creates a new PaybackDetailNavController and reads the context from the
      // DataComponent again.
      return new PaybackDetailNavController(navController, onFinished, provideContext());
    }

    @Override
    public PaybackCouponDetailViewModelFactory paybackCouponDetailViewModelFactory() {
      return paybackCouponDetailViewModelFactoryProvider.get();
    }

    @Override
    public Context provideContext() {
      // checkNotNullFromComponent throws a NullPointerException if the DataComponent returns null,
      // instead of passing null on.
      return checkNotNullFromComponent(dataComponent.getContext());
    }

    /**
     * Both nested providers keep only the DataComponent and ask it anew on every get(), so any
     * caching is up to the DataComponent.
     */
    public static final class PaybackDataSourceProvider implements Provider<PaybackDataSource> {
      public final DataComponent dataComponent;

      public PaybackDataSourceProvider(DataComponent dataComponent) {
        this.dataComponent = dataComponent;
      }

      @Override
      public PaybackDataSource get() {
        return checkNotNullFromComponent(dataComponent.providePaybackDataSource());
      }
    }

    public static final class UserDataSourceProvider implements Provider<UserDataSource> {
      public final DataComponent dataComponent;

      public UserDataSourceProvider(DataComponent dataComponent) {
        this.dataComponent = dataComponent;
      }

      @Override
      public UserDataSource get() {
        return checkNotNullFromComponent(dataComponent.provideUserDataSource());
      }
    }
  }
}
