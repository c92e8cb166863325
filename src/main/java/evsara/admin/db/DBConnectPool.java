/*
 * Keeps one process-wide pool of DBConnection objects in static fields, so every constructor and
 * static call shares one Vector, one size limit and one security flag. getDBConnection hands out
 * an unused pooled connection when one exists. Otherwise it creates DBConnectionImpl instances,
 * adding them to the pool while it is below the limit and marking any extra as non-pooled. release
 * returns a connection and drops it from the pool if releasing fails. The DBPOOL_SIZE and
 * DBPOOL_ONSTART system properties are read on first use, and the revalidation preference is read
 * when the class loads.
 */
package evsara.admin.db;

import com.eldanex.common.prefs.PreferenceException;
import com.eldanex.common.prefs.TPrefJApi;

import java.sql.SQLException;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.common.common.TeamsException;

@Deprecated
public class DBConnectPool
{
    private static final Log log = LogFactory.getLog(DBConnectPool.class);
    private static int _maxPoolSize = 5;
    private static boolean _autoCommit = false;
    private static Vector _thePool = null;
    /**
     * A value of -1 means DBPOOL_SIZE was absent, non-numeric or not positive; only getPoolSize
     * changes it.
     */
    private static int _configuredPoolSize = -1;
    private static boolean _poolCreated = false;
    private static boolean _frontPool = false;
    /**
     * Guards the one-time read of the system properties, done by either the first constructor or
     * the first getDBConnection call, whichever comes first.
     */
    private static boolean _classLoaded = false;
    /**
     * Static, so the flag from the latest constructor or getDBConnection(boolean) call applies to
     * every connection created afterwards.
     */
    private static boolean _isSecurity  = false;

    // This hold down the latency caused by validating the connection.  However, the downside is
    // we don't know if the connection pool has a stale connection that breaks the connection to
    // the database.
    private static boolean _validatePooledDBConn = false;

    static
    {
        _validatePooledDBConn = validatePooledDBConn();
    }

    public DBConnectPool(int max_conn)
    {
        if (!_classLoaded)
        {
            // The configured size overrides max_conn. For example, DBPOOL_SIZE=10 with new
            // DBConnectPool(3) gives a limit of 10, and without the property the limit is 3.
            getPoolSize();
            if (_configuredPoolSize > 0)
                _maxPoolSize = _configuredPoolSize;
            else
                _maxPoolSize = max_conn;
            _classLoaded = true;
        }
        if (_thePool == null)
            _thePool = new Vector();

        log.debug("DBConnectPool(max_conn): _validatePooledDBConn=" + _validatePooledDBConn);
    }

    public DBConnectPool(int max_conn, boolean isSecure)
    {
        this(max_conn);
        _isSecurity = isSecure;
    }

    public DBConnectPool(boolean isSecure)
    {
        _isSecurity = isSecure;
        log.debug("DBConnectPool(isSecure): _validatePooledDBConn=" + _validatePooledDBConn);
    }

    private static boolean validatePooledDBConn()
    {
        try
        {
            TPrefJApi pref = new TPrefJApi();
            // Only Y, in any case, enables validation; any other value, including null, leaves it
            // off, and so does a PreferenceException.
            if (!"Y".equalsIgnoreCase(pref.TPrefGetString("COMMON", "SERVER", "VALIDATE_POOLED_DB_CONN")))
                return false;

            return true;
        }
        catch (PreferenceException e)
        {
            return false;
        }
    }

