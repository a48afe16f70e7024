/*
 * Wires a component that exposes the application Context and builds GenussBenefitsViewModel
 * entirely from a DataComponent. Callers use the Builder to set a DataComponent and a
 * NetworkComponent and then call build. GenussBenefitsComponentImpl keeps only the DataComponent,
 * and each provision method queries it again on every call.
 */
package raldetec.digital.app.benefits.genuss.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import de.raldetec.app.data.DataComponent;
import de.raldetec.data.network.NetworkComponent;

import raldetec.digital.app.benefits.genuss.GenussBenefitsViewModel;

@DaggerGenerated
public final class DaggerGenussBenefitsComponent {
  private DaggerGenussBenefitsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public DataComponent dataComponent;

    public NetworkComponent networkComponent;

    private Builder() {
    }

    public Builder dataComponent(DataComponent dataComponent) {
      // A null argument throws NullPointerException here, before build is reached.
      this.dataComponent = Preconditions.checkNotNull(dataComponent);
      return this;
    }

    public Builder networkComponent(NetworkComponent networkComponent) {
      this.networkComponent = Preconditions.checkNotNull(networkComponent);
      return this;
    }

    public GenussBenefitsComponent build() {
      // build still requires both components, so leaving out networkComponent makes it throw
      // IllegalStateException even though the implementation does not keep that component.
      Preconditions.checkBuilderRequirement(dataComponent, DataComponent.class);
      Preconditions.checkBuilderRequirement(networkComponent, NetworkComponent.class);
      return new GenussBenefitsComponentImpl(dataComponent, networkComponent);
    }
  }

  public static final class GenussBenefitsComponentImpl implements GenussBenefitsComponent {
    public final DataComponent dataComponent;

    public final GenussBenefitsComponentImpl genussBenefitsComponentImpl = this;

    /**
     * The network component parameter is accepted to match the builder but is not stored, and only
     * dataComponentParam is assigned.
     */
    public GenussBenefitsComponentImpl(DataComponent dataComponentParam,
        NetworkComponent networkComponentParam) {
      this.dataComponent = dataComponentParam;
    }

    @Override
    public Context provideContext() {
      // A null Context from the data component becomes a NullPointerException rather than being
      // returned.
      return Preconditions.checkNotNullFromComponent(dataComponent.getContext());
    }

    @Override
    public GenussBenefitsViewModel provideGenussBenefitsViewModel() {
      // Builds a new view model on every call from fourteen dependencies, all read from
      // dataComponent in the order the view model constructor expects. Each one is null-checked,
      // so a single missing binding upstream throws NullPointerException and no view model is
      // produced.
      return new GenussBenefitsViewModel(Preconditions.checkNotNullFromComponent(dataComponent.provideImageSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideUserDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideBenefitsDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideErrorDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideSettingsDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()), Preconditions.checkNotNullFromComponent(dataComponent.provideGlobalPreferencesDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideGenussPreferencesDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideShopDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideShoppingListDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.providePromotionCodeDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.getSdk()), Preconditions.checkNotNullFromComponent(dataComponent.provideFavoriteShopManager()), Preconditions.checkNotNullFromComponent(dataComponent.providePaybackDataSource()));
    }
  }
}
