/*
 * Checks the SQL where clause that each report request builds from its public fields. It first
 * compares the clause as text, then runs it against the components and workflow_logs tables. The
 * database test inserts three log rows inside one transaction and selects object ids through each
 * request's condition. It rolls back at the end, so no rows remain.
 */
package evsara.xmlds.reports;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.junit.Assume;
import org.junit.Test;

import evsara.admin.db.DBMgr;
import evsara.admin.db.DBTestSupport;

/**
 * The report conditions, as text and run against the shipped report tables.
 */
public class ReportRequestTest {

	@Test
	public void conditionsAsText() {
		FunctionReportRequest f = new FunctionReportRequest();
		f.functionName = "Check'in";
		f.fromDate = "2020-01-01";
		// The single quote in the function name is doubled for SQL, and a from date adds a time >
		// clause.
		assertEquals("component_id in ( select component_id from components where descr='Check''in')"
				+ " and time > '2020-01-01'", f.makeCondition());

		UserReportRequest u = new UserReportRequest();
		// With no user id set, the null field is written as the text null inside quotes.
		assertEquals("userid='null'", u.makeCondition());

		ObjectReportRequest o = new ObjectReportRequest();
		o.userId = "u1";
		o.objectType = "ASSET";
		o.toDate = "2021-01-01";
		o.objectName = "x";
		// The clauses are joined with and in the order user, type, to date, name, and a to date
		// gives time <.
		assertEquals("userid='u1' and object_type='ASSET' and time < '2021-01-01' and object_name='x'",
				o.makeCondition());
	}

	@Test
	public void conditionsSelectRows() throws Exception {
		// The test is skipped, not failed, when DBTestSupport reports no reachable database.
		Assume.assumeTrue(DBTestSupport.reachable());
		DBMgr.registerDriver();
		DBMgr mgr = new DBMgr();
		Connection conn = mgr.openDatabase();
		try {
			// Autocommit is off, so the rollback in finally removes the inserted rows.
			conn.setAutoCommit(false);
			PreparedStatement ps = conn.prepareStatement("insert into components (component_id, descr) values (?, ?)");
			ps.setInt(1, 990001);
			ps.setString(2, "Checkout");
			ps.executeUpdate();
			ps = conn.prepareStatement("insert into workflow_logs (component_id, time, userid, object_type, object_id, object_name)"
					+ " values (?, ?, ?, ?, ?, ?)");
			// Component 990001 is the Checkout row inserted above. This test does not insert
			// 990002.
			Object[][] rows = { { 990001, "2020-05-01 10:00:00", "rq_user", "ASSET", "1", "one" },
					{ 990001, "2020-07-01 10:00:00", "rq_user", "SET", "2", "two" },
					{ 990002, "2020-05-02 10:00:00", "rq_other", "ASSET", "3", "three" } };
			for (Object[] row : rows) {
				ps.setInt(1, (Integer) row[0]);
				ps.setTimestamp(2, Timestamp.valueOf((String) row[1]));
				for (int i = 2; i < 6; i++)
					ps.setString(i + 1, (String) row[i]);
				ps.executeUpdate();
			}

			FunctionReportRequest f = new FunctionReportRequest();
			f.functionName = "Checkout";
			f.toDate = "2020-06-01";
			// Only row 1 matches. Row 2 is Checkout but is dated after 2020-06-01, and row 3
			// belongs to another component.
			assertEquals("[1]", ids(conn, f).toString());

			UserReportRequest u = new UserReportRequest();
			u.userId = "rq_user";
			// Both rq_user rows match, whatever their date or type.
			assertEquals("[1, 2]", ids(conn, u).toString());

			ObjectReportRequest o = new ObjectReportRequest();
			o.userId = "rq_other";
			o.objectType = "ASSET";
			o.objectId = "3";
			// User, type and object id together leave only row 3.
			assertEquals("[3]", ids(conn, o).toString());
		} finally {
			conn.rollback();
			mgr.closeDatabase(conn);
		}
	}

	private static List<String> ids(Connection conn, ReportRequest request) throws Exception {
		// The request's condition follows where as it is, and ordering by object_id makes the list
		// order fixed for the string comparison.
		ResultSet rs = conn.createStatement().executeQuery(
				"select object_id from workflow_logs where " + request.makeCondition() + " order by object_id");
		List<String> ids = new ArrayList<String>();
		while (rs.next())
			ids.add(rs.getString(1));
		return ids;
	}
}
