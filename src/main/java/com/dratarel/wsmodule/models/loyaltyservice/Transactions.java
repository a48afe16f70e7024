/*
 * Wraps a list of Transaction objects for ksoap2; it is built from the children of a SOAP list
 * element and written back as repeated "transaction" elements. Count and values come straight from
 * the Vector, so index i writes the i-th element.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class Transactions extends Vector<Transaction> implements KvmSerializable
{
    public Transactions()
	{
		super();
	}
	
	public Transactions(Object soapObjectListOfObjects, ExtendedSoapSerializationEnvelope envelope)
	{
		if (soapObjectListOfObjects == null)
			return;

		SoapObject soap = (SoapObject)soapObjectListOfObjects;

	    int length = soap.getPropertyCount();
		for(int i = 0; i < length; i++)
		{
		    Object property = soap.getProperty(i);
			// Children that are not AttributeContainer, such as bare primitives, are skipped; each
			// complex child is converted by the envelope into a Transaction.
			if (property != null && property instanceof AttributeContainer)
			{
				this.add((Transaction)(envelope.get((AttributeContainer)soap.getProperty(i), Transaction.class)));
			}
		}
	}

	public Object getProperty(int index)
	{
		return this.get(index);
	}

	public int getPropertyCount()
	{
		return this.size();
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		info.name = "transaction";
		info.type = Transaction.class;
		info.namespace = "";
	}

	public void setProperty(int index, Object value)
	{

	}
}
