/*
 * Holds a list of loyalty card point entries that ksoap2 can read and write as a SOAP array. The
 * parsing constructor turns each complex child into a LoyaltyCardPoints through the envelope.
 * Serialization writes every element as card.
 */
package com.dratarel.wsmodule.models.mobilereceiptservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class CardPointsObject extends Vector<LoyaltyCardPoints> implements KvmSerializable {

    public CardPointsObject(){}

    public CardPointsObject(Object soapObject, ExtendedSoapSerializationEnvelope envelope){
        super();
        // A null source gives an empty list. Any other value that is not a SoapObject throws
        // ClassCastException on the cast below.
        if (soapObject == null) return;

        SoapObject pointsRecord = (SoapObject) soapObject;
        int propertyCount = pointsRecord.getPropertyCount();
        for (int i = 0; i < propertyCount; i++){
            Object object = pointsRecord.getProperty(i);
            // Children that are null or are not an AttributeContainer, such as primitives, are
            // dropped, so the list can be shorter than the source's property count.
            if ((object == null) || (!(object instanceof org.ksoap2.serialization.AttributeContainer))) continue;
            this.add(
                    (LoyaltyCardPoints) envelope.get((AttributeContainer)pointsRecord.getProperty(i), LoyaltyCardPoints.class)
            );
        }
    }

    @Override
    public Object getProperty(int index) {
        return this.get(index);
    }

    @Override
    public int getPropertyCount() {
        return this.size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
            info.name = "card";
            info.type = LoyaltyCardPoints.class;
            info.namespace = "";
    }

    @Override
    public void setProperty(int index, Object val) {

    }
}
