/*
 * Maps a deregistration request of three text elements between ksoap2 SoapObject form and public
 * fields. The two-argument constructor reads each named element only when it is present. It
 * accepts either a SoapPrimitive, whose text is converted (the enums through fromString), or a
 * value that already has the field's type. getPropertyCount, getPropertyInfo and getProperty
 * describe the same three elements as indexes 0 to 2 for the serializer, so the index order in
 * those three methods must agree.
 */
package com.dratarel.wsmodule.models.mobiledeviceregistrationservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.ApplicationType;
import com.dratarel.wsmodule.models.MobilePlatform;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class MobileApplicationDeregistration extends AttributeContainer implements KvmSerializable, Serializable {

    public ApplicationType mobileApplication;
    public MobilePlatform platform;
    public String countryAlpha2;

    public MobileApplicationDeregistration() {
        super();
    }

    public MobileApplicationDeregistration(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        // A null source leaves every field null instead of failing, while a non-SoapObject
        // argument throws ClassCastException at the cast below.
        if (soapObject == null) {
            return;
        }
        SoapObject so = (SoapObject) soapObject;

        if (so.hasProperty("mobileApplication")) {
            Object obj = so.getProperty("mobileApplication");
            // The exact-class test means a subclass of SoapPrimitive is not read as text; it falls
            // to the typed branch, matches nothing there, and leaves the field null.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    // The element text is passed to ApplicationType.fromString, so the result for
                    // an unrecognised name depends on that method.
                    mobileApplication = ApplicationType.fromString(primitive.toString());
                }
            } else if (obj != null && obj instanceof ApplicationType) {
                mobileApplication = (ApplicationType) obj;
            }
        }

        if (so.hasProperty("platform")) {
            Object obj = so.getProperty("platform");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    platform = MobilePlatform.fromString(primitive.toString());
                }
            } else if (obj != null && obj instanceof MobilePlatform) {
                platform = (MobilePlatform) obj;
            }
        }

        if (so.hasProperty("countryAlpha2")) {
            Object obj = so.getProperty("countryAlpha2");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    countryAlpha2 = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                countryAlpha2 = (String) obj;
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // Indexes 0 and 1 send the enum's toString text, which matches the STRING_CLASS type
        // declared in getPropertyInfo. A null enum yields SoapPrimitive.NullSkip, which makes
        // ksoap2 leave the element out.
        switch (index) {
            case 0:
                if (mobileApplication != null) {
                    return mobileApplication.toString();
                } else {
                    return SoapPrimitive.NullSkip;
                }

            case 1:
                if (platform != null) {
                    return platform.toString();
                } else {
                    return SoapPrimitive.NullSkip;
                }

            case 2:
                // Unlike the enum slots, a null country code is returned as plain null rather than
                // NullSkip.
                return countryAlpha2;
        }
        // Indexes outside 0 to 2 fall through to null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of indexes that getProperty and getPropertyInfo handle.
        return 3;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // The checks are independent ifs, so an index outside 0 to 2 leaves info unchanged. Every
        // element uses an empty namespace.
        if (index == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "mobileApplication";
            info.namespace = "";
        }
        if (index == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "platform";
            info.namespace = "";
        }
        if (index == 2) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "countryAlpha2";
            info.namespace = "";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
