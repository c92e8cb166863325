package evsara.admin.db;

import com.eldanex.common.encryption.common.EncryptionException;
import com.eldanex.common.encryption.encryption.DatabaseLoginCredentials;
import com.eldanex.common.encryption.encryption.DatabaseLoginDataReader;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.internal.SequenceHelper;
import com.eldanex.common.prefs.PreferenceException;
import com.eldanex.common.prefs.TPrefJApi;
import com.microsoft.sqlserver.jdbc.SQLServerDriver;

import java.io.FileNotFoundException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import oracle.jdbc.OracleDriver;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.postgresql.Driver;

import evsara.common.common.TeamsException;

/**
 * This class is used to handle the connection to the teams database.
 * It encapsulates the connection to the teams database so that application
 * programmers who use this class do not need to worry about the database
 * connection parameters.
 */

public class DBMgr
{
    private static final Log log = LogFactory.getLog(DBMgr.class);

    public static final Integer DB_TRANSACTION_ISOLATION_LEVEL;
    public static final String DB_TYPE;

    static {
        String type;
        try {
            TPrefJApi pref = new TPrefJApi();
            type = pref.TPrefGetString("COMMON", "SERVER", "DB_TYPE");
        } catch (PreferenceException pexp) {
            log.warn("Database type not set: " + pexp);
            type = null;
        }
        DB_TYPE = type;

        // Set the db transaction isolation level for SQL Server
        // (snapshot isolation level == 4096)
        Integer iso = null;
        if ("SQLSERVER".equals(DB_TYPE)) {
            // 0x1000 is 4096, the SQL Server snapshot isolation level noted above. It is applied
            // only when DB_TYPE is exactly "SQLSERVER"; for every other type the value stays null
            // and the driver default is kept.
            iso = 0x1000;
            log.info("Using snapshot transaction isolation level");
        } else {
            log.info("Using default transaction isolation level");
        }
        DB_TRANSACTION_ISOLATION_LEVEL = iso;
        if (log.isInfoEnabled())
            log.info("DB transaction level = " + DB_TRANSACTION_ISOLATION_LEVEL);
    }

    /**
     * jdbc URL to connect to teams database.
     */
    private String DBURL_ = null;

    /**
     * authenticated user for jdbc
     */
    private static String dbUser_ = null;

    /**
     * user of this instance for jdbc connections
     */
    private String connUser_ = null;

    /**
     * authenicated password for jdbc
     */
    private String dbPass_ = null;

    /**
     * Host of the database server
     */
    private String dbHost_ = null;

    /**
     * Port used by the database for connection requests
     */
    private String dbPort_ = null;

    /**
     * Active connection object used for sequence calls
     */
    private static Connection _sqlServerSeqConnection = null;

    /**
     * This is the constructor to set all DB access parameters.
     * 
     * @throws TeamsException
     *             throws TeamsException
     */
    public DBMgr() throws TeamsException
    {
        initDBInfo();
        initDBURL();
    }

    /**
     * This is the constructor which takes user name and password parameters.
     * 
     * @param user
     *            The user name of the db accessor.
     * @param passwd
     *            The password for the user.
     * @throws TeamsException
     *             throws TeamsException
     */
    public DBMgr(String user, String passwd) throws TeamsException
    {
        dbUser_ = user;
        connUser_ = user;
        dbPass_ = passwd;
        initDBURL();
    }

    /**
     * This is the constructor which takes user name, password and a database
     * parameters.
     * 
     * @param user
     *            The user name of the database accessor.
     * @param passwd
     *            The password for the user.
     * @param database
     *            The database (not used)
     */
    public DBMgr(String user, String passwd, String database)
    {
        dbUser_ = user;
        connUser_ = user;
        dbPass_ = passwd;
        try
        {
            initDBURL();
        }
        catch (TeamsException e)
        {
            log.warn("JDBC URL not set: " + e);
        }
    }

