/*
 * Additional-data type that adds no properties to its base class. Construction is passed to the
 * base constructor, and property count, values and metadata are forwarded unchanged, so it
 * serializes exactly as the base does.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class TorroroBankAccountAdditionalData extends AbstractPaymentProviderTenderAdditionalData implements KvmSerializable, Serializable  {

	public TorroroBankAccountAdditionalData(){

	}
	/**
	 * After the base constructor runs, a null argument returns at once. A non-null properties
	 * object must be an AttributeContainer or the cast throws ClassCastException.
	 */
	public TorroroBankAccountAdditionalData(Object properties, ExtendedSoapSerializationEnvelope envelope) {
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
