/*
 * Converts a legacy export-list call into the current export services and converts the outcome
 * back into the legacy reply. exportExportList is the entry point: it wraps the security context
 * in a SecuritySession, converts the old list (header fields, item elements and per-content-type
 * default transformers) and the PrefInfo (content or metadata choice, overwrite flag, link
 * following, post-process job transformers, destination and folder structure), and then calls
 * performLegacyExport. It then builds three index-aligned arrays of file paths, mime types and
 * kilobyte sizes for ExportExportListReply. An unmapped legacy id or a malformed metadata
 * preference makes a conversion throw BaseTeamsException, so the export never runs. The id maps
 * are fetched from the services on every call, and the logger is the only state the class holds.
 */
package com.eldanex.export.legacy;

import com.eldanex.asset.metadata.AssetMetadataRequest;
import com.eldanex.asset.metadata.legacy.services.LegacyAssetMetadataServices;
import com.eldanex.asset.metadata.services.MetadataBasedOnAssetPropertyRequest;
import com.eldanex.asset.services.AssetDataLoadRequest;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.legacy.util.LegacyConversionUtil;
import com.eldanex.common.prefs.Preferences;
import com.eldanex.common.utils.DateUtils;
import com.eldanex.content.FileExtension;
import com.eldanex.content.services.ContentServices;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.export.ExportContentRequest;
import com.eldanex.export.ExportElement;
import com.eldanex.export.ExportLinkRequest;
import com.eldanex.export.ExportRequest;
import com.eldanex.export.ExportResult;
import com.eldanex.export.services.ExportServices;
import com.eldanex.export.util.ExportUtil;
import com.eldanex.metadata.MetadataField;
import com.eldanex.metadata.MetadataModel;
import com.eldanex.metadata.services.MetadataServices;
import com.eldanex.security.SecuritySession;
import com.eldanex.transformer.TransformerArguments;
import com.eldanex.transformer.TransformerConstants;
import com.eldanex.transformer.services.TransformerServices;
import com.eldanex.user.UserIdentifier;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.admin.security.TSecCtx;
import evsara.common.xdr.StatMsg;
import evsara.prodmgmt.assembler.DefaultTransformer;
import evsara.prodmgmt.assembler.ExportExportListReply;
import evsara.prodmgmt.assembler.ExportList;
import evsara.prodmgmt.assembler.ExportListInfo;
import evsara.prodmgmt.assembler.ItemInfo;
import evsara.prodmgmt.assembler.PostProcess;
import evsara.prodmgmt.assembler.PrefInfo;

/**
 * 
 * Converts a legacy export list and its preferences into the current export
 * API, performs the export and builds the legacy reply from the result.
 */
public class LegacyExportHelper
{
  private static final Log log = LogFactory.getLog(LegacyExportHelper.class);

