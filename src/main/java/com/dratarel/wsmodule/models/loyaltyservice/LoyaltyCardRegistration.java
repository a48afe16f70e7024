/*
 * Carries the fifteen fields of a loyalty card registration in both directions of a KSOAP
 * exchange. The response constructor fills each field by element name, in any order. The request
 * side lists the fields by index 0 to 14 in getProperty and getPropertyInfo, and the two must stay
 * aligned so each value gets its element name and type. The two enum fields, loyaltyProvider and
 * title, travel as their constant names: getProperty sends name(), and the constructor converts
 * the text back with each enum's fromString. Null fields are written as SoapPrimitive.NullSkip, so
 * only set fields produce elements.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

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
 * Data for registering a customer loyalty card.
 */
public class LoyaltyCardRegistration extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Each key names one element for both reading and writing, so changing a value here changes
     * the wire name in both directions.
     */
    private static final String CARD_NUMBER_SOAP_KEY = "cardNumber";
    private static final String LOYALTY_PROVIDER_SOAP_KEY = "loyaltyProvider";
    private static final String COUNTRY_ALPHA2_SOAP_KEY = "countryAlpha2";
    private static final String ZIP_CODE_SOAP_KEY = "zipCode";
    private static final String USERNAME_SOAP_KEY = "username";
    private static final String PASSWORD_SOAP_KEY = "password";
    private static final String TITLE_SOAP_KEY = "title";
    private static final String FIRST_NAME_SOAP_KEY = "firstName";
    private static final String LAST_NAME_SOAP_KEY = "lastName";
    private static final String EMAIL_SOAP_KEY = "email";
    private static final String STREET_SOAP_KEY = "street";
    private static final String HOUSE_NUMBER_SOAP_KEY = "houseNumber";
    private static final String CITY_SOAP_KEY = "city";
    private static final String COUNTRY_SOAP_KEY = "country";
    private static final String BIRTHDAY_SOAP_KEY = "birthday";

    /**
     * Fields start null and stay null unless they are set or found in the response; getProperty
     * turns null into the skip marker.
     */
    private String cardNumber;
    /**
     * Kept as an enum in memory but written as plain text.
     */
    private LoyaltyProvider loyaltyProvider;
    private String countryAlpha2;
    private String zipCode;
    private String username;
    private String password;
    private Title title;
    private String firstName;
    private String lastName;
    private String email;
    private String street;
    private String houseNumber;
    private String city;
    private String country;
    private Date birthday;

    /**
     * A registration built here has every field null, so a request built from it without any
     * setter calls carries no elements.
     */
    public LoyaltyCardRegistration() {
    }

    /**
     * A null response leaves all fields null. Any other value must be a SoapObject, or the cast
     * throws ClassCastException. Each field is filled on its own, so a response with only some of
     * the fifteen elements sets just those.
     */
    public LoyaltyCardRegistration(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        // Every check below reads from this object by element name, so the order of elements in
        // the response does not matter.
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(CARD_NUMBER_SOAP_KEY)) {
            Object value = so.getProperty(CARD_NUMBER_SOAP_KEY);
            // Only an exact SoapPrimitive is read as text, and a String is taken directly below.
            // Any other value type, including a nested object, leaves the field null.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.cardNumber = primitive.toString();
                }
            } else if (value instanceof String) {
                this.cardNumber = (String) value;
            }
        }
        if (so.hasProperty(LOYALTY_PROVIDER_SOAP_KEY)) {
            Object value = so.getProperty(LOYALTY_PROVIDER_SOAP_KEY);
            // The usual value here is a SoapPrimitive holding the provider's constant name as
            // text, which fromString turns back into the enum.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // What comes back for text that matches no provider is decided by
                    // LoyaltyProvider.fromString. The instanceof branch below accepts a value that
                    // already arrived as the enum.
                    this.loyaltyProvider = LoyaltyProvider.fromString(primitive.toString());
                }
            } else if (value instanceof LoyaltyProvider) {
                this.loyaltyProvider = (LoyaltyProvider) value;
            }
        }
        // countryAlpha2 and country (index 13) are separate elements, each read and written on its
        // own, with no check that they agree.
        if (so.hasProperty(COUNTRY_ALPHA2_SOAP_KEY)) {
            Object value = so.getProperty(COUNTRY_ALPHA2_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.countryAlpha2 = primitive.toString();
                }
            } else if (value instanceof String) {
                this.countryAlpha2 = (String) value;
            }
        }
        if (so.hasProperty(ZIP_CODE_SOAP_KEY)) {
            Object value = so.getProperty(ZIP_CODE_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.zipCode = primitive.toString();
                }
            } else if (value instanceof String) {
                this.zipCode = (String) value;
            }
        }
        if (so.hasProperty(USERNAME_SOAP_KEY)) {
            Object value = so.getProperty(USERNAME_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.username = primitive.toString();
                }
            } else if (value instanceof String) {
                this.username = (String) value;
            }
        }
        // Read and written as plain text, exactly like the other string fields.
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
                    // Same pattern as loyaltyProvider, with Title.fromString converting the text
                    // form.
                    this.title = Title.fromString(primitive.toString());
                }
            } else if (value instanceof Title) {
                this.title = (Title) value;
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
        if (so.hasProperty(EMAIL_SOAP_KEY)) {
            Object value = so.getProperty(EMAIL_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.email = primitive.toString();
                }
            } else if (value instanceof String) {
                this.email = (String) value;
            }
        }
        if (so.hasProperty(STREET_SOAP_KEY)) {
            Object value = so.getProperty(STREET_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.street = primitive.toString();
                }
            } else if (value instanceof String) {
                this.street = (String) value;
            }
        }
        if (so.hasProperty(HOUSE_NUMBER_SOAP_KEY)) {
            Object value = so.getProperty(HOUSE_NUMBER_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.houseNumber = primitive.toString();
                }
            } else if (value instanceof String) {
                this.houseNumber = (String) value;
            }
        }
        if (so.hasProperty(CITY_SOAP_KEY)) {
            Object value = so.getProperty(CITY_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.city = primitive.toString();
                }
            } else if (value instanceof String) {
                this.city = (String) value;
            }
        }
        if (so.hasProperty(COUNTRY_SOAP_KEY)) {
            Object value = so.getProperty(COUNTRY_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.country = primitive.toString();
                }
            } else if (value instanceof String) {
                this.country = (String) value;
            }
        }
        if (so.hasProperty(BIRTHDAY_SOAP_KEY)) {
            Object value = so.getProperty(BIRTHDAY_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // The text is parsed by Helper.ConvertFromWebService, the same conversion
                    // ExternalCoupon uses for validTill. A value that already arrived as a Date is
                    // stored unchanged.
                    this.birthday = Helper.ConvertFromWebService(primitive.toString());
                }
            } else if (value instanceof Date) {
                this.birthday = (Date) value;
            }
        }
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public LoyaltyProvider getLoyaltyProvider() {
        return loyaltyProvider;
    }

    /**
     * Setters here only store the value and check nothing. Setting null means the element is left
     * out of the next request.
     */
    public void setLoyaltyProvider(LoyaltyProvider loyaltyProvider) {
        this.loyaltyProvider = loyaltyProvider;
    }

    public String getCountryAlpha2() {
        return countryAlpha2;
    }

    public void setCountryAlpha2(String countryAlpha2) {
        this.countryAlpha2 = countryAlpha2;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    /**
     * Maps an index to the value written in the request. For example, index 1 returns the
     * provider's constant name as a String when loyaltyProvider is set, and NullSkip when it is
     * null. Index 15 or above, or a negative one, returns null.
     */
    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // Strings are returned as they are, so an empty string is still sent as an
                // element, unlike null.
                return cardNumber != null ? cardNumber : SoapPrimitive.NullSkip;
            case 1:
                // name() is used rather than the enum itself because getPropertyInfo declares this
                // element as STRING_CLASS; title at index 6 is handled the same way.
                return loyaltyProvider != null ? loyaltyProvider.name() : SoapPrimitive.NullSkip;
            case 2:
                return countryAlpha2 != null ? countryAlpha2 : SoapPrimitive.NullSkip;
            case 3:
                return zipCode != null ? zipCode : SoapPrimitive.NullSkip;
            case 4:
                return username != null ? username : SoapPrimitive.NullSkip;
            case 5:
                return password != null ? password : SoapPrimitive.NullSkip;
            case 6:
                return title != null ? title.name() : SoapPrimitive.NullSkip;
            case 7:
                return firstName != null ? firstName : SoapPrimitive.NullSkip;
            case 8:
                return lastName != null ? lastName : SoapPrimitive.NullSkip;
            case 9:
                return email != null ? email : SoapPrimitive.NullSkip;
            case 10:
                return street != null ? street : SoapPrimitive.NullSkip;
            case 11:
                return houseNumber != null ? houseNumber : SoapPrimitive.NullSkip;
            case 12:
                return city != null ? city : SoapPrimitive.NullSkip;
            case 13:
                return country != null ? country : SoapPrimitive.NullSkip;
            case 14:
                // Birthday is the only value that is not a string; getPropertyInfo pairs it with
                // Date.class.
                return birthday != null ? birthday : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    /**
     * This must equal the fifteen cases in each switch. A new field needs a key, a case in both
     * switches at the same index, and this count raised.
     */
    @Override
    public int getPropertyCount() {
        return 0 + 15;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // The namespace is cleared for every index, including one that matches no case; for such
        // an index, name and type are left as passed.
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = CARD_NUMBER_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            // Declared as a string to match the name() text that getProperty returns for this
            // index.
            case 1:
                info.name = LOYALTY_PROVIDER_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 2:
                info.name = COUNTRY_ALPHA2_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 3:
                info.name = ZIP_CODE_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 4:
                info.name = USERNAME_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 5:
                info.name = PASSWORD_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            // Same as index 1: the Title enum is sent as its name text.
            case 6:
                info.name = TITLE_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 7:
                info.name = FIRST_NAME_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 8:
                info.name = LAST_NAME_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 9:
                info.name = EMAIL_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 10:
                info.name = STREET_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 11:
                info.name = HOUSE_NUMBER_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 12:
                info.name = CITY_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 13:
                info.name = COUNTRY_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            // The only element not declared as a string; it is passed as Date.class, and how a
            // Date is written is left to the envelope.
            case 14:
                info.name = BIRTHDAY_SOAP_KEY;
                info.type = Date.class;
                break;
            default:
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
