/*
 * Holds a retailer's id, retailerName, countryAlpha2 and retailerImageId, filled from a SOAP
 * object and written back as four unqualified elements. Each field is set only when its child
 * exists and holds either SoapPrimitive text or a value of the field's own type; otherwise it
 * stays null. Writing walks indexes 0 to 3, with getProperty giving the value and getPropertyInfo
 * the matching name and type.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import java.io.Serializable;
import java.util.Hashtable;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * RetailerCountryForLoyaltyResponse as exchanged with the service. The constructor reads the SOAP
 * response; getProperty / getPropertyInfo write the request, one element per field in this order.
 */
public class RetailerCountryForLoyaltyResponse extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * These are the child names looked up when reading and used as element names when writing. The
     * last one is "retailerImageId", not "logoImageId".
     */
    private static final String ID_SOAP_KEY = "id";
    private static final String RETAILER_NAME_SOAP_KEY = "retailerName";
    private static final String COUNTRY_ALPHA2_SOAP_KEY = "countryAlpha2";
    private static final String RETAILER_IMAGE_ID_SOAP_KEY = "retailerImageId";

    private Integer id;
    private String retailerName;
    private String countryAlpha2;
    private Integer retailerImageId;

    public RetailerCountryForLoyaltyResponse() {
    }

    public RetailerCountryForLoyaltyResponse(Object response, ExtendedSoapSerializationEnvelope envelope) {
        // A null response yields an object whose fields are all null, the same as the no-argument
        // constructor.
        if (response == null) {
            return;
        }
        // The cast assumes a complex element; any other response type throws ClassCastException.
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(ID_SOAP_KEY)) {
            Object value = so.getProperty(ID_SOAP_KEY);
            // An exact SoapPrimitive is parsed from its text. An Integer already converted by the
            // envelope is taken as is. Anything else leaves id null.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // Integer.parseInt accepts only an optional sign and decimal digits, e.g. "-5"
                    // or "42". Anything else throws NumberFormatException out of the constructor.
                    this.id = Integer.parseInt(primitive.toString());
                }
            } else if (value instanceof Integer) {
                this.id = (Integer) value;
            }
        }
        if (so.hasProperty(RETAILER_NAME_SOAP_KEY)) {
            Object value = so.getProperty(RETAILER_NAME_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // The text is stored unchanged, including any surrounding whitespace.
                    this.retailerName = primitive.toString();
                }
            } else if (value instanceof String) {
                this.retailerName = (String) value;
            }
        }
        if (so.hasProperty(COUNTRY_ALPHA2_SOAP_KEY)) {
            Object value = so.getProperty(COUNTRY_ALPHA2_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.countryAlpha2 = primitive.toString();
                }
            } else if (value instanceof String) {
                this.countryAlpha2 = (String) value;
            }
        }
        if (so.hasProperty(RETAILER_IMAGE_ID_SOAP_KEY)) {
            Object value = so.getProperty(RETAILER_IMAGE_ID_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // Same parsing as id: "88" gives 88, and an out-of-range value such as
                    // "3000000000" throws NumberFormatException.
                    this.retailerImageId = Integer.parseInt(primitive.toString());
                }
            } else if (value instanceof Integer) {
                this.retailerImageId = (Integer) value;
            }
        }
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public void setRetailerName(String retailerName) {
        this.retailerName = retailerName;
    }

    public String getCountryAlpha2() {
        return countryAlpha2;
    }

    public void setCountryAlpha2(String countryAlpha2) {
        this.countryAlpha2 = countryAlpha2;
    }

    public Integer getRetailerImageId() {
        return retailerImageId;
    }

    public void setRetailerImageId(Integer retailerImageId) {
        this.retailerImageId = retailerImageId;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // A null field becomes NullSkip, which makes the serializer write no element for
                // it.
                return id != null ? id : SoapPrimitive.NullSkip;
            case 1:
                return retailerName != null ? retailerName : SoapPrimitive.NullSkip;
            case 2:
                return countryAlpha2 != null ? countryAlpha2 : SoapPrimitive.NullSkip;
            case 3:
                return retailerImageId != null ? retailerImageId : SoapPrimitive.NullSkip;
            default:
                // Indexes past 3 return null; getPropertyCount keeps normal requests within 0 to
                // 3.
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Adding a field means raising this count and adding a matching case in both switches.
        return 0 + 4;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // The namespace is empty for every index, so elements are written without a namespace
        // prefix.
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = ID_SOAP_KEY;
                info.type = PropertyInfo.INTEGER_CLASS;
                break;
            case 1:
                info.name = RETAILER_NAME_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 2:
                info.name = COUNTRY_ALPHA2_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 3:
                info.name = RETAILER_IMAGE_ID_SOAP_KEY;
                info.type = PropertyInfo.INTEGER_CLASS;
                break;
            default:
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