  /**
   * The old list is converted before the preferences, and both are converted before the export
   * runs. The converted preferences are read again after the export to decide whether the XML file
   * is reported. An export that reports no files gets the error status even when the result says
   * it succeeded.
   */
  public ExportExportListReply exportExportList(ExportList oldExportList, 
                                                PrefInfo prefInfo, 
                                                TSecCtx secCtx) throws BaseTeamsException
  {
    log.trace(">>>ExportExportList");
    
    if (log.isInfoEnabled())
      log.info("Export processing starts for Export List Id [" + oldExportList.getExportListInfo().getId() + "], " +
    		     "Name [" + oldExportList.getExportListInfo().getName() + "].");
    
    // This object holds all the security functionality
    SecuritySession session = new SecuritySession(secCtx);
    
    // Now we transform the old export parameters into the new ones
    com.eldanex.export.ExportList newExportList = convertOldExportListToNewExportList(oldExportList, session);
    // The same request object is checked again below for compression job transformers.
    ExportRequest preferences = convertPrefInfoToExportPreferences(prefInfo, session);
    
    // Now we perform the export with the new code
    ExportResult result = ExportServices.getInstance().performLegacyExport(newExportList, 
                                                                           preferences, 
                                                                           session);
    
    // Now we have to transform all the export result data into what the old end point needs
    
    StatMsg statMsg = null;
    String[] fileLocations = null;
    String[] mimeTypes = null;
    int[] fileSizes = null;
    
    // Success maps to code 0. Failure maps to the fixed error status, which is also used further
    // down when no files are reported.
    if (result.isSuccessful())
      statMsg = new StatMsg("Success", 0);
    else
      statMsg = new StatMsg("Error processing ExportList for export.", 1114434);
      
    // This may be null. In that case only the separate XML path, if there is one, is reported.
    Collection<String> files = result.getExportedContentPaths();
    
    // There may be an XML file, but if we are packaging into a zip or jar, then we do NOT want to export
    // the XML file.
    
    boolean addXml = true;
    // This list is filled only when the preferences contain post processes;
    // convertPrefInfoToExportPreferences never sets it otherwise.
    Collection<TransformerArguments> transformerList = preferences.getExportJobTransformers();
    if (transformerList != null)
    {
      Iterator<TransformerArguments> it = transformerList.iterator();
      while (it.hasNext())
      {
        TransformerArguments transArg = it.next();
        // Any jar or zip transformer anywhere in the list turns the XML off. The loop doesn't stop
        // early, but later entries can't switch it back on.
        if ( (transArg.getTransformerId().equalsId(TransformerConstants.TRANSFORMER_ID__JAR_COMPRESSION)) ||
             (transArg.getTransformerId().equals(TransformerConstants.TRANSFORMER_ID__ZIP_COMPRESSION)) )
        {
          addXml = false;
        }
      }
    }
     
    if (files != null)
    {
      // If we created an XML file, we need to add it to the list we return
      if ( (result.getXmlRelativePath() != null) && (addXml) )
      {
        // Make a copy so I don't modify the original Collection
        List<String> fileList = new ArrayList<String>(result.getExportedContentPaths().size() + 1);
        
        // The XML file is ALWAYS the first file in the list of content
        fileList.add(result.getXmlRelativePath());          
        
        fileList.addAll(files);
        
        files = fileList;
      }
      
      // mimeTypes[i] and fileSizes[i] describe fileLocations[i], and the reply relies on that
      // alignment.
      fileLocations = files.toArray(new String[files.size()]);
      mimeTypes = new String[files.size()];
      fileSizes = new int[files.size()];
      
      File rootDir = result.getExportDir();
      
      // The extension table is fetched once per call and then looked up by each file's extension,
      // which FilenameUtils returns without the dot (for example "doc" for "out/report.doc").
      Map<String, FileExtension> extMap = ContentServices.getInstance().retrieveAllFileExtensions(session);
      
      for (int i = 0; i < fileLocations.length; i++)
      {
        String loc = fileLocations[i];
        
        // We first have to work out the mime type, based on the file extension.
        
        String ext = FilenameUtils.getExtension(loc);
        
        if (ext != null)
        {
          FileExtension fe = extMap.get(ext);
          
          if (fe != null)
            mimeTypes[i] = fe.getMimeType();
        }
        
        // An unknown or missing extension leaves the slot null, so it falls back to the generic
        // binary type.
        if (mimeTypes[i] == null)
        {
          log.warn("No mime type found for " + loc);
          
          // Set to the most generic value
          mimeTypes[i] = "application/octet-stream";
        }
        
        // Now we determine the size of the file.
        
        File f = new File(rootDir, loc);
        if (f.exists() == false)
        {
          log.warn("Unable to find file " + f.getAbsolutePath() + " - cannot determine file size");
          // A missing file is reported with size 0 rather than failing the reply.
          fileSizes[i] = 0;
        }
        else
        {
          fileSizes[i] = calculateSizeInKiloBytes(f.length());
        }
        
        if (log.isDebugEnabled())
          log.debug("Exporting file - Location [" + fileLocations[i] + "], mime type [" + mimeTypes[i] + "], size [" + fileSizes[i] + "] kb.");
      }
    }
    else if (result.getXmlRelativePath() != null)
    {
      // No normal export files, but we have an XML.
      
      log.debug("Processing XML file as only output of export.");
      
      // XML-only output: the mime type is fixed to text/xml instead of being looked up, and
      // compression transformers are not checked in this branch.
      fileLocations = new String[1];
      mimeTypes = new String[1];
      fileSizes = new int[1];
      
      fileLocations[0] = result.getXmlRelativePath();
      mimeTypes[0] = "text/xml";
     
      File xmlFile = new File(result.getExportDir(), result.getXmlRelativePath());
      if (xmlFile.exists())
        fileSizes[0] = calculateSizeInKiloBytes(xmlFile.length());
      else
      {
        log.warn("Could not file xml file [" + xmlFile.getAbsolutePath() + "]. No size calculation.");
        fileSizes[0] = 0;
      }
    }
    else
      log.warn("There are no files in the export. This is probably bad.");
    
    // This also catches a non-null but empty content collection with no XML, because the arrays
    // then have length 0.
    if ( (fileLocations == null) || (fileLocations.length == 0 ) )
    {
      log.error("There are no files in the export reply object. There should be at least one.");
      statMsg = new StatMsg("Error processing ExportList for export.", 1114434);
    }
    
    if (log.isInfoEnabled())
      log.info("PerformExport returning status message [" + statMsg.getStatStr() + "] and status code [" + statMsg.getStatNum() + "].");
    
    // The reply takes the status and the three aligned arrays. The named area details are added
    // afterwards from the same result.
    ExportExportListReply reply = new ExportExportListReply(statMsg, fileLocations, mimeTypes, fileSizes);

    // And finally we set info for the named area into the reply.
    
    reply.setNamedArea(result.getExportNamedContentArea());
    reply.setNamedAreaDirectory(result.getExportDir().getAbsolutePath());
    reply.setStagingAreaRelativeDirectory(result.getExportRelativeDir());
    
    if (log.isDebugEnabled())
    {
      log.debug("Named Area                    [" + result.getExportNamedContentArea() + "].");
      log.debug("Named Area Directory          [" + result.getExportDir().getAbsolutePath() + "].");
      log.debug("Named Area Relative Directory [" + result.getExportRelativeDir() + "].");
    }
    
    if (log.isInfoEnabled())
      log.info("Export processing ends for Export List Id [" + oldExportList.getExportListInfo().getId() + "].");
    
    log.trace("<<<ExportExportList");
    
    return reply;
  }

