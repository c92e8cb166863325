package com.eldanex.solr;

import com.eldanex.common.cache.CacheManager;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.prefs.Preferences;

import java.io.IOException;
import java.net.MalformedURLException;
import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.solr.client.solrj.SolrClient;
import org.apache.solr.client.solrj.SolrRequest;
import org.apache.solr.client.solrj.SolrServerException;
import org.apache.solr.client.solrj.impl.BinaryRequestWriter;
import org.apache.solr.client.solrj.impl.HttpSolrClient;
import org.apache.solr.client.solrj.response.QueryResponse;
import org.apache.solr.common.params.SolrParams;

import evsara.admin.db.DBConnectPool;
import evsara.admin.db.DBConnection;
import evsara.common.common.TeamsException;

/**
 * Wraps SOLR Server access functionality to provide a standard means for the Application Code to use SOLR.
 * This class currently operates in two modes: stand alone, and high availability. 
 * Standalone assumes a single SOLR server URL which is read from the preferences
 * under the key SOLR_URL with COMMON and SOLR as the arguments to the getPreference() method.
 * In high availability mode, the SOLR server URLs are looked up in the database.
 *
 * To use this class, an application should:
 * call connectToServer(SolrConstants.SEARCH_SVR) to obtain a SOLR HTTP Server,
 * managed using connect, release semantics. 
 * then perform any required SOLR search related tasks.
 *
 * This class can also be used to obtain a connection to a SOLR Server for updating.
 * Unlike search connections, update connections are maintained in a connection pool 
 * which is accessed using enter, leave semantics.
 *
 * Responsibility for the proper management of this connection pool resides in the function
 * which declares a need to connect to SOLR.  A simplified example follows:
 * 
 * Use:
 * int iUpdateClientIndex = SolrServerWrapper.connectToUpdateServer( SolrConstants.INDEXING_SVR );
 * SolrClient oSolr = SolrServerWrapper.getSolrUpdateServer( iUpdateClientIndex );
 * try {
 * 		// update SOLR here
 * } 
 * finally {
 * 		SolrServerWrapper.releaseUpdateServer(iUpdateClientIndex);
 * }
 */
public class SolrServerWrapper  {

	//logging utility
	private static final Log log = LogFactory.getLog(SolrServerWrapper.class);

	/**
	 * Rows of type 'B' or 'S' supply the load-balanced search URLs; lookupSearchUrls drops
	 * duplicate URLs.
	 */
	private static String SOLR_SEARCH_URL_QUERY = "SELECT URL FROM SOLR_MONITOR_TABLE WHERE SOLR_TYPE IN ('B','S')"; 

	//List of Solr Update client connections
    private static Hashtable<Integer, HttpSolrClient> _solrUpdateClientList = null;
    
    //solr http client
    private static HttpSolrClient _solrSearchClient = null;
    
    // lb solr http client
    private static OTLBHttpSolrClient _lbSolrSearchClient = null;
    
    // list of all solr urls
    private static ArrayList<String> _solrUrlList = null;

    //local server node defined in the preferences 
    private static String _thisHost = null;

    //stored procedure for dynamic URL lookup if in high availability mode
    private static String _sqlLookup = null;
    
    //Indicates if this is a high availability installation
    private static boolean _isHA = false;
    
    /**
     * Set only at the end of a successful initialize(); while true, later connectToServer calls
     * skip the preference and URL lookup.
     */
    private static boolean _isInit = false;
    
    //Indicates if we have created a connection to SOLR
    private static boolean _isConnected = false;
    
    //Type of connection - Indexing(update) or Search
	private static SolrConstants.SVR_TYPE _svrType = SolrConstants.SEARCH_SVR;

	// Key of the update client most recently added to the pool
	private static int _lastUpdateClientIndex = -1;
	
	// Maximum number of connections per pool
	private static int _maxTotalConnections = 128;

	// Max connections to a given URL
	private static int _maxConnectionsPerUrl = 32;

    //private constructor to enforce static class behavior
    private SolrServerWrapper() {
        log.debug(">>SolrServerWrapper() constructor");
        log.debug("SolrWrapper() constructor<<");
    }

    /**
     * Gets the SOLR Server URL from the preferences, used in non high availability systems
     */
    private synchronized static void lookupSolrConfig() {
        // Non-HA mode always yields exactly one URL, falling back to the local default when the
        // preference is absent.
        String solrUrl = Preferences.getPreference( "COMMON",  "SOLR",
                                                    "SOLR_URL", "http://localhost:8983/solr/");
        _solrUrlList = new ArrayList<>();
        _solrUrlList.add( solrUrl );
    }

