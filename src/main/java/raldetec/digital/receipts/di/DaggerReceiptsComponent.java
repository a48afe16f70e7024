/*
 * Builds the receipts feature's dependency graph from three inputs: a DataComponent, a
 * NavController and a finish callback. A caller sets all three through the Builder and calls
 * build(). ComponentImpl then wires providers that forward each request to the DataComponent. It
 * chains them into a factory for receipt detail view models and creates overview view models and
 * navigation controllers directly on demand. No provider here caches its result, so every request
 * reaches the DataComponent again and gets whatever object it hands back.
 */
package raldetec.digital.receipts.di;

import android.content.Context;

import androidx.navigation.NavController;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.DataComponent;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.sdk.Sdk;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;
import raldetec.digital.receipts.navigation.ReceiptsNavController;
import raldetec.digital.receipts.navigation.ReceiptsNavController_Factory;
import raldetec.digital.receipts.ui.detail.ReceiptDetailViewModelFactory;
import raldetec.digital.receipts.ui.detail.ReceiptDetailViewModelFactory_Impl;
import raldetec.digital.receipts.ui.detail.ReceiptDetailViewModel_Factory;
import raldetec.digital.receipts.ui.overview.ReceiptOverviewViewModel;

import kotlin.jvm.functions.Function0;

@DaggerGenerated
public final class DaggerReceiptsComponent {
  private DaggerReceiptsComponent() {
  }

  /**
   * Each call returns a new, empty Builder; build() fails unless all three setters were called
   * first.
   */
  public static ReceiptsComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements ReceiptsComponent.Builder {
    public NavController navController;

    public Function0 onFinished;

    public DataComponent dataComponent;

    private Builder() {
    }

    @Override
    public Builder dataComponent(DataComponent dataComponent) {
      // Null is rejected at set time with a NullPointerException, so a null argument never reaches
      // build().
      this.dataComponent = Preconditions.checkNotNull(dataComponent);
      return this;
    }

    @Override
    public Builder onFinishedActivity(Function0 function0) {
      this.onFinished = Preconditions.checkNotNull(function0);
      return this;
    }

    @Override
    public Builder navController(NavController navController) {
      this.navController = Preconditions.checkNotNull(navController);
      return this;
    }

    @Override
    public ReceiptsComponent build() {
      // Each check throws an IllegalStateException naming the missing type when its setter was
      // never called; all three are checked before ComponentImpl is constructed.
      Preconditions.checkBuilderRequirement(navController, NavController.class);
      Preconditions.checkBuilderRequirement(onFinished, Function0.class);
      Preconditions.checkBuilderRequirement(dataComponent, DataComponent.class);
      return new ComponentImpl(dataComponent, navController, onFinished);
    }
  }

  /**
   * Holds the three builder inputs and the provider chain built once in initialize(). Accessor
   * methods either read from that chain or construct objects directly from the stored inputs.
   */
  public static final class ComponentImpl implements ReceiptsComponent {
    public final DataComponent dataComponent;

    public final Function0 onFinished;

    public final NavController navController;

    public final ComponentImpl self = this;

    public Provider userDataSourceProvider;

    public Provider errorDataSourceProvider;

    public Provider settingsDataSourceProvider;

    public Provider sdkProvider;

    public Provider analyticsManagerProvider;

    public Provider navControllerInstance;

    public Provider onFinishedInstance;

    public Provider contextProvider;

    public Provider receiptsNavControllerFactory;

    public ReceiptDetailViewModel_Factory receiptDetailViewModelFactoryBuilder;

    public Provider receiptDetailViewModelFactoryProvider;

    public ComponentImpl(DataComponent dataComponentParam,
        NavController navControllerParam, Function0 onFinishedParam) {

      this.dataComponent = dataComponentParam;
      this.navController = navControllerParam;
      this.onFinished = onFinishedParam;
      // The fields above are assigned before initialize() runs, although initialize() works only
      // from its parameters.
      initialize(dataComponentParam, navControllerParam, onFinishedParam);
    }

