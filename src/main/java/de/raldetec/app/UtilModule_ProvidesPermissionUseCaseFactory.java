/*
 * Supplies a PermissionHandlerUseCase to dependency injection by delegating to
 * UtilModule.providesPermissionUseCase. The constructor or create stores the module and two
 * providers. get() takes a GlobalPreferencesDataSource and a Context from those providers and
 * passes both to the static providesPermissionUseCase, which calls the module and rejects a null
 * result.
 */
package de.raldetec.app;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.app.usecase.permission.PermissionHandlerUseCase;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UtilModule_ProvidesPermissionUseCaseFactory implements Factory<PermissionHandlerUseCase> {
  public final UtilModule module;

  public final Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider;

  public final Provider<Context> contextProvider;

  public UtilModule_ProvidesPermissionUseCaseFactory(UtilModule module,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.globalPreferencesDataSourceProvider = globalPreferencesDataSourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionHandlerUseCase get() {
    // Both providers are read on every call and nothing is cached here, so each get() calls the
    // module method again.
    return providesPermissionUseCase(module, globalPreferencesDataSourceProvider.get(), contextProvider.get());
  }

  public static UtilModule_ProvidesPermissionUseCaseFactory create(UtilModule module,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider,
      Provider<Context> contextProvider) {
    return new UtilModule_ProvidesPermissionUseCaseFactory(module, globalPreferencesDataSourceProvider, contextProvider);
  }

  public static PermissionHandlerUseCase providesPermissionUseCase(UtilModule instance,
      GlobalPreferencesDataSource globalPreferencesDataSource, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // injection sites never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesPermissionUseCase(globalPreferencesDataSource, context));
  }
}
