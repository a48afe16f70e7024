package standin;

// The stand-in's TLS side, one certificate and one TLS set-up for both https-only clients:
// - the sign-in service: AppAuth exchanges and refreshes tokens only over https, so the token
//   endpoint (res string sso_token_endpoint) is also served on port+354 (8443 for 8089), passed on
//   to the plain side;
// - the card service: the card SDK takes only https URLs (its own URL check, and the service URLs
//   of its remote configuration), and the device-check client's host is the SDK's configuration URL
//   (torroro_sdk_url), so /torroro/ is served on port+355 (8444), and its configuration hands out
//   https service URLs on this side;
// - the log intake (/datadog/logs, Rest.datadog), also on 8444: the logging SDK sends only over TLS.
// The certificate is the stand-in's own, self-signed for 127.0.0.1 / localhost. Clients trust it as a
// test device with it installed would: trustStore() holds it, trusting() trusts it.

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.net.InetSocketAddress;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Base64;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

public final class SsoTls {

    private SsoTls() {
    }

    static final char[] PASSWORD = "standin".toCharArray();

    /** PKCS12 key store (key and self-signed certificate, made with keytool, CN=127.0.0.1). */
    static final String KEY_STORE =
            "MIIKDgIBAzCCCbgGCSqGSIb3DQEHAaCCCakEggmlMIIJoTCCBagGCSqGSIb3DQEHAaCCBZkEggWVMIIFkTCCBY0GCyqGSIb3DQEM"
            + "CgECoIIFQDCCBTwwZgYJKoZIhvcNAQUNMFkwOAYJKoZIhvcNAQUMMCsEFFUVqtdFaC0h0yQQx7DDHX1qB+vGAgInEAIBIDAMBggq"
            + "hkiG9w0CCQUAMB0GCWCGSAFlAwQBKgQQeapIZypmyJ9PU4DHTmDhcwSCBNCVMv0hL7MGead2H0wrDOE/HSaMlt8TRD8+pzafWQKd"
            + "O4gETEcnszn/pUAsBxWSGXWsjC75f4v1b0bLHtAzVkSJ1LEsdWOOpOAjq4HuYAGjCrDATYDS/RczrifIgm6hMupaHG5DNJff7CCC"
            + "bGtXDmlHfwbFULYW0P+V5N2KyoLoKnh4OpPTEkBeFhbOgnLuGdgnpHigQULbs45XImLQYkgHMF26azjMk8dJH1kM7LcHRni98Uqv"
            + "Hlys/vyG1vWS1NooY6ZAipKapUgrTmaHhiwiJ8yL95uLd2n1N3uJeiZr39iO8jfS+TV1YNMaMDVG1kt0iLgHOGU7JF9BZFQHVdos"
            + "V1Q6Y5ivXync7eTTCPyjvrMZD9xZgNAYTdeliljk+jYdraWH/dUzZpcVYavs3Qoi1NdPGaql4LdUkI1dqJGGgALpTvJ3zuLgYUDD"
            + "0XIK1/ORvQcyzyKYi/FhURJlKbv4gZbe2tzmiwroQNaKO0OINra9MvVQMj8XxCjDppqh+oXkGvFQxZutgK2FRCseh0youpHKPmWS"
            + "bI6J4HFGBGTH21MBIRozAo+5hsg9JkohIY+7gvW4LxAlHose8rtnssevwtNO7Uypod4kQN9pqS3Hal5+U3+KChuQqwRD7bhBoo5D"
            + "IPYQ/iUCS4TupvEGcces278Sfp4YbLXYH9mEio3ZEmcYPzyQtKV/UnTK+0qDsMMjr5K3/+DMviPDONgKR+fMNis3V27FOBVpPuQw"
            + "dKm3l2+oBd2qiergVxF6Ygx9RccT5UgA4eA5VbS+1Y3INh8Af9OyPJByJcALgUv8VxRt8PI/IFDdVGdKc2120BtwT5rSV+zH/ub+"
            + "9DX0FxJ04HOK/tU9BhUkh3aN78N6qzG4QuwKs/INnB+rp1eKHV+DLqh2aFc6yTQigotoTebFrm4rzywV9qb4wJNqzI2zZycgYO1o"
            + "X/LVOlFfuib4S1ue12Wytn1HkjTlJ89VvPjdV40NaUNyUVDMwiW6uvc/a5xKn34tJ3yLwpvB7FkhjBRTm96QimBzJnZaEZtzoWnI"
            + "NH3ILfiB3hcylm7cedZSDL/fcefxJGBvNx2NLpe30i1c0fESNaTGorrpZU+OmNXvJxAdZYdGVnXi1pK2cDFcpJNCh2CF7VcxLKxS"
            + "BAmkdvQn9IHoWQvk5zntRkHKYMf+uYCD9Slt+nW96KWAwjc28rdqyPZN1KUEs9144mB7+dj0J9/pBIMc0ooKLxBWqQmkPNWiNkrC"
            + "3J0QOcuDtFKu6ZHiGo106mbut0RKFj7IvdSd05JTA5zf8AIlzW+oib/a5Cr60De5porUZcAxad7eZBsBmTXtzqT7MrsJtGNeO/uI"
            + "YHuV6lymOKXDvRrj2Q/7Lq8PAD6qcePScDZMmM6X2sBNrh9KIQHXeG9I9HBjfhJrE5V8dwEdJePFjL9Y5hcjTgfY4mnul4dN0knp"
            + "jA7dTSxiu3E2AA45+aA+YToejk4cPalRiDIBn7KKpGCFPiOkke6MU4OwEzaZ4+cx0K6kwXKsmJ/zN3urDf2c44sikrUb47NVcaZO"
            + "TEyD4FO+ubxHQgDiOayQx+ZqyaznZU/UNNXHFVT6XpWcKdvkwd9PPRff2ziZ9vzXwQpX64eptdHN1sawEnI5eYD7MHvYXOz9hhJg"
            + "PzE6MBUGCSqGSIb3DQEJFDEIHgYAcwBzAG8wIQYJKoZIhvcNAQkVMRQEElRpbWUgMTc5NzQwNDkxMDk5NzCCA/EGCSqGSIb3DQEH"
            + "BqCCA+IwggPeAgEAMIID1wYJKoZIhvcNAQcBMGYGCSqGSIb3DQEFDTBZMDgGCSqGSIb3DQEFDDArBBQeC2PmAYQM3JWAefjSrJCJ"
            + "9Lu6ygICJxACASAwDAYIKoZIhvcNAgkFADAdBglghkgBZQMEASoEEMJot85NxwSE5y+lOwijPXCAggNgxwMs0fyNmeRqh6PjNYpF"
            + "LfGrt6P3TGBf30JI0zR78+w+k2tIxbUR671MklvGHmslOA8ym4O17CSeSF0kNfzVss9VITHFGg97lv+ENuQP+Hek4Nwbk07xot1C"
            + "zaED+jUPTPt12nt0NoKHWLLxvdEvKJYR+zzP9obMO9oFRYSIle5s+jfo4cQF1cGnythorHcZNi1yVw9olcetaWNbKToPwTloEBMU"
            + "bPOpsheJVjW6Jtmt6lQ6GoxUNnk4klMuhhg/73phXCO+Q/MD5p0xsD05MCEK5Kp7Yw+Nelw2luMNJptHT1JZHJiVAzkeWbtYzW0k"
            + "PZJKk+RqNcwtR23xBTFK8DiPflPmR9RVdZgM5VeaOyfHWfJ2bfUi/SAsR+jgC3X0xoTMfH8KuLTDJTa5smCGn6Wjof2WjG8fQ7xB"
            + "Ke+Kv7nICGKvbk2OjtNy5qboyQEt4hlP88c1t042itmPuJCZsW5z+wwzLy068cZ/gJszxQm9oQ+WZOPd35JRLAhAx5Pprf9LezM4"
            + "ro4hOHiaSsMnLm1qHPprMSrAn6FKNqmJ2ogWQn+8Q6tbNvg1eDibFWzU6oOT9zAROzXAztiyhJAUKwzWfdvB7XOr9zB4xdpSANpR"
            + "ZeJLUC7LXkwkq3iS9cPJClPdOWociS5y09/YYEXXYPZkokJQyddgz2mBSCMHe2TuSU3kMIR+UGK9oHBuzf3OyPll+0ZbRJWiuliS"
            + "rSm/ac6602r/r4jW5oLxRwh8v5VsyqGW5gRvbJt9kKbXIt7ZbnlPu8XMDBFaQpy6AIAB+PnoJpbR6YGLgHprpwvf2yG44aI2uRXu"
            + "yteF2hRusbP2BCDTuvU30r1H4+Z+kwSiwBKdJblJ2N+AgzhPAcm3ipZjlV0N7C/UesadDqG6013Dr2qUG3IVZtoZR2DRpq85Q3NR"
            + "Riys27XiNxrxh/EuX4gc/H1mihgrqfPupu/MDgnQuAIwEV1GmQgIBhJ7nTNHEdxBvs+Hckkby/uluKV7LFqCtT2P5kjLyKCjEjie"
            + "vTC9vHbD1BVBjNgMXcHWVGd0u5Gqg0zI0XBStMvUSVJvEEu5u3yDG9/zXqZZJKN3q7AY9Kt2dnnzyZdFOSdVAWEhejp6pfVYFYCm"
            + "XIzyvaSi8cqd7huKCGppEXzgZCGOGfoEME0wMTANBglghkgBZQMEAgEFAAQgCKgF9YbtSRuubbxVFDLC+6SyBuO4jLHAB+IG4ynr"
            + "j0UEFD5noFyxthIKJhkQxr//4qMAnwNhAgInEA==";

