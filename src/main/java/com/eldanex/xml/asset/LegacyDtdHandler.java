package com.eldanex.xml.asset;

import com.eldanex.toolkit.xml.UriUtil;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xml.sax.DTDHandler;
import org.xml.sax.SAXException;

/**
 * LegacyDtdHandler is a SAX2 DTDHandler class that 
 * supports parsing of the legacy Teams DTD section.
 * 
 *
 */

public class LegacyDtdHandler implements DTDHandler {

	// Given the expected entity format of <!ENTITY name PUBLIC "title" "teams:/query-uoi? column:Name:eq:NAME">
	// The Pattern should match {1}PO_REFERENCE [or UOI_ID] {2}value.
	
	private static final Log log = LogFactory.getLog(LegacyDtdHandler.class);
	
	
	/**
	 * The '.' after "query-uoi?" matches any single character, such as the space in "query-uoi?
	 * column:Name:eq:NAME"; group 1 is the column and group 2 the value, and neither may contain a
	 * colon.
	 */
	private Pattern _queryPattern = Pattern.compile("teams:\\/query-uoi?.[^:]+:([^:]+):eq:([^:]+)");
	
	/**
	 * Keyed by entity name, so a later declaration with the same name replaces the earlier one.
	 */
	private HashMap<String, LegacyEntityRef> _entityMap;

	/**
	 * When true, file paths that do not exist are rewritten relative to the working directory or
	 * the XML folder.
	 */
	private boolean _expectResolvedPaths = false;
 
	/**
	 * Read lazily from "user.dir" the first time a path needs resolving, then reused.
	 */
	private String _currentWorkingDir;

	private String _xmlFileFolder;

	

	/**
	 * The map starts with room for 101 entries.
	 */
	public LegacyDtdHandler()
	{
		_entityMap = new HashMap<String, LegacyEntityRef>(101);
	}
	
	

	
	public void setExpectResolvedPaths(boolean resolveEntityPaths) {
		_expectResolvedPaths  = resolveEntityPaths;
	}
	
	
	
	
	
	
	/**
	 * A null folder clears the XML folder, so only the working directory is tried as a base.
	 */
	public void setXmlFileFolder(File fileFolder) {
		if(fileFolder==null)
			_xmlFileFolder=null;
		else
			_xmlFileFolder = fileFolder.getAbsolutePath();
	}





	
	
