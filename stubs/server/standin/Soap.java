// Stand-in server: SOAP 1.1 over HTTP POST for the web services of the SOAP client
// (com.dratarel.wsmodule). Each service has its own path /ws/<ServiceName>; the operation is the
// first element in the request Body. The answer is <opResponse> in the service's namespace,
// holding either the named result element (e.g. <coupon>) or, for list results read from the
// response element itself (e.g. gACResponse), the list entries directly. Errors are SOAP faults
// with HTTP 500 whose faultstring carries the messages the app's error parser looks for.
package standin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.w3c.dom.Element;

final class Soap implements HttpHandler {

    /** One SOAP operation call. */
    static final class Call {
        final String service, ns, op;
        final Element req;
        final Data.Registration reg;

        Call(String service, String ns, String op, Element req, Data.Registration reg) {
            this.service = service;
            this.ns = ns;
            this.op = op;
            this.req = req;
            this.reg = reg;
        }

        /** The response element <opResponse> in the service namespace. */
        Xml.X resp() {
            return new Xml.X("ns2:" + op + "Response").attr("xmlns:ns2", ns);
        }

        /** The response element holding one result element. */
        Xml.X resp(Xml.X result) {
            return resp().add(result);
        }

        String text(String name) {
            return Xml.text(req, name);
        }

        Integer integer(String name, Integer def) {
            return Xml.integer(req, name, def);
        }

        /** The signed-in user behind the basic-auth registration, or null when anonymous. */
        Data.User user() {
            return reg == null ? null : reg.user;
        }
    }

    static final class Fault extends Exception {
        /** Elements the fault's detail carries beside the message (e.g. a failures count). */
        final Xml.X[] info;

        Fault(String message, Xml.X... info) {
            super(message);
            this.info = info;
        }
    }

    interface Service {
        Xml.X handle(Call c) throws Fault;
    }

    /** Path name (also the service's discovery id) -> namespace and handler. */
    static final Map<String, Object[]> SERVICES = new LinkedHashMap<>();

    static void add(String name, String ns, Service s) {
        SERVICES.put(name, new Object[]{ns, s});
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Object[] svc = SERVICES.get(name);
        if (svc == null || !"POST".equals(ex.getRequestMethod())) {
            Main.send(ex, 404, "text/plain", "no such service: " + name);
            return;
        }
        String op = "unknown";
        try {
            Element env = Xml.parse(ex.getRequestBody().readAllBytes());
            Element body = Xml.child(env, "Body");
            Element opEl = Xml.children(body).isEmpty() ? null : Xml.children(body).get(0);
            if (opEl == null) throw new Fault("Empty SOAP body");
            op = Xml.local(opEl);
            Call c = new Call(name, (String) svc[0], op, opEl, registration(ex));
            Xml.X out;
            try {
                out = ((Service) svc[1]).handle(c);
            } catch (Fault f) {
                // Visit and view statistics are accepted by every service.
                if (!op.startsWith("notify") || !f.getMessage().startsWith("Unknown operation")) throw f;
                out = c.resp();
            }
            Main.log("SOAP " + name + "." + op + (c.reg != null ? " [" + c.reg.username + "]" : ""));
            Main.send(ex, 200, "text/xml; charset=utf-8", envelope(out.toString()));
        } catch (Fault f) {
            Main.log("SOAP " + name + "." + op + " fault: " + f.getMessage());
            Main.send(ex, 500, "text/xml; charset=utf-8", fault((String) svc[0], f.getMessage(), f.info));
        } catch (Exception e) {
            Main.log("SOAP " + name + "." + op + " bad request: " + e);
            Main.send(ex, 500, "text/xml; charset=utf-8", fault((String) svc[0], "Bad request: " + e.getMessage()));
        }
    }

    /** Resolves the basic-auth user name to an app registration; unknown or missing gives null. */
    static Data.Registration registration(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Basic ")) return null;
        try {
            String pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
            String user = pair.contains(":") ? pair.substring(0, pair.indexOf(':')) : pair;
            synchronized (Data.class) {
                return Data.REGISTRATIONS.get(user);
            }
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + body + "</soap:Body></soap:Envelope>";
    }

    static String fault(String ns, String message, Xml.X... info) {
        Xml.X serviceFault = new Xml.X("ns2:serviceFault").attr("xmlns:ns2", ns).add("message", message).add("faultInfo", message);
        for (Xml.X x : info) serviceFault.add(x);
        Xml.X detail = new Xml.X("detail").add(serviceFault);
        Xml.X f = new Xml.X("soap:Fault").add("faultcode", "soap:Server").add("faultstring", message).add(detail);
        return envelope(f.toString());
    }
}
