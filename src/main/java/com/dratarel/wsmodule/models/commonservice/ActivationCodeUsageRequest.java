/*
 * Holds an activation-code usage request as a ksoap2 KvmSerializable with three fields:
 * mobileContext, retailerCountryId and activationCode. The two-argument constructor reads these
 * fields from a parsed SoapObject. getProperty and getPropertyInfo expose them to the serializer
 * by index 0 to 2. Both methods must use the same index order, because the serializer pairs the
 * value at an index with the name and type given for that index. setProperty ignores its input, so
 * values change only through the constructor or the typed setters.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.MobileContext;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ActivationCodeUsageRequest extends AttributeContainer implements KvmSerializable, Serializable {
    private MobileContext mobileContext;
    private Integer retailerCountryId;
    private String activationCode;

    public ActivationCodeUsageRequest() {
    }

    /**
     * A null soapObject leaves every field null. Any other argument is cast to SoapObject, so a
     * different type throws ClassCastException. Properties missing from the message stay null.
     */
    public ActivationCodeUsageRequest(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        if (soapObject == null) {
            return;
        }

        SoapObject activationCodeUsageRequest = (SoapObject) soapObject;

        if (activationCodeUsageRequest.hasProperty("mobileContext")) {
            // The envelope builds the nested MobileContext from the child object.
            mobileContext = (MobileContext) envelope.get(activationCodeUsageRequest.getProperty("mobileContext"), MobileContext.class);
        }

        if (activationCodeUsageRequest.hasProperty("retailerCountryId")) {
            Object obj = activationCodeUsageRequest.getProperty("retailerCountryId");
            // The value arrives either as a SoapPrimitive holding text or as an Integer that is
            // already converted, and other types are ignored. Text such as "49" becomes 49, while
            // non-numeric text makes parseInt throw NumberFormatException.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    retailerCountryId = Integer.parseInt(primitive.toString());
                }
            } else if (obj != null && obj instanceof Integer) {
                retailerCountryId = (Integer) obj;
            }
        }

        if (activationCodeUsageRequest.hasProperty("activationCode")) {
            Object obj = activationCodeUsageRequest.getProperty("activationCode");
            // The same two shapes are accepted as for retailerCountryId, but the primitive's text
            // is kept unchanged.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    activationCode = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                activationCode = (String) obj;
            }
        }
    }

    public String getActivationCode() {
        return activationCode;
    }

    public MobileContext getMobileContext() {
        return mobileContext;
    }

    @Override
    public Object getProperty(final int index) {
        switch (index) {
            case 0:
                return mobileContext;
            case 1:
                return retailerCountryId;
            case 2:
                return activationCode;
        }
        // Indexes outside 0 to 2 return null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // This count must equal the number of cases handled in getProperty and getPropertyInfo.
        return 3;
    }

    @Override
    public void getPropertyInfo(final int index, final Hashtable properties, final PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "mobileContext";
                info.namespace = "";
                break;
            case 1:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "retailerCountryId";
                info.namespace = "";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "activationCode";
                info.namespace = "";
                break;
        }
    }

    public Integer getRetailerCountryId() {
        return retailerCountryId;
    }

    public void setActivationCode(final String activationCode) {
        this.activationCode = activationCode;
    }

    public void setMobileContext(final MobileContext mobileContext) {
        this.mobileContext = mobileContext;
    }

    /**
     * Does nothing, so fields are filled only by the constructor and the setters.
     */
    @Override
    public void setProperty(final int index, final Object value) {
    }

    public void setRetailerCountryId(final Integer retailerCountryId) {
        this.retailerCountryId = retailerCountryId;
    }
}
