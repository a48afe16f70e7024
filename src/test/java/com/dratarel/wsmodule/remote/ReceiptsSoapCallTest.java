/*
 * Runs the Receipts client against a com.sun HttpServer bound to loopback, and checks the SOAP on
 * the wire and the models built from the answers. setUp serves /checkver, a service directory that
 * points both the registration and the receipt endpoints back at the same server, and /ws/, which
 * routes by request body: registration, getAllReceipts, and a 500 fault for anything else.
 * Handlers run on server threads and record bodies and headers in concurrent maps, which the test
 * thread reads after await has seen the callback. The second test needs no server: it writes
 * models through the envelope and parses them back.
 */
package com.dratarel.wsmodule.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.dratarel.wsmodule.core.ApplicationInfo;
import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.models.PaymentTender;
import com.dratarel.wsmodule.models.mobilereceiptservice.FormattedReceipt;
import com.dratarel.wsmodule.models.mobilereceiptservice.FormattedReceiptItem;
import com.dratarel.wsmodule.models.mobilereceiptservice.ItemLineType;
import com.dratarel.wsmodule.models.mobilereceiptservice.ReceiptsList;
import com.dratarel.wsmodule.models.mobileshoppingservice.PaymentProviderTenderInformation;
import com.sun.net.httpserver.HttpServer;

import java.io.StringReader;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kxml2.io.KXmlParser;
import org.kxml2.io.KXmlSerializer;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

