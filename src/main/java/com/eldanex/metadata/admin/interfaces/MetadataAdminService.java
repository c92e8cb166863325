package com.eldanex.metadata.admin.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.metadata.CascadingElement;
import com.eldanex.metadata.DomainValue;
import com.eldanex.metadata.MetadataLocale;
import com.eldanex.metadata.admin.CascadingLookupTable;
import com.eldanex.metadata.admin.DatabaseTable;
import com.eldanex.metadata.admin.LookupDomain;
import com.eldanex.metadata.admin.LookupTable;
import com.eldanex.metadata.admin.MetadataConfiguration;
import com.eldanex.metadata.admin.MetadataReferenceData;
import com.eldanex.metadata.validation.MetadataValidationMessage;
import com.eldanex.security.SecuritySession;

import java.util.List;

/**
 * Business service methods that pertain to managing the Eldanex metadata configuration.
 */
public interface MetadataAdminService extends TeamsSessionBean
{
  /** Retrieves the metadata configuration, optionally with the known domain values */
  public MetadataConfiguration retrieveMetadataConfiguration(SecuritySession session, boolean proposedValues, boolean getKnownDomainValues) throws BaseTeamsException;


  /** Saves an Eldanex metadata configuration to the WIP tables. */
  public void saveMetadataWorkInProgress(String xmlData, SecuritySession session) throws BaseTeamsException;


  /** Reverts the WIP metadata configuration to the current values stored in the database */
  public MetadataConfiguration revertWorkInProgress(SecuritySession session) throws BaseTeamsException;

  /**
   * Attempts to apply the proposed metadata changes into the actual Eldanex database. May also have to create or
   * delete database tables or delete column data (and, potentially, the actual column). A collection of validation
   * errors is returned if something prevents this operation from completely succeeding.
   */
  public List<MetadataValidationMessage> applyMetadataConfiguration(MetadataConfiguration metadataConfiguration, SecuritySession session) throws BaseTeamsException;


  /**
   * Validates the proposed metadata changes and returns the resulting collection of validation messages.
   */
  public List<MetadataValidationMessage> validateMetadataConfiguration(MetadataConfiguration metadataConfiguration, SecuritySession session) throws BaseTeamsException;

  /** Retrieves the database tables available to be linked to metadata */
  public List retrieveAllPotentialMetadataTables(SecuritySession session) throws BaseTeamsException;


  /** Retrieve all database tables that are used as lookup tables for metadata fields */
  public List retrieveLookupDomainTables(SecuritySession session) throws BaseTeamsException;


  /**
   * Retrieves the reference data to display in metadata configuration wizard.
   */
  public MetadataReferenceData retrieveMetadataReferenceData(SecuritySession session) throws BaseTeamsException;


  /**
   * Retrieves the collection of database tables that have the required DRDC defined in them and available
   * for reuse in metadata definition.
   */
  public List<DatabaseTable> retrieveEditableMetadataTables(SecuritySession session) throws BaseTeamsException;


  /**
   * Retrieves the collection of database tables that have the required DRDC defined in them and available for reuse for
   * lookup domains.
   */
  public List<LookupTable> retrieveEditableLookupDomainTables(SecuritySession session) throws BaseTeamsException;


  /** Creates a new database table with a DRD column and all the required database columns for the given metadata table */
  public void createMetadataDatabaseTable(DatabaseTable databaseTable, SecuritySession session) throws BaseTeamsException;


  /**
   * Creates a new single-value lookup database table with a DRD column and name column.
   */
  public void createLookupDatabaseTable(DatabaseTable databaseTable, SecuritySession session) throws BaseTeamsException;


  /** Deletes a database table associated with the given metadata */
  public void deleteMetadataDatabaseTable(String databaseTableName, SecuritySession session) throws BaseTeamsException;


  /** Deletes a lookup single-valued database table associated with the given metadata */
  public void deleteLookupDatabaseTable(String databaseTableName, SecuritySession session) throws BaseTeamsException;


