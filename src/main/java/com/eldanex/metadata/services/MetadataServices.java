package com.eldanex.metadata.services;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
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
import com.eldanex.metadata.interfaces.MetadataService;
import com.eldanex.metadata.interfaces.MetadataServiceLocal;
import com.eldanex.security.SecuritySession;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Thin client-side facade over the metadata service bean. Every public method forwards its
 * arguments by name through BaseServices.executeEjbMethod and casts the untyped result back to the
 * declared return type.
 */
public class MetadataServices extends BaseServices
{   
   private static final Log log = LogFactory.getLog(MetadataServices.class);
 
   /**
    * Created eagerly when the class loads, so getInstance never returns null and needs no
    * synchronization.
    */
   private static final MetadataServices _instance = new MetadataServices();
   
   /**
    * Protected rather than private, so subclasses can still be created; callers outside the
    * package or hierarchy go through getInstance.
    */
   protected MetadataServices ()
   {
      // Passes both the local and the remote service interfaces; BaseServices uses them to reach
      // the bean that executeEjbMethod calls into.
      super (MetadataServiceLocal.class, MetadataService.class);
   }
   
   /**
    * Returns an instance of MetadataServices
    *
    * @return MetadataServices reference
    */
   public static final MetadataServices getInstance ()
   {
      // Always the same shared instance, so this class should hold no per-caller state.
      return _instance;
   }

   
   /**
    * Retrieves all metadata categories.
    *
    * @param session The SecuritySession that will be used to control viewing rights
    * @return All MetadataCategories
    * @throws BaseTeamsException
    */
   public MetadataCategory[] retrieveAllCategories (SecuritySession session) throws BaseTeamsException
   {
      // The ">>" and "<<" trace lines mark entry and exit. A missing "<<" line in a trace log
      // means the remote call threw.
      log.trace(">>retrieveAllCategories()");
      // The string passed to executeEjbMethod is the bean method that actually runs, and the
      // Object[] order must match that method's parameter order. Renaming this Java method does
      // not change which bean method is called. The cast fails with ClassCastException if the bean
      // returns a different type.
      MetadataCategory[] ret =  (MetadataCategory[]) super.executeEjbMethod ("retrieveAllCategories", new Object[] {session});
      log.trace("<<retrieveAllCategories()");
      return ret;
   }
   
   
   /**
    * Retrieves all Models.
    *
    * @param session SecuritySession that will be used to control viewing of models
    * @return MetadataModels
    * @throws BaseTeamsException
    */
   public MetadataModel[] retrieveAllModels (SecuritySession session) throws BaseTeamsException
   {
      log.trace(">>retrieveAllModels()");
      MetadataModel[] models  =  (MetadataModel[]) super.executeEjbMethod ("retrieveAllModels", new Object[] {session});
      log.trace("<<retrieveAllModels()");
      return models;
   }
   
   
   /**
    * Retrieve a metadata model by Id.
    *
    * @param modelId TeamsIdentifier of the metadata model to retrieve.
    * @param session SecuritySession object that will be used to control access.
    * @return A MetadataModel object
    * @throws BaseTeamsException
    */
   public MetadataModel retrieveModelById (TeamsIdentifier modelId, SecuritySession session) throws BaseTeamsException
   {
      log.trace(">>retrieveModelById()");
      MetadataModel model  =  (MetadataModel) super.executeEjbMethod ("retrieveModelById", new Object[] {modelId, session});
      log.trace("<<retrieveModelById()");
      return model;
   }
   
   
   /**
    * Retrieve a metadata model by name.
    *
    * @param modelName Name of the metadata model to retrieve.
    * @param session SecuritySession object that will be used to control access.
    * @return A MetadataModel object
    * @throws BaseTeamsException
    */
   public MetadataModel retrieveModelByName (String modelName, SecuritySession session) throws BaseTeamsException
   {
      log.trace(">>retrieveModelByName()");
      MetadataModel model  =  (MetadataModel) super.executeEjbMethod ("retrieveModelByName", new Object[] {modelName, session});
      log.trace("<<retrieveModelByName()");
      return model;
   }
   
   
   /**
    * Retrieve a metadata category by Id.
    *
    * @param categoryId TeamsIdentifier of the category to retrieve
    * @param session SecuritySession object that will be used for controlling access.
    * @return MetadataCategory object
    * @throws BaseTeamsException
    */
   public MetadataCategory retrieveCategoryById (TeamsIdentifier categoryId, SecuritySession session) throws BaseTeamsException
   {
      log.trace(">>retrieveCategoryById()");
      MetadataCategory ret =  (MetadataCategory) super.executeEjbMethod ("retrieveCategoryById", new Object[] {categoryId, session});
      log.trace("<<retrieveCategoryById()");
      return ret;
   }
   
   
   /**
    * Retrieve metadata categories by name.
    *
    * @param categoryName Name of the category to retrieve.
    * @param session SecuritySession object that will be used for controlling access.
    * @return array of metadata categories with names matching the given category name
    * @throws BaseTeamsException
    */
   public MetadataCategory[] retrieveCategoriesByName (String categoryName, SecuritySession session) throws BaseTeamsException
   {
      log.trace(">>retrieveCategoriesByName()");
      MetadataCategory[] ret =  (MetadataCategory[]) super.executeEjbMethod ("retrieveCategoriesByName", new Object[] {categoryName, session});
      log.trace("<<retrieveCategoriesByName()");
      return ret;
   }
   
   
   /**
    * Returns a metadata table by Id.
    *
    * @param tableId TeamsIdentifier of the table to retrieve.
    * @param session SecuritySession object that will be used to control access to the table.
    * @return MetadataTable object
    * @throws BaseTeamsException
    */
   public MetadataTable retrieveTableById (TeamsIdentifier tableId, SecuritySession session) throws BaseTeamsException
   {
      log.trace(">>retrieveTableById()");
      MetadataTable ret =  (MetadataTable) super.executeEjbMethod ("retrieveTableById", new Object[] {tableId, session});
      log.trace("<<retrieveTableById()");
      return ret;
   }
   
   
   /**
    * Retrieves a list of metadata fields by their TeamsIdentifiers
    * @param fieldIds TeamsIdentifiers of fields to retrieve
    * @param session SecuritySession object that controls field viewing rights
    * @return MetadataField objects with the given ids
    * @throws BaseTeamsException
    */
   public MetadataField[] retrieveFieldsByIds (TeamsIdentifier[] fieldIds, SecuritySession session) throws BaseTeamsException
   {
      log.trace(">>retrieveFieldsByIds()");
      MetadataField[] ret =  (MetadataField[]) super.executeEjbMethod ("retrieveFieldsByIds", new Object[] {fieldIds,session});
      log.trace("<<retrieveFieldsByIds()");
      return ret;
   }
   
   
   /**
    * Retrieves a list of metadata fields by name.
    *
    * @param fieldName Name of the field to retrieve.
    * @param session SecuritySession object that controls field viewing rights
    * @return MetadataField objects with the given name.
    * @throws BaseTeamsException
    */
   public MetadataField[] retrieveFieldsByName (String fieldName, SecuritySession session) throws BaseTeamsException
   {
      log.trace(">>retrieveFieldsByName()");
      MetadataField[] ret =  (MetadataField[]) super.executeEjbMethod ("retrieveFieldsByName", new Object[] {fieldName,session});
      log.trace("<<retrieveFieldsByName()");
      return ret;
   }
   
   
   /**
    * Retrieves all metadata fields.
    *
    * @param session SecuritySession that will be used to control field view access
    * @return all MetadataField objects
    * @throws BaseTeamsException
    */
   public MetadataField[] retrieveAllFields (SecuritySession session) throws BaseTeamsException
   {
      log.trace(">>retrieveAllFields()");
      MetadataField[] ret =  (MetadataField[]) super.executeEjbMethod ("retrieveAllFields", new Object[] {session});
      log.trace("<<retrieveAllFields()");
      return ret;
   }
   
   
   /**
    * Retrieves all metadata tables.
    *
    * @param session SecuritySession that will be used to control table view access
    * @return all MetadataTable objects
    * @throws BaseTeamsException
    */
   public MetadataTable[] retrieveAllTables (SecuritySession session) throws BaseTeamsException
   {
      log.trace(">>retrieveAllTables()");
      MetadataTable[] ret =  (MetadataTable[]) super.executeEjbMethod ("retrieveAllTables", new Object[] {session});
      log.trace("<<retrieveAllTables()");
      return ret;
   }
   
   
   /**
    * Retrieves the DomainValues for a given domain.
    *
    * @param domainId TeamsIdentifier of domain to retrieve values for.
    * @param session SecuritySession that will be used to control access
    * @return DomainValues
    * @throws BaseTeamsException
    * @see retrieveDomainValuesForDomains
    */
   public DomainValue[] retrieveDomainValuesForDomain (TeamsIdentifier domainId, SecuritySession session) throws BaseTeamsException
   { 
      // Wraps the single id in a one-element array and reuses the batch call, then picks that id's
      // entry back out of the returned map. The result is null if the map has no entry for
      // domainId.
      return (DomainValue[]) retrieveDomainValuesForDomains (new TeamsIdentifier[] {domainId}, session).getAssociatedObjectForTeamsId (domainId);
         
   }
   
   
   /**
    * Retrieves domain values for multiple domains.
    * 
    * @param domainIds TeamsIdentifiers of domains to retrieve domain values for.
    * @param session SecuritySession object that controls access to domain values.
    * @return TeamsIdMap that stores DomainValue arrays along with their domain's TeamsIdentifier.
    * @throws BaseTeamsException
    */
   public TeamsIdMap retrieveDomainValuesForDomains (TeamsIdentifier[] domainIds, SecuritySession session) throws BaseTeamsException
   { 
      log.trace(">>retrieveDomainValuesForDomains()");
      TeamsIdMap ret =  (TeamsIdMap) super.executeEjbMethod ("retrieveDomainValuesForDomains", new Object[] {domainIds, session});
      log.trace("<<retrieveDomainValuesForDomains()");
      return ret;
   }
   
   
   /**
    * Retrieves maps of domain values for a given array of domain Teams Ids.
    * Each map is <String, DomainValue> with the key being the field value of the domain value.
    * The Map is a LinkedHashMap
    * @param domainIds An array of domains used to retrieve domain value maps for.
    * @param session SecuritySession to be used to control access to domain values
    * @return A Map of domain value maps, in the order they are queried in the domain
    * @throws BaseTeamsException
    */
   public Map<TeamsIdentifier, Map<String,DomainValue>> retrieveDomainValueMapsForDomains(TeamsIdentifier[] domainIds, SecuritySession session) throws BaseTeamsException
   {
      // Builds on retrieveDomainValuesForDomains and re-keys each domain's DomainValue array by
      // the string form of each value's field value, so callers can look values up directly.
      log.trace(">>>RetrieveDomainValueMapsForDomains");
      // Add them to a map for quick access later
      TeamsIdMap idMap = retrieveDomainValuesForDomains(domainIds, session);
      // A null map from the batch call is passed through as null, not turned into an empty map, so
      // callers must handle a null result.
      if (idMap == null)
      {
         return null;
      } 
      // LinkedHashMap keeps domains in the order idMap.getTeamsIds() reports them. That order
      // comes from the returned map, not necessarily from the order of the domainIds argument.
      Map<TeamsIdentifier, Map<String,DomainValue>> returnMap = new LinkedHashMap<TeamsIdentifier, Map<String,DomainValue>>();
      
      // Only ids present in the returned map are iterated. A requested domain with no entry in
      // idMap produces no key in the result.
      TeamsIdentifier[] returnDomainIds = idMap.getTeamsIds();
      // Check to see if we have null domain ids
      if (returnDomainIds == null)
      {
         // A map that reports no ids also yields null rather than an empty map.
         return null;
      }
      
      // For each domain
      for (int i = 0; i < returnDomainIds.length; i++)
      {
         TeamsIdentifier returnDomainId = returnDomainIds[i];
         // Each id reported by idMap is expected to have a non-null DomainValue array. An empty
         // array produces an empty inner map for that domain.
         DomainValue[] domainValueArray = (DomainValue[]) idMap.getAssociatedObjectForTeamsId(returnDomainId);
         // Create a new Map for the domain value
         Map<String, DomainValue> domainValueMap = new LinkedHashMap<String,DomainValue>(domainValueArray.length);
         // For each domain value in domain, put it in the map
         for (int j = 0; j < domainValueArray.length; j++)
         {
            DomainValue domainValue = domainValueArray[j];
            // The key is getFieldValue().toString(), so two values whose field values print the
            // same collide. The later value replaces the earlier one but keeps the earlier one's
            // position in the map. Each value's field value must be non-null for toString to be
            // called.
            domainValueMap.put(domainValue.getFieldValue().toString(), domainValue);
         }
         // Put the map into the return value
         returnMap.put(returnDomainId, domainValueMap);
      }
      // The exit trace is written only on the full path. The two early null returns above skip it.
      log.trace("<<<RetrieveDomainValueMapsForDomains");
      return returnMap;
   }
   
