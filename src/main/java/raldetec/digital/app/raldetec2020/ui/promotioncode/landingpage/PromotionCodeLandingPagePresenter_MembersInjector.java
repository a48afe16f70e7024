/*
 * Fills the six injectable fields of an existing PromotionCodeLandingPagePresenter. injectMembers
 * draws one value from each stored provider and writes it through a matching static inject method,
 * and each of those methods assigns one field on the instance. The static methods are public, so
 * other code can set a single field without building the whole injector. The
 * InjectedFieldSignature annotation on each method names the field it writes. The presenter must
 * already exist, since this class never constructs one.
 */
package raldetec.digital.app.raldetec2020.ui.promotioncode.landingpage;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.promotioncode.PromotionCodeDataSource;
import de.raldetec.data.settings.remote.RemoteDataSource;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;
import raldetec.digital.privacyconsent.data.PrivacyConsentDataSource;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromotionCodeLandingPagePresenter_MembersInjector implements MembersInjector<PromotionCodeLandingPagePresenter> {
  // There is one provider per injected field. They stay unresolved until injectMembers runs, so
  // each injection can get a different object if the provider hands out new ones.
  public final Provider<PromotionCodeDataSource> promotionCodeDataSourceProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<ErrorDataSource> errorDataSourceProvider;

  public final Provider<PrivacyConsentDataSource> privacyConsentDataSourceProvider;

  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<RemoteDataSource> remoteDataSourceProvider;

  public PromotionCodeLandingPagePresenter_MembersInjector(
      Provider<PromotionCodeDataSource> promotionCodeDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<PrivacyConsentDataSource> privacyConsentDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.promotionCodeDataSourceProvider = promotionCodeDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.privacyConsentDataSourceProvider = privacyConsentDataSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  // Same as calling the constructor, but typed as MembersInjector so callers depend only on the
  // interface.
  public static MembersInjector<PromotionCodeLandingPagePresenter> create(
      Provider<PromotionCodeDataSource> promotionCodeDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<PrivacyConsentDataSource> privacyConsentDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new PromotionCodeLandingPagePresenter_MembersInjector(promotionCodeDataSourceProvider, analyticsManagerProvider, errorDataSourceProvider, privacyConsentDataSourceProvider, userDataSourceProvider, remoteDataSourceProvider);
  }

  // Each call re-resolves all six providers, so running it twice on one presenter overwrites every
  // field with whatever the providers return the second time.
  @Override
  public void injectMembers(PromotionCodeLandingPagePresenter instance) {
    // Fields are set in a fixed order: promotion code data, analytics, error data, privacy
    // consent, user data, remote settings. If a provider throws, the fields before it stay set and
    // the later ones keep their old values.
    injectPromotionCodeDataSource(instance, promotionCodeDataSourceProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectErrorDataSource(instance, errorDataSourceProvider.get());
    injectPrivacyConsentDataSource(instance, privacyConsentDataSourceProvider.get());
    injectUserDataSource(instance, userDataSourceProvider.get());
    injectRemoteDataSource(instance, remoteDataSourceProvider.get());
  }

  // Writes the field directly, so the field must be visible from this package; a null argument is
  // stored as is.
  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.promotioncode.landingpage.PromotionCodeLandingPagePresenter.analyticsManager")
  public static void injectAnalyticsManager(PromotionCodeLandingPagePresenter instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  // injectMembers calls this third, after the promotion code data source and the analytics
  // manager.
  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.promotioncode.landingpage.PromotionCodeLandingPagePresenter.errorDataSource")
  public static void injectErrorDataSource(PromotionCodeLandingPagePresenter instance,
      ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }

  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.promotioncode.landingpage.PromotionCodeLandingPagePresenter.privacyConsentDataSource")
  public static void injectPrivacyConsentDataSource(PromotionCodeLandingPagePresenter instance,
      PrivacyConsentDataSource privacyConsentDataSource) {
    instance.privacyConsentDataSource = privacyConsentDataSource;
  }

  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.promotioncode.landingpage.PromotionCodeLandingPagePresenter.promotionCodeDataSource")
  public static void injectPromotionCodeDataSource(PromotionCodeLandingPagePresenter instance,
      PromotionCodeDataSource promotionCodeDataSource) {
    instance.promotionCodeDataSource = promotionCodeDataSource;
  }

  // injectMembers sets the remote settings source last.
  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.promotioncode.landingpage.PromotionCodeLandingPagePresenter.remoteDataSource")
  public static void injectRemoteDataSource(PromotionCodeLandingPagePresenter instance,
      RemoteDataSource remoteDataSource) {
    instance.remoteDataSource = remoteDataSource;
  }

  // Writes userDataSource; like the other inject methods it does no check and does not read the
  // old value.
  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.promotioncode.landingpage.PromotionCodeLandingPagePresenter.userDataSource")
  public static void injectUserDataSource(PromotionCodeLandingPagePresenter instance,
      UserDataSource userDataSource) {
    instance.userDataSource = userDataSource;
  }
}
