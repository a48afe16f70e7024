/*
 * Holds one loyalty coupon and converts it between three forms: a SOAP element tree, an Android
 * Parcel and Java serialization. Incoming SOAP data goes through the response constructor. It
 * reads each element it knows by its short key and accepts either raw text or a value that is
 * already typed. Outgoing SOAP data is exposed by index through getPropertyCount, getPropertyInfo
 * and getProperty, which share those same keys. writeToParcel and the Parcel constructor move
 * every field in one fixed order, with -1 marking null dates and enums. The retailer country is
 * held twice, as a wire object and an app object, and is copied between them when read from SOAP
 * or set.
 */
package com.dratarel.wsmodule.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.loyaltyservice.AdditionalProperties;
import com.dratarel.wsmodule.models.loyaltyservice.CouponGroup;
import com.dratarel.wsmodule.models.loyaltyservice.CouponType;
import com.dratarel.wsmodule.models.loyaltyservice.DiscountDestination;
import com.dratarel.wsmodule.models.loyaltyservice.MetaDataElement;
import com.dratarel.wsmodule.models.loyaltyservice.MetaDataElements;
import com.dratarel.wsmodule.models.loyaltyservice.Status;
import com.dratarel.wsmodule.models.loyaltyservice.UserWritableProperties;
import com.dratarel.wsmodule.models.loyaltyservice.ValueUnit;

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
 * Three views of the same fields must stay in step. The SOAP constructor and
 * getProperty/getPropertyInfo share the key constants, and writeToParcel and the Parcel
 * constructor share one field order. Adding a field means touching all of them and raising
 * getPropertyCount.
 */
public class Coupon extends AttributeContainer implements KvmSerializable, Serializable, ICoupon {
    /**
     * These element names are used both when a response is read in the SOAP constructor and when
     * outgoing properties are named in getPropertyInfo, so renaming one changes both directions at
     * once.
     */
    private static final String ID_SOAP_KEY = "id";
    private static final String NAME_SOAP_KEY = "n";
    private static final String COUPON_GROUP_SOAP_KEY = "couponGroup";
    private static final String TITLE_SOAP_KEY = "t";
    private static final String HEADLINE_SOAP_KEY = "headline";
    private static final String VALUE_SOAP_KEY = "v";
    /**
     * Key "u" fills the currency field, not valueUnit, which has its own key below.
     */
    private static final String UNIT_SOAP_KEY = "u";
    private static final String VALID_FROM_SOAP_KEY = "vf";
    private static final String VALID_TO_SOAP_KEY = "vt";
    private static final String SMALL_IMAGE_ID_SOAP_KEY = "siid";
    private static final String IS_NEW_SOAP_KEY = "in";
    private static final String ALWAYS_CONSUMABLE_SOAP_KEY = "alwaysConsumable";
    /**
     * The single element "r" feeds two fields: retailerCountryForLoyalty is filled from it, and
     * retailerCountry is derived from that.
     */
    private static final String RETAILER_COUNTRY_LOYALTY_RESPONSE_SOAP_KEY = "r";
    private static final String LONG_DESCRIPTION_SOAP_KEY = "lt";
    private static final String COUPON_TYPE_SOAP_KEY = "ct";
    private static final String BIG_IMAGE_ID_SOAP_KEY = "biid";
    private static final String RETAILER_SHOP_IDS_SOAP_KEY = "retailerShopIds";
    private static final String DISCOUNT_DESTINATION_SOAP_KEY = "discountDestination";
    private static final String STATUS_SOAP_KEY = "status";
    private static final String USER_ACTIVATION_ENABLED_SOAP_KEY = "userActivationEnabled";
    private static final String META_DATA_ELEMENTS_SOAP_KEY = "metaDataElements";
    private static final String VALUE_UNIT_SOAP_KEY = "valueUnit";
    private static final String ADDITIONAL_PROPERTIES_SOAP_KEY = "additionalProperties";
    private static final String USER_WRITABLE_PROPERTIES_SOAP_KEY = "userWritableProperties";
    private static final String WRITTEN_PROPERTIES_SOAP_KEY = "userWrittenProperties";

