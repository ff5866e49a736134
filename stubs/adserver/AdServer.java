// Stand-in for the app's ad server, which can't be had here. It listens on 127.0.0.1 and answers
// GET /ads_api_master.php?app=NAME with {"data": ...}, the object in NAME.json beside this file,
// and 404 for an app it has no file for. Run it from the project's root:
//     java stubs/adserver/AdServer.java PORT
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AdServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/ads_api_master.php", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String app = "";
                String query = exchange.getRequestURI().getQuery();
                for (String pair : (query == null ? "" : query).split("&")) {
                    if (pair.startsWith("app=")) {
                        app = pair.substring(4);
                    }
                }
                Path file = Paths.get("stubs", "adserver", app + ".json");
                if (!app.matches("\\w+") || !Files.isRegularFile(file)) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                byte[] body = ("{\"data\": " + Files.readString(file) + "}").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        System.out.println("Ad server stand-in on http://127.0.0.1:" + args[0] + "/");
    }
}
