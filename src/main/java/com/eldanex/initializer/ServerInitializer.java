package com.eldanex.initializer;

import com.eldanex.report.factory.OTMMReportEngine;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ServerInitializer
{
    private static Log log = LogFactory.getLog(ServerInitializer.class);

    /**
     * Report server startup failure is logged and swallowed, so server initialization carries on
     * without it.
     */
    public static void start()
    {
        try
        {
            OTMMReportEngine.startReportServer();
        }
        catch (Exception e)
        {
            log.error(e.getMessage());
        }
    }

    public static void shutdown()
    {
        // Unlike start, any exception here reaches the caller.
        OTMMReportEngine.shutDownReportServer();
    }
}
