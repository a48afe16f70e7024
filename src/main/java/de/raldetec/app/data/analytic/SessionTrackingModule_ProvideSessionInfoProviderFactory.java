/*
 * Supplies a SessionInfoProvider to dependency injection. get() resolves a Context and passes it,
 * with the stored SessionTrackingModule, to provideSessionInfoProvider, which calls the module
 * method of the same name and rejects a null result.
 */
package de.raldetec.app.data.analytic;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.data.session.SessionInfoProvider;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionTrackingModule_ProvideSessionInfoProviderFactory implements Factory<SessionInfoProvider> {
  public final SessionTrackingModule module;

  public final Provider<Context> contextProvider;

  public SessionTrackingModule_ProvideSessionInfoProviderFactory(SessionTrackingModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionInfoProvider get() {
    // The factory keeps no instance despite the Singleton scope metadata, so each call resolves
    // the Context and invokes the module again.
    return provideSessionInfoProvider(module, contextProvider.get());
  }

  public static SessionTrackingModule_ProvideSessionInfoProviderFactory create(
      SessionTrackingModule module, Provider<Context> contextProvider) {
    return new SessionTrackingModule_ProvideSessionInfoProviderFactory(module, contextProvider);
  }

  public static SessionInfoProvider provideSessionInfoProvider(SessionTrackingModule instance,
      Context context) {
    // NullPointerException follows if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionInfoProvider(context));
  }
}
