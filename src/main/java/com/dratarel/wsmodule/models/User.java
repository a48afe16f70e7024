/*
 * Models a user registration record for ksoap2, with ten fields read from and written to SOAP. The
 * response constructor looks up each field by element name in a SoapObject and converts the text:
 * title and gender through their enums' fromString, and birthday through a date helper. Writing
 * goes through getPropertyCount, getProperty and getPropertyInfo, which must agree on one index
 * order, from email at 0 to locale at 9. Unset fields are written as SoapPrimitive.NullSkip, so
 * they are left out of the request.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * A user registering with the portal. brand and locale are filled in by RegistrationService.
 */
public class User extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * These element names are shared by the reading constructor and getPropertyInfo, so renaming
     * one changes both directions.
     */
    private static final String EMAIL_SOAP_KEY = "email";
    private static final String PASSWORD_SOAP_KEY = "password";
    private static final String TITLE_SOAP_KEY = "title";
    private static final String GENDER_SOAP_KEY = "gender";
    private static final String FIRST_NAME_SOAP_KEY = "firstName";
    private static final String LAST_NAME_SOAP_KEY = "lastName";
    private static final String BIRTHDAY_SOAP_KEY = "birthday";
    private static final String PHONE_NUMBER_SOAP_KEY = "phoneNumber";
    private static final String BRAND_SOAP_KEY = "brand";
    private static final String LOCALE_SOAP_KEY = "locale";

    private String email;
    private String password;
    private Title title;
    private Gender gender;
    private String firstName;
    private String lastName;
    private Date birthday;
    private String phoneNumber;
    private String brand;
    private String locale;

    public User() {
    }

    /**
     * Each field is read only when its element is present; a missing element leaves the field
     * null. Each check touches only its own field, so their order does not matter.
     */
    public User(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(EMAIL_SOAP_KEY)) {
            Object value = so.getProperty(EMAIL_SOAP_KEY);
            // A SoapPrimitive gives its text, and a value already of the field's Java type is
            // assigned directly; anything else, such as a nested SoapObject, leaves the field
            // null.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                // The null test skips a primitive whose text is null and leaves the field unset.
                if (primitive.toString() != null) {
                    this.email = primitive.toString();
                }
            } else if (value instanceof String) {
                this.email = (String) value;
            }
        }
        if (so.hasProperty(PASSWORD_SOAP_KEY)) {
            Object value = so.getProperty(PASSWORD_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.password = primitive.toString();
                }
            } else if (value instanceof String) {
                this.password = (String) value;
            }
        }
        if (so.hasProperty(TITLE_SOAP_KEY)) {
            Object value = so.getProperty(TITLE_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // The text is mapped to the enum by Title.fromString; what unmatched text
                    // yields is decided there.
                    this.title = Title.fromString(primitive.toString());
                }
            } else if (value instanceof Title) {
                this.title = (Title) value;
            }
        }
        if (so.hasProperty(GENDER_SOAP_KEY)) {
            Object value = so.getProperty(GENDER_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // Same pattern as title: the text goes through Gender.fromString, and a ready
                    // Gender is accepted below.
                    this.gender = Gender.fromString(primitive.toString());
                }
            } else if (value instanceof Gender) {
                this.gender = (Gender) value;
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
        if (so.hasProperty(BIRTHDAY_SOAP_KEY)) {
            Object value = so.getProperty(BIRTHDAY_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // Helper.ConvertFromWebService turns the service's date text into a Date; the
                    // format rules live in that helper.
                    this.birthday = Helper.ConvertFromWebService(primitive.toString());
                }
            } else if (value instanceof Date) {
                this.birthday = (Date) value;
            }
        }
        if (so.hasProperty(PHONE_NUMBER_SOAP_KEY)) {
            Object value = so.getProperty(PHONE_NUMBER_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.phoneNumber = primitive.toString();
                }
            } else if (value instanceof String) {
                this.phoneNumber = (String) value;
            }
        }
        if (so.hasProperty(BRAND_SOAP_KEY)) {
            Object value = so.getProperty(BRAND_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.brand = primitive.toString();
                }
            } else if (value instanceof String) {
                this.brand = (String) value;
            }
        }
        if (so.hasProperty(LOCALE_SOAP_KEY)) {
            Object value = so.getProperty(LOCALE_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.locale = primitive.toString();
                }
            } else if (value instanceof String) {
                this.locale = (String) value;
            }
        }
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Title getTitle() {
        return title;
    }

    public void setTitle(Title title) {
        this.title = title;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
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

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    @Override
    public Object getProperty(int index) {
        // The index order here must match getPropertyInfo, because ksoap2 pairs the value at index
        // i with the name and type set there for the same i.
        switch (index) {
            case 0:
                // NullSkip rather than null tells ksoap2 to leave the element out instead of
                // writing an empty or nil one.
                return email != null ? email : SoapPrimitive.NullSkip;
            case 1:
                return password != null ? password : SoapPrimitive.NullSkip;
            case 2:
                // Enums go out as their constant name() text, which is why getPropertyInfo types
                // title and gender as strings.
                return title != null ? title.name() : SoapPrimitive.NullSkip;
            case 3:
                return gender != null ? gender.name() : SoapPrimitive.NullSkip;
            case 4:
                return firstName != null ? firstName : SoapPrimitive.NullSkip;
            case 5:
                return lastName != null ? lastName : SoapPrimitive.NullSkip;
            case 6:
                // birthday is passed as a Date object, matching the Date.class type declared for
                // index 6 in getPropertyInfo.
                return birthday != null ? birthday : SoapPrimitive.NullSkip;
            case 7:
                return phoneNumber != null ? phoneNumber : SoapPrimitive.NullSkip;
            case 8:
                return brand != null ? brand : SoapPrimitive.NullSkip;
            case 9:
                return locale != null ? locale : SoapPrimitive.NullSkip;
            default:
                // Indexes outside 0 to 9 return null; getPropertyCount keeps ksoap2 within that
                // range.
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Ten properties, indexes 0 to 9. Adding a field means raising this count and adding a
        // matching case in both getProperty and getPropertyInfo.
        return 0 + 10;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Set before the switch, so every index, including unknown ones, is written with no
        // namespace.
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = EMAIL_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 1:
                info.name = PASSWORD_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 2:
                info.name = TITLE_SOAP_KEY;
                // Declared as a string because getProperty sends the enum name, not the enum
                // object.
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 3:
                info.name = GENDER_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 4:
                info.name = FIRST_NAME_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 5:
                info.name = LAST_NAME_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 6:
                info.name = BIRTHDAY_SOAP_KEY;
                // The only type here that is not a string; it must match the Date that getProperty
                // returns at index 6.
                info.type = Date.class;
                break;
            case 7:
                info.name = PHONE_NUMBER_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 8:
                info.name = BRAND_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 9:
                info.name = LOCALE_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            default:
                // For other indexes name and type stay as they were; only the namespace has been
                // set.
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
