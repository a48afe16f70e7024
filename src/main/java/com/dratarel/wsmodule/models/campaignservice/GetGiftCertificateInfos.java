/*
 * Maps three values, a countryAlpha2 text and the two nested collections retailerShopIds and
 * giftCertificateIds, between a ksoap2 SoapObject and typed fields. The constructor reads each
 * element by name: it takes the text directly and passes both collections to the envelope for
 * conversion. For writing, getPropertyCount returns 3, and getProperty and getPropertyInfo
 * describe indexes 0 to 2 in the fixed order countryAlpha2, retailerShopIds, giftCertificateIds. A
 * null field is written as SoapPrimitive.NullSkip, so its element is left out.
 */
package com.dratarel.wsmodule.models.campaignservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.ShopIds;
import java.io.Serializable;
import java.util.Hashtable;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * GetGiftCertificateInfos as exchanged with the service. The constructor reads the SOAP response;
 * getProperty / getPropertyInfo write the request, one element per field in this order.
 */
public class GetGiftCertificateInfos extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Each key is both the name looked up in the response and the element name written out, so a
     * rename affects both directions.
     */
    private static final String COUNTRY_ALPHA2_SOAP_KEY = "countryAlpha2";
    private static final String RETAILER_SHOP_IDS_SOAP_KEY = "retailerShopIds";
    private static final String GIFT_CERTIFICATE_IDS_SOAP_KEY = "giftCertificateIds";

    private String countryAlpha2;
    private RetailerShopIds retailerShopIds;
    private ShopIds giftCertificateIds;

    public GetGiftCertificateInfos() {
    }

    /**
     * A null response leaves all three fields null, and elements that are not present leave their
     * fields null. Any non-null response must be a SoapObject, or the cast throws
     * ClassCastException.
     */
    public GetGiftCertificateInfos(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(COUNTRY_ALPHA2_SOAP_KEY)) {
            Object value = so.getProperty(COUNTRY_ALPHA2_SOAP_KEY);
            // Only an exact SoapPrimitive is read as text. A value already converted to String is
            // taken directly, and any other value leaves countryAlpha2 null.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.countryAlpha2 = primitive.toString();
                }
            } else if (value instanceof String) {
                this.countryAlpha2 = (String) value;
            }
        }
        if (so.hasProperty(RETAILER_SHOP_IDS_SOAP_KEY)) {
            // Both collections are nested elements, so each raw property value is passed to
            // envelope.get with the target class instead of being parsed here.
            this.retailerShopIds = (RetailerShopIds) envelope.get(so.getProperty(RETAILER_SHOP_IDS_SOAP_KEY), RetailerShopIds.class);
        }
        if (so.hasProperty(GIFT_CERTIFICATE_IDS_SOAP_KEY)) {
            // giftCertificateIds is converted with ShopIds.class, the same class the coupon and
            // gift certificate models use for shopIds.
            this.giftCertificateIds = (ShopIds) envelope.get(so.getProperty(GIFT_CERTIFICATE_IDS_SOAP_KEY), ShopIds.class);
        }
    }

    public String getCountryAlpha2() {
        return countryAlpha2;
    }

    public void setCountryAlpha2(String countryAlpha2) {
        this.countryAlpha2 = countryAlpha2;
    }

    public RetailerShopIds getRetailerShopIds() {
        return retailerShopIds;
    }

    public void setRetailerShopIds(RetailerShopIds retailerShopIds) {
        this.retailerShopIds = retailerShopIds;
    }

    public ShopIds getGiftCertificateIds() {
        return giftCertificateIds;
    }

    public void setGiftCertificateIds(ShopIds giftCertificateIds) {
        this.giftCertificateIds = giftCertificateIds;
    }

    @Override
    public Object getProperty(int index) {
        // The case order must stay aligned with getPropertyInfo. A null field yields
        // SoapPrimitive.NullSkip, and an index outside 0 to 2 returns null.
        switch (index) {
            case 0:
                return countryAlpha2 != null ? countryAlpha2 : SoapPrimitive.NullSkip;
            case 1:
                return retailerShopIds != null ? retailerShopIds : SoapPrimitive.NullSkip;
            case 2:
                return giftCertificateIds != null ? giftCertificateIds : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Must equal the three cases in each switch. A fourth field means returning 4 and adding
        // index 3 to both.
        return 0 + 3;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = COUNTRY_ALPHA2_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 1:
                info.name = RETAILER_SHOP_IDS_SOAP_KEY;
                // Both collections at indexes 1 and 2 are declared as PropertyInfo.VECTOR_CLASS,
                // not as their own classes.
                info.type = PropertyInfo.VECTOR_CLASS;
                break;
            case 2:
                info.name = GIFT_CERTIFICATE_IDS_SOAP_KEY;
                info.type = PropertyInfo.VECTOR_CLASS;
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing. The fields are set only by the parsing constructor or the setters.
     */
    @Override
    public void setProperty(int index, Object value) {
    }
}