    public static synchronized DBConnection getDBConnection()
        throws TeamsException
    {
        // When the pool is used before any constructor, only the system properties are read; the
        // limit stays 5 unless DBPOOL_SIZE sets _configuredPoolSize, which is copied into
        // _maxPoolSize here.
        if (!_classLoaded)
        {
            getPoolSize();
            if (_configuredPoolSize > 0)
                _maxPoolSize = _configuredPoolSize;
            _classLoaded = true;
        }
        boolean availableFromPool = false;
        DBConnection conn = null;
        if (_thePool == null)
            _thePool = new Vector();
        int size = _thePool.size();
        // Scanning from the end means removing an inactive entry at index i only shifts entries
        // already visited, so the lower indices still to be checked stay valid.
        for (int i = size-1; i >= 0; i--)
        {
            conn = (DBConnection)_thePool.elementAt(i);
            if (!conn.isUsed())
            {
                if (!_validatePooledDBConn)
                {
                    availableFromPool = true;
                    break;
                }

                // Note:  the method call below appears to be an expensive call.
                // If the pool is large and all the connections have timed out,
                // reaching a usable connection could take a long time.
                if (!conn.isActive())
                {
                    remove(conn);
                }
                else
                {
                    availableFromPool = true;
                    break;
                }
            }
        }

        try
        {
            if (availableFromPool)
            {
                // Marks the connection used and reapplies the pool-wide auto-commit setting, since
                // a previous borrower may have changed it.
                conn.acquire();
                conn.setAutoCommit(_autoCommit);
                log.debug("Reuse DBConnection from the pool (" + conn.getId() + ")");
                return conn;
            }
            else
            {
                log.debug("DBConnection not available from the pool, creating ...");
                int psize = _maxPoolSize;   // conns to create
                // Example: with DBPOOL_ONSTART=true and a limit of 5, the first miss builds 5
                // connections and returns the last one. Every later miss, and any miss when
                // DBPOOL_ONSTART is not true, builds just 1.
                if (_poolCreated)   // not at startup, create a conn
                    psize = 1;
                else
                    _poolCreated = true;
                if (!_frontPool)     // no presetup, create a conn
                    psize = 1;

                for (int i = 0; i < psize; i++)
                {
                    conn = new DBConnectionImpl(_isSecurity);
                    // Once the Vector holds _maxPoolSize entries, extra connections are still
                    // created and returned but flagged non-pooled, so this loop never grows the
                    // pool past the limit.
                    if (_thePool.size() < _maxPoolSize)
                    {
                        _thePool.addElement(conn);
                        log.debug("DBConnection created and added to the pool (" + _thePool.size() + ").");
                    }
                    else
                    {
                        conn.setPooledConnection(false);
                        log.debug("DBConnection created locally, not added to the pool.");
                    }
                }
                // Acquires only the last connection created; in a start-up batch the others stay
                // in the pool unused for later calls.
                conn.acquire();
                conn.setAutoCommit(_autoCommit);
                return conn;
            }
        }
        catch (SQLException exp)
        {
            // Only the SQLException text is carried into the TeamsException.
            throw new TeamsException(exp.toString());
        }
    }

    public static synchronized DBConnection getDBConnection(boolean isSecure)
        throws TeamsException
    {
        _isSecurity = isSecure;
        return getDBConnection();
    }


    /**
     * Synchronized like getDBConnection, since it can change the shared vector
     * through remove().
     */
    public static synchronized void release(DBConnection dbConn)
    {
        if (dbConn == null)
            return;

        try
        {
            // A connection that is already idle is not released again. A SQLException from release
            // treats the connection as dead and removes it from the pool by id.
            if (dbConn.isUsed())
                dbConn.release();
        }
        catch (SQLException exp)
        {
            // connection is dead, throw it out.
            remove(dbConn);
        }
    }

    private static void remove(DBConnection dbConn)
    {
        int connId = dbConn.getId();
        int size = _thePool.size();
        // Matches by getId rather than by reference and removes only the first match; a non-pooled
        // connection is simply not found.
        for (int i = 0; i < size; i++)
        {
            DBConnection conn = (DBConnection)_thePool.elementAt(i);
            if (conn.getId() == connId)
            {
                _thePool.removeElementAt(i);
                break;
            }
        }
    }

    public static void setAutoCommit(boolean val)
    {
        // Takes effect on the next connection handed out, because getDBConnection applies
        // _autoCommit on every acquire.
        _autoCommit = val;
    }

    public static int getSize()
    {
        return _maxPoolSize;
    }

    public static int setSize(int new_size)
        throws TeamsException
    {
        // hard-coded for now
        return _maxPoolSize;
    }


    private static void getPoolSize()
    {
        String poolSize = System.getProperty("DBPOOL_SIZE");
        if (poolSize != null)
        {
            try
            {
                // A parse failure or a value of 0 or less leaves _configuredPoolSize untouched, so
                // the caller keeps its default.
                int size = Integer.parseInt(poolSize);
                if (size > 0)
                {
                    _configuredPoolSize = size;
                    log.debug("DB connection pool size set to: " +
                                _configuredPoolSize);
                }
                else
                    log.debug("Zero DB connection pool size configured, " +
                                "use default");
            }
            catch (NumberFormatException exp)
            {
                log.debug("Invalid DB connection pool size configured, " +
                            "use default");
            }
        }
        else
            log.debug("No DB connection pool size configured, " +
                        "use default");       // use default

        String prepooled = System.getProperty("DBPOOL_ONSTART");
        // Only the word true, in any case, enables the start-up batch, and nothing sets the flag
        // back to false.
        if ((prepooled != null) && (prepooled.equalsIgnoreCase("true")))
            _frontPool = true;
    }
}
