/*
 * Assembles the loyalty feature's object graph from a LoyaltyModule and two parent components,
 * DataComponent and NetworkComponent. Callers obtain a Builder, set all three parts, then call
 * build. The resulting LoyaltyComponentImpl creates view models on demand, pulling context, user
 * data, analytics, SDK and network info from the parents and the navigation controller from the
 * module. Nothing is cached, so each provide call constructs fresh objects and queries the parents
 * again.
 */
package raldetec.digital.app.loyalty.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import de.raldetec.app.data.DataComponent;
import de.raldetec.data.network.NetworkComponent;
import de.raldetec.data.network.NetworkInfoDataSource;

import raldetec.digital.app.loyalty.navigation.LoyaltyNavController;
import raldetec.digital.app.loyalty.ui.LoyaltyViewModel;
import raldetec.digital.app.loyalty.ui.history.PointsHistoryViewModel;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerLoyaltyComponent {
  private DaggerLoyaltyComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public LoyaltyModule loyaltyModule;

    public DataComponent dataComponent;

    public NetworkComponent networkComponent;

    private Builder() {
    }

    public Builder loyaltyModule(LoyaltyModule loyaltyModule) {
      // Rejects null at once with a NullPointerException instead of letting the failure surface
      // later in build.
      this.loyaltyModule = Preconditions.checkNotNull(loyaltyModule);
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

    /**
     * Throws IllegalStateException naming the missing class if any of the three setters was
     * skipped, so a half-configured component is never created. The checks run in module, data,
     * network order, so the first missing part in that order is the one reported.
     */
    public LoyaltyComponent build() {
      Preconditions.checkBuilderRequirement(loyaltyModule, LoyaltyModule.class);
      Preconditions.checkBuilderRequirement(dataComponent, DataComponent.class);
      Preconditions.checkBuilderRequirement(networkComponent, NetworkComponent.class);
      return new LoyaltyComponentImpl(loyaltyModule, dataComponent, networkComponent);
    }
  }

  public static final class LoyaltyComponentImpl implements LoyaltyComponent {
    public final LoyaltyModule loyaltyModule;

    public final DataComponent dataComponent;

    public final NetworkComponent networkComponent;

    public final LoyaltyComponentImpl loyaltyComponentImpl = this;

    public LoyaltyComponentImpl(LoyaltyModule loyaltyModuleParam,
        DataComponent dataComponentParam, NetworkComponent networkComponentParam) {
      this.dataComponent = dataComponentParam;
      this.loyaltyModule = loyaltyModuleParam;
      this.networkComponent = networkComponentParam;
    }

    @Override
    public Context provideContext() {
      // Throws NullPointerException if the data component returns null, so a broken parent fails
      // here instead of causing a crash later.
      return Preconditions.checkNotNullFromComponent(dataComponent.getContext());
    }

    @Override
    public LoyaltyViewModel provideLoyaltyViewModel() {
      return new LoyaltyViewModel(Preconditions.checkNotNullFromComponent(dataComponent.provideUserDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()), provideLoyaltyNavController(), Preconditions.checkNotNullFromComponent(dataComponent.getContext()));
    }

    @Override
    public PointsHistoryViewModel providePointsHistoryViewModel() {
      return new PointsHistoryViewModel(Preconditions.checkNotNullFromComponent(dataComponent.getSdk()), Preconditions.checkNotNullFromComponent(dataComponent.getContext()), Preconditions.checkNotNullFromComponent(dataComponent.provideUserDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()), provideLoyaltyNavController(), Preconditions.checkNotNullFromComponent(networkComponent.provideNetworkInfoDataSource()));
    }

    @Override
    public LoyaltyNavController provideLoyaltyNavController() {
      // Goes through the module factory's static helper, which also rejects a null controller.
      // Both view model methods call this, so LoyaltyViewModel and PointsHistoryViewModel each get
      // their controller from a separate call.
      return LoyaltyModule_ProvideLoyaltyNavControllerFactory.provideLoyaltyNavController(loyaltyModule, Preconditions.checkNotNullFromComponent(dataComponent.getContext()));
    }

    @Override
    public NetworkInfoDataSource provideNetworkInfoDataSource() {
      return Preconditions.checkNotNullFromComponent(networkComponent.provideNetworkInfoDataSource());
    }
  }
}
