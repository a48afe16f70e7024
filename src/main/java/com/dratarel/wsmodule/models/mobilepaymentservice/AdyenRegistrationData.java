/*
 * Carries the six string fields of a payment registration (customer id, first and last name,
 * email, recurring detail reference, encrypted security code) between SOAP form and Java. The
 * constructor pulls each named property from a SoapObject. getProperty and getPropertyInfo expose
 * the fields at indices 0 to 5 in the same order the constructor reads them, which is the order a
 * ksoap2 envelope writes them. Values not present in the source stay null and are returned as null
 * on output.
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

public class AdyenRegistrationData extends AttributeContainer implements KvmSerializable, Serializable {
    private String adyenCustomerId;
    private String email;
    private String encryptedSecurityCode;
    private String firstName;
    private String lastName;
    private String recurringDetailReference;

    public AdyenRegistrationData() {
    }

    /**
     * Each field is filled only if the SoapObject has a property by that exact name. A
     * SoapPrimitive contributes its text, a plain String is taken as is, and any other type or
     * null is ignored, so a partial response yields a partially filled object.
     */
    public AdyenRegistrationData(Object obj, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        if (obj == null) {
            return;
        }
        SoapObject soapObject = (SoapObject) obj;
        if (soapObject.hasProperty("adyenCustomerId")) {
            Object property = soapObject.getProperty("adyenCustomerId");
            // Uses an exact class comparison rather than instanceof, so only a plain SoapPrimitive
            // takes this branch.
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive soapPrimitive = (SoapPrimitive) property;
                if (soapPrimitive.toString() != null) {
                    this.adyenCustomerId = soapPrimitive.toString();
                }
            } else if (property != null && (property instanceof String)) {
                this.adyenCustomerId = (String) property;
            }
        }
        if (soapObject.hasProperty("firstName")) {
            Object property = soapObject.getProperty("firstName");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive soapPrimitive = (SoapPrimitive) property;
                if (soapPrimitive.toString() != null) {
                    this.firstName = soapPrimitive.toString();
                }
            } else if (property != null && (property instanceof String)) {
                this.firstName = (String) property;
            }
        }
        if (soapObject.hasProperty("lastName")) {
            Object property = soapObject.getProperty("lastName");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive soapPrimitive = (SoapPrimitive) property;
                if (soapPrimitive.toString() != null) {
                    this.lastName = soapPrimitive.toString();
                }
            } else if (property != null && (property instanceof String)) {
                this.lastName = (String) property;
            }
        }
        if (soapObject.hasProperty("email")) {
            Object property = soapObject.getProperty("email");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive soapPrimitive = (SoapPrimitive) property;
                if (soapPrimitive.toString() != null) {
                    this.email = soapPrimitive.toString();
                }
            } else if (property != null && (property instanceof String)) {
                this.email = (String) property;
            }
        }
        if (soapObject.hasProperty("recurringDetailReference")) {
            Object property = soapObject.getProperty("recurringDetailReference");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive soapPrimitive = (SoapPrimitive) property;
                if (soapPrimitive.toString() != null) {
                    this.recurringDetailReference = soapPrimitive.toString();
                }
            } else if (property != null && (property instanceof String)) {
                this.recurringDetailReference = (String) property;
            }
        }
        // Read last, matching its index 5 position. The value is stored as received, with no
        // decoding here.
        if (soapObject.hasProperty("encryptedSecurityCode")) {
            Object property = soapObject.getProperty("encryptedSecurityCode");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive soapPrimitive = (SoapPrimitive) property;
                if (soapPrimitive.toString() != null) {
                    this.encryptedSecurityCode = soapPrimitive.toString();
                }
            } else if (property != null && (property instanceof String)) {
                this.encryptedSecurityCode = (String) property;
            }
        }
    }

    public String getAdyenCustomerId() {
        return this.adyenCustomerId;
    }

    public String getEmail() {
        return this.email;
    }

    public String getEncryptedSecurityCode() {
        return this.encryptedSecurityCode;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    @Override
    public Object getProperty(int index) {
        // Index order is 0 customer id, 1 first name, 2 last name, 3 email, 4 recurring detail
        // reference, 5 encrypted security code. getPropertyInfo must use the same order, or names
        // and values would be paired wrongly when written.
        if (index == 0) {
            return this.adyenCustomerId;
        }
        if (index == 1) {
            return this.firstName;
        }
        if (index == 2) {
            return this.lastName;
        }
        if (index == 3) {
            return this.email;
        }
        // The nested test routes index 4 past both checks to recurringDetailReference and index 5
        // to encryptedSecurityCode. Any index other than 0 to 5 returns null.
        if (index != 4) {
            if (index != 5) {
                return null;
            }
            return this.encryptedSecurityCode;
        }
        return this.recurringDetailReference;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of indices handled in getProperty and getPropertyInfo, since the
        // serializer iterates from 0 up to this count minus one.
        return 6;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo propertyInfo) {
        // Every field is declared as a string in the empty namespace, so each is written as an
        // unqualified text element named after its field.
        if (index == 0) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "adyenCustomerId";
            propertyInfo.namespace = "";
        } else if (index == 1) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "firstName";
            propertyInfo.namespace = "";
        } else if (index == 2) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "lastName";
            propertyInfo.namespace = "";
        } else if (index == 3) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "email";
            propertyInfo.namespace = "";
        } else if (index == 4) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "recurringDetailReference";
            propertyInfo.namespace = "";
        } else if (index != 5) {
        } else {
            // Reached only for index 5. An index outside 0 to 5 matches the empty branch above and
            // leaves propertyInfo unchanged.
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "encryptedSecurityCode";
            propertyInfo.namespace = "";
        }
    }

    public String getRecurringDetailReference() {
        return this.recurringDetailReference;
    }

    /**
     * Setters only assign, with no validation or trimming, so a null set here is returned as null
     * by getProperty.
     */
    public void setAdyenCustomerId(String adyenCustomerId) {
        this.adyenCustomerId = adyenCustomerId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEncryptedSecurityCode(String encryptedSecurityCode) {
        this.encryptedSecurityCode = encryptedSecurityCode;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    public void setRecurringDetailReference(String recurringDetailReference) {
        this.recurringDetailReference = recurringDetailReference;
    }
}
