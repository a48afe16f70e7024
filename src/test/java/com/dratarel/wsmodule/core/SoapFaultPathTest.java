/*
 * Parses a canned SOAP 1.1 Fault envelope with ExtendedSoapSerializationEnvelope and follows the
 * result down the error path. The parsed bodyIn is a SoapFault.
 * CommunicationLayer.convertToException turns the fault's detail into a ServiceFault that carries
 * the message and the identifier key/value pairs. ErrorHandlerLayer then builds ServiceError
 * objects from the same fault for two different calls, and one from a plain timeout exception.
 * Parsing has to come first, because every later step takes the parsed fault.
 */
package com.dratarel.wsmodule.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.dratarel.wsmodule.models.ServiceFault;

import java.io.StringReader;
import java.net.SocketTimeoutException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.SoapFault;
import org.kxml2.io.KXmlParser;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

/**
 * The SOAP fault path: a Fault answer parsed by the envelope, its detail turned into a
 * ServiceFault, and the error handler picking the user message from valuephone_exceptions.
 */
@RunWith(RobolectricTestRunner.class)
public class SoapFaultPathTest {

    /**
     * The faultstring and the detail's message hold the same text, so getMessage (read from the
     * detail) and getSoapFault (read from the faultstring) are both checked against it; the detail
     * carries one identifier, paymentPIN with value 3.
     */
    private static final String FAULT = "<S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\"><S:Body>\n"
            + "<S:Fault><faultcode>S:Server</faultcode><faultstring>Invalid payment PIN</faultstring>\n"
            + "<detail>\n  <ns2:serviceFault xmlns:ns2=\"http://payment.mobile.vpserverapp.dratarel.com/\">\n"
            + "    <message>Invalid payment PIN</message>\n"
            + "    <identifiers><identifier><key>paymentPIN</key><value>3</value></identifier></identifiers>\n"
            + "  </ns2:serviceFault>\n</detail></S:Fault></S:Body></S:Envelope>";

    @Test
    public void faultBecomesServiceFaultAndUserMessage() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        ExtendedSoapSerializationEnvelope envelope = new ExtendedSoapSerializationEnvelope();
        XmlPullParser parser = new KXmlParser();
        // Namespace processing must be on, because the envelope matches Envelope, Body and Fault
        // by the SOAP namespace URI rather than by the S prefix.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(new StringReader(FAULT));
        envelope.parse(parser);

        // With a Fault element in the body, the envelope's bodyIn holds a SoapFault rather than a
        // result object, so the cast holds here.
        SoapFault fault = (SoapFault) envelope.bodyIn;
        // faultcode comes back as raw text, prefix included, so it is compared with "S:Server" and
        // not a resolved QName.
        assertEquals("S:Server", fault.faultcode);
        assertEquals("Invalid payment PIN", fault.faultstring);

        // Takes both the fault and the envelope that parsed it; the result is checked to be the
        // ServiceFault built from the detail block.
        Exception exception = CommunicationLayer.convertToException(fault, envelope);
        assertTrue(exception instanceof ServiceFault);
        ServiceFault serviceFault = (ServiceFault) exception;
        assertEquals("Invalid payment PIN", serviceFault.getMessage());
        assertEquals("paymentPIN", serviceFault.getIdentifiers().get(0).getKey());
        assertEquals("3", serviceFault.getIdentifiers().get(0).getValue());

        ErrorHandlerLayer errorHandler = new ErrorHandlerLayer(context);
        // The 500 passed in is what getHttpStatus reports, and getSoapFault reports the
        // faultstring; the user text is the PIN-specific message.
        ServiceError error = errorHandler.forSoapFault(fault, "checkPaymentPIN", "MobilePaymentService", 500);
        assertEquals(500, error.getHttpStatus());
        assertEquals("Invalid payment PIN", error.getSoapFault());
        assertEquals("The PIN is not correct.", error.getUserMessage());

        // The same fault, asked for with a different method and service and status 401, yields the
        // session-expired text instead.
        ServiceError unauthorized = errorHandler.forSoapFault(fault, "getAllReceipts", "MobileReceiptService", 401);
        assertEquals("Your session has expired. Please log in again.", unauthorized.getUserMessage());

        // A timeout has no HTTP exchange behind it, so its status is 0 and its text is the timeout
        // message.
        ServiceError timeout = errorHandler.forException(new SocketTimeoutException("read timed out"));
        assertEquals(0, timeout.getHttpStatus());
        assertEquals("The server did not answer in time. Please try again.", timeout.getUserMessage());
    }
}
