/*
 * Holds the bonusProgram entries of a response as a Vector and writes them out as repeated
 * elements. The constructor converts each child through the envelope. The KvmSerializable methods
 * expose the list itself by position, so elements are written in list order.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import java.util.Hashtable;
import java.util.Vector;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * List of BonusProgram that KSOAP serializes as one property per element, each named
 * "bonusProgram".
 */
public class BonusPrograms extends Vector<BonusProgram> implements KvmSerializable {

    public BonusPrograms() {
    }

    public BonusPrograms(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        SoapObject body = (SoapObject) response;
        for (int i = 0; i < body.getPropertyCount(); i++) {
            Object property = body.getProperty(i);
            // Children that are not AttributeContainer, such as null entries, are skipped. The
            // list can therefore be shorter than the response's property count.
            if (property instanceof AttributeContainer) {
                add((BonusProgram) envelope.get(property, BonusProgram.class));
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        return get(index);
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // The same name is used for every index, so each element is written as a bonusProgram
        // element with an empty namespace.
        info.name = "bonusProgram";
        info.type = BonusProgram.class;
        info.namespace = "";
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