   /**
    * Adds a domain value to a domain
    *
    * @param domainValue DomainValue to be added to a domain
    * @param domainId TeamsIdentifier of domain to add the domain value to
    * @param session Security session that controls domain viewing rights.
    * @throws BaseTeamsException
    */
   public void addDomainValueToDomain (DomainValue[] domainValue, TeamsIdentifier domainId, SecuritySession session) throws BaseTeamsException
   {
      log.trace(">>addDomainValueToDomain");      
      // The whole array is sent in one call together with the target domain. Any outcome,
      // including partial success, is decided by the bean and reported only through
      // BaseTeamsException.
      super.executeEjbMethod ("addDomainValueToDomain", new Object[] { domainValue, domainId, session } );            
      log.trace("<<addDomainValueToDomain");      
   }
   
   
   /**
    * Removes a domain value  from a domain
    * 
    * @param domainValue DomainValue to be deleted from a domain
    * @param domainId TeamsIdentifier of domain to delete the domain value from.
    * @param session Security session that controls domain viewing rights.
    * @throws BaseTeamsException
    */
   public void deleteDomainValue (DomainValue[] domainValue, TeamsIdentifier domainId, SecuritySession session) throws BaseTeamsException
   {
      log.trace(">>deleteDomainValue");
      // Same argument shape as addDomainValueToDomain: the values array, then the domain id, then
      // the session.
      super.executeEjbMethod("deleteDomainValue", new Object[] { domainValue, domainId, session } );      
      log.trace("<<deleteDomainValue");
   }
   
   
   /**
    * Retrieves a domain by teams id along with all its domain values.
    * @param domainId Id of domain to retrieve
    * @param session Session that controls access to domain.
    * @return The LookupDomain and its domain values.
    * @throws BaseTeamsException
    */
   public LookupDomain retrieveDomainById (TeamsIdentifier domainId, SecuritySession session) throws BaseTeamsException
   {
      log.trace(">>retrieveDomainById()");
      LookupDomain ret =  (LookupDomain) super.executeEjbMethod ("retrieveDomainById", new Object[] {domainId,session});
      log.trace("<<retrieveDomainById()");
      return ret;
   }
   
   
   /**
    * Retrieves domains along with their domain values.
    * @param domainIds Array of TeamsIdentifiers used to retrieve domains
    * @param session Session that controls access to domain and domain values.
    * @return A Map of TeamsIdentifiers to domains.
    * @throws BaseTeamsException
    */
   public Map<TeamsIdentifier, LookupDomain> retrieveDomainsByIds(TeamsIdentifier[] domainIds, SecuritySession session) throws BaseTeamsException
   {
      log.trace(">>retrieveDomainsByIds()");      
      // The bean method name here is "retrieveDomainByIds", which differs from this Java method's
      // name. Keep the string in step with the bean interface, not with this method's name.
      Map<TeamsIdentifier, LookupDomain> ret = (Map<TeamsIdentifier, LookupDomain>)super.executeEjbMethod("retrieveDomainByIds", new Object [] {domainIds, session});      
      log.trace("<<retrieveDomainsByIds()");      
      return ret;
   }
   
   
   /**
    * Retrieves all domains and their domain values.
    * @param session Session that controls access to domains and domain values.
    * @return All LookupDomains.
    * @throws BaseTeamsException
    */
   public Map<TeamsIdentifier, LookupDomain> retrieveAllDomains(SecuritySession session) throws BaseTeamsException
   {
      log.trace(">>retrieveAllDomains()");      
      // The unchecked cast trusts the bean to return a Map keyed by TeamsIdentifier. A mismatch in
      // the key or value types only surfaces later, when entries are read.
      Map<TeamsIdentifier, LookupDomain> ret = (Map<TeamsIdentifier, LookupDomain>)super.executeEjbMethod("retrieveAllDomains", new Object [] {session});      
      log.trace("<<retrieveAllDomains()");      
      return ret;
   }
   
   
   /**
    * Retrieves all metadata fields that have cascading groups
    * @param session Session that controls access to fields and groups.
    * @return MetadataFields mapped to their teams id with cascading groups.
    * @throws BaseTeamsException
    */     
   public Map<TeamsIdentifier,MetadataField> retrieveAllCascadingMetadataFields(SecuritySession session) throws BaseTeamsException
   {
      log.trace(">>retrieveAllCascadingMetadataFields()");      
      Map<TeamsIdentifier, MetadataField> ret = (Map<TeamsIdentifier, MetadataField>)super.executeEjbMethod("retrieveAllCascadingMetadataFields", new Object [] {session});      
      log.trace("<<retrieveAllCascadingMetadataFields()");      
      return ret;
   }
   
