/*
 * Represents a request to validate a payment provider tender and exchanges it as SOAP through
 * ksoap2. It adds four optional provider-specific registration-data members to the fields
 * inherited from its base class. The deserializing constructor lets the base consume its own
 * properties first, then decodes each nested element that is present through the envelope.
 * getPropertyCount, getProperty and getPropertyInfo extend the base's index range by four slots
 * that must keep the same order in all three methods. Members left null are reported so the
 * serializer omits them rather than writing empty elements.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PaymentProviderTenderValidationRequest extends
		AbstractPaymentProviderTenderRegistrationBase implements
		KvmSerializable, Serializable {
	/**
	 * Each of the four members stays null unless it is set through its setter or found in the
	 * incoming SOAP, and null members are skipped on output.
	 */
	private DummyBankAccountRegistrationData dummyBankAccountRegistrationData;
	private DPZBankAccountRegistrationData dpzBankAccountRegistrationData;
	private ConcardisCreditCardRegistrationData concardisCreditCardRegistrationData;
	private TorroroBankAccountRegistrationData torroroBankAccountRegistrationData;

	public PaymentProviderTenderValidationRequest(){

	}
	/**
	 * The base constructor runs first with the same arguments. A null properties object then
	 * leaves all four members null, and a non-null one must be a SoapObject or the cast throws
	 * ClassCastException.
	 */
	public PaymentProviderTenderValidationRequest(Object properties, ExtendedSoapSerializationEnvelope envelope){
		super(properties, envelope);

		if (properties == null) {
			return;
		}

		SoapObject soapObject = (SoapObject) properties;

		// Each element is optional and is looked up by the exact name also used in
		// getPropertyInfo, so a rename must change both places or a written request will not read
		// back. The envelope builds the nested object as the given class.
		if (soapObject.hasProperty("DummyBankAccountRegistrationData")) {

			dummyBankAccountRegistrationData = (DummyBankAccountRegistrationData) envelope.get(
					soapObject.getProperty("DummyBankAccountRegistrationData"),
					DummyBankAccountRegistrationData.class);

		}

		if (soapObject.hasProperty("DPZBankAccountRegistrationData")) {

			dpzBankAccountRegistrationData = (DPZBankAccountRegistrationData) envelope.get(
					soapObject.getProperty("DPZBankAccountRegistrationData"),
					DPZBankAccountRegistrationData.class);

		}

		if (soapObject.hasProperty("ConcardisCreditCardRegistrationData")) {

			concardisCreditCardRegistrationData = (ConcardisCreditCardRegistrationData) envelope.get(
					soapObject.getProperty("ConcardisCreditCardRegistrationData"),
					ConcardisCreditCardRegistrationData.class);

		}

		if (soapObject.hasProperty("TorroroBankAccountRegistrationData")) {

			torroroBankAccountRegistrationData = (TorroroBankAccountRegistrationData) envelope.get(
					soapObject.getProperty("TorroroBankAccountRegistrationData"),
					TorroroBankAccountRegistrationData.class);

		}


	}
	public ConcardisCreditCardRegistrationData getConcardisCreditCardRegistrationData() {
		return concardisCreditCardRegistrationData;
	}

	public DPZBankAccountRegistrationData getDpzBankAccountRegistrationData() {
		return dpzBankAccountRegistrationData;
	}

	public DummyBankAccountRegistrationData getDummyBankAccountRegistrationData() {
		return dummyBankAccountRegistrationData;
	}

	public TorroroBankAccountRegistrationData getTorroroBankAccountRegistrationData() {
		return torroroBankAccountRegistrationData;
	}

	@Override
	public Object getProperty(int index) {

		// Indices below the offset belong to the base class. This class's four properties follow
		// in fixed order: if the base reports 5, index 5 is Dummy and index 8 is Torroro.
		int offset = super.getPropertyCount();

		if (index == 0 + offset) {
			// NullSkip is ksoap2's marker for leaving a property out of the written element, so an
			// unset member produces no empty tag.
			return this.dummyBankAccountRegistrationData != null ? this.dummyBankAccountRegistrationData : SoapPrimitive.NullSkip;
		}
		if (index == 1 + offset) {
			return this.dpzBankAccountRegistrationData != null ? this.dpzBankAccountRegistrationData : SoapPrimitive.NullSkip;
		}
		if (index == 2 + offset) {
			return this.concardisCreditCardRegistrationData != null ? this.concardisCreditCardRegistrationData : SoapPrimitive.NullSkip;
		}

		if (index == 3 + offset) {
			return this.torroroBankAccountRegistrationData != null ? this.torroroBankAccountRegistrationData : SoapPrimitive.NullSkip;
		}

		// Indices below the offset, and any past the last slot handled here, are left to the base
		// class.
		return super.getProperty(index);
	}

	@Override
	public int getPropertyCount() {

		// The four added slots are counted on top of the base count, so changing this number means
		// changing the index checks in getProperty and getPropertyInfo to match.
		return super.getPropertyCount() + 4;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// The base call runs first so that, for this class's slots, the type and name set below
		// are the values left in info. Indices below the offset keep whatever the base wrote.
		super.getPropertyInfo(index, properties, info);

		int offSet = super.getPropertyCount();

		if (index == 0 + offSet) {
			info.type = DummyBankAccountRegistrationData.class;
			info.name = "DummyBankAccountRegistrationData";
			info.namespace = "";
		}
		if (index == 1 + offSet) {
			info.type = DPZBankAccountRegistrationData.class;
			info.name = "DPZBankAccountRegistrationData";
			info.namespace = "";
		}
		if (index == 2 + offSet) {
			info.type = ConcardisCreditCardRegistrationData.class;
			info.name = "ConcardisCreditCardRegistrationData";
			info.namespace = "";
		}
		if (index == 3 + offSet) {
			info.type = TorroroBankAccountRegistrationData.class;
			info.name = "TorroroBankAccountRegistrationData";
			info.namespace = "";
		}
	}

	public void setConcardisCreditCardRegistrationData(ConcardisCreditCardRegistrationData concardisCreditCardRegistrationData) {
		this.concardisCreditCardRegistrationData = concardisCreditCardRegistrationData;
	}

	public void setDpzBankAccountRegistrationData(DPZBankAccountRegistrationData dpzBankAccountRegistrationData) {
		this.dpzBankAccountRegistrationData = dpzBankAccountRegistrationData;
	}

	public void setDummyBankAccountRegistrationData(DummyBankAccountRegistrationData dummyBankAccountRegistrationData) {
		this.dummyBankAccountRegistrationData = dummyBankAccountRegistrationData;
	}

	public void setTorroroBankAccountRegistrationData(TorroroBankAccountRegistrationData torroroBankAccountRegistrationData) {
		this.torroroBankAccountRegistrationData = torroroBankAccountRegistrationData;
	}

	@Override
	public void setProperty(int index, Object value) {

	}


}
