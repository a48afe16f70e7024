/*
 * Assembles the objects for the offer benefits screen. A caller gets a Builder from builder,
 * supplies both a DataComponent and a NetworkComponent, and calls build, which returns an
 * OfferBenefitsComponentImpl. That implementation answers both of its requests by asking the
 * stored DataComponent for the needed objects. Nothing is cached here, so each request reaches the
 * DataComponent again.
 */
package raldetec.digital.app.benefits.offers.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import de.raldetec.app.data.DataComponent;
import de.raldetec.data.network.NetworkComponent;

import raldetec.digital.app.benefits.offers.OfferBenefitsViewModel;

@DaggerGenerated
public final class DaggerOfferBenefitsComponent {
  private DaggerOfferBenefitsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public DataComponent dataComponent;

    public NetworkComponent networkComponent;

    private Builder() {
    }

    /**
     * Each setter rejects null at once with a NullPointerException, and calling one twice simply
     * replaces the earlier value.
     */
    public Builder dataComponent(DataComponent dataComponent) {
      this.dataComponent = Preconditions.checkNotNull(dataComponent);
      return this;
    }

    public Builder networkComponent(NetworkComponent networkComponent) {
      this.networkComponent = Preconditions.checkNotNull(networkComponent);
      return this;
    }

    /**
     * Both setters must have run before build; checkBuilderRequirement throws
     * IllegalStateException, naming the missing class, if either field is still null.
     */
    public OfferBenefitsComponent build() {
      Preconditions.checkBuilderRequirement(dataComponent, DataComponent.class);
      Preconditions.checkBuilderRequirement(networkComponent, NetworkComponent.class);
      return new OfferBenefitsComponentImpl(dataComponent, networkComponent);
    }
  }

  public static final class OfferBenefitsComponentImpl implements OfferBenefitsComponent {
    public final DataComponent dataComponent;

    public final OfferBenefitsComponentImpl offerBenefitsComponent = this;

    public OfferBenefitsComponentImpl(DataComponent dataComponent,
        NetworkComponent networkComponent) {

      this.dataComponent = dataComponent;
    }


    /**
     * Forwards to the DataComponent's context; checkNotNullFromComponent turns a null result into
     * a NullPointerException instead of returning it.
     */
    @Override
    public Context provideContext() {
      return Preconditions.checkNotNullFromComponent(dataComponent.getContext());
    }

    /**
     * Builds a new OfferBenefitsViewModel on every call, fetching its seven dependencies from the
     * DataComponent in constructor order and failing with a NullPointerException at the first one
     * that comes back null.
     */
    @Override
    public OfferBenefitsViewModel provideOfferBenefitsViewModel() {
      return new OfferBenefitsViewModel(Preconditions.checkNotNullFromComponent(dataComponent.provideUserDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideShoppingListDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideOfferDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()), Preconditions.checkNotNullFromComponent(dataComponent.provideErrorDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideGlobalPreferencesDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideImageSource()));
    }
  }
}