	/* (non-Javadoc)
	 * @see org.xml.sax.DTDHandler#notationDecl(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public void notationDecl(String name, String publicId, String systemId)
			throws SAXException {
		// not used
	}

	/* (non-Javadoc)
	 * @see org.xml.sax.DTDHandler#unparsedEntityDecl(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public void unparsedEntityDecl(String name, String publicId,
			String systemId, String notationName) throws SAXException {

		if(log.isDebugEnabled())
			log.debug("Entity:name="+name+";publicId="+publicId+";systemId="+systemId+";notation="+notationName);
		LegacyEntityRef ref; 
		
		// Only a notation named "teams_query" (any case) holds a query; any other notation is
		// treated as a file reference.
		if(notationName.equalsIgnoreCase("teams_query"))
		{
			// match the system id against the query format
			Matcher m = _queryPattern.matcher(systemId);
			// matches() requires the whole system ID to fit the pattern, so trailing text after
			// the value is rejected.
			if(!m.matches())
			{
				String msg = "Invalid teams_query entity - entity does not match format definition: "+systemId;
				log.error(msg);
				throw new SAXException(msg);
			}

			// found valid match
			String column = m.group(1);
			String id = m.group(2);
			
			// Only PO_REFERENCE and UOI_ID columns are accepted; the match ignores case.
			if(column.equalsIgnoreCase("PO_REFERENCE"))
			{
				ref = new LegacyEntityRef(LegacyEntityRef.RefType.PO_REF, name);
				ref.setPoReference(id);
				if(log.isDebugEnabled())
					log.debug("Set PO_REFERENCE ="+id);
			}
			else if(column.equalsIgnoreCase("UOI_ID"))
			{
				ref = new LegacyEntityRef(LegacyEntityRef.RefType.UOI_ID, name);
				ref.setUoiId(id);
				if(log.isDebugEnabled())
					log.debug("Set UOI_ID ="+id);
			}
			else
			{
				String msg = "Invalid teams_query entity - only UOI_ID or PO_REFERENCE may be specified: "+systemId;
				log.error(msg);
				throw new SAXException(msg);
			}
		}
		else
		{
			ref = new LegacyEntityRef(LegacyEntityRef.RefType.FILE_PATH, name);
			
			// save path and mimeType to entity ref
			String decodedPath = UriUtil.decode(systemId);
			// The prefix test uses the raw system ID, while the stored path is the decoded one.
			if(systemId.startsWith("asar://"))
			{
				if(log.isDebugEnabled())
					log.debug("Found asar reference: "+decodedPath);
			}
			else
			{
				// system id should be actual file path
				if(_expectResolvedPaths)
				{
					log.debug("Unresolving URI path...");
					String tmpPath = decodedPath;
					// For a file URL, only the URL path is kept and decoded again; if the URL is
					// malformed the decoded string is used unchanged.
					if(tmpPath.startsWith("file:"))
					{
						// we support paths in legacy files where they are set to file URI locations.  
						try {
							URL uri = new URL(systemId);
							tmpPath = uri.getPath();
							tmpPath = UriUtil.decode(tmpPath);
						} catch (MalformedURLException e) {
							log.warn("An unexpected URI was set. The value " + tmpPath + " had the following syntax error: " + e, e);
						}
					}

					File f = new File(tmpPath);
					// Paths that exist are kept as given; only paths that are missing are made
					// relative.
					if(!f.exists())
					{
						// then we lookup the path against the present working directory
						if(_currentWorkingDir==null)
						{
							_currentWorkingDir = new File(System.getProperty("user.dir")).getAbsolutePath();
							if(log.isDebugEnabled())
								log.debug("Current working directory: "+_currentWorkingDir);
						}
						
						// if the absolute path to the file starts with the 'resolved' path to the current working directory, 
						//   then we have a matching path which only needs the working directory string to be 
						//   stripped out to compute a valid relative path
						String baseDir = null;
						tmpPath = f.getAbsolutePath();
						// The working directory is tried before the XML folder, so it wins when
						// both are prefixes.
						if(tmpPath.startsWith(_currentWorkingDir))
							baseDir = _currentWorkingDir;
						else if(_xmlFileFolder!=null && tmpPath.startsWith(_xmlFileFolder))
							baseDir = _xmlFileFolder;
						
						if(baseDir!=null)
						{
							// strip out the base dir
							int dirLen = baseDir.length();
							// The separator after the base directory is skipped too, e.g. base
							// "/data" and "/data/a.tif" give "a.tif".
							if(!baseDir.endsWith(File.separator))	// include trailing slash if omitted
								dirLen++;
							tmpPath = tmpPath.substring(dirLen);
						}
						else
						{
							// With no matching base, the absolute path is stored anyway.
							if(log.isWarnEnabled())
								log.warn("Path specified in XML entity section, "+tmpPath+", was not found and was not manufactured from the working directory: "+_currentWorkingDir+" or XML folder: "+_xmlFileFolder);
						}
					}
					decodedPath = tmpPath;
				}
			}
			ref.setPath(decodedPath);

			// the mime type is just the notation name with underscores replaced 
			//   with slash characters.
			ref.setMimeType(notationName.replace('_', '/'));
		}

		// add to entity map
		_entityMap.put(name, ref);
		
	}

	/**
	 * Returns the live map, not a copy, so callers see and can change the handler's entries.
	 */
	public Map<String, LegacyEntityRef> getEntityMap() {
		return _entityMap;
	}

}  // end of LegacyDtdHandler class
