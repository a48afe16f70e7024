/*
 * Wraps one nested retailer-country settings object so it can be read from and written to SOAP.
 * Reading passes the nested element and OfferFinderRetailerCountrySettings.class to the envelope's
 * get and casts what comes back. Writing exposes that object as the single property at index 0,
 * typed with its class, so the serializer writes it as a nested element from its own properties.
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
 * OfferFinderSettings as exchanged with the service. The constructor reads the SOAP response;
 * getProperty / getPropertyInfo write the request, one element per field in this order.
 */
public class OfferFinderSettings extends AttributeContainer implements KvmSerializable, Serializable {

    private static final String RETAILER_COUNTRY_SETTINGS_SOAP_KEY = "retailerCountrySettings";

    private OfferFinderRetailerCountrySettings retailerCountrySettings;

    public OfferFinderSettings() {
    }

    public OfferFinderSettings(Object response, ExtendedSoapSerializationEnvelope envelope) {
        // A null response, or a response without the element, leaves retailerCountrySettings null;
        // a non-SoapObject response fails the cast with ClassCastException.
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(RETAILER_COUNTRY_SETTINGS_SOAP_KEY)) {
            // Conversion of the nested element is left to envelope.get; the cast throws
            // ClassCastException if that call returns some other type.
            this.retailerCountrySettings = (OfferFinderRetailerCountrySettings) envelope.get(so.getProperty(RETAILER_COUNTRY_SETTINGS_SOAP_KEY), OfferFinderRetailerCountrySettings.class);
        }
    }

    public OfferFinderRetailerCountrySettings getRetailerCountrySettings() {
        return retailerCountrySettings;
    }

    public void setRetailerCountrySettings(OfferFinderRetailerCountrySettings retailerCountrySettings) {
        this.retailerCountrySettings = retailerCountrySettings;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // Null becomes NullSkip so no empty settings element is written; every other index
                // returns null.
                return retailerCountrySettings != null ? retailerCountrySettings : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // One property, kept in step with the single case in getProperty and getPropertyInfo.
        return 0 + 1;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = RETAILER_COUNTRY_SETTINGS_SOAP_KEY;
                // A class rather than a PropertyInfo constant, naming the nested complex type
                // written for this element.
                info.type = OfferFinderRetailerCountrySettings.class;
                break;
            default:
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
