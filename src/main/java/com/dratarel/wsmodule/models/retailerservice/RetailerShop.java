/*
 * Models one retail shop of the retailer service and maps it to and from kSOAP. The response
 * constructor checks each of the sixteen element names on its own. Plain values (ids, texts and
 * the payment flag) are read from SoapPrimitive text or from an already typed value. The
 * coordinate, capabilities, paymentMethods and paymentProviderTenders children are passed to
 * envelope.get together with their target class. For requests, getProperty and getPropertyInfo
 * share one index order from 0 (id) to 15 (paymentProviderTenders), and getPropertyCount returns
 * 16 to match, so adding or moving a field means editing both switches and the count together.
 */
package com.dratarel.wsmodule.models.retailerservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Capabilities;
import com.dratarel.wsmodule.models.Coordinate;
import com.dratarel.wsmodule.models.PaymentMethods;
import com.dratarel.wsmodule.models.recipeservice.PaymentProviderTenders;
import java.io.Serializable;
import java.util.Hashtable;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * A market (shop) of a retailer with its address, capabilities and payment setup.
 */
public class RetailerShop extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Each element name is used once in the constructor to find the response child and once in
     * getPropertyInfo to name the written property.
     */
    private static final String ID_SOAP_KEY = "id";
    private static final String NAME_SOAP_KEY = "name";
    private static final String COUNTRY_ALPHA2_SOAP_KEY = "countryAlpha2";
    private static final String SUBSIDIARY_COUNTRY_ID_SOAP_KEY = "subsidiaryCountryId";
    private static final String COORDINATE_SOAP_KEY = "coordinate";
    private static final String LOGO_IMAGE_ID_SOAP_KEY = "logoImageId";
    private static final String STREET_SOAP_KEY = "street";
    private static final String ZIP_CODE_SOAP_KEY = "zipCode";
    private static final String LOCATION_SOAP_KEY = "location";
    private static final String PHONE_SOAP_KEY = "phone";
    private static final String WWW_SOAP_KEY = "www";
    private static final String RETAILER_SHOP_GROUP_SOAP_KEY = "retailerShopGroup";
    private static final String CAPABILITIES_SOAP_KEY = "capabilities";
    private static final String PAYMENT_ENABLED_SOAP_KEY = "paymentEnabled";
    private static final String PAYMENT_METHODS_SOAP_KEY = "paymentMethods";
    private static final String PAYMENT_PROVIDER_TENDERS_SOAP_KEY = "paymentProviderTenders";

    private Integer id;
    private String name;
    private String countryAlpha2;
    private Integer subsidiaryCountryId;
    private Coordinate coordinate;
    private Integer logoImageId;
    private String street;
    private String zipCode;
    private String location;
    private String phone;
    private String www;
    private String retailerShopGroup;
    /**
     * Unlike every other field, capabilities starts as a fresh Capabilities instead of null. An
     * instance built without a capabilities element, or by the no-argument constructor, therefore
     * still writes that element rather than skipping it.
     */
    private Capabilities capabilities = new Capabilities();
    /**
     * Boxed types let null mean the element was absent, and getProperty turns that null into an
     * omitted element.
     */
    private Boolean paymentEnabled;
    private PaymentMethods paymentMethods;
    private PaymentProviderTenders paymentProviderTenders;

    public RetailerShop() {
    }

    public RetailerShop(Object response, ExtendedSoapSerializationEnvelope envelope) {
        // A null response keeps every field at its default: null for all fields except
        // capabilities, which stays the default-constructed object.
        if (response == null) {
            return;
        }
        // Casting to SoapObject means a response of another kind fails with ClassCastException
        // before any field is set.
        SoapObject so = (SoapObject) response;
        // hasProperty guards every lookup, so an element missing from the response leaves its
        // field at the default.
        if (so.hasProperty(ID_SOAP_KEY)) {
            Object value = so.getProperty(ID_SOAP_KEY);
            // The integer fields (id, subsidiaryCountryId and logoImageId) parse SoapPrimitive
            // text with Integer.parseInt, so "17" gives 17, while "" or "17a" throws
            // NumberFormatException out of the constructor. The value must be exactly of class
            // SoapPrimitive. Any other value is accepted only if it is already an Integer.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.id = Integer.parseInt(primitive.toString());
                }
            } else if (value instanceof Integer) {
                this.id = (Integer) value;
            }
        }
        if (so.hasProperty(NAME_SOAP_KEY)) {
            Object value = so.getProperty(NAME_SOAP_KEY);
            // Text fields copy the primitive's string. A null string, or a value that is neither a
            // SoapPrimitive nor a String, leaves the field null.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.name = primitive.toString();
                }
            } else if (value instanceof String) {
                this.name = (String) value;
            }
        }
        // countryAlpha2 is stored as sent; its length and case are not checked here.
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
        if (so.hasProperty(SUBSIDIARY_COUNTRY_ID_SOAP_KEY)) {
            Object value = so.getProperty(SUBSIDIARY_COUNTRY_ID_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // A parse failure here throws after id, name and countryAlpha2 were already
                    // assigned, and the partly filled object never reaches the caller.
                    this.subsidiaryCountryId = Integer.parseInt(primitive.toString());
                }
            } else if (value instanceof Integer) {
                this.subsidiaryCountryId = (Integer) value;
            }
        }
        if (so.hasProperty(COORDINATE_SOAP_KEY)) {
            // No type check happens here. The raw child goes to envelope.get with Coordinate.class
            // and the result is cast, so whatever envelope.get returns for that child becomes the
            // field.
            this.coordinate = (Coordinate) envelope.get(so.getProperty(COORDINATE_SOAP_KEY), Coordinate.class);
        }
        if (so.hasProperty(LOGO_IMAGE_ID_SOAP_KEY)) {
            Object value = so.getProperty(LOGO_IMAGE_ID_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.logoImageId = Integer.parseInt(primitive.toString());
                }
            } else if (value instanceof Integer) {
                this.logoImageId = (Integer) value;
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
        if (so.hasProperty(LOCATION_SOAP_KEY)) {
            Object value = so.getProperty(LOCATION_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.location = primitive.toString();
                }
            } else if (value instanceof String) {
                this.location = (String) value;
            }
        }
        if (so.hasProperty(PHONE_SOAP_KEY)) {
            Object value = so.getProperty(PHONE_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.phone = primitive.toString();
                }
            } else if (value instanceof String) {
                this.phone = (String) value;
            }
        }
        if (so.hasProperty(WWW_SOAP_KEY)) {
            Object value = so.getProperty(WWW_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.www = primitive.toString();
                }
            } else if (value instanceof String) {
                this.www = (String) value;
            }
        }
        if (so.hasProperty(RETAILER_SHOP_GROUP_SOAP_KEY)) {
            Object value = so.getProperty(RETAILER_SHOP_GROUP_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.retailerShopGroup = primitive.toString();
                }
            } else if (value instanceof String) {
                this.retailerShopGroup = (String) value;
            }
        }
        if (so.hasProperty(CAPABILITIES_SOAP_KEY)) {
            // When the element is present, this replaces the default Capabilities with the result
            // of envelope.get. When it is absent, the default object is kept.
            this.capabilities = (Capabilities) envelope.get(so.getProperty(CAPABILITIES_SOAP_KEY), Capabilities.class);
        }
        if (so.hasProperty(PAYMENT_ENABLED_SOAP_KEY)) {
            Object value = so.getProperty(PAYMENT_ENABLED_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // Boolean.valueOf returns true only for "true" in any letter case, so "TRUE"
                    // gives true. Text such as "1", "yes" or "" gives false rather than an error,
                    // unlike the integer fields.
                    this.paymentEnabled = Boolean.valueOf(primitive.toString());
                }
            } else if (value instanceof Boolean) {
                this.paymentEnabled = (Boolean) value;
            }
        }
        if (so.hasProperty(PAYMENT_METHODS_SOAP_KEY)) {
            this.paymentMethods = (PaymentMethods) envelope.get(so.getProperty(PAYMENT_METHODS_SOAP_KEY), PaymentMethods.class);
        }
        if (so.hasProperty(PAYMENT_PROVIDER_TENDERS_SOAP_KEY)) {
            // As with the other complex fields, the value handed back by envelope.get is cast to
            // PaymentProviderTenders, and a value of another class fails with ClassCastException.
            this.paymentProviderTenders = (PaymentProviderTenders) envelope.get(so.getProperty(PAYMENT_PROVIDER_TENDERS_SOAP_KEY), PaymentProviderTenders.class);
        }
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountryAlpha2() {
        return countryAlpha2;
    }

    public void setCountryAlpha2(String countryAlpha2) {
        this.countryAlpha2 = countryAlpha2;
    }

    public Integer getSubsidiaryCountryId() {
        return subsidiaryCountryId;
    }

    public void setSubsidiaryCountryId(Integer subsidiaryCountryId) {
        this.subsidiaryCountryId = subsidiaryCountryId;
    }

    public Coordinate getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(Coordinate coordinate) {
        this.coordinate = coordinate;
    }

    public Integer getLogoImageId() {
        return logoImageId;
    }

    public void setLogoImageId(Integer logoImageId) {
        this.logoImageId = logoImageId;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWww() {
        return www;
    }

    public void setWww(String www) {
        this.www = www;
    }

    public String getRetailerShopGroup() {
        return retailerShopGroup;
    }

    public void setRetailerShopGroup(String retailerShopGroup) {
        this.retailerShopGroup = retailerShopGroup;
    }

    public Capabilities getCapabilities() {
        return capabilities;
    }

    /**
     * Setting null here makes getProperty return NullSkip at index 12, so capabilities is left out
     * of the next request, which the non-null default otherwise prevents.
     */
    public void setCapabilities(Capabilities capabilities) {
        this.capabilities = capabilities;
    }

    /**
     * This returns null when the response had no paymentEnabled element, so unboxing the result to
     * boolean without a check would throw NullPointerException.
     */
    public Boolean getPaymentEnabled() {
        return paymentEnabled;
    }

    public void setPaymentEnabled(Boolean paymentEnabled) {
        this.paymentEnabled = paymentEnabled;
    }

    public PaymentMethods getPaymentMethods() {
        return paymentMethods;
    }

    public void setPaymentMethods(PaymentMethods paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public PaymentProviderTenders getPaymentProviderTenders() {
        return paymentProviderTenders;
    }

    public void setPaymentProviderTenders(PaymentProviderTenders paymentProviderTenders) {
        this.paymentProviderTenders = paymentProviderTenders;
    }

    @Override
    public Object getProperty(int index) {
        // Each index returns its field, or NullSkip when the field is null so the absent value is
        // left out of the request. Indices outside 0 to 15 return null. The order must match
        // getPropertyInfo case by case, because the value at index i is written under the name and
        // type set for the same i.
        switch (index) {
            case 0:
                return id != null ? id : SoapPrimitive.NullSkip;
            case 1:
                return name != null ? name : SoapPrimitive.NullSkip;
            case 2:
                return countryAlpha2 != null ? countryAlpha2 : SoapPrimitive.NullSkip;
            case 3:
                return subsidiaryCountryId != null ? subsidiaryCountryId : SoapPrimitive.NullSkip;
            case 4:
                return coordinate != null ? coordinate : SoapPrimitive.NullSkip;
            case 5:
                return logoImageId != null ? logoImageId : SoapPrimitive.NullSkip;
            case 6:
                return street != null ? street : SoapPrimitive.NullSkip;
            case 7:
                return zipCode != null ? zipCode : SoapPrimitive.NullSkip;
            case 8:
                return location != null ? location : SoapPrimitive.NullSkip;
            case 9:
                return phone != null ? phone : SoapPrimitive.NullSkip;
            case 10:
                return www != null ? www : SoapPrimitive.NullSkip;
            case 11:
                return retailerShopGroup != null ? retailerShopGroup : SoapPrimitive.NullSkip;
            case 12:
                // Because capabilities defaults to a non-null object, this case writes an element
                // even when no capabilities were received.
                return capabilities != null ? capabilities : SoapPrimitive.NullSkip;
            case 13:
                return paymentEnabled != null ? paymentEnabled : SoapPrimitive.NullSkip;
            case 14:
                return paymentMethods != null ? paymentMethods : SoapPrimitive.NullSkip;
            case 15:
                return paymentProviderTenders != null ? paymentProviderTenders : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Sixteen indices, 0 to 15. This must equal the number of cases in both switches, or the
        // serializer would request an index that has no value or name.
        return 0 + 16;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // The namespace is set before the switch, so even an out-of-range index gets the empty
        // namespace while its name and type stay untouched.
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = ID_SOAP_KEY;
                info.type = PropertyInfo.INTEGER_CLASS;
                break;
            case 1:
                info.name = NAME_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 2:
                info.name = COUNTRY_ALPHA2_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 3:
                info.name = SUBSIDIARY_COUNTRY_ID_SOAP_KEY;
                info.type = PropertyInfo.INTEGER_CLASS;
                break;
            case 4:
                info.name = COORDINATE_SOAP_KEY;
                // Coordinate is declared with its own class. The complex fields at indices 12, 14
                // and 15 are declared further down with VECTOR_CLASS.
                info.type = Coordinate.class;
                break;
            case 5:
                info.name = LOGO_IMAGE_ID_SOAP_KEY;
                info.type = PropertyInfo.INTEGER_CLASS;
                break;
            case 6:
                info.name = STREET_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 7:
                info.name = ZIP_CODE_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 8:
                info.name = LOCATION_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 9:
                info.name = PHONE_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 10:
                info.name = WWW_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 11:
                info.name = RETAILER_SHOP_GROUP_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 12:
                info.name = CAPABILITIES_SOAP_KEY;
                // The declared type for capabilities is VECTOR_CLASS, while the object actually
                // written is the Capabilities instance that getProperty returns at index 12.
                info.type = PropertyInfo.VECTOR_CLASS;
                break;
            case 13:
                info.name = PAYMENT_ENABLED_SOAP_KEY;
                // BOOLEAN_CLASS here matches the Boolean that getProperty returns at index 13.
                info.type = PropertyInfo.BOOLEAN_CLASS;
                break;
            case 14:
                info.name = PAYMENT_METHODS_SOAP_KEY;
                info.type = PropertyInfo.VECTOR_CLASS;
                break;
            case 15:
                info.name = PAYMENT_PROVIDER_TENDERS_SOAP_KEY;
                info.type = PropertyInfo.VECTOR_CLASS;
                break;
            default:
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