   /**
    * Retrieves TeamsIdentifiers and their mapped metadata field's cascading groups.
    * @param fieldIds TeamsIdentifiers to retrieve cascading groups for.
    * @param session Session that controls access to fields and groups.
    * @return CascadingGroups mapped to metadata field TeamsIdentifiers.
    * @throws BaseTeamsException
    */    
   public Map<TeamsIdentifier,CascadingGroup> retrieveCascadingGroupForMetadataField(List<TeamsIdentifier> fieldIds,SecuritySession session) throws BaseTeamsException
   {
      log.trace(">>retrieveCascadingGroupForMetadataField");
      // The id list is passed as given. Ids with no cascading group may simply be absent from the
      // returned map, so callers should check get() for null.
      Map<TeamsIdentifier,CascadingGroup> ret = (Map<TeamsIdentifier,CascadingGroup>)super.executeEjbMethod("retrieveCascadingGroupForMetadataField", new Object[] {fieldIds,session});
      log.trace("<<retrieveCascadingGroupForMetadataField()");
      return ret;
   }
   
   /**
    * Retrieves values and their hierarchy for a cascading group
    * @param cascadingGroupId ID of group to retrieve values for
    * @param session SecuritySession to control access with.
    * @return A list of CascadingDomainValues in their hierarchical structure.
    * @throws BaseTeamsException
    */    
   public List<CascadingDomainValue> retrieveValuesForCascadingGroup (TeamsIdentifier cascadingGroupId, SecuritySession session) throws BaseTeamsException
   {
      log.trace(">>retrieveValuesForCascadingGroup");
      // The list is returned as the bean built it. The parent/child structure lives inside the
      // CascadingDomainValue objects, not in the list order.
      List<CascadingDomainValue> ret = (List<CascadingDomainValue>)super.executeEjbMethod("retrieveValuesForCascadingGroup", new Object[] {cascadingGroupId, session});
      log.trace("<<retrieveValuesForCascadingGroup()");
      return ret;
   }   
   
