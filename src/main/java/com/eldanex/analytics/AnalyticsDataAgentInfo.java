/*
 * Serializable holder for a tenant's data-agent seeding state: tenant ID, seed date and a status
 * kept as an enum but exchanged as its name string.
 */
package com.eldanex.analytics;

import java.io.Serializable;
import java.util.Date;

public class AnalyticsDataAgentInfo implements Serializable {
   private String _tenantId;
   private Date _seedDate;
   private AGENT_STATUS _seedStatus;
   
   /**
    * Status names accepted by setSeedStatus and returned by getSeedStatus.
    */
   public static enum AGENT_STATUS  {NONE, IN_PROGRESS, COMPLETE};
   
//--------------------------------------------------------------------------------------
   public AnalyticsDataAgentInfo() {}
//--------------------------------------------------------------------------------------
   public void setTenantId(String tenantId) { _tenantId = tenantId; }
//--------------------------------------------------------------------------------------
   public void setSeedDate(Date seedDate) { _seedDate = seedDate; }
//--------------------------------------------------------------------------------------
   public void setSeedStatus(String seedStatus) {
      // Null maps to NONE; any other text must match a constant exactly, so "in_progress" throws
      // IllegalArgumentException. Call this before getSeedStatus, because an unset status makes
      // name() throw NullPointerException.
      if (seedStatus == null)
         _seedStatus = AGENT_STATUS.NONE;
      else
         _seedStatus = AGENT_STATUS.valueOf(seedStatus); 
   }
//--------------------------------------------------------------------------------------
   public String getTenantId() { return _tenantId; }
//--------------------------------------------------------------------------------------
   public String getSeedStatus() { return _seedStatus.name(); }
//--------------------------------------------------------------------------------------
   public Date getSeedDate() { return _seedDate; }
//--------------------------------------------------------------------------------------    
}
