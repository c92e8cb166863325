/*
 * Declares the remote session-bean contract for managing transformers: their info records,
 * instances, configuration attributes held as string maps, arguments with their values and lookup
 * tables, export mappings by content type, and import mime-type configurations. Every method takes
 * a SecuritySession as its last parameter and declares BaseTeamsException. TransformerServiceLocal
 * repeats these methods and adds sequence updates for export mappings and import configurations.
 */
package com.eldanex.transformer.interfaces;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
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

public interface TransformerService extends TeamsSessionBean {

    /**
     * Returns a raw Collection whose element type is not declared, so callers must cast; the
     * TransformerProperties argument supplies the filter fields.
     */
    public Collection retrieveTransformerInfoByProperty(TransformerProperties iFilter, SecuritySession iSecuritySession)
            throws BaseTeamsException; 

    public Collection retrieveTransformerInstancesByProperty(TransformerProperties iTransformerProperties, SecuritySession iSession)
            throws BaseTeamsException;

    public TransformerInfo retrieveTransformerInfoById(TeamsIdentifier iTransformerId, SecuritySession iSecuritySession)
            throws BaseTeamsException;

    /**
     * Key and value types of this raw Map are not declared in the signature.
     */
    public Map retrieveLegacyTransformerIdMap(SecuritySession iSession) throws BaseTeamsException;

    /**
     * Takes an array of asset identifiers and returns a map keyed by AssetIdentifier, with a
     * TransformerArguments value for each key.
     */
    public Map<AssetIdentifier, TransformerArguments> retrieveDefaultTransformerForClipAssets(
            AssetIdentifier[] iAssetIdentifiers, SecuritySession iSession)
            throws BaseTeamsException;

    /**
     * Add and update both return a TransformerInfo rather than an identifier.
     */
    public TransformerInfo addTransformerInfo(TransformerInfo  iTransformerInfo, SecuritySession iSecuritySession)
        throws BaseTeamsException;

    public TransformerInfo updateTransformerInfo(TransformerInfo iTransformerInfo, SecuritySession iSecuritySession)
        throws BaseTeamsException;

    public List<TransformerInfo> retrieveAllTransformerInfo(List<TransformerInfoSortOptions> iSortOptions, SecuritySession iSession)
        throws BaseTeamsException;

    public void deleteTransformerInfo(TeamsIdentifier iTransformerId, SecuritySession iSession)
            throws BaseTeamsException;

    /**
     * Unlike addTransformerInfo, this returns only a TeamsIdentifier, not the instance object.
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
     * Configuration attributes are passed and returned as a string-to-string map tied to a single
     * transformer identifier.
     */
    public Map<String, String> addNewTransformerConfigurationAttributes(TeamsIdentifier iTransformerId,Map<String, String> iTransformerConfiguration,SecuritySession iSession)
            throws BaseTeamsException;

    public Map<String, String> updateTransformerConfigurationAttributes(TeamsIdentifier iTransformerId,Map<String, String> iTransformerConfiguration,SecuritySession iSession)
            throws BaseTeamsException;

    /**
     * Retrieval takes a list of TransformerConfigAttributeSortOptions to set the order of the
     * attributes.
     */
    public Map<String, String> retrieveTransformerConfigurationAttributes(TeamsIdentifier iTransformerId, List<TransformerConfigAttributeSortOptions> iSortOptions, SecuritySession iSession)
            throws BaseTeamsException;

    /**
     * Deletion names the attributes as a list of strings instead of passing a map.
     */
    public void deleteTransformerConfigurationAttributes(TeamsIdentifier iTransformerId,List<String> iAttribute, SecuritySession iSession)
            throws BaseTeamsException;

    public List<TransformerInfo> searchTransformerInfo(String iSearchString,List<TransformerInfoSortOptions> iSortOptions,SecuritySession iSession)
            throws BaseTeamsException;

    /**
     * Arguments are identified by TeamsNumberIdentifier, whereas transformers and instances use
     * TeamsIdentifier.
     */
    public TeamsNumberIdentifier addTransformerArgument(TransformerArgument iTransformerArgument, SecuritySession iSession)
            throws BaseTeamsException;

