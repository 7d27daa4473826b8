// Stand-in for the music server R.string.resourcelink names: serves a folder's audio files and their list over HTTP.
package musicserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.Executors;

/**
 * GET /list answers a JSON array of {"title", "uri"}, one per audio file of the folder (title is the
 * file name without its extension, uri the file's URL here); GET /<file name> answers its bytes.
 * Start: java -cp target/classes musicserver.MusicServer <port> <folder>
 */
public class MusicServer {
    public static final String[] AUDIO_EXTENSIONS = {"mp3", "wav", "ogg", "m4a", "aac", "flac", "amr", "mid", "opus"};

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Serving " + new File(args[1]).getAbsolutePath() + " on http://127.0.0.1:" + server.getAddress().getPort() + "/list");
    }

    public static HttpServer start(int port, final File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    String path = exchange.getRequestURI().getPath();
                    if (path.equals("/list")) {
                        send(exchange, 200, "application/json; charset=utf-8", list(folder, exchange.getRequestHeaders().getFirst("Host")));
                        return;
                    }
                    File file = new File(folder, new File(path).getName());
                    if (!isAudio(file)) {
                        send(exchange, 404, "text/plain; charset=utf-8", "Not found".getBytes("UTF-8"));
                        return;
                    }
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    send(exchange, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(file.toPath()));
                } finally {
                    exchange.close();
                }
            }
        });
        // More than one thread, so a client that leaves a response unread does not hold up the others.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    public static boolean isAudio(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return file.isFile() && dot > 0 && Arrays.asList(AUDIO_EXTENSIONS).contains(name.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    public static byte[] list(File folder, String host) throws IOException {
        File[] files = folder.listFiles();
        if (files == null) {
            files = new File[0];
        }
        Arrays.sort(files);
        StringBuilder json = new StringBuilder("[");
        for (File file : files) {
            if (!isAudio(file)) {
                continue;
            }
            String name = file.getName();
            String uri;
            try {
                uri = new URI("http", host, "/" + name, null, null).toASCIIString();
            } catch (URISyntaxException e) {
                throw new IOException(e);
            }
            if (json.length() > 1) {
                json.append(',');
            }
            json.append("{\"title\":").append(quote(name.substring(0, name.lastIndexOf('.'))))
                    .append(",\"uri\":").append(quote(uri)).append('}');
        }
        return json.append(']').toString().getBytes("UTF-8");
    }

    public static String quote(String s) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }

    public static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
