/*
 * Describes a locale by its code and language, with flags marking it as the default and as in use.
 * The copy constructor takes the code, language and default flag from another instance. A new
 * instance has both flags false unless they are set.
 */
package com.eldanex.metadata;

import java.io.Serializable;

public class MetadataLocale
implements Serializable
{
	private String _code;
	private String _language;
	private boolean _default;
	private boolean _inUse;

	public MetadataLocale()
	{
	}
	
	public MetadataLocale(MetadataLocale inLocaleCopy)
	{
		_code = inLocaleCopy._code;
		_language = inLocaleCopy._language;
		_default = inLocaleCopy._default;
	}
	
	public MetadataLocale(String code, String lang, boolean isDefault)
	{
		_code = code;
		_language = lang;
		_default = isDefault;
	}

	
	public String getCode()
	{
		return _code;
	}
	
	public String getLanguage()
	{
		return _language;
	}
	
	public boolean isDefault()
	{
		return _default;
	}
	
	public void setCode(String code)
	{
		_code = code;
	}
	
	public void setLanguage(String language)
	{
		_language = language;
	}
	
	public void setDefault(boolean isDefault)
	{
		_default = isDefault;
	}

	public void setInUse(boolean isUsed)
	{
		_inUse = isUsed;
	}
	
	public boolean isInUse()
	{
		return _inUse;
	}

}
