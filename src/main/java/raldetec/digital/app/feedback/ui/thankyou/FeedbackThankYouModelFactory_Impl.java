/*
 * Adapts the view model factory to the FeedbackThankYouModelFactory interface, so callers pass
 * only the topic and message while the delegate fills in the data sources from its providers. Both
 * static create methods wrap one new adapter in an InstanceFactory, which hands back that same
 * adapter on every get.
 */
package raldetec.digital.app.feedback.ui.thankyou;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedbackThankYouModelFactory_Impl implements FeedbackThankYouModelFactory {
  public final FeedbackThankYouViewModel_Factory delegateFactory;

  public FeedbackThankYouModelFactory_Impl(FeedbackThankYouViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FeedbackThankYouViewModel create(String topic, String message) {
    return delegateFactory.get(topic, message);
  }

  public static Provider<FeedbackThankYouModelFactory> create(
      FeedbackThankYouViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FeedbackThankYouModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<FeedbackThankYouModelFactory> createFactoryProvider(
      FeedbackThankYouViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FeedbackThankYouModelFactory_Impl(delegateFactory));
  }
}
