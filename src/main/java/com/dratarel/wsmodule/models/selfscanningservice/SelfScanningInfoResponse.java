/*
 * Holds whether self-scanning is enabled and a trust level, built from a SOAP reply and exposed to
 * ksoap2 by index. The constructor reads the enabled and trustLevel elements from a SoapObject,
 * taking either the text of a SoapPrimitive or an already typed Boolean or Integer. getProperty
 * and getPropertyInfo then map index 0 to enabled and 1 to trustLevel, and getPropertyCount fixes
 * the count at two.
 */
package com.dratarel.wsmodule.models.selfscanningservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SelfScanningInfoResponse extends AttributeContainer implements KvmSerializable, Serializable {
    private Boolean enabled;
    private Integer trustLevel;

    public SelfScanningInfoResponse() {
    }

    public SelfScanningInfoResponse(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if(response == null) { return; }

        SoapObject soapObject = (SoapObject) response;
        if(soapObject.hasProperty("enabled")) {
            Object prop = soapObject.getProperty("enabled");
            if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive sp = (SoapPrimitive) prop;
                if(sp.toString() != null) {
                    // Boolean.valueOf is true only for "true" in any letter case, so "TRUE" gives
                    // true and "yes" or "1" give false; it never throws.
                    enabled = Boolean.valueOf(sp.toString());
                }
            } else if (prop != null && prop instanceof Boolean) {
                enabled = (Boolean) prop;
            }
        }if (soapObject.hasProperty("trustLevel")) {
            Object prop = soapObject.getProperty("trustLevel");
            if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive sp = (SoapPrimitive) prop;
                if(sp.toString() != null) {
                    // Non-numeric text such as "high" makes Integer.parseInt throw
                    // NumberFormatException, which ends the constructor.
                    trustLevel = Integer.parseInt(sp.toString());
                }
            } else if (prop != null && prop instanceof Integer) {
                trustLevel = (Integer) prop;
            }
        }
    }

    public Boolean getEnabled() {
        return enabled;
    }

    @Override
    public Object getProperty(int index) {
        if(index == 0)
            return enabled;
        if(index == 1)
            return trustLevel == null ? SoapPrimitive.NullSkip : trustLevel;
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo propertyInfo) {
        if(index == 0) {
            propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
            propertyInfo.name = "enabled";
            propertyInfo.namespace = "";
        }
        if(index == 1) {
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "trustLevel";
            propertyInfo.namespace = "";
        }
    }

    public Integer getTrustLevel() {
        return trustLevel;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    public void setTrustLevel(Integer trustLevel) {
        this.trustLevel = trustLevel;
    }
}
