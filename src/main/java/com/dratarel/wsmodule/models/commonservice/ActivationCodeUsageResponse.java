/*
 * Carries the reply to an activation-code usage call. The two-argument constructor reads
 * objectType and objectCreationToken from a parsed SoapObject. getProperty and getPropertyInfo
 * hand them to ksoap2 at indexes 0 and 1. objectType goes through
 * ActivationCodeObjectType.fromString, so only the texts LoyaltyCoupon and LoyaltyVoucher produce
 * a value, and any other text leaves it null.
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

public class ActivationCodeUsageResponse extends AttributeContainer implements KvmSerializable, Serializable {
    private String objectCreationToken;
    private ActivationCodeObjectType objectType;

    public ActivationCodeUsageResponse() {
    }

    /**
     * A null soapObject gives an empty response with both fields null. An argument that is not a
     * SoapObject throws ClassCastException.
     */
    public ActivationCodeUsageResponse(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        if (soapObject == null) {
            return;
        }

        SoapObject activationCodeUsageResponse = (SoapObject) soapObject;

        if (activationCodeUsageResponse.hasProperty("objectType")) {
            Object obj = activationCodeUsageResponse.getProperty("objectType");
            // A SoapPrimitive is converted by its text; for example, "LoyaltyVoucher" gives
            // LOYALTY_VOUCHER with code 1. An enum value that is already built is taken as it is,
            // and any other type leaves objectType unset.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    objectType = ActivationCodeObjectType.fromString(primitive.toString());
                }
            } else if (obj != null && obj instanceof ActivationCodeObjectType) {
                objectType = (ActivationCodeObjectType) obj;
            }
        }

        if (activationCodeUsageResponse.hasProperty("objectCreationToken")) {
            Object obj = activationCodeUsageResponse.getProperty("objectCreationToken");
            // The token is accepted as primitive text or as a String, and other shapes are
            // ignored.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    objectCreationToken = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                objectCreationToken = (String) obj;
            }
        }
    }

    public String getObjectCreationToken() {
        return objectCreationToken;
    }

    public ActivationCodeObjectType getObjectType() {
        return objectType;
    }

    @Override
    public Object getProperty(final int index) {
        switch (index) {
            case 0:
                return objectType;
            case 1:
                return objectCreationToken;
        }
        // Indexes other than 0 and 1 return null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void getPropertyInfo(final int index, final Hashtable properties, final PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = ActivationCodeObjectType.class;
                info.name = "objectType";
                info.namespace = "";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "objectCreationToken";
                info.namespace = "";
                break;
        }
    }

    public void setObjectCreationToken(final String objectCreationToken) {
        this.objectCreationToken = objectCreationToken;
    }

    public void setObjectType(ActivationCodeObjectType objectType) {
        this.objectType = objectType;
    }

    /**
     * Does nothing, so fields are filled only by the constructor and the setters.
     */
    @Override
    public void setProperty(final int index, final Object value) {
    }
}
