/*
 * Carries the result of a registration call, a mobile registration and a list of invalid inputs,
 * read from a ksoap2 SoapObject and exposed back to ksoap2 by index. The constructor looks up each
 * child by name and converts it. getProperty and getPropertyInfo agree on index 0 for
 * mobileRegistration and index 1 for invalidInputItems.
 */
package com.dratarel.wsmodule.models.registrationservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.InvalidInputs;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class RegistrationResponse extends AttributeContainer implements
		KvmSerializable, Serializable {

	private MobileRegistration mobileRegistration;

	private InvalidInputs invalidInputItems;

	public RegistrationResponse() {
	}

	public RegistrationResponse(Object inputObject, ExtendedSoapSerializationEnvelope envelope) {
		// With null input both fields stay null; a missing child leaves just its own field null.
		if (inputObject == null)
			return;

		SoapObject inputSoapObject = (SoapObject) inputObject;

		if (inputSoapObject.hasProperty("mobileRegistration")) {
			// The envelope converts the child using MobileRegistration.class, and the cast assumes
			// it returns that type.
			mobileRegistration = (MobileRegistration) envelope.get(inputSoapObject.getProperty("mobileRegistration"), MobileRegistration.class);
		}
		
		if (inputSoapObject.hasProperty("invalidInputItems")) {
			Object propertyObject = inputSoapObject.getProperty("invalidInputItems");
			// Unlike mobileRegistration, this list is built directly by the InvalidInputs
			// constructor rather than through envelope.get.
			invalidInputItems = new InvalidInputs(propertyObject, envelope);
		}
	}

	/**
	 * @return the invalidInputItems
	 */
	public InvalidInputs getInvalidInputItems() {
		return invalidInputItems;
	}

	public MobileRegistration getMobileRegistration() {
		return mobileRegistration;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.ksoap2.serialization.KvmSerializable#getProperty(int)
	 */
	@Override
	public Object getProperty(int propertyIndex) {
		// Null fields yield SoapPrimitive.NullSkip so ksoap2 omits them; any index other than 0 or
		// 1 returns null.
		switch (propertyIndex) {
		case 0:
			return mobileRegistration != null ? mobileRegistration : SoapPrimitive.NullSkip;
		case 1:
			return invalidInputItems != null ? invalidInputItems : SoapPrimitive.NullSkip;
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.ksoap2.serialization.KvmSerializable#getPropertyCount()
	 */
	@Override
	public int getPropertyCount() {
		// Two properties, matching the indices handled in getProperty and getPropertyInfo; for
		// indices beyond 1, getPropertyInfo leaves info unchanged.
		return 2;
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
			info.type = MobileRegistration.class;
			info.name = "mobileRegistration";
			info.namespace = "";
		}
		if (propertyIndex == 1) {
			// The invalid inputs are declared as PropertyInfo.VECTOR_CLASS rather than by their
			// own class, unlike index 0, which names MobileRegistration directly.
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "invalidInputItems";
			info.namespace = "";
		}
	}

	/**
	 * @param invalidInputItems the invalidInputItems to set
	 */
	public void setInvalidInputItems(InvalidInputs invalidInputItems) {
		this.invalidInputItems = invalidInputItems;
	}

	public void setMobileRegistration(MobileRegistration mobileRegistration) {
		this.mobileRegistration = mobileRegistration;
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
