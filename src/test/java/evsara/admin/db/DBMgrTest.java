/*
 * Runs DBMgr, the connection pool and the security connector against a live database, and skips
 * the whole class when DBTestSupport cannot connect. Tests that open through DBMgr call
 * registerDriver first and close what they open in the same test. The pool is created with a size
 * and then used through the static getDBConnection and release calls. The sequence check expects
 * consecutive values, so another session drawing from the same sequence at the same time would
 * break it.
 */
package evsara.admin.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

import com.eldanex.common.encryption.encryption.DatabaseLoginCredentials;
import com.eldanex.common.encryption.encryption.DatabaseLoginDataReader;

import evsara.admin.security.SecDbConnector;
import evsara.common.common.TeamsException;

/**
 * The teams database through DBMgr (driver from COMMON/SERVER/DB_TYPE, URL from COMMON/JDBC,
 * login from database.login), the connection pool and the security connector, against the
 * PostgreSQL server that .ci/postgres.sh sets up. Skipped when no database answers.
 */
public class DBMgrTest {

	@BeforeClass
	public static void databaseReachable() throws Exception {
		// A failing assumption marks every test of the class as skipped instead of failed.
		Assume.assumeTrue(DBTestSupport.reachable());
	}

	@Test
	public void openDatabaseAndSequences() throws Exception {
		assertEquals("POSTGRESQL", DBMgr.DB_TYPE);
		DBMgr.registerDriver();
		DBMgr mgr = new DBMgr();
		assertEquals("teams", DBMgr.getDbUser());
		Connection conn = mgr.openDatabase();
		try {
			// The system sequence is expected to be SYS_SEQ: for a first value of 41,
			// getNextSequence must give 42 and the string form "43".
			long first = DBMgr.getSystemSequence(conn);
			assertEquals(first + 1, DBMgr.getNextSequence("SYS_SEQ", conn));
			assertEquals(String.valueOf(first + 2), DBMgr.getSystemSequenceAsString(conn));
			try {
				DBMgr.getNextSequence("NO_SUCH_SEQ", conn);
				fail("an unknown sequence must fail");
			} catch (TeamsException expected) {
				// The driver's SQLException reaches the caller wrapped as the cause of a
				// TeamsException.
				assertTrue(expected.getCause() instanceof java.sql.SQLException);
			}
		} finally {
			mgr.closeDatabase(conn);
		}
		// Checked after the finally block, so closeDatabase must really close the connection, not
		// just return it.
		assertTrue(conn.isClosed());
	}

	@Test
	public void eachManagerOpensAsItsOwnUser() throws Exception {
		DBMgr.registerDriver();
		DBMgr mgr = new DBMgr();
		DatabaseLoginCredentials login = new DatabaseLoginDataReader().getDatabaseLoginData();
		DBMgr named = new DBMgr(login.getUser(), login.getPassword(), "teams");
		// Constructing with wrong credentials must not throw; nothing is opened for this manager.
		new DBMgr("nobody", "wrong", "teams");
		mgr.closeDatabase(mgr.openDatabase());
		named.closeDatabase(named.openDatabase());
	}

	@Test
	public void poolHandsOutAndReusesConnections() throws Exception {
		// Pool of two connections; the third request later goes beyond it.
		new DBConnectPool(2);
		DBConnection first = DBConnectPool.getDBConnection();
		DBConnection second = DBConnectPool.getDBConnection();
		assertNotSame("a used connection is not handed out twice", first, second);
		assertTrue(first.isUsed() && first.isActive());
		ResultSet rs = first.createStatement().executeQuery("select 1");
		assertTrue(rs.next());
		// Connections handed out by the pool have autocommit switched off.
		assertFalse("the pool sets autocommit off", first.getAutoCommit());

		DBConnectPool.release(second);
		assertFalse(second.isUsed());
		// A released pooled connection is the one handed out next.
		assertSame(second, DBConnectPool.getDBConnection());

		// Both pooled connections are in use at this point, so this request gets an unpooled one,
		// which release closes instead of keeping.
		DBConnection extra = DBConnectPool.getDBConnection();
		assertFalse("beyond the pool size connections are not pooled", extra.isPooledConnection());
		DBConnectPool.release(extra);
		assertTrue("an unpooled connection is closed on release", extra.isClosed());
		DBConnectPool.release(first);
		DBConnectPool.release(second);
	}

	@Test
	public void securityConnectorOpensAndCloses() throws Exception {
		SecDbConnector connector = new SecDbConnector();
		Connection conn = connector.openSecDatabase();
		assertTrue(conn.isValid(5));
		connector.closeSecDatabase(conn);
		assertTrue(conn.isClosed());
	}
}
