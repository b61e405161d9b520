// Stand-in for the app's online plan server, which can't be had here: a tiny HTTP server on this
// machine that serves the days of the online programs from the plan files it ships
// (plans/<program id>.json beside this class), as GET /plans/<program id>.json.
package planserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public final class PlanServer {
    private static ServerSocket serverSocket;

    private PlanServer() {
    }

    /** Starts serving on the loopback address at the port, once per process. */
    public static synchronized void start(int port) throws IOException {
        if (serverSocket != null) return;
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(PlanServer::serve, "plan-server");
        thread.setDaemon(true);
        thread.start();
    }

    private static void serve() {
        while (true) {
            try (Socket socket = serverSocket.accept()) {
                answer(socket);
            } catch (IOException e) {
                if (serverSocket.isClosed()) return;
            }
        }
    }

    private static void answer(Socket socket) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII));
        String requestLine = in.readLine();
        String line;
        while ((line = in.readLine()) != null && !line.isEmpty()) {
            // headers are not needed
        }
        byte[] body = null;
        String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
        if (parts.length >= 2 && parts[0].equals("GET") && parts[1].matches("/plans/\\d+\\.json")) {
            try (InputStream file = PlanServer.class.getResourceAsStream(parts[1].substring(1))) {
                if (file != null) body = file.readAllBytes();
            }
        }
        String status = body != null ? "200 OK" : "404 Not Found";
        if (body == null) body = new byte[0];
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 " + status + "\r\n"
                + "Content-Type: application/json; charset=utf-8\r\n"
                + "Content-Length: " + body.length + "\r\n"
                + "Connection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.flush();
    }
}
