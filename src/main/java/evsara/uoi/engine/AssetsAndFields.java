/*
 * Carries the ids, the display preferences for each model and optional content types for one
 * thumbnail request. It also holds a flag that can be flipped after construction. The shorter
 * constructors chain to the four-argument one, which leaves the flag false and the content types
 * null, so a plain instance asks for thumbnails.
 */
package evsara.uoi.engine;

import java.io.Serializable;

/**
 *  This class defines the data needed to get UOI's thumbnail images
 * from the Teams engine.
 */
public class AssetsAndFields implements Serializable
{
    private String[] assetIds = null;
	DisplayPrefsForModel[] displayPrefs = null;
	/**
	 * Stored negated: true means skip the thumbnail, and thumbRequested returns the inverse.
	 */
	boolean noThumbAndTheme = false;

	private String[] m_contentTypes; 
	
	public AssetsAndFields(String uoiIds[], DisplayPrefsForModel[] displayPrefs) 
	{
		this(uoiIds, displayPrefs, false);
	}
	public AssetsAndFields(String uoiIds[], DisplayPrefsForModel[] displayPrefs, boolean noThumb) 
	{
		this(uoiIds, displayPrefs, noThumb, null);
	}
	public AssetsAndFields(String uoiIds[], DisplayPrefsForModel[] displayPrefs, boolean noThumb, String[] contentTypes) 
	{
	    this.assetIds = uoiIds;
	    this.displayPrefs = displayPrefs;
		this.noThumbAndTheme = noThumb;
		m_contentTypes = contentTypes;
	}
    public String[] getContentTypes()
	{
	  return m_contentTypes;
	}
	public String[] getAssetIds() {
        return assetIds;
    }
    public DisplayPrefsForModel[] getDisplayPrefs() {
        return displayPrefs;
    }
    public void doNotRetrieveThumbnail() {
		this.noThumbAndTheme = true;
	}
	public void retrieveThumbnail() {
		this.noThumbAndTheme = false;
	}
	public boolean thumbRequested() {
		return !this.noThumbAndTheme;
	}
}
