/*
 * Carries a friend's user id, nick name, first and last name and image id, and maps them to and
 * from the SOAP elements named by the key constants. The response constructor reads each element
 * by name, so the order of elements in the response does not matter. The writing side is
 * index-based: indexes 0 to 4 in getProperty and getPropertyInfo must refer to the same field, and
 * getPropertyCount must return 5. Adding a field means a new key, a new read block, a new case in
 * both switches and a larger count.
 */
package com.dratarel.wsmodule.models.friendservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import java.io.Serializable;
import java.util.Hashtable;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * FriendDetail as exchanged with the service. The constructor reads the SOAP response;
 * getProperty / getPropertyInfo write the request, one element per field in this order.
 */
public class FriendDetail extends AttributeContainer implements KvmSerializable, Serializable {

    private static final String USER_ID_SOAP_KEY = "userId";
    private static final String NICK_NAME_SOAP_KEY = "nickName";
    private static final String FIRST_NAME_SOAP_KEY = "firstName";
    private static final String LAST_NAME_SOAP_KEY = "lastName";
    private static final String IMAGE_ID_SOAP_KEY = "imageId";

    private Integer userId;
    private String nickName;
    private String firstName;
    private String lastName;
    private Integer imageId;

    public FriendDetail() {
    }

    /**
     * Each field is read on its own: an absent element, a null value or a value of another type
     * leaves that field null. Text values are accepted only from objects whose class is exactly
     * SoapPrimitive, not from subclasses.
     */
    public FriendDetail(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(USER_ID_SOAP_KEY)) {
            Object value = so.getProperty(USER_ID_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // Integer.parseInt turns "42" into 42. It throws NumberFormatException for
                    // text such as "12a" or for numbers beyond the int range, and that exception
                    // leaves the constructor, so one bad number fails the whole object.
                    this.userId = Integer.parseInt(primitive.toString());
                }
            } else if (value instanceof Integer) {
                this.userId = (Integer) value;
            }
        }
        // The name fields keep the element text unchanged, with no trimming or validation.
        if (so.hasProperty(NICK_NAME_SOAP_KEY)) {
            Object value = so.getProperty(NICK_NAME_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.nickName = primitive.toString();
                }
            } else if (value instanceof String) {
                this.nickName = (String) value;
            }
        }
        if (so.hasProperty(FIRST_NAME_SOAP_KEY)) {
            Object value = so.getProperty(FIRST_NAME_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.firstName = primitive.toString();
                }
            } else if (value instanceof String) {
                this.firstName = (String) value;
            }
        }
        if (so.hasProperty(LAST_NAME_SOAP_KEY)) {
            Object value = so.getProperty(LAST_NAME_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.lastName = primitive.toString();
                }
            } else if (value instanceof String) {
                this.lastName = (String) value;
            }
        }
        if (so.hasProperty(IMAGE_ID_SOAP_KEY)) {
            Object value = so.getProperty(IMAGE_ID_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // Same parsing rule as userId: "7" becomes 7, and non-numeric text throws
                    // NumberFormatException.
                    this.imageId = Integer.parseInt(primitive.toString());
                }
            } else if (value instanceof Integer) {
                this.imageId = (Integer) value;
            }
        }
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Integer getImageId() {
        return imageId;
    }

    public void setImageId(Integer imageId) {
        this.imageId = imageId;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // Null fields become NullSkip so ksoap2 omits their elements. A request built from
                // new FriendDetail() with only setUserId(5) therefore carries just the userId
                // element.
                return userId != null ? userId : SoapPrimitive.NullSkip;
            case 1:
                return nickName != null ? nickName : SoapPrimitive.NullSkip;
            case 2:
                return firstName != null ? firstName : SoapPrimitive.NullSkip;
            case 3:
                return lastName != null ? lastName : SoapPrimitive.NullSkip;
            case 4:
                return imageId != null ? imageId : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of cases in getProperty and getPropertyInfo, since ksoap2 iterates
        // indexes 0 to count minus 1.
        return 0 + 5;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Set before the switch so every index, including unknown ones, gets an empty namespace.
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = USER_ID_SOAP_KEY;
                // INTEGER_CLASS for userId and imageId and STRING_CLASS for the three names match
                // the Java types that getProperty returns.
                info.type = PropertyInfo.INTEGER_CLASS;
                break;
            case 1:
                info.name = NICK_NAME_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 2:
                info.name = FIRST_NAME_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 3:
                info.name = LAST_NAME_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 4:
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
