package com.eldanex.transformer.services;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.security.SecuritySession;
import com.eldanex.transformer.TransformerArgument;
import com.eldanex.transformer.TransformerArgumentValue;
import com.eldanex.transformer.TransformerConstants;
import com.eldanex.transformer.TransformerInfo;
import com.eldanex.transformer.TransformerProperties;

import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.admin.security.TSecCtx;
import evsara.common.xdr.StatMsg;
import evsara.export.Attributes;
import evsara.export.ListVal;
import evsara.export.Transformer;
import evsara.uoi.engine.export.GetTransformerListingReply;

public class LegacyTransformerHelper {
	private static final Log log = LogFactory.getLog(LegacyTransformerHelper.class);
	
	public GetTransformerListingReply GetTransformerListing(int publicFlag,
												String transformerType,
												int filterMask,
												String[] contentTypes,
												int levelOfDetail,
												TSecCtx secCtx) 
	{
		log.trace(">>>GetTransformerListing");
		//if debug is enabled then read in the values for the input parameter list
		GetTransformerListingReply transformerList = null;
		// Kept as an empty string when debug is off; it is only logged again inside a debug check
		// below, so the empty value is never written.
		String inputValuesDebugMsg = "";
		if(log.isDebugEnabled())
		{
			//get the content types and store in a single string
			StringBuilder builder = new StringBuilder();
			if(contentTypes != null)
			{
				String contentType = null;
				for(int i=0; i < contentTypes.length; i++)
				{
					contentType = contentTypes[i];
					if(i > 0) { builder.append(",");}
					builder.append(contentType);
				}
			}
			inputValuesDebugMsg = "GetTransformerListing Parameters - Public Flag [" + publicFlag +
							"], TransformerType [" + transformerType +
							"], Filter Mask [" + filterMask +
							"], Content Types [" + builder.toString() +
							"], Level of Detail [" + levelOfDetail +
							"]";
							
			log.debug(inputValuesDebugMsg);
		}
		//load the teams security session from the secCtx
		SecuritySession session = new SecuritySession(secCtx);
		//now create the transformer properties that will be used to retrieve the collection of transformers
		TransformerProperties properties = new TransformerProperties();
		//set the public flag - do the mapping based on the legacy flag for public / private
		TransformerConstants.PUBLIC_FLAG transFormPublicFlag = TransformerConstants.PUBLIC_FLAG.BOTH;
		// The legacy flag maps 0 to PUBLIC and 1 to PRIVATE; any other value, such as 2 or -1,
		// keeps the BOTH default and returns public and private transformers alike.
		if(publicFlag == 0) { transFormPublicFlag = TransformerConstants.PUBLIC_FLAG.PUBLIC; }
		else if(publicFlag == 1) { transFormPublicFlag = TransformerConstants.PUBLIC_FLAG.PRIVATE; }
		properties.setPublicFlag(transFormPublicFlag);
		//set the transformer type - need to do the mapping to move from string to enum - upper / lowercase in the string may cause problems
		TransformerConstants.TRANSFORMER_TYPE transformerTypeFlag = TransformerConstants.TRANSFORMER_TYPE.ALL;
		// The match is exact and case sensitive, so "asset_content" or null falls through to ALL
		// rather than being rejected.
		if("ASSET_CONTENT".equals(transformerType))
		{ 
			transformerTypeFlag = TransformerConstants.TRANSFORMER_TYPE.ASSET;
		}
		else if("JOB".equals(transformerType))
		{
			transformerTypeFlag = TransformerConstants.TRANSFORMER_TYPE.JOB;
		}
		properties.setTransformerType(transformerTypeFlag);
		//set the filter mask and content types
		properties.setFilterMask(filterMask);
		properties.setContentTypes(contentTypes);
		
		//set the attribute level of detail
		TransformerConstants.TRANSFORMER_DETAIL transformerDetail = null;
		// Only 0 means PARTIAL; every other value, including negatives, asks for FULL detail.
		if(levelOfDetail == 0){ transformerDetail = TransformerConstants.TRANSFORMER_DETAIL.PARTIAL; }
		else { transformerDetail = TransformerConstants.TRANSFORMER_DETAIL.FULL; }
		properties.setLevelOfDetail(transformerDetail);
		
		//retrieve the collection of transformers from the TransformerServices based on the properties
		Collection<TransformerInfo> transformerCollection = null;
		try
		{
			//retrieve collection of transformers
			transformerCollection = TransformerServices.getInstance().retrieveTransformerInfoByProperty(properties, session);
		}
		catch(BaseTeamsException bte)
		{
			//log the exception and return a failure status
			log.error("BaseTeamsException error occured in LegacyTransformerHelper.GetTransformerListing().", bte);
			// Failure is signalled by status -1 with a null transformer array, while success
			// always carries a non-null array, possibly empty, so callers can tell the two apart.
			StatMsg statMsg = new StatMsg(null, -1);
			Transformer[] transformers = null;
			transformerList = new GetTransformerListingReply(statMsg, transformers);
			log.trace("<<<GetTransformerListing. Failure returned.");
			return transformerList;
		}
		
		//now convert the transformer info collection to the Transformer[]
		//set the overall status message
		StatMsg statMsg = new StatMsg(null, 0);
		Transformer[] transformers = convertTransformerInfoCollection(transformerCollection);
		//create the return object
		transformerList = new GetTransformerListingReply(statMsg, transformers);
		if(log.isDebugEnabled())
		{
			//print the list of transformers returned to the debug log
			log.debug(inputValuesDebugMsg);
			// The converter never returns null, so this branch is not reached in practice; an
			// empty result logs nothing in the loop.
			if(transformers == null)
			{
				log.debug("Returning no transformers.");
			}
			else
			{
				Transformer transformer = null;
				for(int i=0; i < transformers.length; i++)
				{
					transformer = transformers[i];
					log.debug("Transformer - id [" + transformer.getId() + "], name [" + transformer.getName() +
							"], filter mask [" + transformer.getFilterMask() + "," + Integer.toBinaryString(transformer.getFilterMask()) + "].");
				}
			}
			
		}
		//transformer info has been converted and is ready to return
		
		log.trace("<<<GetTransformerListing");
		return transformerList;
	}