  /**
   * Rounds up to whole kilobytes: 1500 bytes gives 1500/1024 ≈ 1.46, which rounds up to 2; 1024
   * gives exactly 1; 0 gives 0. Null returns 0. The narrowing cast clamps anything above
   * Integer.MAX_VALUE kilobytes to that maximum.
   */
  private int calculateSizeInKiloBytes(Long size)
  {
    log.trace(">>>CalculateSizeInKiloBytes");
    
    if (size == null)
    {
      log.trace("<<<CalculateSizeInKiloBytes. Input was null. Returning zero.");
      
      return 0;
    }
    
    // Round up to whole kilobytes.
    
    double sizeDouble = size.doubleValue();
    double oneKiloByte = 1024d;
    double sizeInKb = sizeDouble / oneKiloByte;
    double resultDouble = Math.ceil(sizeInKb);
    
    int resultInt = (int)resultDouble;
    
    if (log.isDebugEnabled())
      log.debug("Input size [" + size + "] in bytes. Output size [" + resultInt + "] in kilobytes.");
    
    log.trace("<<<CalculateSizeInKiloBytes");
    
    return resultInt;
  }

  private com.eldanex.export.ExportList convertOldExportListToNewExportList(ExportList oldExportList, SecuritySession session)
      throws BaseTeamsException
  {
    log.trace(">>>ConvertOldExportListToNewExportList");
    
    // First pull data from old parameter to set in new parameter
    
    TeamsNumberIdentifier id = null;
    String name = null;
    Date createDate = null;
    UserIdentifier userId = null;
    boolean aPublic = true;
    String status = null;
    Date updateDate = null;
    String description = null;
    String notes = null;
    
    ExportListInfo oldExportListInfo = oldExportList.getExportListInfo();
    
    // The legacy numeric id becomes a number identifier on the new list.
    id = new TeamsNumberIdentifier(new Long(oldExportListInfo.getId()));
    name = oldExportListInfo.getName();
    // Legacy dates arrive as strings and are parsed through stringToDate, so subclasses can change
    // the parsing.
    createDate = stringToDate(oldExportListInfo.getCreateDate());
    // A missing owner stays null instead of being wrapped.
    userId = oldExportListInfo.getUserId() == null ? null : new UserIdentifier(oldExportListInfo.getUserId());
    // Only the exact string "Y" makes the list public. "y", "N" and null all give false, so the
    // initial true is always overwritten.
    aPublic = "Y".equals(oldExportListInfo.getIsPublic());
    status = oldExportListInfo.getStatus();
    updateDate = stringToDate(oldExportListInfo.getUpdateDate());
    description = oldExportListInfo.getDescription();
    notes = oldExportListInfo.getNotes();
    
    if (log.isDebugEnabled())
      log.debug("Converting Export List - id [" + id + "], name [" + name + "], public [" + aPublic + "], description [" + description + "].");
    
    // To convert the modern export element list, we first have to have the legacy id to modern transformer map
    
    Map<Integer, TeamsIdentifier> legacyIdMap = TransformerServices.getInstance().retrieveLegacyTransformerIdMap(session);
    
    ItemInfo[] infoArray = oldExportList.getItemInfo();
    
    // This is null when the old list has no items.
    List<ExportElement> elements = convertItemInfosToExportListElements(infoArray, legacyIdMap);
   
    DefaultTransformer[] oldDefaultTransformers = oldExportList.getDefaultTransformers();
    
    // The result is keyed by content type, or null when there are no default transformers.
    Map<String, TransformerArguments> newDefaultTransformers = convertOldDefaultTransformersToNewDefaultTransformers(oldDefaultTransformers, legacyIdMap);
    
    // The constructor takes the descriptive fields, and the setters copy over the identity, dates,
    // owner, state and the converted children.
    com.eldanex.export.ExportList newExportList = new com.eldanex.export.ExportList(name, aPublic, description, notes);

    newExportList.setId(id);
    newExportList.setCreateDate(createDate);
    newExportList.setOwnerUserId(userId);
    newExportList.setState(status);
    newExportList.setUpdateDate(updateDate);
    newExportList.setElementList(elements);
    newExportList.setDefaultAssetTransformerMap(newDefaultTransformers);
    
    log.trace("<<<ConvertOldExportListToNewExportList");
    
    return newExportList;
  }

