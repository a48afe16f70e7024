/*
 * Models a mobile entry with a name and a phone number, parsed from SOAP children and written back
 * as two string properties. The parsing constructor fills each field on its own. getProperty and
 * getPropertyInfo must keep index 0 for the name and 1 for the phone number so values pair with
 * their element names.
 */
package com.dratarel.wsmodule.models.userservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class MobileInfo extends AttributeContainer implements KvmSerializable, Serializable {

    private String name;
    private String phoneNumber;

    /**
     * Leaves both fields null until the setters are called.
     */
    public MobileInfo() {
    }

    public MobileInfo(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        super();

        // A null node gives an object with both fields null, the same as the no-argument
        // constructor.
        if (soapObject == null) {
            return;
        }

        SoapObject so = (SoapObject) soapObject;

        if (so.hasProperty("name")) {
            Object nameNode = null;
            nameNode = so.getProperty("name");
            // An exact SoapPrimitive supplies its text when that text is non-null, and a String
            // child is used directly. Any other type, including a subclass of SoapPrimitive,
            // leaves the field null.
            if (nameNode != null && nameNode.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) nameNode;
                if (primitive.toString() != null) {
                    this.name = primitive.toString();
                }
            } else if (nameNode != null && nameNode instanceof String) {
                this.name = (String) nameNode;
            }

        }

        if (so.hasProperty("phoneNumber")) {
            Object phoneNumberNode = null;
            phoneNumberNode = so.getProperty("phoneNumber");
            // Same rules as for the name.
            if (phoneNumberNode != null && phoneNumberNode.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) phoneNumberNode;
                if (primitive.toString() != null) {
                    this.phoneNumber = primitive.toString();
                }
            } else if (phoneNumberNode != null && phoneNumberNode instanceof String) {
                this.phoneNumber = (String) phoneNumberNode;
            }

        }
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Unset fields and indexes other than 0 and 1 return null; no skip marker is used, so a null
     * field reaches the serializer as null.
     */
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                return this.name;
            case 1:
                return this.phoneNumber;

        }
        return null;
    }

    public int getPropertyCount() {
        return 2;
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "name";
                info.namespace = "";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "phoneNumber";
                info.namespace = "";
                break;
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProperty(int index, Object value) {

    }
}
