/*
 * Builds the request for legal texts from a preferred language, a retailer country id and a
 * LegalKeyword. The request can be read from a SoapObject and is exposed to ksoap2 as properties 0
 * to 2. The keyword is sent as its constant name, and when it is unset it is left out through
 * SoapPrimitive.NullSkip. retailerCountryId is a primitive int, so it is always sent and defaults
 * to 0.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class LegalInformationRequest extends AttributeContainer implements KvmSerializable,
        Serializable {

    private static final String RETAILER_COUNTRY_ID_SOAP_KEY = "retailerCountryId";
    private static final String LEGAL_KEYWORD_SOAP_KEY = "legalKeyword";
    private static final String PREFERRED_LANGUAGE_SOAP_KEY = "preferredLanguage";

    private String preferredLanguage;
    private int retailerCountryId;
    private LegalKeyword legalKeyword;

    public LegalInformationRequest() {
    }

    /**
     * A null soapObject keeps the defaults: a null language, a null keyword and a country id of 0.
     */
    public LegalInformationRequest(final Object soapObject, final ExtendedSoapSerializationEnvelope envelope) {
        if (soapObject == null) {
            return;
        }

        final SoapObject information = (SoapObject) soapObject;

        if (information.hasProperty(PREFERRED_LANGUAGE_SOAP_KEY)) {
            // The value is cast directly, so a child that is not already a String, such as an
            // unconverted SoapPrimitive, throws ClassCastException.
            preferredLanguage = (String) information.getProperty(PREFERRED_LANGUAGE_SOAP_KEY);
        }

        if (information.hasProperty(RETAILER_COUNTRY_ID_SOAP_KEY)) {
            // The value is cast to Integer and then unboxed. A value of another type throws
            // ClassCastException, and a null value throws NullPointerException.
            retailerCountryId = (Integer) information.getProperty(RETAILER_COUNTRY_ID_SOAP_KEY);
        }

        if (information.hasProperty(LEGAL_KEYWORD_SOAP_KEY)) {
            // Text that matches no constant, or null text, gives a null keyword, because
            // fromString calls equals on the constant name rather than on the argument.
            legalKeyword = LegalKeyword.fromString(information
                    .getPropertyAsString(LEGAL_KEYWORD_SOAP_KEY));
        }

    }

    /**
     * Returns the keyword's constant name, such as ALL, instead of the enum, or null when no
     * keyword is set.
     */
    public String getLegalKeyword() {
        return legalKeyword != null ? legalKeyword.name() : null;
    }


    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                return preferredLanguage;
            case 1:
                return retailerCountryId;
            case 2:
                // Returning NullSkip instead of null lets the serializer leave out the
                // legalKeyword element when no keyword is set.
                return legalKeyword != null ? legalKeyword.name() : SoapPrimitive.NullSkip;
        }
        // Indexes outside 0 to 2 return null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = PREFERRED_LANGUAGE_SOAP_KEY;
                info.namespace = "";
                break;
            case 1:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = RETAILER_COUNTRY_ID_SOAP_KEY;
                info.namespace = "";
                break;
            case 2:
                info.name = LEGAL_KEYWORD_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                info.namespace = "";
                break;
        }
    }

    public String getPreferredLanguage() {
        return preferredLanguage;
    }

    public int getRetailerCountryId() {
        return retailerCountryId;
    }

    public void setLegalKeyword(final LegalKeyword legalKeyword) {
        this.legalKeyword = legalKeyword;
    }

    public void setPreferredLanguage(final String preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    @Override
    public void setProperty(final int index, final Object value) {
    }

    public void setRetailerCountryId(final int retailerCountryId) {
        this.retailerCountryId = retailerCountryId;
    }
}
