/*
 * Acts as a Vector of LegalInformation that is also a ksoap2 KvmSerializable, with each element
 * written as one property named item.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class LegalInformations extends Vector<LegalInformation> implements KvmSerializable {
    public LegalInformations() {
    }

    /**
     * Reads the child count once, then converts each AttributeContainer child to a
     * LegalInformation through the envelope, in order. Children that are null or of another type
     * are skipped, so the list can be shorter than the child count.
     */
    public LegalInformations(final Object soapObject, final ExtendedSoapSerializationEnvelope envelope) {
        if (soapObject == null) {
            return;
        }

        final SoapObject informations = (SoapObject) soapObject;

        final int propertyCount = informations.getPropertyCount();

        for (int i = 0; i < propertyCount; i++) {

            final Object current = informations.getProperty(i);
            if (current != null && current instanceof AttributeContainer) {
                add((LegalInformation) envelope.get((AttributeContainer) current, LegalInformation.class));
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
        // Every element gets the name item and the type LegalInformation, whatever its index.
        propertyInfo.name = "item";
        propertyInfo.type = LegalInformation.class;
        propertyInfo.namespace = "";
    }

    @Override
    public void setProperty(int index, Object object) {
    }
}
