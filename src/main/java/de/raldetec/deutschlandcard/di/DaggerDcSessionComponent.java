/*
 * Builds a narrower graph that sits on a DcComponent and adds a DcApi and a DcDataSource, both
 * created through DcSessionModule. Builder requires both the module and the parent component, and
 * build() passes them to DcSessionComponentImpl. That class wires context to DcApi, then DcApi
 * plus error and analytics sources to one cached DcDataSource. Its inject methods give four
 * presenters that shared DcDataSource along with bindings fetched from the parent. A new session
 * component gets new DcApi and DcDataSource instances, while anything taken from the parent stays
 * the parent's.
 */
package de.raldetec.deutschlandcard.di;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.deutschlandcard.api.DcApi;
import de.raldetec.deutschlandcard.data.DcDataSource;
import de.raldetec.deutschlandcard.ui.DcCouponActivationPresenter;
import de.raldetec.deutschlandcard.ui.DcCouponActivationPresenter_MembersInjector;
import de.raldetec.deutschlandcard.ui.coupon.details.DcCouponDetailsPresenter;
import de.raldetec.deutschlandcard.ui.coupon.details.DcCouponDetailsPresenter_MembersInjector;
import de.raldetec.deutschlandcard.ui.coupon.overview.DcCouponOverviewPresenter;
import de.raldetec.deutschlandcard.ui.coupon.overview.DcCouponOverviewPresenter_MembersInjector;
import de.raldetec.deutschlandcard.ui.dataprotection.DcDataProtectionPresenter;
import de.raldetec.deutschlandcard.ui.dataprotection.DcDataProtectionPresenter_MembersInjector;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;

@DaggerGenerated
public final class DaggerDcSessionComponent {
  private DaggerDcSessionComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Unlike the parent component's builder, this one has no default module: both fields must be set
   * before build().
   */
  public static final class Builder {
    private DcComponent dcComponent;

    private DcSessionModule dcSessionModule;

    private Builder() {
    }

    public Builder dcComponent(DcComponent dcComponent) {
      this.dcComponent = Preconditions.checkNotNull(dcComponent);
      return this;
    }

    public Builder dcSessionModule(DcSessionModule dcSessionModule) {
      this.dcSessionModule = Preconditions.checkNotNull(dcSessionModule);
      return this;
    }

    /**
     * The module is checked first, so with both inputs missing the IllegalStateException names
     * DcSessionModule.
     */
    public DcSessionComponent build() {
      Preconditions.checkBuilderRequirement(dcSessionModule, DcSessionModule.class);
      Preconditions.checkBuilderRequirement(dcComponent, DcComponent.class);
      return new DcSessionComponentImpl(dcSessionModule, dcComponent);
    }
  }

  /**
   * Holds cached DcApi and DcDataSource instances for its own lifetime; every other binding is
   * read from the DcComponent.
   */
  public static final class DcSessionComponentImpl implements DcSessionComponent {
    private final DcSessionComponentImpl dcSessionComponentImpl = this;

    private Provider<Context> provideContextProvider;

    /**
     * Cached with DoubleCheck, so the module builds one DcApi per session component, the first
     * time the DcDataSource is requested.
     */
    private Provider<DcApi> provideDcApiProvider;

    /**
     * Not cached here: each get() asks the parent for its ErrorDataSource again.
     */
    private Provider<ErrorDataSource> provideErrorDataSourceProvider;

    private Provider<AnalyticsManager> provideAnalyticsManagerProvider;

    /**
     * Cached with DoubleCheck; providesDcDataSource() and all four presenter injections receive
     * this one object.
     */
    private Provider<DcDataSource> provideDcDataSourceProvider;

    private final DcComponent dcComponent;

    private DcSessionComponentImpl(DcSessionModule dcSessionModuleParam,
        DcComponent dcComponentParam) {
      this.dcComponent = dcComponentParam;
      initialize(dcSessionModuleParam, dcComponentParam);
    }

    private void initialize(final DcSessionModule dcSessionModuleParam,
        final DcComponent dcComponentParam) {
      this.provideContextProvider = new ProvideContextProvider(dcComponentParam);
      this.provideDcApiProvider = DoubleCheck.provider(DcSessionModule_ProvideDcApiFactory.create(dcSessionModuleParam, provideContextProvider));
      this.provideErrorDataSourceProvider = new ProvideErrorDataSourceProvider(dcComponentParam);
      this.provideAnalyticsManagerProvider = new ProvideAnalyticsManagerProvider(dcComponentParam);
      this.provideDcDataSourceProvider = DoubleCheck.provider(DcSessionModule_ProvideDcDataSourceFactory.create(dcSessionModuleParam, provideDcApiProvider, provideErrorDataSourceProvider, provideAnalyticsManagerProvider));
    }

