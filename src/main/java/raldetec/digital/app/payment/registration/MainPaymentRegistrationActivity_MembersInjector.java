/*
 * Fills the dependency fields of an already constructed MainPaymentRegistrationActivity from
 * twenty-four providers held by one injector object. The constructor or the static create method
 * only stores the providers, and nothing is resolved until injectMembers runs. injectMembers asks
 * each provider for a value in a fixed order and passes it to a matching static inject method,
 * which writes one field on the activity. Those static methods can also be called on their own to
 * set a single field. The activity fields must be reachable from this package, because every
 * inject method assigns them directly.
 */
package raldetec.digital.app.payment.registration;

import com.torroro.card.core.CardSdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.app.data.biometric.BiometricDataSource;
import de.raldetec.app.data.biometric.BiometricPromptUseCase;
import de.raldetec.data.events.EventDataSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.payment.PaymentRegistrationData;

import raldetec.digital.app.payment.registration.data.RegistrationEvent;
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

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MainPaymentRegistrationActivity_MembersInjector implements MembersInjector<MainPaymentRegistrationActivity> {
  /**
   * Each field holds a source for one activity field, not the value itself. The value is fetched
   * only when injectMembers runs, so a provider that builds a new object per call yields fresh
   * objects on every injection, and one bound to a shared instance yields that same instance. All
   * fields are public and final and are set once in the constructor.
   */
  public final Provider<PaymentSelectionViewModel> paymentSelectionViewModelProvider;

  public final Provider<PersonalDataViewModel> paymentPersonalDataViewModelProvider;

  public final Provider<IntroScreenViewModel> introScreenViewModelProvider;

  public final Provider<PinScreenViewModel> pinScreenViewModelProvider;

  public final Provider<CreditCardViewModel> creditCardViewModelProvider;

  public final Provider<IbanInputScreenViewModel> ibanInputScreenViewModelProvider;

  public final Provider<PinConfirmationScreenViewModel> pinConfirmationScreenViewModelProvider;

  public final Provider<SetupBiometricAuthScreenViewModel> setupBiometricAuthScreenViewModelProvider;

  /**
   * The type argument RegistrationEvent is part of what is requested, so only a provider for an
   * EventDataSource of exactly that event type can be passed here.
   */
  public final Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider;

  public final Provider<BiometricPromptUseCase> biometricPromptUseCaseProvider;

  public final Provider<BiometricDataSource> biometricDataSourceProvider;

  public final Provider<CheckDataScreenViewModel> checkDataScreenViewModelProvider;

  public final Provider<EwrIbanCountryViewModel> ewrIbanCountryViewModelProvider;

  public final Provider<CreditCardValidationViewModel> creditCardValidationViewModelProvider;

  public final Provider<ExplainPermissionViewModel> explainPermissionViewModelProvider;

  public final Provider<EditPaymentViewModel> editPaymentViewModelProvider;

  public final Provider<CardSdk> cardSdkProvider;

  public final Provider<PaymentRegistrationData> registrationDataProvider;

  public final Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider;

  public final Provider<SmsPendingViewModel> smsPendingViewModelProvider;

  public final Provider<BankAccountVerificationViewModel> bankAccountVerificationViewModelProvider;

  public final Provider<BankTransferPendingViewModel> bankTransferPendingViewModelProvider;

  public final Provider<PaymentOverviewScreenViewModel> overviewScreenViewModelProvider;

  /**
   * Provider for the activity's own view model. It is resolved last in injectMembers, after every
   * screen view model has already been written to the activity.
   */
  public final Provider<MainPaymentRegistrationViewModel> viewModelProvider;

  /**
   * Takes the twenty-four providers in the same order as the fields and keeps them as given,
   * without null checks. A null provider therefore only fails later, with a NullPointerException,
   * when injectMembers calls get on it.
   */
  public MainPaymentRegistrationActivity_MembersInjector(
      Provider<PaymentSelectionViewModel> paymentSelectionViewModelProvider,
      Provider<PersonalDataViewModel> paymentPersonalDataViewModelProvider,
      Provider<IntroScreenViewModel> introScreenViewModelProvider,
      Provider<PinScreenViewModel> pinScreenViewModelProvider,
      Provider<CreditCardViewModel> creditCardViewModelProvider,
      Provider<IbanInputScreenViewModel> ibanInputScreenViewModelProvider,
      Provider<PinConfirmationScreenViewModel> pinConfirmationScreenViewModelProvider,
      Provider<SetupBiometricAuthScreenViewModel> setupBiometricAuthScreenViewModelProvider,
      Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider,
      Provider<BiometricPromptUseCase> biometricPromptUseCaseProvider,
      Provider<BiometricDataSource> biometricDataSourceProvider,
      Provider<CheckDataScreenViewModel> checkDataScreenViewModelProvider,
      Provider<EwrIbanCountryViewModel> ewrIbanCountryViewModelProvider,
      Provider<CreditCardValidationViewModel> creditCardValidationViewModelProvider,
      Provider<ExplainPermissionViewModel> explainPermissionViewModelProvider,
      Provider<EditPaymentViewModel> editPaymentViewModelProvider, Provider<CardSdk> cardSdkProvider,
      Provider<PaymentRegistrationData> registrationDataProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider,
      Provider<SmsPendingViewModel> smsPendingViewModelProvider,
      Provider<BankAccountVerificationViewModel> bankAccountVerificationViewModelProvider,
      Provider<BankTransferPendingViewModel> bankTransferPendingViewModelProvider,
      Provider<PaymentOverviewScreenViewModel> overviewScreenViewModelProvider,
      Provider<MainPaymentRegistrationViewModel> viewModelProvider) {
    // These are plain assignments and no provider is called here, so constructing the injector
    // never triggers creation of any dependency.
    this.paymentSelectionViewModelProvider = paymentSelectionViewModelProvider;
    this.paymentPersonalDataViewModelProvider = paymentPersonalDataViewModelProvider;
    this.introScreenViewModelProvider = introScreenViewModelProvider;
    this.pinScreenViewModelProvider = pinScreenViewModelProvider;
    this.creditCardViewModelProvider = creditCardViewModelProvider;
    this.ibanInputScreenViewModelProvider = ibanInputScreenViewModelProvider;
    this.pinConfirmationScreenViewModelProvider = pinConfirmationScreenViewModelProvider;
    this.setupBiometricAuthScreenViewModelProvider = setupBiometricAuthScreenViewModelProvider;
    this.eventDataSourceProvider = eventDataSourceProvider;
    this.biometricPromptUseCaseProvider = biometricPromptUseCaseProvider;
    this.biometricDataSourceProvider = biometricDataSourceProvider;
    this.checkDataScreenViewModelProvider = checkDataScreenViewModelProvider;
    this.ewrIbanCountryViewModelProvider = ewrIbanCountryViewModelProvider;
    this.creditCardValidationViewModelProvider = creditCardValidationViewModelProvider;
    this.explainPermissionViewModelProvider = explainPermissionViewModelProvider;
    this.editPaymentViewModelProvider = editPaymentViewModelProvider;
    this.cardSdkProvider = cardSdkProvider;
    this.registrationDataProvider = registrationDataProvider;
    this.globalPreferencesDataSourceProvider = globalPreferencesDataSourceProvider;
    this.smsPendingViewModelProvider = smsPendingViewModelProvider;
    this.bankAccountVerificationViewModelProvider = bankAccountVerificationViewModelProvider;
    this.bankTransferPendingViewModelProvider = bankTransferPendingViewModelProvider;
    this.overviewScreenViewModelProvider = overviewScreenViewModelProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Static entry point used instead of the constructor; it returns the interface type, so callers
   * only see injectMembers. Each parameter has a distinct Provider type, so swapping two arguments
   * here or in the forwarded call fails to compile instead of wiring a field to the wrong source.
   */
  public static MembersInjector<MainPaymentRegistrationActivity> create(
      Provider<PaymentSelectionViewModel> paymentSelectionViewModelProvider,
      Provider<PersonalDataViewModel> paymentPersonalDataViewModelProvider,
      Provider<IntroScreenViewModel> introScreenViewModelProvider,
      Provider<PinScreenViewModel> pinScreenViewModelProvider,
      Provider<CreditCardViewModel> creditCardViewModelProvider,
      Provider<IbanInputScreenViewModel> ibanInputScreenViewModelProvider,
      Provider<PinConfirmationScreenViewModel> pinConfirmationScreenViewModelProvider,
      Provider<SetupBiometricAuthScreenViewModel> setupBiometricAuthScreenViewModelProvider,
      Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider,
      Provider<BiometricPromptUseCase> biometricPromptUseCaseProvider,
      Provider<BiometricDataSource> biometricDataSourceProvider,
      Provider<CheckDataScreenViewModel> checkDataScreenViewModelProvider,
      Provider<EwrIbanCountryViewModel> ewrIbanCountryViewModelProvider,
      Provider<CreditCardValidationViewModel> creditCardValidationViewModelProvider,
      Provider<ExplainPermissionViewModel> explainPermissionViewModelProvider,
      Provider<EditPaymentViewModel> editPaymentViewModelProvider, Provider<CardSdk> cardSdkProvider,
      Provider<PaymentRegistrationData> registrationDataProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider,
      Provider<SmsPendingViewModel> smsPendingViewModelProvider,
      Provider<BankAccountVerificationViewModel> bankAccountVerificationViewModelProvider,
      Provider<BankTransferPendingViewModel> bankTransferPendingViewModelProvider,
      Provider<PaymentOverviewScreenViewModel> overviewScreenViewModelProvider,
      Provider<MainPaymentRegistrationViewModel> viewModelProvider) {
    // Forwards every argument unchanged and in the same order. Each call returns a new injector,
    // so two injectors share nothing beyond the providers passed in.
    return new MainPaymentRegistrationActivity_MembersInjector(paymentSelectionViewModelProvider, paymentPersonalDataViewModelProvider, introScreenViewModelProvider, pinScreenViewModelProvider, creditCardViewModelProvider, ibanInputScreenViewModelProvider, pinConfirmationScreenViewModelProvider, setupBiometricAuthScreenViewModelProvider, eventDataSourceProvider, biometricPromptUseCaseProvider, biometricDataSourceProvider, checkDataScreenViewModelProvider, ewrIbanCountryViewModelProvider, creditCardValidationViewModelProvider, explainPermissionViewModelProvider, editPaymentViewModelProvider, cardSdkProvider, registrationDataProvider, globalPreferencesDataSourceProvider, smsPendingViewModelProvider, bankAccountVerificationViewModelProvider, bankTransferPendingViewModelProvider, overviewScreenViewModelProvider, viewModelProvider);
  }

  /**
   * Resolves and writes the fields one after another in a fixed order. If a provider's get throws,
   * the fields before it stay set and those after it keep their previous values, which can leave
   * the activity half filled. Calling this twice on the same activity asks every provider again
   * and overwrites all twenty-four fields.
   */
  @Override
  public void injectMembers(MainPaymentRegistrationActivity instance) {
    // Each provider value is evaluated before its field is written. With a null instance, the
    // payment selection provider is still asked for its value, and only then does the assignment
    // throw a NullPointerException, before any other provider is touched.
    injectPaymentSelectionViewModel(instance, paymentSelectionViewModelProvider.get());
    injectPaymentPersonalDataViewModel(instance, paymentPersonalDataViewModelProvider.get());
    injectIntroScreenViewModel(instance, introScreenViewModelProvider.get());
    injectPinScreenViewModel(instance, pinScreenViewModelProvider.get());
    injectCreditCardViewModel(instance, creditCardViewModelProvider.get());
    injectIbanInputScreenViewModel(instance, ibanInputScreenViewModelProvider.get());
    injectPinConfirmationScreenViewModel(instance, pinConfirmationScreenViewModelProvider.get());
    injectSetupBiometricAuthScreenViewModel(instance, setupBiometricAuthScreenViewModelProvider.get());
    // The event data source, biometric prompt use case and biometric data source are resolved
    // between the screen view models, in constructor parameter order. Moving a line only changes
    // the order in which providers are asked, which matters if their get calls have side effects.
    injectEventDataSource(instance, eventDataSourceProvider.get());
    injectBiometricPromptUseCase(instance, biometricPromptUseCaseProvider.get());
    injectBiometricDataSource(instance, biometricDataSourceProvider.get());
    injectCheckDataScreenViewModel(instance, checkDataScreenViewModelProvider.get());
    injectEwrIbanCountryViewModel(instance, ewrIbanCountryViewModelProvider.get());
    injectCreditCardValidationViewModel(instance, creditCardValidationViewModelProvider.get());
    injectExplainPermissionViewModel(instance, explainPermissionViewModelProvider.get());
    injectEditPaymentViewModel(instance, editPaymentViewModelProvider.get());
    injectCardSdk(instance, cardSdkProvider.get());
    injectRegistrationData(instance, registrationDataProvider.get());
    injectGlobalPreferencesDataSource(instance, globalPreferencesDataSourceProvider.get());
    injectSmsPendingViewModel(instance, smsPendingViewModelProvider.get());
    injectBankAccountVerificationViewModel(instance, bankAccountVerificationViewModelProvider.get());
    injectBankTransferPendingViewModel(instance, bankTransferPendingViewModelProvider.get());
    injectOverviewScreenViewModel(instance, overviewScreenViewModelProvider.get());
    // The main view model comes last, so if any earlier provider throws, this field stays unset.
    // Code that runs after injection can rely on viewModel only if injectMembers returned
    // normally.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the activity field this method writes. It
   * must stay in step with that field's name if the field is renamed.
   */
  @InjectedFieldSignature("raldetec.digital.app.payment.registration.MainPaymentRegistrationActivity.paymentSelectionViewModel")
  public static void injectPaymentSelectionViewModel(
      MainPaymentRegistrationActivity instance,
      PaymentSelectionViewModel paymentSelectionViewModel) {
    // A direct field write with no checks: a null view model is stored as null, and any earlier
    // value is replaced. Being public and static, it lets other setup code set this one field
    // without building the injector or any provider.
    instance.paymentSelectionViewModel = paymentSelectionViewModel;
  }

  @InjectedFieldSignature("raldetec.digital.app.payment.registration.MainPaymentRegistrationActivity.paymentPersonalDataViewModel")
  public static void injectPaymentPersonalDataViewModel(
      MainPaymentRegistrationActivity instance,
      PersonalDataViewModel paymentPersonalDataViewModel) {
    instance.paymentPersonalDataViewModel = paymentPersonalDataViewModel;
  }

  @InjectedFieldSignature("raldetec.digital.app.payment.registration.MainPaymentRegistrationActivity.introScreenViewModel")
  public static void injectIntroScreenViewModel(MainPaymentRegistrationActivity instance,
      IntroScreenViewModel introScreenViewModel) {
    instance.introScreenViewModel = introScreenViewModel;
  }

  @InjectedFieldSignature("raldetec.digital.app.payment.registration.MainPaymentRegistrationActivity.pinScreenViewModel")
  public static void injectPinScreenViewModel(MainPaymentRegistrationActivity instance,
      PinScreenViewModel pinScreenViewModel) {
    instance.pinScreenViewModel = pinScreenViewModel;
  }

  @InjectedFieldSignature("raldetec.digital.app.payment.registration.MainPaymentRegistrationActivity.creditCardViewModel")
  public static void injectCreditCardViewModel(MainPaymentRegistrationActivity instance,
      CreditCardViewModel creditCardViewModel) {
    instance.creditCardViewModel = creditCardViewModel;
  }

  @InjectedFieldSignature("raldetec.digital.app.payment.registration.MainPaymentRegistrationActivity.ibanInputScreenViewModel")
  public static void injectIbanInputScreenViewModel(MainPaymentRegistrationActivity instance,
      IbanInputScreenViewModel ibanInputScreenViewModel) {
    instance.ibanInputScreenViewModel = ibanInputScreenViewModel;
  }

  @InjectedFieldSignature("raldetec.digital.app.payment.registration.MainPaymentRegistrationActivity.pinConfirmationScreenViewModel")
  public static void injectPinConfirmationScreenViewModel(
      MainPaymentRegistrationActivity instance,
      PinConfirmationScreenViewModel pinConfirmationScreenViewModel) {
    instance.pinConfirmationScreenViewModel = pinConfirmationScreenViewModel;
  }

  @InjectedFieldSignature("raldetec.digital.app.payment.registration.MainPaymentRegistrationActivity.setupBiometricAuthScreenViewModel")
  public static void injectSetupBiometricAuthScreenViewModel(
      MainPaymentRegistrationActivity instance,
      SetupBiometricAuthScreenViewModel setupBiometricAuthScreenViewModel) {
    instance.setupBiometricAuthScreenViewModel = setupBiometricAuthScreenViewModel;
  }

  /**
   * Same pattern as the other inject methods. The generic parameter stops a data source for a
   * different event type from being assigned here, at compile time.
   */
  @InjectedFieldSignature("raldetec.digital.app.payment.registration.MainPaymentRegistrationActivity.eventDataSource")
  public static void injectEventDataSource(MainPaymentRegistrationActivity instance,
      EventDataSource<RegistrationEvent> eventDataSource) {
    instance.eventDataSource = eventDataSource;
  }

  @InjectedFieldSignature("raldetec.digital.app.payment.registration.MainPaymentRegistrationActivity.biometricPromptUseCase")
  public static void injectBiometricPromptUseCase(MainPaymentRegistrationActivity instance,
      BiometricPromptUseCase biometricPromptUseCase) {
    instance.biometricPromptUseCase = biometricPromptUseCase;
  }

  @InjectedFieldSignature("raldetec.digital.app.payment.registration.MainPaymentRegistrationActivity.biometricDataSource")
  public static void injectBiometricDataSource(MainPaymentRegistrationActivity instance,
      BiometricDataSource biometricDataSource) {
    instance.biometricDataSource = biometricDataSource;
  }

  @InjectedFieldSignature("raldetec.digital.app.payment.registration.MainPaymentRegistrationActivity.checkDataScreenViewModel")
  public static void injectCheckDataScreenViewModel(MainPaymentRegistrationActivity instance,
      CheckDataScreenViewModel checkDataScreenViewModel) {
    instance.checkDataScreenViewModel = checkDataScreenViewModel;
  }

  @InjectedFieldSignature("raldetec.digital.app.payment.registration.MainPaymentRegistrationActivity.ewrIbanCountryViewModel")
  public static void injectEwrIbanCountryViewModel(MainPaymentRegistrationActivity instance,
      EwrIbanCountryViewModel ewrIbanCountryViewModel) {
    instance.ewrIbanCountryViewModel = ewrIbanCountryViewModel;
  }

  @InjectedFieldSignature("raldetec.digital.app.payment.registration.MainPaymentRegistrationActivity.creditCardValidationViewModel")
  public static void injectCreditCardValidationViewModel(MainPaymentRegistrationActivity instance,
      CreditCardValidationViewModel creditCardValidationViewModel) {
    instance.creditCardValidationViewModel = creditCardValidationViewModel;
  }

  @InjectedFieldSignature("raldetec.digital.app.payment.registration.MainPaymentRegistrationActivity.explainPermissionViewModel")
  public static void injectExplainPermissionViewModel(MainPaymentRegistrationActivity instance,
      ExplainPermissionViewModel explainPermissionViewModel) {
    instance.explainPermissionViewModel = explainPermissionViewModel;
  }

  @InjectedFieldSignature("raldetec.digital.app.payment.registration.MainPaymentRegistrationActivity.editPaymentViewModel")
  public static void injectEditPaymentViewModel(MainPaymentRegistrationActivity instance,
      EditPaymentViewModel editPaymentViewModel) {
    instance.editPaymentViewModel = editPaymentViewModel;
  }

  /**
   * CardSdk comes from a library outside this application's packages. This method only stores the
   * reference on the activity and does not initialise or configure it.
   */
  @InjectedFieldSignature("raldetec.digital.app.payment.registration.MainPaymentRegistrationActivity.cardSdk")
  public static void injectCardSdk(MainPaymentRegistrationActivity instance, CardSdk cardSdk) {
    instance.cardSdk = cardSdk;
  }

  /**
   * Stores whatever PaymentRegistrationData object the provider returned. Whether other holders of
   * the same provider see the same object depends on how that provider is bound, not on this
   * method.
   */
  @InjectedFieldSignature("raldetec.digital.app.payment.registration.MainPaymentRegistrationActivity.registrationData")
  public static void injectRegistrationData(MainPaymentRegistrationActivity instance,
      PaymentRegistrationData registrationData) {
    instance.registrationData = registrationData;
  }

  @InjectedFieldSignature("raldetec.digital.app.payment.registration.MainPaymentRegistrationActivity.globalPreferencesDataSource")
  public static void injectGlobalPreferencesDataSource(MainPaymentRegistrationActivity instance,
      GlobalPreferencesDataSource globalPreferencesDataSource) {
    instance.globalPreferencesDataSource = globalPreferencesDataSource;
  }

  @InjectedFieldSignature("raldetec.digital.app.payment.registration.MainPaymentRegistrationActivity.smsPendingViewModel")
  public static void injectSmsPendingViewModel(MainPaymentRegistrationActivity instance,
      SmsPendingViewModel smsPendingViewModel) {
    instance.smsPendingViewModel = smsPendingViewModel;
  }

  @InjectedFieldSignature("raldetec.digital.app.payment.registration.MainPaymentRegistrationActivity.bankAccountVerificationViewModel")
  public static void injectBankAccountVerificationViewModel(MainPaymentRegistrationActivity instance,
      BankAccountVerificationViewModel bankAccountVerificationViewModel) {
    instance.bankAccountVerificationViewModel = bankAccountVerificationViewModel;
  }

  @InjectedFieldSignature("raldetec.digital.app.payment.registration.MainPaymentRegistrationActivity.bankTransferPendingViewModel")
  public static void injectBankTransferPendingViewModel(MainPaymentRegistrationActivity instance,
      BankTransferPendingViewModel bankTransferPendingViewModel) {
    instance.bankTransferPendingViewModel = bankTransferPendingViewModel;
  }

  @InjectedFieldSignature("raldetec.digital.app.payment.registration.MainPaymentRegistrationActivity.overviewScreenViewModel")
  public static void injectOverviewScreenViewModel(MainPaymentRegistrationActivity instance,
      PaymentOverviewScreenViewModel overviewScreenViewModel) {
    instance.overviewScreenViewModel = overviewScreenViewModel;
  }

  @InjectedFieldSignature("raldetec.digital.app.payment.registration.MainPaymentRegistrationActivity.viewModel")
  public static void injectViewModel(MainPaymentRegistrationActivity instance,
      MainPaymentRegistrationViewModel viewModel) {
    // Last of the inject methods. Like the others, it can be called after injectMembers to replace
    // only the main view model, for example with a test double.
    instance.viewModel = viewModel;
  }
}
