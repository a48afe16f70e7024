/*
 * Wires the user management screens. A builder collects a DataComponent, an Activity and an
 * optional UserManagementModule, and build() turns them into a UserManagementComponentImpl. The
 * implementation keeps two module-provided objects, the event data source and the registration
 * data, as one instance each per component. It takes every other dependency from the DataComponent
 * at the moment it is needed. Injecting MainUserManagementActivity creates a fresh view model for
 * each of its view-model fields.
 */
package raldetec.digital.usermanagement.di;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.raldetec.app.data.DataComponent;
import de.raldetec.data.events.EventDataSource;
import de.raldetec.data.network.NetworkInfoModule;

import raldetec.digital.usermanagement.MainUserManagementActivity;
import raldetec.digital.usermanagement.MainUserManagementActivity_MembersInjector;
import raldetec.digital.usermanagement.data.UserManagementEvent;
import raldetec.digital.usermanagement.data.registration.UserRegistrationData;
import raldetec.digital.usermanagement.ui.UserManagementNavController;
import raldetec.digital.usermanagement.ui.newsletter.NewsletterViewModel;
import raldetec.digital.usermanagement.ui.payback.PaybackScreenViewModel;
import raldetec.digital.usermanagement.ui.profile.ProfileViewModel;
import raldetec.digital.usermanagement.ui.registration.RegistrationViewModel;
import raldetec.digital.usermanagement.ui.registration.mailverification.MailVerificationViewModel;
import raldetec.digital.usermanagement.ui.smartshoppinglogin.SmartShoppingLoginViewModel;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerUserManagementComponent {
  private DaggerUserManagementComponent() {
  }

  // Each call returns a new, empty builder, so state set on one builder never leaks into another.
  public static UserManagementComponent.Builder builder() {
    return new UserManagementComponentBuilder();
  }

  public static final class UserManagementComponentBuilder implements UserManagementComponent.Builder {
    public DataComponent boundDataComponent;

    public Activity boundActivity;

    public UserManagementModule boundModule;

    private UserManagementComponentBuilder() {
    }

    @Override
    public UserManagementComponentBuilder dataComponent(DataComponent dataComponent) {
      // Null is rejected here with an exception rather than deferred to build(). Calling a setter
      // twice keeps the last value.
      this.boundDataComponent = Preconditions.checkNotNull(dataComponent);
      return this;
    }

    @Override
    public UserManagementComponentBuilder activity(Activity activity) {
      this.boundActivity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public UserManagementComponentBuilder userManagementModule(
        UserManagementModule userManagementModule) {
      // Optional: if this is never called, build() falls back to a default UserManagementModule.
      this.boundModule = Preconditions.checkNotNull(userManagementModule);
      return this;
    }

    @Override
    public UserManagementComponentBuilder networkInfoModule(
        NetworkInfoModule networkInfoModule) {
      Preconditions.checkNotNull(networkInfoModule);
      return this;
    }

    @Override
    public UserManagementComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type. The Activity
      // is checked before the DataComponent, so a builder missing both reports only the Activity.
      Preconditions.checkBuilderRequirement(boundActivity, Activity.class);
      if(this.boundModule == null) {
        this.boundModule = new UserManagementModule();
      }
      Preconditions.checkBuilderRequirement(boundDataComponent, DataComponent.class);
      // Calling build() again on the same builder creates a second, independent component with its
      // own scoped instances.
      return new UserManagementComponentImpl(boundModule, boundDataComponent, boundActivity);
    }
  }

  public static final class UserManagementComponentImpl implements UserManagementComponent {
    public final DataComponent dataComponent;

    public final UserManagementComponentImpl self = this;

    public Provider<EventDataSource<UserManagementEvent>> userManagementEventDataSourceProvider;

    public Provider<UserRegistrationData> userRegistrationDataProvider;

    public UserManagementComponentImpl(UserManagementModule userManagementModule,
        DataComponent dataComponentParam, Activity activityParam) {

      this.dataComponent = dataComponentParam;
      // Runs once from the constructor, so both scoped providers exist before any inject or create
      // method can use them.
      initialize(userManagementModule, dataComponentParam, activityParam);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final UserManagementModule userManagementModule,
        final DataComponent dataComponentParam, final Activity activityParam) {
      // DoubleCheck runs each factory at most once and caches the result, giving one event data
      // source and one registration data per component. Without it, each injection would receive a
      // new object.
      this.userManagementEventDataSourceProvider = DoubleCheck.provider(UserManagementModule_ProvideUserManagementEventDataSourceFactory.create(userManagementModule));
      this.userRegistrationDataProvider = DoubleCheck.provider(UserManagementModule_ProvideUserRegistrationDataFactory.create(userManagementModule));
    }

    @Override
    public void inject(MainUserManagementActivity activity) {
      injectMainUserManagementActivity(activity);
    }

    @Override
    public void inject(RegistrationViewModel registrationViewModel) {
      // This component injects no members.
    }

    @Override
    public void inject(ProfileViewModel profileViewModel) {
      // This component injects no members.
    }

    @Override
    public void inject(UserManagementNavController userManagementNavController) {
      // This component injects no members.
    }

    /**
     * Each create call below builds a new view model, so two injected activities never share view
     * model instances. The event data source, however, is the same cached object. Values taken
     * from the DataComponent go through checkNotNullFromComponent, which throws if that component
     * returns null.
     */
    public final MainUserManagementActivity injectMainUserManagementActivity(
        MainUserManagementActivity instance) {
      MainUserManagementActivity_MembersInjector.injectUserManagementEventDataSource(instance, userManagementEventDataSourceProvider.get());
      MainUserManagementActivity_MembersInjector.injectMailVerificationViewModel(instance, createMailVerificationViewModel());
      MainUserManagementActivity_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(dataComponent.getContext()));
      MainUserManagementActivity_MembersInjector.injectRegistrationViewModel(instance, createRegistrationViewModel());
      MainUserManagementActivity_MembersInjector.injectProfileViewModel(instance, createProfileViewModel());
      MainUserManagementActivity_MembersInjector.injectNewsletterViewModel(instance, createNewsletterViewModel());
      MainUserManagementActivity_MembersInjector.injectSettingsDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideSettingsDataSource()));
      MainUserManagementActivity_MembersInjector.injectPaybackScreenViewModel(instance, createPaybackScreenViewModel());
      MainUserManagementActivity_MembersInjector.injectSmartShoppingLoginViewModel(instance, createSmartShoppingLoginViewModel());
      return instance;
    }

    /**
     * These factory methods look up their dependencies from the DataComponent on every call and do
     * not cache the view models they return.
     */
    public final NewsletterViewModel createNewsletterViewModel() {
      return new NewsletterViewModel(Preconditions.checkNotNullFromComponent(dataComponent.provideSsoDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()), Preconditions.checkNotNullFromComponent(dataComponent.provideSessionInfoProvider()));
    }

    public final SmartShoppingLoginViewModel createSmartShoppingLoginViewModel() {
      return new SmartShoppingLoginViewModel(Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()), Preconditions.checkNotNullFromComponent(dataComponent.provideSsoDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideUserDataSource()));
    }

    public final MailVerificationViewModel createMailVerificationViewModel() {
      // userRegistrationDataProvider is the DoubleCheck-wrapped provider, so every
      // MailVerificationViewModel built by this component shares one UserRegistrationData.
      return new MailVerificationViewModel(Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()), Preconditions.checkNotNullFromComponent(dataComponent.provideUserDataSource()), userRegistrationDataProvider.get(), Preconditions.checkNotNullFromComponent(dataComponent.provideSsoDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideGenussPreferencesDataSource()));
    }

    public final ProfileViewModel createProfileViewModel() {
      return new ProfileViewModel(Preconditions.checkNotNullFromComponent(dataComponent.provideUserDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideSsoDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()), Preconditions.checkNotNullFromComponent(dataComponent.provideSessionInfoProvider()));
    }

    public final RegistrationViewModel createRegistrationViewModel() {
      return new RegistrationViewModel(Preconditions.checkNotNullFromComponent(dataComponent.provideSsoDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideSessionInfoProvider()));
    }

    public final PaybackScreenViewModel createPaybackScreenViewModel() {
      return new PaybackScreenViewModel(Preconditions.checkNotNullFromComponent(dataComponent.provideSsoDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()));
    }
  }
}