    public TransformerArgument updateTransformerArgument(TransformerArgument iTransformerArgument, SecuritySession iSession)
            throws BaseTeamsException;

    /**
     * Each map entry pairs a TeamsNumberIdentifier key with a TeamsIdentifier value.
     */
    public void deleteTransformerArgumentsById(Map<TeamsNumberIdentifier,TeamsIdentifier>  iArguments,SecuritySession iSession)
            throws BaseTeamsException;

    public List<TransformerArgument> retrieveTransformerArgumentByCriteria(TransformerArgumentCriteria criteria, SecuritySession iSession)
            throws BaseTeamsException;

    /**
     * The data-type, option-type and display-mode lookups each come back as a map keyed by Long.
     */
    public Map<Long,ArgumentDataType> retrieveAllArgumentDataTypes(SecuritySession iSession) throws BaseTeamsException;

    public Map<Long,ArgumentOptionType> retrieveAllArgumentOptionTypes(SecuritySession iSession) throws BaseTeamsException;

    public Map<Long,ArgumentDisplay> retrieveAllArgumentDisplayModes(SecuritySession iSession) throws BaseTeamsException;

    /**
     * Adding and updating share one call that takes and returns a list of values.
     */
    public List<TransformerArgumentValue> addOrUpdateTransformerArgumentValues(List<TransformerArgumentValue> iTransformerArgumentValue, 
            SecuritySession iSession) throws BaseTeamsException;

    public List<TransformerArgumentValue> retrieveTransformerArgumentValuesByArgumentId(TeamsNumberIdentifier iTransformerArgumentValue, 
            SecuritySession iSession) throws BaseTeamsException;

    /**
     * A single value is addressed by transformer identifier, argument identifier and the value
     * string together.
     */
    public void deleteTransformerArgumentValue(TeamsIdentifier iTransformerId, TeamsNumberIdentifier iArgumentId, String iArgumentValue, SecuritySession iSession)
        throws BaseTeamsException;

    /**
     * Export mappings are created and deleted in batches of ContentTypeTransformerDetails, and
     * neither call returns anything.
     */
    public void createExportTransfomerMapping(List<ContentTypeTransformerDetails> iDetails, SecuritySession iSession) throws BaseTeamsException;

    public void deleteExportTransfomerMapping(List<ContentTypeTransformerDetails> iDetails, SecuritySession iSession) throws BaseTeamsException;

    /**
     * Takes a content type string and returns TransformerInfo objects, not the mapping details.
     */
    public List<TransformerInfo> retrieveAllExportTransformerMappingsByContentType(String iContentType, SecuritySession iSession) throws BaseTeamsException;

	/**
	 * Add and update take and return full configuration objects, while delete takes only key
	 * objects.
	 */
	public List<ImportTransformerMimeTypeConfiguration> addImportTransformerMimeTypeConfigurations(
			List<ImportTransformerMimeTypeConfiguration> configurations,
			SecuritySession securitySession) throws BaseTeamsException;

	public List<ImportTransformerMimeTypeConfiguration> updateImportTransformerMimeTypeConfigurations(
			List<ImportTransformerMimeTypeConfiguration> configurations,
			SecuritySession securitySession) throws BaseTeamsException;

	public void deleteImportTransforerMimeTypeConfigurations(
			List<ImportTransMimeTypeConfKey> importTransMimeTypeConfigs,
			SecuritySession securitySession) throws BaseTeamsException;

	public List<ImportTransformerMimeTypeConfiguration> retrieveImportTransformerMimeTypeConfigurations(
			ImportTransMimeTypeConfigCriteria criteria,
			SecuritySession securitySession) throws BaseTeamsException;

	/**
	 * Moves one argument relative to a target argument at the given SequencePosition and returns a
	 * boxed Boolean.
	 */
	public Boolean updateTransformerArgumentSequence(TransformerArgument tranferArgument,TransformerArgument targetArgument,
            SequencePosition sequencePosition,SecuritySession securitySession)  throws BaseTeamsException;

}
