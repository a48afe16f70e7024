/*
 * Acts as a Vector of Confirmation that is also a ksoap2 KvmSerializable. Each list element is one
 * property, and every property is named confirmation, so the list is written as repeated
 * confirmation elements.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class Confirmations extends Vector<Confirmation> implements KvmSerializable {
    public Confirmations() {
    }

    /**
     * Walks the children of the SoapObject in order and converts each AttributeContainer child to
     * a Confirmation through the envelope. Children that are null or not AttributeContainer
     * instances are skipped, so the list can hold fewer entries than there are children.
     */
    public Confirmations(final Object soapObject, final ExtendedSoapSerializationEnvelope envelope) {
        if (soapObject == null) {
            return;
        }

        final SoapObject confirmations = (SoapObject) soapObject;
        for (int i = 0; i < confirmations.getPropertyCount(); i++) {

            final Object current = confirmations.getProperty(i);
            if (current != null && current instanceof AttributeContainer) {
                add((Confirmation) envelope.get((AttributeContainer) current, Confirmation.class));
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // Delegates to Vector.get, so an index outside 0 to size()-1 throws
        // ArrayIndexOutOfBoundsException.
        return get(index);
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    @Override
    public void getPropertyInfo(final int index, Hashtable properties, PropertyInfo propertyInfo) {
        propertyInfo.name = "confirmation";
        propertyInfo.type = Confirmation.class;
        propertyInfo.namespace = "";
    }

    @Override
    public void setProperty(int index, Object object) {

    }
}
