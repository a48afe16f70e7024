/*
 * Holds the parameters of a registration call: the user's payment card, the user info and an
 * optional list of retailers. The response constructor fills the fields from a SoapObject by
 * element name. getProperty, getPropertyCount and getPropertyInfo describe the same three elements
 * by index so ksoap2 can write them into a request. Both sides use the names userPayment, user and
 * retailers.
 */
package com.dratarel.wsmodule.models.userservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.UserPayment;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * <p>Класс для регистрации пользователя с платежной картой.
 * Параметры метода registration.</p>
 */
public class PaymentRegistration extends AttributeContainer implements KvmSerializable, Serializable {
    /**
     * Stays null unless the response has a retailers element; getProperty then returns NullSkip in
     * its place.
     */
    private Retailers retailers = null;
    private UserPayment userPayment;
    private UserInfo userInfo;

    public PaymentRegistration() {
    }

    /**
     * <p>Конструктор класс для модуля, принимающий объект SoapObject из envelope.bodyIn</p>
     *
     * @param response объект из metod.getResponse() у KvmSerializable
     * @param envelope envelope
     */
    public PaymentRegistration(Object response, ExtendedSoapSerializationEnvelope envelope) {
        // A null response leaves all three fields null, as after the no-argument constructor.
        if (response == null)
            return;
        // Throws ClassCastException if the response is not a SoapObject; elements that are absent
        // leave their fields null rather than failing.
        SoapObject soapObject = (SoapObject) response;
        if (soapObject.hasProperty("userPayment"))
            userPayment = (UserPayment) envelope.get(soapObject.getProperty("userPayment"), UserPayment.class);
        if (soapObject.hasProperty("user"))
            userInfo = (UserInfo) envelope.get(soapObject.getProperty("user"), UserInfo.class);
        if (soapObject.hasProperty("retailers")) {
            Object retailers = soapObject.getProperty("retailers");
            // The raw retailers element is handed whole to Retailers, which builds one Retailer
            // per usable child.
            setRetailers(new Retailers(retailers, envelope));
        }
    }

    private void setRetailers(Retailers retailers) {
        this.retailers = retailers;
    }

    /**
     * Index order must match getPropertyInfo: 0 userPayment, 1 user, 2 retailers. Only the
     * retailers slot swaps null for NullSkip so that element is omitted; the other two are
     * returned as they are, even when null. Any other index gives null.
     */
    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            return userPayment;
        }
        if (index == 1) {
            return userInfo;
        }
        if (index == 2) {
            return retailers != null ? retailers : SoapPrimitive.NullSkip;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Fixed at three; ksoap2 walks indices 0 to 2 against getProperty and getPropertyInfo.
        return 3;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties,
                                PropertyInfo info) {
        if (index == 0) {
            info.type = UserPayment.class;
            info.name = "userPayment";
            info.namespace = "";
        }

        if (index == 1) {
            info.type = UserInfo.class;
            info.name = "user";
            info.namespace = "";
        }

        // Retailers is a Vector subclass, hence VECTOR_CLASS; each of its items is named retailer
        // by Retailers.getPropertyInfo.
        if (index == 2) {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "retailers";
            info.namespace = "";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    /**
     * <p>Параметр метода registration.</p>
     */
    public Retailers getRetailers() {
        return retailers;
    }

    /**
     * <p>Параметр метода registration.</p>
     */
    public UserInfo getUser() {
        return userInfo;
    }

    /**
     * <p>Параметр метода registration.</p>
     */
    public UserPayment getUserPayment() {
        return userPayment;
    }

    /**
     * <p>Параметр метода registration.</p>
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * <p>Параметр метода registration.</p>
     */
    public void setUserPayment(UserPayment userPayment) {
        this.userPayment = userPayment;
    }
}
