/*
 * Holds a list of ReceiptTender items for ksoap. The constructor walks every child of a SoapObject
 * and builds one entry per child that is an AttributeContainer. For writing, the property count is
 * the list size, and every index is described as a "receiptTenders" element of type ReceiptTender.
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
public class ReceiptTenders extends Vector<ReceiptTender> implements KvmSerializable{

    public ReceiptTenders() {}
    
    /**
     * The children are visited in document order, so the list keeps the order of the XML. Children
     * of other types are skipped. Each kept child is passed to the envelope's get with
     * ReceiptTender.class, and the result is cast.
     */
    public ReceiptTenders(Object input, ExtendedSoapSerializationEnvelope soapSerializationEnvelope){
        if (input== null) return;
        SoapObject soapObject = (SoapObject) input;
        int count= soapObject.getPropertyCount() ;
        for(int i=0; i< count; i++){
            Object obj = soapObject.getProperty(i);
            if (obj!=null && obj instanceof AttributeContainer){
                    this.add((ReceiptTender) soapSerializationEnvelope.get((AttributeContainer) soapObject.getProperty(i), ReceiptTender.class));
            }
        }
    }
    
    @Override public Object getProperty(int index) {
        // Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0..size()-1.
        return get(index);
    }

    @Override public int getPropertyCount() {
        return size();
    }

    /**
     * The same name and type are used for every index, whatever the index value.
     */
    @Override public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.name="receiptTenders";
        info.type= ReceiptTender.class;
        info.namespace="";
    }

    @Override public void setProperty(int index, Object value) { }
    
    
}
