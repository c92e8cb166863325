package com.eldanex.container.admin.interfaces;

import com.eldanex.asset.Asset;
import com.eldanex.asset.content.services.RenditionLoadRequest;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.container.Container;
import com.eldanex.container.ContainerConstants;
import com.eldanex.container.ContainerType;
import com.eldanex.container.ContainerTypeRequest;
import com.eldanex.container.NestedTreeUtils;
import com.eldanex.container.admin.ContainerTypeAdminConstants;
import com.eldanex.content.ContentDataRequest;
import com.eldanex.content.ContentInfo;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.metadata.inherited.InheritedMetadataField;
import com.eldanex.security.SecuritySession;

import java.util.List;
import java.util.Map;

public interface ContainerTypeAdminServiceLocal extends TeamsSessionBeanLocal 
{
	/**
	 * Add a new ContainerType definition in the system
	 * 
	 * @param parentContainerType - The wrapping ContainerType. This can be null or empty
	 * if this is a top level ContainerType. A top level containerType is one that defines a Container that is at the 
	 * top of the hierarchy levels i.e. this is not a child of some other container type 
	 * @param containerType - The ContainerType to be created
	 * @param sSession - The security session to be used
	 * @throws BaseTeamsException
	 */
    public void addContainerType(TeamsIdentifier parentContainerType, ContainerType containerType, SecuritySession sSession) throws BaseTeamsException;
    
	/**
	 * Update an existing ContainerType
	 * @param containerType - The ContainerType to be updated
	 * @param sSession - The security session to be used
	 * @return a ContainerType
	 * @throws BaseTeamsException
	 */
    public ContainerType updateContainerType( ContainerType containerType, SecuritySession sSession) throws BaseTeamsException;
    
	/**
	 * Remove a ContainerType from the system
	 * @param containerType - The ContainerType to be removed
	 * @param sSession - The security session to be used
	 * @throws BaseTeamsException
	 */
    public void removeContainerType(TeamsIdentifier containerType, SecuritySession sSession) throws BaseTeamsException;
    
	/**
	 * Add a sub ContainerType definition in the system
	 * 
	 * @param parentContainerType - The parent ContainerType to which the child ContainerType is to be added
	 * @param childContainerType - The sub-ContainerType to be created
	 * @param sSession - The security session to be used
	 * @throws BaseTeamsException
	 */
    public void addChildContainerType(TeamsIdentifier parentContainerType, TeamsIdentifier childContainerType, SecuritySession sSession) throws BaseTeamsException;
    
    /**
     * Returns the ContainerType based on full name
     * @param typeFullName - Full name of the ContainerType
     * @param sSession - The security session to be used
     * @return the ContainerType
     * @throws BaseTeamsException
     */
    public ContainerType getContainerType(String typeFullName, SecuritySession sSession) throws BaseTeamsException;
    
    /**
     * Returns a map of ContainerTypes  based on full name
     * 
     * @param typeFullNames - Full names of the ContainerTypes
     * @param sSession - The security session to be used
     * @return the map of ContainerTypes where the key is the ContainerType full name and the value is the ContainerType
     * @throws BaseTeamsException
     */
    public Map<String , ContainerType> getContainerTypes(List<String> typeFullNames, SecuritySession sSession) throws BaseTeamsException;
    
    /** API to create a Container Type
     * @param containerTypeDefs Definition of the Container Type 
     * @param sSession
     * @return ContainerType
     * @throws BaseTeamsException
     */
	public ContainerType createContainerType(ContainerType containerTypeDefs,
			SecuritySession sSession) throws BaseTeamsException;
    
    /**
	 * Sets the thumbnail for a particular ContainerType on the server
	 * 
	 * @param containerTypeId
	 * @param dataIO
	 * @param contentDataRequest
	 * @param thumbnailSize
	 * @param sSession
	 * @throws BaseTeamsException
	 */
    public void setThumbnail(TeamsIdentifier containerTypeId, ContentInfo dataIO, ContentDataRequest contentDataRequest, ContainerTypeAdminConstants.ThumbnailSize thumbnailSize, SecuritySession sSession) throws BaseTeamsException;
	