    /**
     * Returns the cached instance; the first call also triggers creation of the DcApi.
     */
    @Override
    public DcDataSource providesDcDataSource() {
      return provideDcDataSourceProvider.get();
    }

    @Override
    public void inject(DcCouponActivationPresenter dcCouponActivationPresenter) {
      injectDcCouponActivationPresenter(dcCouponActivationPresenter);
    }

    @Override
    public void inject(DcCouponDetailsPresenter dcCouponDetailsPresenter) {
      injectDcCouponDetailsPresenter(dcCouponDetailsPresenter);
    }

    @Override
    public void inject(DcCouponOverviewPresenter dcCouponOverviewPresenter) {
      injectDcCouponOverviewPresenter(dcCouponOverviewPresenter);
    }

    @Override
    public void inject(DcDataProtectionPresenter dcDataProtectionPresenter) {
      injectDcDataProtectionPresenter(dcDataProtectionPresenter);
    }

    /**
     * Mixes scopes: the DcUserDataSource, errors and analytics come from the parent, and only the
     * DcDataSource is session-owned. All four are fetched at injection time, not when the
     * presenter uses them.
     */
    @CanIgnoreReturnValue
    private DcCouponActivationPresenter injectDcCouponActivationPresenter(
        DcCouponActivationPresenter instance) {
      DcCouponActivationPresenter_MembersInjector.injectDcUserDataSource(instance, Preconditions.checkNotNullFromComponent(dcComponent.provideDcUserDataSource()));
      DcCouponActivationPresenter_MembersInjector.injectDcDataSource(instance, provideDcDataSourceProvider.get());
      DcCouponActivationPresenter_MembersInjector.injectErrorDataSource(instance, Preconditions.checkNotNullFromComponent(dcComponent.provideErrorDataSource()));
      DcCouponActivationPresenter_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(dcComponent.provideAnalyticsManager()));
      return instance;
    }

    /**
     * Gets the session's shared DcDataSource plus the parent's analytics manager.
     */
    @CanIgnoreReturnValue
    private DcCouponDetailsPresenter injectDcCouponDetailsPresenter(DcCouponDetailsPresenter instance) {
      DcCouponDetailsPresenter_MembersInjector.injectDcDataSource(instance, provideDcDataSourceProvider.get());
      DcCouponDetailsPresenter_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(dcComponent.provideAnalyticsManager()));
      return instance;
    }

    /**
     * Only the DcDataSource is set here; other members of this presenter are not touched by this
     * component.
     */
    @CanIgnoreReturnValue
    private DcCouponOverviewPresenter injectDcCouponOverviewPresenter(
        DcCouponOverviewPresenter instance) {
      DcCouponOverviewPresenter_MembersInjector.injectDcDataSource(instance, provideDcDataSourceProvider.get());
      return instance;
    }

    /**
     * Receives the same DcDataSource instance as the other presenters of this session.
     */
    @CanIgnoreReturnValue
    private DcDataProtectionPresenter injectDcDataProtectionPresenter(
        DcDataProtectionPresenter instance) {
      DcDataProtectionPresenter_MembersInjector.injectDcDataSource(instance, provideDcDataSourceProvider.get());
      return instance;
    }

    /**
     * Adapts the parent's provideContext() to a Provider so the DcApi factory can consume it; it
     * calls the parent on every get().
     */
    public static final class ProvideContextProvider implements Provider<Context> {
      private final DcComponent dcComponent;

      public ProvideContextProvider(DcComponent dcComponent) {
        this.dcComponent = dcComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(dcComponent.provideContext());
      }
    }

    /**
     * Feeds the parent's ErrorDataSource into the DcDataSource factory; it is only read when that
     * cached instance is first created.
     */
    public static final class ProvideErrorDataSourceProvider implements Provider<ErrorDataSource> {
      private final DcComponent dcComponent;

      public ProvideErrorDataSourceProvider(DcComponent dcComponent) {
        this.dcComponent = dcComponent;
      }

      @Override
      public ErrorDataSource get() {
        return Preconditions.checkNotNullFromComponent(dcComponent.provideErrorDataSource());
      }
    }

    /**
     * Same pattern for the analytics manager; a null from the parent raises a NullPointerException
     * during DcDataSource creation.
     */
    public static final class ProvideAnalyticsManagerProvider implements Provider<AnalyticsManager> {
      private final DcComponent dcComponent;

      public ProvideAnalyticsManagerProvider(DcComponent dcComponent) {
        this.dcComponent = dcComponent;
      }

      @Override
      public AnalyticsManager get() {
        return Preconditions.checkNotNullFromComponent(dcComponent.provideAnalyticsManager());
      }
    }
  }
}
