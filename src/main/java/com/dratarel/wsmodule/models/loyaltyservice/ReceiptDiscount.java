/*
 * Extends a receipt discount with one extra property, its type t, placed after the properties of
 * AbstractJAXBReceiptDiscount. The parent constructor reads the inherited fields first, and then
 * this constructor reads t from either its text or an already typed value. The extra property
 * always takes the index equal to the parent's property count.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ReceiptDiscount extends AbstractJAXBReceiptDiscount implements KvmSerializable, Serializable {

	/**
	 * Left null when the element is absent or its text names no known type.
	 */
	public ReceiptDiscountType t;
	
	public ReceiptDiscount() {
		
	}
	
	public ReceiptDiscount(Object response, ExtendedSoapSerializationEnvelope envelope) {
		super(response, envelope);
        if (response == null)
            return;

        SoapObject inObj = (SoapObject) response;
        if (inObj.hasProperty("t")) {
        	Object property = inObj.getProperty("t");
            if(property!=null && property.getClass().equals(SoapPrimitive.class)) {
            	SoapPrimitive primitive =(SoapPrimitive) property;
                if(primitive.toString()!=null) {
                	// ReceiptDiscountType.fromString returns null for any text other than the
                	// exact constant names.
                	t = ReceiptDiscountType.fromString(primitive.toString());
                }
            } else if (property!=null&& property instanceof ReceiptDiscountType){
            	t = (ReceiptDiscountType)property;
            }
        }
	}
	
	@Override
    public Object getProperty(int index) {
	    // With a parent count of n, indices 0 to n-1 go to the parent. Index n returns the type's
	    // name, for example "COUPON", or NullSkip so that an unset type is omitted from the
	    // output.
	    if (index == super.getPropertyCount()) {
	        return t == null ? SoapPrimitive.NullSkip : t.toString();
	    }
        return super.getProperty(index);
    }
	
	@Override
    public int getPropertyCount() {
        // One more than the parent, to account for t at the last index.
        return super.getPropertyCount() + 1;
    }
	
	@Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
	        // For index n the info is filled in here, and then the parent is still called with the
	        // same index. The values set here survive only if the parent's method leaves info
	        // alone for an index it does not own.
	        if (super.getPropertyCount() == index) {
	            info.type = PropertyInfo.STRING_CLASS;
	            info.name = "t";
	            info.namespace = "";
	        }
	        super.getPropertyInfo(index, properties, info);
	}
	
	@Override
	public void setProperty(int index, Object value) {
	}
}
