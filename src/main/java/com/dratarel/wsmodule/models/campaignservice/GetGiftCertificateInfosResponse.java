/*
 * Wraps a single giftCertificates element, holding a CampaignGiftCertificates list, in a
 * ksoap2-mappable object. The constructor passes that element to the envelope for conversion and
 * does no parsing itself. For writing, it exposes exactly one property at index 0, which is
 * omitted through SoapPrimitive.NullSkip when the list is null.
 */
package com.dratarel.wsmodule.models.campaignservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import java.io.Serializable;
import java.util.Hashtable;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * GetGiftCertificateInfosResponse as exchanged with the service. The constructor reads the SOAP
 * response; getProperty / getPropertyInfo write the request, one element per field in this order.
 */
public class GetGiftCertificateInfosResponse extends AttributeContainer implements KvmSerializable, Serializable {

    private static final String GIFT_CERTIFICATES_SOAP_KEY = "giftCertificates";

    private CampaignGiftCertificates giftCertificates;

    public GetGiftCertificateInfosResponse() {
    }

    /**
     * A null response, or a response without a giftCertificates element, leaves giftCertificates
     * null, so callers must handle null rather than expect an empty list. A non-null response must
     * be a SoapObject.
     */
    public GetGiftCertificateInfosResponse(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(GIFT_CERTIFICATES_SOAP_KEY)) {
            // The raw element is passed to envelope.get with CampaignGiftCertificates.class, and
            // whatever comes back is cast to that type.
            this.giftCertificates = (CampaignGiftCertificates) envelope.get(so.getProperty(GIFT_CERTIFICATES_SOAP_KEY), CampaignGiftCertificates.class);
        }
    }

    public CampaignGiftCertificates getGiftCertificates() {
        return giftCertificates;
    }

    public void setGiftCertificates(CampaignGiftCertificates giftCertificates) {
        this.giftCertificates = giftCertificates;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // Only index 0 exists. Any other index returns null.
                return giftCertificates != null ? giftCertificates : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Stays at 1 while the class has a single field. It must match the single case in
        // getProperty and getPropertyInfo.
        return 0 + 1;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = GIFT_CERTIFICATES_SOAP_KEY;
                // The list is declared as PropertyInfo.VECTOR_CLASS rather than as
                // CampaignGiftCertificates.class.
                info.type = PropertyInfo.VECTOR_CLASS;
                break;
            default:
                break;
        }
    }

    /**
     * Ignores calls. The field is set only by the parsing constructor or by setGiftCertificates.
     */
    @Override
    public void setProperty(int index, Object value) {
    }
}
