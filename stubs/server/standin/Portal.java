// Stand-in server: the customer portal's pages that the app shows in its web views and custom tabs
// for the user's account (/portal/registration, /portal/verify, /portal/profile, /portal/newsletter,
// /portal/payback). Registration creates an account that waits for its e-mail address to be
// confirmed (no mail is sent: the confirmation link is shown on the page); profile and newsletter
// pages know the user by the sign-in's identity cookie and keep the edits; the Payback page stands
// for the Payback login and hands back an authorisation code through the app's redirect link.
package standin;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import com.sun.net.httpserver.HttpExchange;

final class Portal {
    private Portal() {}

    /** Verification tokens handed out to the app (registration, smart shopping, Payback): token -> user. */
    static final Map<String, Data.User> VERIFICATION = new LinkedHashMap<>();
    /** Payback authorisation codes the Payback page has issued: code -> user's verification token. */
    static final Map<String, String> PAYBACK_CODES = new LinkedHashMap<>();

    static final String PENDING = "SSO_PENDING_CONFIRMATION";

    static String verificationToken(Data.User u) {
        String t = "v-" + UUID.randomUUID();
        VERIFICATION.put(t, u);
        return t;
    }

    /** The user whose identity cookie (set by the app's web view client) comes with the request, else null. */
    static Data.User cookieUser(HttpExchange ex) {
        String cookies = ex.getRequestHeaders().getFirst("Cookie");
        if (cookies == null) return null;
        for (String c : cookies.split(";")) {
            c = c.trim();
            if (c.startsWith("KEYCLOAK_IDENTITY=")) return Data.TOKENS.get(c.substring("KEYCLOAK_IDENTITY=".length()));
        }
        return null;
    }

