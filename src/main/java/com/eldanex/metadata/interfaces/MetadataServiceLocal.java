package com.eldanex.metadata.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.entity.TeamsIdMap;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.metadata.CascadingDomainValue;
import com.eldanex.metadata.CascadingDomainValueRetrievalCriteria;
import com.eldanex.metadata.CascadingGroup;
import com.eldanex.metadata.CascadingTableElementId;
import com.eldanex.metadata.DomainValue;
import com.eldanex.metadata.MetadataCategory;
import com.eldanex.metadata.MetadataField;
import com.eldanex.metadata.MetadataModel;
import com.eldanex.metadata.MetadataTable;
import com.eldanex.metadata.admin.LookupDomain;
import com.eldanex.security.SecuritySession;

import java.util.List;
import java.util.Map;

/**
 * Local counterpart of MetadataService with the same methods and contracts; keep the two
 * declarations in step when either changes, since callers may switch between the local and remote
 * views.
 */
public interface MetadataServiceLocal extends TeamsSessionBeanLocal {
    /**
     * Retrieves an array of all defined Metadata Categories
     *
     * @return MetadataCategory[] - an array of <code>MetadataCategory</code>
     *         objects
     * @param securitySession security session
     * @throws com.eldanex.common.exception.BaseTeamsException runtime exception
     */
    public MetadataCategory[] retrieveAllCategories(SecuritySession securitySession) throws BaseTeamsException;


    /**
     * Retrieves an array of all defined Metadata Models
     *
     * @param securitySession security session
     * @return MetadataModel[] - an array of <code>MetadataModel</code>
     *         objects
     * @throws com.eldanex.common.exception.BaseTeamsException runtime exception
     */
    public MetadataModel[] retrieveAllModels(SecuritySession securitySession) throws BaseTeamsException;


    /**
     * Retrieves a MetadataModel given its unique ID
     *
     * @param modelId TeamsIdentifier - the <code>TeamsIdentifier</code> that
     *                uniquely identifies the Metadata Model
     * @param securitySession security session
     * @return MetadataModel - the <code>MetadataModelImpl</code> that has the
     *         specified ID, if one exists
     * @throws com.eldanex.common.exception.BaseTeamsException runtime exception
     */
    public MetadataModel retrieveModelById(TeamsIdentifier modelId, SecuritySession securitySession)
            throws BaseTeamsException;


    /**
     * @param modelName                The Name of the MetadataModel to retrieve
     * @param securitySession security session
     * @return Metadata Model - the <code>MetadataModelImpl</code> that has the
     *         specified name, if one exists
     * @throws com.eldanex.common.exception.BaseTeamsException runtime exception
     */
    public MetadataModel retrieveModelByName(String modelName, SecuritySession securitySession)
            throws BaseTeamsException;

    /**
     * Retrieves the requested MetadataCategory, given its unique ID
     *
     * @param categoryId TeamsIdentifier - the Unique ID of the Metadata
     *                   Category to retrieve
     * @param securitySession security session
     * @return MetadataCategory - the <code>MetadataCategoryImpl</code> that
     *         has the specified ID, if one exists
     * @throws com.eldanex.common.exception.BaseTeamsException runtime exception
     */
    public MetadataCategory retrieveCategoryById(TeamsIdentifier categoryId, SecuritySession securitySession)
            throws BaseTeamsException;

    /**
     * Retrieves the specified MetadataCategory
     *
     * @param securitySession security session
     * @param categoryName    the name of the Metadata Category to find
     * @return MetadataCategory - an array of <code>MetadataCategoryImpl</code>
     *         objects that have the specified name
     * @throws com.eldanex.common.exception.BaseTeamsException runtime exception
     */
    public MetadataCategory[] retrieveCategoriesByName(String categoryName, SecuritySession securitySession)
            throws BaseTeamsException;

	  /**
     * Retrieves the specified MetadataTable. This may also load in the Derived
     * Metadata Fields for the Field Path if the user does not have security
     * rights to the Metadata Fields of the defined Metadata Field Path
     *
     * @param tableId TeamsIdentifier - the ID that Uniquely identifies the
     *                Metadata Table to retrieve
     * @param securitySession security session
     * @return MetadataTable - the <code>MetadataTableImpl</code> that has the
     *         specified ID, if one exists
     * @throws com.eldanex.common.exception.BaseTeamsException runtime exception
     */
    public MetadataTable retrieveTableById(TeamsIdentifier tableId, SecuritySession securitySession)
            throws BaseTeamsException;


    /**
     * Returns all the fields in the system
     *
     * @param securitySession security session
     * @return the list of all the Metadata Fields
     * @throws com.eldanex.common.exception.BaseTeamsException runtime
     *          exception
     */
    public MetadataField[] retrieveAllFields(SecuritySession securitySession)
            throws BaseTeamsException;

