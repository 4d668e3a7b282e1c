/*
 * Stand-in for the pay SDK's pay server, a billing service that cannot be had here: a small HTTP
 * server on this machine that holds orders in memory. GET /orders lists a user's orders (only
 * those in `status` when it is given); POST /pay records the order as unpaid ("N"). Only a test's
 * own calls add orders (addOrder) or make the next payment come back charged (chargeNextPayment).
 */
package payserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayServer {
    private final HttpServer server;
    private final List<JSONObject> orders = new ArrayList<>();
    private boolean chargeNext = false;

    public PayServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/orders", exchange -> answer(exchange,
                () -> listOrders(params(exchange.getRequestURI().getRawQuery()))));
        server.createContext("/pay", exchange -> answer(exchange,
                () -> recordPayment(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)))));
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** For tests only. */
    public synchronized void addOrder(String userId, String productId, String subject, double price, String status) throws JSONException {
        orders.add(order(userId, productId, subject, price, status));
    }

    /** For tests only: the next payment is charged ("CG"). */
    public synchronized void chargeNextPayment() {
        chargeNext = true;
    }

    private synchronized JSONObject listOrders(Map<String, String> query) throws JSONException {
        JSONArray found = new JSONArray();
        for (JSONObject order : orders) {
            if (order.getString("userId").equals(query.get("userId"))
                    && (query.get("status") == null || order.getString("status").equals(query.get("status")))) {
                found.put(order);
            }
        }
        return new JSONObject().put("orders", found);
    }

    private synchronized JSONObject recordPayment(Map<String, String> form) throws JSONException {
        JSONObject order = order(form.get("userId"), form.get("productId"), form.get("subject"),
                Double.parseDouble(form.get("price")), chargeNext ? "CG" : "N");
        chargeNext = false;
        orders.add(order);
        return order;
    }

    private static JSONObject order(String userId, String productId, String subject, double price, String status) throws JSONException {
        return new JSONObject().put("userId", userId).put("productId", productId).put("subject", subject)
                .put("price", price).put("status", status);
    }

    private static Map<String, String> params(String encoded) {
        Map<String, String> params = new HashMap<>();
        for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
            String[] nameValue = pair.split("=", 2);
            params.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                    nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }

    private interface Answer {
        JSONObject get() throws Exception;
    }

    /** 200 with the JSON, or 400 when the request could not be read. */
    private static void answer(HttpExchange exchange, Answer answer) throws IOException {
        byte[] body;
        int status = 200;
        try {
            body = answer.get().toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 400;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
