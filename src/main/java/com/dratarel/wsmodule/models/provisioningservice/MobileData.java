/*
 * Holds six pieces of device text, namely token, platform, platform version, manufacturer, model
 * and app version, and moves them between ksoap2 objects and Java fields. Every field is a String,
 * so the constructor runs the same check on each of the six elements in turn: it must be present,
 * then either plain SoapPrimitive text or an already typed String, otherwise the field stays null.
 * For writing, getPropertyCount, getProperty and getPropertyInfo agree on indexes 0 to 5 in
 * declaration order, and that order is the element order in the request.
 */
package com.dratarel.wsmodule.models.provisioningservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import java.io.Serializable;
import java.util.Hashtable;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Data of this device for the provisioning (push) backend.
 */
public class MobileData extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Each key is both the lookup name in the constructor and the element name written by
     * getPropertyInfo, so a rename affects reading and writing alike.
     */
    private static final String DEVICE_TOKEN_SOAP_KEY = "deviceToken";
    private static final String PLATFORM_SOAP_KEY = "platform";
    private static final String PLATFORM_VERSION_SOAP_KEY = "platformVersion";
    private static final String MANUFACTURER_SOAP_KEY = "manufacturer";
    private static final String MODEL_SOAP_KEY = "model";
    private static final String APP_VERSION_SOAP_KEY = "appVersion";

    /**
     * All six fields are nullable. A null field means not received or not set, and getProperty
     * turns it into NullSkip so the element is left out.
     */
    private String deviceToken;
    private String platform;
    private String platformVersion;
    private String manufacturer;
    private String model;
    private String appVersion;

    public MobileData() {
    }

    public MobileData(Object response, ExtendedSoapSerializationEnvelope envelope) {
        // A null response leaves all six fields null; any other response must be a SoapObject or
        // the cast throws ClassCastException.
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(DEVICE_TOKEN_SOAP_KEY)) {
            Object value = so.getProperty(DEVICE_TOKEN_SOAP_KEY);
            // The test matches SoapPrimitive exactly. A subclass instance falls through to the
            // String check, fails it and is ignored, leaving deviceToken null.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // No parsing is done, so unlike the integer fields of the sibling models, a
                    // strange value here cannot throw and stop the later elements from being read.
                    this.deviceToken = primitive.toString();
                }
            } else if (value instanceof String) {
                this.deviceToken = (String) value;
            }
        }
        if (so.hasProperty(PLATFORM_SOAP_KEY)) {
            Object value = so.getProperty(PLATFORM_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // As with deviceToken, the primitive's text is kept unchanged; any value that
                    // is neither a plain SoapPrimitive nor a String leaves platform null.
                    this.platform = primitive.toString();
                }
            } else if (value instanceof String) {
                this.platform = (String) value;
            }
        }
        if (so.hasProperty(PLATFORM_VERSION_SOAP_KEY)) {
            Object value = so.getProperty(PLATFORM_VERSION_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // Version text is stored as received, with no check on its format.
                    this.platformVersion = primitive.toString();
                }
            } else if (value instanceof String) {
                this.platformVersion = (String) value;
            }
        }
        if (so.hasProperty(MANUFACTURER_SOAP_KEY)) {
            Object value = so.getProperty(MANUFACTURER_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.manufacturer = primitive.toString();
                }
            } else if (value instanceof String) {
                this.manufacturer = (String) value;
            }
        }
        if (so.hasProperty(MODEL_SOAP_KEY)) {
            Object value = so.getProperty(MODEL_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.model = primitive.toString();
                }
            } else if (value instanceof String) {
                this.model = (String) value;
            }
        }
        // Each block reads only its own named element, so the blocks do not depend on each other's
        // order or on the element order in the response.
        if (so.hasProperty(APP_VERSION_SOAP_KEY)) {
            Object value = so.getProperty(APP_VERSION_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.appVersion = primitive.toString();
                }
            } else if (value instanceof String) {
                this.appVersion = (String) value;
            }
        }
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPlatformVersion() {
        return platformVersion;
    }

    public void setPlatformVersion(String platformVersion) {
        this.platformVersion = platformVersion;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    @Override
    public Object getProperty(int index) {
        // Index order is the request element order. For example, with only deviceToken and
        // platform set, indexes 2 to 5 return NullSkip and just two elements are written. An index
        // past 5 returns null.
        switch (index) {
            case 0:
                return deviceToken != null ? deviceToken : SoapPrimitive.NullSkip;
            case 1:
                return platform != null ? platform : SoapPrimitive.NullSkip;
            case 2:
                return platformVersion != null ? platformVersion : SoapPrimitive.NullSkip;
            case 3:
                return manufacturer != null ? manufacturer : SoapPrimitive.NullSkip;
            case 4:
                return model != null ? model : SoapPrimitive.NullSkip;
            case 5:
                return appVersion != null ? appVersion : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Six, one for each case in getProperty and getPropertyInfo; adding a field means raising
        // this count, adding both cases and adding a read block in the constructor.
        return 0 + 6;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Assigned before the switch so every index, unknown ones included, gets an empty
        // namespace and unqualified elements.
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = DEVICE_TOKEN_SOAP_KEY;
                // Every index is typed STRING_CLASS to match the String values getProperty
                // returns; a non-string field would need its own type here and parsing in the
                // constructor.
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 1:
                info.name = PLATFORM_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 2:
                info.name = PLATFORM_VERSION_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 3:
                info.name = MANUFACTURER_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 4:
                info.name = MODEL_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 5:
                info.name = APP_VERSION_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            // For indexes beyond 5 only the namespace is set, and name and type keep whatever the
            // caller's PropertyInfo already held.
            default:
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
