package com.eldanex.report.factory;

import com.eldanex.common.SystemProperty;

import org.eclipse.birt.report.engine.api.EngineConfig;
import org.eclipse.birt.report.engine.api.IReportEngine;

/**
 *  This Factory class obtains Engine configuration as well Engine objects using Singleton pattern
 */
public class ReportFactory {

    /**
     * Log file name that the engine writes inside the log folder.
     */
    public static final String REPORT_ENGINE_LOG = "BirtReportEngine.log";			//file used by the reporting Server to log events
    /**
     * 15 MB, that is 15 * 1024 * 1024 = 15728640 bytes.
     */
    public static final int LOG_ROLLING_SIZE = 15728640;		//Report logging rolling size

    private static EngineConfig config = null;
    private static String logFolder = null;
    private static IReportEngine engine = null;

    static {
        // The log folder is fixed once when the class loads, under the teams home directory.
        logFolder = SystemProperty.getTeamsHome() + "/logs";
    }

    public static EngineConfig getConfig() {
        return config;
    }

    public static String getLogFolder() {
        return logFolder;
    }

    /**
     * These static holders have no synchronization; startReportServer is the one that sets them
     * after startup.
     */
    public static void setConfig(EngineConfig config) {
        ReportFactory.config = config;
    }

    public static IReportEngine getEngine() {
        return engine;
    }

    public static void setEngine(IReportEngine engine) {
        ReportFactory.engine = engine;

    }

}