  /**
   * Updates the definition of an existing database table, using the given DatabaseTable as the new
   * description.
   */
  public void updateDatabaseTable(DatabaseTable databaseTable, SecuritySession session) throws BaseTeamsException;


  /** Updates the values of a lookup database table */
  public void updateLookupTableValues(LookupTable lookupTable, SecuritySession session) throws BaseTeamsException;


  /**
   * Creates a new cascading lookup database table.
   */
  public void createCascadingDatabaseTable(DatabaseTable table, SecuritySession session) throws BaseTeamsException;


  /**
   * Adds the given cascading elements to an existing cascading lookup table; the table is passed
   * alongside the elements so the server knows which table receives them.
   */
  public void createCascadingTableElements(DatabaseTable table, List<CascadingElement> elements, SecuritySession session) throws BaseTeamsException;


  /** Deletes a cascading lookup database table */
  public void deleteCascadingDatabaseTable(String tableName, SecuritySession session) throws BaseTeamsException;


  /**
   * Retrieves the cascading lookup tables that are available for editing as lookup domains.
   */
  public List<CascadingLookupTable> retrieveEditableCascadingDomainTable(SecuritySession session) throws BaseTeamsException;


  /**
   * Retrieves all database tables that are used as cascading lookup domains for metadata fields.
   */
  public List<DatabaseTable> retrieveCascadingDomainTables(SecuritySession session) throws BaseTeamsException;


  /**
   * Updates the values held in an existing cascading lookup table.
   */
  public void updateCascadingDomainTableValues(CascadingLookupTable table, SecuritySession session) throws BaseTeamsException;


  /**
   * Loads domain values directly from the named table, using the given columns for the value
   * identifier and its display name.
   */
  public List<DomainValue> loadDomainValues(String tableName, String idColumn, String nameColumn, SecuritySession session) throws BaseTeamsException;


  /**
   * Retrieves every domain value of the given domain, both valid and expired.
   */
  public List<DomainValue> retrieveAllDomainValuesForDomain(TeamsIdentifier domainId, SecuritySession session) throws BaseTeamsException;


  /**
   * Retrieves only the domain values of the given domain that are currently valid.
   */
  public List<DomainValue> retrieveAllValidDomainValuesForDomain(TeamsIdentifier domainId, SecuritySession session) throws BaseTeamsException;


  /**
   * Retrieves only the domain values of the given domain that have expired.
   */
  public List<DomainValue> retrieveAllExpiredDomainValuesForDomain(TeamsIdentifier domainId, SecuritySession session) throws BaseTeamsException;


  /**
   * Rebuilds the asset DTD from the current metadata configuration.
   */
  public void regenerateTAssetDtd(SecuritySession session) throws BaseTeamsException;


  /**
   * Retrieves the editable lookup domains; domain values are filled in only when fetchDomainValues
   * is true.
   */
  public List<LookupDomain> retrieveEditableLookupDomains(boolean fetchDomainValues, SecuritySession session) throws BaseTeamsException;


  /**
   * Retrieves every metadata locale that can be enabled, as distinct from those already
   * configured.
   */
  public List<MetadataLocale> getAvailableMetadataLocales(SecuritySession session) throws BaseTeamsException;

  /**
   * Retrieves the metadata locales currently configured.
   */
  public List<MetadataLocale> retrieveMetadataLocales(SecuritySession session) throws BaseTeamsException;


  /**
   * Replaces the configured metadata locales with the given list.
   */
  public void updateMetadataLocales(List<MetadataLocale> localeList, SecuritySession session) throws BaseTeamsException;


  /**
   * Saves the given lookup domains and returns a list of lookup domains.
   */
  public List<LookupDomain> saveLookupDomains(List<LookupDomain> lookupDomains, SecuritySession session) throws BaseTeamsException;
}
