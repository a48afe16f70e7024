/*
 * Owns the SQLite database and the list of table helpers, binds each helper to the open database,
 * and drives table creation, upgrade and reset. Opening the database in the constructor lets
 * SQLiteOpenHelper call onCreate or onUpgrade, and both of those bind the tables. An upgrade to a
 * higher version is handed to each table, while any other version pair drops and recreates every
 * table, which clear() relies on.
 */
package de.raldetec.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import de.raldetec.database.entity.ShopTable;
import de.raldetec.database.entity.UserTable;

import java.util.ArrayList;
import java.util.List;

public class DatabaseManager extends SQLiteOpenHelper implements DataBaseManagerSource {

  public final static String DB_NAME = "genussplus";
  public final int version;
  /**
   * Raw list holding AbstractTable instances; every loop casts the elements back.
   */
  public final List tables = new ArrayList<>(0);
  public SQLiteDatabase database;

  /**
   * Manager for the db
   * @param context The context
   * @param version db version. You can not rollback versions
   */
  public DatabaseManager(Context context, int version) {
    super(context, DB_NAME, null, version);
    this.version = version;

    tables.add(new UserTable());
    tables.add(new ShopTable());

    // Opening the database here triggers onCreate for a new file or onUpgrade for an older one,
    // and both set this.database.
    final SQLiteDatabase database = getWritableDatabase();

    // Binds the tables here only when no open-helper callback has already done so.
    if (this.database == null) {
      initTables(database);
    }
  }

  /**
   * Manager for the database
   * @param context context
   */
  public DatabaseManager(Context context) {
    this(context, ConstantsKt.DB_VERSION);
  }

  public final void initTables(SQLiteDatabase database) {
    this.database = database;
    for (final Object table : tables) {
      ((AbstractTable) table).init(database);
    }
  }

  @Override
  public void clear() {
    // Same version on both sides drops and recreates all tables
    onUpgrade(this.database, this.database.getVersion(), this.database.getVersion());
  }

  @Override
  public void clearUser() {
    // Drops the user table and its rows. A fresh UserTable is then bound to the current database
    // and created empty.
    getUserTable().dropTable();
    UserTable userTable = new UserTable();
    tables.add(userTable);
    userTable.init(database);
    userTable.createTable();
  }

  @Override
  public ShopTable getShopTable() {
    // Returns the first ShopTable in the list. If there is none, a new one is appended, which
    // stays unbound until initTables runs again.
    for (final Object table : tables) {
      if (table instanceof ShopTable) {
        return (ShopTable) table;
      }
    }
    final ShopTable table = new ShopTable();
    tables.add(table);
    return table;
  }

  @Override
  public UserTable getUserTable() {
    for (final Object table : tables) {
      if (table instanceof UserTable) {
        return (UserTable) table;
      }
    }
    final UserTable table = new UserTable();
    tables.add(table);
    return table;
  }

  @Override
  public void onCreate(SQLiteDatabase database) {
    // Stamps the requested version before the tables are bound and created.
    database.setVersion(version);
    initTables(database);

    for (final Object table : tables) {
      ((AbstractTable) table).createTable();
    }
  }

  @Override
  public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    if (newVersion > oldVersion) {
      initTables(database);

      for (final Object table : tables) {
        ((AbstractTable) table).onUpgrade(database, oldVersion, newVersion);
      }
    } else {
      // Equal or lower versions take the destructive path: drop every table, then rebuild through
      // onCreate.
      initTables(database);

      for (final Object table : tables) {
        ((AbstractTable) table).dropTable();
      }
      onCreate(database);
    }
  }
}
