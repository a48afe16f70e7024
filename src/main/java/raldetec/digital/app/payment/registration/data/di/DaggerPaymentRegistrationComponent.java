/*
 * Wires the payment registration screens together. A builder collects the Activity, an optional
 * PaymentRegistrationModule and a required DataComponent, and build() passes them to
 * ComponentImpl. The ComponentImpl constructor runs initialize(), which wraps the
 * registration-scoped providers in DoubleCheck. As a result, one component holds a single
 * PaymentRegistrationData, registration event source, CardSdk, VerifyCreditCardUseCase and phone
 * number string. inject() then fills the activity's fields through
 * MainPaymentRegistrationActivity_MembersInjector. It builds a new view model for each field,
 * giving each one the shared scoped objects plus services fetched from DataComponent on every
 * call.
 */
package raldetec.digital.app.payment.registration.data.di;

import android.app.Activity;
import android.content.Context;

import com.torroro.card.core.CardSdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.raldetec.app.data.DataComponent;
import de.raldetec.data.events.EventDataSource;
import de.raldetec.payment.PaymentPreferenceDataSource;
import de.raldetec.payment.PaymentRegistrationData;

import raldetec.digital.app.payment.registration.MainPaymentRegistrationActivity;
import raldetec.digital.app.payment.registration.MainPaymentRegistrationActivity_MembersInjector;
import raldetec.digital.app.payment.registration.MainPaymentRegistrationViewModel;
import raldetec.digital.app.payment.registration.analytic.TrackCreditCardUseCase;
import raldetec.digital.app.payment.registration.data.Verify3DSChallengeUseCase;
import raldetec.digital.app.payment.registration.data.VerifyCreditCardUseCase;
import raldetec.digital.app.payment.registration.ui.PaymentRegistrationNavController;
import raldetec.digital.app.payment.registration.ui.bankaccountverification.BankAccountVerificationViewModel;
import raldetec.digital.app.payment.registration.ui.banktransferpending.BankTransferPendingViewModel;
import raldetec.digital.app.payment.registration.ui.checkdata.CheckDataScreenViewModel;
import raldetec.digital.app.payment.registration.ui.creditcard.CreditCardViewModel;
import raldetec.digital.app.payment.registration.ui.creditcardvalidation.CreditCardValidationViewModel;
import raldetec.digital.app.payment.registration.ui.editpaymentdata.EditPaymentViewModel;
import raldetec.digital.app.payment.registration.ui.explainpermission.ExplainPermissionViewModel;
import raldetec.digital.app.payment.registration.ui.ibaninput.EwrIbanCountryViewModel;
import raldetec.digital.app.payment.registration.ui.ibaninput.IbanInputScreenViewModel;
import raldetec.digital.app.payment.registration.ui.intro.IntroScreenViewModel;
import raldetec.digital.app.payment.registration.ui.overview.PaymentOverviewScreenViewModel;
import raldetec.digital.app.payment.registration.ui.paymentselection.PaymentSelectionViewModel;
import raldetec.digital.app.payment.registration.ui.personaldata.PersonalDataViewModel;
import raldetec.digital.app.payment.registration.ui.pin.PinScreenViewModel;
import raldetec.digital.app.payment.registration.ui.pinconfirmation.PinConfirmationScreenViewModel;
import raldetec.digital.app.payment.registration.ui.setupbiometricauth.SetupBiometricAuthScreenViewModel;
import raldetec.digital.app.payment.registration.ui.smspending.SmsPendingViewModel;
import raldetec.digital.app.payment.registration.util.MultipleClickFilter;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "java:S1192",
    "java:S3252",
    "java:S3776"
})
public final class DaggerPaymentRegistrationComponent {
  // The private constructor means the component is only reachable through builder().
  private DaggerPaymentRegistrationComponent() {
  }

