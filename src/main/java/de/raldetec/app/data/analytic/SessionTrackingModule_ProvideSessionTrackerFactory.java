/*
 * Supplies a SessionTracker to dependency injection. The stored SessionTrackingModule and Context
 * provider feed the static provideSessionTracker, which calls the module and turns a null result
 * into an exception.
 */
package de.raldetec.app.data.analytic;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.data.session.SessionTracker;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionTrackingModule_ProvideSessionTrackerFactory implements Factory<SessionTracker> {
  public final SessionTrackingModule module;

  public final Provider<Context> contextProvider;

  public SessionTrackingModule_ProvideSessionTrackerFactory(SessionTrackingModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionTracker get() {
    // A Context is taken from the provider on every call, and the module method runs each time,
    // since nothing is stored here.
    return provideSessionTracker(module, contextProvider.get());
  }

  public static SessionTrackingModule_ProvideSessionTrackerFactory create(
      SessionTrackingModule module, Provider<Context> contextProvider) {
    return new SessionTrackingModule_ProvideSessionTrackerFactory(module, contextProvider);
  }

  public static SessionTracker provideSessionTracker(SessionTrackingModule instance,
      Context context) {
    // Throws NullPointerException when the module's provideSessionTracker yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionTracker(context));
  }
}
