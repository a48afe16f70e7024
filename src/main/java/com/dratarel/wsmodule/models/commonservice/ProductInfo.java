/*
 * Describes a product by EAN, name, description and image id, and converts it to and from ksoap2
 * SOAP data. Reading looks up each element by name and takes either SoapPrimitive text or an
 * already typed value. Only the image id is parsed to a number. Writing exposes the four fields by
 * index, and getPropertyCount, getProperty and getPropertyInfo must list them in the same order.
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

/**
 * ProductInfo as exchanged with the service. The constructor reads the SOAP response; getProperty
 * / getPropertyInfo write the request, one element per field in this order.
 */
public class ProductInfo extends AttributeContainer implements KvmSerializable, Serializable {

    private static final String EAN_SOAP_KEY = "ean";
    private static final String NAME_SOAP_KEY = "name";
    private static final String DESCRIPTION_SOAP_KEY = "description";
    private static final String IMAGE_ID_SOAP_KEY = "imageId";

    /**
     * Kept as a String and never parsed, so digit strings such as leading zeros arrive unchanged.
     */
    private String ean;
    private String name;
    private String description;
    private Integer imageId;

    public ProductInfo() {
    }

    /**
     * A null response returns with every field null; a non-SoapObject response throws
     * ClassCastException at the cast.
     */
    public ProductInfo(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(EAN_SOAP_KEY)) {
            Object value = so.getProperty(EAN_SOAP_KEY);
            // Must be exactly SoapPrimitive. An already typed String is taken by the else branch,
            // and any other type leaves ean null.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.ean = primitive.toString();
                }
            } else if (value instanceof String) {
                this.ean = (String) value;
            }
        }
        // Name and description are read like ean, as text without conversion.
        if (so.hasProperty(NAME_SOAP_KEY)) {
            Object value = so.getProperty(NAME_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.name = primitive.toString();
                }
            } else if (value instanceof String) {
                this.name = (String) value;
            }
        }
        if (so.hasProperty(DESCRIPTION_SOAP_KEY)) {
            Object value = so.getProperty(DESCRIPTION_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.description = primitive.toString();
                }
            } else if (value instanceof String) {
                this.description = (String) value;
            }
        }
        if (so.hasProperty(IMAGE_ID_SOAP_KEY)) {
            Object value = so.getProperty(IMAGE_ID_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // The text must be a decimal int: "42" gives 42, while "abc" throws
                    // NumberFormatException and ends construction.
                    this.imageId = Integer.parseInt(primitive.toString());
                }
            } else if (value instanceof Integer) {
                // Reached when the value is already an Integer rather than a primitive holding
                // text.
                this.imageId = (Integer) value;
            }
        }
    }

    public String getEan() {
        return ean;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getImageId() {
        return imageId;
    }

    public void setImageId(Integer imageId) {
        this.imageId = imageId;
    }

    @Override
    public Object getProperty(int index) {
        // Index order ean, name, description, imageId must match getPropertyInfo; a null field
        // becomes NullSkip and its element is omitted from the request.
        switch (index) {
            case 0:
                return ean != null ? ean : SoapPrimitive.NullSkip;
            case 1:
                return name != null ? name : SoapPrimitive.NullSkip;
            case 2:
                return description != null ? description : SoapPrimitive.NullSkip;
            case 3:
                return imageId != null ? imageId : SoapPrimitive.NullSkip;
            default:
                // Any index beyond 3 gives null.
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Four properties (indexes 0 to 3); raise this together with the cases in both switches
        // when a field is added.
        return 0 + 4;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Assigned before the switch, so every index, including unknown ones, gets an empty
        // namespace.
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = EAN_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 1:
                info.name = NAME_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 2:
                info.name = DESCRIPTION_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 3:
                info.name = IMAGE_ID_SOAP_KEY;
                info.type = PropertyInfo.INTEGER_CLASS;
                break;
            default:
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