   /**
    * Retrieves the CascadingDomainValue matching a field value.
    * @param value Value to be matched.
    * @param groupId ID of group to match value against.
    * @param session SecuritySession to control access.
    * @return CascadingDomainValue matching the passed in value.
    * @throws BaseTeamsException
    */    
   public CascadingDomainValue retrieveCascadingDomainValueForFieldValue (String value, TeamsIdentifier groupId, SecuritySession session) throws BaseTeamsException
   {
      log.trace(">>retrieveCascadingDomainValueForFieldValue");
      // The match is done by the bean against the value string within the given group. A null
      // result is passed straight through.
      CascadingDomainValue ret = (CascadingDomainValue)super.executeEjbMethod("retrieveCascadingDomainValueForFieldValue", new Object[] {value, groupId, session});
      log.trace("<<retrieveCascadingDomainValueForFieldValue()");
      return ret;
   }   
   
   /**
    * Retrieves a map of field value to CascadingDomainValues for a list of CascadingGroup's.
    * @param cascadingGroupIds IDs of groups to retrieve values for.
    * @param session SecuritySession to control access.
    * @return A map of CascadingGroup TeamsIdentifiers to a Map of string field values mapped to CascadingDomainValues.
    * @throws BaseTeamsException
    */    
   public Map<TeamsIdentifier,Map<String,CascadingDomainValue>> retrieveFieldValueToCascadingDomainValueMap (List<TeamsIdentifier> cascadingGroupIds, SecuritySession session) throws BaseTeamsException
   {
      log.trace(">>retrieveFieldValueToCascadingDomainValueMap");
      Map<TeamsIdentifier,Map<String,CascadingDomainValue>> ret = (Map<TeamsIdentifier,Map<String,CascadingDomainValue>>)super.executeEjbMethod("retrieveFieldValueToCascadingDomainValueMap", new Object[] {cascadingGroupIds,session});
      log.trace("<<retrieveFieldValueToCascadingDomainValueMap()");
      return ret;
   }   

