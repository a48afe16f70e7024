/*
 * Models one loyalty card's id, point balance and display name for SOAP exchange. The parsing
 * constructor reads each named property only when it is present. It takes the text of a
 * SoapPrimitive or a value already of the field's type, so missing or other-typed values leave the
 * field null. For writing, getProperty and getPropertyInfo share the index order id, points, name,
 * and getPropertyCount must stay equal to that number of cases.
 */
package com.dratarel.wsmodule.models.mobilereceiptservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Points and name for a card.
 */

public class LoyaltyCardPoints extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * A boxed Integer, so a missing points value stays null instead of reading as zero.
     */
    private Integer points;

    private String id;

    private String name;

    public LoyaltyCardPoints(){}

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getPoints() {
        return points;
    }

    @Override
    public Object getProperty(int propertyIndex) {
        switch(propertyIndex){
            case 0:
                // Id and points are returned even when null. Name is replaced by the ksoap2
                // NullSkip marker, so an unset name is left out of the output.
                return id;
            case 1:
                return points;
            case 2:
                return name!=null?name:SoapPrimitive.NullSkip;

            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        switch(propertyIndex){
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "id";
                info.namespace = "";
                break;
            case 1:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "points";
                info.namespace = "";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "name";
                info.namespace = "";
                break;

            default:break;
        }
    }

    public LoyaltyCardPoints(Object soapObj, ExtendedSoapSerializationEnvelope envelope){
        // A null source leaves every field null. Any source that is not a SoapObject throws
        // ClassCastException below.
        if (soapObj==null)
            return;
        SoapObject responseFormattedRcptItem = (SoapObject)soapObj;

        if (responseFormattedRcptItem.hasProperty("id")) {
            Object property = responseFormattedRcptItem.getProperty("id");
            // The exact class test means only a plain SoapPrimitive, not a subclass, has its text
            // read.
            if(property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive)property;
                if (primitive.toString()!=null) {
                    id = primitive.toString();
                }
            }
            else if (property!=null && property instanceof String){
                id = (String)property;
            }
        }

        if (responseFormattedRcptItem.hasProperty("points")) {
            Object property = responseFormattedRcptItem.getProperty("points");
            if(property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive)property;
                if (primitive.toString()!=null) {
                    // The text is parsed as a decimal int, so 250 gives 250. Empty, non-numeric or
                    // out-of-range text throws NumberFormatException out of the constructor.
                    points = Integer.parseInt(primitive.toString());
                }
            }
            else if (property!=null && property instanceof Integer){
                points = (Integer)property;
            }
        }

        if (responseFormattedRcptItem.hasProperty("name")) {
            Object property = responseFormattedRcptItem.getProperty("name");
            if(property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive)property;
                if (primitive.toString()!=null) {
                    name = primitive.toString();
                }
            }
            else if (property!=null && property instanceof String){
                name = (String)property;
            }
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    @Override
    public void setProperty(int index, Object value) {

    }


}
