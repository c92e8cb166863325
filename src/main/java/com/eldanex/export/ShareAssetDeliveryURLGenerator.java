/*
 * Builds a download URL prefix for shared asset delivery by joining a configured server URL with a
 * download context path read from preferences.
 */
package com.eldanex.export;

import com.eldanex.common.prefs.Preferences;
import com.eldanex.export.interfaces.AssetURLGenerator;

import java.io.Serializable;

public class ShareAssetDeliveryURLGenerator implements AssetURLGenerator, Serializable {

	@Override
	public String createURL() {
		 String mftEnterpriseServerURL = Preferences.getPreference("TRANSFER_SCHEME", "ALT_SCHEME", "MFT_ENTERPRISE_SERVER_URL");
	     // The fourth argument gives the context path used when the preference is unset, ending in
	     // "ID=" so callers can append an identifier.
	     String mftEmailDownloadContext = Preferences.getPreference("TRANSFER_SCHEME", "ALT_SCHEME", "MFT_EMAIL_DOWNLOAD_CONTEXT", "/filexfer.jsp?ID=");
	     String exportURL = mftEnterpriseServerURL + mftEmailDownloadContext;
	     return exportURL;
		
		
	}

}
