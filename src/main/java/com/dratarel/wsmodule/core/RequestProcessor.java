package com.dratarel.wsmodule.core;

import com.easywsdl.exksoap2.serialization.ExSoapSerializationEnvelope;

/**
 * A is the envelope type used for both request and response. T is the value type delivered to the
 * callback.
 */
public interface RequestProcessor <A extends ExSoapSerializationEnvelope, T> {

    /**
     * contains a SOAP envelope that is used to send the request to the server.
     * @return A envelope containing the request data.
     */
    A getSoapEnvelope();

    /**
     * processResult contains the implementation on how to parse the response of the SOAP service.
     * @param envelope defines the request to the soap service as soon as the response arrives.
     * @param result the result from the service.
     * @return the generic parameter of ServiceResult&lt;T&gt;.
     */
    Object processResult(A envelope, Object result);

    /**
     * callback method to inform the calling instance that the SOAP request has finished.
     * @return the connection result of the operation or an error (including a ServiceError object).
     */
    Response<T> getCallback();
}
