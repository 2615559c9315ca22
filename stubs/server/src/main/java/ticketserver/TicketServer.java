/*
 * Part of the stand-in for the ticket backend the app talks to: the server program. It listens on
 * 127.0.0.1 (port 18731 by default), takes each request as a JSON POST to /gateway and hands it to the
 * handler of its API_NAME; /img/* answers a small solid PNG for every image URL of the seed.
 */
package ticketserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class TicketServer {
    public static final int DEFAULT_PORT = 18731;
    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    private static TicketServer instance;

    private final ServerState state;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final HttpServer http;
    private final Gson gson = new Gson();
    private byte[] png;

    public TicketServer(int port, String seedFile) throws IOException {
        state = new ServerState(Paths.get(seedFile));
        new ActivityHandlers(state).addTo(handlers);
        new CinemaHandlers(state).addTo(handlers);
        new PayHandlers(state).addTo(handlers);
        new MemberCardHandlers(state).addTo(handlers);
        new ScheduleHandlers(state).addTo(handlers);
        new FilmDetailHandlers(state).addTo(handlers);
        new AccountHandlers(state).addTo(handlers);
        new HomeHandlers(state).addTo(handlers);
        new OrderHandlers(state).addTo(handlers);
        new SeatHandlers(state).addTo(handlers);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/gateway", this::gateway);
        http.createContext("/img/", this::image);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        String seed = args.length > 1 ? args[1] : System.getProperty("ticket.seed", DEFAULT_SEED);
        new TicketServer(port, seed).http.start();
        System.out.println("ticket server at http://127.0.0.1:" + port + "/gateway");
    }

    /**
     * For tests: starts the server once per JVM on the default port, its threads daemons, and returns it;
     * later calls return the same one.
     */
    public static synchronized TicketServer startOnce() {
        if (instance == null) {
            try {
                TicketServer server = new TicketServer(DEFAULT_PORT, System.getProperty("ticket.seed", DEFAULT_SEED));
                // the server's dispatcher thread takes the daemon flag of the thread that starts it
                Thread starter = new Thread(server.http::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
                instance = server;
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("ticket server did not start", e);
            }
        }
        return instance;
    }

    public ServerState state() {
        return state;
    }

    private void gateway(HttpExchange exchange) throws IOException {
        JsonObject reply = new JsonObject();
        try (InputStream in = exchange.getRequestBody()) {
            JsonObject params = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            reply.add("data", call(params, exchange.getRequestHeaders().getFirst("X-Session")));
            reply.addProperty("code", 0);
            reply.addProperty("bizCode", 0);
            reply.addProperty("msg", "");
        } catch (ApiException e) {
            reply.addProperty("code", e.code);
            reply.addProperty("bizCode", e.bizCode);
            reply.addProperty("msg", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply.addProperty("code", 1);
            reply.addProperty("bizCode", 0);
            reply.addProperty("msg", "server error: " + e);
        }
        send(exchange, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private JsonElement call(JsonObject params, String session) throws ApiException {
        JsonObject account = state.accountOf(session);
        if ("true".equals(Handler.param(params, "NEED_LOGIN")) && account == null) {
            throw new ApiException(3, 0, "please log in");
        }
        String apiName = Handler.param(params, "API_NAME");
        Handler handler = handlers.get(apiName);
        if (handler == null) {
            throw ApiException.fail("unknown API " + apiName);
        }
        return handler.handle(params, account);
    }

    private void image(HttpExchange exchange) throws IOException {
        if (png == null) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 64; y++) {
                    image.setRGB(x, y, Color.LIGHT_GRAY.getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            png = out.toByteArray();
        }
        send(exchange, "image/png", png);
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
