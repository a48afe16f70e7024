/*
 * Holds the service's answer about one product: its EAN, its name and a ProductStatus. Reading
 * turns the status text into an enum constant through ProductStatus.fromString, and writing sends
 * the constant's name(). Both directions use the same element names, and the index order is shared
 * by getProperty and getPropertyInfo.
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
 * ProductInfoResponse as exchanged with the service. The constructor reads the SOAP response;
 * getProperty / getPropertyInfo write the request, one element per field in this order.
 */
public class ProductInfoResponse extends AttributeContainer implements KvmSerializable, Serializable {

    private static final String EAN_SOAP_KEY = "ean";
    private static final String NAME_SOAP_KEY = "name";
    private static final String STATUS_SOAP_KEY = "status";

    private String ean;
    private String name;
    private ProductStatus status;

    public ProductInfoResponse() {
    }

    /**
     * A null response leaves all three fields null; a non-SoapObject response fails the cast with
     * ClassCastException.
     */
    public ProductInfoResponse(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(EAN_SOAP_KEY)) {
            Object value = so.getProperty(EAN_SOAP_KEY);
            // Needs exactly SoapPrimitive; otherwise only a value that is already a String is
            // taken.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.ean = primitive.toString();
                }
            } else if (value instanceof String) {
                this.ean = (String) value;
            }
        }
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
        if (so.hasProperty(STATUS_SOAP_KEY)) {
            Object value = so.getProperty(STATUS_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // Matching is exact and case-sensitive: "SUBMITTED" gives SUBMITTED, while
                    // "submitted" or any unknown text gives null, with no exception.
                    this.status = ProductStatus.fromString(primitive.toString());
                }
            } else if (value instanceof ProductStatus) {
                // Accepts a value the envelope has already turned into a ProductStatus.
                this.status = (ProductStatus) value;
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

    public ProductStatus getStatus() {
        return status;
    }

    public void setStatus(ProductStatus status) {
        this.status = status;
    }

    @Override
    public Object getProperty(int index) {
        // Order ean, name, status; null fields become NullSkip, and the status is written as its
        // constant name.
        switch (index) {
            case 0:
                return ean != null ? ean : SoapPrimitive.NullSkip;
            case 1:
                return name != null ? name : SoapPrimitive.NullSkip;
            case 2:
                // name() produces exactly the text that fromString accepts, so a written status
                // reads back as the same constant.
                return status != null ? status.name() : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Three indexes (0 to 2), in step with both switches.
        return 0 + 3;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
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
                info.name = STATUS_SOAP_KEY;
                // STRING_CLASS because getProperty hands over status.name(), not the enum.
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