   /**
    * Retrieves all CascadingGroups with or without their values.
    * @param loadValues Indicates whether to load values with their grouping structure
    * @param loadValuesFromExternalDataSource Indicates whether to load values from an external source as well.
    * @param session SecuritySession to control access.
    * @return A map of TeamsIds to CascadingGroups
    * @throws BaseTeamsException
    */        
   public Map<TeamsIdentifier,CascadingGroup> retrieveAllCascadingGroups(boolean loadValues, boolean loadValuesFromExternalDataSource, SecuritySession session) throws BaseTeamsException
   {
      log.trace(">>retrieveAllCascadingGroup");
      // The two boolean flags are autoboxed into the Object[]. Their order must match the bean
      // method: loadValues first, then loadValuesFromExternalDataSource.
      Map<TeamsIdentifier,CascadingGroup> ret = (Map<TeamsIdentifier,CascadingGroup>)super.executeEjbMethod("retrieveAllCascadingGroups", new Object[] {loadValues, loadValuesFromExternalDataSource,session});
      log.trace("<<retrieveAllCascadingGroup()");
      return ret;
   }   

   /**
    * Retrieves cascading groups by their names.
    * @param groupNames Names of groups to retrieve.
    * @param session SecuritySession to control access.
    * @return A map of names mapped to CascadingGroups
    * @throws BaseTeamsException
    */       
   public Map<String,CascadingGroup> retrieveCascadingGroupByNames(List<String> groupNames,SecuritySession session) throws BaseTeamsException
   {
      log.trace(">>retrieveCascadingGroupByNames");
      // The result is keyed by group name, not by TeamsIdentifier, unlike the id-based group
      // lookups.
      Map<String,CascadingGroup> ret = (Map<String,CascadingGroup>)super.executeEjbMethod("retrieveCascadingGroupByNames", new Object[] {groupNames,session});
      log.trace("<<retrieveCascadingGroupByNames()");
      return ret;
   }     
   
