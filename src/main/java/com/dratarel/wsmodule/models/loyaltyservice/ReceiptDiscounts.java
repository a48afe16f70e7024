/*
 * Collects receipt discounts into a Vector from a SOAP object, converting each complex child
 * through the envelope's get into a ReceiptDiscount. For serialization it reports its size as the
 * property count and describes every item the same way, under the element name "d".
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ReceiptDiscounts extends Vector<ReceiptDiscount> implements KvmSerializable {
	public ReceiptDiscounts() {
	}

	public ReceiptDiscounts(Object response, ExtendedSoapSerializationEnvelope soapEnvelope) {
        // A null response leaves the list empty. A non-null response must be a SoapObject, or the
        // cast throws ClassCastException.
        if (response == null) {
            return;
        }
        SoapObject inObj = (SoapObject) response;
        for (int i = 0; i < inObj.getPropertyCount(); i++) {
            Object property = inObj.getProperty(i);
            // Non-complex children are skipped, so the list holds only converted entries, kept in
            // input order.
            if (property != null && property instanceof AttributeContainer) {
                add((ReceiptDiscount) soapEnvelope.get((AttributeContainer) inObj.getProperty(i),
                        ReceiptDiscount.class));
            }
        }
    }
	
	@Override
	public Object getProperty(int index) {
		return get(index);
	}

	@Override
	public int getPropertyCount() {
		return size();
	}

	/**
	 * Every item is written under the same element name and type, whatever its index.
	 */
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.name = "d";
        info.type = ReceiptDiscount.class;
        info.namespace = "";
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}
}
