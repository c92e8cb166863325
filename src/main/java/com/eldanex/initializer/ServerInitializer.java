/*
 * Starts and stops server-wide services: the report engine and two listeners for cache clear
 * broadcasts, one on the server topic and one on the clients topic. The listeners are created once
 * when the class loads, connected by start and disconnected by shutdown.
 */
package com.eldanex.initializer;

import com.eldanex.cache.CacheConstants;
import com.eldanex.cache.TeamsClientLegacyCacheListener;
import com.eldanex.common.cache.CacheManagerBroadcastListener;
import com.eldanex.report.factory.OTMMReportEngine;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ServerInitializer
{
    private static Log log = LogFactory.getLog(ServerInitializer.class);

    /** Clear requests broadcast by CacheManager on the server and client cache topics. */
    private static final CacheManagerBroadcastListener serverCacheListener = new CacheManagerBroadcastListener();
    private static final TeamsClientLegacyCacheListener clientCacheListener = new TeamsClientLegacyCacheListener();

    public static void start()
    {
        try
        {
            // Kept in its own try so a report server failure, logged by message only, does not
            // stop the cache listeners from connecting.
            OTMMReportEngine.startReportServer();
        }
        catch (Exception e)
        {
            log.error(e.getMessage());
        }
        try
        {
            serverCacheListener.connect(CacheConstants.CACHE_TOPIC_SERVER);
            // If the server listener fails to connect, this line is skipped and the client
            // listener stays unconnected.
            clientCacheListener.connect(CacheConstants.CACHE_TOPIC_CLIENTS);
        }
        catch (Exception e)
        {
            log.error("Cannot listen for cache clear broadcasts: " + e, e);
        }
    }

    public static void shutdown()
    {
        serverCacheListener.disconnect();
        clientCacheListener.disconnect();
        OTMMReportEngine.shutDownReportServer();
    }
}
