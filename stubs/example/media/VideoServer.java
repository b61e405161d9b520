// Stand-in for the exercise video server (https://media.example/workouts/<brand>/videos/<video>.mp4),
// which can't be had here: serves the placeholder videos shipped beside this file, under
// workouts/<brand>/videos/, over HTTP on this machine. The app's string video_base_url points at it.
package example.media;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class VideoServer {
    /** The port of video_base_url. */
    public static final int PORT = 8765;
    /** The shipped files, from the project's root. */
    public static final File ROOT = new File("stubs/example/media");

    private final HttpServer server;

    /** Answers GET /workouts/... with the file of that path under root, or 404. */
    public VideoServer(File root, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/workouts/", exchange -> serve(root, exchange));
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private static void serve(File root, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = new File(root, path);
        if (!"GET".equals(exchange.getRequestMethod()) || path.contains("..") || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "video/mp4");
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    /** Runs the server until stopped: java stubs/example/media/VideoServer.java [root] [port] */
    public static void main(String[] args) throws IOException {
        File root = args.length > 0 ? new File(args[0]) : ROOT;
        int port = args.length > 1 ? Integer.parseInt(args[1]) : PORT;
        new VideoServer(root, port).start();
        System.out.println("Serving " + root.getAbsolutePath() + " on http://127.0.0.1:" + port + "/workouts/");
    }
}