    static String page(String title, String body) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width\"><title>" + Xml.esc(title) + "</title></head>"
                + "<body style=\"font-family:sans-serif;padding:16px\"><h2>" + Xml.esc(title) + "</h2>" + body + "</body></html>";
    }

    static String field(String name, String label, String value) {
        return "<p>" + Xml.esc(label) + "<br><input name=\"" + name + "\" value=\"" + Xml.esc(value == null ? "" : value) + "\" style=\"width:100%\"></p>";
    }

    /** Answers the user pages; false for other portal pages (left to the plain page). */
    static boolean handle(HttpExchange ex, String page) throws IOException {
        synchronized (Data.class) {
            switch (page) {
                case "registration":
                    registration(ex);
                    return true;
                case "verify": {
                    Data.User u = VERIFICATION.get(Rest.query(ex).get("token"));
                    if (u == null) {
                        Main.send(ex, 404, "text/html; charset=utf-8", page("Link ungültig", "<p>Dieser Link ist nicht gültig.</p>"));
                    } else {
                        u.meta.remove(PENDING);
                        Main.send(ex, 200, "text/html; charset=utf-8", page("E-Mail-Adresse bestätigt",
                                "<p>" + Xml.esc(u.email) + " ist bestätigt. Weiter geht es in der App.</p>"));
                    }
                    return true;
                }
                case "profile":
                case "newsletter": {
                    Data.User u = cookieUser(ex);
                    if (u == null) {
                        // As the sign-in does: the page goes over the session check, which knows the cookie.
                        ex.getResponseHeaders().set("Location", Main.base() + "/sso/session?redirect_uri="
                                + Rest.enc(Main.base() + ex.getRequestURI()));
                        Main.send(ex, 302, "text/plain", "");
                    } else if (page.equals("profile")) {
                        profile(ex, u);
                    } else {
                        newsletter(ex, u);
                    }
                    return true;
                }
                case "payback":
                    payback(ex);
                    return true;
                default:
                    return false;
            }
        }
    }

    static void registration(HttpExchange ex) throws IOException {
        Map<String, String> f = "POST".equals(ex.getRequestMethod()) ? Rest.form(Rest.body(ex)) : Map.of();
        String email = f.getOrDefault("email", "").trim().toLowerCase();
        String error = null;
        if ("POST".equals(ex.getRequestMethod())) {
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) error = "Bitte eine gültige E-Mail-Adresse eingeben.";
            else if (f.getOrDefault("password", "").length() < 8) error = "Das Passwort braucht mindestens 8 Zeichen.";
            else if (java.util.Arrays.stream(SALUTATIONS).noneMatch(t -> t[0].equals(f.get("title")))) error = "Bitte eine Anrede wählen.";
            else if (Data.USERS.containsKey(email)) error = "Diese E-Mail-Adresse ist bereits registriert.";
            if (error == null) {
                Data.User u = new Data.User(Data.IDS.incrementAndGet(), email, f.get("password"));
                for (String k : new String[]{"title", "firstName", "lastName"}) u.info.put(k, f.getOrDefault(k, ""));
                u.info.put("email", email);
                u.meta.put(PENDING, "true");
                u.meta.put("NEWSLETTER", "false");
                Data.USERS.put(email, u);
                String token = verificationToken(u);
                String link = Main.base() + "/portal/verify?token=" + Rest.enc(token);
                Main.log("registration of " + email + ": confirmation mail with " + link);
                String message = Json.write(Json.obj("verificationToken", token, "email", email));
                Main.send(ex, 200, "text/html; charset=utf-8", page("Fast geschafft",
                        "<p>Wir haben eine E-Mail an " + Xml.esc(email) + " gesendet.</p>"
                                + "<p>Bestätigungslink (Stand-in, statt der E-Mail): <a id=\"confirm\" href=\"" + Xml.esc(link) + "\">" + Xml.esc(link) + "</a></p>"
                                + "<script>window.webkit.messageHandlers.registrationHandler.postMessage('" + message.replace("'", "\\'") + "');</script>"));
                return;
            }
        }
        Main.send(ex, 200, "text/html; charset=utf-8", page("Registrieren",
                (error != null ? "<p style=\"color:#b00020\">" + error + "</p>" : "")
                        + "<form method=\"post\" action=\"/portal/registration\">"
                        + field("email", "E-Mail", email) + "<p>Passwort<br><input name=\"password\" type=\"password\" style=\"width:100%\"></p>"
                        + salutation(f.get("title")) + field("firstName", "Vorname", f.get("firstName")) + field("lastName", "Nachname", f.get("lastName"))
                        + "<p><button type=\"submit\">Registrieren</button></p></form>"));
    }

    /** The salutations the registration offers, under the titles the user's data carries (as Title.fromString reads them). */
    static final String[][] SALUTATIONS = {{"WOMAN", "Frau"}, {"MAN", "Herr"}, {"NEUTRAL", "Divers"}};

    static String salutation(String value) {
        StringBuilder b = new StringBuilder("<p>Anrede<br><select name=\"title\"><option value=\"\"></option>");
        for (String[] t : SALUTATIONS) {
            b.append("<option value=\"").append(t[0]).append(t[0].equals(value) ? "\" selected>" : "\">").append(t[1]).append("</option>");
        }
        return b.append("</select></p>").toString();
    }

    static final String[][] PROFILE_FIELDS = {{"firstName", "Vorname"}, {"lastName", "Nachname"}, {"addressStreet", "Straße"},
            {"addressStreetNumber", "Hausnummer"}, {"postalCode", "PLZ"}, {"city", "Ort"}};

    /** The app's own rules for these fields: a postal code of five digits (as ValidationUtil's), a house number, else two characters. */
    static boolean valid(String field, String value) {
        switch (field) {
            case "postalCode":
                return value.matches("(?!01000|99999)(0[1-9]\\d{3}|[1-9]\\d{4})");
            case "addressStreetNumber":
                return !value.isEmpty();
            default:
                return value.length() > 1;
        }
    }

    static void profile(HttpExchange ex, Data.User u) throws IOException {
        String saved = "";
        Map<String, String> f = "POST".equals(ex.getRequestMethod()) ? Rest.form(Rest.body(ex)) : Map.of();
        StringBuilder wrong = new StringBuilder();
        for (String[] k : PROFILE_FIELDS) {
            if (f.containsKey(k[0]) && !valid(k[0], f.get(k[0]).trim())) wrong.append(wrong.length() > 0 ? ", " : "").append(k[1]);
        }
        if (wrong.length() > 0) {
            saved = "<p style=\"color:#b00020\">Bitte prüfen: " + Xml.esc(wrong.toString()) + ". Nichts gespeichert.</p>";
        } else if ("POST".equals(ex.getRequestMethod())) {
            for (String[] k : PROFILE_FIELDS) if (f.containsKey(k[0])) u.info.put(k[0], f.get(k[0]).trim());
            saved = "<p>Gespeichert.</p>";
        }
        StringBuilder form = new StringBuilder("<p>" + Xml.esc(u.email) + "</p>" + saved + "<form method=\"post\" action=\"/portal/profile\">");
        for (String[] k : PROFILE_FIELDS) form.append(field(k[0], k[1], wrong.length() > 0 && f.containsKey(k[0]) ? f.get(k[0]) : u.info.get(k[0])));
        form.append("<p><button type=\"submit\">Speichern</button></p></form>")
                .append("<p><a id=\"logout\" href=\"").append(Main.base()).append("/sso/logout\">Abmelden</a></p>");
        Main.send(ex, wrong.length() > 0 ? 400 : 200, "text/html; charset=utf-8", page("Meine Daten", form.toString()));
    }

    /** The plain pages that the stand-in's links lead to; any other portal path is not found. */
    static boolean plain(String page) {
        if (Data.PAGES.containsKey(page) || java.util.List.of("privacy.pdf", "privacy.json", "log").contains(page)) return true;
        String id = page.substring(page.indexOf('/') + 1);
        if (page.startsWith("shop/")) for (Data.Shop s : Data.SHOPS) if (String.valueOf(s.id).equals(id)) return true;
        return page.startsWith("product/") && Rest.product(id) != null;
    }

    /** Whether the user gets the newsletter (the demo user does; a new registration starts without). */
    static boolean subscribed(Data.User u) {
        return "true".equals(u.meta.getOrDefault("NEWSLETTER", "true"));
    }

    static void newsletter(HttpExchange ex, Data.User u) throws IOException {
        if ("POST".equals(ex.getRequestMethod())) {
            u.meta.put("NEWSLETTER", String.valueOf("on".equals(Rest.form(Rest.body(ex)).get("subscribe"))));
        }
        boolean on = subscribed(u);
        Main.send(ex, 200, "text/html; charset=utf-8", page("Newsletter",
                "<p>" + (on ? "Sie erhalten den Newsletter an " : "Kein Newsletter an ") + Xml.esc(u.email) + ".</p>"
                        + "<form method=\"post\" action=\"/portal/newsletter\"><input type=\"hidden\" name=\"subscribe\" value=\"" + (on ? "off" : "on") + "\">"
                        + "<p><button type=\"submit\">" + (on ? "Abbestellen" : "Abonnieren") + "</button></p></form>"));
    }

    /**
     * The Payback login the app opens in a custom tab with the user's hashed verification token:
     * "Verbinden" leads back into the app with an authorisation code and the state.
     */
    static void payback(HttpExchange ex) throws IOException {
        Map<String, String> q = Rest.query(ex);
        if (q.get("token") == null || q.get("token").isEmpty()) {
            Main.send(ex, 400, "text/html; charset=utf-8", page("Payback", "<p>Token fehlt.</p>"));
            return;
        }
        String code = "pb-" + UUID.randomUUID();
        PAYBACK_CODES.put(code, q.get("token"));
        String back = "raldetec://user-management/payback?code=" + Rest.enc(code) + "&state=" + Rest.enc(UUID.randomUUID().toString());
        Main.send(ex, 200, "text/html; charset=utf-8", page("Payback-Konto verbinden",
                "<p>Melden Sie sich bei Payback an, um Ihr Konto zu verbinden.</p><p><a id=\"connect\" href=\"" + Xml.esc(back) + "\">Verbinden</a></p>"));
    }
}
