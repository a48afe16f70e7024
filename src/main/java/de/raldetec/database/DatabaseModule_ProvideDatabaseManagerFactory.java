/*
 * Dagger factory that creates the DatabaseManager from a Context through
 * DatabaseModule.provideDatabaseManager.
 */
package de.raldetec.database;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideDatabaseManagerFactory implements Factory<DatabaseManager> {
  public final DatabaseModule module;

  public final Provider<Context> contextProvider;

  public DatabaseModule_ProvideDatabaseManagerFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseManager get() {
    // Each call resolves the Context and builds a new manager, which opens the database at once.
    // Singleton reuse comes from the component.
    return provideDatabaseManager(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseManagerFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDatabaseManagerFactory(module, contextProvider);
  }

  public static DatabaseManager provideDatabaseManager(DatabaseModule instance, Context context) {
    // Throws instead of returning null if the module yields no manager.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseManager(context));
  }
}
