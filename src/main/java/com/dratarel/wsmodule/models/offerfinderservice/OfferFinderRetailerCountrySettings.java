/*
 * Holds one retailer country's id and its two on/off switches, offers and flyers, and moves them
 * between ksoap2 objects and Java fields. The two-argument constructor fills the three nullable
 * fields from a parsed SoapObject. When the object is written, getPropertyCount, getProperty and
 * getPropertyInfo are read together by index 0 to 2, so each index must name the same field in all
 * three. Fields stay null until the constructor, a setter or parsing assigns them.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import java.io.Serializable;
import java.util.Hashtable;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * OfferFinderRetailerCountrySettings as exchanged with the service. The constructor reads the
 * SOAP response; getProperty / getPropertyInfo write the request, one element per field in this
 * order.
 */
public class OfferFinderRetailerCountrySettings extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * These element names serve both sides: the constructor looks elements up by them, and
     * getPropertyInfo writes them as request element names, so renaming one changes reading and
     * writing together.
     */
    private static final String RETAILER_COUNTRY_ID_SOAP_KEY = "retailerCountryId";
    private static final String OFFERS_ENABLED_SOAP_KEY = "offersEnabled";
    private static final String FLYERS_ENABLED_SOAP_KEY = "flyersEnabled";

    /**
     * Boxed types let null mean "not received or not set"; getProperty turns a null field into
     * SoapPrimitive.NullSkip instead of writing a value.
     */
    private Integer retailerCountryId;
    private Boolean offersEnabled;
    private Boolean flyersEnabled;

    public OfferFinderRetailerCountrySettings() {
    }

    public OfferFinderRetailerCountrySettings(Object response, ExtendedSoapSerializationEnvelope envelope) {
        // A null response leaves all three fields null; any other response must be a SoapObject,
        // or the cast throws ClassCastException.
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        // A missing element keeps the field null. The exact-class test sends only a plain
        // SoapPrimitive through text parsing, an already typed Integer is taken as is, and any
        // other value, null included, is ignored.
        if (so.hasProperty(RETAILER_COUNTRY_ID_SOAP_KEY)) {
            Object value = so.getProperty(RETAILER_COUNTRY_ID_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // Integer.parseInt works on the text form, so "42" gives 42, while text such
                    // as "4.2" or "abc" throws NumberFormatException out of the constructor before
                    // the two flags are read.
                    this.retailerCountryId = Integer.parseInt(primitive.toString());
                }
            } else if (value instanceof Integer) {
                this.retailerCountryId = (Integer) value;
            }
        }
        if (so.hasProperty(OFFERS_ENABLED_SOAP_KEY)) {
            Object value = so.getProperty(OFFERS_ENABLED_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // Boolean.valueOf gives true only for "true" in any letter case, so "TRUE" is
                    // true while "1" or "yes" become false rather than staying null.
                    this.offersEnabled = Boolean.valueOf(primitive.toString());
                }
            } else if (value instanceof Boolean) {
                this.offersEnabled = (Boolean) value;
            }
        }
        if (so.hasProperty(FLYERS_ENABLED_SOAP_KEY)) {
            Object value = so.getProperty(FLYERS_ENABLED_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.flyersEnabled = Boolean.valueOf(primitive.toString());
                }
            } else if (value instanceof Boolean) {
                this.flyersEnabled = (Boolean) value;
            }
        }
    }

    public Integer getRetailerCountryId() {
        return retailerCountryId;
    }

    public void setRetailerCountryId(Integer retailerCountryId) {
        this.retailerCountryId = retailerCountryId;
    }

    public Boolean getOffersEnabled() {
        return offersEnabled;
    }

    public void setOffersEnabled(Boolean offersEnabled) {
        this.offersEnabled = offersEnabled;
    }

    public Boolean getFlyersEnabled() {
        return flyersEnabled;
    }

    public void setFlyersEnabled(Boolean flyersEnabled) {
        this.flyersEnabled = flyersEnabled;
    }

    @Override
    public Object getProperty(int index) {
        // Index order 0, 1, 2 is the element order in the written request. A null field yields
        // NullSkip, ksoap2's marker for leaving the element out, and any index past 2 yields null.
        switch (index) {
            case 0:
                return retailerCountryId != null ? retailerCountryId : SoapPrimitive.NullSkip;
            case 1:
                return offersEnabled != null ? offersEnabled : SoapPrimitive.NullSkip;
            case 2:
                return flyersEnabled != null ? flyersEnabled : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Three, one for each case in getProperty and getPropertyInfo; a new field needs a case in
        // both methods and a larger count here.
        return 0 + 3;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Set before the switch so every index, unknown ones included, gets the empty namespace,
        // and the elements are written unqualified.
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = RETAILER_COUNTRY_ID_SOAP_KEY;
                // The declared type must agree with the boxed value getProperty returns at the
                // same index, Integer here and Boolean for the two flags.
                info.type = PropertyInfo.INTEGER_CLASS;
                break;
            case 1:
                info.name = OFFERS_ENABLED_SOAP_KEY;
                info.type = PropertyInfo.BOOLEAN_CLASS;
                break;
            case 2:
                info.name = FLYERS_ENABLED_SOAP_KEY;
                info.type = PropertyInfo.BOOLEAN_CLASS;
                break;
            default:
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
