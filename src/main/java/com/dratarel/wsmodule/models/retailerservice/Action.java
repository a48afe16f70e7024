/*
 * Describes one action tied to a business object: its type, numeric id and message text. The
 * constructor reads these three children by name from a ksoap2 SoapObject, accepting either
 * SoapPrimitive text to parse or an already-typed value. getProperty and getPropertyInfo write the
 * fields back at indices 0 to 2. The type travels as a string in both directions, so it
 * round-trips through BusinessObjectType.fromString and the enum name.
 */
package com.dratarel.wsmodule.models.retailerservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Action extends AttributeContainer implements KvmSerializable {

	private BusinessObjectType businessObjectType;

	private Integer businessObjectId;

	private String messageText;

	public Action() {
	}

	public Action(Object inputObject, ExtendedSoapSerializationEnvelope envelope) {
		// Null input gives an Action with all three fields null.
		if (inputObject == null)
			return;

		SoapObject inputSoapObject = (SoapObject) inputObject;

		if (inputSoapObject.hasProperty("businessObjectType")) {
			Object propertyObject = inputSoapObject.getProperty("businessObjectType");

			// Only an exact SoapPrimitive is parsed from text. An object that is already a
			// BusinessObjectType is used directly, and anything else leaves the field null.
			if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive soapPrimitive = (SoapPrimitive) propertyObject;
				if (soapPrimitive.toString() != null) {
					// fromString matches the constant names exactly and case-sensitively, so
					// "OFFER" gives OFFER while an unknown name such as "offer" gives null.
					businessObjectType = BusinessObjectType.fromString(soapPrimitive.toString());
				}
			} else if (propertyObject != null && propertyObject instanceof BusinessObjectType) {
				businessObjectType = (BusinessObjectType) propertyObject;
			}
		}

		if (inputSoapObject.hasProperty("businessObjectId")) {
			Object propertyObject = inputSoapObject.getProperty("businessObjectId");

			if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive soapPrimitive = (SoapPrimitive) propertyObject;
				if (soapPrimitive.toString() != null) {
					// Text "42" becomes 42. Text that is not a plain int, such as "4.2", makes
					// Integer.parseInt throw NumberFormatException out of this constructor.
					businessObjectId = Integer.parseInt(soapPrimitive.toString());
				}
			} else if (propertyObject != null && propertyObject instanceof Integer) {
				businessObjectId = (Integer) propertyObject;
			}
		}

		if (inputSoapObject.hasProperty("messageText")) {
			Object propertyObject = inputSoapObject.getProperty("messageText");

			// messageText keeps the primitive's text unchanged, and a String child is taken as is.
			if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive soapPrimitive = (SoapPrimitive) propertyObject;
				if (soapPrimitive.toString() != null) {
					messageText = soapPrimitive.toString();
				}
			} else if (propertyObject != null && propertyObject instanceof String) {
				messageText = (String) propertyObject;
			}
		}
	}

	public Integer getBusinessObjectId() {
		return businessObjectId;
	}

	public BusinessObjectType getBusinessObjectType() {
		return businessObjectType;
	}

	public String getMessageText() {
		return messageText;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.ksoap2.serialization.KvmSerializable#getProperty(int)
	 */
	@Override
	public Object getProperty(int propertyIndex) {
		// The type goes out as its enum name, for example COUPON becomes "COUPON", which
		// fromString maps back, so a read-write-read cycle keeps the value. Null fields give
		// NullSkip so ksoap2 omits them, and other indices give null.
		if (propertyIndex == 0)
			return businessObjectType != null ? businessObjectType.toString()
					: SoapPrimitive.NullSkip;
		if (propertyIndex == 1)
			return businessObjectId != null ? businessObjectId
					: SoapPrimitive.NullSkip;
		if (propertyIndex == 2)
			return messageText != null ? messageText
					: SoapPrimitive.NullSkip;
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.ksoap2.serialization.KvmSerializable#getPropertyCount()
	 */
	@Override
	public int getPropertyCount() {
		return 3;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.ksoap2.serialization.KvmSerializable#getPropertyInfo(int,
	 * java.util.Hashtable, org.ksoap2.serialization.PropertyInfo)
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties,
			PropertyInfo info) {
		if (propertyIndex == 0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "businessObjectType";
			info.namespace = "";
		}
		if (propertyIndex == 1) {
			// The id is declared INTEGER_CLASS and returned as an Integer by getProperty. The type
			// is declared STRING_CLASS to match its string form.
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "businessObjectId";
			info.namespace = "";
		}
		if (propertyIndex == 2) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "messageText";
			info.namespace = "";
		}
	}

	public void setBusinessObjectId(Integer businessObjectId) {
		this.businessObjectId = businessObjectId;
	}

	public void setBusinessObjectType(BusinessObjectType businessObjectType) {
		this.businessObjectType = businessObjectType;
	}

	public void setMessageText(String messageText) {
		this.messageText = messageText;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.ksoap2.serialization.KvmSerializable#setProperty(int,
	 * java.lang.Object)
	 */
	@Override
	public void setProperty(int index, Object value) {
	}

}
