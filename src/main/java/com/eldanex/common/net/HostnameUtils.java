/*
 * Resolves the local host name once and caches it in a static field. Synchronization makes
 * concurrent first calls do a single lookup.
 */
package com.eldanex.common.net;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The name of the host this process runs on.
 */
public class HostnameUtils
{
	private static final Log log = LogFactory.getLog(HostnameUtils.class);

	private static String _hostname;

	public static synchronized String getHostname()
	{
		if (_hostname == null)
		{
			try
			{
				_hostname = InetAddress.getLocalHost().getHostName();
			}
			catch (UnknownHostException e)
			{
				log.warn("Unable to resolve the local host name: " + e);
				// The fallback is cached as well, so a failed lookup is not tried again for the
				// life of the class.
				_hostname = "localhost";
			}
		}
		return _hostname;
	}
}