    /**
     * Primitive, so a response without "id" leaves it at 0, and getStringId then gives "0".
     */
    private int id;
    private String name;
    private CouponGroup couponGroup;
    private String title;
    private String headline;
    /**
     * Parsed from the text of "v" and sent back as its toString(), so the scale survives a round
     * trip: "12.50" stays 12.50, not 12.5.
     */
    private BigDecimal value;
    private Currency currency;
    private Date validFrom;
    private Date validTill;
    /**
     * Read from "siid" and carried through parcels and SOAP index 9, but its setter is private, so
     * outside code can only read it.
     */
    @Deprecated
    private Integer siid;
    /**
     * This and the other boxed Booleans are null when the element is missing or has an unexpected
     * type, so callers that unbox them must check for null first.
     */
    private Boolean isNew;
    private Boolean alwaysConsumable;
    /**
     * Wire form of the retailer country. getProperty index 12 sends this field, not
     * retailerCountry, which is why setRetailerCountry rebuilds it.
     */
    private RetailerCountryForLoyaltyResponse retailerCountryForLoyalty;
    /**
     * App-facing copy derived from retailerCountryForLoyalty. It stays null when a response has no
     * "r" element.
     */
    private RetailerCountry retailerCountry;
    private String longDescription;
    private CouponType couponType;
    /**
     * Filled from the "biid" element and sent back under the same key at index 15.
     */
    private Integer couponImageId;
    private RetailerShopIds retailerShopIds;
    private DiscountDestination discountDestination;
    private Status status;
    private Boolean userActivationEnabled;
    private MetaDataElements metaDataElements;
    private ValueUnit valueUnit;
    private AdditionalProperties additionalProperties;
    private UserWritableProperties userWritableProperties;
    /**
     * Same type as additionalProperties but filled from and sent under the "userWrittenProperties"
     * key.
     */
    private AdditionalProperties userWrittenProperties;

    /**
     * Leaves every field at its default (0 for id, null elsewhere).
     */
    public Coupon() {

    }

    /**
     * Reads every known element present on the response; a missing element leaves its field
     * untouched. A null response yields the same state as the no-argument constructor. The
     * response must be a SoapObject, or the cast below throws ClassCastException. The envelope is
     * dereferenced here only for nested elements (couponGroup, unit, retailer, metaDataElements
     * and the three property sets), and it is also passed on to RetailerShopIds.
     */
    public Coupon(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }

