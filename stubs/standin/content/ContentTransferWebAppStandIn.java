// Stand-in for the content web application's transfer servlets (served by the DAM server, not
// rebuilt): a plain loopback HTTP server that stores PutTransfer uploads under a root directory
// by named area and relative path, answers GetTransfer with the stored file and
// GetDirectoryTransfer with a zip of a stored directory. It serves CONTENT_TRANSFER\CONFIG\BASE_URL
// (which must be on loopback); for a run, main starts it next to the server stand-in.
package standin.content;

import com.eldanex.common.prefs.Preferences;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import standin.StandInMain;

public class ContentTransferWebAppStandIn {

	private final HttpServer server;
	private final File root;
	public volatile Headers lastHeaders;

	/** Listens on the loopback port of CONTENT_TRANSFER\CONFIG\BASE_URL, under its path. */
	public ContentTransferWebAppStandIn(File root) throws Exception {
		this.root = root;
		String baseUrl = Preferences.getPreference("CONTENT_TRANSFER", "CONFIG", "BASE_URL");
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", StandInMain.loopbackPort(baseUrl, 0)), 0);
		server.createContext(new URL(baseUrl).getPath() + "/content/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				try {
					serve(exchange);
				}
				finally {
					exchange.close();
				}
			}
		});
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	/** Serves the settings' BASE_URL, storing under args[0] (default: a new temporary directory). */
	public static void main(String[] args) throws Exception {
		String baseUrl = StandInMain.setting("CONTENT_TRANSFER", "CONFIG", "BASE_URL");
		File root = args.length > 0 ? new File(args[0]) : Files.createTempDirectory("content-webapp").toFile();
		new ContentTransferWebAppStandIn(root);
		StandInMain.serve("Content web application stand-in (files under " + root + ")", baseUrl);
	}

	private void serve(HttpExchange exchange) throws IOException {
		Headers h = exchange.getRequestHeaders();
		lastHeaders = h;
		if (h.getFirst("user_id") == null || h.getFirst("security_digest") == null || h.getFirst("named_area") == null) {
			reply(exchange, 401, new byte[0]);
			return;
		}
		File area = new File(root, h.getFirst("named_area"));
		String relative = h.getFirst("relative_path");
		File target = relative == null ? area : new File(area, relative);
		String path = exchange.getRequestURI().getPath();
		if (path.endsWith("/PutTransfer.do") && "POST".equals(exchange.getRequestMethod())) {
			if (target.exists()) {
				reply(exchange, 409, new byte[0]);
				return;
			}
			target.getParentFile().mkdirs();
			Files.copy(exchange.getRequestBody(), target.toPath());
			reply(exchange, 200, "OK".getBytes("UTF-8"));
		}
		else if (path.endsWith("/GetTransfer.do") && target.isFile()) {
			reply(exchange, 200, Files.readAllBytes(target.toPath()));
		}
		else if (path.endsWith("/GetDirectoryTransfer.do") && target.isDirectory()) {
			ByteArrayOutputStream zip = new ByteArrayOutputStream();
			ZipOutputStream out = new ZipOutputStream(zip);
			addToZip(out, target, "", "true".equals(h.getFirst("recursive_dir")));
			out.close();
			reply(exchange, 200, zip.toByteArray());
		}
		else {
			reply(exchange, 404, new byte[0]);
		}
	}

	private static void addToZip(ZipOutputStream out, File dir, String prefix, boolean recursive) throws IOException {
		File[] files = dir.listFiles();
		for (File f : files) {
			if (f.isFile()) {
				out.putNextEntry(new ZipEntry(prefix + f.getName()));
				out.write(Files.readAllBytes(f.toPath()));
				out.closeEntry();
			}
			else if (recursive) {
				addToZip(out, f, prefix + f.getName() + "/", true);
			}
		}
	}

	private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		if (body.length > 0) {
			OutputStream os = exchange.getResponseBody();
			os.write(body);
			os.close();
		}
	}
}