    /**
	 * Loads and returns the thumbnail for a particular ContainerType. 
	 * 
	 * @param containerTypeId
	 * @param thumbnailSize
	 * @param renditionLoadRequest
	 * @param contentDataRequest
	 * @param sSession
	 * @throws BaseTeamsException
	 */
    public ContentInfo getThumbnail(TeamsIdentifier containerTypeId, ContainerTypeAdminConstants.ThumbnailSize thumbnailSize, RenditionLoadRequest renditionLoadRequest, ContentDataRequest contentDataRequest, SecuritySession sSession) throws BaseTeamsException;
    
    /**
     * Get all the container type in the system.
     * 
     * @param sSession SecuritySession
     * @return List<ContainerType>
     * @throws BaseTeamsException
     */
    public List<ContainerType> getAllContainerTypes(SecuritySession sSession) throws BaseTeamsException;
	/**
	 * Get the container type with the given full name.
	 * 
	 * @param typeFullName
	 * @param sSession SecuritySession
	 * @return ContainerType object
	 * @throws BaseTeamsException
	 */
    public ContainerType getContainerTypeByName(String typeFullName,
			SecuritySession sSession) throws BaseTeamsException;
	
    /**
     * This method is use to remove Allowed Children from Container Type
     * @param containerTypeId
     * @param allowedChild
     * @param sessionTicket
     * @return
     * @throws BaseTeamsException
     */
    public ContainerType removeAllowedChildren(TeamsIdentifier containerTypeId, List<TeamsIdentifier> allowedChild, SecuritySession sessionTicket) throws BaseTeamsException;
    
    
	/** 
	 * Method to add list of inherited fields on a container type. The list
	 * of inherited fields must be part of the container type's metadata model.
	 * 
	 * @param containerTypeId
	 * @param fieldList
	 * @param containerIds
	 * @param configureSecurity
	 * @param sessionTicket
	 * @return
	 * @throws BaseTeamsException 
	 */
    public List<InheritedMetadataField> addInheritedFields(TeamsIdentifier containerTypeId,
			List<TeamsIdentifier> fieldList, List<TeamsIdentifier> containerIds, boolean configureSecurity, SecuritySession sessionTicket)
			throws BaseTeamsException;
	
	/** 
	 * Method to update list of inherited fields on a container type. The list
	 * of inherited fields must be part of the container type's metadata model.
	 * 
	 * @param containerTypeId
	 * @param fieldList
	 * @param deleteFieldList
	 * @param configureSecurity
	 * @param sessionTicket
	 * @return
	 * @throws BaseTeamsException 
	 */
    public List<InheritedMetadataField> updateInheritedFields(TeamsIdentifier containerTypeId, List<TeamsIdentifier> fieldList,
			List<TeamsIdentifier> deleteFieldList, boolean configureSecurity, SecuritySession sessionTicket) throws BaseTeamsException ;

	/** 
	 * Method to get all the inherited fields on a container type.
	 * 
	 * @param containerTypeId
	 * @param sessionTicket
	 * @return
	 * @throws BaseTeamsException 
	 */
    public List<InheritedMetadataField> getInheritedFields(TeamsIdentifier containerTypeId, SecuritySession sessionTicket) throws BaseTeamsException ;
	
	/** 
	 * Method to remove inherited fields from container type.
	 * 
	 * @param containerTypeId
	 * @param removedFields
	 * @param sessionTicket
	 * @throws BaseTeamsException 
	 */
    public void removeInhertedFields(TeamsIdentifier containerTypeId, List<TeamsIdentifier> removedFields, SecuritySession sessionTicket ) throws BaseTeamsException;
    
	/** 
	 * Method to get the containers associated with a container type.
	 * 
	 * @param containerTypeId
	 * @param sesesionTicket
	 * @return
	 * @throws BaseTeamsException 
	 */
    public List<Container> getAssociatedContainers(TeamsIdentifier containerTypeId, SecuritySession sesesionTicket) throws BaseTeamsException;
    
    /** Method to get all the assets
     * 
     * @param containerTypeId
     * @param sesesionTicket
     * @return
     * @throws BaseTeamsException
     */
    public List<Asset> getContainedAssets(TeamsIdentifier containerTypeId, SecuritySession sesesionTicket) throws BaseTeamsException;
    