  private List<ExportElement> convertItemInfosToExportListElements(ItemInfo[] infoArray, 
                                                                                   Map<Integer, TeamsIdentifier> legacyIdMap) 
    throws BaseTeamsException
  {
    log.trace(">>>ConvertItemInfosToExportListElements");
    
    // Null or empty input yields null rather than an empty list.
    if ( (infoArray == null) || (infoArray.length == 0) )
    {
      log.trace("<<<ConvertItemInfosToExportListElements. Returning null.");
      
      return null;
    }
    
    List<ExportElement> elements = new ArrayList<ExportElement>(infoArray.length);
    
    for (int i = 0; i < infoArray.length; i++)
    {
      ItemInfo info = infoArray[i];
      
      // Each item is converted in order through the shared utility, which receives the legacy
      // transformer map to resolve the item's transformer id.
      elements.add(LegacyConversionUtil.toExportElement(info.getType(), 
                                                        info.getUoiId(), 
                                                        info.getSetId(), 
                                                        info.getSearchId(), 
                                                        info.getIsLatestVersion(), 
                                                        info.isIncludeOriginalAssetContent(), 
                                                        info.getDescription(), 
                                                        info.getTransformerId(), 
                                                        info.getTransformerArgs(), 
                                                        legacyIdMap));
    }
    
    log.trace("<<<ConvertItemInfosToExportListElements");
    
    return elements;
  }

  private Map<String, TransformerArguments> convertOldDefaultTransformersToNewDefaultTransformers(DefaultTransformer[] oldDefaultTransformers,
                                                                                                    Map<Integer, TeamsIdentifier> legacyIdMap) 
    throws BaseTeamsException
  {
    log.trace(">>>ConvertOldDefaultTransformersToNewDefaultTransformers");
    
    if ( (oldDefaultTransformers == null) || (oldDefaultTransformers.length == 0) )
    {
      log.trace("<<<ConvertOldDefaultTransformersToNewDefaultTransformers. Returning null;");
      
      return null;
    }
    
    // The capacity equals the entry count and the load factor is 1, so no rehash happens while
    // filling. If two entries share a content type, the later one replaces the earlier.
    Map<String, TransformerArguments> map = new HashMap<String, TransformerArguments>(oldDefaultTransformers.length, 1f);
    
    for (int i = 0; i < oldDefaultTransformers.length; i++)
    {
      DefaultTransformer oldDefaultTransformer = oldDefaultTransformers[i];
      
      map.put(oldDefaultTransformer.getContentType(), convertOldDefaultTransformerToNewDefaultTransformer(oldDefaultTransformer, legacyIdMap));
    }
    
    log.trace("<<<ConvertOldDefaultTransformersToNewDefaultTransformers");
    
    return map;
  }
  
