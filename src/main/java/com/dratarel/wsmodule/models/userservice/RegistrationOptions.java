/*
 * Carries registration settings: global payment limits, user info, payment card, the mobiles and
 * retailers lists, and a paymentClearance flag. The response constructor reads each element by
 * name from a SoapObject. Nested objects go through envelope.get, the two lists through their own
 * constructors, and the flag is parsed from text or taken as a Boolean. For requests, getProperty
 * and getPropertyInfo expose the same six elements at indices 0 to 5 and leave out some empty ones
 * via NullSkip.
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
 * <p>Объект RegistrationOptions используется для настройки работы системы регистрации.</p>
 */
public class RegistrationOptions extends AttributeContainer implements
        KvmSerializable, Serializable {
    private GlobalPaymentLimits globalLimits;
    private UserInfo userInfo;
    private UserPayment userPayment;
    private Mobiles mobiles;
    private Retailers retailers;
    /**
     * Boxed so that an absent flag stays null, distinct from false.
     */
    private Boolean paymentClearance;

    public RegistrationOptions() {
    }

    /**
     * <p>Конструктор класс для модуля, принимающий объект SoapObject из envelope.bodyIn</p>
     *
     * @param response объект из metod.getResponse() у KvmSerializable
     * @param envelope envelope
     */
    public RegistrationOptions(Object response, ExtendedSoapSerializationEnvelope envelope) {
        // A null response leaves all six fields null.
        if (response == null)
            return;
        // A non-SoapObject response throws ClassCastException; missing elements simply leave their
        // fields null.
        SoapObject soapObject = (SoapObject) response;
        if (soapObject.hasProperty("globalLimits"))
            globalLimits = (GlobalPaymentLimits) envelope.get(soapObject.getProperty("globalLimits"), GlobalPaymentLimits.class);
        if (soapObject.hasProperty("user"))
            userInfo = (UserInfo) envelope.get(soapObject.getProperty("user"), UserInfo.class);
        if (soapObject.hasProperty("userPayment"))
            userPayment = (UserPayment) envelope.get(soapObject.getProperty("userPayment"), UserPayment.class);
        if (soapObject.hasProperty("mobiles")) {
            Object mobiles = soapObject.getProperty("mobiles");
            // Mobiles and Retailers each parse the whole list element themselves.
            setMobiles(new Mobiles(mobiles, envelope));
        }
        if (soapObject.hasProperty("retailers")) {
            Object retailers = soapObject.getProperty("retailers");
            setRetailers(new Retailers(retailers, envelope));
        }

        if (soapObject.hasProperty("paymentClearance")) {
            Object paymentClearance = soapObject.getProperty("paymentClearance");
            // Exact class check: text from a SoapPrimitive is parsed, and a value already decoded
            // as Boolean is taken as is. Anything else, including a subclass of SoapPrimitive,
            // leaves the field null.
            if (paymentClearance != null
                    && paymentClearance.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) paymentClearance;
                if (primitive.toString() != null) {
                    // Boolean.valueOf gives true only for "true" in any letter case, so "TRUE"
                    // gives true, while "1" or "yes" give false rather than an error.
                    this.paymentClearance = Boolean.valueOf(primitive.toString());
                }
            } else if (paymentClearance != null
                    && paymentClearance instanceof Boolean) {
                this.paymentClearance = (Boolean) paymentClearance;
            }
        }
    }

    private Mobiles getMobiles() {
        return mobiles;
    }

    private Retailers getRetailers() {
        return retailers;
    }

    private void setMobiles(Mobiles mobiles) {
        this.mobiles = mobiles;
    }

    private void setRetailers(Retailers retailers) {
        this.retailers = retailers;
    }

    /**
     * <p>Лимиты на платежи.</p>
     */
    public GlobalPaymentLimits getGlobalLimits() {
        return globalLimits;
    }

    /**
     * <p>Флаг признак нужно или нет очистить данные по платежной системе.</p>
     */
    public Boolean getPaymentClearance() {
        return paymentClearance;
    }

    /**
     * Indices must line up with getPropertyInfo. userPayment, mobiles and retailers turn null into
     * NullSkip so they are omitted from the request. globalLimits, user and paymentClearance are
     * returned even when null. Indices outside 0 to 5 give null.
     */
    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            return globalLimits;
        }
        if (index == 1) {
            return userInfo;
        }
        if (index == 2) {
            return userPayment == null ? SoapPrimitive.NullSkip : userPayment;
        }
        if (index == 3) {
            return mobiles == null ? SoapPrimitive.NullSkip : mobiles;
        }
        if (index == 4) {
            return retailers == null ? SoapPrimitive.NullSkip : retailers;
        }
        if (index == 5) {
            return paymentClearance;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of index branches in getProperty and getPropertyInfo; adding an
        // element means changing all three methods.
        return 6;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties,
                                PropertyInfo info) {
        if (index == 0) {
            info.type = GlobalPaymentLimits.class;
            info.name = "globalLimits";
            info.namespace = "";
        }

        if (index == 1) {
            info.type = UserInfo.class;
            info.name = "user";
            info.namespace = "";
        }

        if (index == 2) {
            info.type = UserPayment.class;
            info.name = "userPayment";
            info.namespace = "";
        }

        if (index == 3) {
            // Both lists are Vector subclasses, hence VECTOR_CLASS rather than their own class.
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "mobiles";
            info.namespace = "";
        }

        if (index == 4) {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "retailers";
            info.namespace = "";
        }

        if (index == 5) {
            // Declared as BOOLEAN_CLASS to match the Boolean returned at index 5.
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "paymentClearance";
            info.namespace = "";
        }
    }

    @Override
    public void setProperty(int index, Object value) {

    }

    /**
     * <p>Информация об абоненте.</p>
     */
    public UserInfo getUser() {
        return userInfo;
    }

    /**
     * <p>Информация о платежной карте пользователя.</p>
     */
    public UserPayment getUserPayment() {
        return userPayment;
    }

    /**
     * <p>Лимиты на платежи.</p>
     */
    public void setGlobalLimits(GlobalPaymentLimits globalLimits) {
        this.globalLimits = globalLimits;
    }

    /**
     * <p>Флаг признак нужно или нет очистить данные по платежной системе.</p>
     */
    public void setPaymentClearance(Boolean paymentClearance) {
        this.paymentClearance = paymentClearance;
    }

    /**
     * <p>Информация об абоненте.</p>
     */
    public void setUser(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * <p>Информация о платежной карте пользователя.</p>
     */
    public void setUserPayment(UserPayment userPayment) {
        this.userPayment = userPayment;
    }
}
