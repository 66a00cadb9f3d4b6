// Stand-in for the app's content server (not reachable here), serving what the app calls under
// https://quran-server.example/quran-translation/ (stubs/hosts points that name at this machine; its
// certificate is quran-server.p12 beside it, which the tests' JVM also takes as its trust store):
//   api.php?app_id=15                  the settings (app_version) from the data file
//   api.php?query&app_id=15&version=N  the data file's update queries of versions above N
//   post_user_device.php, post_user_activity.php, update_user_status.php   recorded: printed to stdout
//   audio/NAME.wav                     a recitation file (generated: four seconds of silence)
// Run: java stubs/quran-server/QuranServer.java [port, default 443] [data file, default server.properties beside it]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Properties;
import java.util.TreeMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class QuranServer {
    static final String BASE = "/quran-translation/";
    static final Properties data = new Properties();

    public static void main(String[] args) throws IOException, GeneralSecurityException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
        String file = args.length > 1 ? args[1] : "stubs/quran-server/server.properties";
        try (FileReader reader = new FileReader(file, StandardCharsets.UTF_8)) {
            data.load(reader);
        }
        char[] password = "quran-server".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("stubs/quran-server/quran-server.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext(BASE, QuranServer::handle);
        server.start();
        System.out.println("quran-server listening on port " + port);
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(BASE.length());
        String query = exchange.getRequestURI().getRawQuery();
        if (path.equals("api.php") && query != null && query.startsWith("query")) {
            int version = Integer.parseInt(param(query, "version"));
            TreeMap<String, String> queries = new TreeMap<>();
            for (String key : data.stringPropertyNames()) {
                String[] parts = key.split("\\.");
                if (parts[0].equals("query") && Integer.parseInt(parts[1]) > version) {
                    queries.put(String.format("%09d.%09d", Integer.parseInt(parts[1]), Integer.parseInt(parts[2])), data.getProperty(key));
                }
            }
            StringBuilder json = new StringBuilder();
            for (String sql : queries.values()) {
                json.append(json.length() == 0 ? "" : ",").append("{\"query\":").append(quote(sql)).append('}');
            }
            send(exchange, 200, "{\"QURANAPP\":[" + json + "]}", "application/json");
        } else if (path.equals("api.php")) {
            send(exchange, 200, "{\"QURANAPP\":[{\"app_id\":\"15\",\"app_version\":" + quote(data.getProperty("app_version")) + "}]}", "application/json");
        } else if (path.matches("(post_user_device|post_user_activity|update_user_status)\\.php")) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println("RECORDED " + path + " " + URLDecoder.decode((query == null ? "" : query) + body, StandardCharsets.UTF_8));
            send(exchange, 200, "{\"success\":1}", "application/json");
        } else if (path.matches("audio/[^/]+\\.wav")) {
            send(exchange, 200, wav(), "audio/wav");
        } else {
            send(exchange, 404, "not found", "text/plain");
        }
    }

    static String param(String query, String name) {
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return "0";
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    // Four seconds of silence: 8 kHz, 8-bit, mono PCM
    static byte[] wav() {
        int samples = 4 * 8000;
        byte[] wav = new byte[44 + samples];
        java.nio.ByteBuffer header = java.nio.ByteBuffer.wrap(wav).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(samples);
        java.util.Arrays.fill(wav, 44, wav.length, (byte) 128);
        return wav;
    }

    static void send(HttpExchange exchange, int status, Object body, String type) throws IOException {
        byte[] bytes = body instanceof byte[] ? (byte[]) body : ((String) body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
