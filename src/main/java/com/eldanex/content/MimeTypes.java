package com.eldanex.content;

import com.eldanex.common.util.CommonToStringStyle;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Top level bean for all mime-types.
 * <p>
 */

public class MimeTypes implements Serializable 
{

	//Fields
	private  LinkedHashMap<String, MimeType> _idToMimeTypeMap = null ;

    /**
     * A null collection gives an empty catalog rather than a failure.
     */
    public MimeTypes (Collection<MimeType> mimeTypes){
    	setMimeTypes(mimeTypes) ;
    }
	
	/*
	 * Gets the mime-types.
	 */

	public MimeType[] getMimeTypes ()
	{
		// Returns a new array in insertion order; changing the array does not change the map.
		return (MimeType[]) _idToMimeTypeMap.values().toArray(new MimeType[_idToMimeTypeMap.size()]) ;
	}

	/*
	 * Sets the mime-types, keyed by mime-type name.
	 * 
	 * @param mimeTypes
	 *            The mime-types to set.
	 */

	public void setMimeTypes (Collection<MimeType> mimeTypes)
	{
		// Null is treated as empty so the other methods never see a null map.
		if (mimeTypes == null) {
			_idToMimeTypeMap = new LinkedHashMap<String, MimeType> (0);
			return ;
		}
		
		// Load factor 1 with the exact size avoids resizing while the entries are added.
		_idToMimeTypeMap = new LinkedHashMap<String, MimeType>(mimeTypes.size(),  1);
		for (Iterator<MimeType> mt = mimeTypes.iterator(); mt.hasNext();) {
			MimeType mimeType = (MimeType) mt.next();
			// Entries are keyed by name: a later mime type with the same name replaces the earlier
			// one but keeps the first one's position in the order, and a null name becomes a
			// single null key. Each element must be non-null or getMimeTypeName throws.
			_idToMimeTypeMap.put (mimeType.getMimeTypeName(), mimeType);			
		} 
	}
	
	/**
	 * Returns null when no mime type has that name.
	 */
	public MimeType getMimeTypeByName(String mimeType){
		return (MimeType) _idToMimeTypeMap.get(mimeType) ;
	}
	

	
	/**
	* ToString method.
	* 
	* @return String for bean.
	*/
 
	public String toString()
	{
	 return ToStringBuilder.reflectionToString(this,CommonToStringStyle.getStyle());
	}
	

}
