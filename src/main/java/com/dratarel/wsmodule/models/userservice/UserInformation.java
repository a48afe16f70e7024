/*
 * Wraps a single MetaDataElements child for SOAP exchange. The two-argument constructor finds the
 * metaDataElements element in a SoapObject and lets the envelope convert it into a
 * MetaDataElements. getPropertyCount, getPropertyInfo and getProperty expose that one child at
 * index 0 for serialization.
 */
package com.dratarel.wsmodule.models.userservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class UserInformation extends AttributeContainer implements KvmSerializable, Serializable {

    // keys
    private final String META_DATA_ELEMENTS_KEY = "metaDataElements";

    // metaDataElements
    private MetaDataElements metaDataElements;

    // constructors
    public UserInformation() {
        super();
    }

    public UserInformation(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }

        SoapObject soapObject = (SoapObject) response;

        // metaDataElements
        if (soapObject.hasProperty(META_DATA_ELEMENTS_KEY)) {
            // The child is converted by the envelope, so the envelope must be non-null
            // whenever the element is present.
            this.metaDataElements = (MetaDataElements) envelope.get(soapObject.getProperty(META_DATA_ELEMENTS_KEY), MetaDataElements.class);
        }
    }

    // getters
    public MetaDataElements getMetaDataElements() {
        return metaDataElements;
    }

    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            return this.metaDataElements;
        }

        // Any index other than 0 yields null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 1;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo propertyInfo) {
        if (index == 0) {
            // Declared as the MetaDataElements class itself rather than one of the PropertyInfo
            // primitive type constants.
            propertyInfo.type = MetaDataElements.class;
            propertyInfo.name = META_DATA_ELEMENTS_KEY;
            propertyInfo.namespace = "";
        }
    }

    // setters
    public void setMetaDataElements(MetaDataElements metaDataElements) {
        this.metaDataElements = metaDataElements;
    }

    /**
     * Ignores the value, so this object is filled only by the parsing constructor or
     * setMetaDataElements.
     */
    @Override
    public void setProperty(int index, Object value) {
    }
}
