/*
 * Groups a receipt's loyalty points into a base list and an additional list, each a
 * CardPointsObject. The parsing constructor hands each named child to the envelope for conversion
 * to CardPointsObject. The KvmSerializable methods write the two lists back in the order
 * basePoints, additionalPoints. Either list may be null when its property was absent or never set.
 */
package com.dratarel.wsmodule.models.mobilereceiptservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class LoyaltyPoints extends AttributeContainer implements KvmSerializable {
    private CardPointsObject basePoints;

    private CardPointsObject additionalPoints;

    public LoyaltyPoints(){}

    public LoyaltyPoints(Object soapObj, ExtendedSoapSerializationEnvelope envelope){
        if (soapObj == null) return;
        SoapObject responseFormattedRcptItem = (SoapObject)soapObj;

        if (responseFormattedRcptItem.hasProperty("basePoints")) {
            // hasProperty only guards against an absent element. The value found is passed to the
            // envelope as is, and the result is cast to CardPointsObject.
            this.basePoints = (CardPointsObject)
                    envelope.get(responseFormattedRcptItem.getProperty("basePoints"), CardPointsObject.class);
        }

        if (responseFormattedRcptItem.hasProperty("additionalPoints")) {
            this.additionalPoints = (CardPointsObject)
                    envelope.get(responseFormattedRcptItem.getProperty("additionalPoints"), CardPointsObject.class);
        }
    }

    public CardPointsObject getAdditionalPoints() {
        return additionalPoints;
    }

    public CardPointsObject getBasePoints() {
        return basePoints;
    }

    @Override
    public Object getProperty(int propertyIndex) {
        switch(propertyIndex){
            case 0:
                // A null list becomes the NullSkip marker, so its element is left out when written
                // instead of being sent as an empty array.
                return basePoints!=null?basePoints:SoapPrimitive.NullSkip;
            case 1:
                return additionalPoints!=null?additionalPoints:SoapPrimitive.NullSkip;

            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        switch(propertyIndex){
            case 0:
                // The declared type is the list class, which is itself KvmSerializable. This lets
                // ksoap2 write each list through that class's own getProperty and getPropertyInfo.
                info.type = CardPointsObject.class;
                info.name = "basePoints";
                info.namespace = "";
                break;
            case 1:
                info.type = CardPointsObject.class;
                info.name = "additionalPoints";
                info.namespace = "";
                break;
            default:break;
        }
    }

    public void setAdditionalPoints(CardPointsObject additionalPoints) {
        this.additionalPoints = additionalPoints;
    }

    public void setBasePoints(CardPointsObject basePoints) {
        this.basePoints = basePoints;
    }

    @Override
    public void setProperty(int index, Object value) {

    }
}
