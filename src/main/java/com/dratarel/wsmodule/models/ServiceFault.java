/*
 * An exception carrying the application fault read from a SOAP fault detail: a text message and an
 * identifiers object. The response constructor fills both from a SoapObject. getMessage returns
 * the stored text instead of the message held by Throwable, so setMessage changes what callers and
 * stack traces show.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * The application fault a service sends in a SOAP Fault's detail (element serviceFault): a message
 * and the identifiers of the object the fault is about.
 */
public class ServiceFault extends Exception {

    private static final String MESSAGE_SOAP_KEY = "message";
    private static final String IDENTIFIERS_SOAP_KEY = "identifiers";

    /**
     * Kept apart from Throwable's own message; it stays null until the constructor or setMessage
     * sets it.
     */
    private String faultMessage;
    private ServiceFaultIdentifiers identifiers;

    public ServiceFault() {
    }

    public ServiceFault(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(MESSAGE_SOAP_KEY)) {
            Object value = so.getProperty(MESSAGE_SOAP_KEY);
            // The exact class check means a subclass of SoapPrimitive falls through to the String
            // test and is ignored.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                this.faultMessage = value.toString();
            } else if (value instanceof String) {
                this.faultMessage = (String) value;
            }
        }
        if (so.hasProperty(IDENTIFIERS_SOAP_KEY)) {
            // The raw property and the same envelope go to ServiceFaultIdentifiers, which parses
            // its own children.
            this.identifiers = new ServiceFaultIdentifiers(so.getProperty(IDENTIFIERS_SOAP_KEY), envelope);
        }
    }

    /**
     * Because this overrides Throwable, a fault made with the no-argument constructor has a null
     * getMessage.
     */
    @Override
    public String getMessage() {
        return faultMessage;
    }

    public ServiceFaultIdentifiers getIdentifiers() {
        return identifiers;
    }

    public void setMessage(String message) {
        this.faultMessage = message;
    }

    public void setIdentifiers(ServiceFaultIdentifiers identifiers) {
        this.identifiers = identifiers;
    }
}
