/*
 * Converts a gift certificate between a ksoap2 SoapObject and fifteen fields. The parsing
 * constructor reads each property by its element name and converts text to Integer, BigDecimal,
 * Boolean, Date or Status. It hands currency, retailer shop ids and metadata to the envelope for
 * nested conversion. For a request, getPropertyCount, getProperty and getPropertyInfo describe the
 * same fields by index 0 to 14, and each index must mean the same field in both switch statements.
 * Null fields are skipped on output through SoapPrimitive.NullSkip, so a certificate built with
 * only some setters called writes only those elements.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.loyaltyservice.MetaDataElements;
import com.dratarel.wsmodule.models.loyaltyservice.Status;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Hashtable;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * A loyalty gift certificate (voucher) of the user; keys as for Coupon.
 */
public class GiftCertificate extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * These are the wire element names, and several are short codes. The field each one belongs to
     * is given by the getPropertyInfo case that uses it; for example, "t" is title at index 1 and
     * "v" is value at index 3.
     */
    private static final String ID_SOAP_KEY = "id";
    private static final String TITLE_SOAP_KEY = "t";
    private static final String HEADLINE_SOAP_KEY = "headline";
    private static final String VALUE_SOAP_KEY = "v";
    private static final String CURRENCY_SOAP_KEY = "u";
    private static final String VALID_FROM_SOAP_KEY = "vf";
    private static final String VALID_TILL_SOAP_KEY = "vt";
    private static final String LONG_DESCRIPTION_SOAP_KEY = "lt";
    private static final String IMAGE_ID_SOAP_KEY = "iid";
    private static final String IS_NEW_SOAP_KEY = "in";
    private static final String ALWAYS_CONSUMABLE_SOAP_KEY = "alwaysConsumable";
    private static final String USER_ACTIVATION_ENABLED_SOAP_KEY = "userActivationEnabled";
    private static final String RETAILER_SHOP_IDS_SOAP_KEY = "retailerShopIds";
    private static final String STATUS_SOAP_KEY = "status";
    private static final String META_DATA_ELEMENTS_SOAP_KEY = "metaDataElements";

    /**
     * Every field is a wrapper or object type. An element missing from the response therefore
     * stays null and is omitted on output, rather than written as 0 or false.
     */
    private Integer id;
    private String title;
    private String headline;
    private BigDecimal value;
    private Currency currency;
    private Date validFrom;
    private Date validTill;
    private String longDescription;
    private Integer imageId;
    private Boolean isNew;
    private Boolean alwaysConsumable;
    private Boolean userActivationEnabled;
    private RetailerShopIds retailerShopIds;
    private Status status;
    private MetaDataElements metaDataElements;

    public GiftCertificate() {
    }

    /**
     * Each key is handled on its own, so the order of elements in the response does not matter,
     * and missing keys leave their field null. A scalar is read either from a SoapPrimitive,
     * matched by exact class, whose text is parsed, or from an object already of the field's type.
     * Any other value is ignored.
     */
    public GiftCertificate(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        // The cast requires the response to be a SoapObject; any other non-null object throws
        // ClassCastException here.
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(ID_SOAP_KEY)) {
            Object value = so.getProperty(ID_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // Integer.parseInt throws NumberFormatException on text such as "7.0" or
                    // "abc", which aborts construction. The same applies to imageId.
                    this.id = Integer.parseInt(primitive.toString());
                }
            } else if (value instanceof Integer) {
                this.id = (Integer) value;
            }
        }
        // Text fields copy the primitive's text as it is, without trimming. Title, headline and
        // longDescription all follow this pattern.
        if (so.hasProperty(TITLE_SOAP_KEY)) {
            Object value = so.getProperty(TITLE_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.title = primitive.toString();
                }
            } else if (value instanceof String) {
                this.title = (String) value;
            }
        }
        if (so.hasProperty(HEADLINE_SOAP_KEY)) {
            Object value = so.getProperty(HEADLINE_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.headline = primitive.toString();
                }
            } else if (value instanceof String) {
                this.headline = (String) value;
            }
        }
        if (so.hasProperty(VALUE_SOAP_KEY)) {
            // Here the local variable value shadows the BigDecimal field. this.value is the field,
            // while value in the instanceof test is the element that was read.
            Object value = so.getProperty(VALUE_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // new BigDecimal keeps the scale of the text: "12.50" becomes 12.50 with scale
                    // 2, and getProperty later sends value.toString() as "12.50". Non-numeric text
                    // throws NumberFormatException.
                    this.value = new BigDecimal(primitive.toString());
                }
            } else if (value instanceof BigDecimal) {
                this.value = (BigDecimal) value;
            }
        }
        if (so.hasProperty(CURRENCY_SOAP_KEY)) {
            // Currency is a nested structure that the envelope's get converts; it is not parsed
            // here.
            this.currency = (Currency) envelope.get(so.getProperty(CURRENCY_SOAP_KEY), Currency.class);
        }
        if (so.hasProperty(VALID_FROM_SOAP_KEY)) {
            Object value = so.getProperty(VALID_FROM_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // Date text is converted by Helper.ConvertFromWebService, and that helper
                    // defines the accepted format and what happens on bad text.
                    this.validFrom = Helper.ConvertFromWebService(primitive.toString());
                }
            } else if (value instanceof Date) {
                this.validFrom = (Date) value;
            }
        }
        if (so.hasProperty(VALID_TILL_SOAP_KEY)) {
            Object value = so.getProperty(VALID_TILL_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.validTill = Helper.ConvertFromWebService(primitive.toString());
                }
            } else if (value instanceof Date) {
                this.validTill = (Date) value;
            }
        }
        if (so.hasProperty(LONG_DESCRIPTION_SOAP_KEY)) {
            Object value = so.getProperty(LONG_DESCRIPTION_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.longDescription = primitive.toString();
                }
            } else if (value instanceof String) {
                this.longDescription = (String) value;
            }
        }
        if (so.hasProperty(IMAGE_ID_SOAP_KEY)) {
            Object value = so.getProperty(IMAGE_ID_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.imageId = Integer.parseInt(primitive.toString());
                }
            } else if (value instanceof Integer) {
                this.imageId = (Integer) value;
            }
        }
        if (so.hasProperty(IS_NEW_SOAP_KEY)) {
            Object value = so.getProperty(IS_NEW_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // Boolean.valueOf yields true only for "true", ignoring case. Any other text,
                    // such as "1", gives false, not null.
                    this.isNew = Boolean.valueOf(primitive.toString());
                }
            } else if (value instanceof Boolean) {
                this.isNew = (Boolean) value;
            }
        }
        // alwaysConsumable and userActivationEnabled follow the same valueOf rule as isNew, so any
        // text other than true becomes false.
        if (so.hasProperty(ALWAYS_CONSUMABLE_SOAP_KEY)) {
            Object value = so.getProperty(ALWAYS_CONSUMABLE_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.alwaysConsumable = Boolean.valueOf(primitive.toString());
                }
            } else if (value instanceof Boolean) {
                this.alwaysConsumable = (Boolean) value;
            }
        }
        if (so.hasProperty(USER_ACTIVATION_ENABLED_SOAP_KEY)) {
            Object value = so.getProperty(USER_ACTIVATION_ENABLED_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.userActivationEnabled = Boolean.valueOf(primitive.toString());
                }
            } else if (value instanceof Boolean) {
                this.userActivationEnabled = (Boolean) value;
            }
        }
        if (so.hasProperty(RETAILER_SHOP_IDS_SOAP_KEY)) {
            // The envelope's get builds the shop id list as RetailerShopIds. When writing,
            // getPropertyInfo declares it as VECTOR_CLASS.
            this.retailerShopIds = (RetailerShopIds) envelope.get(so.getProperty(RETAILER_SHOP_IDS_SOAP_KEY), RetailerShopIds.class);
        }
        if (so.hasProperty(STATUS_SOAP_KEY)) {
            Object value = so.getProperty(STATUS_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // Status arrives as text and is mapped by Status.fromString. getProperty sends
                    // status.name(), typed STRING_CLASS.
                    this.status = Status.fromString(primitive.toString());
                }
            } else if (value instanceof Status) {
                this.status = (Status) value;
            }
        }
        if (so.hasProperty(META_DATA_ELEMENTS_SOAP_KEY)) {
            // Metadata is converted by the envelope like retailerShopIds and is likewise written
            // with VECTOR_CLASS.
            this.metaDataElements = (MetaDataElements) envelope.get(so.getProperty(META_DATA_ELEMENTS_SOAP_KEY), MetaDataElements.class);
        }
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    public Date getValidTill() {
        return validTill;
    }

    public void setValidTill(Date validTill) {
        this.validTill = validTill;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public Integer getImageId() {
        return imageId;
    }

    public void setImageId(Integer imageId) {
        this.imageId = imageId;
    }

    /**
     * This returns the wrapper, so it gives null when the response had no "in" element, and
     * unboxing it then throws NullPointerException.
     */
    public Boolean isNew() {
        return isNew;
    }

    public void setIsNew(Boolean isNew) {
        this.isNew = isNew;
    }

    public Boolean isAlwaysConsumable() {
        return alwaysConsumable;
    }

    public void setAlwaysConsumable(Boolean alwaysConsumable) {
        this.alwaysConsumable = alwaysConsumable;
    }

    public Boolean isUserActivationEnabled() {
        return userActivationEnabled;
    }

    public void setUserActivationEnabled(Boolean userActivationEnabled) {
        this.userActivationEnabled = userActivationEnabled;
    }

    public RetailerShopIds getRetailerShopIds() {
        return retailerShopIds;
    }

    public void setRetailerShopIds(RetailerShopIds retailerShopIds) {
        this.retailerShopIds = retailerShopIds;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public MetaDataElements getMetaDataElements() {
        return metaDataElements;
    }

    public void setMetaDataElements(MetaDataElements metaDataElements) {
        this.metaDataElements = metaDataElements;
    }

    @Override
    public Object getProperty(int index) {
        // Case numbers must match getPropertyInfo: the serializer takes the value from here and
        // the element name and type from the same index there.
        switch (index) {
            case 0:
                // An id of 0 is still written, since only null maps to NullSkip.
                return id != null ? id : SoapPrimitive.NullSkip;
            case 1:
                return title != null ? title : SoapPrimitive.NullSkip;
            case 2:
                return headline != null ? headline : SoapPrimitive.NullSkip;
            case 3:
                // The amount goes out as its decimal text, which matches the STRING_CLASS type of
                // index 3 in getPropertyInfo.
                return value != null ? value.toString() : SoapPrimitive.NullSkip;
            case 4:
                return currency != null ? currency : SoapPrimitive.NullSkip;
            case 5:
                // Dates are handed to the envelope as Date objects typed Date.class, not as text.
                return validFrom != null ? validFrom : SoapPrimitive.NullSkip;
            case 6:
                return validTill != null ? validTill : SoapPrimitive.NullSkip;
            case 7:
                return longDescription != null ? longDescription : SoapPrimitive.NullSkip;
            case 8:
                return imageId != null ? imageId : SoapPrimitive.NullSkip;
            case 9:
                return isNew != null ? isNew : SoapPrimitive.NullSkip;
            case 10:
                return alwaysConsumable != null ? alwaysConsumable : SoapPrimitive.NullSkip;
            case 11:
                return userActivationEnabled != null ? userActivationEnabled : SoapPrimitive.NullSkip;
            case 12:
                return retailerShopIds != null ? retailerShopIds : SoapPrimitive.NullSkip;
            case 13:
                // Status is sent as the constant name, the same text form the constructor reads
                // through Status.fromString.
                return status != null ? status.name() : SoapPrimitive.NullSkip;
            case 14:
                return metaDataElements != null ? metaDataElements : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Fifteen, one per case 0 to 14. Adding a field means extending this count and both switch
        // statements together.
        return 0 + 15;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Every property index gets an empty namespace, set before the switch so that the default
        // case has one too.
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = ID_SOAP_KEY;
                // INTEGER_CLASS here must match the Integer that getProperty returns for index 0.
                info.type = PropertyInfo.INTEGER_CLASS;
                break;
            case 1:
                info.name = TITLE_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 2:
                info.name = HEADLINE_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 3:
                info.name = VALUE_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 4:
                info.name = CURRENCY_SOAP_KEY;
                info.type = Currency.class;
                break;
            case 5:
                info.name = VALID_FROM_SOAP_KEY;
                // Both date indices, 5 and 6, use Date.class, matching the Date objects that
                // getProperty returns.
                info.type = Date.class;
                break;
            case 6:
                info.name = VALID_TILL_SOAP_KEY;
                info.type = Date.class;
                break;
            case 7:
                info.name = LONG_DESCRIPTION_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 8:
                info.name = IMAGE_ID_SOAP_KEY;
                info.type = PropertyInfo.INTEGER_CLASS;
                break;
            case 9:
                info.name = IS_NEW_SOAP_KEY;
                info.type = PropertyInfo.BOOLEAN_CLASS;
                break;
            case 10:
                info.name = ALWAYS_CONSUMABLE_SOAP_KEY;
                info.type = PropertyInfo.BOOLEAN_CLASS;
                break;
            case 11:
                info.name = USER_ACTIVATION_ENABLED_SOAP_KEY;
                info.type = PropertyInfo.BOOLEAN_CLASS;
                break;
            case 12:
                info.name = RETAILER_SHOP_IDS_SOAP_KEY;
                // RetailerShopIds is declared as VECTOR_CLASS rather than by its own class, unlike
                // currency at index 4.
                info.type = PropertyInfo.VECTOR_CLASS;
                break;
            case 13:
                info.name = STATUS_SOAP_KEY;
                // Status is typed STRING_CLASS because getProperty returns its name, which is a
                // String.
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 14:
                info.name = META_DATA_ELEMENTS_SOAP_KEY;
                // metaDataElements, like retailerShopIds at index 12, is declared as VECTOR_CLASS.
                info.type = PropertyInfo.VECTOR_CLASS;
                break;
            default:
                break;
        }
    }

    /**
     * Data is applied through the parsing constructor and the setters; this hook leaves the object
     * unchanged.
     */
    @Override
    public void setProperty(int index, Object value) {
    }
}
