/*
 * Dagger module that holds a debug flag and provides one singleton DatabaseManager at the default
 * database version.
 */
package de.raldetec.database;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DatabaseModule {

  public final boolean debug;

  public DatabaseModule(boolean debug) {
    this.debug = debug;
  }

  @Provides
  @Singleton
  public DatabaseManager provideDatabaseManager(Context context) {
    return new DatabaseManager(context);
  }
}
