// Not a stand-in itself: what the mains of the outside-server stand-ins (standin.content,
// standin.solr, standin.transcode) share. The settings home is TEAMS_HOME, or teams-home in the
// working directory as for the start class; each server is served on the loopback port the
// settings name for it, and a name that is not on loopback is refused.
package standin;

import com.eldanex.common.SystemProperty;
import com.eldanex.common.prefs.Preferences;

import java.io.File;
import java.net.InetAddress;
import java.net.URL;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class StandInMain {

	private static final Log log = LogFactory.getLog(StandInMain.class);

	private StandInMain() {
	}

	/** A setting of the settings home (TEAMS_HOME, else ./teams-home). */
	public static String setting(String component, String key, String name) {
		if (SystemProperty.getTeamsHome() == null) {
			System.setProperty(SystemProperty.TEAMS_HOME, new File("teams-home").getAbsolutePath());
		}
		String value = Preferences.getPreference(component, key, name);
		if (value == null || value.trim().length() == 0) {
			throw new IllegalStateException("No " + component + "\\" + key + "\\" + name + " in the settings home");
		}
		return value.trim();
	}

	/**
	 * The port of a host[:port] or URL setting: a host without one gets defaultPort, a URL without
	 * one its scheme's. The host must be on loopback.
	 */
	public static int loopbackPort(String address, int defaultPort) throws Exception {
		String host = address;
		int port = -1;
		if (address.contains("://")) {
			URL url = new URL(address);
			host = url.getHost();
			port = url.getPort() > 0 ? url.getPort() : url.getDefaultPort();
		}
		else if (address.contains(":")) {
			host = address.substring(0, address.lastIndexOf(':'));
			port = Integer.parseInt(address.substring(address.lastIndexOf(':') + 1));
		}
		if (!InetAddress.getByName(host).isLoopbackAddress()) {
			throw new IllegalStateException(address + " is not on loopback");
		}
		return port > 0 ? port : defaultPort;
	}

	/**
	 * The loopback port the settings name for the transcoding server: that of the first
	 * VIDEO\TRANSCODE\TRANSCODE_HOST entry (host, host:port or URL), else TRANSCODE_PORT.
	 */
	public static int transcodePort() throws Exception {
		String first = setting("VIDEO", "TRANSCODE", "TRANSCODE_HOST").split(",")[0].trim();
		return loopbackPort(first, Integer.parseInt(setting("VIDEO", "TRANSCODE", "TRANSCODE_PORT")));
	}

	/** Logs where the stand-in serves and keeps it serving until the program is stopped. */
	public static void serve(String what, String address) throws InterruptedException {
		log.info(what + " serving on " + address + " (stop with Ctrl-C)");
		Thread.currentThread().join();
	}
}
