/*
 * Maps a user record between ksoap2 SOAP messages and Java fields. Incoming data goes through the
 * two-argument constructor, which looks up each of ten element names in a SoapObject and copies
 * either a SoapPrimitive's text or an already-typed value into the matching field. Outgoing data
 * goes through getPropertyCount, getPropertyInfo and getProperty, which ksoap2 calls by index.
 * Index N in getPropertyInfo must therefore name the same field that getProperty returns at index
 * N. Plain getters and setters let callers read and fill the same fields between those two paths.
 */
package com.dratarel.wsmodule.models.userservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;
import com.dratarel.wsmodule.models.Title;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * A new instance has every field null, and fields change only through the parsing constructor or
 * the setters, since setProperty ignores its input.
 */
public class UserInfo extends AttributeContainer implements KvmSerializable, Serializable {

    // Properties
    private String email;
    /**
     * Held as a Title but sent as its toString text at index 1 and read back through
     * Title.fromString, so those two conversions must agree for a value to survive a round trip.
     */
    private Title title;
    private String firstName;
    private String lastName;
    private String addressStreet;
    private String addressStreetNumber;
    private String city;
    private String postalCode;
    private String countryCode;
    /**
     * Kept as a Date here and parsed from response text by Helper.ConvertFromWebService.
     * getProperty hands it to the serializer as the Date object itself at index 9.
     */
    private java.util.Date birthday;

    // Constructors
    public UserInfo() {
        super();
    }

