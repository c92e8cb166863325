package com.weldero.mediaanalysis;

import com.eldanex.common.TeamsConstants;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.entity.TeamsIdentifier;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Media Analysis Metadata Builder
 * 
 * It will parse the Media Analysis configuration JSON and keep it in memory. <p>
 * 
 * It will monitor the config file for last modified changes. When the configuration changed
 * it will reload the MA Metadata mapping. <P> 
 * 
 */
public class MediaAnalysisMetadataBuilder {
	
	public static final Log log = LogFactory.getLog(MediaAnalysisMetadataBuilder.class);
	
	// media analysis config file path
	private String configFile = TeamsConstants.TEAMS_HOME_DIR +"/data/mediaanalysis/MediaAnalysis_Configuration.json";
	
	// Metadata Mapping JSON object. 
	private JSONObject fieldsMappingJsonObj = null;
	
	// Metadata Mapping field IDs
	private TeamsIdentifier[] fieldIds = null;
	
	// Metadata name and TeamsIdentifier mapping 
	private Map<String, TeamsIdentifier> fieldsToAttributesMap = null;
	
	/*
	 *  To check whether any config file changed.
	 */
	private Date lastValidatedTime = null;
	
	
	/**
	 * It will return a singleton instance.
	 * @return MediaAnalysisMetadataBuilder
	 */
	public static MediaAnalysisMetadataBuilder getInstance() {
		// The holder class is only loaded on first call, so the instance is created lazily and
		// thread-safely by class initialization.
		return InstanceBuilder.INSTANCE;
	}
	
	private static class InstanceBuilder {

        static MediaAnalysisMetadataBuilder INSTANCE = new MediaAnalysisMetadataBuilder();
        
	}
	
	/**
	 * Initialize the Metadata Mapping if not already done OR if JSON mapping file changed. <p>
	 * 
	 * It will (re-)initialize when
	 * - the JSON object is null,
	 * - the metadata IDs or the name mapping are not populated yet,
	 * - the config file was modified since the last check.
	 * 
	 * @throws BaseTeamsException
	 */
	public synchronized void initialize() throws BaseTeamsException {
		// initialize if metadata not initialized.
		if( fieldsMappingJsonObj == null || fieldIds == null || fieldsToAttributesMap == null || lastModifiedTimeCheck( configFile ) ) {
			
			// The state is shared by all callers and is reloaded under the instance lock.
			populateMetadataMapping();
		}
	}
	
	/**
	 * Return MetadataMapping JSON object
	 * @return
	 * @throws BaseTeamsException
	 */
	public synchronized JSONObject getFieldsMappingJsonObj() throws BaseTeamsException {
		return fieldsMappingJsonObj;
	}

	/**
	 * Returns list of metadata field IDs
	 * @return
	 * @throws BaseTeamsException
	 */
	public synchronized TeamsIdentifier[] getFieldIds() throws BaseTeamsException {
		return fieldIds;
	}

	/**
	 * Returns Name -> Field Id Mapping
	 * @return
	 * @throws BaseTeamsException
	 */
	public synchronized Map<String, TeamsIdentifier> getFieldsToAttributesMap() throws BaseTeamsException {
		return fieldsToAttributesMap;
	}
	
	/**
	 * Checks for last modified time of the config file.
	 * Returns true if the file changed or its attributes could not be read.
	 */
	private boolean lastModifiedTimeCheck( String configFile ) {
		
		try {
			// Reads only attributes, so checking for changes costs no parse when the file is
			// unchanged.
			Path path = Paths.get( configFile );
			BasicFileAttributes attr = Files.readAttributes(path, BasicFileAttributes.class);

			Date lastModifiedTime = new Date(attr.lastModifiedTime().toMillis());
			
			// The first check always reports a change, because lastValidatedTime starts as null;
			// later checks report one only for a strictly newer modification time.
			if(lastValidatedTime == null || lastModifiedTime.after( lastValidatedTime ) ) {
				lastValidatedTime = lastModifiedTime;
				return true;
			}
		}catch(IOException ex) {
			log.error("Error while reading mapping file attributes", ex);
			// Any read failure forces a reload, which then surfaces the file error as a
			// BaseTeamsException.
			return true;
		}
		
		return false;
	}

