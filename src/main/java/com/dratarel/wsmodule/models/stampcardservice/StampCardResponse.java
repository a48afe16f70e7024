/*
 * Wraps the stamp card list returned by the service as a SOAP object with a single property. The
 * constructor builds the list from the stampCards child, and getProperty and getPropertyInfo
 * describe that one property at index 0 for writing.
 */
package com.dratarel.wsmodule.models.stampcardservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class StampCardResponse extends AttributeContainer implements KvmSerializable, Serializable {

    public StampCardList stampCards;

	public StampCardResponse() {
    };

    public StampCardResponse(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        super();

        if (soapObject == null) {
            return;
        }

        SoapObject so = (SoapObject) soapObject;

        // If the element is missing the field stays null; if it is present but null, the list
        // constructor yields an empty list.
        if (so.hasProperty("stampCards")) {
            Object stampCardsNode = null;
            stampCardsNode = so.getProperty("stampCards");

            this.stampCards = new StampCardList(stampCardsNode, envelope);
        }

    }

    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // A null list yields the library's skip marker rather than null, so the serializer
                // omits the element instead of writing an empty value.
                return this.stampCards == null ? SoapPrimitive.NullSkip : this.stampCards;
            default:
                return null;
        }
    }

    public int getPropertyCount() {
        return 1;
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "stampCards";
                info.namespace = "";
                break;
            default:
                break;
        }
    }

    public void setProperty(int index, Object value) {

    }

    public StampCardList getStampCards() {
        return stampCards;
    }
}
