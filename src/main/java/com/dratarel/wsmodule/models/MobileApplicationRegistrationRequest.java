/*
 * Builds a registration request for a mobile application from a ksoap2 SoapObject and writes it
 * back out through the KvmSerializable contract. The response constructor copies up to twelve
 * device and app properties out of the object, taking each either as a SoapPrimitive, whose text
 * is used, or as an already typed value. For output, getPropertyCount, getPropertyInfo and
 * getProperty describe the same twelve slots, index 0 to 11, which a ksoap2 envelope reads by
 * index to produce named elements. Values reach the object only through the constructor or the
 * setters, since setProperty ignores what it is given.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Merely a data structure.
 */
public class MobileApplicationRegistrationRequest extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Fills fields from a decoded SOAP object by element name; a property that is absent, null, or
     * of any other type leaves its field null. For example, an applicationVersion element decoded
     * as a SoapPrimitive holding "1.2.0" sets applicationVersion to "1.2.0", which getProperty(2)
     * later returns for the element of the same name.
     */
    public MobileApplicationRegistrationRequest(Object response, ExtendedSoapSerializationEnvelope soapEnvelope) {
        // A null response yields an object with every field null, the same as the no-argument
        // constructor.
        if (response == null) return;
        // Any non-null response must be a SoapObject; another type makes this cast throw
        // ClassCastException.
        SoapObject soapObject = (SoapObject) response;

        //--> mobileApplication
        if (soapObject.hasProperty("mobileApplication")) {
            Object j_mobileApplication = soapObject.getProperty("mobileApplication");
            // The class is compared exactly, so only a plain SoapPrimitive takes this branch and
            // has its text handed to ApplicationType.fromString.
            if (j_mobileApplication != null && j_mobileApplication.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_mobileApplication_p = (SoapPrimitive) j_mobileApplication;
                // A primitive whose text comes back null is ignored and the field stays null.
                if (j_mobileApplication_p.toString() != null) {
                    this.mobileApplication = ApplicationType.fromString(j_mobileApplication_p.toString());
                }
            }
            else if (j_mobileApplication != null && j_mobileApplication instanceof ApplicationType) {
                this.mobileApplication = (ApplicationType)j_mobileApplication;
            }
        }

        //--> brand
        if (soapObject.hasProperty("brand")) {
            Object j_brand = soapObject.getProperty("brand");
            // Same pattern as every string property below: a SoapPrimitive contributes its text,
            // an actual String is stored directly.
            if (j_brand != null && j_brand.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_brand_p = (SoapPrimitive) j_brand;
                if (j_brand_p.toString() != null) {
                    this.brand = j_brand_p.toString();
                }
            } else if (j_brand != null && j_brand instanceof String) {
                this.brand = (String) j_brand;
            }
        }

        //--> applicationVersion
        if (soapObject.hasProperty("applicationVersion")) {
            Object j_applicationVersion = soapObject.getProperty("applicationVersion");
            if (j_applicationVersion != null && j_applicationVersion.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_applicationVersion_p = (SoapPrimitive) j_applicationVersion;
                if (j_applicationVersion_p.toString() != null) {
                    this.applicationVersion = j_applicationVersion_p.toString();
                }
            } else if (j_applicationVersion != null && j_applicationVersion instanceof String) {
                this.applicationVersion = (String) j_applicationVersion;
            }
        }

        //--> platform
        if (soapObject.hasProperty("platform")) {
            Object x_platform = soapObject.getProperty("platform");
            if (x_platform != null && x_platform.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive x_platform_p = (SoapPrimitive) x_platform;
                if (x_platform_p.toString() != null) {
                    this.platform = x_platform_p.toString();
                }
            }
            else if (x_platform != null && x_platform instanceof MobilePlatform) {
                this.platform = x_platform.toString();
            }
        }

        //--> platformVersion
        if (soapObject.hasProperty("platformVersion")) {
            Object j_platformVersion = soapObject.getProperty("platformVersion");
            if (j_platformVersion != null && j_platformVersion.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_platformVersion_p = (SoapPrimitive) j_platformVersion;
                if (j_platformVersion_p.toString() != null) {
                    this.platformVersion = j_platformVersion_p.toString();
                }
            } else if (j_platformVersion != null && j_platformVersion instanceof String) {
                this.platformVersion = (String) j_platformVersion;
            }
        }

        //--> imei
        if (soapObject.hasProperty("imei")) {
            Object j_imei = soapObject.getProperty("imei");
            if (j_imei != null && j_imei.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_imei_p = (SoapPrimitive) j_imei;
                if (j_imei_p.toString() != null) {
                    this.imei = j_imei_p.toString();
                }
            } else if (j_imei != null && j_imei instanceof String) {
                this.imei = (String) j_imei;
            }
        }

        //--> deviceToken
        if (soapObject.hasProperty("deviceToken")) {
            // The element deviceToken fills the deviceToken field; the local variable names do not
            // change the key.
            Object j_pushTokenGoogle = soapObject.getProperty("deviceToken");
            if (j_pushTokenGoogle != null && j_pushTokenGoogle.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_pushTokenGoogle_p = (SoapPrimitive) j_pushTokenGoogle;
                if (j_pushTokenGoogle_p.toString() != null) {
                    this.deviceToken = j_pushTokenGoogle_p.toString();
                }
            } else if (j_pushTokenGoogle != null && j_pushTokenGoogle instanceof String) {
                this.deviceToken = (String) j_pushTokenGoogle;
            }
        }

        //--> serialNumber
        if (soapObject.hasProperty("serialNumber")) {
            Object j_serialNumber = soapObject.getProperty("serialNumber");
            if (j_serialNumber != null && j_serialNumber.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_serialNumber_p = (SoapPrimitive) j_serialNumber;
                if (j_serialNumber_p.toString() != null) {
                    this.serialNumber = j_serialNumber_p.toString();
                }
            } else if (j_serialNumber != null && j_serialNumber instanceof String) {
                this.serialNumber = (String) j_serialNumber;
            }
        }

        //--> manufacturer
        if (soapObject.hasProperty("manufacturer")) {
            Object j_manufacturer = soapObject.getProperty("manufacturer");
            if (j_manufacturer != null && j_manufacturer.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_manufacturer_p = (SoapPrimitive) j_manufacturer;
                if (j_manufacturer_p.toString() != null) {
                    this.manufacturer = j_manufacturer_p.toString();
                }
            } else if (j_manufacturer != null && j_manufacturer instanceof String) {
                this.manufacturer = (String) j_manufacturer;
            }
        }

        //--> model
        if (soapObject.hasProperty("model")) {
            Object j_model = soapObject.getProperty("model");
            if (j_model != null && j_model.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_model_p = (SoapPrimitive) j_model;
                if (j_model_p.toString() != null) {
                    this.model = j_model_p.toString();
                }
            } else if (j_model != null && j_model instanceof String) {
                this.model = (String) j_model;
            }
        }

        //--> countryAlpha
        if (soapObject.hasProperty("countryAlpha2")) {
            // The wire key is countryAlpha2 while the field is countryAlpha; getPropertyInfo
            // writes slot 10 under the same key, so a value read here goes back out under the name
            // it came in with.
            Object j_countryAlpha = soapObject.getProperty("countryAlpha2");
            if (j_countryAlpha != null && j_countryAlpha.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_countryAlpha_p = (SoapPrimitive) j_countryAlpha;
                if (j_countryAlpha_p.toString() != null) {
                    this.countryAlpha = j_countryAlpha_p.toString();
                }
            } else if (j_countryAlpha != null && j_countryAlpha instanceof String) {
                this.countryAlpha = (String) j_countryAlpha;
            }
        }

        //--> languageAlpha
        if (soapObject.hasProperty("languageAlpha2")) {
            // Likewise languageAlpha2 on the wire fills languageAlpha and is written back as slot
            // 11.
            Object j_languageAlpha = soapObject.getProperty("languageAlpha2");
            if (j_languageAlpha != null && j_languageAlpha.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_languageAlpha_p = (SoapPrimitive) j_languageAlpha;
                if (j_languageAlpha_p.toString() != null) {
                    this.languageAlpha = j_languageAlpha_p.toString();
                }
            } else if (j_languageAlpha != null && j_languageAlpha instanceof String) {
                this.languageAlpha = (String) j_languageAlpha;
            }
        }
    }

    /**
     * Starts with every field null, so a request to be sent is filled through the setters.
     */
    public MobileApplicationRegistrationRequest() {

    }

    /**
     * Held as an ApplicationType but written as its toString text under the string-typed slot 0.
     */
    private ApplicationType mobileApplication;
    private String brand;
    private String applicationVersion;
    /**
     * Stored as text even when the response carried a MobilePlatform.
     */
    private String platform;
    private String platformVersion;
    private String imei;
    private String deviceToken;
    private String serialNumber;
    private String manufacturer;
    private String model;
    /**
     * Named countryAlpha in code but read and written as countryAlpha2.
     */
    private String countryAlpha;
    /**
     * Named languageAlpha in code but read and written as languageAlpha2.
     */
    private String languageAlpha;

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getApplicationVersion() {
        return applicationVersion;
    }

    public String getBrand() {
        return brand;
    }

    public String getCountryAlpha() {
        return countryAlpha;
    }

    public String getImei() {
        return imei;
    }

    public String getLanguageAlpha() {
        return languageAlpha;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public ApplicationType getMobileApplication() {
        return mobileApplication;
    }

    public String getModel() {
        return model;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPlatformVersion() {
        return platformVersion;
    }

    /**
     * Returns the value for one slot, in the order getPropertyInfo names them. Slots 0, 1, 3 and 6
     * to 9 return SoapPrimitive.NullSkip when their field is null, the marker ksoap2's serializer
     * uses to leave an element out, while slots 2, 4, 5, 10 and 11 return the field as is, null
     * included. An index outside 0 to 11 gives null.
     */
    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            // The ApplicationType goes out as its toString text, matching the STRING_CLASS type
            // given for slot 0.
            return this.mobileApplication != null ? this.mobileApplication.toString() : SoapPrimitive.NullSkip;
        } else if (index == 1) {
            return this.brand == null ? SoapPrimitive.NullSkip : this.brand;
        } else if(index == 2) {
            // No NullSkip here, so a null applicationVersion is passed to the envelope as null
            // rather than marked to be left out.
            return this.applicationVersion;
        }else if (index == 3) {
            return this.platform == null ? SoapPrimitive.NullSkip : this.platform;
        } else if(index == 4) {
            return this.platformVersion;
        } else if(index == 5) {
            return this.imei;
        } else if(index == 6) {
            // With deviceToken null, index 6 gives NullSkip, so no deviceToken element is
            // produced.
            return this.deviceToken == null ? SoapPrimitive.NullSkip : this.deviceToken;
        } else if(index == 7) {
            return this.serialNumber == null ? SoapPrimitive.NullSkip : this.serialNumber;
        } else if(index == 8) {
            return this.manufacturer == null ? SoapPrimitive.NullSkip : this.manufacturer;
        } else if(index == 9) {
            return this.model == null ? SoapPrimitive.NullSkip : this.model;
        } else if(index == 10) {
            // Returned as is, so a null countryAlpha is not marked for skipping the way slots 6 to
            // 9 are.
            return this.countryAlpha;
        } else if(index == 11) {
            return this.languageAlpha;
        }
        return null;
    }

    /**
     * Must equal the number of slots getProperty and getPropertyInfo handle; a larger count would
     * make them return null and leave the PropertyInfo unchanged for the extra indexes.
     */
    @Override
    public int getPropertyCount() {
        return 12;
    }

    /**
     * Names and types each slot for the serializer; every slot is a string with an empty
     * namespace, and the index order here must match getProperty or values would be written under
     * the wrong element names. An index outside 0 to 11 leaves propertyInfo untouched.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo propertyInfo) {

        if (index == 0) {
            // Typed as string even though the field is an ApplicationType, because getProperty
            // hands over its text.
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "mobileApplication";
            propertyInfo.namespace = "";
        }

        if (index == 1) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "brand";
            propertyInfo.namespace = "";
        }

        if (index == 2) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "applicationVersion";
            propertyInfo.namespace = "";
        }

        if (index == 3) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "platform";
            propertyInfo.namespace = "";
        }

        if (index == 4) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "platformVersion";
            propertyInfo.namespace = "";
        }
        if (index == 5) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "imei";
            propertyInfo.namespace = "";
        }

        if (index == 6) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "deviceToken";
            propertyInfo.namespace = "";
        }

        if (index == 7) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "serialNumber";
            propertyInfo.namespace = "";
        }

        if (index == 8) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "manufacturer";
            propertyInfo.namespace = "";
        }

        if (index == 9) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "model";
            propertyInfo.namespace = "";
        }

        if (index == 10) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            // Slot 10 uses the wire name countryAlpha2, the same key the constructor reads.
            propertyInfo.name = "countryAlpha2";
            propertyInfo.namespace = "";
        }

        if (index == 11) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "languageAlpha2";
            propertyInfo.namespace = "";
        }

    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setApplicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCountryAlpha(String countryAlpha) {
        this.countryAlpha = countryAlpha;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setLanguageAlpha(String languageAlpha) {
        this.languageAlpha = languageAlpha;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setMobileApplication(ApplicationType mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPlatformVersion(String platformVersion) {
        this.platformVersion = platformVersion;
    }

    /**
     * Values passed in by index are discarded; this class is populated only through its
     * constructor and setters.
     */
    @Override
    public void setProperty(int index, Object value) {

    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