   /**
    * Retrieves all CascadingDomainValues for all CascadingGroups.
    * @param session SecuritySession to control access.
    * @return A Map of TeamsIds to a List of CascadingDomainValues.
    * @throws BaseTeamsException
    */       
   public Map<TeamsIdentifier,List<CascadingDomainValue>> retrieveCascadingDomainValuesForAllGroups(SecuritySession session) throws BaseTeamsException
   {  
      log.trace(">>retrieveCascadingDomainValues");
      Map<TeamsIdentifier,List<CascadingDomainValue>> ret = (Map<TeamsIdentifier,List<CascadingDomainValue>>)super.executeEjbMethod("retrieveCascadingDomainValuesForAllGroups", new Object[] {session});
      log.trace("<<retrieveCascadingDomainValuesForAllGroups()");
      return ret;
   }      

   /**
    * Retrieves a table element's domain values.
    * @param cascadingGroupId ID of group the table element is in.
    * @param elementId ID of the table element.
    * @param parentElementValues Any parent element values.
    * @param session SecuritySession to control access.
    * @return The domain values for the table element.
    * @throws BaseTeamsException
    */       
   public List<DomainValue> retrieveCascadingElementDomainValue(TeamsIdentifier cascadingGroupId, CascadingTableElementId elementId, Map<CascadingTableElementId, Object> parentElementValues, SecuritySession session) throws BaseTeamsException
   {
      log.trace(">>retrieveCascadingElementDomainValue");
      // parentElementValues maps each ancestor element id to its chosen value. The bean uses these
      // to narrow the values it returns for elementId.
      List<DomainValue> ret = (List<DomainValue>)super.executeEjbMethod("retrieveCascadingElementDomainValue", new Object[] {cascadingGroupId, elementId, parentElementValues, session});
      log.trace("<<retrieveCascadingElementDomainValue()");
      return ret;
   }   
   
