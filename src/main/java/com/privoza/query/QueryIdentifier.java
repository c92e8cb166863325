/*
 * Wraps a query id string and compares by that string; only classes in this package can construct
 * one.
 */
package com.privoza.query;

import java.io.Serializable;

public class QueryIdentifier
 implements Serializable
{
    private String queryId_ = null;

    QueryIdentifier(String query_id) 
    {
	queryId_ = query_id;
    }

    public String getQueryId() 
    {
	return queryId_;
    }

    public boolean equals(QueryIdentifier id) 
    {
	return queryId_.equals(id.queryId_);
    }
}
