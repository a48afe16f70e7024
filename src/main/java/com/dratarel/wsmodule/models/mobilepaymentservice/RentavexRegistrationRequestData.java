/*
 * Carries two string values, pspJWT and applicationID, through ksoap2's KvmSerializable contract:
 * the constructor reads them from a received SoapObject, and serialization sees them at fixed
 * indices 0 and 1.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class RentavexRegistrationRequestData extends AttributeContainer implements KvmSerializable, Serializable {

	private static final String PSP_JWT_SOAP_KEY = "pspJWT";
	private static final String APPLICATION_ID_SOAP_KEY = "applicationID";
	private String pspJWT;
	private String applicationID;

	public RentavexRegistrationRequestData() {
	}

	/**
	 * A null source leaves both fields null, while a non-null source must be a SoapObject. Each
	 * key is read as SoapPrimitive text or a plain String, and absent or other-typed values stay
	 * null.
	 */
	public RentavexRegistrationRequestData(Object source, ExtendedSoapSerializationEnvelope envelope) {
		super();

		// Nothing to read without a source object
		if (source == null) {
			return;
		}

		SoapObject soapObject = (SoapObject) source;

		if (soapObject.hasProperty(PSP_JWT_SOAP_KEY)) {
			Object obj = soapObject.getProperty(PSP_JWT_SOAP_KEY);
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null)
					pspJWT = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				pspJWT = (String) obj;
			}
		}
		if (soapObject.hasProperty(APPLICATION_ID_SOAP_KEY)) {
			Object obj = soapObject.getProperty(APPLICATION_ID_SOAP_KEY);
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null)
					applicationID = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				applicationID = (String) obj;
			}
		}
	}

	public String getApplicationID() {
		return applicationID;
	}

	/**
	 * Index 0 is pspJWT and index 1 is applicationID, matching getPropertyInfo; unlike
	 * RentavexRegistrationData, null fields are returned as plain null instead of
	 * SoapPrimitive.NullSkip.
	 */
	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0: {
			return this.pspJWT;
		}
		case 1: {
			return this.applicationID;
		}
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	/**
	 * Both entries are declared as strings with an empty namespace, and any other index leaves
	 * info as given.
	 */
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0: {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = PSP_JWT_SOAP_KEY;
			info.namespace = "";
			break;
		}
		case 1: {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = APPLICATION_ID_SOAP_KEY;
			info.namespace = "";
			break;
		}
		}
	}

	public String getPspJWT() {
		return pspJWT;
	}

	public void setApplicationID(String applicationID) {
		this.applicationID = applicationID;
	}

	@Override
	public void setProperty(int index, Object value) {
	}

	public void setPspJWT(String pspJWT) {
		this.pspJWT = pspJWT;
	}

}
