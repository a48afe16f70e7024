/*
 * Holds one friend entry exchanged over SOAP with ksoap2. The two-argument constructor fills the
 * fields from a received SoapObject, and getPropertyCount, getProperty and getPropertyInfo expose
 * them by index when the object is serialized. The indices 0 to 5 must agree across getProperty
 * and getPropertyInfo. Their order (id, firstName, lastName, imageId, gender, state) differs from
 * the field declaration order. Gender and state travel as strings: they are converted with their
 * fromString methods on the way in and with toString on the way out.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.FriendshipState;
import com.dratarel.wsmodule.models.Gender;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class VpFriend extends AttributeContainer implements KvmSerializable, Serializable {

    public Integer id;
    public Integer imageId;
    public String firstName;
    public String lastName;
    public Gender gender;
    public FriendshipState state;

    public VpFriend() {
        super();
    }

    /**
     * Each property is accepted either as a SoapPrimitive, whose text is parsed, or as an already
     * typed value. Any other type, a null property or an absent name leaves that field null. A
     * null update yields an object with every field null, and a non-null update that is not a
     * SoapObject fails the cast with a ClassCastException.
     */
    public VpFriend(Object update, ExtendedSoapSerializationEnvelope envelope) {
        if (update == null) return;

        SoapObject soapObject = (SoapObject) update;

        Object property;
        SoapPrimitive soapPrimitive;

        if (soapObject.hasProperty("id")) {
            property = soapObject.getProperty("id");
            // The exact class check sends a subclass of SoapPrimitive to the instanceof branch
            // instead, where it is not an Integer and is ignored. Text such as "42" sets id to 42,
            // while non-numeric text throws NumberFormatException out of the constructor.
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                soapPrimitive = (SoapPrimitive) property;
                if (soapPrimitive.toString() != null) {
                    id = Integer.parseInt(soapPrimitive.toString());
                }
            } else if (property != null && property instanceof Integer) {
                id = (Integer) property;
            }
        }
        if (soapObject.hasProperty("imageId")) {
            property = soapObject.getProperty("imageId");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                soapPrimitive = (SoapPrimitive) property;
                if (soapPrimitive.toString() != null) {
                    imageId = Integer.parseInt(soapPrimitive.toString());
                }
            } else if (property != null && property instanceof Integer) {
                imageId = (Integer) property;
            }
        }
        if (soapObject.hasProperty("firstName")) {
            property = soapObject.getProperty("firstName");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                soapPrimitive = (SoapPrimitive) property;
                if (soapPrimitive.toString() != null) {
                    firstName = soapPrimitive.toString();
                }
            } else if (property != null && property instanceof String) {
                firstName = (String) property;
            }
        }
        if (soapObject.hasProperty("lastName")) {
            property = soapObject.getProperty("lastName");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                soapPrimitive = (SoapPrimitive) property;
                if (soapPrimitive.toString() != null) {
                    lastName = soapPrimitive.toString();
                }
            } else if (property != null && property instanceof String) {
                lastName = (String) property;
            }
        }
        // The text is passed to Gender.fromString, so the received value has to be one that method
        // accepts; state is handled the same way through FriendshipState.fromString.
        if (soapObject.hasProperty("gender")) {
            property = soapObject.getProperty("gender");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                soapPrimitive = (SoapPrimitive) property;
                if (soapPrimitive.toString() != null) {
                    gender = Gender.fromString(soapPrimitive.toString());
                }
            } else if (property != null && property instanceof Gender) {
                gender = (Gender) property;
            }
        }
        if (soapObject.hasProperty("state")) {
            property = soapObject.getProperty("state");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                soapPrimitive = (SoapPrimitive) property;
                if (soapPrimitive.toString() != null) {
                    state = FriendshipState.fromString(soapPrimitive.toString());
                }
            } else if (property != null && property instanceof FriendshipState) {
                state = (FriendshipState) property;
            }
        }
    }

    public String getFirstName() {
        return firstName;
    }

    public Gender getGender() {
        return gender;
    }

    public Integer getId() {
        return id;
    }

    public Integer getImageId() {
        return imageId;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * The index order here is the order in which the SOAP elements are written; any index outside
     * 0 to 5 returns null.
     */
    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            return id;
        }
        if (index == 1) {
            return firstName;
        }
        if (index == 2) {
            return lastName;
        }
        if (index == 3) {
            return imageId;
        }
        if (index == 4) {
            // A null gender or state yields SoapPrimitive.NullSkip rather than null, which ksoap2
            // takes as a marker to leave the element out entirely. id, the names and imageId
            // return plain null when unset.
            return gender != null ? gender.toString() : SoapPrimitive.NullSkip;
        }
        if (index == 5) {
            return state != null ? state.toString() : SoapPrimitive.NullSkip;
        }
        return null;
    }

    /**
     * Must equal the number of indices handled by getProperty and getPropertyInfo, so adding a
     * field means updating all three together.
     */
    @Override
    public int getPropertyCount() {
        return 6;
    }

    /**
     * Fills the name, the type and an empty namespace for the given index, following getProperty's
     * order. Gender and state are declared as strings because getProperty hands back their
     * toString form. An index outside 0 to 5 leaves info untouched.
     */
    @Override
    @SuppressWarnings("rawtypes")
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "id";
            info.namespace = "";
        }
        if (index == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "firstName";
            info.namespace = "";
        }
        if (index == 2) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "lastName";
            info.namespace = "";
        }
        if (index == 3) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "imageId";
            info.namespace = "";
        }
        if (index == 4) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "gender";
            info.namespace = "";
        }
        if (index == 5) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "state";
            info.namespace = "";
        }
    }

    public FriendshipState getState() {
        return state;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImageId(Integer imageId) {
        this.imageId = imageId;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Does nothing, so values are set only through the SoapObject constructor or the typed
     * setters.
     */
    @Override
    public void setProperty(int index, Object value) {
    }

    public void setState(FriendshipState state) {
        this.state = state;
    }
}
