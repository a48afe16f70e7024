/*
 * Confirmation-data type with no properties beyond its base class. The constructor defers to the
 * base, and count, values and property metadata come straight from the base implementation, so the
 * written form is the base's alone.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class TorroroBankAccountConfirmationData extends AbstractPaymentProviderTenderConfirmationData implements KvmSerializable, Serializable  {

	public TorroroBankAccountConfirmationData() {

	}
	/**
	 * The base constructor consumes the properties first. Afterwards a null argument returns
	 * immediately, and any non-null value that is not an AttributeContainer throws
	 * ClassCastException at the cast.
	 */
	public TorroroBankAccountConfirmationData(Object properties, ExtendedSoapSerializationEnvelope envelope) {
		super(properties, envelope);

		if (properties == null) {
			return;
		}
		@SuppressWarnings("unused")
		AttributeContainer attributeContainer = (AttributeContainer) properties;
	}

	@Override
	public Object getProperty(int index) {
		super.getPropertyCount();
		return super.getProperty(index);
	}
	@Override
	public int getPropertyCount() {
		return super.getPropertyCount() ;
	}
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		super.getPropertyCount();
		super.getPropertyInfo(index, properties, info);
	}
	@Override
	public void setProperty(int index, Object value) {

	}
}
