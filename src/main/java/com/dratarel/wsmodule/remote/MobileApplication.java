/*
 * Models the client application and its device as a ksoap2 KvmSerializable object with nine string
 * fields, each sent under a short element name. The envelope constructor builds an instance from a
 * received SoapObject by copying each named child it finds. For outbound messages, ksoap2 walks
 * indices 0 to 8 through getPropertyCount, getPropertyInfo and getProperty. The index order in
 * those two methods must therefore agree: index 2 is named "av" in getPropertyInfo and returns
 * appVersion in getProperty.
 */
package com.dratarel.wsmodule.remote;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Extends AttributeContainer so the object can carry XML attributes alongside the nine element
 * properties, and is Serializable so instances can be passed as plain Java objects.
 */
class MobileApplication extends AttributeContainer implements KvmSerializable, Serializable {
    private String applicationType;
    private String brand;
    private String appVersion;
    private String platform;
    private String platformVersion;
    private String manufacturer;
    private String model;
    /**
     * Still parsed from "dt" and still written at index 7, so marking it deprecated only warns
     * callers of the accessors.
     */
    @Deprecated
    private String deviceToken;
    private String serialNumber;
    
    public MobileApplication(){
        
    }
    
    /**
     * A null input returns at once and leaves every field null. Any non-null input is cast to
     * SoapObject, so another type fails with a ClassCastException.
     */
    public MobileApplication(Object input, ExtendedSoapSerializationEnvelope envelope){
        if (input == null) {
            return;
        }
        SoapObject container = (SoapObject) input;
    
        // Each block reads one child by name, and an absent child leaves its field null. A
        // SoapPrimitive child is copied through toString(); for example, an "a" child holding the
        // text mobile sets applicationType to "mobile". A plain String child is copied directly.
        // Any other type, such as a nested SoapObject, is ignored.
        if(container.hasProperty("a")){
            Object classAttr = container.getProperty("a");
            // The check requires the exact class, so a subclass of SoapPrimitive fails it and is
            // ignored unless it is also a String.
            if(classAttr != null && classAttr.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive sp = (SoapPrimitive)classAttr;
                    if(sp.toString() != null){
                        this.applicationType = sp.toString();
                    }
            }else if(classAttr != null && classAttr instanceof String){
                this.applicationType = (String)classAttr;
            }
        }
            
        if(container.hasProperty("b")){
            Object classAttr = container.getProperty("b");
            if(classAttr != null && classAttr.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive sp = (SoapPrimitive)classAttr;
                if(sp.toString() != null){
                    this.brand = sp.toString();
                }
            }else if(classAttr != null && classAttr instanceof String){
                this.brand = (String)classAttr;
            }
        }
            
        if(container.hasProperty("av")){
            Object classAttr = container.getProperty("av");
            if(classAttr != null && classAttr.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive sp = (SoapPrimitive)classAttr;
                    if(sp.toString() != null){
                        this.appVersion = sp.toString();
                    }
            }else if(classAttr != null && classAttr instanceof String){
                this.appVersion = (String)classAttr;
            }
        }
        
        if(container.hasProperty("pf")){
            Object classAttr = container.getProperty("pf");
            if(classAttr != null && classAttr.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive sp = (SoapPrimitive)classAttr;
                    if(sp.toString() != null){
                        this.platform = sp.toString();
                    }
            }else if(classAttr != null && classAttr instanceof String){
                this.platform = (String)classAttr;
            }
        }
            
        if(container.hasProperty("pv")){
            Object classAttr = container.getProperty("pv");
            if(classAttr != null && classAttr.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive sp = (SoapPrimitive)classAttr;
                    if(sp.toString() != null){
                        this.platformVersion = sp.toString();
                    }
            }else if(classAttr != null && classAttr instanceof String){
                this.platformVersion = (String)classAttr;
            }
        }
        
        if(container.hasProperty("ma")){
            Object classAttr = container.getProperty("ma");
            if(classAttr != null && classAttr.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive sp = (SoapPrimitive)classAttr;
                    if(sp.toString() != null){
                        this.manufacturer = sp.toString();
                    }
            }else if(classAttr != null && classAttr instanceof String){
                this.manufacturer = (String)classAttr;
            }
        }
        
        if(container.hasProperty("mo")){
            Object classAttr = container.getProperty("mo");
            if(classAttr != null && classAttr.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive sp = (SoapPrimitive)classAttr;
                    if(sp.toString() != null){
                        this.model = sp.toString();
                    }
            }else if(classAttr != null && classAttr instanceof String){
                this.model = (String)classAttr;
            }
        }
        
        // Fills the deprecated deviceToken field, so tokens in older responses are still read.
        if(container.hasProperty("dt")){
            Object classAttr = container.getProperty("dt");
            if(classAttr != null && classAttr.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive sp = (SoapPrimitive)classAttr;
                    if(sp.toString() != null){
                        this.deviceToken = sp.toString();
                    }
            }else if(classAttr != null && classAttr instanceof String){
                this.deviceToken = (String)classAttr;
            }
        }
        
        if(container.hasProperty("s")){
            Object classAttr = container.getProperty("s");
            if(classAttr != null && classAttr.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive sp = (SoapPrimitive)classAttr;
                    if(sp.toString() != null){
                        this.serialNumber = sp.toString();
                    }
            }else if(classAttr != null && classAttr instanceof String){
                this.serialNumber = (String)classAttr;
            }
        }
    }
    
