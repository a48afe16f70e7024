/*
 * Abstract holder for a registration-state identifier string, read from a SoapObject and exposed
 * to ksoap2 as one string property at index 0. Subclasses inherit the parsing constructor and the
 * single-property mapping.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public abstract class AbstractPaymentProviderTenderRegistrationState extends AttributeContainer implements KvmSerializable, Serializable {
    private String identifier;

    public AbstractPaymentProviderTenderRegistrationState() {
    }

    /**
     * A null source returns immediately, leaving identifier unset.
     */
    public AbstractPaymentProviderTenderRegistrationState(Object obj, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        if (obj == null) {
            return;
        }
        SoapObject soapObject = (SoapObject) obj;
        if (soapObject.hasProperty("identifier")) {
            Object property = soapObject.getProperty("identifier");
            // The identifier may arrive as a SoapPrimitive, whose text is taken, or as a plain
            // String. Any other type or a null value leaves the field null.
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive soapPrimitive = (SoapPrimitive) property;
                if (soapPrimitive.toString() != null) {
                    this.identifier = soapPrimitive.toString();
                }
            } else if (property != null && (property instanceof String)) {
                this.identifier = (String) property;
            }
        }
    }

    public String getIdentifier() {
        return this.identifier;
    }

    @Override
    public Object getProperty(int index) {
        // Only index 0 is mapped, matching getPropertyCount of 1; every other index yields null.
        if (index != 0) {
            return null;
        }
        return this.identifier;
    }

    @Override
    public int getPropertyCount() {
        return 1;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo propertyInfo) {
        // Out-of-range indices return without touching propertyInfo, so the caller's defaults
        // remain.
        if (index != 0) {
            return;
        }
        propertyInfo.type = PropertyInfo.STRING_CLASS;
        propertyInfo.name = "identifier";
        propertyInfo.namespace = "";
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