    /**
     * Returns all the tables in the system
     *
     * @param securitySession security session
     * @return the list of all the Metadata Tables
     * @throws com.eldanex.common.exception.BaseTeamsException runtime exception
     */
    public MetadataTable[] retrieveAllTables(SecuritySession securitySession)
            throws BaseTeamsException;


    /**
     * Retrieves the MetadataFields with the specified IDs
     *
     * @param fieldIds - the list of field IDs to retieve
     * @param securitySession security session
     * @return - an array with all the <code>MetadataFieldImpl</code> objects
     *         with the specified IDs
     * @throws com.eldanex.common.exception.BaseTeamsException runtime
     *         exception
     */
    public MetadataField[] retrieveFieldsByIds(TeamsIdentifier[] fieldIds, SecuritySession securitySession)
            throws BaseTeamsException;


    /**
     * Returns all Active Metadata Fields that match the specified name.  If a Field with the exact specified name is
     * not found, retrieve MetadataFields with names LIKE the specified name.  Since Metadata Field Names are not
     * unique, this may return multiple objects
     *
     * @param fieldName        The name of MetadataField to find
     * @param securitySession security session
     * @return the <code>MetadataFieldImpl</code> objects with the specified
     *         name
     * @throws com.eldanex.common.exception.BaseTeamsException runtime
     *         exception
     */
    public MetadataField[] retrieveFieldsByName(String fieldName, SecuritySession securitySession)
            throws BaseTeamsException;


    /**
     * Load all Domain Values for the Specified Domain IDs.
     *
     * @param domainIds - The IDs of the Domains to load
     * @param securitySession security session
     * @return a <code>TeamsIdMap</code> holding the domain values for the
     *         specified domains
     * @throws com.eldanex.common.exception.BaseTeamsException runtime
     *         exception
     */
    public TeamsIdMap retrieveDomainValuesForDomains(TeamsIdentifier[] domainIds, SecuritySession securitySession)
            throws BaseTeamsException;


    /**
     * Creates a new Domain Value for the specified Domain. Checks to see if a
     * domain value with the specified token already exists in the domain
     * before creating the new record
     *
     * @param securitySession security session
     * @param domainValues value without any attributes
     * @param domainId      The ID uniquely identifying the domain for which to
     *                      add the domain value
     * @throws com.eldanex.common.exception.BaseTeamsException runtime
     *         exception
     */
    public void addDomainValueToDomain(DomainValue[] domainValues, TeamsIdentifier domainId,
                                       SecuritySession securitySession)
            throws BaseTeamsException;

   /**
     * Deletes the specified Domain Values from the specified Domain
     *
     * @param securitySession security session
     * @param domainValues  the domain values to delete
     * @param domainId      The ID uniquely identifying the domain from which to
     *                      delete the domain values
     * @throws com.eldanex.common.exception.BaseTeamsException runtime
     *         exception
     */
     public void deleteDomainValue(DomainValue[] domainValues, TeamsIdentifier domainId,
                                       SecuritySession securitySession)
            throws BaseTeamsException;

    /**
     * Retrieves the Lookup Domain object given its unique ID
     *
     * @param securitySession security session
     * @param domainId        The ID of the Lookup Domain to retrieve
     * @return LookupDomain - the <code>LookupDomainImpl</code> object that
     *         represents the Domain, or null if nothing is found
     * @throws com.eldanex.common.exception.BaseTeamsException runtime
     *         exception
     */
    public LookupDomain retrieveDomainById(TeamsIdentifier domainId, SecuritySession securitySession)
            throws BaseTeamsException;


    /**
     * Retrieves the Lookup Domain objects given a list of domain ids  
     *
     * @param securitySession security session
     * @param domainIds        the ids of the Lookup Domain to retrieve
     * @return a map of the <code>LookupDomainImpl</code> objects keyed by domain id
     */
    public Map<TeamsIdentifier, LookupDomain> retrieveDomainByIds(TeamsIdentifier[] domainIds, SecuritySession securitySession) throws
                                                                                                        BaseTeamsException;

    /**
     * Retrieves all the Lookup Domain objects.
     *
     * @param securitySession security session
     * @return a map of the <code>LookupDomainImpl</code> objects
     */
    public Map<TeamsIdentifier, LookupDomain> retrieveAllDomains(SecuritySession securitySession) throws BaseTeamsException;


    /**
     * Retrieves all Metadata Fields which are Cascading fields, identified by
     * is_cascading column set to true
     *
     * @param securitySession security session
     * @return a Map of Metadata Fields that are Cascading, keyed by Metadata Field Id
     * @throws com.eldanex.common.exception.BaseTeamsException runtime
     */
    public Map<TeamsIdentifier, MetadataField> retrieveAllCascadingMetadataFields(SecuritySession securitySession) throws BaseTeamsException;

