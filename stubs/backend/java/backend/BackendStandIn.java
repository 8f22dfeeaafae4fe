// Stand-in for the app's backend server, which can't be had here: an HTTP server on localhost that
// serves the files of stubs/backend/files by path (the query is ignored). Tests and the start run use it.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public class BackendStandIn {
	/** Starts serving on the port of host, the app's backend host setting. */
	public static HttpServer start(String host) throws IOException {
		final File root = new File("stubs/backend/files");
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", URI.create(host).getPort()), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				File file = new File(root, exchange.getRequestURI().getPath());
				byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
				exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
				if (body != null) {
					exchange.getResponseBody().write(body);
				}
				exchange.close();
			}
		});
		server.start();
		return server;
	}
}