        AttributeContainer obj = (AttributeContainer) response;
        SoapObject soCoupon = (SoapObject) obj;
        // Each scalar element below follows one pattern. A SoapPrimitive is parsed from its text,
        // a value already of the target type is taken as is, and anything else, including null,
        // leaves the field unset. The check uses getClass().equals, so only SoapPrimitive itself,
        // not a subclass, takes the parsing branch.
        if (soCoupon.hasProperty(ID_SOAP_KEY)) {
            Object tempId = soCoupon.getProperty(ID_SOAP_KEY);
            if (tempId != null && tempId.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) tempId;
                if (primitive.toString() != null) {
                    // Integer.parseInt throws NumberFormatException on text such as "12.0" or an
                    // empty string, which aborts the whole construction.
                    this.id = Integer.parseInt(primitive.toString());
                }
            } else if (tempId != null && tempId instanceof Integer) {
                this.id = ((Integer) tempId).intValue();
            }
        }
        if (soCoupon.hasProperty(NAME_SOAP_KEY)) {
            Object tempName = soCoupon.getProperty(NAME_SOAP_KEY);
            if (tempName != null && tempName.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) tempName;
                if (primitive.toString() != null) {
                    this.name = primitive.toString();
                }
            } else if (tempName != null && tempName instanceof String) {
                this.name = (String) tempName;
            }
        }
        // Nested objects are converted by the envelope's get with the target class. The result is
        // cast directly, so get must return that class or null.
        if (soCoupon.hasProperty(COUPON_GROUP_SOAP_KEY)) {
            this.couponGroup = (CouponGroup) envelope.get(soCoupon.getProperty(COUPON_GROUP_SOAP_KEY), CouponGroup.class);
        }
        if (soCoupon.hasProperty(TITLE_SOAP_KEY)) {
            Object tempTitle = soCoupon.getProperty(TITLE_SOAP_KEY);
            if (tempTitle != null && tempTitle.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) tempTitle;
                if (primitive.toString() != null) {
                    this.title = primitive.toString();
                }
            } else if (tempTitle != null && tempTitle instanceof String) {
                this.title = (String) tempTitle;
            }
        }
        if (soCoupon.hasProperty(HEADLINE_SOAP_KEY)) {
            Object tempHeadline = soCoupon.getProperty(HEADLINE_SOAP_KEY);
            if (tempHeadline != null && tempHeadline.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) tempHeadline;
                if (primitive.toString() != null) {
                    this.headline = primitive.toString();
                }
            } else if (tempHeadline != null && tempHeadline instanceof String) {
                this.headline = (String) tempHeadline;
            }
        }
        if (soCoupon.hasProperty(VALUE_SOAP_KEY)) {
            Object tempValue = soCoupon.getProperty(VALUE_SOAP_KEY);
            if (tempValue != null && tempValue.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) tempValue;
                if (primitive.toString() != null) {
                    // new BigDecimal throws NumberFormatException on text it cannot parse, for
                    // example "12,50", and keeps the scale of valid text, so "5.00" has scale 2.
                    this.value = new BigDecimal(primitive.toString());
                }
            } else if (tempValue != null && tempValue instanceof BigDecimal) {
                this.value = (BigDecimal) tempValue;
            }
        }
        if (soCoupon.hasProperty(UNIT_SOAP_KEY)) {
            // Element "u" fills currency, not valueUnit; valueUnit comes from the "valueUnit"
            // element further down.
            this.currency = (Currency) envelope.get(soCoupon.getProperty(UNIT_SOAP_KEY), Currency.class);
        }
        if (soCoupon.hasProperty(VALID_FROM_SOAP_KEY)) {
            Object tempValidFrom = soCoupon.getProperty(VALID_FROM_SOAP_KEY);
            if (tempValidFrom != null && tempValidFrom.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) tempValidFrom;
                if (primitive.toString() != null) {
                    // Date text is converted by Helper.ConvertFromWebService, while a Date object
                    // already present in the response is used unchanged.
                    this.validFrom = Helper.ConvertFromWebService(primitive.toString());
                }
            } else if (tempValidFrom != null && tempValidFrom instanceof Date) {
                this.validFrom = (Date) tempValidFrom;
            }
        }
        if (soCoupon.hasProperty(VALID_TO_SOAP_KEY)) {
            Object tempValidTill = soCoupon.getProperty(VALID_TO_SOAP_KEY);
            if (tempValidTill != null && tempValidTill.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) tempValidTill;
                if (primitive.toString() != null) {
                    this.validTill = Helper.ConvertFromWebService(primitive.toString());
                }
            } else if (tempValidTill != null && tempValidTill instanceof Date) {
                this.validTill = (Date) tempValidTill;
            }
        }
        if (soCoupon.hasProperty(SMALL_IMAGE_ID_SOAP_KEY)) {
            Object tempSiid = soCoupon.getProperty(SMALL_IMAGE_ID_SOAP_KEY);
            if (tempSiid != null && tempSiid.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) tempSiid;
                if (primitive.toString() != null) {
                    // Same integer parsing as id, with the same exception on non-numeric text; the
                    // result is stored boxed.
                    this.siid = Integer.parseInt(primitive.toString());
                }
            } else if (tempSiid != null && tempSiid instanceof Integer) {
                this.siid = (Integer) tempSiid;
            }
        }
        if (soCoupon.hasProperty(IS_NEW_SOAP_KEY)) {
            Object tempIsNew = soCoupon.getProperty(IS_NEW_SOAP_KEY);
            if (tempIsNew != null && tempIsNew.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) tempIsNew;
                if (primitive.toString() != null) {
                    // Boolean.valueOf yields true only for "true" in any letter case, so text such
                    // as "1" or "yes" becomes false rather than failing.
                    this.isNew = Boolean.valueOf(primitive.toString());
                }
            } else if (tempIsNew != null && tempIsNew instanceof Boolean) {
                this.isNew = (Boolean) tempIsNew;
            }
        }
        if (soCoupon.hasProperty(ALWAYS_CONSUMABLE_SOAP_KEY)) {
            Object tempAlwaysConsumable = soCoupon.getProperty(ALWAYS_CONSUMABLE_SOAP_KEY);
            if (tempAlwaysConsumable != null && tempAlwaysConsumable.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) tempAlwaysConsumable;
                if (primitive.toString() != null) {
                    this.alwaysConsumable = Boolean.valueOf(primitive.toString());
                }
            } else if (tempAlwaysConsumable != null && tempAlwaysConsumable instanceof Boolean) {
                this.alwaysConsumable = (Boolean) tempAlwaysConsumable;
            }
        }
        if (soCoupon.hasProperty(RETAILER_COUNTRY_LOYALTY_RESPONSE_SOAP_KEY)) {
            // retailerCountry is created as soon as the element exists, even when the envelope
            // returns null. The result can therefore be an empty RetailerCountry rather than null.
            // Without the element, both fields stay null.
            this.retailerCountryForLoyalty = (RetailerCountryForLoyaltyResponse) envelope.get(soCoupon.getProperty(RETAILER_COUNTRY_LOYALTY_RESPONSE_SOAP_KEY), RetailerCountryForLoyaltyResponse.class);
            retailerCountry = new RetailerCountry();
            if (retailerCountryForLoyalty != null) {
                retailerCountry.setCountryAlpha2(retailerCountryForLoyalty.getCountryAlpha2());
                retailerCountry.setId(retailerCountryForLoyalty.getId());
                // The loyalty response's retailer image id becomes the country's logo image id;
                // setRetailerCountry maps it back the other way.
                retailerCountry.setLogoImageId(retailerCountryForLoyalty.getRetailerImageId());
                retailerCountry.setRetailerName(retailerCountryForLoyalty.getRetailerName());
            }
        }
        if (soCoupon.hasProperty(LONG_DESCRIPTION_SOAP_KEY)) {
            Object tempDescription = soCoupon.getProperty(LONG_DESCRIPTION_SOAP_KEY);
            if (tempDescription != null && tempDescription.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) tempDescription;
                if (primitive.toString() != null) {
                    this.longDescription = primitive.toString();
                }
            } else if (tempDescription != null && tempDescription instanceof String) {
                this.longDescription = (String) tempDescription;
            }
        }
        if (soCoupon.hasProperty(COUPON_TYPE_SOAP_KEY)) {
            Object tempType = soCoupon.getProperty(COUPON_TYPE_SOAP_KEY);
            if (tempType != null && tempType.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) tempType;
                if (primitive.toString() != null) {
                    // Enum-valued elements go through the enum's own fromString, so what happens
                    // with unknown text depends on that method.
                    this.couponType = CouponType.fromString(primitive.toString());
                }
            } else if (tempType != null && tempType instanceof CouponType) {
                this.couponType = (CouponType) tempType;
            }
        }
        if (soCoupon.hasProperty(BIG_IMAGE_ID_SOAP_KEY)) {
            Object tempImageId = soCoupon.getProperty(BIG_IMAGE_ID_SOAP_KEY);
            if (tempImageId != null && tempImageId.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) tempImageId;
                if (primitive.toString() != null) {
                    // Parsed like id; "biid" text that is not an integer throws
                    // NumberFormatException.
                    this.couponImageId = Integer.parseInt(primitive.toString());
                }
            } else if (tempImageId != null && tempImageId instanceof Integer) {
                this.couponImageId = (Integer) tempImageId;
            }
        }
        if (soCoupon.hasProperty(RETAILER_SHOP_IDS_SOAP_KEY)) {
            Object shopIdsProperty = soCoupon.getProperty(RETAILER_SHOP_IDS_SOAP_KEY);
            // Unlike the other elements, the shop id list is built by the RetailerShopIds
            // constructor. It receives the raw property, which may be null, together with the
            // envelope.
            this.retailerShopIds = new RetailerShopIds(shopIdsProperty, envelope);
        }
        if (soCoupon.hasProperty(DISCOUNT_DESTINATION_SOAP_KEY)) {
            Object tempDstn = soCoupon.getProperty(DISCOUNT_DESTINATION_SOAP_KEY);
            if (tempDstn != null && tempDstn.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) tempDstn;
                if (primitive.toString() != null) {
                    this.discountDestination = DiscountDestination.fromString(primitive.toString());
                }
            } else if (tempDstn != null && tempDstn instanceof DiscountDestination) {
                this.discountDestination = (DiscountDestination) tempDstn;
            }
        }
        if (soCoupon.hasProperty(STATUS_SOAP_KEY)) {
            Object tempStatus = soCoupon.getProperty(STATUS_SOAP_KEY);
            if (tempStatus != null && tempStatus.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) tempStatus;
                if (primitive.toString() != null) {
                    this.status = Status.fromString(primitive.toString());
                }
            } else if (tempStatus != null && tempStatus instanceof Status) {
                this.status = (Status) tempStatus;
            }
        }
        if (soCoupon.hasProperty(USER_ACTIVATION_ENABLED_SOAP_KEY)) {
            Object tempUserActivation = soCoupon.getProperty(USER_ACTIVATION_ENABLED_SOAP_KEY);
            if (tempUserActivation != null && tempUserActivation.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) tempUserActivation;
                if (primitive.toString() != null) {
                    this.userActivationEnabled = Boolean.valueOf(primitive.toString());
                }
            } else if (tempUserActivation != null && tempUserActivation instanceof Boolean) {
                this.userActivationEnabled = (Boolean) tempUserActivation;
            }
        }
        if (soCoupon.hasProperty(META_DATA_ELEMENTS_SOAP_KEY)) {
            this.metaDataElements = (MetaDataElements) envelope.get(soCoupon.getProperty(META_DATA_ELEMENTS_SOAP_KEY), MetaDataElements.class);
        }
        if (soCoupon.hasProperty(VALUE_UNIT_SOAP_KEY)) {
            Object tempUnit = soCoupon.getProperty(VALUE_UNIT_SOAP_KEY);
            if (tempUnit != null && tempUnit.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) tempUnit;
                if (primitive.toString() != null) {
                    // The unit enum is parsed from the "valueUnit" element, separately from the
                    // "u" currency element read earlier.
                    this.valueUnit = ValueUnit.fromString(primitive.toString());
                }
            } else if (tempUnit != null && tempUnit instanceof ValueUnit) {
                this.valueUnit = (ValueUnit) tempUnit;
            }
        }
        // The three property sets are each converted by the envelope; additionalProperties and
        // userWrittenProperties use the same target class but come from different elements.
        if (soCoupon.hasProperty(USER_WRITABLE_PROPERTIES_SOAP_KEY)) {
            this.userWritableProperties = (UserWritableProperties) envelope.get(soCoupon.getProperty(USER_WRITABLE_PROPERTIES_SOAP_KEY), UserWritableProperties.class);
        }
        if (soCoupon.hasProperty(ADDITIONAL_PROPERTIES_SOAP_KEY)) {
            this.additionalProperties = (AdditionalProperties) envelope.get(soCoupon.getProperty(ADDITIONAL_PROPERTIES_SOAP_KEY), AdditionalProperties.class);
        }
        if (soCoupon.hasProperty(WRITTEN_PROPERTIES_SOAP_KEY)) {
            this.userWrittenProperties = (AdditionalProperties) envelope.get(soCoupon.getProperty(WRITTEN_PROPERTIES_SOAP_KEY), AdditionalProperties.class);
        }

    }

    /**
     * Used by Android to rebuild a Coupon from a Parcel through the Parcel constructor, and to
     * allocate typed arrays of them.
     */
    public static final Parcelable.Creator<Coupon> CREATOR = new Parcelable.Creator<Coupon>() {
        public Coupon createFromParcel(Parcel p) {
            return new Coupon(p);
        }

        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them. Any change to one must be
     * mirrored in the other, or every later field is read from the wrong bytes.
     */
    public Coupon(Parcel parcel) {
        this.id = parcel.readInt();
        this.name = parcel.readString();
        this.couponGroup = (CouponGroup) parcel.readSerializable();
        this.title = parcel.readString();
        this.headline = parcel.readString();
        // value, currency, couponGroup and both retailer objects travel as Java-serialized
        // objects, so their classes must stay Serializable.
        this.value = (BigDecimal) parcel.readSerializable();
        this.currency = (Currency) parcel.readSerializable();
        long millis;
        millis = parcel.readLong();
        // -1 stands for a null date, so a Date whose getTime() is exactly -1 would also come back
        // as null.
        validFrom = millis == -1 ? null : new Date(millis);
        millis = parcel.readLong();
        validTill = millis == -1 ? null : new Date(millis);
        // readValue restores the boxed value or null, matching writeValue on the writing side.
        this.siid = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.isNew = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        this.alwaysConsumable = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        this.retailerCountryForLoyalty = (RetailerCountryForLoyaltyResponse) parcel.readSerializable();
        this.retailerCountry = (RetailerCountry) parcel.readSerializable();
        this.longDescription = parcel.readString();
        int ordinal;
        ordinal = parcel.readInt();
        // Enums travel as ordinals with -1 for null. Reordering or inserting constants in
        // CouponType changes what stored ordinals mean, and an ordinal past the end throws
        // ArrayIndexOutOfBoundsException. The same holds for the three enum reads below.
        couponType = ordinal == -1 ? null : CouponType.values()[ordinal];
        this.couponImageId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        // The list is created before reading, so after unparcelling retailerShopIds is never null,
        // even if it was null when written.
        retailerShopIds = new RetailerShopIds();
        parcel.readList(retailerShopIds, RetailerShopIds.class.getClassLoader());
        ordinal = parcel.readInt();
        discountDestination = ordinal == -1 ? null : DiscountDestination.values()[ordinal];
        userActivationEnabled = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        ordinal = parcel.readInt();
        status = ordinal == -1 ? null : Status.values()[ordinal];
        // Like retailerShopIds, metaDataElements is always a fresh non-null list here; its
        // elements are loaded with the MetaDataElement class loader.
        metaDataElements = new MetaDataElements();
        parcel.readList(metaDataElements, MetaDataElement.class.getClassLoader());
        ordinal = parcel.readInt();
        valueUnit = ordinal == -1 ? null : ValueUnit.values()[ordinal];
        // The three property sets are read as Parcelables with their own class loaders, in the
        // same order they are written.
        additionalProperties = parcel.readParcelable(AdditionalProperties.class.getClassLoader());
        userWritableProperties = parcel.readParcelable(UserWritableProperties.class.getClassLoader());
        userWrittenProperties = parcel.readParcelable(AdditionalProperties.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // No special contents such as file descriptors are flagged, so 0.
        return 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CouponGroup getCouponGroup() {
        return couponGroup;
    }

    public void setCouponGroup(CouponGroup couponGroup) {
        this.couponGroup = couponGroup;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    @Override
    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    @Override
    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    @Override
    public Date getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    @Override
    public Date getValidTill() {
        return validTill;
    }

    public void setValidTill(Date validTill) {
        this.validTill = validTill;
    }

    @Deprecated
    public Integer getSiid() {
        return siid;
    }

    @Deprecated
    private void setSiid(Integer siid) {
        this.siid = siid;
    }

    /**
     * Returns the boxed value, which is null when the element was absent.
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

    public RetailerCountry getRetailerCountry() {
        return retailerCountry;
    }

    /**
     * Also replaces retailerCountryForLoyalty with a fresh object copied from the argument, since
     * that field is what getProperty sends. For a null argument the loyalty field becomes an empty
     * instance, not null, so getProperty index 12 returns an empty object rather than null.
     */
    public void setRetailerCountry(RetailerCountry retailerCountry) {
        this.retailerCountry = retailerCountry;
        // keep the serialized loyalty response in line with the retailer country
        retailerCountryForLoyalty = new RetailerCountryForLoyaltyResponse();
        if (retailerCountry != null) {
            retailerCountryForLoyalty.setCountryAlpha2(retailerCountry.getCountryAlpha2());
            retailerCountryForLoyalty.setId(retailerCountry.getId());
            // The country's logo image id is sent as the retailer image id, the reverse of the
            // mapping in the SOAP constructor.
            retailerCountryForLoyalty.setRetailerImageId(retailerCountry.getLogoImageId());
            retailerCountryForLoyalty.setRetailerName(retailerCountry.getRetailerName());
        }
    }

    @Override
    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public CouponType getCouponType() {
        return couponType;
    }

    public void setCouponType(CouponType couponType) {
        this.couponType = couponType;
    }

    public Integer getCouponImageId() {
        return couponImageId;
    }

    /**
     * Always INTERNAL for this class, whatever the field values.
     */
    @Override
    public CouponOrigin getCouponOrigin() {
        return CouponOrigin.INTERNAL;
    }

    public void setCouponImageId(Integer couponImageId) {
        this.couponImageId = couponImageId;
    }

    public RetailerShopIds getRetailerShopIds() {
        return retailerShopIds;
    }

    public void setRetailerShopIds(RetailerShopIds retailerShopIds) {
        this.retailerShopIds = retailerShopIds;
    }

    public DiscountDestination getDiscountDestination() {
        return discountDestination;
    }

    public void setDiscountDestination(DiscountDestination discountDestination) {
        this.discountDestination = discountDestination;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public Boolean isUserActivationEnabled() {
        return userActivationEnabled;
    }

    public void setUserActivationEnabled(Boolean userActivationEnabled) {
        this.userActivationEnabled = userActivationEnabled;
    }

    public MetaDataElements getMetaDataElements() {
        return metaDataElements;
    }

    public void setMetaDataElements(MetaDataElements metaDataElements) {
        this.metaDataElements = metaDataElements;
    }

    @Override
    public ValueUnit getValueUnit() {
        return valueUnit;
    }

    public void setValueUnit(ValueUnit valueUnit) {
        this.valueUnit = valueUnit;
    }

    public AdditionalProperties getAdditionalProperties() {
        return additionalProperties;
    }

    public void setAdditionalProperties(AdditionalProperties additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

    public UserWritableProperties getUserWritableProperties() {
        return userWritableProperties;
    }

    public void setUserWritableProperties(UserWritableProperties userWritableProperties) {
        this.userWritableProperties = userWritableProperties;
    }

    public AdditionalProperties getUserWrittenProperties() {
        return userWrittenProperties;
    }

    public void setUserWrittenProperties(AdditionalProperties userWrittenProperties) {
        this.userWrittenProperties = userWrittenProperties;
    }

    /**
     * Decimal form of id, for example 42 gives "42"; a coupon never given an id yields "0".
     */
    @Override
    public String getStringId() {
        return String.valueOf(id);
    }

    /**
     * Writes the fields in the fixed order that the Parcel constructor reads back. Nullable
     * scalars use writeValue, which records null, while dates and enums are flattened to a long or
     * an int with -1 for null. retailerCountryForLoyalty and retailerCountry are written
     * separately, so a parcel round trip keeps each as it was, even if they disagree.
     */
    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeInt(this.id);
        p.writeString(this.name);
        p.writeSerializable(couponGroup);
        p.writeString(this.title);
        p.writeString(this.headline);
        p.writeSerializable(value);
        p.writeSerializable(currency);
        // getTime() gives milliseconds since the epoch; -1 tells the reader the date was null.
        p.writeLong(validFrom != null ? validFrom.getTime() : -1);
        p.writeLong(validTill != null ? validTill.getTime() : -1);
        p.writeValue(this.siid);
        p.writeValue(this.isNew);
        p.writeValue(this.alwaysConsumable);
        p.writeSerializable(retailerCountryForLoyalty);
        p.writeSerializable(retailerCountry);
        p.writeString(this.longDescription);
        // Stores the constant's position, for example the third constant as 2, and the reader
        // indexes values() with it.
        p.writeInt(couponType == null ? -1 : couponType.ordinal());
        p.writeValue(this.couponImageId);
        // Lists are written element by element; the reader refills fresh list objects instead of
        // reusing these.
        p.writeList(retailerShopIds);
        p.writeInt(discountDestination == null ? -1 : discountDestination.ordinal());
        p.writeValue(this.userActivationEnabled);
        p.writeInt(status == null ? -1 : status.ordinal());
        p.writeList(metaDataElements);
        p.writeInt(valueUnit == null ? -1 : valueUnit.ordinal());
        // The three property sets are written with writeParcelable, so each must implement
        // Parcelable; flags are passed through unchanged.
        p.writeParcelable(additionalProperties, flags);
        p.writeParcelable(userWritableProperties, flags);
        p.writeParcelable(userWrittenProperties, flags);
    }

    /**
     * Gives the outgoing value for each index 0 to 24, matching the name and type set by
     * getPropertyInfo for the same index. Several fields return SoapPrimitive.NullSkip instead of
     * null when unset. Others, such as name, title, currency, the dates, siid, the two flags at 10
     * and 11, the retailer, the long description and the image id, return null as is. Indices
     * outside the range return null.
     */
    @Override
    public Object getProperty(int propertyIndex) {
        switch (propertyIndex) {
            case (0):
                return this.id;
            case (1):
                return this.name;
            case (2):
                // Returns the SoapPrimitive.NullSkip marker rather than null when the group is
                // unset, the same pattern used for the later nullable fields.
                return this.couponGroup != null ? this.couponGroup : SoapPrimitive.NullSkip;
            case (3):
                return this.title;
            case (4):
                return this.headline != null
                        ? this.headline : SoapPrimitive.NullSkip;
            case (5):
                // The BigDecimal goes out as text, matching the STRING_CLASS type declared for
                // index 5; for example 12.50 is sent as "12.50".
                return this.value != null
                        ? this.value.toString() : SoapPrimitive.NullSkip;
            case (6):
                return this.currency;
            case (7):
                return this.validFrom;
            case (8):
                return this.validTill;
            case (9):
                return this.siid;
            case (10):
                return this.isNew;
            case (11):
                return this.alwaysConsumable;
            case (12):
                // Sends the loyalty form, which setRetailerCountry and the SOAP constructor keep
                // in line with retailerCountry.
                return this.retailerCountryForLoyalty;
            case (13):
                return this.longDescription;
            case (14):
                // couponType is sent as its toString() text, while the other enums below are
                // returned as enum objects.
                return couponType != null ? couponType.toString() : SoapPrimitive.NullSkip;
            case (15):
                return couponImageId;
            case (16):
                // The shop id list itself is returned, and getPropertyInfo declares it as a
                // vector.
                return retailerShopIds != null ? retailerShopIds : SoapPrimitive.NullSkip;
            case (17):
                return discountDestination != null ? discountDestination : SoapPrimitive.NullSkip;
            case (18):
                return status != null ? status : SoapPrimitive.NullSkip;
            case (19):
                return userActivationEnabled != null ? userActivationEnabled : SoapPrimitive.NullSkip;
            case (20):
                return metaDataElements != null ? metaDataElements : SoapPrimitive.NullSkip;
            case (21):
                return valueUnit != null ? valueUnit : SoapPrimitive.NullSkip;
            case (22):
                return additionalProperties != null ? additionalProperties : SoapPrimitive.NullSkip;
            case (23):
                return userWritableProperties != null ? userWritableProperties : SoapPrimitive.NullSkip;
            case (24):
                return userWrittenProperties != null ? userWrittenProperties : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    /**
     * Must equal the number of indices handled in getProperty and getPropertyInfo, which run 0 to
     * 24.
     */
    @Override
    public int getPropertyCount() {
        return 25;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo propertyInfo) {
        switch (propertyIndex) {
            case (0): {
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = ID_SOAP_KEY;
                propertyInfo.namespace = "";
                break;
            }
            case (1): {
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = NAME_SOAP_KEY;
                propertyInfo.namespace = "";
                break;
            }
            case (2): {
                propertyInfo.type = CouponGroup.class;
                propertyInfo.name = COUPON_GROUP_SOAP_KEY;
                propertyInfo.namespace = "";
                break;
            }
            case (3): {
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = TITLE_SOAP_KEY;
                propertyInfo.namespace = "";
                break;
            }
            case (4): {
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = HEADLINE_SOAP_KEY;
                propertyInfo.namespace = "";
                break;
            }
            case (5): {
                // Declared as a string because getProperty converts the BigDecimal to its text
                // form.
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = VALUE_SOAP_KEY;
                propertyInfo.namespace = "";
                break;
            }
            case (6): {
                propertyInfo.type = Currency.class;
                propertyInfo.name = UNIT_SOAP_KEY;
                propertyInfo.namespace = "";
                break;
            }
            case (7): {
                // Both validity dates are declared as strings, while getProperty returns the Date
                // objects themselves.
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = VALID_FROM_SOAP_KEY;
                propertyInfo.namespace = "";
                break;
            }
            case (8): {
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = VALID_TO_SOAP_KEY;
                propertyInfo.namespace = "";
                break;
            }
            case (9): {
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = SMALL_IMAGE_ID_SOAP_KEY;
                propertyInfo.namespace = "";
                break;
            }
            case (10): {
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = IS_NEW_SOAP_KEY;
                propertyInfo.namespace = "";
                break;
            }
            case (11): {
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = ALWAYS_CONSUMABLE_SOAP_KEY;
                propertyInfo.namespace = "";
                break;
            }
            case (12): {
                propertyInfo.type = RetailerCountryForLoyaltyResponse.class;
                propertyInfo.name = RETAILER_COUNTRY_LOYALTY_RESPONSE_SOAP_KEY;
                propertyInfo.namespace = "";
                break;
            }
            case (13): {
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = LONG_DESCRIPTION_SOAP_KEY;
                propertyInfo.namespace = "";
                break;
            }
            case (14): {
                // The enum-backed entries here and at 17, 18 and 21 are all declared as strings.
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = COUPON_TYPE_SOAP_KEY;
                propertyInfo.namespace = "";
                break;
            }
            case (15): {
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = BIG_IMAGE_ID_SOAP_KEY;
                propertyInfo.namespace = "";
                break;
            }
            case (16): {
                // The shop id list is described as a vector.
                propertyInfo.type = PropertyInfo.VECTOR_CLASS;
                propertyInfo.name = RETAILER_SHOP_IDS_SOAP_KEY;
                propertyInfo.namespace = "";
                break;
            }
            case (17): {
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = DISCOUNT_DESTINATION_SOAP_KEY;
                propertyInfo.namespace = "";
                break;
            }
            case (18): {
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = STATUS_SOAP_KEY;
                propertyInfo.namespace = "";
                break;
            }
            case (19): {
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = USER_ACTIVATION_ENABLED_SOAP_KEY;
                propertyInfo.namespace = "";
                break;
            }
            case (20): {
                propertyInfo.type = MetaDataElements.class;
                propertyInfo.name = META_DATA_ELEMENTS_SOAP_KEY;
                propertyInfo.namespace = "";
                break;
            }
            case (21): {
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = VALUE_UNIT_SOAP_KEY;
                propertyInfo.namespace = "";
                break;
            }
            case (22): {
                propertyInfo.type = AdditionalProperties.class;
                propertyInfo.name = ADDITIONAL_PROPERTIES_SOAP_KEY;
                propertyInfo.namespace = "";
                break;
            }
            case (23): {
                propertyInfo.type = UserWritableProperties.class;
                propertyInfo.name = USER_WRITABLE_PROPERTIES_SOAP_KEY;
                propertyInfo.namespace = "";
                break;
            }
            case (24): {
                // Same class as index 22 but under the "userWrittenProperties" name, so the two
                // property sets stay apart on the wire.
                propertyInfo.type = AdditionalProperties.class;
                propertyInfo.name = WRITTEN_PROPERTIES_SOAP_KEY;
                propertyInfo.namespace = "";
                break;
            }
        }
    }

    /**
     * Does nothing: values are assigned only through setters and the SOAP or Parcel constructors,
     * never by index.
     */
    @Override
    public void setProperty(int index, Object value) {
    }
}
