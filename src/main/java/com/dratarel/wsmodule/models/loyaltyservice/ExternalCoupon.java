/*
 * Maps one coupon record between a KSOAP object tree and five Java fields. The response
 * constructor finds each field by element name, so the order of elements and any missing ones do
 * not matter when reading. Writing a request works by index instead: getPropertyCount, getProperty
 * and getPropertyInfo must agree on indexes 0 to 4, so that each value is paired with its element
 * name and type. Unset fields stay null and are written as the NullSkip marker instead of a value.
 * The getters and setters only read and store fields, with no checks.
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
 * ExternalCoupon as exchanged with the service. The constructor reads the SOAP response;
 * getProperty / getPropertyInfo write the request, one element per field in this order.
 */
public class ExternalCoupon extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Each key names one element both when a response is read and when getPropertyInfo names a
     * request element, so changing a value here changes the wire name in both directions.
     */
    private static final String COUPON_ID_SOAP_KEY = "couponId";
    private static final String TITLE_SOAP_KEY = "title";
    private static final String DESCRIPTION_SOAP_KEY = "description";
    private static final String ACTIVE_SOAP_KEY = "active";
    private static final String VALID_TILL_SOAP_KEY = "validTill";

    private String couponId;
    private String title;
    private String description;
    private Boolean active;
    private Date validTill;

    public ExternalCoupon() {
    }

    /**
     * A null response leaves every field null. Any other response must be a SoapObject, or the
     * cast throws ClassCastException. A missing element, or a value that is neither an exact
     * SoapPrimitive nor the field's own Java type, also leaves that field null.
     */
    public ExternalCoupon(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(COUPON_ID_SOAP_KEY)) {
            Object value = so.getProperty(COUPON_ID_SOAP_KEY);
            // The class test is exact, so a subclass of SoapPrimitive skips this branch, and since
            // it is not a String it is ignored.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.couponId = primitive.toString();
                }
            } else if (value instanceof String) {
                this.couponId = (String) value;
            }
        }
        if (so.hasProperty(TITLE_SOAP_KEY)) {
            Object value = so.getProperty(TITLE_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.title = primitive.toString();
                }
            } else if (value instanceof String) {
                this.title = (String) value;
            }
        }
        if (so.hasProperty(DESCRIPTION_SOAP_KEY)) {
            Object value = so.getProperty(DESCRIPTION_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.description = primitive.toString();
                }
            } else if (value instanceof String) {
                this.description = (String) value;
            }
        }
        if (so.hasProperty(ACTIVE_SOAP_KEY)) {
            Object value = so.getProperty(ACTIVE_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // Boolean.valueOf gives true only for "true" in any letter case; "1", "yes" or
                    // empty text all become false, not null.
                    this.active = Boolean.valueOf(primitive.toString());
                }
            } else if (value instanceof Boolean) {
                this.active = (Boolean) value;
            }
        }
        if (so.hasProperty(VALID_TILL_SOAP_KEY)) {
            Object value = so.getProperty(VALID_TILL_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // The date text is handed to Helper.ConvertFromWebService; a value that
                    // already arrived as a Date is taken as is in the branch below.
                    this.validTill = Helper.ConvertFromWebService(primitive.toString());
                }
            } else if (value instanceof Date) {
                this.validTill = (Date) value;
            }
        }
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Date getValidTill() {
        return validTill;
    }

    public void setValidTill(Date validTill) {
        this.validTill = validTill;
    }

    /**
     * Maps an index to the field's value for serialization. A null field becomes
     * SoapPrimitive.NullSkip, the KSOAP marker for leaving that element out, and any index outside
     * 0 to 4 gives null.
     */
    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                return couponId != null ? couponId : SoapPrimitive.NullSkip;
            case 1:
                return title != null ? title : SoapPrimitive.NullSkip;
            case 2:
                return description != null ? description : SoapPrimitive.NullSkip;
            case 3:
                return active != null ? active : SoapPrimitive.NullSkip;
            case 4:
                return validTill != null ? validTill : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    /**
     * This must stay equal to the number of cases in getProperty and getPropertyInfo, so adding a
     * field means changing all three at the same index.
     */
    @Override
    public int getPropertyCount() {
        return 0 + 5;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // The namespace is set before the switch, so an unknown index still clears it while name
        // and type stay as the caller passed them.
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = COUPON_ID_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 1:
                info.name = TITLE_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 2:
                info.name = DESCRIPTION_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 3:
                info.name = ACTIVE_SOAP_KEY;
                info.type = PropertyInfo.BOOLEAN_CLASS;
                break;
            case 4:
                info.name = VALID_TILL_SOAP_KEY;
                // The only field not typed with a PropertyInfo constant; it is passed as
                // Date.class, and how a Date is written is left to the envelope.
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
