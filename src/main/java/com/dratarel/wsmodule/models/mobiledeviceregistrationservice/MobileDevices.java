/*
 * A Vector of MobileDevice entries that is built from a ksoap2 list and can be serialized back as
 * a repeated element. The parsing constructor walks every child of the SoapObject in order.
 * getProperty and getPropertyCount then index straight into the vector.
 */
package com.dratarel.wsmodule.models.mobiledeviceregistrationservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class MobileDevices extends Vector<MobileDevice> implements KvmSerializable {
    public MobileDevices() {
        super();
    }

    public MobileDevices(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        if (soapObject == null) {
            return;
        }
        SoapObject list = (SoapObject) soapObject;
        int cnt = list.getPropertyCount();
        for (int i = 0; i < cnt; i++) {
            Object object = list.getProperty(i);
            // Children that are not AttributeContainers are skipped, so size() can be smaller than
            // the child count. Each kept child is converted through the envelope's get with
            // MobileDevice.class and cast to MobileDevice.
            if(object != null && object instanceof AttributeContainer) {
                AttributeContainer obj = (AttributeContainer) list.getProperty(i);
                this.add((MobileDevice) envelope.get(obj, MobileDevice.class));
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
        // Every index gets the same name and type, so each entry is written as a mobileDevice
        // element.
        info.name = "mobileDevice";
        info.type = MobileDevice.class;
        info.namespace = "";
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