  private TransformerArguments convertOldDefaultTransformerToNewDefaultTransformer(DefaultTransformer oldDefaultTransformer,
                                                                                   Map<Integer, TeamsIdentifier> legacyIdMap) throws BaseTeamsException
  {
    if (oldDefaultTransformer == null)
      return null;

    // An unmapped legacy id aborts the whole conversion, and therefore the export.
    TeamsIdentifier transformerId = legacyIdMap.get(oldDefaultTransformer.getTransformerId());
    if (transformerId == null)
      throw new BaseTeamsException("message.error.export.invalid-exportlist-config", "Invalid legacy transformer id: " + oldDefaultTransformer.getTransformerId());
    
    // The legacy argument string is parsed into the argument list the new transformer expects.
    return new TransformerArguments(transformerId, ExportUtil.parseTransformerArgumentsString(oldDefaultTransformer.getArgs()));
  } 
  
  /**
   * Builds the export request from the legacy preferences. The whatToExport value picks content,
   * metadata or both; then come the overwrite flag, link following, post-process transformers,
   * destination and folder structure.
   */
  private ExportRequest convertPrefInfoToExportPreferences(PrefInfo prefs, SecuritySession session) throws BaseTeamsException
  {
    log.trace(">>>ConvertPrefInfoToExportPreferences");
    
    AssetMetadataRequest metaReq = null;
    ExportContentRequest contentReq = null;
    
    // 1 = content only, 2 = content and metadata, anything else = metadata only
    if (prefs.getWhatToExport() == 1)
    {
      // Content only (1): master and supporting content, with metaReq left null so no metadata is
      // loaded.
      contentReq = new ExportContentRequest();
      contentReq.setExportMasterContent(true);
      contentReq.setExportSupportingContent(true);
    }
    else
    {
      // Any value other than 1 asks for metadata. A null or empty metadata preference still
      // returns null here, so no metadata load is requested.
      metaReq = convertMetadataPreference(prefs.getMetadataPref(), session);
      
      // Value 2 adds the same content request on top of the metadata.
      if (prefs.getWhatToExport() == 2)
      {
        contentReq = new ExportContentRequest();
        contentReq.setExportMasterContent(true);
        contentReq.setExportSupportingContent(true);
      }
    }
    
    ExportRequest exportRequest = new ExportRequest();
    AssetDataLoadRequest assetRequest = new AssetDataLoadRequest();
    exportRequest.setAssetDataLoadRequest(assetRequest);
    
    // And now we set the metadata request, if there is one
    
    if (metaReq != null)
    {
      // These flags are set only when a metadata request exists. Otherwise the load request stays
      // at its defaults.
      assetRequest.setLoadMetadata(true);
      assetRequest.setMetadataRequest(metaReq);
      // These two are always loaded for export.
      assetRequest.setLoadSecurityPolicies(true);
      assetRequest.setLoadVocabularyTerms(true);
    }
    
    // This may be null, which is fine.
    exportRequest.setContentRequest(contentReq);
    
    // A flag of 0 means the export directory is replaced, and any other value keeps it.
    exportRequest.setReplaceExportDir(prefs.getOverwriteLastVersion() == 0);
    
    // Now we take care of the link request.
    
    if (prefs.getLinkLevelsToFollow() != 0)
    {
      // There are relationships
      
      String[] relationships = prefs.getLinkRelationships();
      // This stays null when the preferences list no relationships. The link request is still
      // created with the level count.
      TeamsIdentifier[] linkRelationships;
      
      if (relationships != null)
      {
        linkRelationships = new TeamsIdentifier[relationships.length];
        for (int i = 0; i < relationships.length; i++)
        {
          String relationship = relationships[i];
          
          // Relationship strings are wrapped directly as identifiers, without going through any
          // legacy id map.
          linkRelationships[i] = new TeamsIdentifier(relationship);
          
          if (log.isDebugEnabled())
            log.debug("Use Link relationship [" + relationship + "].");
        }
      }
      else
        linkRelationships = null;
      
      // Any non-zero level count, negative values included, creates a link request.
      ExportLinkRequest linkRequest = new ExportLinkRequest(linkRelationships, prefs.getLinkLevelsToFollow());
      exportRequest.setLinkRequest(linkRequest);
    }
    
    // And finally post process transformers
    
    if ( (prefs.getPostProcesses() != null) && (prefs.getPostProcesses().length > 0) )
    {
      // The legacy transformer map is fetched again here, separately from the list conversion.
      Map<Integer, TeamsIdentifier> legacyTransMap = TransformerServices.getInstance().retrieveLegacyTransformerIdMap(session);
      PostProcess[] processes = prefs.getPostProcesses();
      List<TransformerArguments> postProcessJobTransformers = new ArrayList<TransformerArguments>(processes.length);
      // The list is attached before it is filled, so the entries added in the loop end up in the
      // request.
      exportRequest.setExportJobTransformers(postProcessJobTransformers);
      
      for (int i = 0; i < processes.length; i++)
      {
        PostProcess process = processes[i];
        // Each post-process id must map to a current transformer. Otherwise the request is
        // rejected.
        TeamsIdentifier id = legacyTransMap.get(process.getId());
        
        if (id == null)
          throw new BaseTeamsException("message.error.export.invalid-exportlist-config", "Invalid post process transformer id: " + process.getId());
        
        if (log.isDebugEnabled())
          log.debug("Post Process Job Id [" + id + "].");
        
        // Now we process the parameters
        String[] argArray = process.getParameters();
        // This is null when the process has no parameters, and it is passed to
        // TransformerArguments as is.
        List<String> args = null;
        
        if (argArray != null)
        {
          args = new ArrayList<String>(argArray.length);
          for (int j = 0; j < argArray.length; j++)
          {
            String s = argArray[j];
            
            args.add(s);
            
            if (log.isDebugEnabled())
              log.debug("Post Process Argument [" + s + "].");
          }
        }
        
        // Now we can create the transformer arguments object.
        TransformerArguments transArg = new TransformerArguments(id, args);

        postProcessJobTransformers.add(transArg);
      }
    }
    
    if (prefs.getLocation() != null)
    {
      String location = prefs.getLocation();
      if (location.length() > 0)
      {
        // A leading backslash selects a named content area with the backslash removed. For
        // example, a location of \Archive targets area Archive, while reports/2 becomes a
        // directory relative to the default area.
        if (location.startsWith("\\"))
        {
          // This refers to a logical area. We strip off the leading backslash
          
          exportRequest.setDestinationNamedContentArea(location.substring(1));
          
          if (log.isDebugEnabled())
            log.debug("Preference location is logical named area [" + location + "].");
        }
        else
        {
          exportRequest.setDestinationRelativeDir(location);
          
          if (log.isDebugEnabled())
            log.debug("Preference location is relative name [" + location + "]. Will be relative to default named area.");
        }
      }
      else
        log.debug("Preference location is zero length string.");
    }
    else
      log.debug("Preference location is null.");
      
    // Whether collection folders are recreated comes from system configuration, not from the
    // legacy preferences.
    boolean maintainStructure = queryMaintainStructureFlag();
    exportRequest.setCreateCollectionFolders(maintainStructure);
    
    log.trace("<<<ConvertPrefInfoToExportPreferences");
    
    return exportRequest;
    
  }
  
