/*
 * Reads the service's reply to a wishlist call from a SoapObject into status, message, wishlist id
 * and shopper reference. It extends AttributeContainer but does not implement KvmSerializable, so
 * it has no property methods for writing. Each child is read by name and accepted either as
 * SoapPrimitive text, which is converted, or as an already typed value. Children that are absent
 * or of another type leave the field at its default.
 */
package com.dratarel.wsmodule.models.wishlistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class WishlistResponse extends AttributeContainer implements Serializable {
    private final String MESSAGE_KEY = "message";
    private final String STATUS_KEY = "status";
    private final String WISHLIST_ID = "wishlistId";
    private final String SHOPPER_REFERENCE = "shopperReference";

    /**
     * Defaults to NONE, so a reply without a status element reads as neither success nor failure.
     */
    private WishlistResponseStatus status = WishlistResponseStatus.NONE;
    private String message;
    /**
     * A primitive int, so a reply without wishlistId reads as 0, not null.
     */
    private int wishlistIdFromMerchant;
    private String shopperReference;

    public WishlistResponse() {
    }

    public WishlistResponse(Object source, ExtendedSoapSerializationEnvelope envelope) {

        if (source == null) {
            // A null source leaves all defaults in place: status NONE and id 0.
            return;
        }

        // The cast throws ClassCastException for any non-SoapObject source.
        SoapObject soapObject = (SoapObject) source;
        // message
        if (soapObject.hasProperty(MESSAGE_KEY)) {
            Object object = soapObject.getProperty(MESSAGE_KEY);

            if (object != null && object.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) object;
                message = primitive.toString();
            } else if (object instanceof String) {
                message = (String) object;
            }
        }
        // status
        if (soapObject.hasProperty(STATUS_KEY)) {
            Object object = soapObject.getProperty(STATUS_KEY);

            if (object != null && object.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) object;
                // fromString compares case-sensitively, so "SUCCESS" maps to SUCCESS, but
                // "success" or any unknown text falls back to NONE.
                status = WishlistResponseStatus.fromString(primitive.toString());
            } else if (object instanceof WishlistResponseStatus) {
                status = (WishlistResponseStatus) object;
            }
        }
        // wishlistId
        if (soapObject.hasProperty(WISHLIST_ID)) {
            Object object = soapObject.getProperty(WISHLIST_ID);

            if (object != null && object.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) object;
                // Text like "1234" parses to 1234, while non-numeric or out-of-int-range text
                // throws NumberFormatException out of the constructor; an Integer value is unboxed
                // directly.
                wishlistIdFromMerchant = Integer.parseInt(primitive.toString());
            } else if (object instanceof Integer) {
                wishlistIdFromMerchant = (Integer) object;
            }
        }

        // shopperReference
        if (soapObject.hasProperty(SHOPPER_REFERENCE)) {
            Object object = soapObject.getProperty(SHOPPER_REFERENCE);

            if (object != null && object.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) object;
                shopperReference = primitive.toString();
            } else if (object instanceof String) {
                shopperReference = (String) object;
            }
        }
    }

    public String getMessage() {
        return message;
    }

    public String getShopperReference() {
        return shopperReference;
    }

    public WishlistResponseStatus getStatus() {
        return status;
    }

    public int getWishlistIdFromMerchant() {
        return wishlistIdFromMerchant;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setShopperReference(String shopperReference) {
        this.shopperReference = shopperReference;
    }

    public void setStatus(WishlistResponseStatus status) {
        this.status = status;
    }

    public void setWishlistIdFromMerchant(int wishlistIdFromMerchant) {
        this.wishlistIdFromMerchant = wishlistIdFromMerchant;
    }
}