    /**
     * Method to get the list of root container link id's to which this container type is associated 
     * @param containerTypeId
     * @param sessionTicket
     * @return list of container which are root container links
     * @throws BaseTeamsException
     */
    public List<Container> getRootContainerLinksForContainerType(TeamsIdentifier containerTypeId, SecuritySession sessionTicket) throws BaseTeamsException;
    
    /**
     * Method to check if there is a relationship between a certain container type and container id 
     * @param containerTypeId
     * @param containerId
     * @param sessionTicket
     * @return containerTypeRelationshipExists
     * @throws BaseTeamsException
     */
    public boolean isRelationExistingForContainer(TeamsIdentifier containerTypeId, TeamsIdentifier containerId, SecuritySession sessionTicket) throws BaseTeamsException;
    
    /**
     * Method to get the ids of the container types matching the given filter 
     * @param containerTypeFilter
     * @param sessionTicket
     * @return container type ids
     * @throws BaseTeamsException
     */
    public List<TeamsIdentifier> getContainerTypeIds(ContainerConstants.ContainerTypeFilter containerTypeFilter, SecuritySession sessionTicket) throws BaseTeamsException;
    
    /**
     * Method to get the container types that can be created for the given request 
     * 
     * @param containerTypeRequest
     * @param sessionTicket
     * @return creatable container type list
     * @throws BaseTeamsException
     */
    public List<ContainerType> getCreatableContainerTypes(ContainerTypeRequest containerTypeRequest, SecuritySession sessionTicket) throws BaseTeamsException;

    /**
     * Method to get the inherited metadata field for the field id provided as input 
     * @param metafieldId
     * @param sessionTicket
     * @return list of inherited metadata 
     * @throws BaseTeamsException 
     */
    public List<InheritedMetadataField> getInheritedMetadataFieldsForFieldId(TeamsIdentifier metafieldId,
			SecuritySession sessionTicket) throws BaseTeamsException;

    /**
     * Method to get all the associated container types for the metadata model id inputted
     * @param modelId
     * @param sSession
     * @return List<TeamsIdentifier>
     * @throws BaseTeamsException
     */
    public List<TeamsIdentifier> getAssoicatedContainerTypesForModelId(TeamsIdentifier modelId, SecuritySession sSession) throws BaseTeamsException;
    
    /**
     * @param containerTypeId
     * @param sSession
     * @return containerIds
     * @throws BaseTeamsException
     */
    public List<TeamsIdentifier> getContainerIdsForContainerType(TeamsIdentifier containerTypeId, SecuritySession sSession) throws BaseTeamsException;
    
    /**
     * Method to update the containers in batches for inheritance metadata
     * @param uoiList
     * @param metadataFieldList
     * @param sSession
     * @throws BaseTeamsException
     */
    public void updateContainerTypeInheritanceMDForContainers(NestedTreeUtils.UoiList uoiList, List<TeamsIdentifier> metadataFieldList, SecuritySession sSession) throws BaseTeamsException;
    
    /**
     * Method to delete the inheritance metadata ids for the uoi's provided
     * @param uoiList
     * @param metadataFieldList
     * @param sSession
     * @throws BaseTeamsException
     */
    public void deleteContainerTypeInheritanceMDForContainers(NestedTreeUtils.UoiList uoiList, List<TeamsIdentifier> metadataFieldList, SecuritySession sSession)  throws BaseTeamsException;
    
    
    /**
     * Method to update the inherited metadata values from the container type to its contained assets
     * @param containerTypeId
     * @param metadataFieldsToMove
     * @param mdFieldsToSkip
     * @param configureSecurity
     * @param needsInheritanceMetadataUpdate
     * @param sessionTicket
     * @return List<InheritedMetadataField>
     * @throws BaseTeamsException
     */
    public List<InheritedMetadataField> updateInheritedFieldsWithOutCache(TeamsIdentifier containerTypeId, List<TeamsIdentifier> metadataFieldsToMove, List<TeamsIdentifier> mdFieldsToSkip, boolean configureSecurity, boolean needsInheritanceMetadataUpdate, SecuritySession sessionTicket) throws BaseTeamsException;
    
	
}
