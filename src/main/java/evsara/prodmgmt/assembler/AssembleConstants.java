/*
 * Shared string keys and values for the assembler: dialog and action names, the export list
 * request and reply message names, assemble status words and yes/no words, plus one numeric error
 * code. All are compile-time constants, so code that uses them gets copies of their values.
 */
package evsara.prodmgmt.assembler;

public interface AssembleConstants {
    //Constants
    public static final String ASSEMBLE_DIALOG = "ASSEMBLE_DIALOG";
    public static final String ASSEMBLE_PRODUCT = "Assemble";
    public static final String ASSEMBLE_REFRESH = "REFRESH_THIS_INSTANCE";
    public static final String ASSEMBLE_CLOSE = "CLOSE_THIS_DIALOG";
    public static final String EXPORT_LIST_REQ = "ExportListRequest";
    public static final String EXPORT_LIST_REP = "ExportListReply";
	
    public static final String ASSEMBLE_NORMAL = "NORMAL";
    public static final String ASSEMBLE_FINAL = "FINAL";
    public static final String ASSEMBLE_RUNNING = "RUNNING";
    
    public static final String ASSEMBLE_YES = "YES";
    public static final String ASSEMBLE_NO = "NO";
	
    public static final int ERR_AS_SERVER_NOT_AVAILABLE = 1114612;

}
