/*
 * Carries a country code, a language code and an integer MREId between a ksoap2 SoapObject and the
 * KvmSerializable write path. The three key constants serve both the constructor reading a
 * response and getPropertyInfo naming outgoing elements, so a value goes out under the name it
 * came in with. getProperty follows the same slot order 0 to 2, and setProperty ignores incoming
 * values.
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

public class MobileContext extends AttributeContainer implements KvmSerializable, Serializable {

    private static final String COUNTRY_ALPHA_2_SOAP_KEY = "countryAlpha2";
    private static final String LANGUAGE_ALPHA_2_SOAP_KEY = "languageAlpha2";
    private static final String MRE_ID_SOAP_KEY = "MREId";

    /**
     * A null response leaves all three fields null; a non-null one must be a SoapObject or the
     * cast throws ClassCastException. Absent or unmatched properties leave their field null.
     */
    public MobileContext(Object response, ExtendedSoapSerializationEnvelope soapEnvelope) {
        if (response == null)
            return;
        SoapObject soapObject = (SoapObject) response;
        if (soapObject.hasProperty(COUNTRY_ALPHA_2_SOAP_KEY)) {
            Object j_countryAlpha2 = soapObject.getProperty(COUNTRY_ALPHA_2_SOAP_KEY);
            // Exact class match, so only a plain SoapPrimitive has its text taken; an actual
            // String is stored directly.
            if (j_countryAlpha2 != null && j_countryAlpha2.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_countryAlpha2_p = (SoapPrimitive) j_countryAlpha2;
                if (j_countryAlpha2_p.toString() != null) {
                    this.countryAlpha2 = j_countryAlpha2_p.toString();
                }
            } else if (j_countryAlpha2 != null && j_countryAlpha2 instanceof String) {
                this.countryAlpha2 = (String) j_countryAlpha2;
            }
        }

        if (soapObject.hasProperty(LANGUAGE_ALPHA_2_SOAP_KEY)) {
            Object j_languageAlpha2 = soapObject.getProperty(LANGUAGE_ALPHA_2_SOAP_KEY);
            if (j_languageAlpha2 != null && j_languageAlpha2.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_languageAlpha2_p = (SoapPrimitive) j_languageAlpha2;
                if (j_languageAlpha2_p.toString() != null) {
                    this.languageAlpha2 = j_languageAlpha2_p.toString();
                }
            } else if (j_languageAlpha2 != null && j_languageAlpha2 instanceof String) {
                this.languageAlpha2 = (String) j_languageAlpha2;
            }
        }

        if (soapObject.hasProperty(MRE_ID_SOAP_KEY)) {
            Object j_mREId = soapObject.getProperty(MRE_ID_SOAP_KEY);
            if (j_mREId != null && j_mREId.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_mREId_p = (SoapPrimitive) j_mREId;
                if (j_mREId_p.toString() != null) {
                    // The text must be a plain decimal integer: "42" becomes 42, while "" or " 42"
                    // makes Integer.parseInt throw NumberFormatException out of the constructor.
                    this.MREId = Integer.parseInt(j_mREId_p.toString());
                }
            } else if (j_mREId != null && j_mREId instanceof Integer) {
                this.MREId = (Integer) j_mREId;
            }
        }
    }

    public MobileContext() {

    }

    public String getCountryAlpha2() {
        return countryAlpha2;
    }

    public void setCountryAlpha2(String countryAlpha2) {
        this.countryAlpha2 = countryAlpha2;
    }

    public String getLanguageAlpha2() {
        return languageAlpha2;
    }

    public void setLanguageAlpha2(String languageAlpha2) {
        this.languageAlpha2 = languageAlpha2;
    }

    public Integer getMREId() {
        return MREId;
    }

    public void setMREId(Integer MREId) {
        this.MREId = MREId;
    }

    private String countryAlpha2;
    private String languageAlpha2;
    /**
     * Boxed, so it can be null, in which case getProperty writes nothing for it.
     */
    private Integer MREId;

    /**
     * Country and language are returned as is, null included, while a null MREId becomes
     * SoapPrimitive.NullSkip, ksoap2's marker for leaving the element out; any other index gives
     * null.
     */
    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            return this.countryAlpha2;
        } else if (index == 1) {
            return this.languageAlpha2;
        } else if (index == 2) {
            return this.MREId == null ? SoapPrimitive.NullSkip : this.MREId;
        }
        return null;
    }

    /**
     * Must match the slots handled by getProperty and getPropertyInfo.
     */
    @Override
    public int getPropertyCount() {
        return 3;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo propertyInfo) {
        if (index == 0) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = COUNTRY_ALPHA_2_SOAP_KEY;
            propertyInfo.namespace = "";
        }
        if (index == 1) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = LANGUAGE_ALPHA_2_SOAP_KEY;
            propertyInfo.namespace = "";
        }
        if (index == 2) {
            // Slot 2 is typed as an integer, matching the Integer that getProperty returns for it.
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = MRE_ID_SOAP_KEY;
            propertyInfo.namespace = "";
        }
    }

    /**
     * Values set by index are discarded; fields change only through the constructor and setters.
     */
    @Override
    public void setProperty(int index, Object value) {

    }
}