    /**
     * Calls the configured stored procedure to look up the SOLR Server URL for this host
     * @param svrType indexing or search
     */
    private synchronized static void lookupUrl( SolrConstants.SVR_TYPE svrType) {

        DBConnection conn = null;
        CallableStatement cs = null;
        String solrType = "S";

        if (svrType == SolrConstants.INDEXING_SVR){
            solrType = "I";
        }
        
        // The list is replaced before the call, so a failed lookup leaves it empty and the later
        // get(0) in createSvrConnection throws.
        _solrUrlList = new ArrayList<>();

        try {
            conn = DBConnectPool.getDBConnection(true);
            // The procedure takes host and server type as inputs and returns the URL in parameter
            // 3; parameter 4 is registered as an INTEGER output and also set to 0 before the call.
            cs = conn.prepareCall("{call " + _sqlLookup + "(?,?,?,?)}");
            cs.registerOutParameter(3, Types.VARCHAR);
            cs.registerOutParameter(4, Types.INTEGER);

            cs.setString(1, _thisHost);
            cs.setString(2, solrType);
            cs.setInt(4, 0);
            cs.execute();
            // A single URL is added even if the procedure returns null, so callers may see a list
            // holding only null.
            _solrUrlList.add( cs.getString(3) );        
        }
	    catch (TeamsException tex) {
	    	log.error("Unable to Lookup SOLR URL." + tex.getMessage());
	    }
	    catch (SQLException sqe) {
	    	log.error("Unable to Lookup SOLR URL." + sqe.getMessage());
	    }
        finally {
        	// release db resources
        	closeDbStatement(cs);
        }
        
        // The connection goes back to the pool outside the finally block, so it is only released
        // if nothing other than the caught exceptions is thrown.
        DBConnectPool.release(conn);
    }
    
    
    /**
     * Queries the SOLR_MONITOR_TABLE to find available SOLR SEARCH URLs
     */ 
    private static synchronized void lookupSearchUrls() {
    	DBConnection conn = null;
    	Statement stmt = null;
    	ResultSet rs = null;
    	String searchUrl = null;
    	// The list is rebuilt on every call; if the query fails or returns no rows, the list stays
    	// empty.
    	_solrUrlList = new ArrayList<>();
        try {
        	conn = DBConnectPool.getDBConnection(true);
        	stmt = conn.createStatement();
        	rs = stmt.executeQuery(SOLR_SEARCH_URL_QUERY);
        	
            while (rs.next()) {
            	searchUrl = rs.getString(1);
            	
            	// The same URL may appear in several rows; only the first one is kept, so the load
            	// balancer never gets duplicates.
            	if (!_solrUrlList.contains(searchUrl))
            		_solrUrlList.add(searchUrl);
            }
            
            // close db resouces
            rs.close();
            stmt.close();
            
		}catch (TeamsException tex) {
			log.error("Unable to Lookup SOLR URL." + tex.getMessage());
		}catch (SQLException sqe) {
			log.error("Unable to Lookup SOLR URL." + sqe.getMessage());
		}finally {
			//close db resources
			closeDbResultSet(rs);
			closeDbStatement(stmt);
		}
		
		//return connection back to pool
		DBConnectPool.release(conn);
    }
    
    /**
     * Close errors are logged and swallowed so they cannot hide an earlier lookup failure.
     */
    private static void closeDbStatement(Statement stmt) {
    	  try {
	    	if (stmt != null)
	    		stmt.close();
          } catch (Exception e) {
        	  log.error("Error closing SQL statement: " + e.getMessage());
	      }
    }
    
    private static void closeDbResultSet(ResultSet rs) {
  	  try {
	    	if (rs != null)
	    		rs.close();
  	    } catch (Exception e) {
  	    	log.error("Error closing SQL result set: " + e.getMessage());
	      }
    }
    
