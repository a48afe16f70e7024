/*
 * Models one printed receipt line: a left text column, a right text column and a line type. The
 * parsing constructor reads each of the three named properties only if it is present. It accepts
 * either a SoapPrimitive, whose text is used, or a value already of the target type, and absent or
 * unrecognized values leave the field null. For writing, getProperty and getPropertyInfo share the
 * index order leftSide, rightSide, lineType, so a change to one must be mirrored in the other.
 */
package com.dratarel.wsmodule.models.mobilereceiptservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.offerfinderservice.ObjectType;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class FormattedReceiptItem extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Null until parsed or set. It also stays null when the incoming text names no ItemLineType
     * constant.
     */
    private ItemLineType lineType;
    private String leftSide;
    private String rightSide;

    public FormattedReceiptItem(){}

    public FormattedReceiptItem(Object soapObj, ExtendedSoapSerializationEnvelope envelope) {
        // A null source leaves all three fields null. A source that is not a SoapObject throws
        // ClassCastException on the cast below.
        if (soapObj==null)
            return;
        SoapObject responseFormattedRcptItem = (SoapObject)soapObj;

        if (responseFormattedRcptItem.hasProperty("lineType")) {
            Object lineTypeVar = responseFormattedRcptItem.getProperty("lineType");

            // The class test is exact, so only a plain SoapPrimitive takes this branch. The text
            // DISCOUNT maps to ItemLineType.DISCOUNT, while discount maps to null because the name
            // match is case-sensitive.
            if (lineTypeVar!=null && lineTypeVar.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive =(SoapPrimitive) lineTypeVar;
                if (primitive.toString() != null) {
                    lineType = ItemLineType.fromString(primitive.toString());
                }
            }
            else if (lineTypeVar != null && lineTypeVar instanceof ObjectType) {
                lineType = (ItemLineType)lineTypeVar;
            }
        }

        if (responseFormattedRcptItem.hasProperty("leftSide")) {
            Object property = responseFormattedRcptItem.getProperty("leftSide");
            // Same two-way rule as lineType: a SoapPrimitive contributes its text, a String is
            // taken as is, and anything else leaves leftSide null.
            if(property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive)property;
                if (primitive.toString()!=null) {
                    leftSide = primitive.toString();
                }
            }
            else if (property!=null && property instanceof String){
                leftSide = (String)property;
            }

        }

        if (responseFormattedRcptItem.hasProperty("rightSide")) {
            Object property = responseFormattedRcptItem.getProperty("rightSide");
            if(property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive)property;
                if (primitive.toString()!=null) {
                    rightSide = primitive.toString();
                }
            }
            else if (property!=null && property instanceof String){
                rightSide = (String)property;
            }
        }
    }

    public String getLeftSide() {
        return leftSide;
    }

    public ItemLineType getLineType() {
        return lineType;
    }

    @Override
    public Object getProperty(int propertyIndex) {
        switch(propertyIndex){
            case 0:
                // An unset text column returns the ksoap2 NullSkip marker, so the element is left
                // out of the written XML instead of being written empty.
                return leftSide!=null?leftSide:SoapPrimitive.NullSkip;
            case 1:
                return rightSide!=null?rightSide:SoapPrimitive.NullSkip;
            case 2:
                return lineType;

            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Fixed at three to match the cases of getProperty and getPropertyInfo. Indexes past 2
        // yield null and no property info.
        return 3;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        switch(propertyIndex){
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "leftSide";
                info.namespace = "";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "rightSide";
                info.namespace = "";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "lineType";
                info.namespace = "";
                break;

            default:break;
        }
    }

    public String getRightSide() {
        return rightSide;
    }

    public void setLeftSide(String leftSide) {
        this.leftSide = leftSide;
    }

    public void setLineType(ItemLineType lineType) {
        this.lineType = lineType;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    public void setRightSide(String rightSide) {
        this.rightSide = rightSide;
    }


}