	/**
	 * FieldMapping JSON will be parsed and all values from fields node has been collected.
	 * @throws BaseTeamsException
	 */
	private void populateMetadataMapping() throws BaseTeamsException {
		
		JSONParser parser = new JSONParser();
		
		// collect all metadata values first, then create the identifiers.
		List<String> valList = new ArrayList<String>();
		
		log.info("Populating Media Analysis configuration...");

		try {
			// parse field mapping object from the config file
			try (FileReader reader = new FileReader( configFile )) {
				// The cast assumes the file's top level is a JSON object; an array root would
				// throw ClassCastException, which is not caught here.
				fieldsMappingJsonObj = (JSONObject)parser.parse(reader);
			}
			
			Iterator<?> iterator = fieldsMappingJsonObj.keySet().iterator();
	        while ( iterator.hasNext() ) {
	            String key = (String) iterator.next();
	            // Top-level values that are neither strings nor objects, such as numbers or
	            // arrays, are skipped.
	            if ( fieldsMappingJsonObj.get(key) instanceof String ) {
	            	valList.add((String)fieldsMappingJsonObj.get(key) );
	            } else if ( fieldsMappingJsonObj.get(key) instanceof JSONObject ) {
	                parseJson((JSONObject)fieldsMappingJsonObj.get(key), valList);
	            } 
	        }

	        // With no values found, fieldIds and the map keep their previous contents, or stay
	        // null on the first load, so initialize will retry.
	        if (!valList.isEmpty()) {
	        	fieldIds = new TeamsIdentifier[valList.size()];
	            for (int i = 0; i < valList.size(); i++) {
	            	fieldIds[i]= new TeamsIdentifier(valList.get(i));
	            	
	            	// The map is reused across reloads, so identifiers removed from the config
	            	// stay mapped.
	            	if (fieldsToAttributesMap == null) {
	            		fieldsToAttributesMap = new HashMap<>();
	            	}
	            	
	            	// A value repeated in the config yields two array entries but only one map
	            	// key, so the last identifier wins.
	            	fieldsToAttributesMap.put(valList.get(i), fieldIds[i]);
	            }
	        }
		}catch(FileNotFoundException ex) {
			// State from any earlier successful load is left in place here.
			throw new BaseTeamsException("message.error.media.analysis.config.file-not-found", "Media Analysis Config File Not Found");
			
		}catch(IOException | ParseException ex) {
			// if any exception reset object and other cache variables
			if(fieldsMappingJsonObj != null) {
				// The state is cleared only if a parse had already set the JSON object; this
				// forces the next initialize to reload.
				fieldsMappingJsonObj = null;
				fieldIds = null;
				fieldsToAttributesMap = null;
			}
			throw new BaseTeamsException("message.error.media.analysis.config.parse-failed", "Media Analysis Config File parsing failed.");
		}
	}
	
	// Recursively collects all leaf values of the given JSON object.
	private void parseJson(JSONObject jsonObject, List<String> valList ) throws ParseException {
		Set<Object> set = jsonObject.keySet();
	    Iterator<Object> iterator = set.iterator();
	    while (iterator.hasNext()) {
	        Object obj = iterator.next();
	        // Nested objects are walked depth-first, and only leaf values are collected.
	        if( jsonObject.get(obj) instanceof JSONObject ) {
	            parseJson((JSONObject) jsonObject.get(obj), valList );
	        } else {
	        	// A non-string leaf, such as a number or an array, throws ClassCastException here.
	        	valList.add((String)jsonObject.get(obj));
	        }
	    }
	}
	
}
