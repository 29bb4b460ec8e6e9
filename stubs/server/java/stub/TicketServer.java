/*
 * Stand-in for the ticket server (the app's web_api) and for the payment gateway's bank-list and
 * transaction-validation answers, which can't be had here (see README.md). Its data is one file,
 * stubs/server/data.json; every answer is computed from the request and the seats held and sold.
 * Settings: -Dstub.port (8089), -Dstub.data (stubs/server/data.json).
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class TicketServer {

    private static final int PORT = Integer.getInteger("stub.port", 8089);

    /** The data file, as loaded. */
    public final JsonObject data;
    /** Transactions the gateway holds as paid. The stand-in itself never pays one. */
    public final Set<String> paid = new HashSet<>();

    /** "date|dsID" → vuHash holding that seat */
    private final Map<String, String> holds = new HashMap<>();
    private final Set<String> sold = new HashSet<>();
    private final Map<String, Sale> sales = new HashMap<>();
    /** PNR → ticket details; the data file's tickets are already issued */
    private final Map<String, JsonObject> tickets = new HashMap<>();
    private final HttpServer server;

    private static class Sale {
        String vuHash, date, pnr;
        JsonObject route, departure;
        List<String> seats;
        Map<String, String> passenger;
        String total;
    }

    public TicketServer() throws IOException {
        try (Reader reader = new FileReader(System.getProperty("stub.data", "stubs/server/data.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        for (JsonElement ticket : data.getAsJsonArray("tickets")) {
            tickets.put(ticket.getAsJsonObject().get("diPNR").getAsString(), ticket.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new TicketServer();
        System.out.println("Ticket server stand-in on http://127.0.0.1:" + PORT + "/");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, List<String>> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String type = "application/json";
        String body;
        if (path.endsWith("/web_api")) {
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + path.substring(0, path.length() - "web_api".length());
            body = webApi(form, base).toString();
        } else if (path.endsWith("/gwprocess/v3/api.php")) {
            body = bankList(form).toString();
        } else if (path.endsWith("/validator/api/merchantTransIDvalidationAPI.php")) {
            JsonObject answer = new JsonObject();
            answer.addProperty("status", paid.contains(one(form, "tran_id")) ? "VALID" : "UNPAID");
            answer.addProperty("tran_id", one(form, "tran_id"));
            body = answer.toString();
        } else if (path.contains("/ticket/") && tickets.containsKey(fileName(path))) {
            type = "text/plain";
            body = ticketText(tickets.get(fileName(path)));
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject webApi(Map<String, List<String>> form, String base) {
        String module = one(form, "module");
        switch (module) {
            case "checkVersion":
                return ok(data.getAsJsonObject("version").deepCopy());
            case "getDistrictList":
                return ok(with("districts", data.get("districts")));
            case "getCounterList":
                return ok(with("counters", data.get("counters")));
            case "getDepartureList":
                return departureList(form);
            case "loadDepartureDetails":
                return departureDetails(form);
            case "newTicketReserve":
                return reserve(form);
            case "ticketSale":
                return sale(form);
            case "paymentConfirm":
                return paymentConfirm(form, base);
            case "ticketDownloadInfo":
                JsonObject ticket = tickets.get(one(form, "pnr"));
                if (ticket == null || !ticket.get("cMobile").getAsString().equals(one(form, "cMobile")))
                    return refuse(0, "No ticket found for this mobile number and PNR.");
                return ok(with("ticketDetails", withLink(ticket, base)));
            default:
                return refuse(0, "Unknown module: " + module);
        }
    }

    private JsonObject departureList(Map<String, List<String>> form) {
        String from = districtTitle(one(form, "from")), to = districtTitle(one(form, "to"));
        if (from == null || to == null) return refuse(0, "Choose a known origin and destination.");
        String date = one(form, "date");
        if (!isDate(date)) return refuse(0, "Invalid journey date: " + date);
        JsonArray departures = new JsonArray();
        JsonObject route = route(one(form, "from"), one(form, "to"));
        if (route != null) {
            for (JsonElement element : route.getAsJsonArray("departures")) {
                JsonObject departure = element.getAsJsonObject().deepCopy();
                int free = 0;
                for (String name : seatNames()) {
                    if (isFree(date, dsID(departure, name))) free++;
                }
                departure.addProperty("seatAvail", free);
                departures.add(departure);
            }
        }
        JsonObject answer = with("departures", departures);
        answer.addProperty("from", from);
        answer.addProperty("to", to);
        return ok(answer);
    }

    private JsonObject departureDetails(Map<String, List<String>> form) {
        JsonObject route = route(one(form, "from"), one(form, "to"));
        JsonObject departure = departure(route, one(form, "dID"));
        String date = one(form, "date");
        if (departure == null) return refuse(0, "Unknown departure.");
        if (!isDate(date)) return refuse(0, "Invalid journey date: " + date);
        JsonArray seats = new JsonArray();
        for (String name : seatNames()) {
            String id = dsID(departure, name), key = date + "|" + id;
            JsonObject seat = new JsonObject();
            seat.addProperty("dsID", id);
            seat.addProperty("seatName", name);
            seat.addProperty("seatStatus", sold.contains(key) ? "Sold" : holds.containsKey(key) ? "Held" : "Available");
            seat.addProperty("forSale", isFree(date, id) ? 1 : 0);
            seats.add(seat);
        }
        JsonObject answer = with("seats", seats);
        answer.add("seatTemplate", data.get("seatTemplate"));
        answer.add("maxSeat", data.get("maxSeat"));
        answer.add("price", departure.get("price"));
        answer.add("boarding", route.get("boarding"));
        answer.add("dropping", route.get("dropping"));
        return ok(answer);
    }

    /**
     * Holds the seats for the hash (a new one when none is sent), replacing that hash's earlier
     * hold. A seat held by another hash or sold refuses the whole request.
     */
    private JsonObject reserve(Map<String, List<String>> form) {
        String date = one(form, "date");
        String hash = one(form, "vuHash").isEmpty() ? UUID.randomUUID().toString() : one(form, "vuHash");
        List<String> ids = all(form, "dsID[]");
        JsonObject route = route(one(form, "from"), one(form, "to"));
        if (ids.isEmpty()) return refuse(2, "No seat chosen.");
        JsonObject departure = departure(route, ids.get(0).split("-")[0]);
        for (String id : ids) {
            if (departure == null || !id.startsWith(dsID(departure, "")) || !seatNames().contains(seatName(id)))
                return refuse(2, "Unknown seat: " + id);
        }
        for (String id : ids) {
            String key = date + "|" + id;
            if (sold.contains(key) || (holds.containsKey(key) && !holds.get(key).equals(hash))) {
                JsonObject answer = refuse(0, "Seat " + seatName(id) + " is already booked. Choose another seat.");
                answer.addProperty("vuHash", hash);
                return answer;
            }
        }
        holds.values().removeIf(hash::equals);
        for (String id : ids) holds.put(date + "|" + id, hash);
        JsonObject answer = new JsonObject();
        answer.addProperty("vuHash", hash);
        addFigures(answer, departure, ids.size(), "seatPrice", "total");
        return ok(answer);
    }

    private JsonObject sale(Map<String, List<String>> form) {
        String hash = one(form, "vuHash"), date = one(form, "date");
        List<String> ids = all(form, "seats[]");
        JsonObject route = route(one(form, "from"), one(form, "to"));
        JsonObject departure = departure(route, one(form, "dID"));
        for (String field : new String[]{"name", "cMobile", "boarding"}) {
            if (one(form, field).isEmpty()) return refuse(0, "Missing " + field + ".");
        }
        boolean held = departure != null && !ids.isEmpty();
        for (String id : ids) {
            held = held && id.startsWith(dsID(departure, "")) && hash.equals(holds.get(date + "|" + id));
        }
        if (!held) return refuse(0, "Your seats are no longer held. Choose them again.");
        Sale sale = new Sale();
        sale.vuHash = hash;
        sale.date = date;
        sale.route = route;
        sale.departure = departure;
        sale.seats = ids;
        sale.passenger = new HashMap<>();
        for (String field : new String[]{"name", "cMobile", "boarding"}) sale.passenger.put(field, one(form, field));
        String diID = String.valueOf(5001 + sales.size());
        sales.put(diID, sale);
        JsonObject answer = new JsonObject();
        answer.addProperty("diID", diID);
        answer.addProperty("vuHash", hash);
        addFigures(answer, departure, ids.size(), "subTotal", "total");
        sale.total = answer.get("total").getAsString();
        answer.addProperty("discount", "0.00");
        answer.addProperty("discountText", "");
        answer.addProperty("discountedTotal", sale.total);
        return ok(answer);
    }

    /**
     * Status 3 while the gateway holds the transaction unpaid; once paid the seats are sold and the
     * ticket is issued.
     */
    private JsonObject paymentConfirm(Map<String, List<String>> form, String base) {
        Sale sale = sales.get(one(form, "tran_id"));
        if (sale == null || !sale.vuHash.equals(one(form, "vuHash"))) return refuse(2, "Unknown transaction.");
        if (sale.pnr == null) {
            if (!paid.contains(one(form, "tran_id"))) return refuse(3, "Payment not received yet.");
            sale.pnr = "LX" + (1000 + tickets.size());
            List<String> names = new ArrayList<>();
            for (String id : sale.seats) {
                holds.remove(sale.date + "|" + id);
                sold.add(sale.date + "|" + id);
                names.add(seatName(id));
            }
            tickets.put(sale.pnr, ticket(sale, names));
        }
        JsonObject answer = with("ticketDetails", withLink(tickets.get(sale.pnr), base));
        answer.addProperty("diPNR", sale.pnr);
        answer.addProperty("vuHash", sale.vuHash);
        return ok(answer);
    }

    private JsonObject ticket(Sale sale, List<String> names) {
        JsonObject ticket = new JsonObject();
        String from = districtTitle(sale.route.get("from").getAsString()), to = districtTitle(sale.route.get("to").getAsString());
        ticket.addProperty("diPNR", sale.pnr);
        ticket.add("seat", new Gson().toJsonTree(names));
        ticket.addProperty("seatNames", String.join(" , ", names));
        ticket.addProperty("seatPrice", sale.total);
        ticket.addProperty("from", from);
        ticket.addProperty("to", to);
        ticket.add("departureTime", sale.departure.get("dTime"));
        ticket.addProperty("journyDate", sale.date);
        String boarding = sale.passenger.get("boarding");
        for (JsonElement point : sale.route.getAsJsonArray("boarding")) {
            if (point.getAsJsonObject().get("cnID").getAsString().equals(boarding)) boarding = point.getAsJsonObject().get("cnTitle").getAsString();
        }
        ticket.addProperty("boarding", boarding);
        ticket.addProperty("reportingTime", reportingTime(sale.departure.get("dTime").getAsString()));
        ticket.add("coach", sale.departure.get("coach"));
        ticket.addProperty("cName", sale.passenger.get("name"));
        ticket.addProperty("cMobile", sale.passenger.get("cMobile"));
        ticket.addProperty("rTitle", from + " - " + to);
        ticket.addProperty("issueDate", new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()));
        ticket.addProperty("issueBy", "Online");
        return ticket;
    }

    /** The gateway's answer to a new payment: its options, when the request names one. */
    private JsonObject bankList(Map<String, List<String>> form) {
        JsonObject answer = new JsonObject();
        if (one(form, "tran_id").isEmpty() || one(form, "total_amount").isEmpty()) {
            answer.addProperty("status", "FAILED");
            answer.addProperty("failedreason", "tran_id and total_amount are required");
        } else {
            answer.addProperty("status", "SUCCESS");
            answer.add("desc", data.get("gatewayOptions"));
        }
        return answer;
    }

    private String ticketText(JsonObject ticket) {
        StringBuilder text = new StringBuilder("London Express ticket\n");
        for (Map.Entry<String, JsonElement> field : ticket.entrySet()) {
            if (field.getValue().isJsonPrimitive()) text.append(field.getKey()).append(": ").append(field.getValue().getAsString()).append('\n');
        }
        return text.toString();
    }

    private void addFigures(JsonObject answer, JsonObject departure, int seats, String priceName, String totalName) {
        double price = departure.get("price").getAsDouble() * seats;
        double fee = data.get("feePerSeat").getAsDouble() * seats;
        answer.addProperty(priceName, String.format(Locale.US, "%.2f", price));
        answer.addProperty("processFee", String.format(Locale.US, "%.2f", fee));
        answer.addProperty(totalName, String.format(Locale.US, "%.2f", price + fee));
    }

    private JsonObject withLink(JsonObject ticket, String base) {
        JsonObject copy = ticket.deepCopy();
        copy.addProperty("pdfLink", base + "ticket/" + ticket.get("diPNR").getAsString() + ".pdf");
        return copy;
    }

    private boolean isFree(String date, String dsID) {
        return !sold.contains(date + "|" + dsID) && !holds.containsKey(date + "|" + dsID);
    }

    /** The template's seats row by row: A1, A2, … one letter a row. */
    private List<String> seatNames() {
        JsonObject template = data.getAsJsonObject("seatTemplate");
        int columns = template.get("stTotalColumn").getAsInt(), total = template.get("stTotalSeat").getAsInt();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < total; i++) names.add((char) ('A' + i / columns) + String.valueOf(i % columns + 1));
        return names;
    }

    private static String dsID(JsonObject departure, String seatName) {
        return departure.get("dID").getAsString() + "-" + seatName;
    }

    /** The seat's name in its dsID: "101-A1" → "A1". */
    private static String seatName(String dsID) {
        return dsID.substring(dsID.indexOf('-') + 1);
    }

    private JsonObject route(String from, String to) {
        for (JsonElement route : data.getAsJsonArray("routes")) {
            JsonObject r = route.getAsJsonObject();
            if (r.get("from").getAsString().equals(from) && r.get("to").getAsString().equals(to)) return r;
        }
        return null;
    }

    private static JsonObject departure(JsonObject route, String dID) {
        if (route == null) return null;
        for (JsonElement departure : route.getAsJsonArray("departures")) {
            if (departure.getAsJsonObject().get("dID").getAsString().equals(dID)) return departure.getAsJsonObject();
        }
        return null;
    }

    private String districtTitle(String id) {
        for (JsonElement district : data.getAsJsonArray("districts")) {
            if (district.getAsJsonObject().get("distID").getAsString().equals(id)) return district.getAsJsonObject().get("distTitle").getAsString();
        }
        return null;
    }

    private static boolean isDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        format.setLenient(false);
        try {
            format.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /** Fifteen minutes before departure. */
    private static String reportingTime(String departureTime) {
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.US);
        try {
            return format.format(new Date(format.parse(departureTime).getTime() - 15 * 60 * 1000));
        } catch (ParseException e) {
            return departureTime;
        }
    }

    private static String fileName(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.endsWith(".pdf") ? name.substring(0, name.length() - 4) : name;
    }

    private static JsonObject with(String name, JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.add(name, value);
        return answer;
    }

    private static JsonObject ok(JsonObject answer) {
        answer.addProperty("status", 1);
        answer.add("m", new JsonArray());
        return answer;
    }

    /** status and one [code, text] message */
    private static JsonObject refuse(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        JsonArray entry = new JsonArray();
        entry.add(status);
        entry.add(message);
        JsonArray m = new JsonArray();
        m.add(entry);
        answer.add("m", m);
        return answer;
    }

    private static String one(Map<String, List<String>> form, String name) {
        List<String> values = form.get(name);
        return values == null ? "" : values.get(0);
    }

    private static List<String> all(Map<String, List<String>> form, String name) {
        return form.getOrDefault(name, new ArrayList<>());
    }

    private static Map<String, List<String>> parseForm(String body) {
        Map<String, List<String>> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            form.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return form;
    }
}
