/*
 * Carries a registration record, made of two credential strings and two integer ids, between
 * ksoap2 SoapObject form and private fields. The parsing constructor reads the username and
 * password elements into userHash and passHash, and reads registrationId and userId as integers.
 * getProperty, getPropertyInfo and getPropertyCount write the same four values back under those
 * element names, in index order 0 to 3. The int getters turn a missing id into -1.
 */
package com.dratarel.wsmodule.models.mobiledeviceregistrationservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class MobileApplicationRegistration extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Read and written as the username element, not under the field's own name.
     */
    private String userHash;
    /**
     * Read and written as the password element.
     */
    private String passHash;
    private Integer registrationId;
    private Integer userId;

    public MobileApplicationRegistration() {
    }

    public MobileApplicationRegistration(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        if (soapObject == null) {
            return;
        }
        // A null argument has already returned with all four fields null, while any non-SoapObject
        // argument throws ClassCastException here.
        SoapObject so = (SoapObject) soapObject;

        if (so.hasProperty("username")) {
            Object obj = so.getProperty("username");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    userHash = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                userHash = (String) obj;
            }
        }

        if (so.hasProperty("password")) {
            Object obj = so.getProperty("password");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    passHash = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                passHash = (String) obj;
            }
        }

        if (so.hasProperty("registrationId")) {
            Object obj = so.getProperty("registrationId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    // Integer.parseInt turns "42" into 42. Non-numeric or empty text throws
                    // NumberFormatException, which aborts the whole constructor and leaves no
                    // object.
                    registrationId = Integer.parseInt(primitive.toString());
                }
            } else if (obj != null && obj instanceof Integer) {
                registrationId = (Integer) obj;
            }
        }

        if (so.hasProperty("userId")) {
            Object obj = so.getProperty("userId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    userId = Integer.parseInt(primitive.toString());
                }
            } else if (obj != null && obj instanceof Integer) {
                userId = (Integer) obj;
            }
        }
    }

    public String getPassHash() {
        return this.passHash;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                return userHash;
            case 1:
                return passHash;
            case 2:
                return registrationId;
            case 3:
                // Only userId becomes NullSkip when null. A null registrationId at index 2 is
                // returned as plain null.
                return userId != null ? userId : SoapPrimitive.NullSkip;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Kept in step with the four indexes handled by getProperty and getPropertyInfo.
        return 4;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // The element names at indexes 0 and 1 are username and password rather than the field
        // names, which matches what the constructor reads.
        if (index == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "username";
            info.namespace = "";
        }
        if (index == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "password";
            info.namespace = "";
        }
        if (index == 2) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "registrationId";
            info.namespace = "";
        }
        if (index == 3) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "userId";
            info.namespace = "";
        }
    }

    public int getRegistrationId() {
        // A missing id collapses to -1, so a caller cannot tell an absent value from a stored -1.
        return registrationId != null ? registrationId : -1;
    }

    public String getUserHash() {
        return this.userHash;
    }

    public int getUserId() {
        return userId != null ? userId : -1;
    }

    public void setPassHash(String passHash) {
        this.passHash = passHash;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    /**
     * Takes a primitive int, so this setter cannot reset the id to null, unlike setUserId, which
     * takes an Integer.
     */
    public void setRegistrationId(int registrationId) {
        this.registrationId = registrationId;
    }

    public void setUserHash(String userHash) {
        this.userHash = userHash;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
