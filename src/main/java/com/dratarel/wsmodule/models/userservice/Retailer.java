/*
 * Holds one retailer entry, an integer id and a card number, read from a response SoapObject and
 * written back as two ksoap2 properties. The constructor parses each field either from a
 * SoapPrimitive's text or from an already typed value. getProperty and getPropertyInfo list the
 * fields in the order id, cardNumber.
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
public class Retailer extends AttributeContainer implements KvmSerializable, Serializable {
    private String cardNumber;
    /**
     * Boxed: stays null when the response has no usable id.
     */
    private Integer id;

    public Retailer() {
    }

    /**
     * <p>Конструктор класс для модуля, принимающий объект SoapObject из envelope.bodyIn</p>
     *
     * @param response объект из metod.getResponse() у KvmSerializable
     * @param envelope envelope
     */
    public Retailer(Object response, ExtendedSoapSerializationEnvelope envelope) {
        // A null response leaves both fields null.
        if (response == null)
            return;
        SoapObject soapObject = (SoapObject) response;
        if (soapObject.hasProperty("id")) {
            Object id = soapObject.getProperty("id");
            // Text from a SoapPrimitive is parsed with Integer.parseInt: "42" gives 42, while
            // "abc" or a value beyond the int range throws NumberFormatException out of the
            // constructor. A value already decoded as Integer is kept; any other type leaves id
            // null.
            if (id != null && id.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) id;
                if (primitive.toString() != null) {
                    this.id = Integer.parseInt(primitive.toString());
                }
            } else if (id != null && id instanceof Integer) {
                this.id = (Integer) id;
            }
        }
        if (soapObject.hasProperty("cardNumber")) {
            Object cardNumber = soapObject.getProperty("cardNumber");
            // Card number text is stored as a string unchanged, so leading zeros survive; a value
            // that is neither String nor SoapPrimitive is ignored.
            if (cardNumber != null && cardNumber.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) cardNumber;
                if (primitive.toString() != null) {
                    this.cardNumber = primitive.toString();
                }
            } else if (cardNumber != null && cardNumber instanceof String) {
                this.cardNumber = (String) cardNumber;
            }
        }
    }

    /**
     * <p>Номер карты.</p>
     */
    public String getCardNumber() {
        return cardNumber;
    }

    /**
     * <p>Идентификатор агента (сотрудника), обслуживающего платежи клиента.</p>
     */
    public Integer getId() {
        return id;
    }

    @Override
    public Object getProperty(int index) {
        // Index 0 is id and 1 is cardNumber, matching getPropertyInfo; other indices give null.
        // Null fields are returned as null, not NullSkip.
        if (index == 0) {
            return id;
        }
        if (index == 1) {
            return cardNumber;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must stay in step with the two index branches in getProperty and getPropertyInfo.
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
            info.name = "cardNumber";
            info.namespace = "";
        }
    }

    /**
     * <p>Номер карты.</p>
     */
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /**
     * <p>Идентификатор агента (сотрудника), обслуживающего платежи клиента.</p>
     */
    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
