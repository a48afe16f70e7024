/*
 * Maps one campaign coupon between a ksoap2 SoapObject and typed Java fields, in both directions.
 * The two-argument constructor reads each known child element by name. Text primitives become
 * Integer, String, BigDecimal or Date, and the nested currency and shopIds elements go to the
 * envelope for conversion. For writing, the serializer gets 10 from getPropertyCount and then
 * calls getPropertyInfo and getProperty for indexes 0 to 9, so those two switches must keep the
 * same index-to-field order. A field that is null is written as SoapPrimitive.NullSkip, so its
 * element is left out.
 */
package com.dratarel.wsmodule.models.campaignservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Currency;
import com.dratarel.wsmodule.models.Helper;
import com.dratarel.wsmodule.models.ShopIds;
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
 * CampaignCoupon as exchanged with the service. The constructor reads the SOAP response;
 * getProperty / getPropertyInfo write the request, one element per field in this order.
 */
public class CampaignCoupon extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Each key is used in both directions. The constructor looks elements up by these names and
     * getPropertyInfo writes them as element names, so renaming one changes both what is read and
     * what is sent.
     */
    private static final String ID_SOAP_KEY = "id";
    private static final String TITLE_SOAP_KEY = "title";
    private static final String HEADLINE_SOAP_KEY = "headline";
    private static final String LONG_DESCRIPTION_SOAP_KEY = "longDescription";
    private static final String VALUE_SOAP_KEY = "value";
    private static final String CURRENCY_SOAP_KEY = "currency";
    private static final String VALID_FROM_SOAP_KEY = "validFrom";
    private static final String VALID_TILL_SOAP_KEY = "validTill";
    private static final String IMAGE_ID_SOAP_KEY = "imageId";
    private static final String SHOP_IDS_SOAP_KEY = "shopIds";

    /**
     * Every field is an object type that starts as null. On read, null means the element was
     * absent or not in a recognised form; on write, a null field's element is omitted.
     */
    private Integer id;
    private String title;
    private String headline;
    private String longDescription;
    private BigDecimal value;
    private Currency currency;
    private Date validFrom;
    private Date validTill;
    private Integer imageId;
    private ShopIds shopIds;

    /**
     * Leaves every field null, ready to be filled through the setters before the object is
     * written.
     */
    public CampaignCoupon() {
    }

    /**
     * A null response returns an object with every field null, and any element that is missing
     * leaves its field null. A non-null response must be a SoapObject or the cast throws
     * ClassCastException.
     */
    public CampaignCoupon(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(ID_SOAP_KEY)) {
            Object value = so.getProperty(ID_SOAP_KEY);
            // Because the class is compared exactly, only a plain SoapPrimitive takes the text
            // path. A value that is already an Integer takes the second branch, and any other
            // value, including null, leaves id null.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // Integer.parseInt throws NumberFormatException on non-numeric text such as
                    // "12.0", and the exception propagates out of the constructor.
                    this.id = Integer.parseInt(primitive.toString());
                }
            } else if (value instanceof Integer) {
                this.id = (Integer) value;
            }
        }
        // Title, headline and longDescription are read like id, but the text is kept unchanged,
        // with no trimming or conversion.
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
        if (so.hasProperty(VALUE_SOAP_KEY)) {
            Object value = so.getProperty(VALUE_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // BigDecimal keeps the scale of the text, so "12.50" gives 12.50 with scale 2,
                    // and getProperty writes it back as "12.50". Text that is not a decimal number
                    // throws NumberFormatException.
                    this.value = new BigDecimal(primitive.toString());
                }
            } else if (value instanceof BigDecimal) {
                this.value = (BigDecimal) value;
            }
        }
        if (so.hasProperty(CURRENCY_SOAP_KEY)) {
            // Currency is a nested element, so the raw property value is passed to envelope.get
            // together with the target class instead of being parsed here.
            this.currency = (Currency) envelope.get(so.getProperty(CURRENCY_SOAP_KEY), Currency.class);
        }
        if (so.hasProperty(VALID_FROM_SOAP_KEY)) {
            Object value = so.getProperty(VALID_FROM_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // The date text is converted by Helper.ConvertFromWebService, so the text
                    // format it accepts is decided there.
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
        // imageId is read exactly like id and fails the same way on non-numeric text.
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
        if (so.hasProperty(SHOP_IDS_SOAP_KEY)) {
            // shopIds is a nested element like currency and is converted by the envelope, not
            // parsed here.
            this.shopIds = (ShopIds) envelope.get(so.getProperty(SHOP_IDS_SOAP_KEY), ShopIds.class);
        }
    }

    /**
     * Setters store the reference they are given without copying, so a Date passed to setValidFrom
     * and changed later by the caller also changes this object.
     */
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

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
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

    public Integer getImageId() {
        return imageId;
    }

    public void setImageId(Integer imageId) {
        this.imageId = imageId;
    }

    public ShopIds getShopIds() {
        return shopIds;
    }

    public void setShopIds(ShopIds shopIds) {
        this.shopIds = shopIds;
    }

    @Override
    public Object getProperty(int index) {
        // Returns each field in the form it is written in, using the same index order as
        // getPropertyInfo. A null field returns SoapPrimitive.NullSkip so the element is omitted
        // rather than written empty, and an index outside 0 to 9 returns null.
        switch (index) {
            case 0:
                return id != null ? id : SoapPrimitive.NullSkip;
            case 1:
                return title != null ? title : SoapPrimitive.NullSkip;
            case 2:
                return headline != null ? headline : SoapPrimitive.NullSkip;
            case 3:
                return longDescription != null ? longDescription : SoapPrimitive.NullSkip;
            case 4:
                // The value is handed over as text from BigDecimal.toString, which matches
                // STRING_CLASS at index 4. For example, 12.50 goes out as "12.50", while new
                // BigDecimal("1E+3") goes out as "1E+3".
                return value != null ? value.toString() : SoapPrimitive.NullSkip;
            case 5:
                return currency != null ? currency : SoapPrimitive.NullSkip;
            case 6:
                return validFrom != null ? validFrom : SoapPrimitive.NullSkip;
            case 7:
                return validTill != null ? validTill : SoapPrimitive.NullSkip;
            case 8:
                return imageId != null ? imageId : SoapPrimitive.NullSkip;
            case 9:
                return shopIds != null ? shopIds : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // This must equal the number of cases in getProperty and getPropertyInfo. Adding a field
        // means raising it to 11 and adding index 10 to both switches.
        return 0 + 10;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // The namespace is set before the switch, so for an index with no case, info gets an empty
        // namespace but keeps whatever name and type the caller passed in.
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = ID_SOAP_KEY;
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
                info.name = LONG_DESCRIPTION_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 4:
                info.name = VALUE_SOAP_KEY;
                // Declared as a string because getProperty hands over value.toString(), not the
                // BigDecimal itself.
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 5:
                info.name = CURRENCY_SOAP_KEY;
                info.type = Currency.class;
                break;
            case 6:
                info.name = VALID_FROM_SOAP_KEY;
                info.type = Date.class;
                break;
            case 7:
                info.name = VALID_TILL_SOAP_KEY;
                info.type = Date.class;
                break;
            case 8:
                info.name = IMAGE_ID_SOAP_KEY;
                info.type = PropertyInfo.INTEGER_CLASS;
                break;
            case 9:
                info.name = SHOP_IDS_SOAP_KEY;
                // shopIds is described with PropertyInfo.VECTOR_CLASS, whereas currency at index 5
                // is described with its own class.
                info.type = PropertyInfo.VECTOR_CLASS;
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing. The fields are filled only by the parsing constructor and the setters.
     */
    @Override
    public void setProperty(int index, Object value) {
    }
}
