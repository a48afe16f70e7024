/*
 * Wraps the ConflictSolutions list sent to resolve sync conflicts. When the "solutions" child is
 * present, the response constructor converts it through the envelope. On the request side it is
 * the only slot, index 0, declared as a vector whose element names and types come from
 * ConflictSolutions.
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
 * ResolveConflicts as exchanged with the service. The constructor reads the SOAP response;
 * getProperty / getPropertyInfo write the request, one element per field in this order.
 */
public class ResolveConflicts extends AttributeContainer implements KvmSerializable, Serializable {

    private static final String SOLUTIONS_SOAP_KEY = "solutions";

    private ConflictSolutions solutions;

    public ResolveConflicts() {
    }

    public ResolveConflicts(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        // Without a solutions key the field stays null.
        if (so.hasProperty(SOLUTIONS_SOAP_KEY)) {
            this.solutions = (ConflictSolutions) envelope.get(so.getProperty(SOLUTIONS_SOAP_KEY), ConflictSolutions.class);
        }
    }

    public ConflictSolutions getSolutions() {
        return solutions;
    }

    public void setSolutions(ConflictSolutions solutions) {
        this.solutions = solutions;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // A null list becomes SoapPrimitive.NullSkip, so the request carries no solutions
                // element at all rather than an empty one.
                return solutions != null ? solutions : SoapPrimitive.NullSkip;
            default:
                // Every index other than 0 returns null, matching a property count of one.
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
                info.name = SOLUTIONS_SOAP_KEY;
                // The slot is declared as a vector; each element's name and type come from
                // ConflictSolutions.getPropertyInfo.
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