    static KeyStore keyStore() throws GeneralSecurityException, IOException {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(new ByteArrayInputStream(Base64.getDecoder().decode(KEY_STORE)), PASSWORD);
        return ks;
    }

    /**
     * Starts the https side on [port]: it passes each /sso/ request on to the plain side on
     * [plainPort] (whichever process serves it), so both sides share one state.
     */
    public static void start(int port, int plainPort) throws IOException {
        try {
            HttpsServer server = server(port);
            server.createContext("/sso/", ex -> {
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + plainPort + ex.getRequestURI()).openConnection();
                    c.setInstanceFollowRedirects(false);
                    c.setRequestMethod(ex.getRequestMethod());
                    for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                        if (!h.getKey().equalsIgnoreCase("Host")) for (String v : h.getValue()) c.addRequestProperty(h.getKey(), v);
                    }
                    byte[] body = ex.getRequestBody().readAllBytes();
                    if (body.length > 0) {
                        c.setDoOutput(true);
                        c.getOutputStream().write(body);
                    }
                    int status = c.getResponseCode();
                    InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
                    byte[] answer = in != null ? in.readAllBytes() : new byte[0];
                    for (Map.Entry<String, List<String>> h : c.getHeaderFields().entrySet()) {
                        if (h.getKey() != null && !h.getKey().equalsIgnoreCase("Transfer-Encoding") && !h.getKey().equalsIgnoreCase("Content-Length")) {
                            ex.getResponseHeaders().put(h.getKey(), h.getValue());
                        }
                    }
                    ex.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
                    if (answer.length > 0) ex.getResponseBody().write(answer);
                } catch (Exception e) {
                    Main.log("error https " + ex.getRequestURI() + ": " + e);
                    Main.send(ex, 502, "text/plain", "error: " + e);
                } finally {
                    ex.close();
                }
            });
            server.start();
            Main.log("stand-in sign-in service also on https://127.0.0.1:" + port + "/sso/");
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** An https server on [port] with the stand-in's key and certificate. */
    static HttpsServer server(int port) throws GeneralSecurityException, IOException {
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore(), PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newFixedThreadPool(2));
        return server;
    }

    /** Starts the card service's https side (/torroro/, served here, and the log intake) on [port] unless one listens there already. */
    public static synchronized void ensureCards(int port) throws IOException {
        try {
            new java.net.Socket("127.0.0.1", port).close();
            return;
        } catch (IOException free) {
            // started below
        }
        try {
            HttpsServer server = server(port);
            server.createContext("/torroro/", ex -> {
                try {
                    Main.log(ex.getRequestMethod() + " https " + ex.getRequestURI());
                    String host = ex.getRequestHeaders().getFirst("Host");
                    Main.BASE.set("https://" + (host != null ? host : "127.0.0.1:" + port));
                    Rest.torroro(ex, ex.getRequestURI().getPath().substring("/torroro/".length()));
                } catch (Exception e) {
                    Main.log("error " + ex.getRequestURI() + ": " + e);
                    Main.send(ex, 500, "text/plain", "error: " + e);
                } finally {
                    ex.close();
                }
            });
            server.createContext("/datadog/logs", ex -> {
                try {
                    Rest.datadog(ex);
                } finally {
                    ex.close();
                }
            });
            server.start();
            Main.log("stand-in card service also on https://127.0.0.1:" + port + "/torroro/");
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** A trust store (PKCS12, password "standin") that holds the stand-in's certificate. */
    public static synchronized File trustStore() throws GeneralSecurityException, IOException {
        File file = new File(System.getProperty("java.io.tmpdir"), "standin-tls-trust.p12");
        if (!file.exists()) {
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            trust.setCertificateEntry("standin", keyStore().getCertificate("sso"));
            File part = File.createTempFile("standin-tls", ".p12", file.getParentFile());
            try (FileOutputStream out = new FileOutputStream(part)) {
                trust.store(out, PASSWORD);
            }
            if (!part.renameTo(file)) part.delete();
        }
        return file;
    }

    /** Starts the https side unless one listens on [port] already. */
    public static synchronized void ensure(int port, int plainPort) throws IOException {
        try {
            new java.net.Socket("127.0.0.1", port).close();
        } catch (IOException notRunning) {
            start(port, plainPort);
        }
    }

    /** A TLS context that trusts the stand-in's certificate (and only it). */
    public static SSLContext trusting() throws GeneralSecurityException, IOException {
        KeyStore trust = KeyStore.getInstance(KeyStore.getDefaultType());
        trust.load(null, null);
        Certificate cert = keyStore().getCertificate("sso");
        trust.setCertificateEntry("sso", cert);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(null, tmf.getTrustManagers(), null);
        return ssl;
    }
}
