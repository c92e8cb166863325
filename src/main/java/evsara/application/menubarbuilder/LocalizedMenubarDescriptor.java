package evsara.application.menubarbuilder;

import java.io.Serializable;
import java.util.Locale;

/**
 * LocalizedMenubarDescriptor represents a menubar for a specific role and locale.
 */
public class LocalizedMenubarDescriptor implements Serializable
{
	/**
	 * Prefix of the per-locale file names, e.g. "tmb_en_US.jar".
	 */
	static public String LOCALE_FILENAME_PREFIX = "tmb_";
	
	protected Locale m_locale;
	protected String m_name;
	protected int m_roleID;
	
	// The serialized form of each menubar
	protected byte[] m_serializedMenubar = null;
	
	public LocalizedMenubarDescriptor(Locale locale, String name, int roleID) {
		m_locale = locale;
		// Spaces are replaced so the name can go into zip entry names; a null name throws
		// NullPointerException.
		m_name = sanitizeName(name);
		m_roleID = roleID;

	}

	public Locale getLocale() {
		return m_locale;
	}
	
	public String getName() {
		return m_name;
	}
	
	public int getRoleID() {
		return m_roleID;
	}
	
	/* -----------------------------------------------------------*
	 * setSerializedMenubar
	 * -----------------------------------------------------------
	 * Sets the serialized form of the Menubar.
	 */
	public void setSerializedMenubar(byte[] data) {
		m_serializedMenubar = data;
	}
	
	public byte[] getSerializedMenubar() {
		return m_serializedMenubar;
	}
	
	/* -----------------------------------------------------------*
	 * getZipEntryName
	 * -----------------------------------------------------------
	 * Returns the entry name to use when adding the menubar entry to a
	 * zip file. The form is:
	 * [name]_[roleID].ser
	 */
	public String getZipEntryName() {
		return getZipEntryName(getName(), getRoleID());
	}
	
	/* -----------------------------------------------------------*
	 * getZipEntryName
	 * -----------------------------------------------------------
	 * Returns the entry name to use when adding the menubar entry to a
	 * zip file. The form is:
	 * [name]_[roleID].ser
	 */
	static public String getZipEntryName(String name, int roleID) {
		// Sanitizes again so names passed directly match those stored by the constructor, e.g.
		// "Main Menu", 3 gives "Main_Menu_3.ser".
		return sanitizeName(name) + "_" + roleID + ".ser";
	}
	
	public String getLocaleFilename() {
		return getLocaleFilename(getLocale());
	}
	
	/**
	 * The locale argument is ignored; every locale maps to "tmb_en_US".
	 */
	static public String getLocaleFilename(Locale locale) {
		return LOCALE_FILENAME_PREFIX + "en_US";
	}

	public String getJarFilename() {
		return getJarFilename(getLocale());
	}
	
	static public String getJarFilename(Locale locale) {
		return getLocaleFilename(locale) + ".jar";
	}
	
	static protected String sanitizeName(String name) {
		return name.replace(' ', '_');
	}
	
	/**
	 * Key combining locale, name and role, e.g. "en_US.Main_Menu.3"; toString returns the same
	 * text.
	 */
	public Object getHash()
	{
		return new String(getLocale() + "." + getName() + "." + getRoleID());
	}
	
	public String toString()
	{
		return (String) getHash();
	}
}
