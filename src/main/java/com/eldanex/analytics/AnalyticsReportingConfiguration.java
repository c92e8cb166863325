/*
 * Serializable settings bean for one tenant's analytics reporting: the data collector host and
 * port, an enabled flag, the reporting server URL, the report and dashboard references and a
 * custom-metadata-only flag. Every field is set and read independently with no validation. The
 * product name is not stored but always comes from AnalyticsConstants.
 */
package com.eldanex.analytics;

import java.io.Serializable;

public class AnalyticsReportingConfiguration implements Serializable {
   private String _tenantId;
   private String _dataCollectorHostname;
   /**
    * Primitive, so it is 0 until set; any int is accepted, with no port range check.
    */
   private int _dataCollectorPort;
   /**
    * False for a new instance; setEnabled, enable and disable all write this one field.
    */
   private boolean _enabled;
   /**
    * Stored as given; nothing here checks that it is a well-formed URL.
    */
   private String _iHubUrl;
   private String _assetDetailsReport;
   /**
    * The usage and system dashboards are separate fields with separate setters, so setting one
    * leaves the other untouched.
    */
   private String _usageAnalyticsDashboard;
   private String _systemAnalyticsDashboard;
   /**
    * False for a new instance.
    */
   private boolean _customMetadataOnly;

//--------------------------------------------------------------------------------------
   public void setTenantId(String tenantId) {
      // The tenant ID is not checked for null or blank.
      _tenantId = tenantId;
   }

//--------------------------------------------------------------------------------------
   public void setDataCollectorHostname(String hostname) {
      _dataCollectorHostname = hostname;
   }

//--------------------------------------------------------------------------------------
   public void setDataCollectorPort(int port) {
      // Stores the port as given, including zero or negative values.
      _dataCollectorPort = port;
   }

//--------------------------------------------------------------------------------------
   public void setEnabled(boolean yesNo) {
      _enabled = yesNo;
   }

//--------------------------------------------------------------------------------------
   public void enable() { _enabled = true; }

//--------------------------------------------------------------------------------------
   public void disable() { _enabled = false; }

//--------------------------------------------------------------------------------------
   public void setIhubUrl(String iHubUrl) {
      _iHubUrl = iHubUrl;
   }

//--------------------------------------------------------------------------------------
   public void setAssetDetailsReport(String reportUrl) {
      _assetDetailsReport = reportUrl;
   }

//--------------------------------------------------------------------------------------
   public void setUsageAnalyticsDashboard(String dashUrl) {
      _usageAnalyticsDashboard = dashUrl;
   }

//--------------------------------------------------------------------------------------
   public void setSystemAnalyticsDashboard(String dashUrl) {
      _systemAnalyticsDashboard = dashUrl;
   }

//--------------------------------------------------------------------------------------
   public void setCustomMetadataOnly(boolean yesNo) {
      _customMetadataOnly = yesNo;
   }

//--------------------------------------------------------------------------------------
   public String getProductName() {
      // Returns the shared constant rather than a field, so it is the same for every instance and
      // is not part of the serialized state.
      return AnalyticsConstants.PRODUCT_NAME;
   }

//--------------------------------------------------------------------------------------
   public String getTenantId() {
      return _tenantId;
   }

//--------------------------------------------------------------------------------------
   public String getDataCollectorHostname() {
      return _dataCollectorHostname;
   }

//--------------------------------------------------------------------------------------
   public int getDataCollectorPort() {
      return _dataCollectorPort;
   }

//--------------------------------------------------------------------------------------
   public boolean isEnabled() {
      return _enabled;
   }

//--------------------------------------------------------------------------------------
   public String getIhubUrl() {
      return _iHubUrl;
   }

//--------------------------------------------------------------------------------------
   public String getAssetDetailsReport() {
      return _assetDetailsReport;
   }

//--------------------------------------------------------------------------------------
   public String getUsageAnalyticsDashboard() {
      return _usageAnalyticsDashboard;
   }

//--------------------------------------------------------------------------------------
   public String getSystemAnalyticsDashboard() {
      return _systemAnalyticsDashboard;
   }

//--------------------------------------------------------------------------------------
   public boolean isCustomMetadataOnly() { return _customMetadataOnly; }
}
