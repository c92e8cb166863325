package evsara.admin.security;

import java.sql.Connection;
import java.sql.SQLException;

import evsara.admin.db.DBMgr;
import evsara.common.common.TeamsException;

/**
 This class handles DB connections with a TEAMS repository.
*/

public class SecDbConnector {

  // DBMgr used by this DBConnector
  private static DBMgr  dbMgr_ = null;

  /**
   * Constructor for SecDbConnector.
   * @exception TeamsException
   */
  public SecDbConnector() throws TeamsException {
      // Building the connector creates the shared DBMgr and registers the driver, so a failure
      // shows up here rather than on the first open.
      getDBMgr();
  }
    
    /**
    * Gets the DBMgr for this connector
     *
    * @return A DBMgr
     */
    private static DBMgr getDBMgr() throws TeamsException 
    {
        // One DBMgr is held in a static field and shared by every SecDbConnector.
        if (dbMgr_ == null) 
        {
            dbMgr_ = new DBMgr(); 
       
            try {
                DBMgr.registerDriver();
            } catch (SQLException se) {
                // Only the SQLState and message are passed on. The SQLException itself is not
                // attached as the cause.
                throw new TeamsException("DBMgr.registerDriver failed: "+
                se.getSQLState()+", "+se.getMessage());
            }
        }
        return dbMgr_;
    }

  /**
   * Opens a database connection
   * @return a Connection object
   */
  public Connection openSecDatabase()
    throws TeamsException {
    return getDBMgr().openDatabase();
  }

  /**
   * Closes a database connection
   * @param conn Connection object to close
   */
  public void closeSecDatabase(Connection conn)
    throws TeamsException {
    // Connections opened through openSecDatabase are handed back to the same shared DBMgr.
    getDBMgr().closeDatabase(conn);
  }
}
