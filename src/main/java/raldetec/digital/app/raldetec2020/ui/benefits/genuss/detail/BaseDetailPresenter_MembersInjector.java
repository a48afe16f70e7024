/*
 * Sets the two injected fields of a BaseDetailPresenter, user data and analytics, on an existing
 * presenter from stored providers. The coupon and gift presenter injectors call its static setters
 * to fill these inherited fields. Renaming or removing those setters breaks both injectors.
 */
package raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.analytics.AnalyticsManager;

import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BaseDetailPresenter_MembersInjector<V extends BaseDetailContract.View> implements MembersInjector<BaseDetailPresenter<V>> {
  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public BaseDetailPresenter_MembersInjector(Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * V only flows through the types, so the same injector code serves every view type.
   */
  public static <V extends BaseDetailContract.View> MembersInjector<BaseDetailPresenter<V>> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new BaseDetailPresenter_MembersInjector<V>(userDataSourceProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(BaseDetailPresenter<V> instance) {
    // User data is set before analytics; a throwing provider leaves the later field untouched.
    injectUserDataSource(instance, userDataSourceProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Writes the field directly, so the field must remain visible to this package; subclass
   * injectors also call this setter.
   */
  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail.BaseDetailPresenter.userDataSource")
  public static <V extends BaseDetailContract.View> void injectUserDataSource(
      BaseDetailPresenter<V> instance, UserDataSource userDataSource) {
    instance.userDataSource = userDataSource;
  }

  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail.BaseDetailPresenter.analyticsManager")
  public static <V extends BaseDetailContract.View> void injectAnalyticsManager(
      BaseDetailPresenter<V> instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
