/*
 * Maps a file name to a content type, and a content type to a property template of a container.
 * File extension and mime type tables are fetched from content services on first use. They are
 * kept in static fields shared by all callers and later reused whatever session is passed.
 * getFileType goes from name to extension, mime type name, and then content type.
 * getPropertyTemplateId scans a container's template exceptions for that content type, and
 * retrievePropertyTemplateAsset loads a template id as an asset.
 */
package com.eldanex.app.imprt.helper;

import com.eldanex.app.asset.helper.AssetHelper;
import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.container.PropertyTemplateExcept;
import com.eldanex.container.services.ContainerServices;
import com.eldanex.content.FileExtension;
import com.eldanex.content.MimeType;
import com.eldanex.content.MimeTypes;
import com.eldanex.content.services.ContentServices;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.security.SecuritySession;

import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PropertyTemplateHelper {
	private static final Log log = LogFactory.getLog(PropertyTemplateHelper.class);
	
	
	/**
	 * Lookups always use the lower-cased extension, so entries are matched by their lower-case
	 * key.
	 */
	private static Map<String, FileExtension> fileExtnMimeTypeMap = null;
	private static MimeTypes mimeTypes = null;
	
	private static String getMimetype(String filename, SecuritySession securitySession) throws BaseTeamsException {
        String ext = "";
        if (filename != null) {
            // The text after the last dot is the extension: "report.final.PDF" gives "PDF", while
            // "README" or "notes." give an empty string.
            int extnIndex = filename.lastIndexOf('.');
            if (extnIndex != -1) {
                ext = filename.substring(extnIndex+1);
            }
        }
        return getMimeTypeExtn(ext, securitySession);
}
	
	private static String getMimeTypeExtn(String ext,  SecuritySession securitySession) throws BaseTeamsException {
		
		// getMimetype never passes null, since it starts from an empty string, so this only guards
		// other callers.
		if(ext==null){
			return null;
		}
		
		
		// Filled once using the session of the first caller and never refreshed afterwards.
		if (fileExtnMimeTypeMap == null) {
			// cache the file extension map retrieved from the content services
			fileExtnMimeTypeMap=ContentServices.getInstance().retrieveAllFileExtensions(securitySession);
		} 
		
		if (fileExtnMimeTypeMap.containsKey(ext.toLowerCase())) {
			
			  return ((FileExtension)fileExtnMimeTypeMap.get(ext.toLowerCase())).getMimeType();
			
		}
		return null;
	}
	
	public static String getFileType(String fileName, SecuritySession securitySession) throws BaseTeamsException{
		if (fileName==null) return null;
		
		if(mimeTypes==null){
			mimeTypes=ContentServices.getInstance().retrieveAllMimeTypes(securitySession);
			
		}
		String fileMimeType = getMimetype(fileName, securitySession);
	
		// A null mime type name means the extension was empty or not in the cached map, so no
		// content type is resolved.
		if(fileMimeType!=null){
			MimeType type = mimeTypes.getMimeTypeByName(fileMimeType);
			return type.getContentType();
		}
		return null;
	}
	
	public static TeamsIdentifier getPropertyTemplateId(AssetIdentifier containerId, String contentType, SecuritySession securitySession) throws BaseTeamsException{
		if (containerId==null  || contentType==null) return null;
		
		TeamsIdentifier propertyTemplateId = null;
		List<PropertyTemplateExcept> propertyTemplateList = ContainerServices.getInstance().getContainerPropertyTemplateExcepts(containerId, securitySession);
		
		
		if (propertyTemplateList==null)
			return null;
		
		// The loop does not stop at a match, so if several exceptions share the content type, the
		// id of the last one in the list is returned.
		for (PropertyTemplateExcept template : propertyTemplateList){
			if (contentType.equals(template.getContentType())){
				propertyTemplateId = template.getPropertyTemplateId();
			}
		}
		
		return propertyTemplateId;
	}
	
	public static Asset retrievePropertyTemplateAsset(String propertyTemplateId,SecuritySession securitySession) throws BaseTeamsException{
		if (propertyTemplateId==null) return null;
		Asset asset = null;
		asset = AssetHelper.retrieveAsset(propertyTemplateId, securitySession);
		return asset;
		
	}
	
}
