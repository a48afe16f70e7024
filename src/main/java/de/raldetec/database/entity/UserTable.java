/*
 * Maps the user table to DbUser objects and back, with a column set that depends on the database
 * version. The constructor registers the base columns and init adds the ones the current version
 * has. createTable, getObject and getContentValues each check db.getVersion() against the same
 * DB_VERSIONS thresholds, so the SQL, the reads and the writes cover matching columns. onUpgrade
 * adds the later columns to an existing table with ALTER TABLE. createTable goes through truncate,
 * which leaves one default BRONZE row, and getUser reads the first row back, so the table acts as
 * a store for a single user.
 */
package de.raldetec.database.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Nullable;

import de.raldetec.database.AbstractTable;
import de.raldetec.database.DB_VERSIONS;
import de.raldetec.database.DatabaseException;
import de.raldetec.sdk.User;

import java.util.Arrays;
import java.util.Date;

public class UserTable extends AbstractTable<DbUser>
{
    /**
     * Base columns are registered by the constructor and always part of the CREATE TABLE
     * statement, so every freshly created table has them.
     */
    public static final String POINTS = "points";
    public static final String DC_POINTS = "dc_points";
    public static final String STATUS = "status";
    public static final String CARD_ID = "card_d";
    public static final String DC_CARD_ID = "dc_card_id";
    public static final String ACTIVE_SHOP_ID = "active_shop_id";
    public static final String STATUS_EXPIRES = "status_expires";
    public static final String DC_ZIP_ID = "dc_zip_id";
    public static final String DC_BIRTHDAY = "dc_birthday";
    public static final String DC_CARD_NUMBER = "dc_card_number";


    /**
     * Name and email columns exist only from DB_VERSIONS.USER_TABLE_EXTENSION_NAME_AND_EMAIL on,
     * and every method that touches them checks that threshold first.
     */
    public static final String FIRST_NAME = "first_name";
    public static final String LAST_NAME = "last_name";
    public static final String EMAIL = "email";

    /**
     * The customer id and the four points and card-number columns below follow the same pattern,
     * gated by CUSTOMER_ID_EXTENSION and PAYBACK_POINTS_EXTENSION respectively.
     */
    public static final String CUSTOMER_ID = "customer_id";
    public static final String PAYBACK_CARD_NUMBER = "payback_card_number";
    public static final String PAYBACK_POINTS_TOTAL = "payback_points_total";
    public static final String PAYBACK_POINTS_AVAILABLE = "payback_points_available";
    public static final String PAYBACK_POINTS_BLOCKED = "payback_points_blocked";


    /**
     * Registers only the columns present in every created table; the version-dependent ones are
     * added later by init or onUpgrade, which have the database at hand.
     */
    public UserTable()
    {
        addColummn(POINTS);
        addColummn(DC_POINTS);
        addColummn(STATUS);
        addColummn(CARD_ID);
        addColummn(DC_CARD_ID);
        addColummn(DC_CARD_NUMBER);
        addColummn(ACTIVE_SHOP_ID);
        addColummn(STATUS_EXPIRES);
        addColummn(DC_ZIP_ID);
        addColummn(DC_BIRTHDAY);

    }

    @Override
    public AbstractTable createTable()
    {
        // The base schema is left without its closing parenthesis so the version blocks below can
        // append more columns before it is closed.
        String createTable = "CREATE TABLE " + getTableName() + " (" + "id" + " INTEGER PRIMARY KEY, " + CARD_ID + " INTEGER," + POINTS + " INTEGER,"
                + STATUS + " TEXT," + DC_CARD_ID + " INTEGER," + DC_CARD_NUMBER + " TEXT," + DC_BIRTHDAY + " TEXT, "
                + DC_POINTS + " INTEGER," + ACTIVE_SHOP_ID + " INTEGER," + STATUS_EXPIRES + " INTEGER," + DC_ZIP_ID + " TEXT";

        // Every block whose threshold the current version has reached appends its columns, and the
        // order of the appends fixes the column order in the table.
        if(db.getVersion() >= DB_VERSIONS.USER_TABLE_EXTENSION_NAME_AND_EMAIL){

            createTable = createTable + ", " + FIRST_NAME + " TEXT, " + LAST_NAME + " TEXT, " + EMAIL + " TEXT ";

        }

        if(db.getVersion() >= DB_VERSIONS.CUSTOMER_ID_EXTENSION){

            createTable = createTable + ", " + CUSTOMER_ID + " TEXT";
        }

        if(db.getVersion() >= DB_VERSIONS.PAYBACK_POINTS_EXTENSION){

            // The card number is declared LONG here, matching the getLong read in getObject.
            createTable = createTable + ", " + PAYBACK_CARD_NUMBER + " LONG";
            createTable = createTable + ", " + PAYBACK_POINTS_TOTAL + " INTEGER";
            createTable = createTable + ", " + PAYBACK_POINTS_AVAILABLE + " INTEGER";
            createTable = createTable + ", " + PAYBACK_POINTS_BLOCKED + " INTEGER";
        }

        createTable = createTable + ");";

        db.execSQL(createTable);
        // A fresh table is cleared and seeded at once, so getUser finds a row straight after
        // creation.
        truncate();
        return this;
    }

