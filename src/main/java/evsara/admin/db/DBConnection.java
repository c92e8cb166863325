/*
 * Extends java.sql.Connection with the bookkeeping DBConnectPool relies on: an id, an in-use flag
 * toggled by acquire and release, a pooled flag and a liveness check.
 */
package evsara.admin.db;

import java.sql.Connection;
import java.sql.SQLException;

public interface DBConnection extends Connection
{
    public int getId();
    public void acquire();
    public boolean isUsed();
    public void release() throws SQLException;
    public boolean isPooledConnection();
    public void setPooledConnection(boolean isPool);
    public boolean isActive();
}