    /**
     * Fills fields from a received SOAP object. A field whose element is absent, or whose value is
     * neither a SoapPrimitive nor the field's own type, stays null. The response must be a
     * SoapObject, otherwise the cast throws ClassCastException.
     */
    public UserInfo(Object response, ExtendedSoapSerializationEnvelope envelope) {

        // Cancel if the object is null
        if (response == null) {
            // A null response gives the same all-null object as the no-argument constructor.
            return;
        }

        SoapObject soapObject = (SoapObject) response;

        // Handle email
        if (soapObject.hasProperty("email")) {
            Object obj = soapObject.getProperty("email");
            // getClass().equals matches SoapPrimitive exactly, so a subclass of SoapPrimitive
            // fails this test, then fails the String test, and leaves the field null. The same
            // pattern repeats for each field below.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                // When toString returns null the assignment is skipped and the field keeps its
                // current value, which is null in a freshly built object.
                if (primitive.toString() != null) {
                    this.email = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                this.email = (String) obj;
            }
        }

        // Handle title
        if (soapObject.hasProperty("title")) {
            Object obj = soapObject.getProperty("title");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    // The raw element text goes to Title.fromString, and whatever that returns
                    // becomes the title.
                    this.title = Title.fromString(primitive.toString());
                }
            } else if (obj != null && obj instanceof Title) {
                this.title =  (Title) obj;
            }
        }

        // Handle firstName
        if (soapObject.hasProperty("firstName")) {
            Object obj = soapObject.getProperty("firstName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    this.firstName = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                this.firstName =  (String) obj;
            }
        }

        // Handle lastName
        if (soapObject.hasProperty("lastName")) {
            Object obj = soapObject.getProperty("lastName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    this.lastName = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                this.lastName =  (String) obj;
            }
        }

        // Handle addressStreet
        if (soapObject.hasProperty("addressStreet")) {
            Object obj = soapObject.getProperty("addressStreet");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    this.addressStreet = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                this.addressStreet =  (String) obj;
            }
        }

        // Handle addressStreetNumber
        if (soapObject.hasProperty("addressStreetNumber")) {
            Object obj = soapObject.getProperty("addressStreetNumber");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    this.addressStreetNumber = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                this.addressStreetNumber = (String) obj;
            }
        }

        // Handle city
        if (soapObject.hasProperty("city")) {
            Object obj = soapObject.getProperty("city");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    this.city = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                this.city = (String) obj;
            }
        }

        // Handle postalCode
        if (soapObject.hasProperty("postalCode")) {
            Object obj = soapObject.getProperty("postalCode");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    this.postalCode = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                this.postalCode = (String) obj;
            }
        }

        // Handle countryCode
        if (soapObject.hasProperty("countryCode")) {
            Object obj = soapObject.getProperty("countryCode");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    this.countryCode = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                this.countryCode = (String) obj;
            }
        }

        // Handle birthday
        if (soapObject.hasProperty("birthday")) {
            Object obj = soapObject.getProperty("birthday");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    // The date text is handed to Helper.ConvertFromWebService, and its result is
                    // stored with no further check.
                    this.birthday = Helper.ConvertFromWebService(primitive.toString());
                }
            } else if (obj != null && obj instanceof java.util.Date) {
                this.birthday = (java.util.Date) obj;
            }
        }
    }

    // Getters
    public String getAddressStreet() {
        return addressStreet;
    }
    public String getAddressStreetNumber() {
        return addressStreetNumber;
    }
    public java.util.Date getBirthday() {
        return birthday;
    }
    public String getCity() {
        return city;
    }
    public String getCountryCode() {
        return countryCode;
    }
    public String getEmail() {
        return email;
    }
    public String getFirstName() {
        return firstName;
    }
    public String getLastName() {
        return lastName;
    }
    public String getPostalCode() {
        return postalCode;
    }
    @Override
    public Object getProperty(int index) {
        if(index == 0) {
            return this.email;
        }
        if(index == 1) {
            return this.title != null ? this.title.toString() : SoapPrimitive.NullSkip;
        }
        if(index == 2) {
            return this.firstName;
        }
        if(index == 3) {
            return this.lastName;
        }
        if(index == 4) {
            return this.addressStreet != null ? this.addressStreet : SoapPrimitive.NullSkip;
        }
        if(index == 5) {
            return this.addressStreetNumber != null ? this.addressStreetNumber : SoapPrimitive.NullSkip;
        }
        if(index == 6) {
            return this.city != null ? this.city : SoapPrimitive.NullSkip;
        }
        if(index == 7) {
            return this.postalCode != null ? this.postalCode : SoapPrimitive.NullSkip;
        }
        if(index == 8) {
            return this.countryCode != null ? this.countryCode : SoapPrimitive.NullSkip;
        }
        if(index == 9) {
            return this.birthday != null ? this.birthday : SoapPrimitive.NullSkip;
        }

        // Any index outside 0 to 9 falls through to here and returns null.
        return null;
    }
    @Override
    public int getPropertyCount() {
        return 10;
    }
    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo propertyInfo) {
        if(index == 0) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "email";
            propertyInfo.namespace = "";
        }
        if(index == 1) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "title";
            propertyInfo.namespace = "";
        }
        if(index == 2) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "firstName";
            propertyInfo.namespace = "";
        }
        if(index == 3) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "lastName";
            propertyInfo.namespace = "";
        }
        if(index == 4) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "addressStreet";
            propertyInfo.namespace = "";
        }
        if(index == 5) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "addressStreetNumber";
            propertyInfo.namespace = "";
        }
        if(index == 6) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "city";
            propertyInfo.namespace = "";
        }
        if(index == 7) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "postalCode";
            propertyInfo.namespace = "";
        }
        if(index == 8) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "countryCode";
            propertyInfo.namespace = "";
        }
        if(index == 9) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "birthday";
            propertyInfo.namespace = "";
        }
    }
    public Title getTitle() {
        return title;
    }

    // Setters
    public void setAddressStreet(String value) {
        this.addressStreet = value;
    }
    public void setAddressStreetNumber(String value) {
        this.addressStreetNumber = value;
    }
    public void setBirthday(Date value) {
        this.birthday = value;
    }
    public void setCity(String value) {
        this.city = value;
    }
    public void setCountryCode(String value) {
        this.countryCode = value;
    }
    public void setEmail(String value) {
        this.email = value;
    }
    public void setFirstName(String value) {
        this.firstName = value;
    }
    public void setLastName(String value) {
        this.lastName = value;
    }
    /**
     * This does nothing, so ksoap2 cannot fill this object through setProperty. Incoming values
     * are read only by the parsing constructor.
     */
    @Override
    public void setProperty(int index, Object value) {
    }
    public void setPostalCode(String value) {
        this.postalCode = value;
    }
    public void setTitle(Title title) {
        this.title = title;
    }
}
