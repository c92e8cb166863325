// Stand-in for the Solr search server (a host, not rebuilt): a plain loopback HTTP server for one
// core answering /admin/ping and /select in Solr's javabin format. It holds documents in memory
// and matches q as *:* or field:value. For a run, main serves the core the settings name
// (COMMON\SOLR\SOLR_URL plus the client's core name) on its loopback port.
package standin.solr;

import com.eldanex.solr.SolrUtils;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.solr.common.SolrDocument;
import org.apache.solr.common.SolrDocumentList;
import org.apache.solr.common.util.JavaBinCodec;
import org.apache.solr.common.util.NamedList;
import org.apache.solr.common.util.SimpleOrderedMap;

import standin.StandInMain;

public class SolrServerStandIn implements AutoCloseable {

	private final HttpServer server;
	public final List<SolrDocument> documents = Collections.synchronizedList(new ArrayList<SolrDocument>());
	public final List<String> queries = Collections.synchronizedList(new ArrayList<String>());

	public SolrServerStandIn(String core) throws Exception {
		this(core, 0);
	}

	/** On that loopback port (0: any free one). */
	public SolrServerStandIn(String core, int port) throws Exception {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/solr/" + core + "/", new HttpHandler() {
			public void handle(HttpExchange exchange) {
				try {
					String path = exchange.getRequestURI().getPath();
					NamedList<Object> response = new NamedList<Object>();
					SimpleOrderedMap<Object> header = new SimpleOrderedMap<Object>();
					header.add("status", 0);
					// QTime is fixed here, where Solr reports the time the request took.
					header.add("QTime", 1);
					response.add("responseHeader", header);
					if (path.endsWith("/admin/ping")) {
						response.add("status", "OK");
					} else if (path.endsWith("/select")) {
						// Only the URL query string is read, while Solr also takes parameters from
						// a form-encoded POST body.
						String query = parameter(exchange.getRequestURI().getRawQuery(), "q");
						queries.add(query);
						response.add("response", select(query));
					} else {
						exchange.sendResponseHeaders(404, -1);
						return;
					}
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					new JavaBinCodec().marshal(response, bytes);
					exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
					exchange.sendResponseHeaders(200, bytes.size());
					OutputStream out = exchange.getResponseBody();
					bytes.writeTo(out);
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

	private SolrDocumentList select(String query) {
		SolrDocumentList found = new SolrDocumentList();
		synchronized (documents) {
			for (SolrDocument doc : documents) {
				int colon = query == null ? -1 : query.indexOf(':');
				// Matching is exact string equality on the stored value, with no query parsing or
				// text analysis as Solr does.
				if ("*:*".equals(query) || (colon > 0
						&& query.substring(colon + 1).equals(String.valueOf(doc.getFieldValue(query.substring(0, colon)))))) {
					found.add(doc);
				}
			}
		}
		// All matches are returned, with no rows or start paging; Solr returns 10 rows unless
		// asked for more.
		found.setNumFound(found.size());
		return found;
	}

	private static String parameter(String rawQuery, String name) throws Exception {
		for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(name)) {
				return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
			}
		}
		return null;
	}

	/** The Solr base URL, e.g. http://127.0.0.1:1234/solr/ */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/solr/";
	}

	@Override
	public void close() {
		server.stop(0);
	}

	/** Serves the core of the settings' SOLR_URL, with no documents, on its loopback port. */
	public static void main(String[] args) throws Exception {
		String coreUrl = SolrUtils.addCoreNameToSolrUrl(StandInMain.setting("COMMON", "SOLR", "SOLR_URL"));
		SolrServerStandIn solr = new SolrServerStandIn(coreUrl.substring(coreUrl.lastIndexOf('/') + 1),
				StandInMain.loopbackPort(coreUrl, 0));
		StandInMain.serve("Solr server stand-in", solr.url() + coreUrl.substring(coreUrl.lastIndexOf('/') + 1));
	}
}
