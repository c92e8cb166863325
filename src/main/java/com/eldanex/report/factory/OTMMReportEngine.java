package com.eldanex.report.factory;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.prefs.PrefData;
import com.eldanex.common.prefs.PrefDataId;
import com.eldanex.report.MessageKeyCatalog;
import com.eldanex.system.services.SystemServices;

import java.util.Map;
import java.util.logging.Level;

import org.eclipse.birt.core.exception.BirtException;
import org.eclipse.birt.core.framework.Platform;
import org.eclipse.birt.report.engine.api.EngineConfig;
import org.eclipse.birt.report.engine.api.IReportEngine;
import org.eclipse.birt.report.engine.api.IReportEngineFactory;

/**
 * The OTMMReportEngine class initializes/starts up as well as shut down the Reporting server
 * using the Eclipse BIRT engine
 */
public class OTMMReportEngine {
    /**
     * This method starts up the Reporting Server by obtaining a report engine object
     * with appropriate configuration details.
     *
     * @throws BaseTeamsException
     */
    public static void startReportServer() throws BaseTeamsException {

        // Config, log folder and engine are read from the static holders, so a second call sees
        // the engine left by the first.
        EngineConfig config = ReportFactory.getConfig();
        String logFolder = ReportFactory.getLogFolder();
        IReportEngine engine = ReportFactory.getEngine();

        // Preference key for the switch that turns BIRT reporting on; only the value "true", in
        // any case, starts the engine.
        PrefDataId prefId = new PrefDataId("REPORT", "CONFIG", "BIRT_REPORT_ENABLED");
        // The map must hold an entry for this key, since get(prefId) is dereferenced directly and
        // a missing entry throws a NullPointerException.
        Map<PrefDataId, PrefData> systemSettings = SystemServices.getInstance().retrievePublicSystemConfiguration();

        //Initialize report engine only if report is enabled & engine is null
        if (systemSettings.get(prefId).getValue() != null && systemSettings.get(prefId).getValue().equalsIgnoreCase("true") && engine == null) {

            // Any BirtException from config, platform startup or engine creation becomes a
            // BaseTeamsException carrying the start-failed message key.
            try {
                // Configure the Engine and start the Platform
                config = new EngineConfig();

                if (config == null) {
                    throw new BirtException("Engine Config has not been initialized");
                }

                // Engine logs go to the teams log folder at FINE level and roll over at
                // LOG_ROLLING_SIZE bytes.
                config.setLogConfig(logFolder, Level.FINE);
                config.setLogFile(ReportFactory.REPORT_ENGINE_LOG);
                config.setLogRollingSize(ReportFactory.LOG_ROLLING_SIZE);

                // The platform has to be started before the factory object can be created from it.
                Platform.startup(config);
                IReportEngineFactory FACTORY = (IReportEngineFactory) Platform
                        .createFactoryObject(IReportEngineFactory.EXTENSION_REPORT_ENGINE_FACTORY);
                engine = FACTORY.createReportEngine(config);

            } catch (BirtException e) {
                throw new BaseTeamsException(MessageKeyCatalog.MESSAGE_ERROR_REPORT_SERVER_START_FAILED, "Server Startup Failed");
            }

            // The config and engine are stored only after startup succeeded, so a failed start
            // leaves the engine null and a later call tries again.
            ReportFactory.setConfig(config);
            ReportFactory.setEngine(engine);
        }

    }

    /**
     * Shut down the Reporting server by invoking the shutdown on platform
     */
    public static void shutDownReportServer() {

        // Only the platform is shut down; the engine and config held by ReportFactory stay set, so
        // startReportServer skips initialization while the engine is non-null.
        Platform.shutdown();
    }
}
