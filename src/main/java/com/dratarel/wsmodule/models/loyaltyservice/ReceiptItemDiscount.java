/*
 * Extends the receipt discount base class with one item-line element. The constructor first lets
 * the base read its own elements, then reads the item line. The request methods place the base's
 * elements first and the item line right after them: indexes below super.getPropertyCount() go to
 * the base, and higher ones are shifted down by that count.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import java.io.Serializable;
import java.util.Hashtable;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * ReceiptItemDiscount as exchanged with the service. The constructor reads the SOAP response;
 * getProperty / getPropertyInfo write the request, one element per field in this order.
 */
public class ReceiptItemDiscount extends AbstractJAXBReceiptDiscount implements KvmSerializable, Serializable {

    /**
     * The item line is read and written under this one-letter element name.
     */
    private static final String ITEM_LINE_SOAP_KEY = "i";

    private ItemLine itemLine;

    public ReceiptItemDiscount() {
    }

    public ReceiptItemDiscount(Object response, ExtendedSoapSerializationEnvelope envelope) {
        // The base constructor runs before the null check here, so it also receives a null
        // response.
        super(response, envelope);
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(ITEM_LINE_SOAP_KEY)) {
            // The child value is converted by envelope.get into an ItemLine; a missing "i" element
            // leaves itemLine null.
            this.itemLine = (ItemLine) envelope.get(so.getProperty(ITEM_LINE_SOAP_KEY), ItemLine.class);
        }
    }

    public ItemLine getItemLine() {
        return itemLine;
    }

    public void setItemLine(ItemLine itemLine) {
        this.itemLine = itemLine;
    }

    @Override
    public Object getProperty(int index) {
        // For example, if the base reports 3 properties, index 2 goes to super, index 3 becomes 0
        // here and returns the item line, and index 4 becomes 1 and returns null.
        int count = super.getPropertyCount();
        if (index < count) {
            return super.getProperty(index);
        }
        index -= count;
        switch (index) {
            case 0:
                return itemLine != null ? itemLine : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // One more than the base, so the item line is always the last element written.
        return super.getPropertyCount() + 1;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int count = super.getPropertyCount();
        if (index < count) {
            super.getPropertyInfo(index, properties, info);
            return;
        }
        index -= count;
        // The namespace is set only for local indexes; base indexes keep whatever
        // super.getPropertyInfo sets.
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = ITEM_LINE_SOAP_KEY;
                info.type = ItemLine.class;
                break;
            default:
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