    public String getAppVersion(){
        return appVersion;
    }
    
    public String getApplicationType(){
        return applicationType;
    }
    
    public String getBrand(){
        return brand;
    }
    
    public String getDeviceToken(){
        return deviceToken;
    }
    
    public String getManufacturer(){
        return manufacturer;
    }
    
    public String getModel(){
        return model;
    }
    
    public String getPlatform(){
        return platform;
    }
    
    public String getPlatformVersion(){
        return platformVersion;
    }
    
    /**
     * Returns the value ksoap2 writes for each index, in the same order as the names in
     * getPropertyInfo. Indices 1, 7 and 8 replace null with SoapPrimitive.NullSkip, the ksoap2
     * marker that leaves the element out of the message. The other six return null as is. For
     * example, a null brand at index 1 yields NullSkip, while a null model at index 6 yields null.
     * Any index outside 0 to 8 yields null.
     */
    @Override
    public Object getProperty(int index) {
        if(index == 0){
            return this.applicationType;
        }
        if(index == 1){
            return brand==null?SoapPrimitive.NullSkip:brand;
        }
        if(index == 2){
            return this.appVersion;
        }
        if(index == 3){
            return this.platform;
        }
        if(index == 4){
            return this.platformVersion;
        }
        if(index == 5){
            return this.manufacturer;
        }
        if(index == 6){
            return this.model;
        }
      // deviceToken is still serialized while deprecated, and it is skipped when unset.
      if(index == 7){
            return deviceToken==null?SoapPrimitive.NullSkip:deviceToken;
        }
        if(index == 8){
            return serialNumber==null?SoapPrimitive.NullSkip:serialNumber;
        }

        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of indices handled by getProperty and getPropertyInfo; raising it
        // without adding a case makes ksoap2 receive null values and unnamed properties.
        return 9;
    }

    @Override
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
        if(index == 0){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "a";
            info.namespace = "";
        }if(index == 1){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "b";
            info.namespace = "";
        }if(index == 2){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "av";
            info.namespace = "";
        }if(index == 3){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "pf";
            info.namespace = "";
        }if(index == 4){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "pv";
            info.namespace = "";
        }if(index == 5){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ma";
            info.namespace = "";
        }if(index == 6){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "mo";
            info.namespace = "";
        }if(index == 7){
            info.type = PropertyInfo.STRING_CLASS;
            // "dt" must match the name the constructor reads, so a round trip keeps the device
            // token.
            info.name = "dt";
            info.namespace = "";
        }if(index == 8){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "s";
            info.namespace = "";
        }
    }
    
    public String getSerialNumber(){
        return serialNumber;
    }
    
    public void setAppVersion(String value){
        this.appVersion = value;
    }
    
    public void setApplicationType(String value){
        this.applicationType = value;
    }
    
    public void setBrand(String value){
        this.brand = value;
    }
    
    @Deprecated
    public void setDeviceToken(String value){
        this.deviceToken = value;
    }
    
    public void setManufacturer(String value){
        this.manufacturer = value;
    }
    
    public void setModel(String value){
        this.model = value;
    }
    
    public void setPlatform(String value){
        this.platform = value;
    }
    
    public void setPlatformVersion(String value){
        this.platformVersion = value;
    }
    
    /**
     * Incoming values are set through the envelope constructor and the typed setters, not through
     * this index-based method.
     */
    @Override
    public void setProperty(int index, Object value) {
    }
    
    public void setSerialNumber(String value){
        this.serialNumber = value;
    }
}
