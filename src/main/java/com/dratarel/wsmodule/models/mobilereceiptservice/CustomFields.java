/*
 * Holds a receipt's custom fields as a vector that ksoap2 can read and write as a SOAP array. The
 * parsing constructor turns each complex child of a SoapObject into a ReceiptCustomField through
 * the envelope. Serialization names every element customField with an empty namespace.
 */
package com.dratarel.wsmodule.models.mobilereceiptservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class CustomFields extends Vector<ReceiptCustomField> implements KvmSerializable {

    public CustomFields(){}

    public CustomFields(Object soapObject, ExtendedSoapSerializationEnvelope envelope){
        super();

        if (soapObject == null) return;

        SoapObject pointsRecord = (SoapObject) soapObject;
        int propertyCount = pointsRecord.getPropertyCount();
        for (int i = 0; i < propertyCount; i++){
            Object object = pointsRecord.getProperty(i);
            // Children that are null or are not an AttributeContainer, such as plain text, are
            // skipped. With two field children and one text child, the list ends with two entries.
            if ((object == null) || (!(object instanceof org.ksoap2.serialization.AttributeContainer))) continue;

            this.add(
                    (ReceiptCustomField) envelope.get((AttributeContainer)pointsRecord.getProperty(i), ReceiptCustomField.class)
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
        info.name = "customField";
        info.type = ReceiptCustomField.class;
        info.namespace = "";
    }

    @Override
    public void setProperty(int index, Object val) {

    }
}
