// Stand-in for the app's catalog server, which is not to be had: a small file server that serves
// one folder (videos.json, thumbnails and videos) over HTTP on this machine.
// Run: java stubs/catalog/server/CatalogServer.java stubs/catalog 8080
package catalog.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class CatalogServer implements HttpHandler {

    public final File folder;
    public final HttpServer server;

    public CatalogServer(File folder, int port) throws IOException {
        this.folder = folder.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
    }

    /** The port it listens on, for a server started on port 0. */
    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        File file = new File(folder, exchange.getRequestURI().getPath()).getCanonicalFile();
        boolean found = file.isFile() && file.getPath().startsWith(folder.getPath() + File.separator);
        byte[] body = found ? Files.readAllBytes(file.toPath()) : "not found".getBytes("UTF-8");
        exchange.sendResponseHeaders(found ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        CatalogServer server = new CatalogServer(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("catalog server: " + server.folder + " on http://localhost:" + server.port() + "/");
    }
}
