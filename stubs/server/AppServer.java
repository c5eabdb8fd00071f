// Stand-in for the app's HTTP server: init config, update info and apk on 127.0.0.1, read from a data file.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

/**
 * Serves POST /sys-config/init-config (key init-config), GET /update.json (key update, where
 * ${server} stands for this server's address) and GET /update.apk (the file named by key apk,
 * beside the data file). The data file is read on every request.
 * Start: java stubs/server/AppServer.java [port [data file]]
 */
public final class AppServer {

    public static HttpServer start(int port, File data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String self = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/sys-config/init-config", ex -> {
            String json = load(data).getProperty("init-config");
            send(ex, "application/json", json == null ? null : json.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/update.json", ex -> {
            String json = load(data).getProperty("update");
            send(ex, "application/json", json == null ? null : json.replace("${server}", self).getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/update.apk", ex -> {
            File apk = new File(data.getAbsoluteFile().getParentFile(), load(data).getProperty("apk", "update.apk"));
            send(ex, "application/vnd.android.package-archive", apk.isFile() ? Files.readAllBytes(apk.toPath()) : null);
        });
        server.start();
        return server;
    }

    private static Properties load(File data) throws IOException {
        Properties p = new Properties();
        try (Reader in = Files.newBufferedReader(data.toPath(), StandardCharsets.UTF_8)) {
            p.load(in);
        }
        return p;
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 10001;
        File data = new File(args.length > 1 ? args[1] : "stubs/server/data.properties");
        start(port, data);
        System.out.println("Serving " + data + " on http://127.0.0.1:" + port);
    }
}