    /**
     * This method returns the Cascading Group for the Metadata Field Ids passed in
     *
     * @param metadataFieldIds the Metadata Field Ids for which to retrieve the cascading group
     * @param securitySession  security session
     * @return a map of Metadata Field Ids and their cascading group, null if the metadata field id doesn't
     *         belong to any cascading group.
     * @throws com.eldanex.common.exception.BaseTeamsException runtime
     *          exception
     */
    public Map<TeamsIdentifier, CascadingGroup> retrieveCascadingGroupForMetadataField(List<TeamsIdentifier> metadataFieldIds, SecuritySession securitySession)
            throws BaseTeamsException;

    /**
     * Retrieves Cascading Domain value for a Cascading Group metadataFieldIds
     * belong to. This value is identified by fieldValue and metadataFieldId.
     *
     * @param fieldValue       the value of the metadata field
     * @param metadataFieldId  the metadata field id
     * @param securitySession  security session
     * @return the corresponding domain value if found, else null
     * @throws com.eldanex.common.exception.BaseTeamsException runtime
     */
    public CascadingDomainValue retrieveCascadingDomainValueForFieldValue(String fieldValue,
                                                                 TeamsIdentifier metadataFieldId,
                                                                 SecuritySession securitySession) throws
                                                                                                  BaseTeamsException;



    /**
     * This method takes a list of metadataFieldId's and
     * return a Map of MetadataFieldId's onto a map of FieldValue's and Corresponding
     * CascadingDomainValue objects
     *
     * @param metadataFieldIds the metadata field ids
     * @param securitySession  security session
     * @return a map of metadata field id onto a map of field value and cascading domain value
     * @throws com.eldanex.common.exception.BaseTeamsException
     *
     */
    public Map<TeamsIdentifier, Map<String, CascadingDomainValue>> retrieveFieldValueToCascadingDomainValueMap(List<TeamsIdentifier> metadataFieldIds, SecuritySession securitySession) throws BaseTeamsException;

    /**
     * This method returns the list of Cascading Domain values defined for a Cascading Group
     *
     * @param cascadingGroupId the Cascading Group Id
     * @param securitySession  security session
     * @return a list of all the domain values for a cascading group,null if none are found
     * @throws com.eldanex.common.exception.BaseTeamsException runtime
     *          exception
     */
    public List<CascadingDomainValue> retrieveValuesForCascadingGroup(TeamsIdentifier cascadingGroupId, SecuritySession securitySession) throws BaseTeamsException;


    /**
     * This method returns the CASCADING GROUPS for the securitySession passed in
     *
     * @param includeFields whether to include Cascading fields while loading the Cascading Group
     * @param includeValues whether to include Domain values under the cascading group
     * @param securitySession the user session
     * @return a map of CASCADING GROUPS, null if there are no groups defined.
     */
    public Map<TeamsIdentifier, CascadingGroup> retrieveAllCascadingGroups(boolean includeFields, boolean includeValues, SecuritySession securitySession) throws BaseTeamsException;

    /**
     * This method returns the CASCADING GROUP for the names passed in
     *
     * @param groupNames        the group names for which to find cascading groups
     * @param securitySession the user session
     * @return a map of CASCADING GROUPS that match the group names passed in, null if none are found
     */
    public Map<String, CascadingGroup> retrieveCascadingGroupByNames(List<String> groupNames,
                                                                       SecuritySession securitySession) throws
                                                                                                        BaseTeamsException;

    /**
     * This method returns All the CASCADING DOMAIN VALUES for all cascading groups
     *
     * @param securitySession the user session
     * @return a map of the Cascaded Domain Values based on  Cascading Group
     */
    public Map<TeamsIdentifier, List<CascadingDomainValue>> retrieveCascadingDomainValuesForAllGroups(SecuritySession securitySession) throws
                                                                                                                            BaseTeamsException;

    /**
     * Retrieve domain values to set for the given cascading element id based on the
     * previous element values that are set
     *
     * @param domainId       the domain id
     * @param elementId      the element id for which domain value is to be set
     * @param elementValues  key is element id, value is value as it is stored in the DB
     *                       (does not extrapolate the date formatting. The value is interpreted based on the type
     *                       of element id passed in. Currently this method doesn't take numbers
     * @param securitySession security session and business unit for the user
     * @return a list of domain values
     * @throws com.eldanex.common.exception.BaseTeamsException runtime
     */
    public List<DomainValue> retrieveCascadingElementDomainValue(TeamsIdentifier domainId,
                                                          CascadingTableElementId elementId,
                                                          Map<CascadingTableElementId, Object> elementValues,
                                                          SecuritySession securitySession) throws
                                                                                           BaseTeamsException;

