/*
 * Bundles a list of model ids and names with field location data. The no-arg constructor leaves
 * both null, so callers must check before using getModelArr or getFldLocArr.
 */
package evsara.uoi.engine;

import evsara.common.xdr.IdNameArrStat;

public class GetShortcutConfigReply 
{
    private IdNameArrStat modelArr_;
    private FieldLocationStat promptArr_;
    public GetShortcutConfigReply() 
    {
        
    }
    public GetShortcutConfigReply (IdNameArrStat modelArr, FieldLocationStat promptArr)
    {
      this.modelArr_ = modelArr;
      this.promptArr_ = promptArr;
    }
    public IdNameArrStat getModelArr() 
    {
      return modelArr_;
    }
    public FieldLocationStat getFldLocArr() 
    {
      return promptArr_;
    }
}
