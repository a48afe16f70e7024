/*
 * Holds a card confirmation result: an HTML answer plus an optional error code and error message.
 * The constructor reads the three strings from a SoapObject, and on output getProperty maps them
 * to indices 0 to 2. When unset, the two error fields are replaced by SoapPrimitive.NullSkip so
 * the envelope omits them, while a null htmlAnswer is passed through as null.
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

public class ConcardisCreditCardConfirmationResponseData extends AttributeContainer implements KvmSerializable, Serializable {
    private String errorCode;
    private String errorMessage;
    private String htmlAnswer;

    public ConcardisCreditCardConfirmationResponseData() {
    }

    public ConcardisCreditCardConfirmationResponseData(Object obj, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        if (obj == null) {
            return;
        }
        SoapObject soapObject = (SoapObject) obj;
        // Each of the three properties is read independently. If present as a SoapPrimitive, its
        // text is used; if present as a String, it is used directly; otherwise the field stays
        // null.
        if (soapObject.hasProperty("htmlAnswer")) {
            Object property = soapObject.getProperty("htmlAnswer");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive soapPrimitive = (SoapPrimitive) property;
                if (soapPrimitive.toString() != null) {
                    this.htmlAnswer = soapPrimitive.toString();
                }
            } else if (property != null && (property instanceof String)) {
                this.htmlAnswer = (String) property;
            }
        }
        if (soapObject.hasProperty("errorCode")) {
            Object property = soapObject.getProperty("errorCode");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive soapPrimitive = (SoapPrimitive) property;
                if (soapPrimitive.toString() != null) {
                    this.errorCode = soapPrimitive.toString();
                }
            } else if (property != null && (property instanceof String)) {
                this.errorCode = (String) property;
            }
        }
        if (soapObject.hasProperty("errorMessage")) {
            Object property = soapObject.getProperty("errorMessage");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive soapPrimitive = (SoapPrimitive) property;
                if (soapPrimitive.toString() != null) {
                    this.errorMessage = soapPrimitive.toString();
                }
            } else if (property != null && (property instanceof String)) {
                this.errorMessage = (String) property;
            }
        }
    }

    public String getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public String getHtmlAnswer() {
        return this.htmlAnswer;
    }

    /**
     * Index 0 is htmlAnswer, 1 errorCode and 2 errorMessage; anything else gives null. For
     * example, with htmlAnswer "<p>ok</p>" and no error, index 0 returns that text while indices 1
     * and 2 return NullSkip, so only the answer element is written.
     */
    @Override
    public Object getProperty(int index) {
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    return null;
                }
                Object errorMessage = this.errorMessage;
                // Returning NullSkip rather than null is what lets the envelope drop an absent
                // error message from the output.
                return errorMessage == null ? SoapPrimitive.NullSkip : errorMessage;
            }
            Object errorCode = this.errorCode;
            return errorCode == null ? SoapPrimitive.NullSkip : errorCode;
        }
        // Unlike the error fields, a missing htmlAnswer is returned as plain null, so it is not
        // skipped.
        return this.htmlAnswer;
    }

    @Override
    public int getPropertyCount() {
        // Three properties, matching the indices handled in getProperty and getPropertyInfo.
        return 3;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo propertyInfo) {
        // All three are declared as strings in the empty namespace, and the order here must stay
        // in step with getProperty.
        if (index == 0) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "htmlAnswer";
            propertyInfo.namespace = "";
        } else if (index == 1) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "errorCode";
            propertyInfo.namespace = "";
        } else if (index != 2) {
        } else {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "errorMessage";
            propertyInfo.namespace = "";
        }
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setHtmlAnswer(String htmlAnswer) {
        this.htmlAnswer = htmlAnswer;
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
