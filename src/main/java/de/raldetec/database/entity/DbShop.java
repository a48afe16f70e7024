/*
 * Immutable-by-field shop record that can be compared, hashed, turned into string id arguments and
 * mapped to an SDK Shop via ShopMapper. Instances are made through the nested Builder, which can
 * start from bare id/type/name, copy an existing DbShop, or take a Shop plus a chosen Type and
 * active flag. build() fills in a missing dateAdded before calling the constructor. The
 * constructor swaps a null services list for an empty one, so built shops never hold null
 * services. The nested Type enum gives each list category a fixed sort index.
 */
package de.raldetec.database.entity;

import de.raldetec.data.openinghours.OpeningHoursParser;
import de.raldetec.data.payment.PaymentType;
import de.raldetec.database.DatabaseObject;
import de.raldetec.sdk.Shop;
import de.raldetec.sdk.Shop.Brand;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class DbShop extends DatabaseObject<DbShop> {
    /**
     * Sentinel id for a shop that has not been set; NoActiveShop() builds its placeholder with it.
     */
    public static final int NOT_INITIALIZED_SHOP_ID = -1;
    public final String name;
    public final Type type;
    public final double lat;
    public final double lng;
    public final int logoImageId;
    public final String location;
    public final String hours;
    public final boolean isGenussParticipant;
    public final String address;
    public final String www;
    public final String phone;
    public final String zip;
    public final String regionAlias;
    public final List<String> services;
    public final boolean isActive;
    public final PaymentType paymentType;
    public final String iln;
    public final Brand brand;
    public final String selfScanUrl;
    public final boolean hasSelfScan;
    public final Date dateAdded;
    /**
     * The only non-final field; equals and hashCode read it, so changing it while the shop sits in
     * a hash-based collection makes that entry unfindable.
     */
    public int shopId;

    public DbShop(
            long shopId,
            String name,
            Type type,
            double lat,
            double lng,
            int logoImageId,
            String location,
            String hours,
            boolean isGenussParticipant,
            String address,
            String www,
            String phone,
            String zip,
            String regionalAlias,
            List<String> services,
            boolean isActive,
            PaymentType paymentType,
            String iln,
            Brand brand,
            String selfScanUrl,
            boolean hasSelfScan,
            Date dateAdded
    ) {
        // The full long id goes to the superclass, while the narrowed copy below keeps only the
        // low 32 bits, so an id outside int range gives a shopId that differs from it.
        super(shopId);
        this.shopId = (int) shopId;
        this.name = name;
        this.type = type;
        this.lat = lat;
        this.lng = lng;
        this.logoImageId = logoImageId;
        this.location = location;
        this.hours = hours;
        this.isGenussParticipant = isGenussParticipant;
        this.address = address;
        this.www = www;
        this.phone = phone;
        this.zip = zip;
        this.regionAlias = regionalAlias;
        // A null list becomes a new empty list, so the has* service checks and equals see an empty
        // list rather than null; a non-null list is stored as the same reference the caller
        // passed.
        this.services = services == null ? new ArrayList<>(0) : services;
        this.isActive = isActive;
        this.paymentType = paymentType;
        this.iln = iln;
        this.brand = brand;
        this.selfScanUrl = selfScanUrl;
        this.hasSelfScan = hasSelfScan;
        this.dateAdded = dateAdded;
    }

    /**
     * Placeholder shop: id -1, Type.DEFAULT, empty name, paymentType NONE and, through build(),
     * dateAdded set to the current time.
     */
    public static DbShop NoActiveShop() {
        return new DbShop.Builder(NOT_INITIALIZED_SHOP_ID, Type.DEFAULT, "").build();
    }

    /**
     * Compares every field except dateAdded, so two shops that differ only in when they were added
     * are equal; this matches hashCode, which also leaves dateAdded out.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DbShop dbShop = (DbShop) o;

        if (shopId != dbShop.shopId) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the doubleToLongBits values used in hashCode.
        if (Double.compare(dbShop.lat, lat) != 0) return false;
        if (Double.compare(dbShop.lng, lng) != 0) return false;
        if (logoImageId != dbShop.logoImageId) return false;
        if (isGenussParticipant != dbShop.isGenussParticipant) return false;
        if (isActive != dbShop.isActive) return false;
        if (name != null ? !name.equals(dbShop.name) : dbShop.name != null) return false;
        if (type != dbShop.type) return false;
        if (location != null ? !location.equals(dbShop.location) : dbShop.location != null)
            return false;
        if (hours != null ? !hours.equals(dbShop.hours) : dbShop.hours != null) return false;
        if (address != null ? !address.equals(dbShop.address) : dbShop.address != null)
            return false;
        if (www != null ? !www.equals(dbShop.www) : dbShop.www != null) return false;
        if (phone != null ? !phone.equals(dbShop.phone) : dbShop.phone != null) return false;
        if (zip != null ? !zip.equals(dbShop.zip) : dbShop.zip != null) return false;
        if (regionAlias != null ? !regionAlias.equals(dbShop.regionAlias) : dbShop.regionAlias != null)
            return false;
        // List equality is element by element in order, so the same services in a different order
        // make the shops unequal.
        if (services != null ? !services.equals(dbShop.services) : dbShop.services != null)
            return false;
        if (paymentType != dbShop.paymentType) return false;
        if (iln != null ? !iln.equals(dbShop.iln) : dbShop.iln != null) return false;
        if (hasSelfScan != dbShop.hasSelfScan) return false;
        if (selfScanUrl != null ? !selfScanUrl.equals(dbShop.selfScanUrl) : dbShop.selfScanUrl != null)
            return false;
        return brand == dbShop.brand;

    }

    /**
     * Identity arguments are the int shopId and the enum constant name, e.g. shop 42 of type
     * FAVORITE gives {"42", "FAVORITE"}; a null type throws a NullPointerException here.
     */
    @Override
    public String[] getIdArgs() {
        return new String[]{String.valueOf(shopId), type.name()};
    }

    /**
     * Each has* check is an exact, case-sensitive match against one entry of services, so
     * "payback" would not count for hasPayback().
     */
    public boolean hasDeutschlandCard() {
        return services != null && services.contains("DeutschlandCard");
    }

    public boolean hasEasyShopper() {
        return services != null && services.contains("EASY Shopper");
    }

    public boolean hasPayback() {
        return services != null && services.contains("PAYBACK");
    }

    public boolean hasSmartshopper() {
        return services != null && services.contains("Smartshopper");
    }

    /**
     * Standard 31-multiplier chain over the same fields equals uses, starting from shopId. For
     * example, shopId 5 with a null name gives 31 * 5 + 0 = 155 before the type is mixed in.
     */
    @Override
    public int hashCode() {
        int result = shopId;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        long temp;
        // Each double is folded into an int by XOR-ing the high and low halves of its bit pattern.
        temp = Double.doubleToLongBits(lat);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(lng);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + logoImageId;
        result = 31 * result + (location != null ? location.hashCode() : 0);
        result = 31 * result + (hours != null ? hours.hashCode() : 0);
        result = 31 * result + (isGenussParticipant ? 1 : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (www != null ? www.hashCode() : 0);
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        result = 31 * result + (zip != null ? zip.hashCode() : 0);
        result = 31 * result + (regionAlias != null ? regionAlias.hashCode() : 0);
        result = 31 * result + (services != null ? services.hashCode() : 0);
        result = 31 * result + (isActive ? 1 : 0);
        result = 31 * result + (paymentType != null ? paymentType.hashCode() : 0);
        result = 31 * result + (iln != null ? iln.hashCode() : 0);
        result = 31 * result + (brand != null ? brand.hashCode() : 0);
        result = 31 * result + (selfScanUrl != null ? selfScanUrl.hashCode() : 0);
        result = 31 * result + (hasSelfScan ? 1 : 0);
        return result;
    }

    /**
     * Any payment type other than NONE counts, including a null paymentType, because null != NONE
     * is true; the result is boxed into a Boolean.
     */
    public Boolean isPaCShop() {
        return this.paymentType != PaymentType.NONE;
    }

    /**
     * Conversion is fully delegated to ShopMapper; this class adds no mapping logic of its own.
     */
    public Shop toShop() {
        return ShopMapper.dbShopToShop(this);
    }

    /**
     * Lists every field except dateAdded; string fields are wrapped in single quotes, while
     * selfScanUrl is printed without them.
     */
    @Override
    public String toString() {
        return "DbShop{" +
                "shopId=" + shopId +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", lat=" + lat +
                ", lng=" + lng +
                ", logoImageId=" + logoImageId +
                ", hasSelfScan=" + hasSelfScan +
                ", selfScanUrl=" + selfScanUrl +
                ", location='" + location + '\'' +
                ", hours='" + hours + '\'' +
                ", isGenussParticipant=" + isGenussParticipant +
                ", address='" + address + '\'' +
                ", www='" + www + '\'' +
                ", phone='" + phone + '\'' +
                ", zip='" + zip + '\'' +
                ", regionAlias='" + regionAlias + '\'' +
                ", services=" + services +
                ", isActive=" + isActive +
                ", paymentType=" + paymentType +
                ", iln='" + iln + '\'' +
                ", brand=" + brand +
                '}';
    }

    /**
     * Shop list category. sortIndex is fixed per constant (0 to 3 in declaration order) and does
     * not depend on ordinal().
     */
    public enum Type {
        NEAREST(0), FAVORITE(1), RECENT(2), DEFAULT(3);

        public final int sortIndex;

        Type(int sortIndex) {
            this.sortIndex = sortIndex;
        }

        /**
         * Returns a new array on each call, in the same order as the sort indexes, so callers may
         * modify it without affecting later calls.
         */
        public static Type[] allTypes() {
            return new Type[]{NEAREST, FAVORITE, RECENT, DEFAULT};
        }

        public int getSortIndex() {
            return sortIndex;
        }

        public boolean isFavorite() {
            return this == FAVORITE;
        }

        public boolean isNearest() {
            return this == NEAREST;
        }

        public boolean isRecent() {
            return this == RECENT;
        }
    }

    /**
     * Mutable staging area for DbShop; all fields are public, so they can be set directly as well
     * as through the chained setters. Unset numeric fields stay 0, booleans stay false, and
     * paymentType defaults to NONE.
     */
    public static final class Builder {
        public long id;
        public String name;
        public Type type;
        public double lat = 0;
        public double lng = 0;
        public int logoImageId = 0;
        public String location;
        public String hours;
        public boolean genussParticipant;
        public String address;
        public String www;
        public String phone;
        public String zip;
        public String regionAlias;
        public List<String> services;
        public boolean isActive;
        public PaymentType paymentType = PaymentType.NONE;
        public String iln;
        public Brand brand;
        public boolean hasSelfScan;
        public String selfScanUrl;
        public Date dateAdded;

        /**
         * Minimal start: only id, type and name are set; everything else keeps the field defaults.
         */
        public Builder(long id, Type type, String name) {
            this.id = id;
            this.type = type;
            this.name = name;
        }

        /**
         * Copies every field of an existing shop, taking the id from getId() rather than the
         * narrowed shopId. The services list reference is shared with the source shop, not copied.
         */
        public Builder(DbShop dbShop) {
            this.id = dbShop.getId();
            this.name = dbShop.name;
            this.type = dbShop.type;
            this.lat = dbShop.lat;
            this.lng = dbShop.lng;
            this.logoImageId = dbShop.logoImageId;
            this.location = dbShop.location;
            this.hours = dbShop.hours;
            this.genussParticipant = dbShop.isGenussParticipant;
            this.address = dbShop.address;
            this.www = dbShop.www;
            this.phone = dbShop.phone;
            this.zip = dbShop.zip;
            this.regionAlias = dbShop.regionAlias;
            this.services = dbShop.services;
            this.isActive = dbShop.isActive;
            this.paymentType = dbShop.paymentType;
            this.iln = dbShop.iln;
            this.brand = dbShop.brand;
            this.hasSelfScan = dbShop.hasSelfScan;
            this.selfScanUrl = dbShop.selfScanUrl;
            this.dateAdded = dbShop.dateAdded;
        }

        /**
         * Builds from an SDK Shop, with the caller choosing the category and active state. The
         * opening hours are converted into a JSON string here, because DbShop stores hours only as
         * a String.
         */
        public Builder(Shop shop, Type type, boolean isActive) {
            this.id = shop.getId();
            this.name = shop.getName();
            this.type = type;
            this.lat = shop.getLat();
            this.lng = shop.getLng();
            this.logoImageId = shop.getLogoImageId();
            this.location = shop.getLocation();
            this.hours = OpeningHoursParser.openingHourToJsonString(shop.getOpeningHours());
            this.genussParticipant = shop.getGenuss();
            this.address = shop.getAddress();
            this.www = shop.getWww();
            this.phone = shop.getPhone();
            this.zip = shop.getZip();
            this.regionAlias = shop.getRegionAlias();
            this.services = shop.getServices();
            this.isActive = isActive;
            this.paymentType = shop.getPaymentType();
            this.iln = shop.getIln();
            this.brand = shop.getBrand();
            this.hasSelfScan = shop.getHasSelfScan();
            this.selfScanUrl = shop.getSelfscanUrl();
            this.dateAdded = shop.getDateAdded();
        }

        /**
         * A missing dateAdded is set to the current time on the builder itself, so later build()
         * calls on the same builder reuse that same timestamp.
         */
        public DbShop build() {
            if (this.dateAdded == null) {
                this.dateAdded = new Date();
            }
            // Argument order must match the constructor: selfScanUrl comes before hasSelfScan, and
            // the reverse of the builder field order.
            return new DbShop(id, name, type, lat, lng, logoImageId, location, hours,
                    genussParticipant, address, www, phone, zip, regionAlias, services, isActive,
                    paymentType, iln, brand, selfScanUrl, hasSelfScan, dateAdded);
        }

        @SuppressWarnings("unused")
        public Builder hasSelfScan(boolean hasSelfScan) {
            this.hasSelfScan = hasSelfScan;
            return this;
        }

        @SuppressWarnings("unused")
        public Builder setActive(boolean active) {
            isActive = active;
            return this;
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        /**
         * Takes a name string and maps it to a Brand by exact, case-sensitive match against three
         * constants. Anything else, including null or "marktkauf", becomes Brand.UNDEFINED.
         */
        @SuppressWarnings("unused")
        public Builder setBrand(String brand) {
            if (Brand.RALDETEC.name().equals(brand)) {
                this.brand = Brand.RALDETEC;
            } else if (Brand.MARKTKAUF.name().equals(brand)) {
                this.brand = Brand.MARKTKAUF;
            } else if (Brand.TRINKGUT.name().equals(brand)) {
                this.brand = Brand.TRINKGUT;
            } else {
                this.brand = Brand.UNDEFINED;
            }
            return this;
        }

        /**
         * Setting null here is allowed; build() then replaces it with the current time.
         */
        @SuppressWarnings("UnusedReturnValue")
        public Builder setDateAdded(Date dateAdded) {
            this.dateAdded = dateAdded;
            return this;
        }

        @SuppressWarnings("unused")
        public Builder setGenussParticipant(boolean genussParticipant) {
            this.genussParticipant = genussParticipant;
            return this;
        }

        /**
         * Takes the already-serialized hours string as is, with no parsing or checking, unlike the
         * Shop constructor, which converts opening hours itself.
         */
        @SuppressWarnings("unused")
        public Builder setHours(String hours) {
            this.hours = hours;
            return this;
        }

        public Builder setIln(String iln) {
            this.iln = iln;
            return this;
        }

        public Builder setLat(double lat) {
            this.lat = lat;
            return this;
        }

        @SuppressWarnings("unused")
        public Builder setLng(double lng) {
            this.lng = lng;
            return this;
        }

        @SuppressWarnings("unused")
        public Builder setLocation(String location) {
            this.location = location;
            return this;
        }

        @SuppressWarnings("unused")
        public Builder setLogoImageId(int logoImageId) {
            this.logoImageId = logoImageId;
            return this;
        }

        @SuppressWarnings("unused")
        public Builder setPaymentType(PaymentType paymentType) {
            this.paymentType = paymentType;
            return this;
        }

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        @SuppressWarnings("unused")
        public Builder setRegionAlias(String regionAlias) {
            this.regionAlias = regionAlias;
            return this;
        }

        public Builder setSelfscanurl(String selfscanurl) {
            this.selfScanUrl = selfscanurl;
            return this;
        }

        /**
         * A null list is kept on the builder and is only replaced with an empty list when the
         * DbShop constructor runs.
         */
        @SuppressWarnings("unused")
        public Builder setServices(List<String> services) {
            this.services = services;
            return this;
        }

        /**
         * Changing the type also changes the second argument of getIdArgs() on the built shop, as
         * well as equality and hash.
         */
        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        @SuppressWarnings("unused")
        public Builder setWww(String www) {
            this.www = www;
            return this;
        }

        public Builder setZip(String zip) {
            this.zip = zip;
            return this;
        }
    }
}