    /**
     * This method returns the Cascading Groups for the group ids passed in
     *
     * @param groupIds          The Cascading Group Ids to retrieve
     * @param includeFields     whether to include Cascading fields while loading the Cascading Group
     * @param includeValues     whether to include Domain values under the cascading group
     * @param securitySession security session
     * @return a map of cascading groups with group ids passed in, null if
     *         none are found
     */
    public Map<TeamsIdentifier, CascadingGroup> retrieveCascadingGroupByIds(List<TeamsIdentifier> groupIds, boolean includeFields, boolean includeValues, SecuritySession securitySession) throws
                                                                                                                                                                                                                    BaseTeamsException;

    /**
     * Retrieve field values of a cascading domain used to cascade to the given element
     *
     * @param domainId        the domain id
     * @param elementValues   a Map of element id onto the value as it is stored in the DB to use
     *                        to filter the domain values. The value is interpreted based on the type
     *                        of element id passed in. Currently this method doesn't take numbers
     * @param securitySession the user session
     * @return the list of filtered field value of the key's cascading domain,
     *         empty list if there is no match
     */
    public List<String> retrieveFieldValuesOfCascadingDomain(TeamsIdentifier domainId,
                                                                  Map<CascadingTableElementId, Object> elementValues,
                                                                  SecuritySession securitySession) throws
                                                                                                   BaseTeamsException;

    /**
     * Returns the list of Domain Values That are currently valid for the specified
     * domain.  That is, any expired Domain Values are excluded, and no error
     * values are returned
     *
     * @param theDomainId     The Domain ID to retrieve values for
     * @param securitySession security session
     * @return a list of valid domain values for the
     *         specified domain
     * @throws com.eldanex.common.exception.BaseTeamsException runtime
     *         exception
     */
    public List<DomainValue> retrieveAllValidDomainValuesForDomain(TeamsIdentifier theDomainId,
                                                              SecuritySession securitySession)
            throws BaseTeamsException;

    /**
     * Returns the list of Domain Values That are currently expired for the specified
     * domain.
     *
     * @param theDomainId     The Domain ID to retrieve values for
     * @param securitySession security session
     * @return a list of expired domain values for the
     *         specified domain
     * @throws com.eldanex.common.exception.BaseTeamsException runtime
     *         exception
     */
    public List<DomainValue> retrieveAllExpiredDomainValuesForDomain(TeamsIdentifier theDomainId, SecuritySession securitySession)
            throws BaseTeamsException;

   /**
     * Returns the list of Domain Values That start with a search token passed in.
     *
     * @param searchString      The String with which the token must start with (case-insensitive)
     * @param domainId          The domain Id
     * @param includeExpired    Include expired values flag: If true,
     *                          includes expired domain values in result, oherwise does not.
     * @param securitySession security session
     * @return a list of domain values for the specified domain
     * @throws com.eldanex.common.exception.BaseTeamsException runtime
     *         exception
     */
    public List<DomainValue> retrieveDomainValuesBySearchString(String searchString,
                                                          TeamsIdentifier domainId,
                                                          boolean includeExpired,
                                                          SecuritySession securitySession) throws
                                                                                           BaseTeamsException;

    /**
     * This method returns the list of Metadata Models
     *
     * @param objectType        String - The object type to retrieve (Asset,
     *                          Folder, Album)
     * @param securitySession security session
     * @return the list of MetadataModels, ordered alphabetically by model name
     * @throws com.eldanex.common.exception.BaseTeamsException runtime
     *          exception
     */
    public List<MetadataModel> retrieveModelsByObjectType(String objectType,
                                                       SecuritySession securitySession) throws
                                                                                        BaseTeamsException;


    /**
     * Retrieve values to set for the given field id based on the
     * previous field values passed in.
     *
     * @param domainId       the domain id
     * @param elementId      the element id for which value(s) are to be set
     * @param elementValues  This is a map of element id onto the value as it is stored in the DB to use
     *                       to filter the domain values. The value is interpreted based on the type
     *                       of element id passed in. Currently this method doesn't take numbers
     * @param securitySession security session and business unit for the user
     * @param criteria Additional criteria to be passed here.
     * @return a list of domain values
     * @throws com.eldanex.common.exception.BaseTeamsException runtime
     */
    public List<DomainValue> retrieveCascadingElementDomainValueByCriteria(TeamsIdentifier domainId,
                                                                    CascadingTableElementId elementId,
                                                                    Map<CascadingTableElementId, Object> elementValues,
                                                                    CascadingDomainValueRetrievalCriteria criteria,
                                                                    SecuritySession securitySession) throws
                                                                                                    BaseTeamsException;


}
