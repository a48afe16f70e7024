// Stand-in server for the app's back ends, for local runs and tests: one plain JDK program
// (com.sun.net.httpserver, no libraries) that listens on 127.0.0.1 and answers the app's calls
// from its own small data set, keeping the state that calls change.
//   GET  /checkver                 service discovery (XML): each SOAP service's endpoint below; an app
//                                  older than the setting standin.minVersion (default none) must update
//   POST /ws/<ServiceName>         SOAP 1.1 web services (see Soap*.java)
//   GET  /img/...                  placeholder pictures (PNG) for image ids and URLs
//   GET  /portal/...               plain pages for the data's links (web pages, shops, products, ...); the
//                                  user's account pages (registration, profile, newsletter, Payback: Portal.java)
//   /rest/...                      offers and catalogues (JSON) and their token call
//   /rest/dc/...                   bonus card coupons and points (JSON)
//   /sso/...                       sign-in (OAuth authorize/token/logout) and customer service
//                                  (the toggle loginWithoutRegistration follows the setting
//                                  standin.loginWithoutRegistration, default false as in the app)
//   /mcom/...                      bank-account payment registration
//   /torroro/...                   card tokenisation, 3-D Secure and device check (also https, SsoTls)
//   /v1/product/ean/...            product lookup by EAN (the lookup's paths start at the host's root)
//   /datadog/logs                  the app's logs (Datadog intake): POST keeps them, GET lists them (also https, SsoTls)
// Run: javac -d target/server $(find stubs/server -name '*.java') && java -cp target/server standin.Main 8089
package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalTime;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class Main {
    private Main() {}

    static int port = 8089;
    static final ThreadLocal<String> BASE = new ThreadLocal<>();

    /** Base URL as the caller reached us (e.g. http://10.0.2.2:8089 from an emulator). */
    static String base() {
        String b = BASE.get();
        return b != null ? b : "http://127.0.0.1:" + port;
    }

    public static void main(String[] args) throws IOException {
        if (args.length > 0) port = Integer.parseInt(args[0]);
        System.setProperty("java.awt.headless", "true");
        SoapLoyalty.register();
        SoapAccount.register();
        SoapShopping.register();
        Soap soap = new Soap();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> {
            String host = ex.getRequestHeaders().getFirst("Host");
            BASE.set("http://" + (host != null ? host : "127.0.0.1:" + port));
            try {
                route(ex, soap);
            } catch (Exception e) {
                log("error " + ex.getRequestURI() + ": " + e);
                try {
                    send(ex, 500, "text/plain", "error: " + e);
                } catch (IOException ignored) {
                    // the client is gone
                }
            } finally {
                ex.close();
            }
        });
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        SsoTls.ensure(port + 354, port); // AppAuth's token endpoint: https only
        log("stand-in server listening on http://127.0.0.1:" + port + " (discovery: /checkver)");
        SsoTls.ensureCards(port + 355); // the card SDK and the device check: https only
    }

    static void route(HttpExchange ex, Soap soap) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (!path.startsWith("/ws/")) log(ex.getRequestMethod() + " " + ex.getRequestURI());
        if (path.equals("/checkver") || path.startsWith("/checkver/")) {
            send(ex, 200, "text/xml; charset=utf-8", discovery(Rest.query(ex)));
        } else if (path.startsWith("/ws/")) {
            soap.handle(ex);
        } else if (path.startsWith("/img/upload") && "POST".equals(ex.getRequestMethod())) {
            // Uploaded pictures are accepted and given an id; they are not kept.
            int size = ex.getRequestBody().readAllBytes().length;
            log("image upload of " + size + " bytes");
            send(ex, 200, "text/plain; charset=utf-8", String.valueOf(Data.IDS.incrementAndGet()));
        } else if (path.startsWith("/img")) {
            image(ex, path + "?" + ex.getRequestURI().getRawQuery());
        } else if (path.startsWith("/portal/") && Portal.handle(ex, path.substring("/portal/".length()))) {
            // the user's account pages (Portal.java)
        } else if (path.startsWith("/portal/") && Portal.plain(path.substring("/portal/".length()))) {
            String[] page = Data.PAGES.getOrDefault(path.substring("/portal/".length()), new String[]{path.substring(7), "Diese Seite stammt vom lokalen Stand-in-Server."});
            send(ex, 200, "text/html; charset=utf-8", Portal.page(page[0], "<p>" + Xml.esc(page[1]) + "</p>"));
        } else if (path.startsWith("/rest/dc/")) {
            Rest.dc(ex, path.substring("/rest/dc/".length()));
        } else if (path.startsWith("/rest/")) {
            Rest.offers(ex, path.substring("/rest/".length()));
        } else if (path.startsWith("/sso/")) {
            Rest.sso(ex, path.substring("/sso/".length()));
        } else if (path.startsWith("/mcom/")) {
            Rest.mcom(ex, path.substring("/mcom/".length()));
        } else if (path.startsWith("/torroro/")) {
            Rest.torroro(ex, path.substring("/torroro/".length()));
        } else if (path.startsWith("/v1/product/ean/")) {
            Rest.product(ex, path);
        } else if (path.equals("/datadog/logs")) {
            Rest.datadog(ex);
        } else if (path.equals("/")) {
            StringBuilder b = new StringBuilder("stand-in server\n\nSOAP services:\n");
            for (String name : Soap.SERVICES.keySet()) b.append("  ").append(base()).append("/ws/").append(name).append('\n');
            send(ex, 200, "text/plain; charset=utf-8", b.toString());
        } else {
            send(ex, 404, "text/plain", "not found: " + path);
        }
    }

    /** Service discovery: every SOAP service under the id the SOAP client looks it up by. */
    static String discovery(Map<String, String> q) {
        Xml.X services = new Xml.X("mobileApplicationWebServices");
        for (Map.Entry<String, Object[]> e : Soap.SERVICES.entrySet()) {
            services.add(new Xml.X("mobileApplicationWebService").attr("id", e.getKey()).attr("version", "1")
                    .add("wsEndpoint", base() + "/ws/" + e.getKey()));
        }
        Xml.X servlets = new Xml.X("systemServlets");
        String[][] s = {{"ImageDownloader", "/img"}, {"ImageUploader", "/img/upload"}, {"DataLogger", "/portal/log"}};
        for (String[] e : s) {
            String url = base() + e[1];
            servlets.add(new Xml.X("systemServlet").attr("id", e[0]).add("url", url));
        }
        String version = q.getOrDefault("v", "1.0"), min = System.getProperty("standin.minVersion", "");
        boolean old = !min.isEmpty() && older(version, min);
        Xml.X r = new Xml.X("updateResult").add("currentVersion", old ? min : version).add("updateLevel", old ? "CRITICAL" : "NONE")
                .add("portalURLPrefix", base() + "/portal/").add(services).add(servlets);
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + r;
    }

    /** Whether version a (e.g. 1.7.1) comes before b, compared number by number. */
    static boolean older(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0, r = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != r) return p < r;
        }
        return false;
    }

    /** A plain placeholder picture whose colour follows the numbers in the request. */
    static void image(HttpExchange ex, String key) throws IOException {
        int w = 320, h = 200;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        float hue = (Math.abs(key.hashCode()) % 360) / 360f;
        g.setColor(Color.getHSBColor(hue, 0.35f, 0.95f));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.getHSBColor(hue, 0.55f, 0.75f));
        g.fillRect(0, h * 2 / 3, w, h / 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, out.size());
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out.toByteArray());
        }
    }

    static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        boolean empty = bytes.length == 0;
        ex.sendResponseHeaders(status, empty ? -1 : bytes.length);
        if (!empty) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    static synchronized void log(String s) {
        System.out.println(LocalTime.now().withNano(0) + " " + s);
    }
}
