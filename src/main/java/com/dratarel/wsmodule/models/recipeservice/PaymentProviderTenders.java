/*
 * Holds a list of PaymentProviderTender entries built from a SOAP response and exposes that list
 * to ksoap2 as a sequence of repeated elements. The SOAP constructor fills the list once, and the
 * KvmSerializable methods then read it by position.
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * This class extends Vector of PaymentProviderTender.
 *
 */

public class PaymentProviderTenders extends Vector<PaymentProviderTender> implements KvmSerializable {

	public PaymentProviderTenders() {
		
	}

	public PaymentProviderTenders(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if (obj == null) return;
		SoapObject object = (SoapObject) obj;

		// Children that are not AttributeContainers are skipped. Each other child is converted by
		// envelope.get and cast to PaymentProviderTender.
		for (int i = 0; i < object.getPropertyCount(); i++) {
			if (object.getProperty(i) != null && object.getProperty(i) instanceof AttributeContainer) {
				PaymentProviderTender paymentProviderTender = (PaymentProviderTender) envelope.get((AttributeContainer) object.getProperty(i), PaymentProviderTender.class);
				// Only entries with both provider and tender are kept
				if (paymentProviderTender.getPaymentProvider() != null && paymentProviderTender.getPaymentTender() != null) {
					this.add(paymentProviderTender);
				}
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		// Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0 to size minus
		// one.
		return this.get(index);
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Every index gets the same type and name, so each element is written as a
		// paymentProviderTender element.
		info.type = PaymentProviderTender.class;
		info.name = "paymentProviderTender";
		info.namespace = "";
	}

	@Override
	public void setProperty(int index, Object value) {
		// Elements are added in the SOAP constructor instead.
	}
}
