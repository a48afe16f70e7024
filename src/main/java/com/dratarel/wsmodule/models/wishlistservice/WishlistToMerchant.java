/*
 * Builds the wishlist request sent to the merchant. Callers fill the fields through setters, and
 * ksoap2 writes the object through getProperty and getPropertyInfo as five indexed properties:
 * pickupTime, retailerShopId, name, metaData and items, in that order. The two methods must agree
 * index by index. The nested lists serialize themselves as repeated metaDataElement and item
 * children. The class has no constructor that reads a SoapObject.
 */
package com.dratarel.wsmodule.models.wishlistservice;

import com.dratarel.wsmodule.core.DatePattern;

import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapPrimitive;

public class WishlistToMerchant extends AttributeContainer implements KvmSerializable {

    /**
     * Element names for the outgoing request, used by getPropertyInfo so each index carries the
     * matching name.
     */
    private static final String ITEMS_SOAP_KEY = "items";
    private static final String META_DATA_SOAP_KEY = "metaData";
    private static final String NAME_SOAP_KEY = "name";
    private static final String PICKUP_TIME_SOAP_KEY = "pickupTime";
    private static final String RETAILER_SHOP_ID_SOAP_KEY = "retailerShopId";

    private WishlistItems items;
    private WishlistMetaDataElements metaDataElements;
    private String name;
    /**
     * Held as a Date and only turned into text when serialized.
     */
    private Date pickupTime;
    private Integer retailerShopId;

    public WishlistToMerchant() {
    }

    public WishlistItems getItems() {
        return items;
    }

    public void setItems(WishlistItems items) {
        this.items = items;
    }

    public WishlistMetaDataElements getMetaDataElements() {
        return metaDataElements;
    }

    public void setMetaDataElements(WishlistMetaDataElements metaDataElements) {
        this.metaDataElements = metaDataElements;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(Date pickupTime) {
        this.pickupTime = pickupTime;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // The DatePattern constant formats the date to a string, matching the STRING_CLASS
                // type declared for index 0; a null time is returned as null rather than skipped.
                return pickupTime != null ? DatePattern.fullDateSSSZZZZZ.convert(pickupTime) : null;
            case 1:
                return retailerShopId;
            case 2:
                return name;
            case 3:
                // Missing lists return ksoap2's NullSkip marker so their elements are left out,
                // unlike the null scalars above.
                return metaDataElements != null ? metaDataElements : SoapPrimitive.NullSkip;
            case 4:
                return items != null ? items : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of cases in getProperty and getPropertyInfo.
        return 5;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = PICKUP_TIME_SOAP_KEY;
                info.namespace = "";
                break;
            case 1:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = RETAILER_SHOP_ID_SOAP_KEY;
                info.namespace = "";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = NAME_SOAP_KEY;
                info.namespace = "";
                break;
            case 3:
                // Both lists are declared as vectors; each list then names its own entries through
                // its getPropertyInfo.
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = META_DATA_SOAP_KEY;
                info.namespace = "";
                break;
            case 4:
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = ITEMS_SOAP_KEY;
                info.namespace = "";
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    public Integer getRetailerShopId() {
        return retailerShopId;
    }

    public void setRetailerShopId(Integer retailerShopId) {
        this.retailerShopId = retailerShopId;
    }
}
