/*
 * Creates new queries, lists and loads the user's saved searches, and returns operator and
 * full-text scope names, all through the search engine. Listing fetches the user's saved searches,
 * keeps those matching the access type (1 not public, 2 public, 3 all) and loads each one's
 * criteria through the private findQuery. That method reuses an engine passed in or borrows and
 * releases its own. Public methods set the security context before any engine is borrowed.
 */
package com.privoza.query.eng;

import com.privoza.common.eng.EngObjectImpl;
import com.privoza.query.QueryFactoryImpl;
import com.privoza.query.QueryIdentifier;
import com.privoza.query.QueryImpl;

import java.util.Vector;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;
import evsara.search.simple.IdNameNode;
import evsara.search.simple.SearchData;
import evsara.search.simple.SearchDataOut;
import evsara.search.simple.SearchEngine;
import evsara.search.simple.Srch;
import evsara.search.simple.SrchSave;

public class EngQueryFactoryImpl extends EngObjectImpl implements QueryFactoryImpl {

	public QueryImpl createQuery(String name, TSecCtx sec_ctx) {

		this.setTSecCtx(sec_ctx);
		EngQueryImpl impl = new EngQueryImpl(name);
		impl.setTSecCtx(sec_ctx);
		return impl;
	}

	public Vector retrieveQueries(int accessType, TSecCtx sec_ctx) throws TeamsException {

		// Access types other than 1, 2 and 3 are rejected before any engine is borrowed.
		checkAccessType(accessType);
		this.setTSecCtx(sec_ctx);
		SearchEngine eng = (SearchEngine)getEngine("evsara.search.simple.SearchEngine");
		Vector impls = new Vector();
		try {
			SrchSave[] srches = eng.retrieveSavedSearchesSync(sec_ctx.getUserId());

			//Return nothing if nothing...
			if (srches == null || srches.length <= 0)
				return impls;

			for (int i = 0; i < srches.length; i++) {
				if (accessMatch(srches[i], accessType)) {
					// The borrowed engine is passed along, so the inner lookup neither borrows nor
					// releases one; the outer finally releases it.
					EngQueryImpl impl = (EngQueryImpl)findQuery(srches[i].getSrchID(), sec_ctx, eng);
					impl.setTSecCtx(sec_ctx);
					impls.addElement(impl);
				}
			}
		}finally {
			releaseEngine(eng);
		}

		return impls;
	}

	private void checkAccessType(int accessType)  throws TeamsException {

		switch(accessType) {
		case 1:
		case 2:
		case 3:
			return;
		default:
			throw new TeamsException(5, "ComponentMsg65539", "Access Type: "+accessType+" is invalid!");
		}
	}

	private boolean accessMatch(SrchSave srch, int accessType) {

		switch(accessType) {
		case 1:
			// Compares the public flag as the strings "N" and "Y"; access type 3 reaches the
			// default and matches every search.
			return (srch.getIsPublic().equals("N"));		
		case 2:
			return (srch.getIsPublic().equals("Y"));
		default:
			return true;
		}
	}

	public QueryImpl findQuery(QueryIdentifier qId, TSecCtx sec_ctx) throws TeamsException {

		return findQuery(qId.getQueryId(), sec_ctx, null);
	}

	private QueryImpl findQuery(String searchId, TSecCtx sec_ctx, SearchEngine engine) throws TeamsException {

		this.setTSecCtx(sec_ctx);

		// A null id is rejected before any engine is borrowed.
		if (searchId == null)
			throw new TeamsException(5, "ComponentMsg196621", "Query Identifier is invalid!");

		SearchEngine eng = engine;
		if (eng == null)
			eng = (SearchEngine)getEngine("evsara.search.simple.SearchEngine");

		EngQueryImpl impl = null;

		try {
			SrchSave srch_save = new SrchSave();
			srch_save.setSrchID(searchId);
			Srch srch = new Srch();
			srch.setSrchSave(srch_save);
			SearchData srch_data = new SearchData(srch);
			SearchDataOut out = eng.retrieveSavedSearchCriteria(srch_data);
			// Any nonzero status number is treated as failure.
			if (out.getStat().getStatNum() != 0)
				throw new TeamsException(5, "ComponentMsg196622", "Unable to retrieve persistent query.");
			impl = new EngQueryImpl(out.getSrch(), sec_ctx);
		}finally {
			// Releases the engine only when this call borrowed it.
			if (engine == null)
				releaseEngine(eng);
		}
		return impl;
	}

	public QueryImpl findQuery(String queryName, int accessType, TSecCtx sec_ctx) throws TeamsException {

		checkAccessType(accessType);
		this.setTSecCtx(sec_ctx);

		SearchEngine eng = (SearchEngine)getEngine("evsara.search.simple.SearchEngine");
		try {
			SrchSave[] srches = eng.retrieveSavedSearchesSync(sec_ctx.getUserId());
			
			//Return nothing if nothing...
			if (srches == null || srches.length <= 0)
				return null;

			for (int i = 0; i < srches.length; i++) {
				// The first saved search whose name matches exactly is loaded; null is passed as
				// the engine, so the nested call borrows a second engine while this one is still
				// held.
				if (srches[i].getName().equals(queryName) && accessMatch(srches[i], accessType)) {
					return findQuery(srches[i].getSrchID(), sec_ctx, null);
				}
			}
		}finally {
			releaseEngine(eng);
		}
		return null;
	}

	public String[] getOperatorsForDataType(String dataType, TSecCtx secCtx) throws TeamsException {

		this.setTSecCtx(secCtx);
		SearchEngine eng = (SearchEngine)getEngine("evsara.search.simple.SearchEngine");
		try {
			return EngQueryCache.getOperatorForDataType( eng, dataType );
		}finally {
			releaseEngine( eng );
		}
	}

	public String[] getFullTextSearchScopes(TSecCtx secCtx) throws TeamsException {

		this.setTSecCtx( secCtx );
		SearchEngine eng = (SearchEngine)getEngine("evsara.search.simple.SearchEngine");
		try {
			IdNameNode[] idNames = eng.retrieveScopes();
			// An empty scope list returns null rather than an empty array.
			if( idNames.length <= 0 ) return null;
			String[] returnIds = new String[idNames.length];
			for( int i=0; i<idNames.length; i++ )
			{
				returnIds[i] = idNames[i].getName();
			}
			return returnIds;
		}finally {
			releaseEngine( eng );
		}
	}

}