/**
 * A receipts call through the part's own code against a local HTTP server: service discovery,
 * anonymous registration for the basic-auth credentials, the SOAP request that goes out, the
 * model objects that come back, and a SOAP fault coming back as an error result.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiptsSoapCallTest {

    /**
     * Shared prefix for every canned reply: an XML declaration, then Envelope and Body in the SOAP
     * 1.1 namespace under the S prefix.
     */
    private static final String ENVELOPE_START =
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?><S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\"><S:Body>";
    private static final String ENVELOPE_END = "</S:Body></S:Envelope>";

    private HttpServer server;
    /**
     * Keyed by "checkver" (request URI), "register", "receipts" and "fault" (request bodies); a
     * ConcurrentHashMap because server threads write it while the test thread reads it.
     */
    private final Map<String, String> requests = new ConcurrentHashMap<>();
    /**
     * Holds the Authorization header sent with the receipts call; a missing header is stored as an
     * empty string, since ConcurrentHashMap rejects null values.
     */
    private final Map<String, String> authorizations = new ConcurrentHashMap<>();
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port and a backlog of 0 takes the system default,
        // so parallel runs do not collide on a fixed port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Read after binding, so the chosen port goes into every endpoint URL that the directory
        // hands out.
        final String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The directory lists exactly the two services this flow needs, registration and receipts,
        // each at an endpoint under base.
        server.createContext("/checkver", exchange -> {
            String xml = "<updateResult><mobileApplicationWebServices>"
                    + "<mobileApplicationWebService id=\"MobileDeviceRegistrationService\" version=\"1\"><wsEndpoint>" + base + "/ws/registration</wsEndpoint></mobileApplicationWebService>"
                    + "<mobileApplicationWebService id=\"MobileReceiptService\" version=\"1\"><wsEndpoint>" + base + "/ws/receipt</wsEndpoint></mobileApplicationWebService>"
                    + "</mobileApplicationWebServices><systemServlets/><currentVersion>1.0</currentVersion>"
                    + "<updateLevel>NONE</updateLevel><portalURLPrefix>" + base + "/portal/</portalURLPrefix></updateResult>";
            // Stores the URI with its query, so the test can check the aid, v and p parameters
            // built from the ApplicationInfo settings.
            requests.put("checkver", exchange.getRequestURI().toString());
            reply(exchange, 200, xml);
        });
        // One context serves every /ws/ path, so calls are told apart by body content; the
        // registration check comes first, and anything that matches neither check gets the fault.
        server.createContext("/ws/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            // The reply's username AN-4711 and password secret-hash are the credentials the
            // receipts call must later send as Basic auth.
            if (body.contains("registerMobileApplicationForAnonymousUser")) {
                requests.put("register", body);
                reply(exchange, 200, ENVELOPE_START
                        + "<ns2:registerMobileApplicationForAnonymousUserResponse xmlns:ns2=\"http://registration.open.mobile.server.dratarel.com/\">"
                        + "<registrationResponse><username>AN-4711</username><password>secret-hash</password><registrationId>3</registrationId><userId>42</userId></registrationResponse>"
                        + "</ns2:registerMobileApplicationForAnonymousUserResponse>" + ENVELOPE_END);
            } else if (body.contains("getAllReceipts")) {
                requests.put("receipts", body);
                authorizations.put("receipts", auth == null ? "" : auth);
                // The first receipt's date has microseconds and a +01:00 offset, and the second
                // receipt has no date at all, so both the fine-grained and the missing date are
                // parsed.
                reply(exchange, 200, ENVELOPE_START
                        + "<ns2:getAllReceiptsResponse xmlns:ns2=\"http://receipt.mobile.server.vendor.example/\">\n"
                        + "  <receipts>\n"
                        + "    <r><id>7</id><shopName>Markt Mitte</shopName><dateAndTime>2024-03-01T10:15:30.123456+01:00</dateAndTime><sum>12.50</sum></r>\n"
                        + "    <r><id>8</id><shopName>Markt Nord</shopName><sum>3.99</sum></r>\n"
                        + "  </receipts>\n"
                        + "</ns2:getAllReceiptsResponse>" + ENVELOPE_END);
            } else {
                // Every other call, getReceipt(99) among them, gets HTTP 500 with a Fault whose
                // detail names receiptId 99.
                requests.put("fault", body);
                reply(exchange, 500, ENVELOPE_START
                        + "<S:Fault><faultcode>S:Server</faultcode><faultstring>Receipt 99 was not found!</faultstring>"
                        + "<detail><ns2:serviceFault xmlns:ns2=\"http://campaign.mobile.server.dratarel.com/\"><message>Receipt 99 was not found!</message>"
                        + "<identifiers><identifier><key>receiptId</key><value>99</value></identifier></identifiers></ns2:serviceFault></detail>"
                        + "</S:Fault>" + ENVELOPE_END);
            }
        });
        // Started before the SDK is pointed at base, so that no call from the client can reach a
        // closed port.
        server.start();

        context = ApplicationProvider.getApplicationContext();
        // Resetting the SDK and clearing its cache makes each test start without stored
        // registration or discovered endpoints.
        ApplicationInfo.resetSDK(context);
        ApplicationInfo.cleanSDKCache(context);
        // The id OVERALL and version 1.0 given here are what the checkver query is expected to
        // carry as aid and v.
        new ApplicationInfo.Builder("OVERALL", "RALDETEC", "1.0", base + "/checkver").init(context);
        // Language de and country DE are what end up in the request's mobileContext.
        new DeviceInfo.Builder("de", "DE").init(context);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Sending a fixed length before the body gives the client a Content-Length, and close ends the
     * exchange so the client sees the complete answer.
     */
    private static void reply(com.sun.net.httpserver.HttpExchange exchange, int status, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/xml;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    /**
     * Polls for up to 20 seconds; idling the Robolectric main looper each round runs tasks posted
     * to it, so a callback delivered there can set the reference.
     */
    private static <T> ServiceResult<T> await(AtomicReference<ServiceResult<T>> result) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Fails with a message rather than returning null when no callback arrived in time.
        assertNotNull("no answer from the service call", result.get());
        return result.get();
    }

    @Test
    public void receiptsCallGoesOutAsSoapAndComesBackAsModels() throws Exception {
        Receipts receipts = new Receipts(context);

        AtomicReference<ServiceResult<ReceiptsList>> result = new AtomicReference<>();
        receipts.getReceipts(10, 0, result::set);
        ServiceResult<ReceiptsList> answer = await(result);

        // Only the prefix is compared, because the pv value depends on the platform the test runs
        // on.
        assertTrue(requests.get("checkver").startsWith("/checkver?aid=OVERALL&v=1.0&p=ANDROID&pv="));
        assertTrue(requests.get("register").contains("<registrationRequest>"));
        String request = requests.get("receipts");
        assertTrue(request, request.contains("http://schemas.xmlsoap.org/soap/envelope/"));
        assertTrue(request, request.contains(":getAllReceipts xmlns:"));
        assertTrue(request, request.contains("<mobileContext><countryAlpha2>DE</countryAlpha2><languageAlpha2>de</languageAlpha2></mobileContext>"));
        assertTrue(request, request.contains("<limit>10</limit>"));
        // The expected header is "Basic " followed by the Base64 of "username:password" taken from
        // the registration reply.
        assertEquals("Basic " + Base64.getEncoder().encodeToString("AN-4711:secret-hash".getBytes(StandardCharsets.UTF_8)),
                authorizations.get("receipts"));
        // The username from the registration answer is stored and can be read back after the call.
        assertEquals("AN-4711", ApplicationInfo.getWsUsername(context));

        assertEquals(200, answer.getHttpStatus());
        ReceiptsList list = answer.getResult();
        assertEquals(2, list.size());
        assertEquals(Integer.valueOf(7), list.get(0).getId());
        assertEquals("Markt Mitte", list.get(0).getShopName());
        // 10:15:30.123456+01:00 is 09:15:30.123456 UTC, and a Date keeps only milliseconds, so the
        // expected instant is 09:15:30.123Z.
        assertEquals(Date.from(Instant.parse("2024-03-01T09:15:30.123Z")), list.get(0).getDateAndTime());
        assertEquals("Markt Nord", list.get(1).getShopName());

        AtomicReference<ServiceResult<FormattedReceipt>> fault = new AtomicReference<>();
        // This body contains neither registration nor getAllReceipts, so the server's fault branch
        // answers it.
        receipts.getReceipt(99, fault::set);
        ServiceResult<FormattedReceipt> error = await(fault);
        assertEquals(500, error.getHttpStatus());
        assertEquals("Receipt 99 was not found!", error.getSoapFault());
        // The complete fault string keeps the detail's XML, so it contains the serviceFault
        // element name.
        assertTrue(error.getCompleteServerFaultString().contains("serviceFault"));
        assertEquals(null, error.getResult());
    }

    /** Writes model as a request body through the envelope and parses the written XML back. */
    private static Object writeAndRead(Object model, ExtendedSoapSerializationEnvelope envelope) throws Exception {
        // Sets the model as the outgoing body so that write serialises it as the request would be
        // sent.
        envelope.setOutputSoapObject(model);
        StringWriter xml = new StringWriter();
        KXmlSerializer writer = new KXmlSerializer();
        writer.setOutput(xml);
        envelope.write(writer);
        writer.flush();
        XmlPullParser parser = new KXmlParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(new StringReader(xml.toString()));
        // Parsing into the same envelope replaces bodyIn with the object read from the written
        // XML.
        envelope.parse(parser);
        return envelope.bodyIn;
    }

    @Test
    public void modelsReadBackWhatTheyWrite() throws Exception {
        ExtendedSoapSerializationEnvelope envelope = new ExtendedSoapSerializationEnvelope();
        FormattedReceiptItem item = new FormattedReceiptItem();
        item.setLeftSide("Milch 1,5%");
        item.setRightSide("1,29");
        item.setLineType(ItemLineType.DISCOUNT);
        // The parsed body and the envelope go into the model's constructor, as for a server
        // answer; the enum line type has to survive the round trip too.
        FormattedReceiptItem readItem = new FormattedReceiptItem(writeAndRead(item, envelope), envelope);
        assertEquals("Milch 1,5%", readItem.getLeftSide());
        assertEquals("1,29", readItem.getRightSide());
        assertEquals(ItemLineType.DISCOUNT, readItem.getLineType());

        PaymentProviderTenderInformation tender = new PaymentProviderTenderInformation();
        tender.setTender(PaymentTender.CREDIT_CARD);
        tender.setRetailerCountryId(1);
        // A tender enum and an Integer field make the second round trip, through a model from
        // another service package.
        PaymentProviderTenderInformation readTender =
                new PaymentProviderTenderInformation(writeAndRead(tender, envelope), envelope);
        assertEquals(PaymentTender.CREDIT_CARD, readTender.getTender());
        assertEquals(Integer.valueOf(1), readTender.getRetailerCountryId());
    }
}