    @Override
    public String getTableName()
    {
        return "user";
    }

    /**
     * Builds a DbUser from the cursor's current row; the caller positions the cursor and keeps
     * ownership of it.
     */
    @Override
    public DbUser getObject(Cursor cursor)
    {
        // Enum.valueOf throws if the stored status is null or not a User.Status name, so every row
        // must carry a valid status; getContentValues ensures this by writing BRONZE for a null
        // status.
        DbUser.Builder builder = new DbUser.Builder(User.Status.valueOf(cursor.getString(cursor.getColumnIndex(STATUS))))
                .setId(cursor.getInt(cursor.getColumnIndex("id")))
                .setDcZipCode(cursor.getString(cursor.getColumnIndex(DC_ZIP_ID)))
                .setCardId(cursor.getInt(cursor.getColumnIndex(CARD_ID)))
                .setDcCardId(cursor.getInt(cursor.getColumnIndex(DC_CARD_ID)))
                .setDcCardNumber(cursor.getString(cursor.getColumnIndex(DC_CARD_NUMBER)))
                .setDcBirthday(cursor.getString(cursor.getColumnIndex(DC_BIRTHDAY)))
                .setPoints(cursor.getInt(cursor.getColumnIndex(POINTS)))
                .setDcPoints(cursor.getInt(cursor.getColumnIndex(DC_POINTS)))
                .setStatusExpires(new Date(cursor.getLong(cursor.getColumnIndex(STATUS_EXPIRES))));

        // Besides the version, the names must be registered in columns, which init and onUpgrade
        // only do once the version has reached the threshold.
        if(db.getVersion() >= DB_VERSIONS.USER_TABLE_EXTENSION_NAME_AND_EMAIL && columns.containsAll(Arrays.asList(FIRST_NAME, LAST_NAME, EMAIL))){

            builder.setFirstName(cursor.getString(cursor.getColumnIndex(FIRST_NAME)))
                   .setLastName(cursor.getString(cursor.getColumnIndex(LAST_NAME)))
                   .setEmail(cursor.getString(cursor.getColumnIndex(EMAIL)));
        }



        // Unlike the block above, these read their columns on the version check alone.
        if(db.getVersion() >= DB_VERSIONS.CUSTOMER_ID_EXTENSION){
            builder.setCustomerId(cursor.getString(cursor.getColumnIndex(CUSTOMER_ID)));
        }

        if(db.getVersion() >= DB_VERSIONS.PAYBACK_POINTS_EXTENSION){

            builder.setPaybackCardNumber(cursor.getLong(cursor.getColumnIndex(PAYBACK_CARD_NUMBER)));
            builder.setPaybackPointsTotal(cursor.getInt(cursor.getColumnIndex(PAYBACK_POINTS_TOTAL)));
            builder.setPaybackPointsAvailable(cursor.getInt(cursor.getColumnIndex(PAYBACK_POINTS_AVAILABLE)));
            builder.setPaybackPointsBlocked(cursor.getInt(cursor.getColumnIndex(PAYBACK_POINTS_BLOCKED)));
        }



        return builder.build();
    }

    @Override
    public ContentValues getContentValues(@Nullable DbUser user)
    {
        // Starts from whatever the base class puts in and adds this table's fields; a null user
        // yields just those base values.
        ContentValues cv = super.getContentValues(user);

        if (user != null)
        {
            cv.put(CARD_ID, user.cardId);
            cv.put(POINTS, user.points);
            cv.put(DC_POINTS, user.dcPoints);
            cv.put(DC_CARD_ID, user.dcCardId);
            cv.put(DC_ZIP_ID, user.dcZipCode);
            cv.put(DC_BIRTHDAY, user.dcBirthday);
            cv.put(DC_CARD_NUMBER, user.dcCardNumber);
            // A null status is stored as BRONZE so the valueOf call in getObject never meets a
            // missing name.
            cv.put(STATUS, (user.status == null ? User.Status.BRONZE : user.status).name());
            // An unset or zero expiry is left out, so an update keeps the previous value and a new
            // row gets no value there; for example, statusExpires = new Date(0) writes nothing.
            if (!(user.statusExpires == null || user.statusExpires.getTime() == 0))
                cv.put(STATUS_EXPIRES, user.statusExpires.getTime());

            // Gated on the same thresholds as createTable so no value is put for a column the
            // table lacks.
            if(db.getVersion() >= DB_VERSIONS.USER_TABLE_EXTENSION_NAME_AND_EMAIL){
                cv.put(FIRST_NAME, user.firstName);
                cv.put(LAST_NAME, user.lastName);
                cv.put(EMAIL, user.email);
            }

            if(db.getVersion() >= DB_VERSIONS.CUSTOMER_ID_EXTENSION){
                cv.put(CUSTOMER_ID, user.customerId);
            }

            if(db.getVersion() >= DB_VERSIONS.PAYBACK_POINTS_EXTENSION){
                cv.put(PAYBACK_CARD_NUMBER, user.paybackCardNumber);
                cv.put(PAYBACK_POINTS_TOTAL, user.paybackPointsTotal);
                cv.put(PAYBACK_POINTS_AVAILABLE, user.paybackPointsAvailable);
                cv.put(PAYBACK_POINTS_BLOCKED, user.paybackPointsBlocked);
            }

        }

        return cv;
    }

