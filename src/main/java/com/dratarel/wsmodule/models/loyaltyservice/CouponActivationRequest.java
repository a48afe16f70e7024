/*
 * Describes one coupon activation as a loyalty coupon id plus an instances count. It can be filled
 * from a SOAP element by the parsing constructor or through its setters. ksoap2 writes it back
 * with the id at index 0 and the count at index 1. CouponActivationRequests holds a list of these
 * under the element name "loyaltyCouponActivationRequest".
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CouponActivationRequest extends AttributeContainer implements KvmSerializable {
private String loyaltyCouponId;
/**
 * Null rather than 0 when unset, in which case getProperty returns null for index 1.
 */
private Integer instancesCount;

	public CouponActivationRequest() {
	}

	/**
	 * Each field accepts either SoapPrimitive text or an already-typed value. A missing child, a
	 * null child or any other type leaves the field null.
	 */
	public CouponActivationRequest(Object response, ExtendedSoapSerializationEnvelope envelope) {
		if (response == null) {
			return;
		}

		SoapObject soapObject = (SoapObject) response;
		if (soapObject.hasProperty("loyaltyCouponId")) {
			Object obj = soapObject.getProperty("loyaltyCouponId");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null) {
					this.loyaltyCouponId = primitive.toString();
				}
			} else if (obj != null && obj instanceof String) {
				this.loyaltyCouponId = (String) obj;
			}
		}
		if (soapObject.hasProperty("instancesCount")) {
			Object obj = soapObject.getProperty("instancesCount");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null) {
					// Text "3" gives 3. Text such as "3.0" or "" makes Integer.parseInt throw
					// NumberFormatException, which escapes the constructor.
					this.instancesCount = Integer.parseInt(primitive.toString());
				}
			} else if (obj != null && obj instanceof Integer) {
				this.instancesCount = (Integer) obj;
			}
		}
	}

	public Integer getInstancesCount() {
		return this.instancesCount;
	}

	public String getLoyaltyCouponId() {
		return this.loyaltyCouponId;
	}

	/**
	 * Index order must match getPropertyInfo. Indices other than 0 and 1 return null.
	 */
	public Object getProperty(int index) {
		if (index == 0) {
			return this.loyaltyCouponId;
		} else if (index == 1) {
			return this.instancesCount;
		}
		return null;
	}

	public int getPropertyCount() {
		return 2;
	}

	public void getPropertyInfo(int index, Hashtable hashtable,
			PropertyInfo propertyInfo) {
		if (index == 0) {
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "loyaltyCouponId";
			propertyInfo.namespace = "";
		}
		if (index == 1) {
			propertyInfo.type = PropertyInfo.INTEGER_CLASS;
			propertyInfo.name = "instancesCount";
			propertyInfo.namespace = "";
		}
	}

	public void setInstancesCount(Integer instancesCount) {
		this.instancesCount = instancesCount;
	}

	public void setLoyaltyCouponId(String loyaltyCouponId) {
		this.loyaltyCouponId = loyaltyCouponId;
	}

	public void setProperty(int index, Object value) {
	}
}
