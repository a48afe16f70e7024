// Stand-in server: its own small data set (one retailer country, a few shops with opening hours,
// a user, coupons, gift certificates, receipts, newsletters, offers, points) and the state that
// calls change (activations, registrations, payment methods, shopping lists, linked cards).
// Everything lives in memory; a restart starts over from this data set.
package standin;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

final class Data {
    private Data() {}

    static final long DAY = 24L * 3600 * 1000;
    static final int COUNTRY_ID = 1;
    static final String COUNTRY = "DE";
    static final String RETAILER = "RALDETEC";
    static final AtomicInteger IDS = new AtomicInteger(90000);

    // ---------------------------------------------------------------- dates

    /** xsd:dateTime as the SOAP models read it, e.g. 2026-12-16T10:00:00.000+0000. */
    static String soapDate(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.GERMAN);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }

    static String day(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.GERMAN);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }

    static Date daysFromNow(int days) {
        long now = System.currentTimeMillis();
        return new Date(now - now % DAY + days * DAY);
    }

    // ---------------------------------------------------------------- shops

    static final class Shop {
        final int id;
        final String name, street, zip, city, phone, iln, www;
        final double lat, lon;
        final boolean payment;
        final String hours;
        /** The services the shop offers, shown to the customer (the app reads e.g. DeutschlandCard, PAYBACK, WLAN). */
        final List<String> services;

        Shop(int id, String name, String street, String zip, String city, String phone, String iln, String www,
             double lat, double lon, boolean payment, String hours, String... services) {
            this.id = id;
            this.name = name;
            this.street = street;
            this.zip = zip;
            this.city = city;
            this.phone = phone;
            this.iln = iln;
            this.www = www;
            this.lat = lat;
            this.lon = lon;
            this.payment = payment;
            this.hours = hours;
            this.services = List.of(services);
        }
    }

    /** Regular opening hours as the JSON list OpeningHoursParser reads (weekday, open, from, to, breakFrom, breakTo). */
    static String hours(String monToFri, String sat) {
        StringBuilder b = new StringBuilder("[");
        String[] days = {"MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"};
        for (int i = 0; i < days.length; i++) {
            String span = i < 5 ? monToFri : i == 5 ? sat : null;
            if (i > 0) b.append(',');
            if (span == null) {
                b.append("{\"weekday\":\"").append(days[i]).append("\",\"open\":false,\"from\":null,\"to\":null,\"breakFrom\":null,\"breakTo\":null}");
            } else {
                String[] ft = span.split("-");
                b.append("{\"weekday\":\"").append(days[i]).append("\",\"open\":true,\"from\":\"").append(ft[0])
                 .append("\",\"to\":\"").append(ft[1]).append("\",\"breakFrom\":null,\"breakTo\":null}");
            }
        }
        return b.append(']').toString();
    }

    /** Special opening hours (OpeningHoursParser's dated entries): the coming Christmas Eve, shorter. */
    static String specialHours() {
        java.time.LocalDate now = java.time.LocalDate.now(java.time.ZoneOffset.UTC);
        java.time.LocalDate eve = java.time.LocalDate.of(now.getYear(), 12, 24);
        if (eve.isBefore(now)) eve = eve.plusYears(1);
        return "[{\"date\":\"" + eve + "\",\"open\":true,\"from\":\"07:00\",\"to\":\"14:00\",\"breakFrom\":null,\"breakTo\":null,"
                + "\"reason\":\"Heiligabend\"}]";
    }

    static final List<Shop> SHOPS = List.of(
            new Shop(101, "Markt am Hafen", "Hafenstraße 12", "20457", "Hamburg", "040 1234560", "4311501000101",
                    "www.markt-am-hafen.example", 53.5436, 9.9862, true, hours("07:00-21:00", "07:00-20:00"), "DeutschlandCard", "WLAN"),
            new Shop(102, "Markt Eppendorf", "Eppendorfer Weg 88", "20259", "Hamburg", "040 1234561", "4311501000102",
                    "www.markt-eppendorf.example", 53.5810, 9.9650, true, hours("07:00-22:00", "07:00-22:00"), "PAYBACK", "WLAN"),
            new Shop(103, "Markt Altona", "Große Bergstraße 150", "22767", "Hamburg", "040 1234562", "4311501000103",
                    "www.markt-altona.example", 53.5511, 9.9370, false, hours("08:00-20:00", "08:00-18:00")),
            new Shop(201, "Markt Stadtmitte", "Königstraße 20", "70173", "Stuttgart", "0711 998877", "4311501000201",
                    "www.markt-stadtmitte.example", 48.7784, 9.1800, true, hours("07:00-20:00", "07:00-20:00"), "DeutschlandCard"));

    static Shop shop(int id) {
        for (Shop s : SHOPS) if (s.id == id) return s;
        return null;
    }

    /** Distance in km between two coordinates (haversine). */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static final List<Integer> FAVOURITE_SHOPS = new ArrayList<>();

    // ---------------------------------------------------------------- web pages

    /** The retailer's web pages that the app's links open (/portal/<name>): title and text. */
    static final Map<String, String[]> PAGES = new LinkedHashMap<>();

    static {
        Shop office = SHOPS.get(0);
        PAGES.put("terms", new String[]{"Nutzungsbedingungen", "Die App ist ein Angebot von " + RETAILER + ". Coupons, Gutscheine und Punkte gelten in den teilnehmenden Märkten."});
        PAGES.put("imprint", new String[]{"Impressum", RETAILER + ", " + office.street + ", " + office.zip + " " + office.city + ", Telefon " + office.phone + "."});
        PAGES.put("privacy", new String[]{"Datenschutz", RETAILER + " verarbeitet Ihre Daten nur für die App und Ihr Kundenkonto."});
        PAGES.put("faq", new String[]{"Fragen und Antworten", "Wie sammle ich Punkte? Zeigen Sie beim Einkauf Ihre Kundenkarte in der App."});
        PAGES.put("newsletterregistration", new String[]{"Newsletter abonnieren", "Mit dem Newsletter erhalten Sie die Angebote Ihres Markts jede Woche per E-Mail. Melden Sie sich dazu in der App an oder registrieren Sie sich."});
        PAGES.put("changedata", new String[]{"Daten ändern", "Ihre Daten ändern Sie im Kundenkonto unter Meine Daten."});
        PAGES.put("forgotpassword", new String[]{"Passwort vergessen", "Ein neues Passwort setzen Sie über den Link, den wir Ihnen per E-Mail senden."});
        PAGES.put("marketlotteryconditions", new String[]{"Teilnahmebedingungen Gewinnspiel", "Teilnehmen kann, wer in einem Markt von " + RETAILER + " einkauft."});
        PAGES.put("marketlotteryprivacy", new String[]{"Datenschutz Gewinnspiel", "Ihre Daten dienen nur der Durchführung des Gewinnspiels."});
        PAGES.put("paymentforgotpin", new String[]{"PIN vergessen", "Haben Sie Ihre PIN vergessen, richten Sie das mobile Bezahlen neu ein."});
        PAGES.put("paymentregistrationpending", new String[]{"Registrierung in Prüfung", "Ihre Zahlungsart wird geprüft. Das dauert meist nur wenige Minuten."});
        PAGES.put("paymentregistrationprivacy", new String[]{"Datenschutz mobiles Bezahlen", "Ihre Zahlungsdaten werden nur für das Bezahlen mit der App verwendet."});
        PAGES.put("tracinginfo", new String[]{"Produktrückverfolgung", "Scannen Sie den QR-Code auf der Verpackung: Über Artikelnummer (GTIN) und Charge sehen Sie, woher das Produkt stammt."});
        PAGES.put("deutschlandcard-registration", new String[]{"Bonuskarte registrieren", "Noch keine Bonuskarte? Melden Sie sich hier an und sammeln Sie Punkte beim Einkauf; Ihre Karte verbinden Sie danach in der App mit Ihrem Kundenkonto."});
    }

    // ---------------------------------------------------------------- users and registrations

    static final class User {
        final int id;
        final String email;
        String password;
        final Map<String, String> info = new LinkedHashMap<>();
        final Map<String, String> meta = new LinkedHashMap<>();
        /** The points of the customer's retailer card and their bookings (a new customer starts from 0). */
        int points;
        final List<Booking> bookings = new ArrayList<>();

        User(int id, String email, String password) {
            this.id = id;
            this.email = email;
            this.password = password;
        }
    }

    static final Map<String, User> USERS = new LinkedHashMap<>();

    static {
        User u = new User(1001, "demo@example.org", "demo1234");
        u.info.put("title", "WOMAN");
        u.info.put("firstName", "Erika");
        u.info.put("lastName", "Muster");
        u.info.put("birthday", "1985-04-12");
        u.info.put("addressStreet", "Hafenstraße");
        u.info.put("addressStreetNumber", "3");
        u.info.put("postalCode", "20457");
        u.info.put("city", "Hamburg");
        u.info.put("countryCode", COUNTRY);
        u.info.put("email", u.email);
        u.meta.put("RALDETEC_STATUS", "GOLD");
        u.meta.put("RALDETEC_STATUSENDING", day(daysFromNow(200)));
        u.meta.put("BIRTHDAY", "1985-04-12");
        USERS.put(u.email, u);
    }

    /** One app registration: the basic-auth credentials the app uses on later calls. */
    static final class Registration {
        final int id;
        /** "AN..." for an anonymous registration, "RU..." for a signed-in user (the client tells them apart so). */
        final String username;
        final String password = UUID.randomUUID().toString().replace("-", "");
        User user;
        String deviceToken;
        boolean push;

        Registration(int id, User user) {
            this.id = id;
            this.user = user;
            this.username = (user == null ? "AN" : "RU") + UUID.randomUUID().toString().replace("-", "").substring(0, 14);
        }
    }

    static final Map<String, Registration> REGISTRATIONS = new LinkedHashMap<>();

    /** App registration ids count from 1 (the client takes 0 or less as no id). */
    static final AtomicInteger REGISTRATION_IDS = new AtomicInteger();

    static synchronized Registration register(User user) {
        Registration r = new Registration(REGISTRATION_IDS.incrementAndGet(), user);
        REGISTRATIONS.put(r.username, r);
        return r;
    }

    static final class Device {
        final int id;
        final String name, serial;

        Device(int id, String name, String serial) {
            this.id = id;
            this.name = name;
            this.serial = serial;
        }
    }

    /** Devices per user id. */
    static final Map<Integer, List<Device>> DEVICES = new LinkedHashMap<>();

    // ---------------------------------------------------------------- loyalty

    static final int LOYALTY_CARD_ID = 501;
    static final String LOYALTY_CARD_NUMBER = "2900000012345";

    static final class Booking {
        final Date when;
        final int points;
        final String title;
        final Integer receiptId;

        Booking(Date when, int points, String title, Integer receiptId) {
            this.when = when;
            this.points = points;
            this.title = title;
            this.receiptId = receiptId;
        }
    }

    /** A coupon or gift certificate; status READY means activated ("ready for redeem"). */
    static final class Benefit {
        final int id;
        final String title, headline, description, unit, couponType, activationCode;
        final BigDecimal value;
        final Date from, till;
        final int imageId;
        final boolean userActivation;
        String status;
        boolean isNew = true;
        boolean visible;

        Benefit(int id, String title, String headline, String description, String value, String unit,
                int fromDays, int tillDays, int imageId, boolean userActivation, String couponType,
                String status, String activationCode) {
            this.id = id;
            this.title = title;
            this.headline = headline;
            this.description = description;
            this.value = new BigDecimal(value);
            this.unit = unit;
            this.from = daysFromNow(fromDays);
            this.till = daysFromNow(tillDays);
            this.imageId = imageId;
            this.userActivation = userActivation;
            this.couponType = couponType;
            this.status = status;
            this.activationCode = activationCode;
            this.visible = activationCode == null;
        }
    }

    static final List<Benefit> COUPONS = new ArrayList<>(List.of(
            new Benefit(3001, "20 % auf Kaffee", "Alle Kaffeesorten", "20 % Rabatt auf alle Kaffeesorten im Markt.",
                    "20.00", "%", -3, 25, 7001, true, "userActivated", null, null),
            new Benefit(3002, "2 € auf Obst", "Ab 10 € Einkaufswert", "2 € Rabatt auf Obst ab 10 € Einkaufswert.",
                    "2.00", "€", -1, 14, 7002, true, "userActivated", null, null),
            new Benefit(3003, "10 % auf Käse", "Frischetheke", "10 % Rabatt an der Käsetheke.",
                    "10.00", "%", -10, 5, 7003, false, "autoActivated", "READY", null),
            new Benefit(3004, "Gratis Brötchen", "Zum Frühstück", "Ein Brötchen gratis beim nächsten Einkauf.",
                    "100.00", "%", -2, 30, 7004, true, "userActivated", null, null),
            new Benefit(3005, "5 € Aktionscoupon", "Mit Aktionscode", "5 € Rabatt ab 50 € Einkauf.",
                    "5.00", "€", -1, 60, 7005, true, "actionCode", null, "COUPON2026")));

    static final List<Benefit> GIFTS = new ArrayList<>(List.of(
            new Benefit(4001, "5 € Gutschein", "Dankeschön", "5 € Gutschein für Ihren nächsten Einkauf.",
                    "5.00", "€", -5, 40, 7101, true, null, null, null),
            new Benefit(4002, "10 € Geburtstagsgutschein", "Alles Gute", "10 € zum Geburtstag.",
                    "10.00", "€", -1, 20, 7102, false, null, "READY", null),
            new Benefit(4003, "3 € Aktionsgutschein", "Mit Aktionscode", "3 € Gutschein ab 20 € Einkauf.",
                    "3.00", "€", -1, 45, 7103, true, null, null, "GIFT2026")));

    static Benefit find(List<Benefit> list, int id) {
        for (Benefit b : list) if (b.id == id) return b;
        return null;
    }

    static Benefit byCode(List<Benefit> list, String code) {
        for (Benefit b : list) if (b.activationCode != null && b.activationCode.equalsIgnoreCase(code)) return b;
        return null;
    }

    /** Creation tokens handed out for activation codes: token -> "C:id" or "V:id". */
    static final Map<String, String> CREATION_TOKENS = new LinkedHashMap<>();

    // ---------------------------------------------------------------- receipts

    static final class Line {
        final String name;
        final BigDecimal price;
        final int quantity;

        Line(String name, String price, int quantity) {
            this.name = name;
            this.price = new BigDecimal(price);
            this.quantity = quantity;
        }
    }

    static final class Receipt {
        final int id, shopId, basePoints;
        final Date time;
        final List<Line> lines;
        final String tender;
        final BigDecimal saved;
        /** The POS transaction that a purchase paid in the app can be cancelled by (null for the others). */
        final Integer cancelTransactionId;
        boolean visible = true;
        boolean canceled;

        Receipt(int id, int shopId, int daysAgo, String tender, String saved, Line... lines) {
            this.id = id;
            this.shopId = shopId;
            this.time = new Date(daysFromNow(-daysAgo).getTime() + 17L * 3600 * 1000);
            this.tender = tender;
            this.saved = new BigDecimal(saved);
            this.lines = List.of(lines);
            this.basePoints = sum().intValue();
            this.cancelTransactionId = tender.startsWith("App") ? 700000 + id : null;
        }

        BigDecimal sum() {
            BigDecimal s = BigDecimal.ZERO;
            for (Line l : lines) s = s.add(l.price.multiply(BigDecimal.valueOf(l.quantity)));
            return s;
        }

        BigDecimal paid() {
            return sum().subtract(saved);
        }
    }

    static final List<Receipt> RECEIPTS = new ArrayList<>(List.of(
            new Receipt(5001, 101, 1, "Kartenzahlung", "1.00",
                    new Line("Vollmilch 1 l", "1.19", 2), new Line("Kaffee gemahlen 500 g", "5.99", 1),
                    new Line("Äpfel 1 kg", "2.49", 1)),
            new Receipt(5002, 102, 4, "Bar", "0.00",
                    new Line("Brötchen", "0.35", 6), new Line("Butter 250 g", "2.29", 1)),
            new Receipt(5003, 101, 9, "App-Zahlung", "2.50",
                    new Line("Gouda 400 g", "3.79", 1), new Line("Rotwein 0,75 l", "6.99", 2),
                    new Line("Nudeln 500 g", "1.29", 3)),
            new Receipt(5004, 201, 16, "Kartenzahlung", "0.00",
                    new Line("Mineralwasser 6 x 1,5 l", "3.54", 1), new Line("Bananen 1 kg", "1.69", 1))));

    /** The demo user's points: a Silver customer (status GOLD in the backend's names) below the 1000 of the next status. */
    static {
        User demo = USERS.get("demo@example.org");
        demo.points = 740;
        for (Receipt r : RECEIPTS) demo.bookings.add(new Booking(r.time, r.basePoints, "Einkauf " + shop(r.shopId).name, r.id));
        demo.bookings.add(new Booking(daysFromNow(-30), 500, "Willkommensbonus", null));
    }

    /** The customer's earlier receipts, one a week for more than a year back: the receipts overview loads them page by page. */
    static {
        String[][] baskets = {{"Vollmilch 1 l", "1.19"}, {"Brot 750 g", "2.49"}, {"Eier 10 Stück", "2.99"}, {"Kaffee gemahlen 500 g", "5.99"}};
        for (int i = 0; i < 56; i++) {
            RECEIPTS.add(new Receipt(5100 + i, i % 2 == 0 ? 101 : 102, 20 + 7 * i, "Kartenzahlung", "0.00",
                    new Line(baskets[i % 4][0], baskets[i % 4][1], 1 + i % 3), new Line("Äpfel 1 kg", "2.49", 1)));
        }
    }

    static Receipt receipt(int id) {
        for (Receipt r : RECEIPTS) if (r.id == id) return r;
        return null;
    }

    static Receipt receiptByCancelTransaction(int transactionId) {
        for (Receipt r : RECEIPTS) if (r.cancelTransactionId != null && r.cancelTransactionId == transactionId) return r;
        return null;
    }

    // ---------------------------------------------------------------- newsletters

    static final class News {
        final int id, imageId;
        /** subtitle: the newsletter's kind, "News" for the shop news that the main screen shows. */
        final String title, subtitle, text;
        final Date date;

        News(int id, int imageId, String title, String subtitle, String text, int daysAgo) {
            this.id = id;
            this.imageId = imageId;
            this.title = title;
            this.subtitle = subtitle;
            this.text = text;
            this.date = daysFromNow(-daysAgo);
        }
    }

    static final List<News> NEWS = List.of(
            new News(6001, 7201, "Neue Öffnungszeiten", "News",
                    "Ab sofort haben viele Märkte samstags bis 22 Uhr geöffnet.", 2),
            new News(6002, 7202, "Regional genießen", "News",
                    "Diese Woche: Äpfel und Kartoffeln von Höfen aus der Umgebung.", 6));

    // ---------------------------------------------------------------- payment

    static String paymentPin;
    static boolean paymentEnabled = true;
    static int pinFailures;
    /** Registered payment methods, each the registration element the app sent plus status. */
    static final List<Map<String, Object>> TENDERS = new ArrayList<>();

    // ---------------------------------------------------------------- shopping lists (SOAP)

    static final class ShoppingList {
        final String id;
        String name;
        boolean teamList;
        final List<String[]> items = new ArrayList<>(); // {name, checked}
        Date edited = new Date();

        ShoppingList(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    static final Map<String, ShoppingList> LISTS = new LinkedHashMap<>();
    /** Shopping list ids are numbers from 1 (the client reads them as Integer; 0 or less is a list not yet saved). */
    static final AtomicInteger LIST_IDS = new AtomicInteger(1);

    static {
        ShoppingList l = new ShoppingList("1", "Wocheneinkauf");
        l.items.add(new String[]{"Milch", "false"});
        l.items.add(new String[]{"Brot", "false"});
        l.items.add(new String[]{"Äpfel", "true"});
        LISTS.put(l.id, l);
    }

    // ---------------------------------------------------------------- REST data

    /** Offers of the week (REST offers/mobile): id, title, category id, category name, price, national. */
    static final Object[][] OFFERS = {
            {8001, "Kaffee gemahlen 500 g", 1, "Kaffee & Tee", "4.99", false, "-17%"},
            {8002, "Äpfel 1 kg", 2, "Obst & Gemüse", "1.99", false, "-20%"},
            {8003, "Gouda am Stück", 3, "Käse", "0.89", false, null},
            {8004, "Rotwein trocken 0,75 l", 4, "Getränke", "3.99", true, "-33%"},
            {8005, "Bananen 1 kg", 2, "Obst & Gemüse", "1.29", false, null},
            {8006, "Mineralwasser 6 x 1,5 l", 4, "Getränke", "2.99", true, "-15%"},
    };

    /** The bonus cards the card service knows, each with its points; any other card number starts from 0. */
    static final Map<String, Integer> DC_POINTS = new LinkedHashMap<>(Map.of("3081234999", 2350, "3081230777", 480));
    /** The bonus program id the app looks the linked bonus card up by, and the card's id there. */
    static final int DC_PROGRAM_ID = 10000, DC_CARD_ID = 502;
    /** Bonus card coupons: publicPromotionId -> status NRG (not registered) / REG (registered). */
    static final Map<String, String> DC_COUPONS = new LinkedHashMap<>();

    /** Each bonus card's own coupon states (publicPromotionId -> status), starting from DC_COUPONS. */
    static final Map<String, Map<String, String>> DC_CARD_COUPONS = new LinkedHashMap<>();
    /** Bonus cards whose member gave the data-protection consent that coupon activation needs. */
    static final java.util.Set<String> DC_CONSENTED = new java.util.HashSet<>();

    static Map<String, String> dcCoupons(String card) {
        return DC_CARD_COUPONS.computeIfAbsent(card, c -> new LinkedHashMap<>(DC_COUPONS));
    }

    static {
        DC_COUPONS.put("DC-100", "NRG");
        DC_COUPONS.put("DC-101", "REG");
        DC_COUPONS.put("DC-102", "NRG");
    }

    /** Customer-service favourite markets (customerShopId -> shop id). */
    static final Map<String, Integer> CUSTOMER_MARKETS = new LinkedHashMap<>();
    /** Tokens issued by the sign-in stand-in: access token -> user. */
    static final Map<String, User> TOKENS = new LinkedHashMap<>();

    static synchronized String token(User u) {
        String t = "tok-" + UUID.randomUUID();
        TOKENS.put(t, u);
        return t;
    }
}
