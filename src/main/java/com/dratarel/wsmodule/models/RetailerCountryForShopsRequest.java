/*
 * Carries a retailer id and a countryAlpha2 text, read from a SOAP object and written as two
 * unqualified elements. Reading fills a field only when its child is present; writing walks
 * indexes 0 and 1, with getProperty and getPropertyInfo agreeing on the value, name and type of
 * each.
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
 * RetailerCountryForShopsRequest as exchanged with the service. The constructor reads the SOAP
 * response; getProperty / getPropertyInfo write the request, one element per field in this order.
 */
public class RetailerCountryForShopsRequest extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Both keys serve as lookup names when reading and as element names when writing.
     */
    private static final String ID_SOAP_KEY = "id";
    private static final String COUNTRY_ALPHA2_SOAP_KEY = "countryAlpha2";

    private Integer id;
    private String countryAlpha2;

    public RetailerCountryForShopsRequest() {
    }

    public RetailerCountryForShopsRequest(Object response, ExtendedSoapSerializationEnvelope envelope) {
        // With no response both fields stay null, so both are skipped when written.
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(ID_SOAP_KEY)) {
            Object value = so.getProperty(ID_SOAP_KEY);
            // Only an exact SoapPrimitive is parsed from text; an Integer produced by the envelope
            // is taken directly.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // Text such as "7" gives 7, while "7.0" throws NumberFormatException and
                    // aborts the constructor.
                    this.id = Integer.parseInt(primitive.toString());
                }
            } else if (value instanceof Integer) {
                this.id = (Integer) value;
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
                // Any other value type leaves countryAlpha2 null.
                this.countryAlpha2 = (String) value;
            }
        }
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCountryAlpha2() {
        return countryAlpha2;
    }

    public void setCountryAlpha2(String countryAlpha2) {
        this.countryAlpha2 = countryAlpha2;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // NullSkip tells the serializer to leave out the element of a null field.
                return id != null ? id : SoapPrimitive.NullSkip;
            case 1:
                return countryAlpha2 != null ? countryAlpha2 : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // This must match the two cases in getProperty and getPropertyInfo.
        return 0 + 2;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Setting the namespace first gives even an unknown index an empty namespace.
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = ID_SOAP_KEY;
                info.type = PropertyInfo.INTEGER_CLASS;
                break;
            case 1:
                info.name = COUNTRY_ALPHA2_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            default:
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