    /**
     * This is a helper function to read the database login credentials.
     * 
     * @throws TeamsException
     */
    private void initDBInfo() throws TeamsException
    {
        // fileLocation is never assigned, so the not-found message always ends in "null".
        String fileLocation = null;
        try
        {
            DatabaseLoginDataReader dbReader = new DatabaseLoginDataReader();
            DatabaseLoginCredentials credentials = dbReader.getDatabaseLoginData();

            dbUser_ = credentials.getUser();
            connUser_ = dbUser_;
            dbPass_ = credentials.getPassword();
        }
        catch (FileNotFoundException e)
        {
            BaseTeamsException bte = new BaseTeamsException("message.error.default", "file not found error :"
                    + fileLocation, e);
            throw new TeamsException(bte);
        }
        catch (EncryptionException e)
        {
            BaseTeamsException bte = new BaseTeamsException("message.error.default", "encryption error", e);
            throw new TeamsException(bte);

        }
    }

    /**
     * This is a helper function to construct the jdbc Base URL.
     * 
     * @throws TeamsException
     *             throws TeamsException
     */
    private void initDBURL() throws TeamsException
    {
        TPrefJApi pref = new TPrefJApi();

        try
        {
            // The URL is read from the COMMON/JDBC/JDBC_URL preference. A PreferenceException
            // keeps only its message, not its cause.
            DBURL_ = pref.TPrefGetString("COMMON", "JDBC", "JDBC_URL");
        }
        catch (PreferenceException pexp)
        {
            throw new TeamsException(pexp.getMessage());
        }
    }

    /**
     * Register the jdbc driver for the configured database type.
     * 
     * @throws SQLException
     */
    public static void registerDriver() throws SQLException
    {
        // Throws NullPointerException when DB_TYPE is null and RuntimeException for an unknown
        // type.
        if (DB_TYPE.equals("ORACLE")) {
            DriverManager.registerDriver(new OracleDriver());
        } else if (DB_TYPE.equals("SQLSERVER")) {
            DriverManager.registerDriver(new SQLServerDriver());
        } else if (DB_TYPE.equals("POSTGRESQL")) {
            DriverManager.registerDriver(new Driver());
        } else if (DB_TYPE.equals("HANA")) {
            // compile with library for SAP HANA
            DriverManager.registerDriver(new com.sap.db.jdbc.Driver());
        } else {
            throw new RuntimeException("Unknown DB_TYPE defined.");
        }
    }

    /**
     * This method is used to return a database connection to the caller.
     * 
     * @return A connection object to the teams database.
     * 
     * @exception TeamsException
     *                teams error exception
     */
    public synchronized Connection openDatabase() throws TeamsException
    {
        Connection conn = null;
        // The loop makes up to 60 attempts with no pause between them. The SQLException from the
        // 60th failure is turned into a TeamsException.
        int retry = 60;

        while (true) {
            try {
                // An unrecognised DB_TYPE matches no branch and leaves conn null, so the isolation
                // call or getMetaData below throws NullPointerException, which this retry loop
                // does not catch.
                if (DB_TYPE.equals("ORACLE")) {
                    if (log.isDebugEnabled())
                        log.debug("Oracle DB connection: " + DBURL_ + ", " + connUser_);
                    conn = DriverManager.getConnection(DBURL_, connUser_, dbPass_);
                } else if (DB_TYPE.equals("SQLSERVER")) {
                    if (log.isDebugEnabled())
                        log.debug("Sql Server DB connection: " + DBURL_ + dbHost_ + ":" + dbPort_);
                    // SQL Server connections alone get SendStringParametersAsUnicode=true appended
                    // to the configured URL. This assumes the URL accepts semicolon-separated
                    // properties.
                    conn = DriverManager.getConnection(DBURL_ + ";SendStringParametersAsUnicode=true", connUser_, dbPass_);
                } else if (DB_TYPE.equals("POSTGRESQL")) {
                    if (log.isDebugEnabled())
                        log.debug("Postgresql DB connection: " + DBURL_ + dbHost_ + ":" + dbPort_);
                    conn = DriverManager.getConnection(DBURL_, connUser_, dbPass_);
                } else if (DB_TYPE.equals("HANA")) {
                    if (log.isDebugEnabled())
                        log.debug("Hana DB connection: " + DBURL_ + dbHost_ + ":" + dbPort_);
                    conn = DriverManager.getConnection(DBURL_, connUser_, dbPass_);
                }

                // The isolation level is applied to every connection before it is returned, so
                // callers on SQL Server get snapshot isolation unless they change it.
                if (DB_TRANSACTION_ISOLATION_LEVEL != null)
                    conn.setTransactionIsolation(DB_TRANSACTION_ISOLATION_LEVEL);

                DatabaseMetaData meta = conn.getMetaData();
                if (log.isDebugEnabled()) {
                    log.debug("JDBC driver version = " + meta.getDriverVersion());
                    log.debug("JDBC driver name    = " + meta.getDriverName());
                    log.debug("Transaction isolation level = " + conn.getTransactionIsolation());
                }
                return conn;
            } catch (SQLException ex) {
                log.error(ex.getSQLState() + ":" + ex.getMessage()+ ", retries remaining=" + retry);
                // The count is decremented before the test, so retry reaches 0 on the 60th failure
                // and the exception is thrown then.
                if (--retry == 0) {
                    throw new TeamsException("DBMgr.openDatabase: " + ex.getSQLState() + ", " + ex.getMessage());
                }
            }
        }
    }

