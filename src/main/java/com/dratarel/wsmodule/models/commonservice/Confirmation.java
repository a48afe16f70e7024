/*
 * Represents one legal confirmation as an id and a LegalAction, read from a SoapObject by key. It
 * is exposed to ksoap2 as an integer at index 0 and as the action's constant name, a string, at
 * index 1. Confirmations collects these objects through the envelope.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class Confirmation extends AttributeContainer implements KvmSerializable, Serializable {
    private static final String ID_SOAP_KEY = "id";
    private static final String LEGAL_ACTION_SOAP_KEY = "legalAction";

    private LegalAction legalAction;
    private Integer id;

    public Confirmation() {}

    /**
     * A null soapObject leaves both fields null. An argument that is not a SoapObject throws
     * ClassCastException.
     */
    public Confirmation(final Object soapObject, final ExtendedSoapSerializationEnvelope envelope) {
        if (soapObject == null) {
            return;
        }

        final SoapObject confirmation = (SoapObject) soapObject;

        if (confirmation.hasProperty(ID_SOAP_KEY)) {
            // The id text is parsed with Integer.valueOf; for example, "12" gives 12. Non-numeric
            // text throws NumberFormatException.
            id = Integer.valueOf(confirmation.getPropertyAsString(ID_SOAP_KEY));
        }

        if (confirmation.hasProperty(LEGAL_ACTION_SOAP_KEY)) {
            // Unrecognised action text becomes NONE rather than null, because that is how
            // LegalAction.fromString falls back.
            legalAction = LegalAction.fromString(confirmation.getPropertyAsString(LEGAL_ACTION_SOAP_KEY));
        }
    }

    public Integer getId() {
        return id;
    }

    public LegalAction getLegalAction() {
        return legalAction;
    }

    @Override
    public Object getProperty(final int index) {
        switch (index) {
            case 0:
                return id;
            case 1:
                // The action is sent as its constant name, such as AGREED, which
                // LegalAction.fromString maps back when reading. A null action is sent as null.
                return legalAction == null ? null : legalAction.name();
        }
        // Indexes other than 0 and 1 return null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void getPropertyInfo(final int index, final Hashtable properties, final PropertyInfo propertyInfo) {
        switch (index) {
            case 0:
                propertyInfo.name = ID_SOAP_KEY;
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.namespace = "";
                break;
            case 1:
                propertyInfo.name = LEGAL_ACTION_SOAP_KEY;
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.namespace = "";
                break;
        }
    }

    /**
     * Does nothing, so values come only from the constructor and the setters.
     */
    @Override
    public void setProperty(final int index, final Object object) {
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setLegalAction(final LegalAction legalAction) {
        this.legalAction = legalAction;
    }
}
