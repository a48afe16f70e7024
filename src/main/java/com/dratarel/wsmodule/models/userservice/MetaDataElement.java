/*
 * Represents one metadata entry, a key and a value scoped to a retailer country id. It can be
 * built directly or parsed from a SOAP node, and it is written back as three properties. The
 * tag-name constants are shared by the parsing constructor and getPropertyInfo, so the element
 * names read and written stay identical.
 */
package com.dratarel.wsmodule.models.userservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class MetaDataElement extends AttributeContainer implements KvmSerializable, Serializable {

    private final String RETAILER_COUNTRY_ID_KEY = "retailerCountryId";
    private final String KEY_KEY = "key";
    private final String VALUE_KEY = "value";

    /**
     * A primitive int, so it is 0 when the SOAP node lacks the element or is null, and getProperty
     * returns it boxed.
     */
    private int retailerCountryId;
    private String key;
    private String value;

    /**
     * Builds an entry from given values without any SOAP parsing.
     */
    public MetaDataElement(int retailerCountryId, String key, String value) {
        this.retailerCountryId = retailerCountryId;
        this.key = key;
        this.value = value;
    }

    /**
     * The node is cast to SoapObject, so passing a non-null object of another type throws
     * ClassCastException.
     */
    public MetaDataElement(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        super();

        if (soapObject == null) {
            return;
        }

        SoapObject so = (SoapObject) soapObject;

        if (so.hasProperty(RETAILER_COUNTRY_ID_KEY)) {
            Object retailerCountryIdElement = so.getProperty(RETAILER_COUNTRY_ID_KEY);
            // Exact SoapPrimitive text is converted with Integer.valueOf and unboxed, so "7" gives
            // 7 and non-numeric text throws NumberFormatException. An Integer child is unboxed as
            // is, and any other type, including null, keeps 0.
            if (retailerCountryIdElement !=  null && retailerCountryIdElement.getClass().equals(SoapPrimitive.class)) {
                this.retailerCountryId= Integer.valueOf(((SoapPrimitive) retailerCountryIdElement).toString());
            } else if (retailerCountryIdElement instanceof Integer) {
                this.retailerCountryId= (Integer) retailerCountryIdElement;
            }

        }

        if (so.hasProperty(KEY_KEY)) {
            Object keyElement = so.getProperty(KEY_KEY);
            // Key and value take an exact SoapPrimitive's text, or a String as is; other types
            // leave the field null.
            if (keyElement != null && keyElement.getClass().equals(SoapPrimitive.class)) {
                this.key = ((SoapPrimitive) keyElement).toString();
            } else if (keyElement instanceof String) {
                this.key = (String) keyElement;
            }
        }

        if (so.hasProperty(VALUE_KEY)) {
            Object valueElement = so.getProperty(VALUE_KEY);
            if (valueElement != null && valueElement.getClass().equals(SoapPrimitive.class)) {
                this.value = ((SoapPrimitive) valueElement).toString();
            } else if (valueElement instanceof String) {
                this.value= (String) valueElement;
            }
        }

    }

    public String getKey() {
        return key;
    }

    /**
     * Indexes 0 to 2 must match the order in getPropertyInfo; any other index returns null.
     */
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                return this.retailerCountryId;
            case 1:
                return this.key;
            case 2:
                return this.value;

        }
        return null;
    }

    public int getPropertyCount() {
        return 3;
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = RETAILER_COUNTRY_ID_KEY;
                info.namespace = "";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = KEY_KEY;
                info.namespace = "";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = VALUE_KEY;
                info.namespace = "";
                break;
        }
    }

    public int getRetailerCountryId() {
        return retailerCountryId;
    }

    public String getValue() {
        return value;
    }

    public void setProperty(int index, Object value) {

    }
}
