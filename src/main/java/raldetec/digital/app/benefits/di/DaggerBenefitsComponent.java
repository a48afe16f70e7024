/*
 * Wires a component that exposes the application Context and builds BenefitsViewModel from
 * dependencies supplied by two upstream components. Callers get a Builder, set both DataComponent
 * and NetworkComponent, then call build, which returns a BenefitsComponentImpl holding those two
 * references. Every provision method asks those components again on each call rather than storing
 * results.
 */
package raldetec.digital.app.benefits.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import de.raldetec.app.data.DataComponent;
import de.raldetec.data.network.NetworkComponent;

import raldetec.digital.app.benefits.BenefitsViewModel;

@DaggerGenerated
public final class DaggerBenefitsComponent {
  private DaggerBenefitsComponent() {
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
      // Null is rejected at once with a NullPointerException, so a missing value surfaces at the
      // setter rather than at build.
      this.dataComponent = Preconditions.checkNotNull(dataComponent);
      return this;
    }

    public Builder networkComponent(NetworkComponent networkComponent) {
      this.networkComponent = Preconditions.checkNotNull(networkComponent);
      return this;
    }

    public BenefitsComponent build() {
      // Both setters must have been called before build, and an unset requirement makes build
      // throw IllegalStateException naming the missing class.
      Preconditions.checkBuilderRequirement(dataComponent, DataComponent.class);
      Preconditions.checkBuilderRequirement(networkComponent, NetworkComponent.class);
      return new BenefitsComponentImpl(dataComponent, networkComponent);
    }
  }

  public static final class BenefitsComponentImpl implements BenefitsComponent {
    public final DataComponent dataComponent;

    public final NetworkComponent networkComponent;

    public final BenefitsComponentImpl benefitsComponentImpl = this;

    public BenefitsComponentImpl(DataComponent dataComponentParam,
        NetworkComponent networkComponentParam) {
      this.dataComponent = dataComponentParam;
      this.networkComponent = networkComponentParam;
    }

    @Override
    public Context provideContext() {
      // checkNotNullFromComponent turns a null from the upstream component into a
      // NullPointerException instead of returning it.
      return Preconditions.checkNotNullFromComponent(dataComponent.getContext());
    }

    @Override
    public BenefitsViewModel provideBenefitsViewModel() {
      // A new view model is created on every call. Arguments are positional and follow the
      // constructor order. Only the network info source comes from networkComponent, the other
      // eleven come from dataComponent, and the Context is passed last.
      return new BenefitsViewModel(Preconditions.checkNotNullFromComponent(dataComponent.provideUserDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideErrorDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideSettingsDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()), Preconditions.checkNotNullFromComponent(dataComponent.provideLocationDataSource()), Preconditions.checkNotNullFromComponent(networkComponent.provideNetworkInfoDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideGlobalPreferencesDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideGenussPreferencesDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideShopOpeningFormatter()), Preconditions.checkNotNullFromComponent(dataComponent.provideDialogAndTutorialMapper()), Preconditions.checkNotNullFromComponent(dataComponent.provideShopDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.getContext()));
    }
  }
}
