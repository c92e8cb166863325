/*
 * Fetches the next value of a named database sequence, either from a stored procedure that returns
 * it as an output parameter or by reading, incrementing and writing back a row of a sequence table
 * under an update lock. The public method chooses the path with a local flag. Both private paths
 * commit when the connection is not in auto-commit mode and roll back in finally if the work did
 * not reach its end. Both wrap any SQLException in a BaseTeamsException with the database error
 * message id. The caller supplies the connection, which is never closed here.
 */
package com.eldanex.common.internal;

import com.eldanex.common.exception.BaseTeamsException;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Utility class to read sequence values from the database.
 * 
 */
@Deprecated
public final class SequenceHelper
{
    private final static Log log = LogFactory.getLog(SequenceHelper.class);
    
    /**
     * One lock shared by every caller in this JVM, so only one thread at a time runs the table
     * read and update, even when threads hold different connections.
     */
    private static final Object OBJ_LOCK = new Object();
    
    /**
     * Get the next sequence value for the given sequence name.
     * 
     * @param conn database connection.
     * 
     * @return the next sequence value.
     */
    public static long getNextSqlServerSequenceValue(String sequenceName, Connection conn) throws BaseTeamsException
    {
        log.trace(">>getNextSqlServerSequenceValue()");
        long nextValue;
        
        // Fixed to true, so every call takes the stored procedure path.
        boolean use_Function = true;
        
        if(use_Function) {
        	nextValue = getNextSqlServerSequenceValueFromFunction(sequenceName, conn);
        } else {
        	nextValue = getNextSqlServerSequenceValueFromTable(sequenceName, conn);
        }
        
        log.trace("<<getNextSqlServerSequenceValue()");
        return nextValue;
    }
    
    /**
     * Get the next sequence value for the given sequence name by calling the stored procedure.
     * 
     * @param conn database connection.
     * 
     * @return the next sequence value.
     */
    private static long getNextSqlServerSequenceValueFromFunction(String sequenceName, Connection conn) throws BaseTeamsException
    {
        if (log.isDebugEnabled())
            log.debug("Getting sequence from function for sequence " + sequenceName);

        CallableStatement functionStatement = null;
        // Starts true and is cleared only after the value is read and committed; any exception
        // before that leaves it true, so finally rolls back.
        boolean failed = true;
        long next = 0;
    
            try
            {
                // JDBC call escape syntax: parameter 1 passes the sequence name in, and parameter
                // 2 is a BIGINT output that carries the next value back.
                functionStatement = conn.prepareCall("{ call getNextSequenceValue (?, ?)}");
                functionStatement.setString(1, sequenceName);
                functionStatement.registerOutParameter(2, Types.BIGINT);
                functionStatement.execute();
                
                next = functionStatement.getLong(2);
                // Under auto-commit the call has already been committed, so an explicit commit is
                // only made when the caller manages the transaction.
                if (!conn.getAutoCommit())
                    conn.commit();

                failed = false;
            }
            catch (SQLException se)
            {
                // Keeps the SQLException as the cause; finally still closes the statement and
                // rolls back before this exception reaches the caller.
                throw new BaseTeamsException("message.error.common.database.error", 
                        "Unable to get next sequence value for sequence " + sequenceName + ": " + se, se);
            }
            finally
            {
                // A failed close is only logged, so the rollback below still runs and the returned
                // value or thrown exception is not replaced.
                if (functionStatement != null)
                {
                    try
                    {
                    	functionStatement.close();
                    }
                    catch (SQLException se)
                    {
                        log.warn("Unable to close function statement: " + se);
                    }
                }
    
                if (conn != null && failed)
                {
                    try
                    {
                        conn.rollback();
                    }
                    catch (SQLException se)
                    {
                        log.error("Unable to rollback connection: " + se);
                    }
                }
            }

        if (log.isDebugEnabled())
            log.debug("Sequence value is " + next);
        
        return next;
    }
    
    /**
     * Get the next sequence value for the given sequence name by locking a row in the sequence
     * lookup table.
     * 
     * @param conn database connection.
     * 
     * @return the next sequence value.
     */
    private static long getNextSqlServerSequenceValueFromTable(String sequenceName, Connection conn) throws BaseTeamsException
    {
        if (log.isDebugEnabled())
            log.debug("Getting sequence from table for sequence " + sequenceName);
        
        PreparedStatement selectStatement = null;
        PreparedStatement updateStatement = null;
        ResultSet rs = null;
        boolean failed = true;
        long next = 0;

        // The UPDLOCK and ROWLOCK hints in the select hold the row against other connections until
        // commit or rollback, while OBJ_LOCK serializes threads within this JVM.
        try
        {
            // Synchronize on the lock also - this way, we can have another thread
            // with a different connection wait until this entire block is finished.
            synchronized (OBJ_LOCK)
            {
                // Prepare the statement for updating the next value before we get started
                updateStatement = conn.prepareStatement("update eldanex_sequences set current_value = ? where sequence_name = ?");
                
                // Read the current value with an update lock on the row.
                selectStatement = conn.prepareStatement("select current_value from eldanex_sequences with (UPDLOCK, ROWLOCK) where sequence_name = ?");
                selectStatement.setString(1, sequenceName);
                rs = selectStatement.executeQuery();
                
                // No row for this sequence name: the exception is thrown inside try, so failed
                // stays true and finally rolls back.
                if (!rs.next())
                    throw new BaseTeamsException("message.error.common.database.error", 
                            "No result returned from select sequence statement");
                
                // For example, a stored current_value of 41 gives 42, which is written back and
                // returned.
                next = rs.getLong(1) + 1;
                
                updateStatement.setLong(1, next);
                updateStatement.setString(2, sequenceName.toUpperCase());
                int rows = updateStatement.executeUpdate();
                
                if (!conn.getAutoCommit())
                    conn.commit();

                failed = false;
                
                log.debug("Number of sequence rows updated: " + rows);
            }
        }
        catch (SQLException se)
        {
            throw new BaseTeamsException("message.error.common.database.error", 
                    "Unable to get next sequence value for sequence " + sequenceName + ": " + se, se);
        }
        finally
        {
            // The result set and both statements are closed one by one, and each failure is only
            // logged, so later closes and the rollback still run.
            if (rs != null)
            {
                try
                {
                    rs.close();
                }
                catch (SQLException se)
                {
                    log.warn("Unable to close result set: " + se);
                }
            }
            if (selectStatement != null)
            {
                try
                {
                    selectStatement.close();
                }
                catch (SQLException se)
                {
                    log.warn("Unable to close select statement: " + se);
                }
            }
            if (updateStatement != null)
            {
                try
                {
                    updateStatement.close();
                }
                catch (SQLException se)
                {
                    log.warn("Unable to close update statement: " + se);
                }
            }

            // Reached on any exception before the commit, including the no-row case, and releases
            // the row lock taken by the select.
            if (conn != null && failed)
            {
                try
                {
                    conn.rollback();
                }
                catch (SQLException se)
                {
                    log.error("Unable to rollback connection: " + se);
                }
            }
        }

        if (log.isDebugEnabled())
            log.debug("Sequence value is " + next);
        
        return next;
    }
}
