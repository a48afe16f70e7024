/*
 * Populates MainUserManagementActivity's nine injectable fields: an event source typed for
 * UserManagementEvent, a settings source, an Android Context and six view models. Dagger Providers
 * are stored once at construction. injectMembers pulls a value from each provider in a fixed order
 * and hands it to a static method that assigns the field directly. Because the view models come
 * straight from these providers, each one's lifetime is set by its binding's scope, not by this
 * class.
 */
package raldetec.digital.usermanagement;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.data.events.EventDataSource;
import de.raldetec.data.settings.SettingsDataSource;

import raldetec.digital.usermanagement.data.UserManagementEvent;
import raldetec.digital.usermanagement.ui.newsletter.NewsletterViewModel;
import raldetec.digital.usermanagement.ui.payback.PaybackScreenViewModel;
import raldetec.digital.usermanagement.ui.profile.ProfileViewModel;
import raldetec.digital.usermanagement.ui.registration.RegistrationViewModel;
import raldetec.digital.usermanagement.ui.registration.mailverification.MailVerificationViewModel;
import raldetec.digital.usermanagement.ui.smartshoppinglogin.SmartShoppingLoginViewModel;

import javax.inject.Provider;

@QualifierMetadata({})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainUserManagementActivity_MembersInjector implements MembersInjector<MainUserManagementActivity> {
  // The provider is keyed on the full generic type EventDataSource<UserManagementEvent>, so only a
  // binding for exactly that parameterization satisfies it. An EventDataSource for another event
  // type would not.
  public final Provider<EventDataSource<UserManagementEvent>> userManagementEventDataSourceProvider;

  public final Provider<MailVerificationViewModel> mailVerificationViewModelProvider;

  // This is an unqualified Context, matching the empty QualifierMetadata. Which Context it is
  // depends on the graph that builds this injector.
  public final Provider<Context> contextProvider;

  public final Provider<RegistrationViewModel> registrationViewModelProvider;

  public final Provider<ProfileViewModel> profileViewModelProvider;

  public final Provider<NewsletterViewModel> newsletterViewModelProvider;

  public final Provider<SettingsDataSource> settingsDataSourceProvider;

  public final Provider<PaybackScreenViewModel> paybackScreenViewModelProvider;

  public final Provider<SmartShoppingLoginViewModel> smartShoppingLoginViewModelProvider;

  // Parameter order is positional and mirrored in create. Every type differs, so a misordered call
  // fails to compile.
  public MainUserManagementActivity_MembersInjector(
      Provider<EventDataSource<UserManagementEvent>> userManagementEventDataSourceProvider,
      Provider<MailVerificationViewModel> mailVerificationViewModelProvider,
      Provider<Context> contextProvider,
      Provider<RegistrationViewModel> registrationViewModelProvider,
      Provider<ProfileViewModel> profileViewModelProvider,
      Provider<NewsletterViewModel> newsletterViewModelProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<PaybackScreenViewModel> paybackScreenViewModelProvider,
      Provider<SmartShoppingLoginViewModel> smartShoppingLoginViewModelProvider) {
    this.userManagementEventDataSourceProvider = userManagementEventDataSourceProvider;
    this.mailVerificationViewModelProvider = mailVerificationViewModelProvider;
    this.contextProvider = contextProvider;
    this.registrationViewModelProvider = registrationViewModelProvider;
    this.profileViewModelProvider = profileViewModelProvider;
    this.newsletterViewModelProvider = newsletterViewModelProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.paybackScreenViewModelProvider = paybackScreenViewModelProvider;
    this.smartShoppingLoginViewModelProvider = smartShoppingLoginViewModelProvider;
  }

  public static MembersInjector<MainUserManagementActivity> create(
      Provider<EventDataSource<UserManagementEvent>> userManagementEventDataSourceProvider,
      Provider<MailVerificationViewModel> mailVerificationViewModelProvider,
      Provider<Context> contextProvider,
      Provider<RegistrationViewModel> registrationViewModelProvider,
      Provider<ProfileViewModel> profileViewModelProvider,
      Provider<NewsletterViewModel> newsletterViewModelProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<PaybackScreenViewModel> paybackScreenViewModelProvider,
      Provider<SmartShoppingLoginViewModel> smartShoppingLoginViewModelProvider) {
    // create only wraps the constructor and returns the injector as its interface type.
    return new MainUserManagementActivity_MembersInjector(userManagementEventDataSourceProvider, mailVerificationViewModelProvider, contextProvider, registrationViewModelProvider, profileViewModelProvider, newsletterViewModelProvider, settingsDataSourceProvider, paybackScreenViewModelProvider, smartShoppingLoginViewModelProvider);
  }

  @Override
  public void injectMembers(MainUserManagementActivity instance) {
    // Assignments follow provider order, with the event source first and the login view model
    // last. If a get() throws partway, the fields after it are left untouched.
    injectUserManagementEventDataSource(instance, userManagementEventDataSourceProvider.get());
    injectMailVerificationViewModel(instance, mailVerificationViewModelProvider.get());
    injectContext(instance, contextProvider.get());
    injectRegistrationViewModel(instance, registrationViewModelProvider.get());
    injectProfileViewModel(instance, profileViewModelProvider.get());
    injectNewsletterViewModel(instance, newsletterViewModelProvider.get());
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    injectPaybackScreenViewModel(instance, paybackScreenViewModelProvider.get());
    // Running injectMembers twice replaces all nine fields with the results of new get() calls.
    injectSmartShoppingLoginViewModel(instance, smartShoppingLoginViewModelProvider.get());
  }

  // A caller may pass any EventDataSource<UserManagementEvent> here directly, bypassing the
  // provider, and it is stored without checks.
  @InjectedFieldSignature("raldetec.digital.usermanagement.MainUserManagementActivity.userManagementEventDataSource")
  public static void injectUserManagementEventDataSource(MainUserManagementActivity instance,
      EventDataSource<UserManagementEvent> userManagementEventDataSource) {
    instance.userManagementEventDataSource = userManagementEventDataSource;
  }

  @InjectedFieldSignature("raldetec.digital.usermanagement.MainUserManagementActivity.mailVerificationViewModel")
  public static void injectMailVerificationViewModel(MainUserManagementActivity instance,
      MailVerificationViewModel mailVerificationViewModel) {
    instance.mailVerificationViewModel = mailVerificationViewModel;
  }

  // This injectContext matches the presenter injector's method in name and shape, but it writes
  // this activity's own field.
  @InjectedFieldSignature("raldetec.digital.usermanagement.MainUserManagementActivity.context")
  public static void injectContext(MainUserManagementActivity instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("raldetec.digital.usermanagement.MainUserManagementActivity.registrationViewModel")
  public static void injectRegistrationViewModel(MainUserManagementActivity instance,
      RegistrationViewModel registrationViewModel) {
    instance.registrationViewModel = registrationViewModel;
  }

  // The view model is written as a plain field. The activity receives whatever object Dagger
  // provides, and this code does not look it up through Android's ViewModel machinery.
  @InjectedFieldSignature("raldetec.digital.usermanagement.MainUserManagementActivity.profileViewModel")
  public static void injectProfileViewModel(MainUserManagementActivity instance,
      ProfileViewModel profileViewModel) {
    instance.profileViewModel = profileViewModel;
  }

  @InjectedFieldSignature("raldetec.digital.usermanagement.MainUserManagementActivity.newsletterViewModel")
  public static void injectNewsletterViewModel(MainUserManagementActivity instance,
      NewsletterViewModel newsletterViewModel) {
    instance.newsletterViewModel = newsletterViewModel;
  }

  // No field depends on another during injection, because each static method writes only its own
  // field.
  @InjectedFieldSignature("raldetec.digital.usermanagement.MainUserManagementActivity.settingsDataSource")
  public static void injectSettingsDataSource(MainUserManagementActivity instance,
      SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }

  @InjectedFieldSignature("raldetec.digital.usermanagement.MainUserManagementActivity.paybackScreenViewModel")
  public static void injectPaybackScreenViewModel(MainUserManagementActivity instance,
      PaybackScreenViewModel paybackScreenViewModel) {
    instance.paybackScreenViewModel = paybackScreenViewModel;
  }

  // Once injectMembers reaches this call without any provider throwing, all nine fields have been
  // assigned.
  @InjectedFieldSignature("raldetec.digital.usermanagement.MainUserManagementActivity.smartShoppingLoginViewModel")
  public static void injectSmartShoppingLoginViewModel(MainUserManagementActivity instance,
      SmartShoppingLoginViewModel smartShoppingLoginViewModel) {
    instance.smartShoppingLoginViewModel = smartShoppingLoginViewModel;
  }
}
