/*
 * Holds a captcha's id and image text for the registration service and converts it in both
 * directions with kSOAP. The response constructor copies each of the two elements it finds into
 * the matching field. For writing, getProperty and getPropertyInfo are read by index (0 for id, 1
 * for image), and getPropertyCount sets how many indices the serializer walks.
 */
package com.dratarel.wsmodule.models.registrationservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import java.io.Serializable;
import java.util.Hashtable;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * CaptchaImage as exchanged with the service. The constructor reads the SOAP response;
 * getProperty / getPropertyInfo write the request, one element per field in this order.
 */
public class CaptchaImage extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * These element names are used both to read the response and to name the written properties,
     * so changing one changes both directions.
     */
    private static final String ID_SOAP_KEY = "id";
    private static final String IMAGE_SOAP_KEY = "image";

    private String id;
    private String image;

    public CaptchaImage() {
    }

    public CaptchaImage(Object response, ExtendedSoapSerializationEnvelope envelope) {
        // A null response leaves both fields null, while a non-null response that is not a
        // SoapObject fails with ClassCastException at the cast below.
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(ID_SOAP_KEY)) {
            Object value = so.getProperty(ID_SOAP_KEY);
            // The exact-class test means only a plain SoapPrimitive is read as text, and a String
            // value is taken as is. Any other value, including null, leaves id unset.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.id = primitive.toString();
                }
            } else if (value instanceof String) {
                this.id = (String) value;
            }
        }
        if (so.hasProperty(IMAGE_SOAP_KEY)) {
            Object value = so.getProperty(IMAGE_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.image = primitive.toString();
                }
            } else if (value instanceof String) {
                this.image = (String) value;
            }
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // Returning NullSkip instead of a null field makes kSOAP omit the element rather
                // than write an empty one, so an unset image is simply absent from the request.
                return id != null ? id : SoapPrimitive.NullSkip;
            case 1:
                return image != null ? image : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // This count must match the cases in getProperty and getPropertyInfo. Raising it without
        // adding cases would make index 2 return null with an unnamed property.
        return 0 + 2;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = ID_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 1:
                info.name = IMAGE_SOAP_KEY;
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
