/*
 * Opens and closes one JDBC connection with the configured URL and login data to tell whether the
 * database answers. Any exception, whether from the preferences, the login reader or the driver,
 * gives false.
 */
package evsara.admin.db;

import java.sql.Connection;
import java.sql.DriverManager;

import com.eldanex.common.prefs.TPrefJApi;
import com.eldanex.common.encryption.encryption.DatabaseLoginCredentials;
import com.eldanex.common.encryption.encryption.DatabaseLoginDataReader;

/**
 * Whether the configured teams database answers, so database tests can skip cleanly.
 */
public final class DBTestSupport {

	private DBTestSupport() {
	}

	public static boolean reachable() {
		try {
			String url = new TPrefJApi().TPrefGetString("COMMON", "JDBC", "JDBC_URL");
			DatabaseLoginCredentials login = new DatabaseLoginDataReader().getDatabaseLoginData();
			// The login timeout of five seconds is a DriverManager-wide setting, so it stays in
			// effect for later connections made in the same JVM.
			DriverManager.setLoginTimeout(5);
			Connection conn = DriverManager.getConnection(url, login.getUser(), login.getPassword());
			conn.close();
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
