/*
 * Records one viewing of a coupon: the coupon's id as text, the retailer shop's id, how the coupon
 * was viewed and when. The response constructor reads each of the four elements by name and
 * converts it, using ViewType.fromString for the view kind and Helper.ConvertFromWebService for
 * the timestamp. The KvmSerializable methods write the fields back by index 0 to 3 in that same
 * order. The viewType field travels under the element name "view", so the key constant and the
 * field name differ.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;
import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * The user viewed a coupon in a shop.
 */
public class CouponVisit extends AttributeContainer implements KvmSerializable, Serializable {

    private static final String COUPON_ID_SOAP_KEY = "couponId";
    private static final String RETAILER_SHOP_ID_SOAP_KEY = "retailerShopId";
    private static final String VIEW_TYPE_SOAP_KEY = "view";
    private static final String DATE_AND_TIME_SOAP_KEY = "dateAndTime";

    private String couponId;
    private Integer retailerShopId;
    private ViewType viewType;
    private Date dateAndTime;

    public CouponVisit() {
    }

    /**
     * Each of the four blocks runs only when its element exists. Any field whose element is
     * missing, null or of an unexpected type stays null.
     */
    public CouponVisit(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(COUPON_ID_SOAP_KEY)) {
            Object value = so.getProperty(COUPON_ID_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.couponId = primitive.toString();
                }
            } else if (value instanceof String) {
                this.couponId = (String) value;
            }
        }
        if (so.hasProperty(RETAILER_SHOP_ID_SOAP_KEY)) {
            Object value = so.getProperty(RETAILER_SHOP_ID_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // Integer.parseInt turns "1024" into 1024 and throws NumberFormatException for
                    // non-numeric text, which aborts the whole constructor.
                    this.retailerShopId = Integer.parseInt(primitive.toString());
                }
            } else if (value instanceof Integer) {
                this.retailerShopId = (Integer) value;
            }
        }
        if (so.hasProperty(VIEW_TYPE_SOAP_KEY)) {
            Object value = so.getProperty(VIEW_TYPE_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // The element text is passed to ViewType.fromString and whatever that returns
                    // is stored; a value already typed as ViewType is kept directly.
                    this.viewType = ViewType.fromString(primitive.toString());
                }
            } else if (value instanceof ViewType) {
                this.viewType = (ViewType) value;
            }
        }
        if (so.hasProperty(DATE_AND_TIME_SOAP_KEY)) {
            Object value = so.getProperty(DATE_AND_TIME_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // The timestamp text is converted by Helper.ConvertFromWebService; a Date
                    // object already present in the response is kept directly instead.
                    this.dateAndTime = Helper.ConvertFromWebService(primitive.toString());
                }
            } else if (value instanceof Date) {
                this.dateAndTime = (Date) value;
            }
        }
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public Integer getRetailerShopId() {
        return retailerShopId;
    }

    public void setRetailerShopId(Integer retailerShopId) {
        this.retailerShopId = retailerShopId;
    }

    public ViewType getViewType() {
        return viewType;
    }

    public void setViewType(ViewType viewType) {
        this.viewType = viewType;
    }

    public Date getDateAndTime() {
        return dateAndTime;
    }

    public void setDateAndTime(Date dateAndTime) {
        this.dateAndTime = dateAndTime;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                return couponId != null ? couponId : SoapPrimitive.NullSkip;
            case 1:
                return retailerShopId != null ? retailerShopId : SoapPrimitive.NullSkip;
            case 2:
                // The enum is written as its constant name, a plain string, which matches the
                // STRING_CLASS type declared for index 2.
                return viewType != null ? viewType.name() : SoapPrimitive.NullSkip;
            case 3:
                // The Date is handed to the serializer as an object, not as preformatted text, so
                // its wire format depends on how the envelope serializes Date.class.
                return dateAndTime != null ? dateAndTime : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Four properties, matching cases 0 to 3 in getProperty and getPropertyInfo; adding a
        // field means raising this count.
        return 0 + 4;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = COUPON_ID_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 1:
                info.name = RETAILER_SHOP_ID_SOAP_KEY;
                info.type = PropertyInfo.INTEGER_CLASS;
                break;
            case 2:
                // The element is named "view" on the wire although the field is viewType.
                info.name = VIEW_TYPE_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 3:
                info.name = DATE_AND_TIME_SOAP_KEY;
                // Date.class is used rather than a PropertyInfo constant, so the type the envelope
                // sees for index 3 is java.util.Date.
                info.type = Date.class;
                break;
            default:
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