    /**
     * This method is used to close a database connection.
     * 
     * @param conn
     *            Connection object to the teams database.
     * @exception TeamsException
     *                teams error exception
     */
    public synchronized void closeDatabase(Connection conn) throws TeamsException
    {
        try
        {
            conn.close();
        }
        catch (SQLException ex)
        {
            throw new TeamsException("DBMgr.closeDatabase: " + ex.getSQLState() + ", " + ex.getMessage());
        }
    }

    /**
     * Get the next sequence from the specified sequence generator.
     * 
     * @param sequenceName
     *            the name of the sequence we want to fetch nextval for.
     * @return the next sequence value fetched from the sequence.
     */
    public static long getNextSequence(String sequenceName, Connection conn) throws TeamsException {
        Statement stmt = null;
        ResultSet rset = null;
        long uniqueNum;
        try {
            // Oracle and HANA share the same nextval query. Only the one-row table differs: DUAL
            // for Oracle, DUMMY for HANA.
            if (DB_TYPE.equals("ORACLE") || DB_TYPE.equals("HANA")) {
                stmt = conn.createStatement();
                // sequenceName is joined into the SQL text as given, so it must be a plain
                // sequence identifier.
                rset = stmt.executeQuery("select " + sequenceName + ".nextval from " + 
                    (DB_TYPE.equals("ORACLE") ? "DUAL" : "DUMMY"));
                // The result of next() is not checked. If there is no row, getLong throws
                // SQLException, which is reported below as a sequence failure.
                rset.next();
                uniqueNum = rset.getLong(1);
            } else if (DB_TYPE.equals("SQLSERVER")) {
                // The SQL Server path ignores conn and uses the shared static connection, so the
                // value is not fetched inside the caller's transaction.
                uniqueNum = getSqlServerSequence(sequenceName);
            } else if (DB_TYPE.equals("POSTGRESQL")) {
                uniqueNum = getNextPostgresqlSequence(sequenceName, conn);
            } else {
                throw new TeamsException("Invalid database type: " + DB_TYPE);
            }
        } catch (SQLException sexp) {
            log.error("Unable to fetch uniqueNum from sequence: " + sequenceName + ":" + sexp);
            TeamsException te = new TeamsException("Unable to fetch uniqueNum from sequence: " + sequenceName + ":" + sexp);
            te.initCause(sexp);
            throw te;
        } finally {
            if (rset != null) {
                try {
                    rset.close();
                } catch (SQLException sexp) {
                    log.warn("Unable to close result set: " + sexp);
                }
            }

            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException sexp) {
                    log.warn("Unable to close statement: " + sexp);
                }
            }
        }

        return uniqueNum;
    }

    /**
     * Get the next value of a Postgresql sequence.
     * @param sequenceName the name of the sequence
     * @param conn the database connection
     * @return the next sequence value
     * @throws TeamsException
     */
    public static long getNextPostgresqlSequence(String sequenceName, Connection conn) throws TeamsException {
        Statement stmt = null;
        ResultSet rset = null;
        long uniqueNum;
        try {
            if (DB_TYPE.equals("POSTGRESQL")) {
                stmt = conn.createStatement();
                // The name is placed inside a quoted string literal, so a name containing a single
                // quote breaks the query.
                rset = stmt.executeQuery("select nextval('" + sequenceName + "')");
                rset.next();
                uniqueNum = rset.getLong(1);
            } else {
                throw new TeamsException("Invalid database type: " + DB_TYPE);
            }
        } catch (SQLException sexp) {
            log.error("Unable to fetch uniqueNum from sequence: " + sequenceName + ":" + sexp);
            TeamsException te = new TeamsException("Unable to fetch uniqueNum from sequence: " + sequenceName + ":" + sexp);
            te.initCause(sexp);
            throw te;
        } finally {
            if (rset != null) {
                try {
                    rset.close();
                } catch (SQLException sexp) {
                    log.warn("Unable to close result set: " + sexp);
                }
            }

            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException sexp) {
                    log.warn("Unable to close statement: " + sexp);
                }
            }
        }

        return uniqueNum;
    }

    /**
     * This method is used to fetch sequence values from a Sql Server DB
     * through a dedicated connection. The call is synchronized, so all
     * fetch requests for Sql Server sequences are serialized.
     * 
     * @param sequenceName The name of the sequence to fetch
     * @return The next sequence value.
     * @throws TeamsException
     */
    private static synchronized long getSqlServerSequence(String sequenceName) throws TeamsException, SQLException {
        long seqValue;

        if (log.isTraceEnabled()) {
            log.trace(">>getSqlServerSequence()");
        }

        if (_sqlServerSeqConnection != null) {
            // Always validate the connection to catch stale connections
            log.debug("Validating connection...");
            // Each call checks the cached connection with a test query first. A failed check
            // closes and drops the connection so a new one is opened below.
            if (!isConnectionValid(_sqlServerSeqConnection)) {
                try {
                    _sqlServerSeqConnection.close();
                } catch (SQLException se) {
                    log.warn("DB connection could not be successfully closed: " + se);
                }
                _sqlServerSeqConnection = null;
            }
        }

        if (_sqlServerSeqConnection == null) {
            log.debug("Opening sequence connection...");
            DBMgr mgr = new DBMgr();
            // openDatabase can take up to 60 connection attempts, all made while the class lock is
            // held.
            _sqlServerSeqConnection = mgr.openDatabase();
            // Read committed replaces the snapshot level that openDatabase set, for this sequence
            // connection only.
            _sqlServerSeqConnection.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
        }

        try {
            seqValue = SequenceHelper.getNextSqlServerSequenceValue(sequenceName, _sqlServerSeqConnection);
        } catch (BaseTeamsException e) {
            throw new TeamsException(e);
        }

        if (log.isTraceEnabled()) {
            log.trace("<<getSqlServerSequence()");
        }

        return seqValue;
    }

    /**
     * Checks whether the given client side connection is still usable by
     * running a trivial statement on it.
     * 
     * @param conn The client side database connection.
     * @return True if the connection is still usable, false otherwise.
     */
    private static boolean isConnectionValid(Connection conn)
    {
        Statement s = null;
        boolean good = false;
        try
        {
            s = conn.createStatement();
            // execute returns true only when the statement yields a result set. A false return is
            // treated as a bad connection as well.
            good = s.execute("select 1");
            if (!good)
                log.warn("No result set returned - assuming connection is bad");
        }
        catch (SQLException se)
        {
            log.warn("Connection is no longer valid. Validation statement failed: " + se);
            good = false;
        }
        finally
        {
            if (s != null)
            {
                try
                {
                    s.close();
                }
                catch (SQLException se)
                {
                    log.warn("Unable to close statement: " + se);
                }
            }
        }

        return (good);
    }

    /**
     * Get the next sequence from the teams system sequence generator.
     * 
     * @return the next sequence number for teams.
     */
    public static long getSystemSequence(Connection conn) throws TeamsException
    {
        // Uses the fixed sequence name SYS_SEQ.
        return getNextSequence("SYS_SEQ", conn);
    }

    /**
     * Get the next sequence from the specified sequence generator as a String.
     * 
     * @param sequenceName
     *            the name of the sequence we want to fetch nextval for.
     * @return the next sequence value fetched from the sequence.
     */
    public static String getNextSequenceAsString(String sequenceName, Connection conn) throws TeamsException
    {
        return Long.toString(getNextSequence(sequenceName, conn));
    }

    /**
     * Get the next sequence from the teams system sequence generator as a String.
     * 
     * @return the next sequence number for teams.
     */
    public static String getSystemSequenceAsString(Connection conn) throws TeamsException
    {
        return Long.toString(getSystemSequence(conn));
    }

    /**
     * This method is used to return the DBMgr instance's db user.
     * 
     * @return String of the dbUser_.
     */
    public static String getDbUser()
    {
        return dbUser_;
    }
}
