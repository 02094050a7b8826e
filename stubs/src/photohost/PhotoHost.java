// Stand-in for the remote photo host that serves the overlay art, which can't be had here: a
// static file host (the JDK's com.sun.net.httpserver) for the placeholder art in stubs/photohost.
// A path ending "~original" asks for the named file; any other path gets 404.
package photohost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class PhotoHost {
	/** Serves stubs/photohost on this machine's port (0 takes a free one) and returns the port. */
	public static int start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String path = exchange.getRequestURI().getPath();
				File file = new File("stubs/photohost", path.replaceFirst("~original$", ""));
				if (path.endsWith("~original") && file.isFile()) {
					exchange.sendResponseHeaders(200, file.length());
					try (OutputStream out = exchange.getResponseBody()) {
						Files.copy(file.toPath(), out);
					}
				} else {
					exchange.sendResponseHeaders(404, -1);
				}
				exchange.close();
			}
		});
		server.start();
		return server.getAddress().getPort();
	}
}
