/*
 * Carries the ids and hash strings of a mobile registration between the service and the app
 * through kSOAP. The response constructor reads two integer and two string elements independently,
 * so any subset may be present and the missing ones stay null. Numbers that arrive as text are
 * parsed with Integer.parseInt. For writing, indices 0 to 3 map to id, userId, userHash and
 * passHash in both getProperty and getPropertyInfo, and getPropertyCount bounds that range, so all
 * three must change together.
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
 * Credentials of a newly registered user's app registration.
 */
public class MobileRegistration extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * These are the wire element names, shared by the reading constructor and getPropertyInfo.
     * Case matters: userId does not match userid.
     */
    private static final String ID_SOAP_KEY = "id";
    private static final String USER_ID_SOAP_KEY = "userId";
    private static final String USER_HASH_SOAP_KEY = "userHash";
    private static final String PASS_HASH_SOAP_KEY = "passHash";

    private Integer id;
    private Integer userId;
    private String userHash;
    private String passHash;

    public MobileRegistration() {
    }

    public MobileRegistration(Object response, ExtendedSoapSerializationEnvelope envelope) {
        // Null gives an instance with every field null, the same as the no-argument constructor.
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(ID_SOAP_KEY)) {
            Object value = so.getProperty(ID_SOAP_KEY);
            // A SoapPrimitive's text is parsed as a decimal int, so "42" gives 42. Text such as
            // "", "4.2" or anything above 2147483647 throws NumberFormatException and aborts
            // construction, while a value already typed as Integer is taken directly.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.id = Integer.parseInt(primitive.toString());
                }
            } else if (value instanceof Integer) {
                this.id = (Integer) value;
            }
        }
        if (so.hasProperty(USER_ID_SOAP_KEY)) {
            Object value = so.getProperty(USER_ID_SOAP_KEY);
            // userId follows the same parse rules as id, so one malformed number fails the whole
            // object even if every other element was valid.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.userId = Integer.parseInt(primitive.toString());
                }
            } else if (value instanceof Integer) {
                this.userId = (Integer) value;
            }
        }
        if (so.hasProperty(USER_HASH_SOAP_KEY)) {
            Object value = so.getProperty(USER_HASH_SOAP_KEY);
            // Hash strings are stored exactly as received, with no trimming or validation.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.userHash = primitive.toString();
                }
            } else if (value instanceof String) {
                this.userHash = (String) value;
            }
        }
        if (so.hasProperty(PASS_HASH_SOAP_KEY)) {
            Object value = so.getProperty(PASS_HASH_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.passHash = primitive.toString();
                }
            } else if (value instanceof String) {
                this.passHash = (String) value;
            }
        }
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserHash() {
        return userHash;
    }

    public void setUserHash(String userHash) {
        this.userHash = userHash;
    }

    public String getPassHash() {
        return passHash;
    }

    public void setPassHash(String passHash) {
        this.passHash = passHash;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // A null field becomes NullSkip, so its element is omitted from the request. A set
                // Integer is written with the INTEGER_CLASS type given for the same index in
                // getPropertyInfo.
                return id != null ? id : SoapPrimitive.NullSkip;
            case 1:
                return userId != null ? userId : SoapPrimitive.NullSkip;
            case 2:
                return userHash != null ? userHash : SoapPrimitive.NullSkip;
            case 3:
                return passHash != null ? passHash : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // There are four properties, at indices 0 to 3. Outside that range, getProperty returns
        // null and getPropertyInfo sets only the namespace.
        return 0 + 4;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = ID_SOAP_KEY;
                info.type = PropertyInfo.INTEGER_CLASS;
                break;
            case 1:
                info.name = USER_ID_SOAP_KEY;
                info.type = PropertyInfo.INTEGER_CLASS;
                break;
            case 2:
                info.name = USER_HASH_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 3:
                info.name = PASS_HASH_SOAP_KEY;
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
