/*
 * Holds the shared fields of a payment-provider tender registration (provider, tender, user
 * identifier, retailer country id) and maps them to and from ksoap2 property form. The constructor
 * reads each field from an incoming SoapObject, accepting either a text SoapPrimitive or an
 * already typed value. getPropertyCount, getProperty and getPropertyInfo then expose the fields
 * under fixed indices 0 to 3, which a ksoap2 envelope walks when writing the object. Provider and
 * tender are sent as name strings and are read back through fromName and fromString.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.PaymentProvider;
import com.dratarel.wsmodule.models.PaymentTender;
import com.dratarel.wsmodule.models.offerfinderservice.ObjectType;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class AbstractPaymentProviderTenderRegistrationBase extends AttributeContainer implements KvmSerializable, Serializable {
    private PaymentProvider paymentProvider;
    private PaymentTender paymentTender;
    private Integer retailerCountryId;
    private String userIdentifier;

    public AbstractPaymentProviderTenderRegistrationBase() {
    }

    /**
     * Each property is read only when present. Absent properties, null values and values of other
     * types leave the field null, and a null source returns with everything unset.
     */
    public AbstractPaymentProviderTenderRegistrationBase(Object obj, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        if (obj == null) {
            return;
        }
        SoapObject soapObject = (SoapObject) obj;
        if (soapObject.hasProperty("paymentProvider")) {
            Object property = soapObject.getProperty("paymentProvider");
            // This is an exact class check, so a text value is converted from its string form; for
            // example, a primitive holding a provider name is looked up with
            // PaymentProvider.fromName.
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive soapPrimitive = (SoapPrimitive) property;
                if (soapPrimitive.toString() != null) {
                    this.paymentProvider = PaymentProvider.fromName(soapPrimitive.toString());
                }
            } else if (property != null && (property instanceof ObjectType)) {
                this.paymentProvider = (PaymentProvider) property;
            }
        }
        if (soapObject.hasProperty("paymentTender")) {
            Object property = soapObject.getProperty("paymentTender");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive soapPrimitive = (SoapPrimitive) property;
                if (soapPrimitive.toString() != null) {
                    this.paymentTender = PaymentTender.fromString(soapPrimitive.toString());
                }
            } else if (property != null && (property instanceof ObjectType)) {
                this.paymentTender = (PaymentTender) property;
            }
        }
        if (soapObject.hasProperty("userIdentifier")) {
            Object property = soapObject.getProperty("userIdentifier");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive soapPrimitive = (SoapPrimitive) property;
                if (soapPrimitive.toString() != null) {
                    this.userIdentifier = soapPrimitive.toString();
                }
            } else if (property != null && (property instanceof String)) {
                this.userIdentifier = (String) property;
            }
        }
        if (soapObject.hasProperty("retailerCountryId")) {
            Object property = soapObject.getProperty("retailerCountryId");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive soapPrimitive = (SoapPrimitive) property;
                if (soapPrimitive.toString() != null) {
                    // Text such as "49" becomes Integer 49. Text that isn't a decimal integer
                    // makes Integer.parseInt throw NumberFormatException, which aborts the whole
                    // constructor.
                    this.retailerCountryId = Integer.valueOf(Integer.parseInt(soapPrimitive.toString()));
                }
            } else if (property != null && (property instanceof Integer)) {
                this.retailerCountryId = (Integer) property;
            }
        }
    }

    public PaymentProvider getPaymentProvider() {
        return this.paymentProvider;
    }

    public PaymentTender getPaymentTender() {
        return this.paymentTender;
    }

    @Override
    public Object getProperty(int index) {
        // Indices must line up with getPropertyInfo: 0 provider, 1 tender, 2 user identifier, 3
        // country id, and any other index returns null. Provider and tender are returned as their
        // name() strings, matching the STRING_CLASS type declared for them, and an unset value
        // gives null.
        if (index == 0) {
            PaymentProvider paymentProvider = this.paymentProvider;
            if (paymentProvider != null) {
                return paymentProvider.name();
            }
            return null;
        } else if (index == 1) {
            PaymentTender paymentTender = this.paymentTender;
            if (paymentTender != null) {
                return paymentTender.name();
            }
            return null;
        } else if (index == 2) {
            return this.userIdentifier;
        } else {
            if (index != 3) {
                return null;
            }
            return this.retailerCountryId;
        }
    }

    @Override
    public int getPropertyCount() {
        // Fixed at four because the serializer asks for indices 0 to 3. Adding a field means
        // raising this count and extending both index switches in the same order.
        return 4;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo propertyInfo) {
        // Fills the name and type the serializer uses for each index, all in the empty namespace.
        // An index outside 0 to 3 leaves propertyInfo untouched.
        if (index == 0) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "paymentProvider";
            propertyInfo.namespace = "";
        } else if (index == 1) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "paymentTender";
            propertyInfo.namespace = "";
        } else if (index == 2) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "userIdentifier";
            propertyInfo.namespace = "";
        } else if (index != 3) {
        } else {
            // Declared as an integer rather than a string so the country id is written with the
            // integer type, matching the Integer returned by getProperty(3).
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "retailerCountryId";
            propertyInfo.namespace = "";
        }
    }

    public Integer getRetailerCountryId() {
        return this.retailerCountryId;
    }

    public String getUserIdentifier() {
        return this.userIdentifier;
    }

    public void setPaymentProvider(PaymentProvider paymentProvider) {
        this.paymentProvider = paymentProvider;
    }

    public void setPaymentTender(PaymentTender paymentTender) {
        this.paymentTender = paymentTender;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    public void setRetailerCountryId(Integer retailerCountryId) {
        this.retailerCountryId = retailerCountryId;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }
}
