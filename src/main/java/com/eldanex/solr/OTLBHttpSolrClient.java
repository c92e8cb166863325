package com.eldanex.solr;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.solr.client.solrj.SolrRequest;
import org.apache.solr.client.solrj.SolrServerException;
import org.apache.solr.client.solrj.impl.HttpClientUtil;
import org.apache.solr.client.solrj.impl.LBHttpSolrClient;
import org.apache.solr.client.solrj.request.QueryRequest;
import org.apache.solr.client.solrj.response.QueryResponse;
import org.apache.solr.common.params.ModifiableSolrParams;
import org.apache.solr.common.params.SolrParams;

/**
 * Load balanced SOLR search client that can keep a session on the server that answered it
 * before: queryWithAffinity tries the given server first and falls back to the other servers,
 * and reports which server answered.
 */
public class OTLBHttpSolrClient extends LBHttpSolrClient {

	private static final Log log = LogFactory.getLog(OTLBHttpSolrClient.class);

	// the server urls in the order they were added
	private final List<String> _serverUrls = new ArrayList<String>();

	/**
	 * @param maxTotalConnections maximum number of connections of the shared pool
	 * @param maxConnectionsPerUrl maximum number of connections to one server
	 * @param solrServerUrls the servers to balance across
	 */
	public OTLBHttpSolrClient(int maxTotalConnections, int maxConnectionsPerUrl, String[] solrServerUrls) {
		// Both limits configure the one HTTP client every server shares, so maxTotalConnections
		// caps all servers together.
		super(HttpClientUtil.createClient(clientParams(maxTotalConnections, maxConnectionsPerUrl)), solrServerUrls);
		for (String url : solrServerUrls) {
			// Stored normalized, the same form queryWithAffinity builds its list from, so one
			// server never appears twice in it.
			_serverUrls.add(normalize(url));
		}
	}

	private static ModifiableSolrParams clientParams(int maxTotalConnections, int maxConnectionsPerUrl) {
		ModifiableSolrParams params = new ModifiableSolrParams();
		params.set(HttpClientUtil.PROP_MAX_CONNECTIONS, maxTotalConnections);
		params.set(HttpClientUtil.PROP_MAX_CONNECTIONS_PER_HOST, maxConnectionsPerUrl);
		return params;
	}

	@Override
	public void addSolrServer(String server) throws MalformedURLException {
		super.addSolrServer(server);
		// Every later access to _serverUrls holds this lock, so the copy in queryWithAffinity
		// never sees a half-added server.
		synchronized (_serverUrls) {
			_serverUrls.add(normalize(server));
		}
	}

	/**
	 * Runs the query, first on solrSvrUrl when given, then on the other servers in turn.
	 * @return the response and the url of the server that answered
	 */
	public OTSolrResponseWrapper queryWithAffinity(String solrSvrUrl, SolrParams query, SolrRequest.METHOD method)
			throws SolrServerException, IOException {
		// The affinity server comes first, then the rest in the order they were added; contains()
		// keeps it from appearing twice.
		List<String> servers = new ArrayList<String>();
		// With no affinity url the list is simply the added servers. A url that was never added is
		// still tried first.
		if (solrSvrUrl != null) {
			servers.add(normalize(solrSvrUrl));
		}
		synchronized (_serverUrls) {
			for (String url : _serverUrls) {
				if (!servers.contains(url)) {
					servers.add(url);
				}
			}
		}
		QueryRequest request = new QueryRequest(query, method);
		// The base client tries the servers in list order and reports the one that answered.
		Rsp rsp = request(new Req(request, servers));
		log.debug("Query answered by: " + rsp.getServer());
		// Returning the server lets the caller pass it back as solrSvrUrl to stay on it.
		return new OTSolrResponseWrapper(rsp.getServer(), new QueryResponse(rsp.getResponse(), this));
	}
}