    /**
     * Gets parameters from the preferences and gets URL or URLs
     * @param svrType indexing or search
     * @throws MalformedURLException
     */
    private static void initialize( SolrConstants.SVR_TYPE svrType ) throws MalformedURLException {

        // Initialization happens once per connect/release cycle; releaseServer clears the flag so
        // the next connect reads the preferences again.
        if (_isInit == true) {
            return;
        }
        
        // The server type from the first call wins for the whole cycle; a later call with a
        // different type does not change it while initialized.
        _svrType = svrType;
        
        String sUseHA = Preferences.getPreference( "COMMON",  "SOLR",
        		"SOLR_HIGH_AVAILABILITY", "OFF");
        
        // Any value other than "off" in any case, including empty, turns on high availability.
        if (sUseHA.compareToIgnoreCase("off") != 0) {
            _isHA = true;
            _sqlLookup = Preferences.getPreference("COMMON", "SOLR", "URL_LOOKUP");
        }

	    _thisHost = Preferences.getPreference( "COMMON",  "SOLR",
	    		"SOLR_HOST", "localhost");
		_maxTotalConnections = Preferences.getIntPreference( "COMMON", "SOLR", 
				"MAX_CONNECTIONS", 128);
		_maxConnectionsPerUrl = Preferences.getIntPreference( "COMMON",  "SOLR", 
					"MAX_PER_URL", 32);

        // Indexing always uses one URL; in HA mode search may use several URLs, which are balanced
        // across.
        if (svrType == SolrConstants.INDEXING_SVR) {
            //get single indexing URL
            if (_isHA == false) {
                lookupSolrConfig();
            } else {
                lookupUrl( svrType );
            }
        } else {
            //get multiple search server URLs if HA is ON
            //or a single URL if HA is OFF
            if (_isHA == false) {
                lookupSolrConfig();
            } else {
                lookupSearchUrls();
            }
        }
        
        // create a connection to the solr server
        if (_isConnected == false)
        	createSvrConnection();
        
        // Only reached when the lookup and connection succeed; a MalformedURLException leaves the
        // wrapper uninitialized so it can be retried.
        _isInit = true;
    }

    /**
     * Creates a client for solr query based on the solr url(s) returned
     * @throws MalformedURLException
     */
    private static synchronized void createSvrConnection() throws MalformedURLException  {
   
        if (_isConnected == true)
            return;

        try {
            // Throws IndexOutOfBoundsException when the lookup found nothing; connectToServer
            // turns this into a BaseTeamsException.
            String solrUrl = _solrUrlList.get(0);
            
            if (_svrType == SolrConstants.INDEXING_SVR){
                log.info("solr update server url: "+solrUrl);
                // Indexing mode adds an update client to the pool rather than setting a search
                // client, so the pool must already exist.
                createUpdateSvrConnection();
            }else{
                // if not HA...
                if ( _isHA == false ){
                    log.info("solr search server url: "+solrUrl);
                    _solrSearchClient = new HttpSolrClient( SolrUtils.addCoreNameToSolrUrl( solrUrl ) );
                    _solrSearchClient.setRequestWriter(new BinaryRequestWriter());
                }else{
                	// The first URL is passed to the constructor and the rest are added below, so
                	// the list order sets the balancer's starting servers.
                	_lbSolrSearchClient = new OTLBHttpSolrClient( _maxTotalConnections, _maxConnectionsPerUrl, new String[]{ SolrUtils.addCoreNameToSolrUrl(solrUrl) });
                	
                    // add remaining urls for load balancing
                    for (int i=1; i<_solrUrlList.size(); i++)
                    {
                    	_lbSolrSearchClient.addSolrServer(SolrUtils.addCoreNameToSolrUrl(_solrUrlList.get(i)));
                    }
                }
    
            }
                
            _isConnected = true;

            return;
        }
        catch (MalformedURLException e) {
        	throw e;
        }
    }
    