  // Each call returns a new, empty builder. Components built from separate builders share no
  // scoped objects.
  public static PaymentRegistrationComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements PaymentRegistrationComponent.Builder {
    /**
     * Set only through activity(). It stays null until then, and build() rejects a null value.
     */
    public Activity activity;

    /**
     * Optional. build() creates a default module if none was supplied.
     */
    public PaymentRegistrationModule paymentRegistrationModule;

    public DataComponent dataComponent;

    private Builder() {
    }

    @Override
    public Builder activity(Activity activity) {
      // Preconditions.checkNotNull throws NullPointerException right away, so a null activity
      // fails here and not later inside build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder paymentRegistrationModule(PaymentRegistrationModule paymentRegistrationModule) {
      // Passing null fails immediately, even though leaving the module unset is allowed.
      this.paymentRegistrationModule = Preconditions.checkNotNull(paymentRegistrationModule);
      return this;
    }

    @Override
    public Builder dataComponent(DataComponent dataComponent) {
      // A null DataComponent is rejected here. build() separately rejects a component that was
      // never set.
      this.dataComponent = Preconditions.checkNotNull(dataComponent);
      return this;
    }

    @Override
    public PaymentRegistrationComponent build() {
      // checkBuilderRequirement throws IllegalStateException if activity() was never called, so a
      // component cannot exist without an Activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The module is the only optional input. Each build() with no module set creates a new
      // PaymentRegistrationModule and stores it in this builder, so a second build() reuses that
      // same module.
      if (paymentRegistrationModule == null) {
        this.paymentRegistrationModule = new PaymentRegistrationModule();
      }
      // DataComponent is required because nearly every view model and use case pulls its services
      // from it.
      Preconditions.checkBuilderRequirement(dataComponent, DataComponent.class);
      // The module is passed first, which differs from the builder's setter order. The
      // constructor's parameter order is what matters here.
      return new ComponentImpl(paymentRegistrationModule, dataComponent, activity);
    }
  }

  public static final class ComponentImpl implements PaymentRegistrationComponent {
    /**
     * The source of every unscoped service. Each provide call goes to this component again and is
     * checked for null.
     */
    public final DataComponent dataComponent;

    /**
     * The Activity from the builder. verify3DSChallengeUseCase() passes it directly, not through a
     * provider.
     */
    public final Activity activity;

    public final ComponentImpl componentImpl = this;

    /**
     * Not cached. Each get() calls DataComponent.providePaymentPreferenceDataSource() again.
     */
    public Provider<PaymentPreferenceDataSource> providePaymentPreferenceDataSourceProvider;

    /**
     * Wrapped in DoubleCheck, so the first get() creates the registration data and every later
     * view model in this component receives that same object.
     */
    public Provider<PaymentRegistrationData> paymentRegistrationDataProvider;

    /**
     * Cached registration event source, shared by the activity and every view model that takes
     * events.
     */
    public Provider<EventDataSource<raldetec.digital.app.payment.registration.data.RegistrationEvent>> provideRegistrationEventDataSourceProvider;

    /**
     * Cached CardSdk, built once from the context. The activity, VerifyCreditCardUseCase and each
     * Verify3DSChallengeUseCase all share it.
     */
    public Provider<CardSdk> provideCardSdkProvider;

    public Provider<Context> getContextProvider;

    /**
     * Cached, so every CreditCardViewModel built by this component shares one
     * VerifyCreditCardUseCase.
     */
    public Provider<VerifyCreditCardUseCase> provideVerifyCreditCardUseCaseProvider;

    /**
     * The module computes the phone number string once per component and caches it. Later changes
     * to the underlying source are not seen by later view models.
     */
    public Provider<String> providePaymentRegistrationPhoneNumberProvider;

    public ComponentImpl(PaymentRegistrationModule paymentRegistrationModule,
        DataComponent dataComponentParam, Activity activityParam) {

      // The fields are assigned before initialize() so that methods relying on dataComponent and
      // activity see them set.
      this.dataComponent = dataComponentParam;
      this.activity = activityParam;
      initialize(paymentRegistrationModule, dataComponentParam, activityParam);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final PaymentRegistrationModule paymentRegistrationModule,
        final DataComponent dataComponentParam, final Activity activityParam) {
      // Must come before the registration data provider. The create() call on the next line
      // captures this provider's reference, and a null captured there would fail at the first
      // get().
      this.providePaymentPreferenceDataSourceProvider = new PaymentPreferenceDataSourceProvider(dataComponentParam);
      // DoubleCheck.provider wraps the module factory so the module's provide method runs at most
      // once for this component, on the first get().
      this.paymentRegistrationDataProvider = DoubleCheck.provider(PaymentRegistrationModule_ProvidePaymentRegistrationDataFactory.create(paymentRegistrationModule, providePaymentPreferenceDataSourceProvider));
      // The event source needs nothing but the module, so it has no ordering constraint except
      // being set before any view model is built.
      this.provideRegistrationEventDataSourceProvider = DoubleCheck.provider(PaymentRegistrationModule_ProvideRegistrationEventDataSourceFactory.create(paymentRegistrationModule));
      // The context adapter is created here because the next three factories capture it.
      this.getContextProvider = new ContextProvider(dataComponentParam);
      // Depends on getContextProvider being assigned on the line before. The SDK is cached after
      // the first get().
      this.provideCardSdkProvider = DoubleCheck.provider(PaymentRegistrationModule_ProvideCardSdkFactory.create(paymentRegistrationModule, getContextProvider));
      // Captures the cached CardSdk provider, so the use case and the activity end up using the
      // same SDK object.
      this.provideVerifyCreditCardUseCaseProvider = DoubleCheck.provider(PaymentRegistrationModule_ProvideVerifyCreditCardUseCaseFactory.create(paymentRegistrationModule, provideCardSdkProvider, getContextProvider));
      // The module derives the phone number from the context. Because of DoubleCheck, that happens
      // only on first use.
      this.providePaymentRegistrationPhoneNumberProvider = DoubleCheck.provider(PaymentRegistrationModule_ProvidePaymentRegistrationPhoneNumberFactory.create(paymentRegistrationModule, getContextProvider));
    }

