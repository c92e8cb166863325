package evsara.common.engine;

/**
 * TEAMS ConnectionObj. 
 *
 */
public class ConnectionObj
{
  private TeamsEngine _engine = null;
  private String _engineName = null;
  
/** 
 * Create an instance of this object.
 * @param engine TeamsEngine
 * @param engineName class name of the engine
 */
  ConnectionObj(TeamsEngine engine, String engineName)
  {
    _engine = engine;
    _engineName = engineName;
  }

  public TeamsEngine getEngine()
  {
    return _engine;
  }
  
  public String getEngineName()
  {
    return _engineName;
  }
  
  
  /**
   * No state is checked here, so every connection reports valid.
   */
  public boolean isValid()
  {
    //Always return true.
    return true;
  }
  
  /**
   * Returns null when there is no engine or when the engine was never given a pooled id.
   */
  public String getId(){
    String id = null;
    if(_engine != null){
      id = _engine.getPooledId();
    }
    return id;
  }
   
  
}
