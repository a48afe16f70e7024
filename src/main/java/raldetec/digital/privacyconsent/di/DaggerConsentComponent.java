/*
 * Assembles the consent injection graph from an InternalPrivacyConsentModule. The caller must call
 * builder(), pass the module, then call build(), which throws if the module was never set. The
 * component keeps one memoized PrivacyConsentDataSource provider and uses it to fill the field of
 * each PrivacyConsentActivity passed to inject. Every activity injected through the same component
 * therefore receives the same source.
 */
package raldetec.digital.privacyconsent.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import raldetec.digital.privacyconsent.data.InternalPrivacyConsentModule;
import raldetec.digital.privacyconsent.data.InternalPrivacyConsentModule_ProvidePrivacyConsentDataSourceFactory;
import raldetec.digital.privacyconsent.data.PrivacyConsentDataSource;
import raldetec.digital.privacyconsent.ui.privacycenter.PrivacyConsentActivity;
import raldetec.digital.privacyconsent.ui.privacycenter.PrivacyConsentActivity_MembersInjector;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerConsentComponent {
  private DaggerConsentComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public InternalPrivacyConsentModule module;

    private Builder() {
    }

    public Builder internalPrivacyConsentModule(InternalPrivacyConsentModule module) {
      // A null module is rejected here rather than at build time. Calling this method twice keeps
      // the last module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public ConsentComponent build() {
      // Throws IllegalStateException when internalPrivacyConsentModule was never called, because
      // the data source binding has no other origin.
      Preconditions.checkBuilderRequirement(module, InternalPrivacyConsentModule.class);
      return new ConsentComponentImpl(module);
    }
  }

  public static final class ConsentComponentImpl implements ConsentComponent {
    public final ConsentComponentImpl consentComponentImpl = this;

    public Provider<PrivacyConsentDataSource> providePrivacyConsentDataSourceProvider;

    public ConsentComponentImpl(InternalPrivacyConsentModule module) {

      initialize(module);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final InternalPrivacyConsentModule module) {
      // DoubleCheck caches the first result, so the module method runs at most once per component,
      // on the first injection rather than at construction.
      this.providePrivacyConsentDataSourceProvider = DoubleCheck.provider(InternalPrivacyConsentModule_ProvidePrivacyConsentDataSourceFactory.create(module));

    }

    public final PrivacyConsentActivity injectPrivacyConsentActivity(PrivacyConsentActivity instance) {
      // The field write goes through the members injector's static method and is passed the cached
      // source.
      PrivacyConsentActivity_MembersInjector.injectPrivacyConsentDataSource(instance, providePrivacyConsentDataSourceProvider.get());
      return instance;
    }

    @Override
    public void inject(PrivacyConsentActivity activity) {
      injectPrivacyConsentActivity(activity);
    }
  }
}