    /**
     * Assignment order matters: each provider must exist before a later factory captures it. If
     * receiptsNavControllerFactory were created before navControllerInstance, onFinishedInstance
     * or contextProvider, it would capture null. The detail view model factory in turn captures
     * receiptsNavControllerFactory.
     */
    public final void initialize(final DataComponent dataComponentParam,
        final NavController navControllerParam, final Function0 onFinishedParam) {

      this.userDataSourceProvider = new UserDataSourceProvider(dataComponentParam);
      this.errorDataSourceProvider = new ErrorDataSourceProvider(dataComponentParam);
      this.settingsDataSourceProvider = new SettingsDataSourceProvider(dataComponentParam);
      this.sdkProvider = new SdkProvider(dataComponentParam);
      this.analyticsManagerProvider = new AnalyticsManagerProvider(dataComponentParam);
      // InstanceFactory wraps the given object so every get() returns that same NavController; the
      // callback on the next line is wrapped the same way.
      this.navControllerInstance = InstanceFactory.create(navControllerParam);
      this.onFinishedInstance = InstanceFactory.create(onFinishedParam);
      this.contextProvider = new ContextProvider(dataComponentParam);
      // This factory has no caching wrapper, so each detail view model built later gets its own
      // new ReceiptsNavController.
      this.receiptsNavControllerFactory = ReceiptsNavController_Factory.create(navControllerInstance, onFinishedInstance, contextProvider);
      this.receiptDetailViewModelFactoryBuilder = ReceiptDetailViewModel_Factory.create(userDataSourceProvider, errorDataSourceProvider, settingsDataSourceProvider, sdkProvider, analyticsManagerProvider, receiptsNavControllerFactory);
      // The resulting provider wraps one ReceiptDetailViewModelFactory_Impl, so
      // receiptDetailViewModel() returns the same factory object on every call.
      this.receiptDetailViewModelFactoryProvider = ReceiptDetailViewModelFactory_Impl.createFactoryProvider(receiptDetailViewModelFactoryBuilder);
    }

    @Override
    public Context provideContext() {
      // Throws a NullPointerException if the DataComponent reports a null context.
      return Preconditions.checkNotNullFromComponent(dataComponent.getContext());
    }

    @Override
    public ReceiptDetailViewModelFactory receiptDetailViewModel() {
      // The cast is needed because the field is declared as a raw Provider.
      return (ReceiptDetailViewModelFactory) receiptDetailViewModelFactoryProvider.get();
    }

    @Override
    public ReceiptOverviewViewModel receiptOverviewViewModel() {
      // Builds a new overview view model on every call. It pulls each data source straight from
      // the DataComponent, null-checked, and builds a fresh ReceiptsNavController through
      // receiptsNavController().
      return new ReceiptOverviewViewModel(Preconditions.checkNotNullFromComponent(dataComponent.provideUserDataSource()), receiptsNavController(), Preconditions.checkNotNullFromComponent(dataComponent.provideErrorDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()), Preconditions.checkNotNullFromComponent(dataComponent.provideSettingsDataSource()));
    }

    @Override
    public ReceiptsNavController receiptsNavController() {
      // Constructs a new controller on each call from the stored NavController and callback and
      // the DataComponent's context; nothing is shared between calls.
      return new ReceiptsNavController(navController, onFinished, Preconditions.checkNotNullFromComponent(dataComponent.getContext()));
    }

    /**
     * This class and the provider classes below it hold the DataComponent and forward every get()
     * to one of its accessors. Each null-checks the result and stores nothing.
     */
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

    public static final class SettingsDataSourceProvider implements Provider<SettingsDataSource> {
      public final DataComponent dataComponent;

      public SettingsDataSourceProvider(DataComponent dataComponent) {
        this.dataComponent = dataComponent;
      }

      @Override
      public SettingsDataSource get() {
        return Preconditions.checkNotNullFromComponent(dataComponent.provideSettingsDataSource());
      }
    }

    public static final class SdkProvider implements Provider<Sdk> {
      public final DataComponent dataComponent;

      public SdkProvider(DataComponent dataComponent) {
        this.dataComponent = dataComponent;
      }

      @Override
      public Sdk get() {
        return Preconditions.checkNotNullFromComponent(dataComponent.getSdk());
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