    // adds server to update hashtable
    private static void createUpdateSvrConnection() throws MalformedURLException {
    	String solrUrl = _solrUrlList.get(0);
    	if (_isHA && _svrType != SolrConstants.INDEXING_SVR) {
    		// the list holds search URLs; look up the indexing URL and keep the search list
    		ArrayList<String> searchUrls = _solrUrlList;
    		try {
    			lookupUrl(SolrConstants.INDEXING_SVR);
    			solrUrl = _solrUrlList.get(0);
    		} finally {
    			_solrUrlList = searchUrls;
    		}
    	}

        // The new key is the lowest key not in use, so an entry still in the pool is never
        // overwritten.
        int iNumUpdateConnections = 0;
        while (_solrUpdateClientList.containsKey(iNumUpdateConnections)) {
            iNumUpdateConnections++;
        }
        HttpSolrClient newUpdateClient = new HttpSolrClient( SolrUtils.addCoreNameToSolrUrl( solrUrl ) );
        newUpdateClient.setRequestWriter(new BinaryRequestWriter());
        _solrUpdateClientList.put(iNumUpdateConnections, newUpdateClient);
        _lastUpdateClientIndex = iNumUpdateConnections;
    }
    
	
    /**
     * Tests if we can connect to the SOLR Server
     * @throws SolrServerException no active SOLR can be found
     * @throws IOException problem communicating with the SOLR server
     */
    private static void testSvrConnection() throws SolrServerException, IOException {
		
		try {
	    	// In HA mode no client is created here, so the ping below is skipped when neither
	    	// client exists.
	    	if( _isConnected == false && _isHA == false){
	    		createSvrConnection();
	    	}

	        if (_solrSearchClient != null) {
	            _solrSearchClient.ping();
	        }
	        else if ( _solrUpdateClientList != null && _solrUpdateClientList.isEmpty() == false){
	        	// Only the client under key 0 is pinged, and only when no search client exists.
	        	HttpSolrClient updateClient = _solrUpdateClientList.get(0);
	            updateClient.ping();
	        }
	    }
		catch (SolrServerException sse) {
			throw sse;
		}
		catch (IOException ioe) {
			throw ioe;
		}
	}
    
    /**
     * Connects to SOLR Server and tests the connection.
     *
     * @param svrType indexing or search
     * @throws BaseTeamsException if no active SOLR Server is available.
     * */
    public static void connectToServer(SolrConstants.SVR_TYPE svrType)
    throws BaseTeamsException {

	    try {
	    	initialize( svrType );  
	    	testSvrConnection();    
	    }
	    catch (Exception ex) {
	        // A failed search connection in HA mode keeps the connected flag; in every other case
	        // it is reset so the next attempt rebuilds the client.
	        if (_isHA == false || _svrType == SolrConstants.INDEXING_SVR) {
	        	_isConnected = false;
	        }
            throw new BaseTeamsException("message.error.search.solr.bad.url", "No active SOLR Server available.");
	    }
    }

    /**
     * Retrieve a connection from the update connection pool.
     * If none currently exists, create one.
     * @param svrType - server type to connect to
     * @return index into pool for the connection.  
     */
    public static synchronized int connectToUpdateServer(SolrConstants.SVR_TYPE svrType)
    throws BaseTeamsException {

		try {
		    // The first call creates the pool and, through initialize, its first client; later
		    // calls add one client each.
		    if (_isInit == false) {
		    	_solrUpdateClientList = new Hashtable<Integer, HttpSolrClient >();
		    	_lastUpdateClientIndex = -1;
		        // this will create the first update connection
		        SolrServerWrapper.connectToServer(svrType);
		    } else {
		        if (_solrUpdateClientList == null) {
		        	_solrUpdateClientList = new Hashtable<Integer, HttpSolrClient >();
		        }
		        createUpdateSvrConnection();
		    }
		}
	    catch (BaseTeamsException bte) {
        	throw bte;
	    }
	    catch (Exception ex) {
            throw new BaseTeamsException("message.error.search.solr.bad.url", "No active SOLR Server available.");
	    }
		 
		// return the key of the last added solr client
		return _lastUpdateClientIndex;
    }

	/**
     * Query with session affinity
     * @param sessionId used to identify the session the query was issued from
     * @return the query response from SOLR.
     * @throws SolrServerException if the query could not be executed
     * @throws IOException problem communicating with the SOLR server
     */
    public static QueryResponse queryWithAffinity( int sessionId, SolrParams query , SolrRequest.METHOD method) throws SolrServerException, IOException{
    	OTSolrResponseWrapper qr = null;
    	String solrSvrUrl = null;
    	String key = "SOLR_PROCESS";
    	String sessionCacheCategory = Integer.toString(sessionId);
    	
    	
    	// if not HA...just return solr search client query response
    	if (_isHA == false)
    		return _solrSearchClient.query(query, method);


    	// see if we have server for session
    	Object solrSvrObject = CacheManager.getInstance().getCachedObject( sessionCacheCategory, key );
    	// Any cached non-String value is ignored, which leaves the URL null and lets the balancer
    	// pick a server.
    	if (solrSvrObject instanceof String){
    		// use solr url stored in cache of this process
    		solrSvrUrl = (String)solrSvrObject;
    		log.debug("Using cached Solr URL for session [ " + Integer.toString(sessionId) + " ]:" + solrSvrUrl);
    	}

    	// make solr ha calls...if can't connect anymore to a server this method
    	// should choose a new server
    	qr = _lbSolrSearchClient.queryWithAffinity(solrSvrUrl, query, method);
    	
    	// The cache is written only when the server changed or none was cached, which keeps the
    	// session on the server that answered.
    	if (solrSvrUrl == null || solrSvrUrl.compareTo(qr.getSolrServerUrl())!=0)
    	{
    		log.debug("Cacheing Solr URL for session [ " + Integer.toString(sessionId) + " ]: "+qr.getSolrServerUrl());
     		CacheManager.getInstance().setCachedObject( sessionCacheCategory, key, qr.getSolrServerUrl() );
    	}
    	
    	// return the underlying solr query response
    	return qr.getSolrQueryResponse();
    }
    
