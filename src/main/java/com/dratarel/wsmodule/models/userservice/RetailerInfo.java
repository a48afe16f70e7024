/*
 * Holds a retailer's integer id and name as public fields, filled from a response SoapObject and
 * exposed to ksoap2 as two properties in the order id, name. Parsing follows the same pattern as
 * Retailer. A SoapPrimitive's text is converted, an already typed value is kept, and anything else
 * is ignored.
 */
package com.dratarel.wsmodule.models.userservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * <p>Параметры агента для выборки регистрируемых пользователей.</p>
 */
public class RetailerInfo extends AttributeContainer implements
        KvmSerializable, Serializable {
    /**
     * Starts at 0, so a response without a usable id, or a null response, yields 0 rather than
     * null.
     */
    public Integer id = 0;
    public String name;

    public RetailerInfo() {
    }

    /**
     * <p>Конструктор класс для модуля, принимающий объект SoapObject из envelope.bodyIn</p>
     *
     * @param response объект из metod.getResponse() у KvmSerializable
     * @param envelope envelope
     */
    public RetailerInfo(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null)
            return;
        // Throws ClassCastException when the response is not a SoapObject.
        SoapObject soapObject = (SoapObject) response;
        if (soapObject.hasProperty("id")) {
            Object id = soapObject.getProperty("id");
            if (id != null && id.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) id;
                // Integer.parseInt on the primitive's text: "7" gives 7, and non-numeric text
                // throws NumberFormatException out of the constructor.
                if (primitive.toString() != null) {
                    this.id = Integer.parseInt(primitive.toString());
                }
            } else if (id != null && id instanceof Integer) {
                this.id = (Integer) id;
            }
        }
        if (soapObject.hasProperty("name")) {
            Object name = soapObject.getProperty("name");
            if (name != null && name.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) name;
                if (primitive.toString() != null) {
                    // Name text is kept unchanged; a missing element leaves name null.
                    this.name = primitive.toString();
                }
            } else if (name != null && name instanceof String) {
                this.name = (String) name;
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // Order must match getPropertyInfo: 0 id, 1 name; other indices give null.
        if (index == 0) {
            return id;
        }
        if (index == 1) {
            return name;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Two properties, matching the branches in getProperty and getPropertyInfo.
        return 2;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties,
                                PropertyInfo info) {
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
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
