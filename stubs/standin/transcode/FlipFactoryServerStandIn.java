// Stand-in for the FlipFactory server (a host, not rebuilt): a plain loopback HTTP server serving
// /Procedure?method=... It knows one user and its factories, accepts submitted MDML messages,
// and answers status and result queries with the documents it was told for each message uuid.
// For a run, main serves it on the loopback port the settings name for the transcoding server
// (VIDEO\TRANSCODE\TRANSCODE_HOST and TRANSCODE_PORT).
package standin.transcode;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.telestream.mdml.Message;

import standin.StandInMain;

public class FlipFactoryServerStandIn implements AutoCloseable {

	private final HttpServer server;
	/** The user document served for that user name. */
	public final Map<String, String> users = Collections.synchronizedMap(new HashMap<String, String>());
	/** Submitted messages, in order. */
	public final List<Message> submitted = Collections.synchronizedList(new ArrayList<Message>());
	/** Status and result documents per message uuid. */
	public final Map<String, String> statuses = Collections.synchronizedMap(new HashMap<String, String>());
	public final Map<String, String> results = Collections.synchronizedMap(new HashMap<String, String>());

	public FlipFactoryServerStandIn() throws Exception {
		this(0);
	}

	/** On that loopback port (0: any free one). */
	public FlipFactoryServerStandIn(int port) throws Exception {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/Procedure", new HttpHandler() {
			public void handle(HttpExchange exchange) {
				try {
					Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
					String method = query.get("method");
					String body = null;
					if ("submitMessage".equals(method)) {
						Message message = new Message(read(exchange.getRequestBody()));
						submitted.add(message);
						body = message.serialize();
					} else if ("getUser".equals(method)) {
						body = users.get(query.get("username"));
					} else if ("getMessageStatus".equals(method)) {
						body = statuses.get(query.get("uuid"));
					} else if ("getMessage".equals(method)) {
						body = results.get(query.get("uuid"));
					}
					byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
					exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
					OutputStream out = exchange.getResponseBody();
					out.write(bytes);
					out.close();
				} catch (Exception e) {
					try {
						exchange.sendResponseHeaders(500, -1);
					} catch (Exception ignored) {
					}
				} finally {
					exchange.close();
				}
			}
		});
		server.start();
	}

	public String address() {
		return "127.0.0.1:" + server.getAddress().getPort();
	}

	private static Map<String, String> query(String raw) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
					eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return params;
	}

	private static String read(InputStream in) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
			bytes.write(buffer, 0, n);
		}
		return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
	}

	@Override
	public void close() {
		server.stop(0);
	}

	/** Knows the settings' TRANSCODE_USER, with no factories unless named in args. */
	public static void main(String[] args) throws Exception {
		FlipFactoryServerStandIn flip = new FlipFactoryServerStandIn(StandInMain.transcodePort());
		String user = StandInMain.setting("VIDEO", "TRANSCODE", "TRANSCODE_USER");
		StringBuilder doc = new StringBuilder("<user name=\"" + user + "\">");
		for (int i = 0; i < args.length; i++) {
			doc.append("<factory name=\"").append(args[i]).append("\" id=\"").append(i + 1).append("\"/>");
		}
		flip.users.put(user, doc.append("</user>").toString());
		StandInMain.serve("FlipFactory server stand-in", flip.address());
	}
}
