package de.raldetec.app.ui.contact;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.data.session.SessionInfoProvider;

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
public final class ContactFragment_MembersInjector implements MembersInjector<ContactFragment> {
  // Providers are kept, not instances, so every injectMembers run asks each provider again, and
  // any sharing between fragments depends on the provider's scope.
  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<SessionInfoProvider> sessionInfoProviderProvider;

  public ContactFragment_MembersInjector(Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SessionInfoProvider> sessionInfoProviderProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.sessionInfoProviderProvider = sessionInfoProviderProvider;
  }

  public static MembersInjector<ContactFragment> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SessionInfoProvider> sessionInfoProviderProvider) {
    return new ContactFragment_MembersInjector(userDataSourceProvider, analyticsManagerProvider, sessionInfoProviderProvider);
  }

  @Override
  public void injectMembers(ContactFragment instance) {
    // Fields are filled in the order user data, analytics, session info, and each get runs just
    // before its own assignment.
    injectUserDataSource(instance, userDataSourceProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectSessionInfoProvider(instance, sessionInfoProviderProvider.get());
  }

  // The annotation records the fully qualified fragment field this setter writes, which ties it to
  // that field's name.
  @InjectedFieldSignature("de.raldetec.app.ui.contact.ContactFragment.userDataSource")
  public static void injectUserDataSource(ContactFragment instance, UserDataSource userDataSource) {
    instance.userDataSource = userDataSource;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.contact.ContactFragment.analyticsManager")
  public static void injectAnalyticsManager(ContactFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.contact.ContactFragment.sessionInfoProvider")
  public static void injectSessionInfoProvider(ContactFragment instance,
      SessionInfoProvider sessionInfoProvider) {
    instance.sessionInfoProvider = sessionInfoProvider;
  }
}