   /**
    * Retrieves Cascading Groups by teams id with or without their values.
    * @param cascadingGroupIds teams ids of cascading groups to load
    * @param loadValues indicates whether or not to load values with the groups.
    * @param loadValuesFromExternalDataSource indicates whether to load values from an external source as well.
    * @param session SecuritySession to control access.
    * @return CascadingGroups mapped to their teams ids.
    * @throws BaseTeamsException
    */       
   public Map<TeamsIdentifier,CascadingGroup> retrieveCascadingGroupByIds( List<TeamsIdentifier> cascadingGroupIds, boolean loadValues, boolean loadValuesFromExternalDataSource, SecuritySession session) throws BaseTeamsException
   {
      log.trace(">>retrieveCascadingGroupByIds");
      // The argument order is ids, loadValues, loadValuesFromExternalDataSource, then session.
      // Swapping the two booleans compiles fine but changes what is loaded.
      Map<TeamsIdentifier,CascadingGroup> ret = (Map<TeamsIdentifier,CascadingGroup>)super.executeEjbMethod("retrieveCascadingGroupByIds", new Object[] {cascadingGroupIds,loadValues, loadValuesFromExternalDataSource,session});
      log.trace("<<retrieveCascadingGroupByIds()");
      return ret;      
   }
   
   /**
    * Retrieves a cascading group by its id with or without its values.
    * @param cascadingGroupId teams id of cascading group to load
    * @param loadValues indicates whether or not to load values with the group.
    * @param loadValuesFromExternalDataSource indicates whether to load values from an external source as well.
    * @param session SecuritySession to control access.
    * @return The CascadingGroup queried by the teams id.
    * @throws BaseTeamsException
    */       
   public CascadingGroup retrieveCascadingGroupById(TeamsIdentifier cascadingGroupId, boolean loadValues, boolean loadValuesFromExternalDataSource, SecuritySession session) throws BaseTeamsException
   {
      log.trace(">>retrieveCascadingGroupById");
      // Reuses the batch lookup with a list built from the single id. This throws
      // NullPointerException if cascadingGroupId is null, and returns null if the bean's map has
      // no entry for that id.
      CascadingGroup ret = retrieveCascadingGroupByIds(cascadingGroupId.asTeamsIdList(), loadValues,loadValuesFromExternalDataSource,session).get(cascadingGroupId);
      log.trace("<<retrieveCascadingGroupById()");
      return ret;     
   }
   
   /**
    * Retrieves the string list of field values for a cascading group's group values before a certian element.
    * @param cascadingGroupId ID of cascading group to load values of.
    * @param elementFieldValues Element-value mapping of field values.  For example, <Map <"Continent",NorthAmerica>,<"Country","United States">> would return states in the United States.
    * @param session SecuritySession to control access.
    * @return The list of field values.
    * @throws BaseTeamsException
    */          
   public List<String> retrieveFieldValuesOfCascadingDomain(TeamsIdentifier cascadingGroupId,Map<CascadingTableElementId, Object> elementFieldValues,SecuritySession session) throws BaseTeamsException
   {
      log.trace(">>retrieveFieldValuesOfCascadingDomain");
      // elementFieldValues holds the values already chosen for earlier elements of the group. The
      // returned strings are the candidate values for the next level.
      List<String> ret = (List<String>)super.executeEjbMethod("retrieveFieldValuesOfCascadingDomain", new Object[] {cascadingGroupId,elementFieldValues,session});
      log.trace("<<retrieveFieldValuesOfCascadingDomain()");
      return ret;
   }
   