  /**
   * Parses a preference such as "3:10,11;4:ALL" into one model-to-fields entry per segment. Null
   * or empty input returns null, which the caller treats as no metadata.
   */
  private AssetMetadataRequest convertMetadataPreference(String metadataPref, SecuritySession session) throws BaseTeamsException
  {
    log.trace(">>>ConvertMetadataPreference");
    
    if (metadataPref == null)
    {
      log.trace("<<<ConvertMetadataPreference. Input null, returning null.");
      
      return null;
    }
    
    if (metadataPref.length() == 0)
    {
      log.trace("<<<ConvertMetadataPreference. Input zero length string, returning null.");
      
      return null;
    }

    if (log.isDebugEnabled())
      log.debug("Input is [" + metadataPref + "].");
    
    AssetMetadataRequest metaRequest;
    
    // Both legacy id maps are fetched once and shared by every segment.
    Map<Integer, TeamsIdentifier> legacyModelMap = LegacyAssetMetadataServices.getInstance().retrieveLegacyIdToModelIdMap(session);
    Map<Integer, TeamsIdentifier> legacyFieldMap = LegacyAssetMetadataServices.getInstance().retrieveLegacyIdToFieldIdMap(session);
    
    // The ; separates models, and the format for the metadata is modelid:fieldid,fieldid,fieldid
    
    String[] modelSegments = StringUtils.split(metadataPref, ';');
    
    // The request picks the fields per asset by the value of that asset's metadataModelId
    // property.
    MetadataBasedOnAssetPropertyRequest propRequest = new MetadataBasedOnAssetPropertyRequest();
    
    try {
      // Setting the property name can throw NoSuchMethodException, which is rethrown as an
      // internal processing error.
      propRequest.setAssetPropertyName("metadataModelId");
    } catch (NoSuchMethodException e) {
      throw new BaseTeamsException("message.error.common.internal-processing-error", "No method for metadataModelId on Asset", e);
    }
    
    // Each segment adds one model entry, and the first bad segment aborts the whole conversion.
    for (int i = 0; i < modelSegments.length; i++)
    {
      String segment = modelSegments[i];
      
      processMetadataPrefSegment(segment, propRequest, legacyModelMap, legacyFieldMap, session);
    }
    
    metaRequest = new AssetMetadataRequest();
    metaRequest.setAssetPropertyRequest(propRequest);
    
    log.trace("<<<ConvertMetadataPreference");
    
    return metaRequest;
  }

