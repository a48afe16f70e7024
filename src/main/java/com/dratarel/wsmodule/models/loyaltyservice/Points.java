/*
 * Carries a points balance, a points-per-euro rate and a last-update date, read from a SOAP
 * object. For each child element, the SOAP constructor either parses a SoapPrimitive's text or
 * takes an already typed Integer or Date. The KvmSerializable methods expose the three fields at
 * indices 0 to 2, and pointsPerEuro is replaced by SoapPrimitive.NullSkip when it is null.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Points extends AttributeContainer implements KvmSerializable, Serializable {

	/**
	 * Boxed fields stay null when their element is absent or has an unexpected type.
	 */
	private Integer points;
	private Integer pointsPerEuro;
	private Date lastUpdate;
	
	public Points() {
		
	}
	
	public Points(Object response, ExtendedSoapSerializationEnvelope soapEnvelope) {
        if (response == null)
            return;

        SoapObject inObj = (SoapObject) response;
        if (inObj.hasProperty("points")) {
        	
        	Object property = inObj.getProperty("points");
            if(property!=null && property.getClass().equals(SoapPrimitive.class)) {
            	SoapPrimitive primitive =(SoapPrimitive) property;
                if(primitive.toString()!=null) {
                    // Integer.parseInt throws NumberFormatException on text such as "12.5" or an
                    // empty element, and the exception propagates out of the constructor.
                    points = Integer.parseInt(primitive.toString());
                }
            } else if (property!=null && property instanceof Integer){
            	points = (Integer)property;
            }            
        }

        if (inObj.hasProperty("pointsPerEuro")) {
        	
        	Object property = inObj.getProperty("pointsPerEuro");
            if(property!=null && property.getClass().equals(SoapPrimitive.class)) {
            	SoapPrimitive primitive =(SoapPrimitive) property;
                if(primitive.toString()!=null) {
                    pointsPerEuro = Integer.parseInt(primitive.toString());
                }
            } else if (property!=null&& property instanceof Integer){
            	pointsPerEuro = (Integer)property;
            }            
        }

        if (inObj.hasProperty("lastUpdate")) {
        	
        	Object property = inObj.getProperty("lastUpdate");
            if(property!=null && property.getClass().equals(SoapPrimitive.class)) {
            	SoapPrimitive primitive =(SoapPrimitive) property;
                if(primitive.toString()!=null) {
                	// A date given as text is converted through Helper.ConvertFromWebService,
                	// while a Date object in the next branch is taken as is.
                	lastUpdate = Helper.ConvertFromWebService(primitive.toString());
                }
            } else if (property!=null && property instanceof Date){
            	lastUpdate = (Date)property;
            }
        }
        
	}

	public Date getLastUpdate() {
		return lastUpdate;
	}
	
	public Integer getPoints() {
		return points;
	}
	
	public Integer getPointsPerEuro() {
		return pointsPerEuro;
	}
	
	@Override
	public Object getProperty(int index) {
    	if(index == 0)
    		return points;
    	if(index == 1)
    		return pointsPerEuro == null ? SoapPrimitive.NullSkip : pointsPerEuro;
    	if(index == 2) {
    		return lastUpdate;    		
    	}    	
        return null;
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Each index sets its own name and type, and an index above 2 leaves info unchanged.
		if (index == 0) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "points";
            info.namespace = "";
        }
		if (index == 1) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "pointsPerEuro";
            info.namespace = "";
        }
		if (index == 2) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "lastUpdate";
            info.namespace = "";
        }
	}

	public void setLastUpdate(Date lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	public void setPoints(Integer points) {
		this.points = points;
	}

	public void setPointsPerEuro(Integer pointsPerEuro) {
		this.pointsPerEuro = pointsPerEuro;
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}

}
