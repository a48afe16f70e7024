/*
 * Holds the outcome of a PIN validation call as at most one ValidationViolation. The (Object,
 * envelope) constructor reads it from the violation property of a ksoap2 SoapObject, and it is
 * exposed back as property 0 for serialization. A text value is turned into the enum with
 * ValidationViolation.fromString. getPropertyCount, getProperty and getPropertyInfo agree on a
 * single index.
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

public class PaymentPINValidationResponse extends AttributeContainer implements KvmSerializable, Serializable
{
	/**
	 * Stays null when the response has no violation property, or when its value is neither a
	 * SoapPrimitive nor an ObjectType.
	 */
	private ValidationViolation violation;

	public PaymentPINValidationResponse()
	{
	}
	
	public PaymentPINValidationResponse(Object obj, ExtendedSoapSerializationEnvelope envelope)
	{
		if (obj == null)
			return;
		
		SoapObject container = (SoapObject) obj;
		
		// violation
		if (container.hasProperty("violation")) 
		{
			Object violationObject = container.getProperty("violation");
			
			// This is an exact class match, so a subclass of SoapPrimitive falls through to the
			// next branch.
			if (violationObject != null && violationObject.getClass().equals(SoapPrimitive.class)) 
			{
				SoapPrimitive primitive =(SoapPrimitive) violationObject;
				
				if (primitive.toString() != null)
					this.violation = ValidationViolation.fromString(primitive.toString());
			} 
			else if (violationObject != null && violationObject instanceof ObjectType)
				this.violation = (ValidationViolation) violationObject;
		}
	}

	@Override
	public Object getProperty(int index)
	{
        switch (index)
        {
            case 0:
                return this.violation;
        }
        
        // Indices other than 0 give null.
        return null;
	}

	@Override
	public int getPropertyCount()
	{
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo propertyInfo)
	{
        switch (index)
        {
            case 0:
                propertyInfo.type = ValidationViolation.class;
                propertyInfo.name = "violation";
                propertyInfo.namespace = "";
                break;
            default:
                break;
        }
	}

	public ValidationViolation getViolation()
	{
		return this.violation;
	}

	@Override
	public void setProperty(int index, Object value)
	{
		
	}

	public void setViolation(ValidationViolation violation)
	{
		this.violation = violation;
	}
}
