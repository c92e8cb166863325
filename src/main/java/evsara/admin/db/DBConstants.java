/*
 * Groups string constants for the db package, including names such as XML_TYPES, XML_DATA and
 * SYS_SEQ; COMMON, JDBC_URL, DRIVER, HOSTNAME and PORT; four database type values; and the Oracle
 * thin-driver URL prefix.
 */
package evsara.admin.db;

public class DBConstants
{
    public static final String XML_FOR_USERS = "XML_FOR_USERS";
    public static final String DUAL = "DUAL";
    public static final String DUMMY = "DUMMY";
    public static final String XML_TYPES = "XML_TYPES";
    public static final String  XML_DATA = "XML_DATA";
    public static final String ID = "ID";
    public static final String XML_TYPE_ID = "XML_TYPE_ID";
    public static final String SYS_SEQ        = "SYS_SEQ";
    public static final String DEFAULT_FILE    = "DEFAULT_FILE";
    public static final String COMMON          = "COMMON";
    public static final String JDBC            = "JDBC";
    public static final String JDBC_URL            = "JDBC_URL";
    public static final String URL             = "URL";
    public static final String DRIVER          = "DRIVER";
    public static final String HOSTNAME        = "HOSTNAME";
    public static final String PORT            = "PORT";
    public static final String DB_TYPE         = "DB_TYPE";
    /**
     * Unlike the constants above, whose values repeat their own names, these type values drop the
     * DB_TYPE_ prefix; for example, DB_TYPE_SQLSERVER is SQLSERVER.
     */
    public static final String DB_TYPE_ORACLE  = "ORACLE";
    public static final String DB_TYPE_SQLSERVER  = "SQLSERVER";
    public static final String DB_TYPE_POSTGRESQL = "POSTGRESQL";
    public static final String DB_TYPE_HANA = "HANA";
    /**
     * In a thin-driver URL, the database location follows the @.
     */
    public static final String ORACLE_JDBC_THIN_DRIVER_URL = "jdbc:oracle:thin:@";
}
