/*
 * Reads a wishlist out of a ksoap2 SoapObject response into typed fields. The two-argument
 * constructor checks each known element name and converts a SoapPrimitive's text into the field's
 * type, or accepts a value already of that type. It passes the nested metaData and items elements,
 * together with the envelope, to the WishlistMetaDataElements and WishlistItems constructors. The
 * class does not implement KvmSerializable and defines no indexed getProperty methods; getters and
 * setters give direct access to the fields.
 */
package com.dratarel.wsmodule.models.wishlistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Wishlist extends AttributeContainer implements Serializable {

    // keys
    private static final String NAME_KEY = "name";
    private static final String RETAILER_SHOP_ID_KEY = "retailerShopId";
    private static final String PICKUP_TIME_KEY = "pickupTime";
    private static final String META_DATA_KEY = "metaData";
    private static final String ITEMS_KEY = "items";
    private static final String TOTAL_AMOUNT_KEY = "totalAmount";
    private static final String CONTAINS_ALL_ITEMS_KEY = "containsAllRequestedItems";
    private static final String STATUS_KEY = "status";
    private static final String RETAILER_COMMENT_KEY = "retailerComment";

    // properties
    private String name;
    private Integer retailerShopId;
    private Date pickupTime;
    private WishlistMetaDataElements metaDataElements;
    private WishlistItems items;
    private BigDecimal totalAmount;
    private Boolean containsAllRequestedItems;
    /**
     * Defaults to NONE, so status is never null unless it is set, even for a null response or a
     * missing status element.
     */
    private WishlistStatus status = WishlistStatus.NONE;
    private String retailerComment;

    // constructors
    public Wishlist() {
        super();
    }

    public Wishlist(Object response, ExtendedSoapSerializationEnvelope envelope) {

        // Cancel if the object is null
        if (response == null) {
            return;
        }

        // The response must be a SoapObject, otherwise the cast throws ClassCastException.
        SoapObject soapObject = (SoapObject) response;

        // name
        if (soapObject.hasProperty("name")) {
            Object obj = soapObject.getProperty("name");
            // A SoapPrimitive must be that exact class to match here, and any other value that is
            // not a String leaves name null.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.name = primitive.toString();
            } else if (obj instanceof String) {
                this.name = (String) obj;
            }
        }

        // retailerShopId
        if (soapObject.hasProperty(RETAILER_SHOP_ID_KEY)) {
            Object obj = soapObject.getProperty(RETAILER_SHOP_ID_KEY);
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                // Integer.parseInt turns "42" into 42 but throws NumberFormatException on text
                // such as "" or "12.0". The exception propagates out of the constructor, so no
                // Wishlist is built.
                this.retailerShopId = Integer.parseInt(primitive.toString());
            } else if (obj instanceof Integer) {
                this.retailerShopId = (Integer) obj;
            }
        }

        // pickupTime
        if (soapObject.hasProperty(PICKUP_TIME_KEY)) {
            Object obj = soapObject.getProperty(PICKUP_TIME_KEY);
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                // The text is handed to Helper.ConvertFromWebService, and its result is stored as
                // it is.
                this.pickupTime = Helper.ConvertFromWebService(primitive.toString());
            } else if (obj instanceof Date) {
                this.pickupTime = (Date) obj;
            }
        }

        // metaDataElements
        if (soapObject.hasProperty(META_DATA_KEY)) {
            Object obj = soapObject.getProperty(META_DATA_KEY);
            // Built whenever the element exists, even if its value is null. The value is handed on
            // together with the envelope.
            this.metaDataElements = new WishlistMetaDataElements(obj, envelope);
        }

        // items
        if (soapObject.hasProperty(ITEMS_KEY)) {
            Object obj = soapObject.getProperty(ITEMS_KEY);
            // As with metaData, the items object is built whenever the element exists, and both
            // the raw value and the envelope are passed on.
            this.items = new WishlistItems(obj, envelope);
        }

        // totalAmount
        if (soapObject.hasProperty(TOTAL_AMOUNT_KEY)) {
            Object obj = soapObject.getProperty(TOTAL_AMOUNT_KEY);
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                // new BigDecimal keeps the scale of the text, so "19.90" gives a scale of 2. Text
                // that is not a decimal number throws NumberFormatException out of the
                // constructor.
                this.totalAmount = new BigDecimal(primitive.toString());
            } else if (obj instanceof BigDecimal) {
                this.totalAmount = (BigDecimal) obj;
            }
        }

        // containsAllRequestedItems
        if (soapObject.hasProperty(CONTAINS_ALL_ITEMS_KEY)) {
            Object obj = soapObject.getProperty(CONTAINS_ALL_ITEMS_KEY);
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                // Boolean.valueOf yields true only for "true" in any letter case, so "1" or "yes"
                // become false rather than failing.
                this.containsAllRequestedItems = Boolean.valueOf(primitive.toString());
            } else if (obj instanceof Boolean) {
                this.containsAllRequestedItems = (Boolean) obj;
            }
        }

        // status
        if (soapObject.hasProperty(STATUS_KEY)) {
            Object obj = soapObject.getProperty(STATUS_KEY);
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                // A status element that is present replaces the NONE default with whatever
                // WishlistStatus.fromString returns for its text.
                this.status = WishlistStatus.fromString(primitive.toString());
            } else if (obj instanceof WishlistStatus) {
                this.status = (WishlistStatus) obj;
            }
        }

        // retailerComment
        if (soapObject.hasProperty(RETAILER_COMMENT_KEY)) {
            Object obj = soapObject.getProperty(RETAILER_COMMENT_KEY);
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                this.retailerComment = primitive.toString();
            } else if (obj instanceof String) {
                this.retailerComment = (String) obj;
            }
        }
    }

    // getters
    public Boolean getContainsAllRequestedItems() {
        return containsAllRequestedItems;
    }
    public WishlistItems getItems() {
        return items;
    }
    public WishlistMetaDataElements getMetaDataElements() {
        return metaDataElements;
    }
    public String getName() {
        return name;
    }
    public Date getPickupTime() {
        return pickupTime;
    }
    public String getRetailerComment() {
        return retailerComment;
    }
    public Integer getRetailerShopId() {
        return retailerShopId;
    }
    public WishlistStatus getStatus() {
        return status;
    }
    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    // setters
    public void setContainsAllRequestedItems(Boolean value) {
        this.containsAllRequestedItems = value;
    }
    public void setItems(WishlistItems value) {
        this.items = value;
    }
    public void setMetaDataElements(WishlistMetaDataElements value) {
        this.metaDataElements = value;
    }
    public void setName(String value) {
        this.name = value;
    }
    public void setPickupTime(Date value) {
        this.pickupTime = value;
    }
    public void setRetailerComment(String value) {
        this.retailerComment = value;
    }
    public void setRetailerShopId(Integer value) {
        this.retailerShopId = value;
    }
    /**
     * Accepts null and overwrites the NONE default.
     */
    public void setStatus(WishlistStatus value) {
        this.status = value;
    }
    public void setTotalAmount(BigDecimal value) {
        this.totalAmount = value;
    }
}