    @Override
    public void inject(MainPaymentRegistrationActivity activity) {
      // Delegates to the method that sets every injectable field on the activity.
      injectMainPaymentRegistrationActivity(activity);
    }

    @Override
    public void inject(PaymentRegistrationNavController navController) {
    }

    /**
     * Each field gets a new view model from the matching factory method. Shared state flows only
     * through the DoubleCheck providers and DataComponent. The first view model that reads
     * registration data triggers its one-time creation, along with the preference lookup that
     * creation needs. If any DataComponent call returns null, the NullPointerException stops
     * injection partway, leaving earlier fields set and later ones untouched.
     */
    public final MainPaymentRegistrationActivity injectMainPaymentRegistrationActivity(
        MainPaymentRegistrationActivity instance) {
      MainPaymentRegistrationActivity_MembersInjector.injectPaymentSelectionViewModel(instance, paymentSelectionViewModel());
      MainPaymentRegistrationActivity_MembersInjector.injectPaymentPersonalDataViewModel(instance, personalDataViewModel());
      MainPaymentRegistrationActivity_MembersInjector.injectIntroScreenViewModel(instance, introScreenViewModel());
      MainPaymentRegistrationActivity_MembersInjector.injectPinScreenViewModel(instance, pinScreenViewModel());
      MainPaymentRegistrationActivity_MembersInjector.injectCreditCardViewModel(instance, creditCardViewModel());
      MainPaymentRegistrationActivity_MembersInjector.injectIbanInputScreenViewModel(instance, ibanInputScreenViewModel());
      MainPaymentRegistrationActivity_MembersInjector.injectPinConfirmationScreenViewModel(instance, pinConfirmationScreenViewModel());
      MainPaymentRegistrationActivity_MembersInjector.injectSetupBiometricAuthScreenViewModel(instance, setupBiometricAuthScreenViewModel());
      // The activity receives the same cached event source that the view models below use, so
      // events posted on either side reach the same object.
      MainPaymentRegistrationActivity_MembersInjector.injectEventDataSource(instance, provideRegistrationEventDataSourceProvider.get());
      // Fetched directly from DataComponent and checked for null, with no local caching.
      MainPaymentRegistrationActivity_MembersInjector.injectBiometricPromptUseCase(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideBiometricPromptUseCase()));
      MainPaymentRegistrationActivity_MembersInjector.injectBiometricDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideBiometricDataSource()));
      MainPaymentRegistrationActivity_MembersInjector.injectCheckDataScreenViewModel(instance, checkDataScreenViewModel());
      MainPaymentRegistrationActivity_MembersInjector.injectEwrIbanCountryViewModel(instance, ewrIbanCountryViewModel());
      MainPaymentRegistrationActivity_MembersInjector.injectCreditCardValidationViewModel(instance, creditCardValidationViewModel());
      MainPaymentRegistrationActivity_MembersInjector.injectExplainPermissionViewModel(instance, explainPermissionViewModel());
      MainPaymentRegistrationActivity_MembersInjector.injectEditPaymentViewModel(instance, editPaymentViewModel());
      // The same cached CardSdk object that the credit card use cases hold.
      MainPaymentRegistrationActivity_MembersInjector.injectCardSdk(instance, provideCardSdkProvider.get());
      // The same registration data object that every view model built in this method receives.
      MainPaymentRegistrationActivity_MembersInjector.injectRegistrationData(instance, paymentRegistrationDataProvider.get());
      MainPaymentRegistrationActivity_MembersInjector.injectGlobalPreferencesDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideGlobalPreferencesDataSource()));
      MainPaymentRegistrationActivity_MembersInjector.injectSmsPendingViewModel(instance, smsPendingViewModel());
      MainPaymentRegistrationActivity_MembersInjector.injectBankAccountVerificationViewModel(instance, bankAccountVerificationViewModel());
      MainPaymentRegistrationActivity_MembersInjector.injectBankTransferPendingViewModel(instance, bankTransferPendingViewModel());
      MainPaymentRegistrationActivity_MembersInjector.injectOverviewScreenViewModel(instance, paymentOverviewScreenViewModel());
      // This view model is built last, after all the screen view models.
      MainPaymentRegistrationActivity_MembersInjector.injectViewModel(instance, mainPaymentRegistrationViewModel());
      return instance;
    }

    /**
     * Builds a new use case on each call directly from DataComponent services, without
     * TrackCreditCardUseCase_Factory. Its payment preference source is fetched separately from the
     * one used for the cached registration data.
     */
    public final TrackCreditCardUseCase trackCreditCardUseCase() {
      return new TrackCreditCardUseCase(Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()), Preconditions.checkNotNullFromComponent(dataComponent.providePaymentPreferenceDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.providePaymentDataSource()));
    }

    public final Verify3DSChallengeUseCase verify3DSChallengeUseCase() {
      // Combines the cached CardSdk, the builder's Activity and two DataComponent services. Each
      // call creates a new use case.
      return new Verify3DSChallengeUseCase(provideCardSdkProvider.get(), activity, Preconditions.checkNotNullFromComponent(dataComponent.providePaymentDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.providePaymentPreferenceDataSource()));
    }

    public final CreditCardViewModel creditCardViewModel() {
      // The only view model that receives the cached VerifyCreditCardUseCase.
      return new CreditCardViewModel(paymentRegistrationDataProvider.get(), provideRegistrationEventDataSourceProvider.get(), provideVerifyCreditCardUseCaseProvider.get(), Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()));
    }

    public final PaymentSelectionViewModel paymentSelectionViewModel() {
      // A new MultipleClickFilter is created for each view model, so click filtering is not shared
      // with the intro screen.
      return new PaymentSelectionViewModel(paymentRegistrationDataProvider.get(), Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()), provideRegistrationEventDataSourceProvider.get(), new MultipleClickFilter());
    }

    public final PersonalDataViewModel personalDataViewModel() {
      // Takes both the user data source and the payment data source from DataComponent, along with
      // the shared registration data and events.
      return new PersonalDataViewModel(Preconditions.checkNotNullFromComponent(dataComponent.provideUserDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.providePaymentDataSource()), paymentRegistrationDataProvider.get(), Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()), provideRegistrationEventDataSourceProvider.get());
    }

    public final IntroScreenViewModel introScreenViewModel() {
      // This view model gets its own MultipleClickFilter, separate from the one given to the
      // payment selection view model.
      return new IntroScreenViewModel(Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()), new MultipleClickFilter(), Preconditions.checkNotNullFromComponent(dataComponent.providePaymentDataSource()), provideRegistrationEventDataSourceProvider.get(), Preconditions.checkNotNullFromComponent(dataComponent.provideGlobalPreferencesDataSource()));
    }

    public final PinScreenViewModel pinScreenViewModel() {
      return new PinScreenViewModel(provideRegistrationEventDataSourceProvider.get(), paymentRegistrationDataProvider.get(), Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()));
    }

    public final IbanInputScreenViewModel ibanInputScreenViewModel() {
      return new IbanInputScreenViewModel(provideRegistrationEventDataSourceProvider.get(), Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()), paymentRegistrationDataProvider.get());
    }

    public final PinConfirmationScreenViewModel pinConfirmationScreenViewModel(
        ) {
      return new PinConfirmationScreenViewModel(provideRegistrationEventDataSourceProvider.get(), paymentRegistrationDataProvider.get(), Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()), Preconditions.checkNotNullFromComponent(dataComponent.provideBiometricDataSource()));
    }

    public final SetupBiometricAuthScreenViewModel setupBiometricAuthScreenViewModel(
        ) {
      return new SetupBiometricAuthScreenViewModel(provideRegistrationEventDataSourceProvider.get(), Preconditions.checkNotNullFromComponent(dataComponent.provideBiometricDataSource()), paymentRegistrationDataProvider.get(), Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()));
    }

    public final ExplainPermissionViewModel explainPermissionViewModel() {
      // Needs only the event source, so it depends on no DataComponent service.
      return new ExplainPermissionViewModel(provideRegistrationEventDataSourceProvider.get());
    }

    public final EditPaymentViewModel editPaymentViewModel() {
      // The only view model given the error data source. It takes no event source.
      return new EditPaymentViewModel(Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()), Preconditions.checkNotNullFromComponent(dataComponent.providePaymentDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideErrorDataSource()), paymentRegistrationDataProvider.get());
    }

    public final CheckDataScreenViewModel checkDataScreenViewModel() {
      // Pulls seven dependencies, five of them from DataComponent. A null from any of them throws
      // before construction.
      return new CheckDataScreenViewModel(provideRegistrationEventDataSourceProvider.get(), paymentRegistrationDataProvider.get(), Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()), Preconditions.checkNotNullFromComponent(dataComponent.providePaymentDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideSsoDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideSettingsDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideUserDataSource()));
    }

    public final EwrIbanCountryViewModel ewrIbanCountryViewModel() {
      // Receives the phone number string cached once per component, not a value read again on each
      // call.
      return new EwrIbanCountryViewModel(providePaymentRegistrationPhoneNumberProvider.get(), Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()), provideRegistrationEventDataSourceProvider.get());
    }

    public final CreditCardValidationViewModel creditCardValidationViewModel() {
      // Calls verify3DSChallengeUseCase() and trackCreditCardUseCase(), so each new view model
      // gets its own pair of use cases. They still share the cached CardSdk.
      return new CreditCardValidationViewModel(Preconditions.checkNotNullFromComponent(dataComponent.providePaymentDataSource()), paymentRegistrationDataProvider.get(), provideRegistrationEventDataSourceProvider.get(), verify3DSChallengeUseCase(), Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()), trackCreditCardUseCase());
    }

    public final MainPaymentRegistrationViewModel mainPaymentRegistrationViewModel() {
      // Uses only DataComponent services and none of the registration-scoped objects.
      return new MainPaymentRegistrationViewModel(Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()), Preconditions.checkNotNullFromComponent(dataComponent.providePaymentPreferenceDataSource()));
    }

    public final SmsPendingViewModel smsPendingViewModel() {
      return new SmsPendingViewModel(paymentRegistrationDataProvider.get(), Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()));
    }

    public final BankAccountVerificationViewModel bankAccountVerificationViewModel() {
      return new BankAccountVerificationViewModel(Preconditions.checkNotNullFromComponent(dataComponent.providePaymentDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()), paymentRegistrationDataProvider.get(), Preconditions.checkNotNullFromComponent(dataComponent.providePaymentPreferenceDataSource()));
    }

    public final BankTransferPendingViewModel bankTransferPendingViewModel() {
      return new BankTransferPendingViewModel(Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()), Preconditions.checkNotNullFromComponent(dataComponent.providePaymentDataSource()));
    }

    public final PaymentOverviewScreenViewModel paymentOverviewScreenViewModel(
        ) {
      // Reads the context directly from DataComponent.getContext(). That is the same method
      // ContextProvider calls, but without going through the cached CardSdk path.
      return new PaymentOverviewScreenViewModel(Preconditions.checkNotNullFromComponent(dataComponent.getContext()), Preconditions.checkNotNullFromComponent(dataComponent.providePaymentDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideBiometricDataSource()));
    }

    /**
     * Adapter that exposes a DataComponent method as a Provider so module factories can take it.
     * It does no caching, so every get() calls DataComponent again.
     */
    public static final class PaymentPreferenceDataSourceProvider implements Provider<PaymentPreferenceDataSource> {
      public final DataComponent dataComponent;

      public PaymentPreferenceDataSourceProvider(DataComponent dataComponent) {
        this.dataComponent = dataComponent;
      }

      @Override
      public PaymentPreferenceDataSource get() {
        // A null from DataComponent becomes a NullPointerException here, at the point of use.
        return Preconditions.checkNotNullFromComponent(dataComponent.providePaymentPreferenceDataSource());
      }
    }

    /**
     * Exposes DataComponent.getContext() as an uncached Provider for the CardSdk,
     * VerifyCreditCardUseCase and phone number factories.
     */
    public static final class ContextProvider implements Provider<Context> {
      public final DataComponent dataComponent;

      public ContextProvider(DataComponent dataComponent) {
        this.dataComponent = dataComponent;
      }

      @Override
      public Context get() {
        // Every get() asks DataComponent for the context again and throws if it is null.
        return Preconditions.checkNotNullFromComponent(dataComponent.getContext());
      }
    }
  }
}
