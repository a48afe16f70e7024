/*
 * Assembles the shop search dependency graph. The Builder collects a ShopSearchModule and the
 * DataComponent and NetworkComponent it depends on, and build creates a ShopSearchComponentImpl.
 * The implementation keeps no cached objects: each inject call pulls fresh values from the two
 * upstream components, builds the use case and the preferences data source anew, and sets them on
 * the presenter or fragments through their MembersInjector helpers. Every value taken from an
 * upstream component is null-checked before use, so a null provision fails at injection time
 * rather than later.
 */
package raldetec.digital.shopsearch.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import de.raldetec.app.data.DataComponent;
import de.raldetec.app.data.shop.usecases.AddFavoriteShopUseCase;
import de.raldetec.data.network.NetworkComponent;

import raldetec.digital.shopsearch.data.ShopSearchModule;
import raldetec.digital.shopsearch.data.ShopSearchModule_ProvideShopSearchPreferencesDataSourceFactory;
import raldetec.digital.shopsearch.data.ShopSearchPreferencesDataSource;
import raldetec.digital.shopsearch.ui.ShopSearchFragment;
import raldetec.digital.shopsearch.ui.ShopSearchFragment_MembersInjector;
import raldetec.digital.shopsearch.ui.ShopSearchPresenter;
import raldetec.digital.shopsearch.ui.ShopSearchPresenter_MembersInjector;
import raldetec.digital.shopsearch.ui.dialog.FilterDialogFragment;
import raldetec.digital.shopsearch.ui.dialog.FilterDialogFragment_MembersInjector;
import raldetec.digital.shopsearch.ui.map.RaldetecHereMapView;

@DaggerGenerated
public final class DaggerShopSearchComponent {
  private DaggerShopSearchComponent() {
  }

  public static Builder builder() {
    // The null argument selects the marker constructor, which simply delegates to the private
    // no-argument one.
    return new Builder(null);
  }

  public static final class Builder {
    public ShopSearchModule shopSearchModule;

    public DataComponent dataComponent;

    public NetworkComponent networkComponent;

    // Accessor constructor; the marker argument is always null
    public Builder(SyntheticBuilderMarker marker) {
      this();
    }

    private Builder() {
    }

    public Builder shopSearchModule(ShopSearchModule shopSearchModule) {
      // Each setter rejects null immediately, so a bad argument is reported at the call site, not
      // at build.
      this.shopSearchModule = Preconditions.checkNotNull(shopSearchModule);
      return this;
    }

    public Builder dataComponent(DataComponent dataComponent) {
      this.dataComponent = Preconditions.checkNotNull(dataComponent);
      return this;
    }

    public Builder networkComponent(NetworkComponent networkComponent) {
      this.networkComponent = Preconditions.checkNotNull(networkComponent);
      return this;
    }

    public ShopSearchComponent build() {
      // The module is optional. When none was set, a default ShopSearchModule is created here.
      if(shopSearchModule == null) {
        this.shopSearchModule = new ShopSearchModule();
      }
      // Both components are mandatory. build throws IllegalStateException naming the class if
      // either setter was never called.
      Preconditions.checkBuilderRequirement(dataComponent, DataComponent.class);
      Preconditions.checkBuilderRequirement(networkComponent, NetworkComponent.class);
      // The trailing null only picks the marker constructor overload.
      return new ShopSearchComponentImpl(shopSearchModule, dataComponent, networkComponent, null);
    }
  }

  public static final class ShopSearchComponentImpl implements ShopSearchComponent {
    public final ShopSearchModule shopSearchModule;

    public final ShopSearchComponentImpl shopSearchComponentImpl = this;

    public final DataComponent dataComponent;

    public final NetworkComponent networkComponent;

    // Accessor constructor; the marker argument is always null
    public ShopSearchComponentImpl(ShopSearchModule shopSearchModule,
        DataComponent dataComponent, NetworkComponent networkComponent, SyntheticComponentMarker marker) {
      this(shopSearchModule, dataComponent, networkComponent);
    }

