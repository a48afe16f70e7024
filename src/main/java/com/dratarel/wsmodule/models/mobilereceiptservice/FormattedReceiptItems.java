/*
 * Collects the formatted lines of a receipt in a vector that also serves as a ksoap2 array type.
 * Its parsing constructor converts each complex child of the incoming SoapObject into a
 * FormattedReceiptItem through the envelope, keeping source order. On output, every element is
 * written under the name lineItems.
 */
package com.dratarel.wsmodule.models.mobilereceiptservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class FormattedReceiptItems extends Vector<FormattedReceiptItem> implements KvmSerializable {

    public FormattedReceiptItems(){}

    public FormattedReceiptItems(Object soapObject, ExtendedSoapSerializationEnvelope envelope){
        super();
        if (soapObject == null) return;

        SoapObject pointsRecord = (SoapObject) soapObject;
        int propertyCount = pointsRecord.getPropertyCount();
        for (int i = 0; i < propertyCount; i++){
            Object object = pointsRecord.getProperty(i);
            // Null and non-AttributeContainer children are passed over, so three children with one
            // plain value produce two items. A null source produces an empty list.
            if ((object == null) || (!(object instanceof org.ksoap2.serialization.AttributeContainer))) continue;

            this.add(
                    (FormattedReceiptItem) envelope.get((AttributeContainer)pointsRecord.getProperty(i), FormattedReceiptItem.class)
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
        info.name = "lineItems";
        info.type = FormattedReceiptItem.class;
        info.namespace = "";
    }

    @Override
    public void setProperty(int index, Object val) {

    }
}
