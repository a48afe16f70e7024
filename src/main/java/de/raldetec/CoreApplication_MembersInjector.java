/*
 * Sets the dbManager field of a CoreApplication from a DatabaseManager provider held since
 * construction. Each injectMembers call asks the provider for an instance, so whether the same
 * manager is reused depends on the provider's scope.
 */
package de.raldetec;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.database.DatabaseManager;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CoreApplication_MembersInjector implements MembersInjector<CoreApplication> {
  public final Provider<DatabaseManager> dbManagerProvider;

  public CoreApplication_MembersInjector(Provider<DatabaseManager> dbManagerProvider) {
    this.dbManagerProvider = dbManagerProvider;
  }

  public static MembersInjector<CoreApplication> create(
      Provider<DatabaseManager> dbManagerProvider) {
    return new CoreApplication_MembersInjector(dbManagerProvider);
  }

  @Override
  public void injectMembers(CoreApplication instance) {
    injectDbManager(instance, dbManagerProvider.get());
  }

  /**
   * The static setter assigns the field directly, so the field must stay visible to this class in
   * the same package.
   */
  @InjectedFieldSignature("de.raldetec.CoreApplication.dbManager")
  public static void injectDbManager(CoreApplication instance, DatabaseManager dbManager) {
    instance.dbManager = dbManager;
  }
}