    public ShopSearchComponentImpl(ShopSearchModule shopSearchModule,
        DataComponent dataComponent, NetworkComponent networkComponent) {

      this.dataComponent = dataComponent;
      this.shopSearchModule = shopSearchModule;
      this.networkComponent = networkComponent;
    }

    public final AddFavoriteShopUseCase addFavoriteShopUseCase() {
      // Builds a new use case on every call from seven DataComponent values, each null-checked.
      // Injecting twice therefore yields two separate instances.
      return new AddFavoriteShopUseCase(Preconditions.checkNotNullFromComponent(dataComponent.provideUserDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()), Preconditions.checkNotNullFromComponent(dataComponent.provideSettingsDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideErrorDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideShopDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideSsoDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.getContext()));
    }

    public final ShopSearchPreferencesDataSource shopSearchPreferencesDataSource() {
      // Calls the module factory's static method directly, without creating a factory object, and
      // passes the DataComponent's context.
      return ShopSearchModule_ProvideShopSearchPreferencesDataSourceFactory.provideShopSearchPreferencesDataSource(shopSearchModule, Preconditions.checkNotNullFromComponent(dataComponent.getContext()));
    }

    public final ShopSearchPresenter injectShopSearchPresenter(ShopSearchPresenter instance) {
      // Fields are set one after another in this order. If any provision returns null, its check
      // throws: the fields set before it keep their values and the fields after it stay unset.
      ShopSearchPresenter_MembersInjector.injectShopDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideShopDataSource()));
      ShopSearchPresenter_MembersInjector.injectUserDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideUserDataSource()));
      ShopSearchPresenter_MembersInjector.injectShopSearchPreferencesDataSource(instance, shopSearchPreferencesDataSource());
      ShopSearchPresenter_MembersInjector.injectPromotionCodeDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.providePromotionCodeDataSource()));
      ShopSearchPresenter_MembersInjector.injectShopIconSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideShopIconSource()));
      ShopSearchPresenter_MembersInjector.injectLocationSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideLocationDataSource()));
      ShopSearchPresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(dataComponent.getContext()));
      ShopSearchPresenter_MembersInjector.injectErrorDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideErrorDataSource()));
      ShopSearchPresenter_MembersInjector.injectAddFavoriteShopUseCase(instance, addFavoriteShopUseCase());
      // This is the only dependency taken from NetworkComponent. Every other one comes from
      // DataComponent or from this component's own methods.
      ShopSearchPresenter_MembersInjector.injectNetworkInfoDataSource(instance, Preconditions.checkNotNullFromComponent(networkComponent.provideNetworkInfoDataSource()));
      ShopSearchPresenter_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()));
      ShopSearchPresenter_MembersInjector.injectShopOpeningFormatter(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideShopOpeningFormatter()));
      return instance;
    }

    public final ShopSearchFragment injectShopSearchFragment(ShopSearchFragment instance) {
      // Both fragments receive only the global preferences data source, and each lookup is a
      // separate call to DataComponent.
      ShopSearchFragment_MembersInjector.injectGlobalPreferencesDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideGlobalPreferencesDataSource()));
      return instance;
    }

    public final FilterDialogFragment injectFilterDialogFragment(FilterDialogFragment instance) {
      FilterDialogFragment_MembersInjector.injectGlobalPreferencesDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideGlobalPreferencesDataSource()));
      return instance;
    }

    /**
     * The body is empty, so passing a map view here sets nothing on it.
     */
    @Override
    public void inject(RaldetecHereMapView raldetecHereMapView) {
    }

    @Override
    public void inject(ShopSearchPresenter presenter) {
      // Each public inject method just forwards to its inject helper and discards the returned
      // instance.
      injectShopSearchPresenter(presenter);
    }

    @Override
    public void inject(ShopSearchFragment shopSearchFragment) {
      injectShopSearchFragment(shopSearchFragment);
    }

    @Override
    public void inject(FilterDialogFragment filterDialogFragment) {
      injectFilterDialogFragment(filterDialogFragment);
    }
  }
}