    /**
     * Releases connection to the SOLR Query Server.
     * You should always call this method to disconnect when
     * you are done with the connection obtained via connectToServer().
     */
    public static synchronized void releaseServer() {
 
	    if (_solrSearchClient != null) {
	        try {
	            _solrSearchClient.close();
	        } catch (Exception e) {
	            log.error("Error closing SOLR search client: " + e.getMessage());
	        }
	    }
	    _solrSearchClient = null;
        _lbSolrSearchClient = null;
        // Throws NullPointerException if no URL list was ever built; releaseUpdateServer swallows
        // that.
        _solrUrlList.clear();

	    _isInit = false;
	    _isConnected = false;
	    _isHA = false;
    }

    /**
     * Releases connection to the indicated SOLR Update Server.
     * You should always call this method to release the connection obtained
     * via a previous call to connectToUpdateServer(),
     * when you are done with the connection.
     *
     * This method will automatically disconnect only if the update connection
     * pool is empty after some index into the pool is released.
     *
     * @param ix - index into the update pool
     */
    public static synchronized void releaseUpdateServer(int ix) {

        try {
            // Hashtable.remove(Object) is called with an autoboxed Integer, so this removes by key
            // rather than by position.
            HttpSolrClient oldClient = _solrUpdateClientList.remove(ix);    

            if (_solrUpdateClientList.isEmpty()) {
                // The last release tears down all shared state, including any search client, and
                // forces the next connect to initialize again.
                releaseServer();
            }
            if (oldClient != null) {
                oldClient.close();
            }
        }
        catch (Exception e) {
            // errors while releasing are ignored
        }
    }

    public static String getSolrUrl() {
        if (_solrUrlList == null || _solrUrlList.isEmpty())
            return null;

        return _solrUrlList.get(0);
     }

    /**
     * Returns a reference to the current SOLR search client
     * @return a SolrClient which we can use to query SOLR.
     * @throws BaseTeamsException if the search client was not successfully created
     */
    public static SolrClient getSolrServer()
    throws BaseTeamsException {

    	if( _solrSearchClient == null){
    		throw new BaseTeamsException("message.error.search.solr.bad.url", "Malformed Solr search URL in Tresource file");
    	}
    	return _solrSearchClient;
    }
    
    /**
     * Returns a reference to the SOLR Server, using the connection
     * from index ix in the connection cache.  To connect to SOLR
     * connectToUpdateServer() should be called first,
     * which will connect to the SOLR Update Server and return a valid connection
     * cache index upon success.
     *
     * @param ix is the valid 0 relative connection cache index returned by the
     * connectToUpdateServer() method.
     * @return reference to SolrClient connected to specified update server.
     * @throws BaseTeamsException if SolrClient object was not successfully
     * acquired.
     */
    public static SolrClient getSolrUpdateServer(int ix)
    throws BaseTeamsException {

        Object oClient = null;
        
       // Keys can be sparse after releases, so membership is checked by key, not by comparing
       // against the size.
       if (_solrUpdateClientList == null || _solrUpdateClientList.isEmpty() || !_solrUpdateClientList.containsKey(ix)) {
    	   // ix is not a valid index into the hashtable
           throw new BaseTeamsException("message.error.search.solr.bad.url", "No active SOLR Server available.");
       }

       try {
    	   oClient = _solrUpdateClientList.get(ix);
       } catch (Exception e) {
           throw new BaseTeamsException("message.error.search.solr.bad.url", "No active SOLR Server available.");
       }
       return ((HttpSolrClient)oClient);
    }

	public static OTLBHttpSolrClient getLbSolrSearchClient() {
		return _lbSolrSearchClient;
	}
    
    
    
}
