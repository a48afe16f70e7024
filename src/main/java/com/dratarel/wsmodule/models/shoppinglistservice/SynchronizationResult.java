/*
 * Holds the outcome of a shopping list sync, which is the list of item conflicts. The response
 * constructor converts the "conflicts" child through the envelope into ItemConflicts. The
 * KvmSerializable side writes it back as the single slot at index 0, declared as a vector whose
 * elements ItemConflicts names "conflict".
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import java.io.Serializable;
import java.util.Hashtable;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * SynchronizationResult as exchanged with the service. The constructor reads the SOAP response;
 * getProperty / getPropertyInfo write the request, one element per field in this order.
 */
public class SynchronizationResult extends AttributeContainer implements KvmSerializable, Serializable {

    private static final String CONFLICTS_SOAP_KEY = "conflicts";

    private ItemConflicts conflicts;

    public SynchronizationResult() {
    }

    public SynchronizationResult(Object response, ExtendedSoapSerializationEnvelope envelope) {
        // A null response leaves conflicts null rather than an empty list, so readers of
        // getConflicts must check for null.
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(CONFLICTS_SOAP_KEY)) {
            // Only a present key sets the field; the cast fails if the envelope yields another
            // type.
            this.conflicts = (ItemConflicts) envelope.get(so.getProperty(CONFLICTS_SOAP_KEY), ItemConflicts.class);
        }
    }

    public ItemConflicts getConflicts() {
        return conflicts;
    }

    public void setConflicts(ItemConflicts conflicts) {
        this.conflicts = conflicts;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // A null list becomes SoapPrimitive.NullSkip, so no conflicts element is written
                // at all.
                return conflicts != null ? conflicts : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        return 0 + 1;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = CONFLICTS_SOAP_KEY;
                info.type = PropertyInfo.VECTOR_CLASS;
                break;
            default:
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