    /**
     * Truncates the current table and immediately inserts a default user with status "BRONZE".
     */
    @Override
    public void truncate()
    {
        // The base truncate runs first so the default row is the only one left.
        super.truncate();
        DbUser user = new DbUser.Builder(User.Status.BRONZE).build();
        // Going through getContentValues applies the same BRONZE and version rules as any other
        // write.
        insert(getContentValues(user));
    }

    @Override
    public boolean delete(DbUser object) throws DatabaseException
    {
        // Reports success without removing anything, so the single user row survives delete calls.
        return true;
    }

    /**
     * Returns the first row of the table as a DbUser, or null if the table is empty; the cursor is
     * closed before returning.
     */
    public DbUser getUser()
    {
        DbUser entity = null;
        // Empty selection, grouping, having and order strings select every row in no set order,
        // and only the first one is used.
        Cursor cursor = db.query(getTableName(), columns.toArray(EMPTY_ARGS), "", null, "", "", "");
        if (cursor.moveToFirst())
            entity = getObject(cursor);
        cursor.close();
        return entity;
    }

    @Override
    public void init(SQLiteDatabase db){

        if(db.getVersion() >= DB_VERSIONS.USER_TABLE_EXTENSION_NAME_AND_EMAIL){

            addColummn(FIRST_NAME);
            addColummn(LAST_NAME);
            addColummn(EMAIL);
        }

        if(db.getVersion() >= DB_VERSIONS.CUSTOMER_ID_EXTENSION){

            addColummn(CUSTOMER_ID);
        }

        if(db.getVersion() >= DB_VERSIONS.PAYBACK_POINTS_EXTENSION){

            addColummn(PAYBACK_CARD_NUMBER);
            addColummn(PAYBACK_POINTS_TOTAL);
            addColummn(PAYBACK_POINTS_AVAILABLE);
            addColummn(PAYBACK_POINTS_BLOCKED);
        }

        super.init(db);
    }

    /**
     * Adds the columns introduced after the given old version.
     *
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {

        // Each block is an independent check, so an old version below several thresholds runs
        // every matching block in turn and gets all missing columns in one upgrade.
        if(oldVersion < DB_VERSIONS.USER_TABLE_EXTENSION_NAME_AND_EMAIL){

            // DEFAULT '' fills the new column in existing rows, and addColummn registers it so
            // later queries and reads include it.
            db.execSQL( "ALTER TABLE user ADD COLUMN first_name TEXT DEFAULT ''; ");
            db.execSQL( "ALTER TABLE user ADD COLUMN last_name TEXT DEFAULT ''; ");
            db.execSQL( "ALTER TABLE user ADD COLUMN email TEXT DEFAULT ''; ");

            addColummn(FIRST_NAME);
            addColummn(LAST_NAME);
            addColummn(EMAIL);
        }

        // The dc columns are also in the constructor's list and in createTable; this block adds
        // them to tables created before DC_LINK_EXTENSION.
        if(oldVersion < DB_VERSIONS.DC_LINK_EXTENSION){

            db.execSQL( "ALTER TABLE user ADD COLUMN dc_zip_id TEXT DEFAULT ''; ");
            addColummn(DC_ZIP_ID);

            db.execSQL( "ALTER TABLE user ADD COLUMN dc_birthday TEXT DEFAULT ''; ");
            addColummn(DC_BIRTHDAY);

            db.execSQL( "ALTER TABLE user ADD COLUMN dc_card_number TEXT DEFAULT ''; ");
            addColummn(DC_CARD_NUMBER);

        }

        if(oldVersion < DB_VERSIONS.CUSTOMER_ID_EXTENSION){

            db.execSQL( "ALTER TABLE user ADD COLUMN customer_id TEXT DEFAULT ''; ");

            addColummn(CUSTOMER_ID);
        }

        if(oldVersion < DB_VERSIONS.PAYBACK_POINTS_EXTENSION){

            db.execSQL( "ALTER TABLE user ADD COLUMN payback_card_number TEXT DEFAULT ''; ");
            addColummn(PAYBACK_CARD_NUMBER);

            db.execSQL( "ALTER TABLE user ADD COLUMN payback_points_total TEXT DEFAULT ''; ");
            addColummn(PAYBACK_POINTS_TOTAL);

            db.execSQL( "ALTER TABLE user ADD COLUMN payback_points_available TEXT DEFAULT ''; ");
            addColummn(PAYBACK_POINTS_AVAILABLE);

            db.execSQL( "ALTER TABLE user ADD COLUMN payback_points_blocked TEXT DEFAULT ''; ");
            addColummn(PAYBACK_POINTS_BLOCKED);
        }

    }
}
