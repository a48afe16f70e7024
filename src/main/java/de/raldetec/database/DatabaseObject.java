package de.raldetec.database;

import java.io.Serializable;

public class DatabaseObject<O extends DatabaseObject> implements Serializable {

  /**
   * Id 0 marks an object not stored yet. Only ids above it are written into content values.
   */
  public static final int NO_VALUE = 0;
  public static final String EMPTY_STRING = "";

  public long id;

  public DatabaseObject(long id) {
    this.id = id;
  }

  /**
   * Get the database id
   *
   * @return database id
   */
  public long getId() {
    return id;
  }

  /**
   * Get id arguments for sql queries
   *
   * @return get id arguments to be included in prepared statements
   */
  public String[] getIdArgs() {
    // The id is passed as text to fill the "id=?" placeholder.
    return new String[]{String.valueOf(id)};
  }

  /**
   * Set the database id
   *
   * @param id database id
   * @return this
   */
  public O setId(long id) {
    this.id = id;
    // Unchecked cast. If O is not the object's own class, a ClassCastException occurs at the
    // caller.
    return (O) this;
  }
}
