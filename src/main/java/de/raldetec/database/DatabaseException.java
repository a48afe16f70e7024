/*
 * Throwable that carries only a message. The shared message texts are defined as constants here.
 */
package de.raldetec.database;

public class DatabaseException extends Throwable {

  public static final String DELETE_FAILED = "Could not delete object from db";
  public static final String MERGE_FAILED = "Could not save object in db";
  public static final String TOO_MANY_FAVORITES = "The maximum of favorite shops is reached";

  public DatabaseException(final String e) {
    super(e);
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static DatabaseException create(final String message){
    return new DatabaseException(message);
  }
}
