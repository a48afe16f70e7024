// Stand-in for ksoap2-android's org.ksoap2.transport.HttpTransportSE (library not served here).
package org.ksoap2.transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Sends a SOAP envelope by HTTP POST (java.net.HttpURLConnection) and parses the answer into the
 * envelope. The answer body is parsed whatever the status (a 500 carries a SOAP Fault); a body
 * that is not XML only raises an error for a 2xx status. The status stays readable through
 * {@link #getResponseCode()}.
 */
public class HttpTransportSE extends Transport {

    protected int readTimeout;
    protected int responseCode = -1;

    public HttpTransportSE(String url) {
        super(url);
        readTimeout = timeout;
    }

    public HttpTransportSE(String url, int timeout) {
        super(url, timeout);
        readTimeout = timeout;
    }

    public HttpTransportSE(String url, int timeout, int readTimeout) {
        super(url, timeout);
        this.readTimeout = readTimeout;
    }

    /** The HTTP status of the last call, or -1 when no answer arrived. */
    public int getResponseCode() {
        return responseCode;
    }

    /** Opens the connection; subclasses may set further properties on it. */
    protected HttpURLConnection openConnection() throws IOException {
        return (HttpURLConnection) new URL(url).openConnection();
    }

    @Override
    public List<HeaderProperty> call(String soapAction, SoapEnvelope envelope, List<HeaderProperty> headers)
            throws IOException, XmlPullParserException {
        responseCode = -1;
        requestDump = null;
        responseDump = null;
        envelope.bodyIn = null;
        byte[] request = createRequestData(envelope);
        if (debug) {
            requestDump = new String(request, "UTF-8");
        }

        HttpURLConnection connection = openConnection();
        List<HeaderProperty> responseHeaders = new ArrayList<HeaderProperty>();
        try {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(readTimeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestProperty("User-Agent", "ksoap2-standin");
            if (envelope.version != SoapEnvelope.VER12) {
                connection.setRequestProperty("SOAPAction", "\"" + (soapAction == null ? "" : soapAction) + "\"");
                connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            } else {
                connection.setRequestProperty("Content-Type", "application/soap+xml;charset=utf-8"
                        + (soapAction == null ? "" : ";action=\"" + soapAction + "\""));
            }
            // The request asks for an uncompressed answer, and the body is parsed as it arrives
            // without being unzipped; ksoap2-android's HttpTransportSE instead asks for gzip and
            // decompresses a gzip-encoded answer before parsing it.
            connection.setRequestProperty("Accept-Encoding", "identity");
            if (headers != null) {
                for (HeaderProperty header : headers) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            connection.setFixedLengthStreamingMode(request.length);

            OutputStream os = connection.getOutputStream();
            os.write(request);
            os.flush();
            os.close();

            responseCode = connection.getResponseCode();
            for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                for (String value : entry.getValue()) {
                    responseHeaders.add(new HeaderProperty(entry.getKey(), value));
                }
            }

            InputStream is = responseCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] body = is == null ? new byte[0] : readAll(is);
            if (debug) {
                responseDump = new String(body, "UTF-8");
            }
            boolean success = responseCode >= 200 && responseCode < 300;
            if (body.length > 0) {
                try {
                    parseResponse(envelope, new ByteArrayInputStream(body));
                } catch (XmlPullParserException e) {
                    if (success) {
                        throw e;
                    }
                    // an error page that is not a SOAP envelope: the status tells the caller
                    envelope.bodyIn = null;
                }
            }
        } finally {
            connection.disconnect();
        }
        return responseHeaders;
    }

    private static byte[] readAll(InputStream is) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        try {
            while ((n = is.read(buffer)) != -1) {
                bos.write(buffer, 0, n);
            }
        } finally {
            is.close();
        }
        return bos.toByteArray();
    }
}
