/*
 * Builds Verify3DSChallengeUseCase objects for Dagger from four providers: the card SDK, an
 * Activity and the payment and payment preference data sources. create() stores the providers in a
 * new factory. get() reads each provider once, in constructor order, and passes the values to
 * newInstance(), which calls the constructor. Nothing is cached here, so each get() creates a new
 * use case and asks the Activity provider for its current value again.
 */
package raldetec.digital.app.payment.registration.data;

import android.app.Activity;

import com.torroro.card.core.CardSdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.payment.PaymentDataSource;
import de.raldetec.payment.PaymentPreferenceDataSource;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Verify3DSChallengeUseCase_Factory implements Factory<Verify3DSChallengeUseCase> {
  public final Provider<CardSdk> cardSdkProvider;

  /**
   * The use case needs an Activity rather than just a Context. Whatever this provider returns
   * becomes the Activity the use case works against.
   */
  public final Provider<Activity> activityProvider;

  public final Provider<PaymentDataSource> paymentDataSourceProvider;

  public final Provider<PaymentPreferenceDataSource> paymentPreferenceDataSourceProvider;

  public Verify3DSChallengeUseCase_Factory(Provider<CardSdk> cardSdkProvider,
      Provider<Activity> activityProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<PaymentPreferenceDataSource> paymentPreferenceDataSourceProvider) {
    this.cardSdkProvider = cardSdkProvider;
    this.activityProvider = activityProvider;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
    this.paymentPreferenceDataSourceProvider = paymentPreferenceDataSourceProvider;
  }

  @Override
  public Verify3DSChallengeUseCase get() {
    // Providers are read in constructor order: card SDK, activity, payment data, then preferences.
    // An exception from an earlier provider skips the later ones.
    return newInstance(cardSdkProvider.get(), activityProvider.get(), paymentDataSourceProvider.get(), paymentPreferenceDataSourceProvider.get());
  }

  public static Verify3DSChallengeUseCase_Factory create(Provider<CardSdk> cardSdkProvider,
      Provider<Activity> activityProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<PaymentPreferenceDataSource> paymentPreferenceDataSourceProvider) {
    // Only stores the four providers. Resolution waits until get().
    return new Verify3DSChallengeUseCase_Factory(cardSdkProvider, activityProvider, paymentDataSourceProvider, paymentPreferenceDataSourceProvider);
  }

  public static Verify3DSChallengeUseCase newInstance(CardSdk cardSdk, Activity activity,
      PaymentDataSource paymentDataSource,
      PaymentPreferenceDataSource paymentPreferenceDataSource) {
    // Static shortcut for callers that already hold all four values. The argument order matches
    // the constructor exactly.
    return new Verify3DSChallengeUseCase(cardSdk, activity, paymentDataSource, paymentPreferenceDataSource);
  }
}
