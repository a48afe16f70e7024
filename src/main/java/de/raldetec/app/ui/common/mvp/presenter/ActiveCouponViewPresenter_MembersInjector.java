/*
 * Assigns the three data-source fields of ActiveCouponViewPresenter from Dagger providers. create
 * only wraps the providers. injectMembers takes one instance from each provider and passes it to
 * the static per-field setters, which write the presenter's package-visible fields directly, so
 * this class has to stay in the presenter's package. Each static setter can also be called alone
 * to set a single field.
 */
package de.raldetec.app.ui.common.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.app.data.benefits.BenefitsDataSource;
import de.raldetec.data.settings.SettingsDataSource;

import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ActiveCouponViewPresenter_MembersInjector implements MembersInjector<ActiveCouponViewPresenter> {
  // get is called on every injectMembers run, so whether presenters share one instance depends on
  // how the provider is scoped.
  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<SettingsDataSource> settingsDataSourceProvider;

  public final Provider<BenefitsDataSource> benefitsDataSourceProvider;

  public ActiveCouponViewPresenter_MembersInjector(Provider<UserDataSource> userDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<BenefitsDataSource> benefitsDataSourceProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.benefitsDataSourceProvider = benefitsDataSourceProvider;
  }

  public static MembersInjector<ActiveCouponViewPresenter> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<BenefitsDataSource> benefitsDataSourceProvider) {
    return new ActiveCouponViewPresenter_MembersInjector(userDataSourceProvider, settingsDataSourceProvider, benefitsDataSourceProvider);
  }

  @Override
  public void injectMembers(ActiveCouponViewPresenter instance) {
    // Fields are set in the order user, settings, benefits, and each provider's get runs just
    // before its own assignment.
    injectUserDataSource(instance, userDataSourceProvider.get());
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    injectBenefitsDataSource(instance, benefitsDataSourceProvider.get());
  }

  // The annotation records the fully qualified presenter field that this setter writes.
  @InjectedFieldSignature("de.raldetec.app.ui.common.mvp.presenter.ActiveCouponViewPresenter.userDataSource")
  public static void injectUserDataSource(ActiveCouponViewPresenter instance,
      UserDataSource userDataSource) {
    instance.userDataSource = userDataSource;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.common.mvp.presenter.ActiveCouponViewPresenter.settingsDataSource")
  public static void injectSettingsDataSource(ActiveCouponViewPresenter instance,
      SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.common.mvp.presenter.ActiveCouponViewPresenter.benefitsDataSource")
  public static void injectBenefitsDataSource(ActiveCouponViewPresenter instance,
      BenefitsDataSource benefitsDataSource) {
    instance.benefitsDataSource = benefitsDataSource;
  }
}