	/**
	 * Converts in the collection's iteration order and always returns a non-null array; a null or
	 * empty collection gives a zero length array.
	 */
	private Transformer[] convertTransformerInfoCollection(Collection<TransformerInfo> transformerCollection)
	{
		log.trace(">>>ConvertTransformerInfoCollection");
		Transformer[] returnArray = null;
		if((transformerCollection != null) && (!transformerCollection.isEmpty()))
		{
			// The array is sized from size() before iterating, which assumes the collection does
			// not change while it is converted.
			returnArray = new Transformer[transformerCollection.size()];
			int i=0;
			Iterator<TransformerInfo> iterator = transformerCollection.iterator();
			//loop through the collection
			while(iterator.hasNext())
			{
				TransformerInfo transformerInfo = iterator.next();
				//now convert the transformer info
				returnArray[i] = convertTransformerInfo(transformerInfo);
				i++;
			}
		}
		else
		{
			//nothing to return
			log.debug("Return collection of TransformerInfo is[" + (transformerCollection == null ? "null" : "empty") + "]. Returning zero length array.");
			returnArray = new Transformer[0];
		}
		
		log.trace("<<<ConvertTransformerInfoCollection");
		return returnArray;
	}
	
	
	/**
	 * Builds the legacy Transformer from new framework data; the wrapper id, user id and working
	 * directory are filled with fixed placeholder values.
	 */
	private Transformer convertTransformerInfo(TransformerInfo transformerInfo)
	{
		log.trace(">>>ConvertTransformerInfo");
		if(log.isDebugEnabled()) {log.debug("Converting: Legacy Id [" + transformerInfo.getLegacyId() + "], Name [" + transformerInfo.getName() + "].");}
		//set the id from the legacy id
		int id = transformerInfo.getLegacyId();
		//set the name
		String name = transformerInfo.getName();
		//set the description
		String description = transformerInfo.getDescription();
		//set the executable string
		String transformerExcutable = transformerInfo.getExecutable();
		//this field is not needed in the new framework for bespoke transformers.
		int wrapperId = -1;
		//this field is not needed in the new framework for bespoke transformers.
		String userId = "invalid_user";
		//get the legacy transformer type string
		String transformerType = transformerInfo.getTransformerType();
		//this field is not needed in the new framework for bespoke transformers.
		String workingDirectory = "invalid_dir";
		//get the public flag
		String isPublic = transformerInfo.isPublic() ? "Y" : "N";
		//indicates if this transformer is only for import (as opposed to an export transformer)
		String isImportOnly;
		// "Y" only when the transformer imports and does neither plain export nor job export; a
		// transformer that both imports and exports is "N".
		if(transformerInfo.isImportTransformer() && ((!transformerInfo.isExportTransformer()) && (!transformerInfo.isExportJobTransformer())))
		{
			isImportOnly = "Y";
		}
		else
		{
			isImportOnly = "N";
		}
		//get the filter mask, defaulting to 0 when none is set
		int filterMask = 0;
		// getFilterMask returns a boxed value that may be null; unboxing it directly would throw a
		// NullPointerException.
		if(transformerInfo.getFilterMask() != null)
		{
			filterMask = transformerInfo.getFilterMask();
		}
		//get all of the arguments (the attributes)
		Attributes[] attributes = convertTransformerAttributes(transformerInfo.getArguments());
		//get the content types - getting a string array
		String[] contentTypes = null;
		if(transformerInfo.getExportContentTypes() != null)
		{
			Collection<String> exportContentTypes = transformerInfo.getExportContentTypes();
			// The presized array is filled by toArray; a null content type collection becomes an
			// empty array so the legacy object never holds null here.
			contentTypes = new String[exportContentTypes.size()];
			contentTypes = exportContentTypes.toArray(contentTypes);
		}else{
			contentTypes = new String[0]; //set to an empty array
		}
		//create the transformer return object to be loaded
		Transformer transformer = new Transformer(id, name, description, transformerExcutable, 
				wrapperId, userId, transformerType, workingDirectory, isPublic, isImportOnly, filterMask, 
						contentTypes, attributes);
		
		log.trace("<<<ConvertTransformerInfo");
		//now return the transformer
		return transformer;
	}
	
