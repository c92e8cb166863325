package com.eldanex.solr;

import org.apache.solr.client.solrj.response.QueryResponse;

/**
 * Wrapper for a Solr QueryResponse that keeps track of the Server URL that 
 * was used to generate the response.
 */
public class OTSolrResponseWrapper
{
	private QueryResponse _queryResponse;
	private String _solrSvrUrl;

	/**
	 * Keeps the URL next to the response so that callers can tell which server answered.
	 */
	public OTSolrResponseWrapper(String solrSvrUrl, QueryResponse qr)
	{
		_queryResponse = qr;
		_solrSvrUrl = solrSvrUrl;
	}
	
	public String getSolrServerUrl()
	{
		return _solrSvrUrl;
	}
	
	public QueryResponse getSolrQueryResponse()
	{
		return _queryResponse;
	}
}
