/*
 * Maps one device entry between ksoap2 SoapObject form and private fields. The parsing constructor
 * reads id as an integer, and name and serialNumber as text, each only when its element exists.
 * getProperty, getPropertyInfo and getPropertyCount expose those same three values as indexes 0 to
 * 2 when the object is serialized.
 */
package com.dratarel.wsmodule.models.mobiledeviceregistrationservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class MobileDevice extends AttributeContainer implements KvmSerializable, Serializable {

    private Integer id;
    private String name;
    /**
     * Neither read from the SoapObject nor given a property index; only setNumber fills it and
     * only getNumber reads it.
     */
    private String number;
    private String serialNumber;

    public MobileDevice() {
    }

    public MobileDevice(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        if (soapObject == null) {
            return;
        }
        // Throws ClassCastException for any argument that is not a SoapObject. A null argument has
        // already returned with all fields null.
        SoapObject so = (SoapObject) soapObject;

        if (so.hasProperty("id")) {
            Object obj = so.getProperty("id");
            // The exact-class check sends a SoapPrimitive subclass to the Integer branch, where it
            // does not match, so id stays null.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    // Text "15" gives 15, while text such as "15a" or "" throws
                    // NumberFormatException out of the constructor.
                    id = Integer.parseInt(primitive.toString());
                }
            } else if (obj != null && obj instanceof Integer) {
                id = (Integer) obj;
            }
        }

        if (so.hasProperty("name")) {
            Object obj = so.getProperty("name");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    name = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                name = (String) obj;
            }
        }

        if (so.hasProperty("serialNumber")) {
            Object obj = so.getProperty("serialNumber");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    serialNumber = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                serialNumber = (String) obj;
            }
        }
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // id and name are returned as they are even when null. A null serialNumber becomes
                // NullSkip, so ksoap2 omits only that element.
                return id;
            case 1:
                return name;
            case 2:
                if (serialNumber != null) {
                    return serialNumber;
                } else {
                    return SoapPrimitive.NullSkip;
                }
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Three indexes cover id, name and serialNumber; the number field has no index.
        return 3;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // An index outside 0 to 2 leaves info untouched, and every element uses an empty
        // namespace.
        if (index == 0) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "id";
            info.namespace = "";
        }
        if (index == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "name";
            info.namespace = "";
        }
        if (index == 2) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "serialNumber";
            info.namespace = "";
        }
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
