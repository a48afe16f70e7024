package standin;

// The card service's TLS side: the card SDK takes only https URLs (its own URL check, and the
// service URLs of its remote configuration), so /torroro/ is also served over https on port+355
// (8444 for 8089). The certificate (self-signed, for 127.0.0.1 and localhost) is made with the JDK's
// keytool on first start; a client trusts it through the trust store trustStore() names (as a test
// device with the stand-in's CA installed would). Service URLs that the configuration hands out are
// https ones on this side. The app's log intake (/datadog/logs, Rest.datadog) is here too: the
// logging SDK sends only over TLS.

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

public final class TorroroTls {

    private TorroroTls() {
    }

    static final String PASSWORD = "standin";

    /** The trust store (PKCS12, password "standin") that holds the https side's certificate. */
    public static synchronized File trustStore() throws IOException {
        File dir = new File(System.getProperty("java.io.tmpdir"), "standin-torroro-tls");
        File keys = new File(dir, "server.p12"), cert = new File(dir, "server.cer"), trust = new File(dir, "trust.p12");
        if (!trust.exists()) {
            dir.mkdirs();
            keys.delete();
            String keytool = System.getProperty("java.home") + "/bin/keytool";
            keytool(keytool, "-genkeypair", "-keystore", keys.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD,
                    "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1,dns:localhost");
            keytool(keytool, "-exportcert", "-keystore", keys.getPath(), "-storepass", PASSWORD, "-alias", "standin",
                    "-file", cert.getPath());
            keytool(keytool, "-importcert", "-noprompt", "-keystore", trust.getPath(), "-storetype", "PKCS12",
                    "-storepass", PASSWORD, "-alias", "standin", "-file", cert.getPath());
        }
        return trust;
    }

    private static void keytool(String... command) throws IOException {
        try {
            Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    private static boolean started;

    /** Starts the https side on [port] unless something listens there already (a stand-in of another run). */
    public static synchronized void ensureStarted(int port) throws IOException {
        if (started) return;
        try {
            new java.net.Socket("127.0.0.1", port).close();
            return;
        } catch (IOException free) {
            start(port);
        }
    }

    /** Starts the https side of /torroro/ on [port]. */
    static synchronized void start(int port) throws IOException {
        started = true;
        File keys = new File(trustStore().getParentFile(), "server.p12");
        try {
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (FileInputStream in = new FileInputStream(keys)) {
                store.load(in, PASSWORD.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, PASSWORD.toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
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
            server.setExecutor(Executors.newFixedThreadPool(2));
            server.start();
            Main.log("stand-in card service also on https://127.0.0.1:" + port + "/torroro/");
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}
