package com.eldanex.transformer.interfaces;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.transformer.ArgumentDataType;
import com.eldanex.transformer.ArgumentDisplay;
import com.eldanex.transformer.ArgumentOptionType;
import com.eldanex.transformer.ContentTypeTransformerDetails;
import com.eldanex.transformer.ImportTransMimeTypeConfKey;
import com.eldanex.transformer.ImportTransMimeTypeConfigCriteria;
import com.eldanex.transformer.ImportTransformerMimeTypeConfiguration;
import com.eldanex.transformer.TransformerArgument;
import com.eldanex.transformer.TransformerArgumentCriteria;
import com.eldanex.transformer.TransformerArgumentValue;
import com.eldanex.transformer.TransformerArguments;
import com.eldanex.transformer.TransformerConfigAttributeSortOptions;
import com.eldanex.transformer.TransformerInfo;
import com.eldanex.transformer.TransformerInfoSortOptions;
import com.eldanex.transformer.TransformerInstance;
import com.eldanex.transformer.TransformerInstanceCriteria;
import com.eldanex.transformer.TransformerProperties;
import com.weldero.common.SequencePosition;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Declares the local session-bean view of the transformer service, extending TeamsSessionBeanLocal
 * instead of the remote base. It has every method of TransformerService with the same parameter
 * and return types. It also adds two sequence updates, one for export mappings and one for import
 * mime-type configurations, which have no remote counterpart. Each method takes a SecuritySession
 * last and declares BaseTeamsException.
 */
public interface TransformerServiceLocal extends TeamsSessionBeanLocal  {
    
    /**
     * The raw Collection return leaves element typing to the caller, and the filter fields come
     * from TransformerProperties.
     */
    public Collection retrieveTransformerInfoByProperty(TransformerProperties iFilter, SecuritySession iSecuritySession)
            throws BaseTeamsException; 

    /**
     * Shares the raw Collection return of the info lookup above, here for instances matching the
     * given properties.
     */
    public Collection retrieveTransformerInstancesByProperty(TransformerProperties iTransformerProperties, SecuritySession iSession)
            throws BaseTeamsException;

    public TransformerInfo retrieveTransformerInfoById(TeamsIdentifier iTransformerId, SecuritySession iSecuritySession)
            throws BaseTeamsException;

    /**
     * The signature does not declare key or value types, so entries must be cast.
     */
    public Map retrieveLegacyTransformerIdMap(SecuritySession iSession) throws BaseTeamsException;

    /**
     * An asset identifier array goes in, and a map keyed by AssetIdentifier comes out.
     */
    public Map<AssetIdentifier, TransformerArguments> retrieveDefaultTransformerForClipAssets(
            AssetIdentifier[] iAssetIdentifiers, SecuritySession iSession)
            throws BaseTeamsException;

    /**
     * Returns a TransformerInfo object, whereas the instance and argument add methods return
     * identifiers.
     */
    public TransformerInfo addTransformerInfo(TransformerInfo  iTransformerInfo, SecuritySession iSecuritySession)
        throws BaseTeamsException;

    public TransformerInfo updateTransformerInfo(TransformerInfo iTransformerInfo, SecuritySession iSecuritySession)
        throws BaseTeamsException;

    /**
     * The order of the result comes from the list of TransformerInfoSortOptions;
     * searchTransformerInfo takes the same list along with a search string.
     */
    public List<TransformerInfo> retrieveAllTransformerInfo(List<TransformerInfoSortOptions> iSortOptions, SecuritySession iSession)
        throws BaseTeamsException;

    public void deleteTransformerInfo(TeamsIdentifier iTransformerId, SecuritySession iSession)
            throws BaseTeamsException;

    /**
     * Only the new TeamsIdentifier comes back, so callers that need the full instance must
     * retrieve it separately.
     */
    public TeamsIdentifier addTransformerInstance(TransformerInstance iInstance, SecuritySession iSession) throws BaseTeamsException;

    public TransformerInstance updateTransformerInstance(TransformerInstance iInstance, SecuritySession iSession) 
            throws BaseTeamsException;

    public List<TransformerInstance> retrieveTransformerInstanceByCriteria(TransformerInstanceCriteria iCriteria,
            SecuritySession iSession) 
            throws BaseTeamsException;

    public void deleteInstanceById(TeamsIdentifier iTransformerInstanceId,SecuritySession iSession)
            throws BaseTeamsException;

    /**
     * Adding and updating both work on a string-to-string attribute map for one transformer and
     * return a map of the same type.
     */
    public Map<String, String> addNewTransformerConfigurationAttributes(TeamsIdentifier iTransformerId,Map<String, String> iTransformerConfiguration,SecuritySession iSession)
            throws BaseTeamsException;

    public Map<String, String> updateTransformerConfigurationAttributes(TeamsIdentifier iTransformerId,Map<String, String> iTransformerConfiguration,SecuritySession iSession)
            throws BaseTeamsException;

    public Map<String, String> retrieveTransformerConfigurationAttributes(TeamsIdentifier iTransformerId, List<TransformerConfigAttributeSortOptions> iSortOptions, SecuritySession iSession)
            throws BaseTeamsException;

    /**
     * Attributes to delete are given by name in a list of strings.
     */
    public void deleteTransformerConfigurationAttributes(TeamsIdentifier iTransformerId,List<String> iAttribute, SecuritySession iSession)
            throws BaseTeamsException;

