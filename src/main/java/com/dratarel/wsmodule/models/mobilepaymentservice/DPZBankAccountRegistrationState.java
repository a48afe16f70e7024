package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Object which represents the status of a DPZ bank account's registration
 */
public class DPZBankAccountRegistrationState extends
		AbstractPaymentProviderTenderRegistrationState implements
		KvmSerializable, Serializable {
	/**
	 * These two properties are appended after the superclass's properties, at
	 * super.getPropertyCount() and the index after it.
	 */
	private String referenceNumber;
	private Date secureCodesCommitDateTime;

	/**
	 * Constructor for serialization
	 */
	public DPZBankAccountRegistrationState() {
	}

	/**
	 * Constructor for deserialization
	 * @param from Object to deserialize
	 * @param envelope
	 */
	public DPZBankAccountRegistrationState(Object from,
			ExtendedSoapSerializationEnvelope envelope) {
		// The superclass reads its own properties from the same source before the null check
		// below.
		super(from, envelope);
		if (from == null)
			return;
		SoapObject soapObject = (SoapObject)from;
		if (soapObject.hasProperty("referenceNumber")) {
			Object obj = soapObject.getProperty("referenceNumber");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null)
					this.referenceNumber = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				this.referenceNumber = (String) obj;
			}
		}
		// Text is parsed with Helper.ConvertFromWebService, while a ready Date object is kept as
		// is.
		if (soapObject.hasProperty("secureCodesCommitDateTime")) {
			Object obj = soapObject.getProperty("secureCodesCommitDateTime");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null)
					this.secureCodesCommitDateTime = Helper.ConvertFromWebService(primitive.toString());
			} else if (obj != null && obj instanceof Date) {
				this.secureCodesCommitDateTime = (Date) obj;
			}
		}
	}

	/**
	 * Implementation of the getProperty method of the KvmSerializable
	 * interface.
	 * 
	 * @param index
	 *            the index of the property
	 * @return the property value when found, null otherwise.
	 */
	@Override
	public Object getProperty(int index) {
		Object result = null;
		// Example: with 3 superclass properties, index 3 gives referenceNumber, 4 gives
		// secureCodesCommitDateTime, and 0 to 2 go to the superclass. Null fields are returned as
		// null.
		int i = super.getPropertyCount();
		if (index == i)
			result = referenceNumber;
		else if (index == ++i)
			result = secureCodesCommitDateTime;
		else
			result = super.getProperty(index);
		return result;
	}

	/**
	 * Implementation of the getPropertyCount method of the KvmSerializable
	 * interface.
	 * 
	 * @return Property Count
	 */
	@Override
	public int getPropertyCount() {
		// This must agree with the index offsets used in getProperty and getPropertyInfo.
		return super.getPropertyCount() + 2;
	}

	/**
	 * Returns the reference number of a registration identified in the back-end
	 * @return String representing the registration's reference number
	 */
	public String getReferenceNumber() {
		return this.referenceNumber;
	}

	/**
	 * Returns the Date when the secure codes were last committed
	 * @return Date object representing the secure codes commit datetime
	 */
	public Date getSecureCodesCommitDateTime() {
		return this.secureCodesCommitDateTime;
	}

	/**
	 * Implementation of the getPropertyInfo method of the KvmSerializable
	 * interface.
	 * 
	 * @param index
	 *            index of property info needed
	 * @param hashtable
	 *            an Hashtable that maybe used to pass additional information
	 * @param info
	 *            the PropertyInfo object whose attributes are filled with the
	 *            properties values
	 */
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable hashtable, PropertyInfo info) {
		// For the two appended indices, the values set below replace whatever the superclass call
		// wrote into info.
		super.getPropertyInfo(index, hashtable, info);
		int i = super.getPropertyCount();
		if (index == i) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "referenceNumber";
			info.namespace = "";
		}

		if (index == ++i) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "secureCodesCommitDateTime";
			info.namespace = "";
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}

	/**
	 * Sets the reference number of a registration identified in the back-end
	 * @param referenceNumber String representing the registration's reference
	 * number
	 */
	public void setReferenceNumber(String referenceNumber) {
		this.referenceNumber = referenceNumber;
	}

	/**
	 * Sets the Date when the secure codes were last committed
	 * @param secureCodesCommitDateTime Date object representing the secure
	 * codes commit datetime
	 */
	public void setSecureCodesCommitDateTime(Date secureCodesCommitDateTime) {
		this.secureCodesCommitDateTime = secureCodesCommitDateTime;
	}
}
