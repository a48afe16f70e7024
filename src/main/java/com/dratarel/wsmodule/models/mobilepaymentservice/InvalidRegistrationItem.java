/*
 * Describes one rejected registration entry as a name, a violation and a detail, read from a
 * SoapObject by the two-argument constructor and exposed to ksoap2 by index. Indexes 0, 1 and 2 in
 * getProperty must line up with the same indexes in getPropertyInfo, because the serializer pairs
 * each value with the name and type given there. Each field is parsed on its own, so a missing or
 * unexpected element leaves only that field null.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.offerfinderservice.ObjectType;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class InvalidRegistrationItem extends AttributeContainer implements KvmSerializable, Serializable {

	private String name;
	private ValidationViolation violation;
	private String detail;

	public InvalidRegistrationItem() {
	}

	public InvalidRegistrationItem(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		// A null source yields an item with all three fields null, the same as the no-argument
		// constructor.
		if (obj == null) {
			return;
		}

		SoapObject soapObject = (SoapObject)obj;

		if (soapObject.hasProperty("name")) {
			Object property = soapObject.getProperty("name");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive)property;
				if (primitive.toString() != null) {
					this.name = primitive.toString();
				}
			} else if (property != null && property instanceof java.lang.String){
				this.name = (java.lang.String)property;
			}
		}

		if (soapObject.hasProperty("violation")) {
			Object property = soapObject.getProperty("violation");

			// A primitive's text is mapped through ValidationViolation.fromString, and a value
			// that is already a ValidationViolation is taken directly; any other type leaves
			// violation null.
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive)property;
				if (primitive.toString() != null) {
					this.violation = ValidationViolation.fromString(primitive.toString());
				}
			} else if (property != null && property instanceof ValidationViolation) {
				this.violation = (ValidationViolation)property;
			}
		}

		if (soapObject.hasProperty("detail")) {
			Object property = soapObject.getProperty("detail");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive)property;
				if (primitive.toString() != null) {
					this.detail = primitive.toString();
				}
			} else if (property != null && property instanceof java.lang.String) {
				this.detail = (java.lang.String)property;
			}
		}
	}

	public String getName() {
		return name;
	}

	public ValidationViolation getViolation() {
		return violation;
	}

	public String getDetail() {
		return detail;
	}

	@Override
	public Object getProperty(int index) {
		// Null fields are returned as null here, with no empty-string substitute as in
		// IBANBankAccountIdentifier.
		switch(index){
			case 0:
				return name;
			case 1:
				return violation;
			case 2:
				return detail;
			default:
				return null;
		}
	}

	@Override
	public int getPropertyCount() {
		// The count of 3 bounds the indexes the serializer asks for, so adding a field means
		// raising it and adding matching cases to both switches.
		return 3;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		// Index 1 declares ValidationViolation.class as its type, matching the enum value
		// getProperty returns at index 1.
		switch(index){
			case 0:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "name";
				info.namespace = "";
				break;
			case 1:
				info.type = ValidationViolation.class;
				info.name = "violation";
				info.namespace = "";
				break;
			case 2:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "detail";
				info.namespace = "";
				break;
			default:
				break;
		}
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setViolation(ValidationViolation validationViolation) {
		this.violation = validationViolation;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	@Override
	public void setProperty(int index, Object value) {
		// nop
	}

}
