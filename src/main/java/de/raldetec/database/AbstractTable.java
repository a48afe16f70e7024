package de.raldetec.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDoneException;
import android.database.sqlite.SQLiteStatement;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for one SQLite table. init must run before any query, because db starts as null.
 */
public abstract class AbstractTable<O extends DatabaseObject> {
  public static final String ID = "id";

  protected static final String QUERY_ID = ID + "=?";
  protected static final String[] EMPTY_ARGS = new String[0];

  protected List<String> columns;
  protected SQLiteDatabase db;

  public AbstractTable() {
    this.columns = new ArrayList<>(0);

    // Every table starts with the id column, so it is always first in the projection.
    addColummn(ID);
  }

  /**
   * Check if the table already exists
   *
   * @return true if it exists in the db
   */
  public boolean exists() {
    final SQLiteStatement existsQuery = db.compileStatement(
        "SELECT 1 FROM sqlite_master WHERE type='table' AND name='" + getTableName() + "';");
    try {
      return existsQuery.simpleQueryForLong() != 0;
    } catch (SQLiteDoneException e) {
      return false;
    } finally {
      existsQuery.close();
    }
  }

  /**
   * Check if the object exists in the table and has to be updated or inserted
   *
   * @return true if it exists in the db
   */
  public boolean exists(O object) {
    return getObjectFromDatabase(object) != null;
  }

  /**
   * Find the difference in two content values
   *
   * @param original original content values
   * @param ownData  the values to compare against
   * @return the difference or 0 size if equals
   */
  public static ContentValues computeDifference(final ContentValues original, final ContentValues ownData) {
    // Starts from all of ownData. Keys are removed only when both sizes match and the values are
    // equal. For example, {id=1,name=a} vs {id=1,name=b} gives {name=b}, while sizes 2 vs 3 return
    // all 3 values.
    final ContentValues difference = new ContentValues();
    difference.putAll(ownData);
    // Only compare key by key when both have the same size
    if (original.size() == ownData.size()) {
      for (String key : original.keySet()) {
        final Object originalValue = original.get(key);
        final Object ownValue = ownData.get(key);
        // The == test also covers two nulls.
        if (originalValue == ownValue || (originalValue != null && originalValue.equals(ownValue))) {
          difference.remove(key);
        } else {
          new StringBuilder().append("Value(").append(key).append(") ").append(original.get(key)).append("!=").append(ownData.get(key));
        }
      }
    }
    return difference;
  }

  @VisibleForTesting
  public static boolean equals(final ContentValues original, final ContentValues ownData) {
    // True only when both have the same size and every key in original has an equal value.
    return computeDifference(original, ownData).size() == 0;
  }

  public void addColummn(String name) {
    // Duplicates are ignored and first-added order is kept. That order is the query projection.
    if (!columns.contains(name)) {
      columns.add(name);
    }
  }

  /**
   * Create an sql table
   *
   * @return AbstractTable
   */
  public abstract AbstractTable createTable();

  /**
   * Delete an object
   *
   * @param e object to delete
   * @return true if deleted, throws exception on failure
   */
  public boolean delete(O e) throws DatabaseException {
    // Zero deleted rows raise DELETE_FAILED instead of returning false, so this method never
    // returns false.
    final boolean success = db.delete(getTableName(), getIdQuery(), e.getIdArgs()) > 0;
    if (success) {
      return true;
    }
    throw DatabaseException.create(DatabaseException.DELETE_FAILED);
  }

  public AbstractTable dropTable() {
    db.execSQL("DROP TABLE IF EXISTS " + getTableName());
    return this;
  }

  /**
   * Create content values
   *
   * @param e object to be added
   * @return content values
   */
  public ContentValues getContentValues(@Nullable O e) {
    final ContentValues contentValues = new ContentValues();

    // The id is written only when greater than NO_VALUE (0). Ids of 0 or below are left out of
    // insert and update values.
    if (e != null && e.getId() > DatabaseObject.NO_VALUE) {
      contentValues.put(ID, e.getId());
    }

    return contentValues;
  }

  /**
   * Count number of entries in the table
   *
   * @param query SQL query
   * @param args  arguments for prepared statement
   * @return number
   */
  public int getCount(String query, String[] args) {
    // query is appended after "SELECT count(1) ", so it must begin with the FROM clause, e.g.
    // "FROM shop WHERE id=?".
    final Cursor cursor = db.rawQuery("SELECT count(1) " + query, args);
    // An aggregate query always yields exactly one row, so column 0 can be read directly.
    cursor.moveToFirst();
    final int count = cursor.getInt(0);
    cursor.close();
    return count;
  }

  /**
   * Fetch a cursor with the given object from the db
   *
   * @param e object from the db
   * @return cursor
   */
  public Cursor getCursorForObject(O e) {
    // Looks up by the id query with the object's id as its argument.
    return db.query(getTableName(), columns.toArray(EMPTY_ARGS), getIdQuery(), e.getIdArgs(), "", "", "");
  }

  /**
   * Get id query
   *
   * @return id query
   */
  public String getIdQuery() {
    return QUERY_ID;
  }

  public abstract O getObject(Cursor cursor);

  /**
   * Fetch an object from the db
   *
   * @param e object from the db
   * @return null if not found, else the object
   */
  @Nullable
  public O getObjectFromDatabase(O e) {
    final Cursor cursor = getCursorForObject(e);
    // Only the first row is used, and an empty result gives null.
    O userDB = cursor.moveToFirst() ? getObject(cursor) : null;

    cursor.close();

    return userDB;
  }

  public abstract String getTableName();

  public void init(SQLiteDatabase db) {
    this.db = db;
  }

  /**
   * Insert an object in the db
   *
   * @param contentValues object to insert
   */
  public boolean insert(ContentValues contentValues) {
    // SQLiteDatabase.insert returns -1 on error, so false means nothing was stored.
    return db.insert(getTableName(), null, contentValues) != -1;
  }

  /**
   * Merge an object
   *
   * @param e object from the db
   * @return true if the object was created, updated or is already equal
   */
  public boolean merge(O e) throws DatabaseException {
    // Reads the stored row by id. Only changed columns are updated, and nothing is written when
    // every value is equal. A missing row is inserted.
    boolean success = false;
    final ContentValues local;

    final O objectFromDatabase = getObjectFromDatabase(e);

    if (objectFromDatabase != null) {
      final ContentValues original = getContentValues(objectFromDatabase);
      final ContentValues newData = getContentValues(e);

      local = computeDifference(original, newData);

      // An empty difference counts as success without writing.
      if (local.size() == 0 || update(e, local)) {
        success = true;
      }
    } else {
      success = insert(getContentValues(e));
    }

    return success;
  }

  public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

  public void truncate() {
    // Removes all rows but keeps the table and its schema.
    db.execSQL("DELETE from " + getTableName());
  }

  /**
   * Update an object in the db.
   */
  public boolean update(O object, ContentValues values) {
    // Success only when exactly one row matched the id.
    return db.update(getTableName(), values, getIdQuery(), object.getIdArgs()) == 1;
  }
}
