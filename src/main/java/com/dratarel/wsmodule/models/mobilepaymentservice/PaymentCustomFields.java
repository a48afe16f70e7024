/*
 * Keeps PaymentCustomField entries in a Vector and lets ksoap2 read and write them as a repeated
 * list. The Vector's index and size serve as the property index and count.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class PaymentCustomFields extends Vector<PaymentCustomField> implements KvmSerializable {

	private static final String CUSTOM_FIELD_SOAP_KEY = "customField";

	public PaymentCustomFields() {

	}

	public PaymentCustomFields(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if (obj == null) {
			return;
		}

		SoapObject sequence = (SoapObject)obj;
		int count = sequence.getPropertyCount();
		for (int i = 0; i < count; i++) {
			Object property = sequence.getProperty(i);
			// Children that are null or not AttributeContainer are skipped. The rest are converted
			// by envelope.get into PaymentCustomField objects and appended in the order they
			// arrive.
			if (property != null && property instanceof AttributeContainer) {
				this.add((PaymentCustomField)envelope.get(((AttributeContainer)sequence.getProperty(i)), PaymentCustomField.class));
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

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		// Every index gets the same name and type, so each entry is written as a "customField"
		// element.
		info.name = CUSTOM_FIELD_SOAP_KEY;
		info.type = PaymentCustomField.class;
		info.namespace = "";
	}

	@Override
	public void setProperty(int index, Object value) {
		// nop
	}

}
