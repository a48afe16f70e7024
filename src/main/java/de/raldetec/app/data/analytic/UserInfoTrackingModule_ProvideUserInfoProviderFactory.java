/*
 * Supplies a UserInfoProvider to dependency injection. get() fetches a Context and hands it, with
 * the stored UserInfoTrackingModule, to the static provideUserInfoProvider, which calls the module
 * and refuses a null result.
 */
package de.raldetec.app.data.analytic;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.data.user.UserInfoProvider;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserInfoTrackingModule_ProvideUserInfoProviderFactory implements Factory<UserInfoProvider> {
  public final UserInfoTrackingModule module;

  public final Provider<Context> contextProvider;

  public UserInfoTrackingModule_ProvideUserInfoProviderFactory(UserInfoTrackingModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserInfoProvider get() {
    // Although the scope metadata names Singleton, this class caches nothing, so each call
    // re-resolves the Context and asks the module again.
    return provideUserInfoProvider(module, contextProvider.get());
  }

  public static UserInfoTrackingModule_ProvideUserInfoProviderFactory create(
      UserInfoTrackingModule module, Provider<Context> contextProvider) {
    return new UserInfoTrackingModule_ProvideUserInfoProviderFactory(module, contextProvider);
  }

  public static UserInfoProvider provideUserInfoProvider(UserInfoTrackingModule instance,
      Context context) {
    // A null result from the module causes NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUserInfoProvider(context));
  }
}