  private void processMetadataPrefSegment(String segment,
                                          MetadataBasedOnAssetPropertyRequest propRequest,
                                          Map<Integer, TeamsIdentifier> legacyModelMap,
                                          Map<Integer, TeamsIdentifier> legacyFieldMap, 
                                          SecuritySession session) throws BaseTeamsException
  {
    log.trace(">>>ProcessMetadataPrefSegment");
    
    boolean debug = log.isDebugEnabled();
    
    if (debug)
      log.debug("Processing metadata model-field request [" + segment + "].");
    
    // The metdata preference is like modelid:fieldid,fieldid,fieldid
    
    int colonPos = segment.indexOf(':');
   
    // A position below 1 covers both a missing colon (-1) and an empty model such as ":10". The
    // second test rejects "3:" with nothing after the colon. Only the first colon is used, so
    // "3:10:11" leaves "10:11" as the field string, and its number parse fails below.
    if ( (colonPos < 1) || (colonPos == (segment.length() - 1) ) )
      throw new BaseTeamsException("message.error.export.invalid-exportlist-config", "Invalid metadata string. Segment \"" + segment + "\" is not in the expected format or model with id " + segment + " is not mapped to any fields");
      
    String modelString = segment.substring(0, colonPos);
    String fieldString = segment.substring(colonPos + 1);

    if (debug)
    {
      log.debug("Model ID: " + modelString);
      log.debug("Fields: " + fieldString);
    }
    
    try {
      // A non-numeric model id, such as "abc" or " 3", throws NumberFormatException, which is
      // caught at the end.
      Integer legacyModelId = Integer.valueOf(modelString);
      
      TeamsIdentifier modelId = legacyModelMap.get(legacyModelId);
      
      if (modelId == null) {
        throw new BaseTeamsException("message.error.export.invalid-exportlist-config", "Legacy model id not found: " + legacyModelId);
      }
    
      // Ok, now we have to deal with the field ids
     
      TeamsIdentifier[] fieldIds; 
      // Only the exact uppercase "ALL" selects every field. "all" goes down the numeric path and
      // fails to parse.
      if ("ALL".equals(fieldString))
      {
        // The model is loaded so that each of its fields can be listed by current id.
        MetadataModel model = MetadataServices.getInstance().retrieveModelById(modelId, session);
      
        MetadataField[] fields = model.getAllMetadataFields();
        fieldIds = new TeamsIdentifier[fields.length];
        
        for (int i = 0; i < fields.length; i++)
        {
          fieldIds[i] = fields[i].getId();
        }
      }
      else
      {
        // Empty tokens are dropped, so "10,,11" gives two ids.
        String[] legacyIds = StringUtils.split(fieldString, ',');
        
        fieldIds = new TeamsIdentifier[legacyIds.length];
        
        for (int i = 0; i < legacyIds.length; i++)
        {
          // Each legacy field id must be numeric and mapped. "10,x" ends in the
          // NumberFormatException handler, and an unmapped id throws right here.
          fieldIds[i] = legacyFieldMap.get(Integer.valueOf(legacyIds[i]));
          
          if (fieldIds[i] == null) {
            throw new BaseTeamsException("message.error.export.invalid-exportlist-config", "No field found for legacy metadata field " + legacyIds[i]);
          }
        }
      }
      
      propRequest.setMetadataFieldsForPropertyValue(modelId, fieldIds);
    }
    catch (NumberFormatException nfe)
    {
      // Bad numbers in the model or field part are reported as an invalid export-list
      // configuration, naming the whole segment.
      throw new BaseTeamsException("message.error.export.invalid-exportlist-config", "Expecting number for model id and/or field ids within metadata preference segment " + segment, nfe);
    }
    
    log.trace("<<<ProcessMetadataPrefSegment");
  }
  
  
  /**
   * Protected delegations to DateUtils, so subclasses can change how legacy date strings are
   * converted.
   */
  protected Date stringToDate(String dateString)
  {
    log.trace(">>>StringToDate<<<");
    return DateUtils.stringToDate(dateString);
  }
  
