/*
 * Converts a SOAP element with three children, v, u and d, into typed fields and back. The
 * constructor reads v as a BigDecimal, u as a Currency through envelope.get, and d as text, each
 * only when present. The serializing methods then expose them in the fixed order v, u, d at
 * indices 0, 1 and 2. Any child that is absent leaves its field null.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Currency;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class AbstractJAXBReceiptDiscount extends AttributeContainer implements KvmSerializable, Serializable {
public String d;
public BigDecimal v;
public Currency u;

	public AbstractJAXBReceiptDiscount() {
	}

	public AbstractJAXBReceiptDiscount(Object response, ExtendedSoapSerializationEnvelope envelope) {
		if (response == null) {
			return;
		}

		SoapObject soapObject = (SoapObject) response;
		if (soapObject.hasProperty("v")) {
			Object obj = soapObject.getProperty("v");
			// Text "12.50" becomes BigDecimal 12.50 with its scale of 2 kept. Text that is not a
			// decimal number makes the BigDecimal constructor throw NumberFormatException.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null) {
					this.v = new BigDecimal(primitive.toString());
				}
			} else if (obj != null && obj instanceof BigDecimal) {
				this.v = (BigDecimal) obj;
			}
		}
		if (soapObject.hasProperty("u")) {
			Object obj = soapObject.getProperty("u");
			// Unlike v and d, u goes to envelope.get without a null or type check, and the cast
			// result is stored as returned.
			this.u = (Currency) envelope.get(obj, Currency.class);
		}
		if (soapObject.hasProperty("d")) {
			Object obj = soapObject.getProperty("d");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null) {
					this.d = primitive.toString();
				}
			} else if (obj != null && obj instanceof String) {
				this.d = (String) obj;
			}
		}
	}

	public Object getProperty(int index) {
		if (index == 0) {

			// v is written in its string form, matching the STRING_CLASS type declared for index
			// 0. A null v becomes ksoap2's NullSkip, so the element is left out.
			return this.v==null?SoapPrimitive.NullSkip:this.v.toString();
		} else if (index == 1) {
			return this.u;
		} else if (index == 2) {

			return this.d;
		}
		return null;
	}

	public int getPropertyCount() {
		return 3;
	}

	/**
	 * Indices must line up with getProperty: 0 is v, 1 is u and 2 is d. Any other index leaves
	 * propertyInfo untouched.
	 */
	public void getPropertyInfo(int index, Hashtable hashtable,
			PropertyInfo propertyInfo) {
		if (index == 0) {
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "v";
			propertyInfo.namespace = "";
		}
		if (index == 1) {
			propertyInfo.type = Currency.class;
			propertyInfo.name = "u";
			propertyInfo.namespace = "";
		}
		if (index == 2) {
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "d";
			propertyInfo.namespace = "";
		}
	}

	public void setProperty(int index, Object value) {
	}
}
