/*
 * Holds the fields for finalizing a wishlist order and presents them to ksoap2 as eight indexed
 * properties. There is no parsing constructor, and setProperty ignores its input, so values come
 * in only through the setters. getPropertyInfo names and types each index using the key constants,
 * and getProperty returns the matching field. Both methods must keep the same index order.
 */
package com.dratarel.wsmodule.models.wishlistservice;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapPrimitive;

public class FinalizeWishlistOrder extends AttributeContainer implements KvmSerializable, Serializable {

    // keys
    private static final String WISHLIST_ID_SOAP_KEY = "wishlistId";
    private static final String COLLECTED_ITEMS_SOAP_KEY = "collectedItems";
    private static final String RETAILER_SHOP_ID_SOAP_KEY = "retailerShopId";
    private static final String TOTAL_AMOUNT_SOAP_KEY = "totalAmount";
    private static final String CONTAINS_ALL_ITEMS_SOAP_KEY = "containsAllRequestedItems";
    private static final String SHOPPER_REFERENCE_SOAP_KEY = "shopperReference";
    private static final String RECEIPT_IMAGES_SOAP_KEY = "receiptImages";
    private static final String RETAILER_COMMENT_SOAP_KEY = "retailerComment";

    // properties
    private Integer wishlistId;
    private WishlistCollectedItems collectedItems;
    private Integer retailerShopId;
    private BigDecimal totalAmount;
    private Boolean containsAllRequestedItems;
    private String shopperReference;
    private WishlistReceiptImages receiptImages;
    private String retailerComment;

    // getters
    public WishlistCollectedItems getCollectedItems() {
        return collectedItems;
    }
    public Boolean getContainsAllRequestedItems() {
        return containsAllRequestedItems;
    }
    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            return this.wishlistId;
        }
        if (index == 1) {
            return this.collectedItems != null ? this.collectedItems : SoapPrimitive.NullSkip;
        }
        if (index == 2) {
            return this.retailerShopId;
        }
        if (index == 3) {
            // totalAmount is sent as text, and a null amount becomes BigDecimal.ZERO, so the
            // element reads "0" rather than being left out. BigDecimal.toString keeps the scale,
            // so 12.50 gives "12.50". It can also switch to exponent form: a value with negative
            // scale, such as 1E+3, gives "1E+3".
            return (this.totalAmount != null ? this.totalAmount : BigDecimal.ZERO).toString();
        }
        if (index == 4) {
            return this.containsAllRequestedItems;
        }
        if (index == 5) {
            return this.shopperReference;
        }
        if (index == 6) {
            return this.receiptImages != null ? this.receiptImages : SoapPrimitive.NullSkip;
        }
        if (index == 7) {
            return this.retailerComment != null ? this.retailerComment : SoapPrimitive.NullSkip;
        }

        // Indexes outside 0 to 7 return null.
        return null;
    }
    @Override
    public int getPropertyCount() {
        // Must match the eight indexes, 0 to 7, handled in getProperty and getPropertyInfo.
        return 8;
    }
    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo propertyInfo) {
        if (index == 0) {
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = WISHLIST_ID_SOAP_KEY;
            propertyInfo.namespace = "";
        }
        if (index == 1) {
            propertyInfo.type = PropertyInfo.VECTOR_CLASS;
            propertyInfo.name = COLLECTED_ITEMS_SOAP_KEY;
            propertyInfo.namespace = "";
        }
        if (index == 2) {
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = RETAILER_SHOP_ID_SOAP_KEY;
            propertyInfo.namespace = "";
        }
        if (index == 3) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = TOTAL_AMOUNT_SOAP_KEY;
            propertyInfo.namespace = "";
        }
        if (index == 4) {
            propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
            propertyInfo.name = CONTAINS_ALL_ITEMS_SOAP_KEY;
            propertyInfo.namespace = "";
        }
        if (index == 5) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = SHOPPER_REFERENCE_SOAP_KEY;
            propertyInfo.namespace = "";
        }
        if (index == 6) {
            propertyInfo.type = PropertyInfo.VECTOR_CLASS;
            propertyInfo.name = RECEIPT_IMAGES_SOAP_KEY;
            propertyInfo.namespace = "";
        }
        if (index == 7) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = RETAILER_COMMENT_SOAP_KEY;
            propertyInfo.namespace = "";
        }
    }
    public WishlistReceiptImages getReceiptImages() {
        return receiptImages;
    }
    public String getRetailerComment() {
        return retailerComment;
    }
    public Integer getRetailerShopId() {
        return retailerShopId;
    }
    public String getShopperReference() {
        return shopperReference;
    }
    public BigDecimal getTotalAmount() {
        return totalAmount;
    }
    public Integer getWishlistId() {
        return wishlistId;
    }

    // setters
    public void setCollectedItems(WishlistCollectedItems value) {
        this.collectedItems = value;
    }
    public void setContainsAllRequestedItems(Boolean value) {
        this.containsAllRequestedItems = value;
    }
    @Override
    public void setProperty(int index, Object value) {
    }
    public void setReceiptImages(WishlistReceiptImages value) {
        this.receiptImages = value;
    }
    public void setRetailerComment(String value) {
        this.retailerComment = value;
    }
    public void setRetailerShopId(Integer value) {
        this.retailerShopId = value;
    }
    public void setShopperReference(String value) {
        this.shopperReference = value;
    }
    public void setTotalAmount(BigDecimal value) {
        this.totalAmount = value;
    }
    public void setWishlistId(Integer value) {
        this.wishlistId = value;
    }
}
