/*
 * Fills four dependency fields of an OnboardingPresenter: user data, errors, shop data and network
 * info. create forwards to the constructor, which only keeps the providers. injectMembers then
 * pulls one value from each provider in that order and passes it to a public static setter that
 * writes the field directly. Those setters can also set one field with a value already obtained.
 */
package raldetec.digital.app.raldetec2020.ui.onboarding;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.data.network.NetworkInfoDataSource;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

/**
 * No qualifiers are listed, so each field is bound by its type only.
 */
@QualifierMetadata
@DaggerGenerated
public final class OnboardingPresenter_MembersInjector implements
    MembersInjector<OnboardingPresenter> {
  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<ErrorDataSource> errorDataSourceProvider;

  public final Provider<ShopDataSource> shopDataSourceProvider;

  public final Provider<NetworkInfoDataSource> networkInfoDataSourceProvider;

  /**
   * Keeps the four providers without calling or checking them, so building the injector fetches
   * nothing.
   */
  public OnboardingPresenter_MembersInjector(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<NetworkInfoDataSource> networkInfoDataSourceProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.shopDataSourceProvider = shopDataSourceProvider;
    this.networkInfoDataSourceProvider = networkInfoDataSourceProvider;
  }

  public static MembersInjector<OnboardingPresenter> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<NetworkInfoDataSource> networkInfoDataSourceProvider) {
    return new OnboardingPresenter_MembersInjector(userDataSourceProvider, errorDataSourceProvider, shopDataSourceProvider, networkInfoDataSourceProvider);
  }

  /**
   * Each get() happens right before its assignment. A failure in the third provider (shop data)
   * leaves userDataSource and errorDataSource set and the other two fields unchanged. With a null
   * instance, the user data provider is still called before the NullPointerException.
   */
  @Override
  public void injectMembers(OnboardingPresenter instance) {
    injectUserDataSource(instance, userDataSourceProvider.get());
    injectErrorDataSource(instance, errorDataSourceProvider.get());
    injectShopDataSource(instance, shopDataSourceProvider.get());
    injectNetworkInfoDataSource(instance, networkInfoDataSourceProvider.get());
  }

  /**
   * Overwrites the field even if injectMembers already set it, and stores null without complaint.
   */
  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.onboarding.OnboardingPresenter.userDataSource")
  public static void injectUserDataSource(OnboardingPresenter instance,
      UserDataSource userDataSource) {
    instance.userDataSource = userDataSource;
  }

  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.onboarding.OnboardingPresenter.errorDataSource")
  public static void injectErrorDataSource(OnboardingPresenter instance,
      ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }

  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.onboarding.OnboardingPresenter.shopDataSource")
  public static void injectShopDataSource(OnboardingPresenter instance,
      ShopDataSource shopDataSource) {
    instance.shopDataSource = shopDataSource;
  }

  /**
   * The field must be reachable from this package for the direct write; it is the last one
   * injectMembers assigns.
   */
  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.onboarding.OnboardingPresenter.networkInfoDataSource")
  public static void injectNetworkInfoDataSource(OnboardingPresenter instance,
      NetworkInfoDataSource networkInfoDataSource) {
    instance.networkInfoDataSource = networkInfoDataSource;
  }
}
