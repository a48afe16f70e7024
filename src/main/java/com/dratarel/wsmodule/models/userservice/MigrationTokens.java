/*
 * Reads an access token and a refresh token out of a SOAP response into read-only strings. Only
 * the constructor sets state, and the getters expose it. Unlike the other models, the class does
 * not implement KvmSerializable, so it offers no property methods for writing.
 */
package com.dratarel.wsmodule.models.userservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class MigrationTokens {

    private static final String ACCESS_TOKEN_SOAP_KEY = "accessToken";
    private static final String REFRESH_TOKEN_SOAP_KEY = "refreshToken";

    private String accessToken;
    private String resetToken;

    public MigrationTokens(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {

        // Both fields start empty, so a null node or a missing or unrecognised child leaves the
        // empty string rather than null.
        this.accessToken = "";
        this.resetToken = "";

        if (soapObject == null) {
            return;
        }

        SoapObject so = (SoapObject) soapObject;

        if (so.hasProperty(ACCESS_TOKEN_SOAP_KEY)) {
            Object accessTokenNode = so.getProperty(ACCESS_TOKEN_SOAP_KEY);
            if (accessTokenNode != null && accessTokenNode.getClass().equals(SoapPrimitive.class)) {
                this.accessToken = ((SoapPrimitive) accessTokenNode).toString();
            } else if (accessTokenNode instanceof String) {
                this.accessToken = (String) accessTokenNode;
            }
        }

        if (so.hasProperty(REFRESH_TOKEN_SOAP_KEY)) {
            Object refreshTokenNode = so.getProperty(REFRESH_TOKEN_SOAP_KEY);
            if (refreshTokenNode != null && refreshTokenNode.getClass().equals(SoapPrimitive.class)) {
                // The refreshToken element fills resetToken, which getResetToken returns.
                this.resetToken = ((SoapPrimitive) refreshTokenNode).toString();
            } else if (refreshTokenNode instanceof String) {
                this.resetToken = (String) refreshTokenNode;
            }
        }
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getResetToken() {
        return resetToken;
    }

}
