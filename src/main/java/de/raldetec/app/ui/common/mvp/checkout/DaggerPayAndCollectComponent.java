/*
 * Dagger component implementation for PayAndCollectComponent. The Builder collects a
 * PayAndCollectModule and a DataComponent, rejecting null arguments, and checks in build() that
 * both were set. The resulting PayAndCollectComponentImpl fills in a PaymentAwareShopPresenter's
 * settings data source, presenter and shop data source. It builds a new PayAndCollectPresenter
 * from the module's view and five data sources taken from the DataComponent.
 */
package de.raldetec.app.ui.common.mvp.checkout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import de.raldetec.app.data.DataComponent;
import de.raldetec.app.ui.payment.pay.PaymentAwareShopPresenter;
import de.raldetec.app.ui.payment.pay.PaymentAwareShopPresenter_MembersInjector;

@DaggerGenerated
public final class DaggerPayAndCollectComponent {
  private DaggerPayAndCollectComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class PayAndCollectComponentImpl implements PayAndCollectComponent {
    public final DataComponent dataComponent;

    public final PayAndCollectModule payAndCollectModule;

    public final PayAndCollectComponentImpl payAndCollectComponentImpl = this;

    public PayAndCollectComponentImpl(PayAndCollectModule payAndCollectModuleParam,
        DataComponent dataComponentParam) {
      this.dataComponent = dataComponentParam;
      this.payAndCollectModule = payAndCollectModuleParam;
    }

    /**
     * Builds a fresh presenter on every call, with nothing cached. Each DataComponent dependency
     * passes through checkNotNullFromComponent, so a null from the data component throws instead
     * of reaching the presenter. The view comes from the module through the provider factory,
     * which null-checks it as well.
     */
    public final PayAndCollectPresenter createPresenter() {
      return new PayAndCollectPresenter(PayAndCollectModule_ProvideViewFactory.provideView(payAndCollectModule), Preconditions.checkNotNullFromComponent(dataComponent.provideFavoriteShopManager()), Preconditions.checkNotNullFromComponent(dataComponent.providePaymentDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideUserDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideBenefitsDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideShopDataSource()));
    }

    @Override
    public void inject(PaymentAwareShopPresenter target) {
      injectPaymentAwareShopPresenter(target);
    }

    /**
     * Sets the three members on an already existing instance and returns that same instance. Each
     * inject call creates another PayAndCollectPresenter through createPresenter, so two injected
     * targets never share a presenter.
     */
    public final PaymentAwareShopPresenter injectPaymentAwareShopPresenter(
        PaymentAwareShopPresenter instance) {
      PaymentAwareShopPresenter_MembersInjector.injectSettingsDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideSettingsDataSource()));
      PaymentAwareShopPresenter_MembersInjector.injectPresenter(instance, createPresenter());
      PaymentAwareShopPresenter_MembersInjector.injectShopDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideShopDataSource()));
      return instance;
    }
  }

  public static final class Builder {
    public PayAndCollectModule module;

    public DataComponent dataComponent;

    private Builder() {
    }

    public Builder payAndCollectModule(PayAndCollectModule payAndCollectModuleParam) {
      this.module = Preconditions.checkNotNull(payAndCollectModuleParam);
      return this;
    }

    public Builder dataComponent(DataComponent dataComponentParam) {
      this.dataComponent = Preconditions.checkNotNull(dataComponentParam);
      return this;
    }

    /**
     * checkBuilderRequirement throws when either dependency was never supplied. There are no
     * defaults, so payAndCollectModule and dataComponent must both be called before build.
     */
    public PayAndCollectComponent build() {
      Preconditions.checkBuilderRequirement(module, PayAndCollectModule.class);
      Preconditions.checkBuilderRequirement(dataComponent, DataComponent.class);
      return new PayAndCollectComponentImpl(module, dataComponent);
    }
  }
}
