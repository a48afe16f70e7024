/*
 * Exercises DatabaseManager against a Robolectric context: a user and shops are merged through the
 * user and shop tables, then read back, cleared, limited and deleted. One helper builds every
 * shop, so rows differ only in id, type and active flag. The shop list that comes back separates
 * the active shop, the favourites and the recents. After clearing, the user table gives a default
 * user again. The last test pins the default time zone so that a stored date must come back
 * unchanged in that zone.
 */
package de.raldetec.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.test.core.app.ApplicationProvider;

import de.raldetec.database.entity.DbShop;
import de.raldetec.database.entity.DbUser;
import de.raldetec.database.entity.ShopList;
import de.raldetec.database.entity.ShopTable;
import de.raldetec.sdk.User;

import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The "genussplus" database: the user and shop rows the app stores and reads back. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    /**
     * Every row gets the same brand and services, with a name and address taken from the id; id 7,
     * for example, gives the address Hauptstr. 7 checked later.
     */
    private static DbShop shop(int id, DbShop.Type type, boolean active) {
        return new DbShop.Builder(id, type, "Markt " + id).setAddress("Hauptstr. " + id)
                .setBrand("MARKTKAUF").setServices(Arrays.asList("PAYMENT", "DC"))
                .setActive(active).build();
    }

    @Test
    public void storesUserAndShopsAndReadsThemBack() throws Throwable {
        DatabaseManager db = new DatabaseManager(ApplicationProvider.getApplicationContext());
        assertEquals("genussplus", db.getDatabaseName());

        db.getUserTable().merge(new DbUser.Builder(User.Status.GOLD).setEmail("a@b.de").setDcCardNumber("1234567890").build());
        db.getShopTable().merge(shop(7, DbShop.Type.RECENT, true));
        db.getShopTable().merge(shop(8, DbShop.Type.FAVORITE, false));

        DbUser user = db.getUserTable().getUser();
        assertEquals(User.Status.GOLD, user.status);
        assertEquals("a@b.de", user.email);
        assertEquals("1234567890", user.dcCardNumber);

        ShopList shops = db.getShopTable().getShops();
        // There are two rows, id 7 as RECENT and active and id 8 as FAVORITE and inactive; the
        // active flag is what makes shop 7 the active shop.
        assertEquals(2, shops.size());
        assertEquals(7, shops.getActiveShop().getId());
        assertEquals("Hauptstr. 7", shops.getActiveShop().address);
        assertEquals(Arrays.asList("PAYMENT", "DC"), shops.getActiveShop().services);
        assertEquals(8, shops.getFavorites().get(0).getId());
        assertEquals(1, shops.getRecents().size());

        db.clear();
        // a cleared database holds the default BRONZE user again
        assertEquals(User.Status.BRONZE, db.getUserTable().getUser().status);
        assertEquals("", db.getUserTable().getUser().email);
        assertEquals(0, db.getShopTable().getShops().size());
    }

    @Test
    public void refusesMoreThanFiveFavoritesAndDeletesAllTypesOfAnId() throws Throwable {
        DatabaseManager db = new DatabaseManager(ApplicationProvider.getApplicationContext());
        db.getUserTable().merge(new DbUser.Builder(User.Status.BRONZE).build());
        ShopTable shops = db.getShopTable();
        // Fills the favourites up to ShopTable.MAX_FAVORITES; the test expects this to be five, so
        // id 6 is the first one over the limit.
        for (int id = 1; id <= ShopTable.MAX_FAVORITES; id++) {
            shops.merge(shop(id, DbShop.Type.FAVORITE, false));
        }
        // merging an existing favourite again is allowed: only a new one is refused
        assertTrue(shops.merge(shop(1, DbShop.Type.FAVORITE, false)));
        try {
            shops.merge(shop(6, DbShop.Type.FAVORITE, false));
            fail("a sixth favourite was stored");
        } catch (DatabaseException expected) {
        }
        shops.merge(shop(1, DbShop.Type.NEAREST, false));
        // the stored nearest shop is updated again: no favourite is added, so the limit does not apply
        assertTrue(shops.merge(shop(1, DbShop.Type.NEAREST, false)));
        // Five favourites plus shop 1 as NEAREST make six rows, so one shop id can be stored once
        // per type.
        assertEquals(6, shops.getShops().size());
        shops.deleteShopById(1);
        // Deleting id 1 removes both its FAVORITE and its NEAREST row: six minus two leaves four.
        assertEquals(4, shops.getShops().size());
    }

    /** On a device in Germany the date a shop was added is written in its zone (CET) and read back as it was. */
    @Test
    public void readsBackTheDateAShopWasAddedInTheDevicesZone() throws Throwable {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is swapped for this test and restored in finally, so other tests keep
        // the zone they started with.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        try {
            DatabaseManager db = new DatabaseManager(ApplicationProvider.getApplicationContext());
            db.getUserTable().merge(new DbUser.Builder(User.Status.BRONZE).build());
            Date added = new GregorianCalendar(2024, 0, 15, 10, 30).getTime();
            db.getShopTable().merge(new DbShop.Builder(shop(7, DbShop.Type.RECENT, false)).setDateAdded(added).build());
            assertEquals(added, db.getShopTable().getShops().get(0).dateAdded);
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
