/*
 * Assigns MainComposeActivity's two injectable fields, the settings view model and the feedback
 * thank-you factory. injectMembers calls get() on the settings provider and then on the feedback
 * provider, and passes each value to a static setter. Other code can call the static setters
 * alone: the component's injectMainComposeActivity does this with a freshly built view model.
 */
package raldetec.digital.app.raldetec2020.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import raldetec.digital.app.raldetec2020.ui.settings.SettingsScreenViewModel;
import raldetec.digital.app.feedback.ui.thankyou.FeedbackThankYouModelFactory;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainComposeActivity_MembersInjector implements MembersInjector<MainComposeActivity> {
  // Read once per injectMembers call, so this provider decides whether activities share a view
  // model.
  public final Provider<SettingsScreenViewModel> settingsScreenViewModelProvider;

  public final Provider<FeedbackThankYouModelFactory> feedbackThankYouModelFactoryProvider;

  public MainComposeActivity_MembersInjector(
      Provider<SettingsScreenViewModel> settingsScreenViewModelProvider,
      Provider<FeedbackThankYouModelFactory> feedbackThankYouModelFactoryProvider) {
    this.settingsScreenViewModelProvider = settingsScreenViewModelProvider;
    this.feedbackThankYouModelFactoryProvider = feedbackThankYouModelFactoryProvider;
  }

  public static MembersInjector<MainComposeActivity> create(
      Provider<SettingsScreenViewModel> settingsScreenViewModelProvider,
      Provider<FeedbackThankYouModelFactory> feedbackThankYouModelFactoryProvider) {
    return new MainComposeActivity_MembersInjector(settingsScreenViewModelProvider, feedbackThankYouModelFactoryProvider);
  }

  // Each call fetches new values from both providers and overwrites any values already in the
  // fields.
  @Override
  public void injectMembers(MainComposeActivity instance) {
    injectSettingsScreenViewModel(instance, settingsScreenViewModelProvider.get());
    injectFeedbackThankYouViewModelFactory(instance, feedbackThankYouModelFactoryProvider.get());
  }

  // The annotation names the target field; the setter writes the value as given, with no null
  // check.
  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.MainComposeActivity.settingsScreenViewModel")
  public static void injectSettingsScreenViewModel(MainComposeActivity instance,
      SettingsScreenViewModel settingsScreenViewModel) {
    instance.settingsScreenViewModel = settingsScreenViewModel;
  }

  // Like the setter above, this writes the factory into the field without any check.
  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.MainComposeActivity.feedbackThankYouViewModelFactory")
  public static void injectFeedbackThankYouViewModelFactory(MainComposeActivity instance,
      FeedbackThankYouModelFactory feedbackThankYouViewModelFactory) {
    instance.feedbackThankYouViewModelFactory = feedbackThankYouViewModelFactory;
  }
}
