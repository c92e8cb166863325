/*
 * Wraps one JDBC Connection and adds pool bookkeeping around it. The constructor opens the
 * connection either through SecDbConnector or, after registering the driver, through DBMgr, then
 * assigns a sequential id shared across all instances. acquire sets the in-use flag and release
 * clears it; release also closes the connection when the object was marked unpooled. isActive
 * probes liveness, and the other Connection methods forward to the wrapped connection unchanged.
 */
package evsara.admin.db;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.admin.security.SecDbConnector;
import evsara.common.common.TeamsException;

/**
 * A pooled connection to the teams database. The JDBC connection is opened through DBMgr (or
 * SecDbConnector for the security pool) when the object is made; every JDBC call goes to it.
 * acquire and release mark the connection in use for DBConnectPool.
 */
@Deprecated
public class DBConnectionImpl implements DBConnection
{
	/**
	 * Logs each opened connection at debug and each failed liveness probe at warn.
	 */
	private static final Log log = LogFactory.getLog(DBConnectionImpl.class);

	// Seconds the driver may take to check the connection in isActive
	private static final int VALIDATE_TIMEOUT = 10;

	/**
	 * A class-wide counter, read and bumped under the class lock in the constructor. The first
	 * connection gets id 1 and the next gets 2; past Integer.MAX_VALUE the int wraps to negative
	 * ids.
	 */
	private static int _nextId = 1;

	private final int _id;
	private final Connection _conn;
	/**
	 * acquire, isUsed and release touch this flag under this object's monitor; close also clears
	 * it.
	 */
	private boolean _used = false;
	/**
	 * Starts true, so release only marks the connection free until setPooledConnection(false) is
	 * called.
	 */
	private boolean _pooled = true;

	public DBConnectionImpl(boolean isSecure) throws TeamsException
	{
		// The secure branch takes its connection from SecDbConnector and does not register the
		// DBMgr driver.
		if (isSecure)
		{
			_conn = new SecDbConnector().openSecDatabase();
		}
		else
		{
			try
			{
				// The driver is registered before openDatabase. Its SQLException is rethrown as
				// TeamsException with the SQL state and message, so the constructor throws only
				// TeamsException.
				DBMgr.registerDriver();
			}
			catch (SQLException se)
			{
				throw new TeamsException("DBMgr.registerDriver failed: " + se.getSQLState() + ", " + se.getMessage());
			}
			_conn = new DBMgr().openDatabase();
		}
		// The id is taken only after the connection has opened, so a failed open uses up no id.
		synchronized (DBConnectionImpl.class)
		{
			_id = _nextId++;
		}
		log.debug("DBConnectionImpl(" + _id + ") opened, secure=" + isSecure);
	}

	public int getId()
	{
		return _id;
	}

	public synchronized void acquire()
	{
		// Sets the flag whether or not it was already set; acquire never refuses, so picking a
		// free connection through isUsed rests with the caller.
		_used = true;
	}

	public synchronized boolean isUsed()
	{
		return _used;
	}

	/**
	 * Hands the connection back: a pooled connection is marked free, an unpooled one is closed.
	 */
	public synchronized void release() throws SQLException
	{
		// The flag is cleared before any close, so even if close throws, the object reads as free.
		_used = false;
		if (!_pooled)
			_conn.close();
	}

	public boolean isPooledConnection()
	{
		return _pooled;
	}

	/**
	 * Takes effect at the next release: false makes release close the JDBC connection instead of
	 * only marking it free.
	 */
	public void setPooledConnection(boolean isPool)
	{
		_pooled = isPool;
	}

	public boolean isActive()
	{
		try
		{
			// A closed connection returns false without calling isValid. Otherwise the driver gets
			// up to VALIDATE_TIMEOUT (10) seconds to confirm the connection, and any SQLException
			// counts as not active.
			return !_conn.isClosed() && _conn.isValid(VALIDATE_TIMEOUT);
		}
		catch (SQLException se)
		{
			log.warn("DB connection " + _id + " is not usable: " + se);
			return false;
		}
	}

	public void close() throws SQLException
	{
		// Unlike release, this closes the connection whatever _pooled says.
		_used = false;
		_conn.close();
	}

	/**
	 * From here each method passes its arguments to _conn and returns its result as is, and any
	 * SQLException reaches the caller.
	 */
	public void setReadOnly(boolean a0) throws SQLException {
		_conn.setReadOnly(a0);
	}

	public boolean isReadOnly() throws SQLException {
		return _conn.isReadOnly();
	}

	public void commit() throws SQLException {
		_conn.commit();
	}

	public boolean isValid(int a0) throws SQLException {
		return _conn.isValid(a0);
	}

	public void abort(Executor a0) throws SQLException {
		_conn.abort(a0);
	}

	public Statement createStatement() throws SQLException {
		return _conn.createStatement();
	}

	public Statement createStatement(int a0, int a1, int a2) throws SQLException {
		return _conn.createStatement(a0, a1, a2);
	}

	public Statement createStatement(int a0, int a1) throws SQLException {
		return _conn.createStatement(a0, a1);
	}

	public PreparedStatement prepareStatement(String a0, String[] a1) throws SQLException {
		return _conn.prepareStatement(a0, a1);
	}