    public List<TransformerInfo> searchTransformerInfo(String iSearchString,List<TransformerInfoSortOptions> iSortOptions,SecuritySession iSession)
            throws BaseTeamsException;

    /**
     * Returns a TeamsNumberIdentifier, the identifier type used for arguments throughout this
     * interface.
     */
    public TeamsNumberIdentifier addTransformerArgument(TransformerArgument iTransformerArgument, SecuritySession iSession)
            throws BaseTeamsException;

    public TransformerArgument updateTransformerArgument(TransformerArgument iTransformerArgument, SecuritySession iSession)
            throws BaseTeamsException;

    /**
     * Map keys are TeamsNumberIdentifier values and map values are TeamsIdentifier values.
     */
    public void deleteTransformerArgumentsById(Map<TeamsNumberIdentifier,TeamsIdentifier>  iArguments,SecuritySession iSession)
            throws BaseTeamsException;

    public List<TransformerArgument> retrieveTransformerArgumentByCriteria(TransformerArgumentCriteria iCriteria, SecuritySession iSession)
            throws BaseTeamsException;

    /**
     * Each of the three lookup tables comes back as a map keyed by Long.
     */
    public Map<Long,ArgumentDataType> retrieveAllArgumentDataTypes(SecuritySession iSession) throws BaseTeamsException;

    public Map<Long,ArgumentOptionType> retrieveAllArgumentOptionTypes(SecuritySession iSession) throws BaseTeamsException;

    public Map<Long,ArgumentDisplay> retrieveAllArgumentDisplayModes(SecuritySession iSession) throws BaseTeamsException;


    /**
     * Repositions one argument relative to a target argument at the given SequencePosition and
     * returns a boxed Boolean.
     */
    public Boolean updateTransformerArgumentSequence(TransformerArgument iTransformerArgument,TransformerArgument iTargetArgument,
            SequencePosition iSequencePosition,SecuritySession iSession)throws BaseTeamsException;

    /**
     * One call covers both adding and updating for a whole list of values.
     */
    public List<TransformerArgumentValue> addOrUpdateTransformerArgumentValues(List<TransformerArgumentValue> iTransformerArgumentValue, 
            SecuritySession iSession) throws BaseTeamsException;

    public List<TransformerArgumentValue> retrieveTransformerArgumentValuesByArgumentId(TeamsNumberIdentifier iTransformerArgumentValue, 
            SecuritySession iSession) throws BaseTeamsException;

    /**
     * One value is named by transformer identifier, argument identifier and the value string.
     */
    public void deleteTransformerArgumentValue(TeamsIdentifier iTransformerId, TeamsNumberIdentifier iArgumentId, String iArgumentValue, 
        SecuritySession securitySession)
        throws BaseTeamsException;  

    /**
     * Creation and deletion both take a list of ContentTypeTransformerDetails and return void.
     */
    public void createExportTransfomerMapping(List<ContentTypeTransformerDetails> iDetails, SecuritySession iSession)throws BaseTeamsException;

    public void deleteExportTransfomerMapping(List<ContentTypeTransformerDetails> iDetails, SecuritySession iSession) throws BaseTeamsException;

    /**
     * Returns TransformerInfo objects for the content type rather than the mapping details.
     */
    public List<TransformerInfo> retrieveAllExportTransformerMappingsByContentType(String iContentType, SecuritySession iSession) throws BaseTeamsException;

    /**
     * Add and update return lists of configurations of the same type they take.
     */
    public List<ImportTransformerMimeTypeConfiguration> addImportTransformerMimeTypeConfigurations(
    		List<ImportTransformerMimeTypeConfiguration> importTransformerMimeTypeConfigurations,
    		SecuritySession securitySession) throws BaseTeamsException;

    public List<ImportTransformerMimeTypeConfiguration> updateImportTransformerMimeTypeConfigurations(
    		List<ImportTransformerMimeTypeConfiguration> importTransformerMimeTypeConfigurations,
    		SecuritySession securitySession) throws BaseTeamsException;

    /**
     * Deletion needs only the key objects, not full configurations.
     */
    public void deleteImportTransforerMimeTypeConfigurations(List<ImportTransMimeTypeConfKey> importTransMimeTypeConfigs,
    		SecuritySession securitySession) throws BaseTeamsException;

    /**
     * Matching configurations are selected by an ImportTransMimeTypeConfigCriteria.
     */
    public List<ImportTransformerMimeTypeConfiguration> retrieveImportTransformerMimeTypeConfigurations(
    		ImportTransMimeTypeConfigCriteria criteria, SecuritySession securitySession) throws BaseTeamsException;

    /**
     * Moves one export mapping relative to another at the given SequencePosition, in the same way
     * as the argument sequence update, and returns a boxed Boolean.
     */
    public Boolean updateExportTransformerMappingSequence(ContentTypeTransformerDetails exportTansf,ContentTypeTransformerDetails targetExportTransf,
    		SequencePosition sequencePosition,SecuritySession securitySession)  throws BaseTeamsException;

    /**
     * Applies the same repositioning to import mime-type configurations, which are named by key
     * objects rather than full configurations.
     */
    public Boolean updateImportTransMimeTypeConfigSequence(ImportTransMimeTypeConfKey importTansf,ImportTransMimeTypeConfKey targetImportTransf,
            SequencePosition sequencePosition,SecuritySession securitySession)  throws BaseTeamsException;

}
