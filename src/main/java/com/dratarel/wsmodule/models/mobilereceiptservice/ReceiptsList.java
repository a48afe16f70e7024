/*
 * Holds a list of Receipt items for ksoap. The constructor builds one entry for each child of a
 * SoapObject that is an AttributeContainer, keeping document order. For writing, the property
 * count is the list size, and each element is described as a "receipts" element of type Receipt.
 */
package com.dratarel.wsmodule.models.mobilereceiptservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/** ksoap java class. */
public class ReceiptsList extends Vector<Receipt> implements KvmSerializable {

    public ReceiptsList() {}
    
    /**
     * Non-AttributeContainer children are skipped. Each kept child is converted by the envelope's
     * get with Receipt.class, and the result is cast.
     */
    public ReceiptsList(Object input, ExtendedSoapSerializationEnvelope soapSerializationEnvelope){
        if (input== null) return;
        SoapObject soapObject = (SoapObject) input;
        int count= soapObject.getPropertyCount() ;
        for(int i=0; i< count; i++){
            Object obj = soapObject.getProperty(i);
            if (obj!=null && obj instanceof AttributeContainer){
                    this.add((Receipt) soapSerializationEnvelope.get((AttributeContainer) soapObject.getProperty(i), Receipt.class));
            }
        }
    }
    
    @Override public Object getProperty(int index) {
        return get(index);
    }

    @Override public int getPropertyCount() {
        return size();
    }

    /**
     * The index is ignored: every element gets the same name, type and empty namespace.
     */
    @Override public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.name="receipts";
        info.type= Receipt.class;
        info.namespace="";
    }

    @Override public void setProperty(int index, Object value) { }
    
}
