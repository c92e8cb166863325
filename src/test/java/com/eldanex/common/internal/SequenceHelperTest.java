/*
 * Builds an in-memory Derby database holding a one-row sequence table and a Java stored procedure,
 * then checks SequenceHelper.getNextSqlServerSequenceValue against it. The procedure, nextValue,
 * runs inside the calling connection's transaction. As a result, whatever SequenceHelper commits
 * or rolls back decides what a second connection can see. createDatabase runs before the test and
 * dropDatabase after it. The seed value 41 is why the two calls return 42 and 43.
 */
package com.eldanex.common.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.eldanex.common.exception.BaseTeamsException;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * SequenceHelper calls the database's getNextSequenceValue procedure (an embedded in-memory
 * Derby database here) and commits or rolls back the caller's connection.
 */
public class SequenceHelperTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * The memory subprotocol keeps the database in the JVM until it is dropped, not only for the
	 * life of one connection.
	 */
	private static final String URL = "jdbc:derby:memory:sequences";

	/** The procedure: increments the named row of ELDANEX_SEQUENCES and hands the new value out. */
	public static void nextValue(String name, long[] out) throws SQLException {
		// jdbc:default:connection is Derby's nested connection for the invoking statement, so
		// these statements share the caller's transaction.
		Connection c = DriverManager.getConnection("jdbc:default:connection");
		PreparedStatement update = c.prepareStatement("update eldanex_sequences set current_value = current_value + 1 where sequence_name = ?");
		update.setString(1, name);
		// Zero updated rows means an unknown name. Throwing here makes the CALL fail, and the
		// NO_SUCH_SEQ case relies on that.
		if (update.executeUpdate() != 1)
			throw new SQLException("No sequence " + name);
		PreparedStatement select = c.prepareStatement("select current_value from eldanex_sequences where sequence_name = ?");
		select.setString(1, name);
		ResultSet rs = select.executeQuery();
		rs.next();
		// OUT parameters of a Java procedure arrive as one-element arrays; index 0 carries the
		// value back.
		out[0] = rs.getLong(1);
	}

	@BeforeClass
	public static void createDatabase() throws Exception {
		// Set before the driver loads so that Derby writes its log into the temporary folder.
		System.setProperty("derby.stream.error.file", new File(tmp.getRoot(), "derby.log").getAbsolutePath());
		Class.forName("org.apache.derby.jdbc.EmbeddedDriver");
		Connection c = DriverManager.getConnection(URL + ";create=true");
		Statement s = c.createStatement();
		s.execute("create table eldanex_sequences (sequence_name varchar(64) primary key, current_value bigint)");
		s.execute("create table pending_work (id int)");
		s.execute("insert into eldanex_sequences values ('ASSET_SEQ', 41)");
		// The external name binds the SQL procedure to the static nextValue method of this class
		// by its fully qualified name.
		s.execute("create procedure getNextSequenceValue(in name varchar(64), out val bigint) parameter style java"
				+ " language java modifies sql data external name '" + SequenceHelperTest.class.getName() + ".nextValue'");
		c.close();
	}

	@AfterClass
	public static void dropDatabase() {
		try {
			// Derby reports a successful drop by throwing SQLException, so the empty catch is the
			// normal path.
			DriverManager.getConnection("jdbc:derby:memory:sequences;drop=true");
		} catch (SQLException expected) {
		}
	}

	@Test
	public void nextValuesAreCommittedAndFailuresRolledBack() throws Exception {
		Connection conn = DriverManager.getConnection(URL);
		// With autocommit off, only SequenceHelper's own commit can make the new values visible.
		conn.setAutoCommit(false);
		assertEquals(42L, SequenceHelper.getNextSqlServerSequenceValue("ASSET_SEQ", conn));
		assertEquals(43L, SequenceHelper.getNextSqlServerSequenceValue("ASSET_SEQ", conn));
		// A separate connection sees only committed data, so reading 43 there proves
		// SequenceHelper committed.
		Connection other = DriverManager.getConnection(URL);
		ResultSet rs = other.createStatement().executeQuery("select current_value from eldanex_sequences");
		rs.next();
		assertEquals("committed", 43L, rs.getLong(1));
		rs.close();

		// This row is uncommitted work of the caller; the assertion after the failing call shows
		// that it was rolled back.
		conn.createStatement().execute("insert into pending_work values (1)");
		try {
			SequenceHelper.getNextSqlServerSequenceValue("NO_SUCH_SEQ", conn);
			fail();
		} catch (BaseTeamsException e) {
			// The SQLException comes back as a BaseTeamsException carrying the database error
			// message id.
			assertEquals("message.error.common.database.error", e.getMessageId());
		}
		assertFalse("the caller's work was rolled back", conn.createStatement().executeQuery("select id from pending_work").next());
		conn.rollback();
		other.close();
		conn.close();
	}
}
