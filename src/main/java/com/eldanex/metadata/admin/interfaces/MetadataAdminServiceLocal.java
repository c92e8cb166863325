/*
 * Declares the local EJB view of the metadata administration service: each method has the same
 * name, parameter types and order as its counterpart in MetadataAdminService, adding no behaviour
 * of its own. MetadataAdminServices passes this interface to its superclass and calls every method
 * by a string name with an Object array ordered like the signatures here. A rename or parameter
 * reorder here therefore has to be matched by the string and array in that facade, and in
 * MetadataAdminService, to keep the two views in step.
 */
package com.eldanex.metadata.admin.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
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
 * ejb interface for MetadataAdminServices
 */
public interface MetadataAdminServiceLocal extends TeamsSessionBeanLocal
{

  /**
   * The session comes first here, unlike most methods below; the facade's two-argument overload
   * always sends true for getKnownDomainValues.
   */
  public MetadataConfiguration retrieveMetadataConfiguration(SecuritySession session, boolean proposedValues, boolean getKnownDomainValues) throws BaseTeamsException;

  /**
   * Takes the configuration as raw XML text rather than a MetadataConfiguration object; the facade
   * discards whatever result comes back.
   */
  public void saveMetadataWorkInProgress(String xmlData, SecuritySession session) throws BaseTeamsException;

  public MetadataConfiguration revertWorkInProgress(SecuritySession session) throws BaseTeamsException;

  /**
   * Returns validation messages rather than throwing for problems that stop the apply from fully
   * succeeding, so callers must inspect the list.
   */
  public List<MetadataValidationMessage> applyMetadataConfiguration(MetadataConfiguration metadataConfiguration, SecuritySession session) throws BaseTeamsException;

  public List<MetadataValidationMessage> validateMetadataConfiguration(MetadataConfiguration metadataConfiguration, SecuritySession session) throws BaseTeamsException;

  /**
   * Declared with a raw List; the facade narrows the result to List<DatabaseTable> by an unchecked
   * cast, so element types are not checked at that point.
   */
  public List retrieveAllPotentialMetadataTables(SecuritySession session) throws BaseTeamsException;

  public List retrieveLookupDomainTables(SecuritySession session) throws BaseTeamsException;

  public MetadataReferenceData retrieveMetadataReferenceData(SecuritySession session) throws BaseTeamsException;

  public List<DatabaseTable> retrieveEditableMetadataTables(SecuritySession session) throws BaseTeamsException;

  public List<LookupTable> retrieveEditableLookupDomainTables(SecuritySession session) throws BaseTeamsException;

  public void createMetadataDatabaseTable(DatabaseTable databaseTable, SecuritySession session) throws BaseTeamsException;

  public void createLookupDatabaseTable(DatabaseTable databaseTable, SecuritySession session) throws BaseTeamsException;

  public void deleteMetadataDatabaseTable(String databaseTableName, SecuritySession session) throws BaseTeamsException;

  public void deleteLookupDatabaseTable(String databaseTableName, SecuritySession session) throws BaseTeamsException;

  public void updateDatabaseTable(DatabaseTable databaseTable, SecuritySession session) throws BaseTeamsException;

  public void updateLookupTableValues(LookupTable lookupTable, SecuritySession session) throws BaseTeamsException;

  public void createCascadingDatabaseTable(DatabaseTable table, SecuritySession session) throws BaseTeamsException;

  /**
   * Takes the target table and the elements as separate arguments; the facade keeps that order:
   * table, elements, session.
   */
  public void createCascadingTableElements(DatabaseTable table, List<CascadingElement> elements, SecuritySession session) throws BaseTeamsException;

  public void deleteCascadingDatabaseTable(String tableName, SecuritySession session) throws BaseTeamsException;

  public List<CascadingLookupTable> retrieveEditableCascadingDomainTable(SecuritySession session) throws BaseTeamsException;

  public List<DatabaseTable> retrieveCascadingDomainTables(SecuritySession session) throws BaseTeamsException;

  public void updateCascadingDomainTableValues(CascadingLookupTable table, SecuritySession session) throws BaseTeamsException;

  /**
   * The three strings are positional: table name, then the id column, then the name column; the
   * facade calls the latter two joinColumnName and displayColumnName.
   */
  public List<DomainValue> loadDomainValues(String tableName, String idColumn, String nameColumn, SecuritySession session) throws BaseTeamsException;

  public List<DomainValue> retrieveAllDomainValuesForDomain(TeamsIdentifier domainId, SecuritySession session) throws BaseTeamsException;

  public List<DomainValue> retrieveAllValidDomainValuesForDomain(TeamsIdentifier domainId, SecuritySession session) throws BaseTeamsException;

  public List<DomainValue> retrieveAllExpiredDomainValuesForDomain(TeamsIdentifier domainId, SecuritySession session) throws BaseTeamsException;

  public void regenerateTAssetDtd(SecuritySession session) throws BaseTeamsException;

  /**
   * The boolean precedes the session, the reverse of retrieveMetadataConfiguration's ordering.
   */
  public List<LookupDomain> retrieveEditableLookupDomains(boolean fetchDomainValues, SecuritySession session) throws BaseTeamsException;

  public List<MetadataLocale> getAvailableMetadataLocales(SecuritySession session) throws BaseTeamsException;

  public List<MetadataLocale> retrieveMetadataLocales(SecuritySession session) throws BaseTeamsException;

  public void updateMetadataLocales(List<MetadataLocale> localeList, SecuritySession session) throws BaseTeamsException;

  /**
   * Returns a list of LookupDomain distinct from the argument list; the facade passes it back
   * unchanged.
   */
  public List<LookupDomain> saveLookupDomains(List<LookupDomain> lookupDomains, SecuritySession session) throws BaseTeamsException;
}
