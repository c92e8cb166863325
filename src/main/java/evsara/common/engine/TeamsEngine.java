/*
 * Abstract base for engine objects, each holding a security context and a write-once pooled id,
 * with the class names of the known engines as constants. ConnectionMgr.getConnection loads one of
 * these names by reflection, calls its no-argument constructor and then setSecurityContext. The
 * session id that subclasses read comes from that context.
 */
package evsara.common.engine;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

/**
 * TeamsEngine.  This is the base class for all engine related objects.
 *
*/
public abstract class TeamsEngine 
{
  /**
   * Each constant is a fully qualified class name, so any class used this way must exist on the
   * classpath, extend TeamsEngine and have a public no-argument constructor.
   */
  public static final String UOI_ENGINE = "evsara.uoi.engine.UoiEngine";
  public static final String IMPORT_ENGINE = "evsara.imprt.engine.ImportEngine";
  public static final String EXPORT_ENGINE = "evsara.export.ExportClient";
  public static final String SEARCH_ENGINE = "evsara.search.simple.SearchEngine";
  public static final String VOCABULARY_ENGINE = "evsara.vocab.VocabEngine";
  public static final String PRODMGMT_ENGINE = "evsara.prodmgmt.engine.ProdMgmtEngine";
  public static final String EVENT_LOG_ENGINE = "evsara.common.EventLog.EventLogClient";
  public static final String XML_ENGINE = "evsara.xmlds.engine.XMLEngine";
  public static final String SETS_ENGINE = "evsara.sets.engine.SetsEngine";
  public static final String FIELDED_ENGINE = "evsara.fielded.engine.FieldEngine";
  public static final String SCHEDULE_ENGINE = "evsara.admin.schedule.engine.ScheduleEngine";
  public static final String PREFERENCE_ENGINE = "evsara.common.TPrefJApi.engine.PrefEngine";
  public static final String JOB_MONITOR_ENGINE = "evsara.jmonitor.JobMonitorEngine";
  public static final String ADMIN_ENGINE = "evsara.admin.engine.AdminEngine";
  public static final String REPORT_ENGINE = "evsara.xmlds.reports.engine.ReportFactory";
  public static final String BULK_EDIT_ENGINE = "evsara.bulkedit.engine.BulkEditEngine";
  public static final String PLAY_LIST_ENGINE = "evsara.pdl.engine.PlayListEngine";   
  public static final String PROPERTIES_ENGINE = "com.eldanex.ccfm.facade.property.service.engine.PropertyServiceEngine";   
  public static final String WORKFLOW_ENGINE = "evsara.workflow.engine.WorkflowEngine";
  
  

  /**
   * pooled id, can only be set once
   */
  private String _pooledId = null;

  protected boolean _hasInitialized = false;

  private TSecCtx _securityContext = null;

/** 
 * Create an instance of this object.
 */
  public TeamsEngine()
  { 
  } 

/** 
 * Create an instance of this object.
 * @param component_name component name
 */
public TeamsEngine(String component_name)
  {
  }

  /**
   * Chains to the one-argument constructor and then calls openConn, so a subclass that overrides
   * openConn has its override run here before its own field initializers.
   */
  public TeamsEngine(String component_name, TSecCtx secCtx)
    throws TeamsException
  {
	  this(component_name);
    openConn(secCtx);
  }

  public boolean isActive()
  {
    return true;
  }
  
  protected void init()
    throws TeamsException
  {
  }
  
  public void openConn(TSecCtx secCtx)
    throws TeamsException
  {
    _securityContext = secCtx;
  }

  public void closeConn(TSecCtx secCtx)
  {  }
  

  /**
   * Only the first non-null id is kept and later calls are ignored. Passing null leaves the id
   * unset, so a later call can still set it.
   */
  public void setPooledId(String id){
    if(_pooledId == null)
      _pooledId = id;
  }
  
  public String getPooledId(){
    return _pooledId;
  }

  public void setSecurityContext(TSecCtx secCtx) {
    _securityContext = secCtx;
  }

  public TSecCtx getSecurityContext() {
    return _securityContext;
  }

  /**
   * Returns -1 while no security context is set, for example on an engine built with the
   * no-argument constructor before setSecurityContext is called.
   */
  protected int getSessionId() {
    if (_securityContext != null)
      return _securityContext.getSessionId();
    return -1;
  }

}
