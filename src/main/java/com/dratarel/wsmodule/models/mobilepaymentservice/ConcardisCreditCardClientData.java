/*
 * Holds the registration URL returned for a card client-data registration, mapping one string
 * property between a SoapObject and ksoap2's indexed property form.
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

public class ConcardisCreditCardClientData extends AttributeContainer implements KvmSerializable, Serializable {
    /**
     * Package-private, so other classes in this package can read or set it directly without the
     * accessors.
     */
    String registrationUrl;

    public ConcardisCreditCardClientData() {
    }

    public ConcardisCreditCardClientData(Object obj, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        if (obj == null) {
            return;
        }
        SoapObject soapObject = (SoapObject) obj;
        // The wire name is registrationURL while the field is registrationUrl. getPropertyInfo
        // uses the same wire spelling, so renaming one without the other would break either
        // reading or writing.
        if (soapObject.hasProperty("registrationURL")) {
            Object property = soapObject.getProperty("registrationURL");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive soapPrimitive = (SoapPrimitive) property;
                if (soapPrimitive.toString() != null) {
                    this.registrationUrl = soapPrimitive.toString();
                }
            } else if (property != null && (property instanceof String)) {
                this.registrationUrl = (String) property;
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // Only index 0 is mapped; the count of 1 means the serializer never asks for another.
        if (index != 0) {
            return null;
        }
        return this.registrationUrl;
    }

    @Override
    public int getPropertyCount() {
        return 1;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo propertyInfo) {
        // Any index other than 0 returns early and leaves propertyInfo as the caller passed it.
        if (index != 0) {
            return;
        }
        propertyInfo.type = PropertyInfo.STRING_CLASS;
        propertyInfo.name = "registrationURL";
        propertyInfo.namespace = "";
    }

    public String getRegistrationUrl() {
        return this.registrationUrl;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    public void setRegistrationUrl(String registrationUrl) {
        this.registrationUrl = registrationUrl;
    }
}
