/*
 * Holds the metadata entries parsed from a SOAP list node and serializes them as a repeated
 * metaDataElement element. The constructor converts each container child into a MetaDataElement
 * via the envelope. The property methods map indexes onto vector positions.
 */
package com.dratarel.wsmodule.models.userservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class MetaDataElements extends Vector<MetaDataElement> implements
        KvmSerializable {

    /**
     * Used as the element name for every entry when writing.
     */
    private final String META_DATA_ELEMENT_TAG = "metaDataElement";

    public MetaDataElements() {
        super();
    }

    public MetaDataElements(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        super();

        if (soapObject == null) {
            return;
        }

        SoapObject so = (SoapObject) soapObject;
        int numberOfProperties = so.getPropertyCount();

        // Order is kept, and null children and children that are not AttributeContainer are
        // skipped; a null node leaves the list empty.
        for (int i = 0; i < numberOfProperties; i++) {
            Object property = so.getProperty(i);
            if (property != null && property instanceof AttributeContainer) {
                this.add((MetaDataElement) envelope.get(
                        (AttributeContainer) (so.getProperty(i)),
                        MetaDataElement.class));
            }
        }
    }

    public Object getProperty(int index) {
        return this.get(index);
    }

    public int getPropertyCount() {
        return size();
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.name = META_DATA_ELEMENT_TAG;
        info.type = MetaDataElement.class;
        info.namespace = "";
    }

    public void setProperty(int index, Object value) {

    }
}
