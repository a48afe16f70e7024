/*
 * Sends one SOAP request through ksoap2's HttpTransportSE after building two headers.
 * Authorization is BasicAuthLayer's temporary value when it reports an override, else one built
 * from the stored hashes. User-Agent joins the platform version, brand and app version read from
 * SDKPreferences. The timeouts go to the superclass; the other constructor values feed only the
 * headers and the debug log line.
 */
package com.dratarel.wsmodule.core;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * HTTP transport for one SOAP call that authenticates with HTTP basic auth built from the install's
 * user and pass hash (none when both are null), and identifies the SDK in the User-Agent.
 */
class AndroidHttpTransportBasicAuth extends HttpTransportSE {

    private final Context context;
    private final String method;
    private final String serviceName;
    private final String userHash;
    private final String passHash;

    public AndroidHttpTransportBasicAuth(Context context, String url, String method, String serviceName,
                                         String userHash, String passHash, int connectTimeout, int readTimeout) {
        super(url, connectTimeout, readTimeout);
        this.context = context;
        this.method = method;
        this.serviceName = serviceName;
        this.userHash = userHash;
        this.passHash = passHash;
    }

    @Override
    public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        List<HeaderProperty> headers = new ArrayList<HeaderProperty>();
        // The override check comes first, so a temporary value takes the place of the stored
        // hashes for as long as it is active.
        String auth = BasicAuthLayer.overrideBasicAuth()
                ? BasicAuthLayer.getTempBasicAuth()
                : BasicAuthLayer.createBasicAuth(userHash, passHash);
        if (auth != null) {
            headers.add(new HeaderProperty("Authorization", auth));
        }
        // With nothing saved this reads, e.g., "kSOAP/2.0; 34; null; null". The platform version
        // falls back to the device SDK level, while brand and app version come back null.
        headers.add(new HeaderProperty("User-Agent", "kSOAP/2.0; "
                + SDKPreferences.getPlatformVersion(context) + "; "
                + SDKPreferences.getBrandType(context) + "; "
                + SDKPreferences.getAppVersion(context)));
        Log.d("AndroidHttpTransportBasicAuth", serviceName + "." + method + " -> " + url);
        super.call(soapAction, envelope, headers);
    }
}
