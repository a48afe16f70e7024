/*
 * Holds the list of VoucherActivationRequest items written as repeated
 * "loyaltyVoucherInstanceActivationRequest" elements, or rebuilt from such a list in a response.
 * Each complex child is turned into a request by the envelope, and other children are skipped.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class VoucherActivationRequests extends Vector<VoucherActivationRequest> implements KvmSerializable
{
    public VoucherActivationRequests()
	{
		super();
	}
	
	public VoucherActivationRequests(Object soapObjectListOfObjects, ExtendedSoapSerializationEnvelope envelope)
	{
		if (soapObjectListOfObjects == null)
			return;

		SoapObject soap = (SoapObject)soapObjectListOfObjects;

	    int length = soap.getPropertyCount();
		for(int i = 0; i < length; i++)
		{
		    Object property = soap.getProperty(i);
			if (property != null && property instanceof AttributeContainer)
			{
				this.add((VoucherActivationRequest)(envelope.get((AttributeContainer)soap.getProperty(i), VoucherActivationRequest.class)));
			}
		}
	}

	public Object getProperty(int index)
	{
	    VoucherActivationRequest activation = this.get(index);
	    // A null entry is written as a nil element instead of a null value, so the element count
	    // still equals size(): a list of three with the middle one null writes three elements.
	    return activation != null ? activation : SoapPrimitive.NullNilElement;
	}

	public int getPropertyCount()
	{
		return this.size();
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		info.name = "loyaltyVoucherInstanceActivationRequest";
		info.type = VoucherActivationRequest.class;
		info.namespace = "";
	}

	public void setProperty(int index, Object value)
	{

	}
}