	/**
	 * Keeps argument order from the collection and returns an empty array, never null, for a null
	 * or empty argument collection.
	 */
	private Attributes[] convertTransformerAttributes(Collection<TransformerArgument> transformerAttributes)
	{
		log.trace(">>>ConvertTransformerAttributes");
		
		Attributes[] returnArray = null;
		if((transformerAttributes != null) && (!transformerAttributes.isEmpty()))
		{
			//initialize the array
			returnArray = new Attributes[transformerAttributes.size()];
			//index into the array
			int i = 0;
			Iterator<TransformerArgument> iterator = transformerAttributes.iterator();
			while(iterator.hasNext())
			{
				//get the next argument
				TransformerArgument transformerAttribute = iterator.next();
				//convert the bespoke attribute to the legacy attribute
				returnArray[i] = convertTransformerAttribute(transformerAttribute);
				i++;
			}
		}
		else
		{
			returnArray = new Attributes[0];
		}
		
		
		log.trace("<<<ConvertTransformerAttributes");
		return returnArray;
	}
	
	/**
	 * Maps one argument to the legacy Attributes record; the id, data type, option type, display
	 * and required flag are dereferenced without null checks, so each must be present.
	 */
	private Attributes convertTransformerAttribute(TransformerArgument transformerAttribute)
	{
		log.trace(">>>ConvertTransformerAttribute");
		//set the id
		
		int id = transformerAttribute.getId().getTeamsNumberId().intValue();
		//set the name
		String name = transformerAttribute.getName();
		//set the description
		String description = transformerAttribute.getDescription();
		//set the data type name (this is a string)
		String dataType = transformerAttribute.getDataType().getName();
		//set the option type name (string)
		String optionType = transformerAttribute.getOptionType().getName();
		//set the display name (string)
		String display = transformerAttribute.getDisplay().getName();
		//set the default value (string)
		String defaultValue = transformerAttribute.getDefaultValue();
		//required flag - set to Y or N
		char required = 'N';
		// getRequired is a Boolean; a null value would throw on booleanValue.
		if(transformerAttribute.getRequired().booleanValue()) { required = 'Y'; }
		//argument number
		int argumentNumber = transformerAttribute.getArgumentNumber();
		//argument option string
		String argumentOption = transformerAttribute.getArgumentOption();
		//GUI Number
		int guiNumber = transformerAttribute.getGuiNumber();
		//GUI Comments string
		String guiComments = transformerAttribute.getGuiComments();
		//get the values as name - value pairs
		ListVal[] values = convertTransformerAttributeValues(transformerAttribute.getValues());
		//maximum length of the attribute
		int maxLength = (transformerAttribute.getMaximumLength() == null ? -1 : transformerAttribute.getMaximumLength().intValue());
		//create the new Attributes and return that object
		Attributes attributes = new Attributes(id, name, description, dataType, optionType, display, defaultValue, required, argumentNumber, argumentOption, guiNumber, guiComments, maxLength, values);
		
		log.trace("<<<ConvertTransformerAttribute");
		return attributes;
	}
	
	/**
	 * Turns each argument value into a name/value ListVal in iteration order; a null or empty
	 * collection gives a zero length array.
	 */
	private ListVal[] convertTransformerAttributeValues(Collection<TransformerArgumentValue> attrValues)
	{
		log.trace(">>>ConvertTransformerAttributeValues");
		ListVal[] returnArray = null;
		if((attrValues != null) && (attrValues.size() != 0))
		{
			returnArray = new ListVal[attrValues.size()];
			//loop through the collection and obtain the name - value pairs for the attribute values
			int i=0;
			Iterator<TransformerArgumentValue> iterator = attrValues.iterator();
			while(iterator.hasNext())
			{
				//set the listVal
				TransformerArgumentValue attributeValue = iterator.next();
				returnArray[i] = new ListVal(attributeValue.getName(), attributeValue.getValue());
				i++;
			}
		}
		else
		{
			returnArray = new ListVal[0];
		}
		log.trace("<<<ConvertTransformerAttributeValues");
		return returnArray;
	}
}