   /**
    * Retrieves valid domain values for a lookup domain.
    * @param domainId ID of the lookup domain.
    * @param session SecuritySession to control access.
    * @return Valid domain values for the lookup domain.
    * @throws BaseTeamsException
    */          
   public List<DomainValue> retrieveAllValidDomainValuesForDomain(TeamsIdentifier domainId,SecuritySession session) throws BaseTeamsException
   {
      log.trace(">>>retrieveAllValidDomainValuesForDomain ");
      // Valid and expired values come from two separate bean methods, so fetch both when the full
      // set of values is needed.
      List<DomainValue>ret = (List<DomainValue>)super.executeEjbMethod("retrieveAllValidDomainValuesForDomain", new Object[] {domainId,session});
      log.trace("<<<retrieveAllValidDomainValuesForDomain");
      return ret;
      }
   
   
   /**
    * Retrieves expired domain values for a lookup domain
    * @param domainId ID of the lookup domain.
    * @param session Security session to control access.
    * @return Expired domain values for the lookup domain.
    * @throws BaseTeamsException
    */          
   public List<DomainValue> retrieveAllExpiredDomainValuesForDomain(TeamsIdentifier domainId,SecuritySession session) throws BaseTeamsException
   {
      log.trace(">>>retrieveAllExpiredDomainValuesForDomain ");
      List<DomainValue>ret = (List<DomainValue>)super.executeEjbMethod("retrieveAllExpiredDomainValuesForDomain", new Object[] {domainId,session});
      log.trace("<<<retrieveAllExpiredDomainValuesForDomain");
      return ret;
   }   
   
   /**
    * Retrieves domain values for a domain by search string.
    * @param searchString Search string to filter domain values against.
    * @param domainId ID of the domain to retrieve values from.
    * @param loadStartersOnly Whether or not to load only starter values.
    * @param session SecuritySession to control viewing rights.
    * @return Domain values that filter the domain value's field strings.
    * @throws BaseTeamsException
    */          
   public List<DomainValue> retrieveDomainValuesBySearchString( String searchString, TeamsIdentifier domainId, boolean loadStartersOnly, SecuritySession session) throws BaseTeamsException
   {
      log.trace(">>>retrieveDomainValuesBySearchString");
      // loadStartersOnly is autoboxed and must stay third in the argument array to match the bean
      // signature.
      List<DomainValue>ret = (List<DomainValue>)super.executeEjbMethod("retrieveDomainValuesBySearchString", new Object[] {searchString,domainId,loadStartersOnly,session});
      log.trace("<<<retrieveDomainValuesBySearchString");
      return ret;
   }   
   
   /**
    * Retrieves all models that are associated with an object type.
    * @param objectType Object type to retrieve models for.
    * @param session SecuritySession to control access.
    * @return A list of MetadataModels for the object type passed in.
    * @throws BaseTeamsException
    */          
   public List<MetadataModel>retrieveModelsByObjectType(String objectType,SecuritySession session) throws BaseTeamsException
   {
      log.trace(">>retrieveModelByObjectType()");
      // The object type is passed as a plain string to the bean. The returned list may be empty
      // when no model is associated with that type.
      List<MetadataModel>model = (List<MetadataModel>)super.executeEjbMethod("retrieveModelsByObjectType", new Object[] {objectType,session});
      log.trace("<<retrieveModelByObjectType()");
      return model;
   }
   
   /**
    * Retrieves the domain values for a table element by filter criteria.
    * @param cascadingGroupId ID of cascading group the table element is in.
    * @param elementId ElementId of the table element.
    * @param parentElementValues Any parent element values, values used for determining the table element values.
    * @param retrievalCriteria Filter criteria for the domain values.
    * @param session SecuritySession to control access.
    * @return Filtered domain values for a table element.
    * @throws BaseTeamsException
    */          
   public List<DomainValue> retrieveCascadingElementDomainValueByCriteria(TeamsIdentifier cascadingGroupId, CascadingTableElementId elementId, Map<CascadingTableElementId, Object> parentElementValues, CascadingDomainValueRetrievalCriteria retrievalCriteria,SecuritySession session) throws BaseTeamsException
   {
      log.trace(">>retrieveCascadingElementDomainValueByCriteria");
      // This is the same as retrieveCascadingElementDomainValue, plus retrievalCriteria. The
      // criteria object is inserted before the session in the argument array.
      List<DomainValue> ret = (List<DomainValue>)super.executeEjbMethod("retrieveCascadingElementDomainValueByCriteria", new Object[] {cascadingGroupId, elementId,parentElementValues,retrievalCriteria,session});
      log.trace("<<retrieveCascadingElementDomainValueByCriteria()");
      return ret;
   }
}
