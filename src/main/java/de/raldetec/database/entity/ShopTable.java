/*
 * Maps shop objects to rows of a "shop" table keyed by id and type, and reads them back. Every
 * read selects from shop cross-joined with user, so each row gets an "active" flag telling whether
 * its id equals user.active_shop_id. merge rejects a new favorite once the stored favorites reach
 * MAX_FAVORITES, and it records the active shop in the user table. The constructor registers the
 * column names, createTable builds the schema, and onUpgrade adds the columns introduced in later
 * schema versions.
 */
package de.raldetec.database.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import de.raldetec.data.payment.PaymentType;
import de.raldetec.database.AbstractTable;
import de.raldetec.database.DB_VERSIONS;
import de.raldetec.database.DatabaseException;
import de.raldetec.util.Lists;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ShopTable extends AbstractTable<DbShop> {

  public static final String LOCATION = "location";

  /**
   * Upper bound on stored FAVORITE-type rows, checked only in merge when a shop is not yet stored.
   */
  public static final int MAX_FAVORITES = 5;

  @Override public ContentValues getContentValues(@Nullable DbShop shop) {
    // Starts from the base class's values. For a non-null shop, type, paymentType, brand and
    // dateAdded must be non-null, since name() and toString() are called on them.
    ContentValues contentValues = super.getContentValues(shop);

    if (shop != null) {
      contentValues.put("name", shop.name);
      contentValues.put("address", shop.address);
      contentValues.put(LOCATION, shop.location);
      contentValues.put("logo_image_id", shop.logoImageId);
      contentValues.put("hours", shop.hours);
      contentValues.put("latitude", shop.lat);
      contentValues.put("longitude", shop.lng);
      contentValues.put("region_alias", shop.regionAlias);
      contentValues.put("type", shop.type.name());
      contentValues.put("www", shop.www);
      contentValues.put("phone", shop.phone);
      contentValues.put("zip", shop.zip);
      contentValues.put("is_genuss", shop.isGenussParticipant);
      contentValues.put("payment_type", shop.paymentType.name());
      contentValues.put("services", Lists.asString(shop.services, ","));
      contentValues.put("iln", shop.iln);
      contentValues.put("brand", shop.brand.name());
      contentValues.put("selfscan_active", shop.hasSelfScan);
      contentValues.put("selfscanurl", shop.selfScanUrl);
      // Stored as Date.toString text; getObject parses it back with the matching pattern.
      contentValues.put("date_added", shop.dateAdded.toString());
    }
    return contentValues;
  }

  @Override public Cursor getCursorForObject(DbShop shop) {
    // The user table is cross-joined to compute "active", so with no user row the query yields
    // nothing, and with several user rows each shop appears once per user. Arguments are bound as
    // id, then type.
    return this.db.rawQuery(
        "SELECT s.*,  case when s.id=u.active_shop_id then '1' else '0' end as active FROM shop as s, user as u " +
            " WHERE s.id=? AND type=?",
        new String[] { String.valueOf(shop.shopId), shop.type.name() });
  }

  @Override public DbShop getObject(Cursor cur) {

    // Stays null when the column is NULL, because parse(null) throws NullPointerException, or when
    // the text does not match the pattern.
    Date dateAdded = null;
    try {
      dateAdded = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US)
          .parse(cur.getString(cur.getColumnIndex("date_added")));
    } catch (ParseException | NullPointerException e) {
      // unparsable date, leave it null
    }

    // Type and PaymentType are rebuilt by valueOf, which throws for an unknown stored name. The
    // "active" column holds the text '1' or '0', read as an int and compared with 1.
    return new DbShop.Builder(cur.getInt(cur.getColumnIndex("id")),
        DbShop.Type.valueOf(cur.getString(cur.getColumnIndex("type"))),
        cur.getString(cur.getColumnIndex("name"))).setAddress(
        cur.getString(cur.getColumnIndex("address")))
        .setHours(cur.getString(cur.getColumnIndex("hours")))
        .setLat(cur.getDouble(cur.getColumnIndex("latitude")))
        .setLng(cur.getDouble(cur.getColumnIndex("longitude")))
        .setLocation(cur.getString(cur.getColumnIndex(LOCATION)))
        .setRegionAlias(cur.getString(cur.getColumnIndex("region_alias")))
        .setLogoImageId(cur.getInt(cur.getColumnIndex("logo_image_id")))
        .setServices(Lists.fromString(cur.getString(cur.getColumnIndex("services")), ","))
        .setActive(cur.getInt(cur.getColumnIndex("active")) == 1)
        .setGenussParticipant(cur.getInt(cur.getColumnIndex("is_genuss")) == 1)
        .setWww(cur.getString(cur.getColumnIndex("www")))
        .setPhone(cur.getString(cur.getColumnIndex("phone")))
        .setZip(cur.getString(cur.getColumnIndex("zip")))
        .setGenussParticipant(cur.getInt(cur.getColumnIndex("is_genuss")) == 1)
        .setPaymentType(
            PaymentType.valueOf(cur.getString(cur.getColumnIndex("payment_type"))))
        .setIln(cur.getString(cur.getColumnIndex("iln")))
        .setBrand(cur.getString(cur.getColumnIndex("brand")))
        .hasSelfScan(cur.getInt(cur.getColumnIndex("selfscan_active")) == 1)
        .setSelfscanurl(cur.getString(cur.getColumnIndex("selfscanurl")))
        .setDateAdded(dateAdded)
        .build();
  }

  @Override public boolean merge(DbShop element) throws DatabaseException {
    DbShop currentShop = getObjectFromDatabase(element);
    // Only a shop not yet stored can hit the limit. With 5 FAVORITE rows, adding a sixth throws,
    // while re-merging one of the stored five passes.
    if (currentShop == null && element.type.isFavorite()
        && getCount("FROM shop WHERE type=?", new String[] { DbShop.Type.FAVORITE.name() })
        >= MAX_FAVORITES) {
      throw DatabaseException.create("The maximum of favorite shops is reached");
    }
    boolean success = super.merge(element);
    // For an active shop the result is whether the user update succeeded; the merge result is then
    // discarded.
    return element.isActive ? setActiveShop(element) : success;
  }

  /**
   * Registers the column names used by the base class; the "active" column is computed in queries
   * and is not registered.
   */
  public ShopTable() {
    addColummn("name");
    addColummn("type");
    addColummn("logo_image_id");
    addColummn("address");
    addColummn("hours");
    addColummn(LOCATION);
    addColummn("latitude");
    addColummn("longitude");
    addColummn("services");
    addColummn("region_alias");
    addColummn("www");
    addColummn("phone");
    addColummn("zip");
    addColummn("is_genuss");
    addColummn("payment_type");
    addColummn("iln");
    addColummn("brand");
    addColummn("selfscan_active");
    addColummn("selfscanurl");
    addColummn("date_added");
  }

  public final ShopList queryShops(String whereClause, String[] args) {
    ShopList shops = new ShopList();
    // An empty or null where clause means no WHERE, so all shops are returned; args must match the
    // clause's placeholders.
    Cursor cur = this.db.rawQuery(
        "SELECT s.*,  case when s.id=u.active_shop_id then '1' else '0' end as active FROM shop as s, user as u "
            + (TextUtils.isEmpty(whereClause) ? "" : " WHERE " + whereClause), args);
    while (cur.moveToNext()) {
      shops.add(getObject(cur));
    }
    cur.close();
    return shops;
  }

  @Override public AbstractTable createTable() {
    // The composite key lets the same shop id exist once per type, for example as both FAVORITE
    // and NEAREST. Returns this so calls can be chained.
    db.execSQL("CREATE TABLE shop ("
        + "id INTEGER NOT NULL,"
        + "name TEXT NOT NULL,"
        + "type TEXT NOT NULL ,"
        + "logo_image_id INTEGER NOT NULL,"
        + "address TEXT,"
        + "hours TEXT,"
        + "location TEXT,"
        + "latitude FLOAT NOT NULL,"
        + "longitude FLOAT NOT NULL,"
        + "services TEXT NOT NULL,"
        + "region_alias TEXT, "
        + "www TEXT, "
        + "phone TEXT, "
        + "zip TEXT, "
        + "is_genuss INTEGER, "
        + "payment_type TEXT NOT NULL, "
        + "iln TEXT, "
        + "brand TEXT, "
        + "selfscan_active INTEGER DEFAULT 0, "
        + "selfscanurl TEXT, "
        + "date_added TEXT, "
        + "PRIMARY KEY (id,type)"
        + ");");
    return this;
  }

  @Override public String getTableName() {
    return "shop";
  }

  /**
   * Matches the composite primary key and the argument order id, type used by getCursorForObject.
   */
  @Override public String getIdQuery() {
    return "id=? AND type=?";
  }

  public ShopList getShops() {
    return queryShops("", EMPTY_ARGS);
  }

  public boolean setActiveShop(DbShop element) {
    ContentValues cv = new ContentValues();
    cv.put("active_shop_id", element.getId());
    // An empty where clause updates every user row, so the result is true only when exactly one
    // user row exists; zero rows or several rows give false.
    return db.update("user", cv, "", null) == 1;
  }

  public void deleteFavorites() {
    db.delete("shop", "type= ?", new String[] { DbShop.Type.FAVORITE.name() });
  }

  public void deleteNearestShops() {
    db.delete("shop", "type= ?", new String[] { DbShop.Type.NEAREST.name() });
  }

  /**
   * Matches on id alone, so the shop is deleted under every type it is stored as.
   */
  public void deleteShopById(int shopId) {
    db.delete("shop", "id= ?", new String[] { String.valueOf(shopId) });
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    // The checks are independent, so upgrading from a version older than both runs both blocks in
    // order.
    if (oldVersion < DB_VERSIONS.SHOP_TABLE_EXTENSION_BRAND) {
      db.execSQL("ALTER TABLE shop ADD COLUMN brand TEXT DEFAULT 'undefined'; ");
      db.execSQL("ALTER TABLE shop ADD COLUMN selfscanurl TEXT DEFAULT 'undefined'; ");
      db.execSQL("ALTER TABLE shop ADD COLUMN selfscan_active INTEGER DEFAULT '0'; ");
      addColummn("brand");
    }

    if (oldVersion < DB_VERSIONS.SHOP_TABLE_EXTENSION_DATE_ADDED) {
      // Existing rows get the upgrade moment's Date.toString text, which getObject can parse.
      db.execSQL("ALTER TABLE shop ADD COLUMN date_added TEXT DEFAULT '" + new Date().toString() + "'; ");
      addColummn("date_added");
    }
  }
}
