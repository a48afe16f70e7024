/*
 * Holds a list of CouponActivationRequest objects for SOAP transfer, each written as a
 * "loyaltyCouponActivationRequest" element. The parsing constructor converts every
 * AttributeContainer child through envelope.get. getProperty and getPropertyInfo then hand the
 * elements to ksoap2 by index.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CouponActivationRequests extends Vector<CouponActivationRequest> implements KvmSerializable {

	public CouponActivationRequests() {
	}
	
	public CouponActivationRequests(Object response, ExtendedSoapSerializationEnvelope envelope) {
	if (response == null) {
	return;
	}
	SoapObject soapObject = (SoapObject) response;
	int size = soapObject.getPropertyCount();
	for (int i = 0; i < size; i ++) {
	Object obj = soapObject.getProperty(i);
	// Other children, including null ones, are skipped.
	if (obj != null && obj instanceof AttributeContainer) {
	this.add((CouponActivationRequest) envelope.get(((AttributeContainer) soapObject.getProperty(i)), CouponActivationRequest.class));
	}
	}
	}

	public Object getProperty(int index) {
		// A null entry is replaced by ksoap2's NullNilElement, so the element is still written,
		// marked nil, and the positions stay aligned.
		return get(index)!=null?get(index):SoapPrimitive.NullNilElement;
	}

	public int getPropertyCount() {
		return size();
	}

	public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo property) {
		property.name = "loyaltyCouponActivationRequest";
		property.type = CouponActivationRequest.class;
		property.namespace = "";
	}
	public void setProperty(int index, Object value) {}

}
