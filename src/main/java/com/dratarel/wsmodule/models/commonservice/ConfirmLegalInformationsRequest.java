/*
 * Wraps one Confirmations list as the single ksoap2 property of a confirm-legal-informations
 * request. The list is either read from a parsed SoapObject or supplied through setConfirmations.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ConfirmLegalInformationsRequest implements KvmSerializable {
    public static final String CONFIRMATIONS_SOAP_KEY = "confirmations";

    private Confirmations confirmations;

    public ConfirmLegalInformationsRequest() {}

    /**
     * A null soapObject leaves confirmations null. Otherwise the child stored under the
     * confirmations key is passed, with the same envelope, to the Confirmations constructor.
     */
    public ConfirmLegalInformationsRequest(final Object soapObject, final ExtendedSoapSerializationEnvelope envelope) {

        if (soapObject == null) {
            return;
        }

        final SoapObject confirmLegalInformations = (SoapObject) soapObject;

        if (confirmLegalInformations.hasProperty(CONFIRMATIONS_SOAP_KEY)) {
            confirmations = new Confirmations(confirmLegalInformations.getProperty(CONFIRMATIONS_SOAP_KEY), envelope);
        }
    }

    public Confirmations getConfirmations() {
        return confirmations;
    }

    @Override
    public Object getProperty(int index) {
        // The index is ignored because there is only one property. When the list is missing, the
        // method returns SoapPrimitive.NullSkip, the ksoap2 marker that leaves the element out of
        // the output instead of writing it empty.
        return confirmations == null ? SoapPrimitive.NullSkip : confirmations;
    }

    @Override
    public int getPropertyCount() {
        return 1;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo propertyInfo) {
        // Every index gets the same name and type, matching the property count of one.
        propertyInfo.name = CONFIRMATIONS_SOAP_KEY;
        propertyInfo.type = Confirmations.class;
        propertyInfo.namespace = "";
    }

    @Override
    public void setProperty(int index, Object object) {
    }

    public void setConfirmations(Confirmations confirmations) {
        this.confirmations = confirmations;
    }
}