	public PreparedStatement prepareStatement(String a0, int a1) throws SQLException {
		return _conn.prepareStatement(a0, a1);
	}

	public PreparedStatement prepareStatement(String a0, int a1, int a2) throws SQLException {
		return _conn.prepareStatement(a0, a1, a2);
	}

	public PreparedStatement prepareStatement(String a0, int[] a1) throws SQLException {
		return _conn.prepareStatement(a0, a1);
	}

	public PreparedStatement prepareStatement(String a0) throws SQLException {
		return _conn.prepareStatement(a0);
	}

	public PreparedStatement prepareStatement(String a0, int a1, int a2, int a3) throws SQLException {
		return _conn.prepareStatement(a0, a1, a2, a3);
	}

	public CallableStatement prepareCall(String a0, int a1, int a2) throws SQLException {
		return _conn.prepareCall(a0, a1, a2);
	}

	public CallableStatement prepareCall(String a0) throws SQLException {
		return _conn.prepareCall(a0);
	}

	public CallableStatement prepareCall(String a0, int a1, int a2, int a3) throws SQLException {
		return _conn.prepareCall(a0, a1, a2, a3);
	}

	public String nativeSQL(String a0) throws SQLException {
		return _conn.nativeSQL(a0);
	}

	/**
	 * release resets none of the connection's settings, so auto-commit, read-only, isolation or
	 * catalog changes carry over to the next acquire.
	 */
	public void setAutoCommit(boolean a0) throws SQLException {
		_conn.setAutoCommit(a0);
	}

	public boolean getAutoCommit() throws SQLException {
		return _conn.getAutoCommit();
	}

	public void rollback() throws SQLException {
		_conn.rollback();
	}

	public void rollback(Savepoint a0) throws SQLException {
		_conn.rollback(a0);
	}

	public boolean isClosed() throws SQLException {
		return _conn.isClosed();
	}

	public DatabaseMetaData getMetaData() throws SQLException {
		return _conn.getMetaData();
	}

	public void setCatalog(String a0) throws SQLException {
		_conn.setCatalog(a0);
	}

	public String getCatalog() throws SQLException {
		return _conn.getCatalog();
	}

	public void setTransactionIsolation(int a0) throws SQLException {
		_conn.setTransactionIsolation(a0);
	}

	public int getTransactionIsolation() throws SQLException {
		return _conn.getTransactionIsolation();
	}

	public SQLWarning getWarnings() throws SQLException {
		return _conn.getWarnings();
	}

	public void clearWarnings() throws SQLException {
		_conn.clearWarnings();
	}

	public Map<String, Class<?>> getTypeMap() throws SQLException {
		return _conn.getTypeMap();
	}

	public void setTypeMap(Map<String, Class<?>> a0) throws SQLException {
		_conn.setTypeMap(a0);
	}

	public void setHoldability(int a0) throws SQLException {
		_conn.setHoldability(a0);
	}

	public int getHoldability() throws SQLException {
		return _conn.getHoldability();
	}

	public Savepoint setSavepoint() throws SQLException {
		return _conn.setSavepoint();
	}

	public Savepoint setSavepoint(String a0) throws SQLException {
		return _conn.setSavepoint(a0);
	}

	public void releaseSavepoint(Savepoint a0) throws SQLException {
		_conn.releaseSavepoint(a0);
	}

	public Clob createClob() throws SQLException {
		return _conn.createClob();
	}

	public Blob createBlob() throws SQLException {
		return _conn.createBlob();
	}

	public NClob createNClob() throws SQLException {
		return _conn.createNClob();
	}

	public SQLXML createSQLXML() throws SQLException {
		return _conn.createSQLXML();
	}

	public void setClientInfo(Properties a0) throws SQLClientInfoException {
		_conn.setClientInfo(a0);
	}

	public void setClientInfo(String a0, String a1) throws SQLClientInfoException {
		_conn.setClientInfo(a0, a1);
	}

	public Properties getClientInfo() throws SQLException {
		return _conn.getClientInfo();
	}

	public String getClientInfo(String a0) throws SQLException {
		return _conn.getClientInfo(a0);
	}

	public Array createArrayOf(String a0, Object[] a1) throws SQLException {
		return _conn.createArrayOf(a0, a1);
	}

	public Struct createStruct(String a0, Object[] a1) throws SQLException {
		return _conn.createStruct(a0, a1);
	}

	public void setSchema(String a0) throws SQLException {
		_conn.setSchema(a0);
	}

	public String getSchema() throws SQLException {
		return _conn.getSchema();
	}

	public void setNetworkTimeout(Executor a0, int a1) throws SQLException {
		_conn.setNetworkTimeout(a0, a1);
	}

	public int getNetworkTimeout() throws SQLException {
		return _conn.getNetworkTimeout();
	}

	/**
	 * Answered by the wrapped driver connection alone; this wrapper's own type is not considered.
	 */
	public <T> T unwrap(Class<T> a0) throws SQLException {
		return _conn.unwrap(a0);
	}

	public boolean isWrapperFor(Class<?> a0) throws SQLException {
		return _conn.isWrapperFor(a0);
	}}