  protected String dateToString(Date date)
  {
    log.trace(">>>DateToString<<<");
    return DateUtils.dateToString(date);
  } 

  /**
   * Reads the DIR_STRUCT entry. The match ignores case: "flat" gives false and "regular" gives
   * true. Any other value is logged as an error and gives false.
   */
  private boolean queryMaintainStructureFlag()
  {
    log.trace(">>>QueryMaintainStructureFlag");
    
    final String DIRECTORY_STRUCTURE__FLAT = "flat";
    final String DIRECTORY_STRUCTURE__REGULAR = "regular";
    
    final String CONFIG_COMPONENT__PRODMGMT = "PRODMGMT";
    final String CONFIG_KEY__SERVER = "SERVER";
    final String CONFIG_NAME__DIRECTORY_STRUCTURE = "DIR_STRUCT";
    
    boolean maintainStructure = false;
    
    // "regular" is passed as the default, so the reply falls back to recreating collection
    // folders.
    String defaultValue = DIRECTORY_STRUCTURE__REGULAR;
    
    String directoryStructure = getSystemConfigString(CONFIG_COMPONENT__PRODMGMT, CONFIG_KEY__SERVER, CONFIG_NAME__DIRECTORY_STRUCTURE, defaultValue);

    if (DIRECTORY_STRUCTURE__FLAT.equalsIgnoreCase(directoryStructure))
    {
      log.debug("Using Flat directory structure in staging area.");
      maintainStructure = false;
    }
    else if (DIRECTORY_STRUCTURE__REGULAR.equalsIgnoreCase(directoryStructure))
    {
      log.debug("Using Regular (non Flat) directory structure in staging area.");
      maintainStructure = true;
    }
    else
    {
      log.error("Unknown response [" + directoryStructure + "] for tresource entry [" + CONFIG_COMPONENT__PRODMGMT + "," + CONFIG_KEY__SERVER + "," + CONFIG_NAME__DIRECTORY_STRUCTURE + "]. Should be either [" + DIRECTORY_STRUCTURE__FLAT + "] or [" + DIRECTORY_STRUCTURE__REGULAR + "].");
      maintainStructure = false;
    }

    log.trace("<<<QueryMaintainStructureFlag");
    
    return maintainStructure;
  }

  /**
   * A protected hook over Preferences, so subclasses can supply the directory-structure setting
   * from elsewhere.
   */
  protected String getSystemConfigString(String component, String key, String name, String defaultValue)
  {
    return Preferences.getPreference(component, key, name, defaultValue); 
  }
}
