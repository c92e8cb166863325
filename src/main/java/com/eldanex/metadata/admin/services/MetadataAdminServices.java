/*
 * Client-side facade that exposes metadata administration operations as ordinary Java methods and
 * forwards each call through the inherited executeEjbMethod. Every method packs its arguments into
 * an Object array in the same order as the matching MetadataAdminServiceLocal signature, passes
 * the method's name as a string, casts the returned Object to its declared type and logs entry and
 * exit. No state is kept between calls apart from the logger and the single instance reached
 * through getInstance. No method catches anything, so any BaseTeamsException from executeEjbMethod
 * reaches the caller unchanged.
 */
package com.eldanex.metadata.admin.services;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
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
import com.eldanex.metadata.admin.interfaces.MetadataAdminService;
import com.eldanex.metadata.admin.interfaces.MetadataAdminServiceLocal;
import com.eldanex.metadata.validation.MetadataValidationMessage;
import com.eldanex.security.SecuritySession;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Business service methods that pertain to managing the Eldanex metadata configuration.
 */
public final class MetadataAdminServices extends BaseServices
{
  /**
   * Shared by all calls; most methods log only at trace level, so nothing appears unless trace is
   * enabled for this class.
   */
  private static final Log log = LogFactory.getLog(MetadataAdminServices.class);
  /**
   * Created eagerly when the class loads, so getInstance needs no locking.
   */
  private static final MetadataAdminServices _instance = new MetadataAdminServices();

  /**
   * Private so that _instance is the only object of this class.
   */
  private MetadataAdminServices()
  {
    // Hands both the local and the remote interface to BaseServices; this class never chooses
    // between them itself.
    super(MetadataAdminServiceLocal.class, MetadataAdminService.class);
  }

  /**
   * Returns the same object on every call.
   */
  public static MetadataAdminServices getInstance()
  {
    return _instance;
  }

  /**
   * Convenience overload: calling it as retrieveMetadataConfiguration(s, false) sends {s, false,
   * true}, so known domain values are always requested.
   */
  public MetadataConfiguration retrieveMetadataConfiguration(SecuritySession session, boolean proposedValues) throws BaseTeamsException
  {
    log.trace(">>retrieveMetadataConfiguration()");
    // The booleans are autoboxed to Boolean in the array; the third slot is the constant true.
    Object[] params = {session, proposedValues, true};
    MetadataConfiguration ret = (MetadataConfiguration) super.executeEjbMethod("retrieveMetadataConfiguration", params);
    log.trace("<<retrieveMetadataConfiguration()");
    return ret;
  }

  /**
   * Full form that passes the caller's getKnownDomainValues choice through unchanged.
   */
  public MetadataConfiguration retrieveMetadataConfiguration(SecuritySession session, boolean proposedValues, boolean getKnownDomainValues) throws BaseTeamsException
  {
    log.trace(">>retrieveMetadataConfiguration()");
    Object[] params = {session, proposedValues, getKnownDomainValues};
    MetadataConfiguration ret = (MetadataConfiguration) super.executeEjbMethod("retrieveMetadataConfiguration", params);
    log.trace("<<retrieveMetadataConfiguration()");
    return ret;
  }

  /**
   * Returns nothing; the value from executeEjbMethod is cast and then dropped.
   */
  public void saveMetadataWorkInProgress(String xmlData, SecuritySession session) throws BaseTeamsException
  {
    log.trace(">>saveMetadataWorkInProgress()");
    Object[] params = {xmlData, session};
    MetadataConfiguration ret = (MetadataConfiguration) super.executeEjbMethod("saveMetadataWorkInProgress", params);
    log.trace("<<saveMetadataWorkInProgress()");
  }

  /**
   * Returns whatever configuration comes back from the forwarded call.
   */
  public MetadataConfiguration revertWorkInProgress(SecuritySession session) throws BaseTeamsException
  {
    log.trace(">>revertWorkInProgress()");
    Object[] params = {session};
    MetadataConfiguration metadataConfiguration = (MetadataConfiguration) super.executeEjbMethod("revertWorkInProgress", params);
    log.trace("<<revertWorkInProgress()");
    return metadataConfiguration;
  }

  /**
   * The returned message list is handed back as is; an empty or null list is not interpreted here.
   */
  public List<MetadataValidationMessage> applyMetadataConfiguration(MetadataConfiguration metadataConfiguration, SecuritySession session) throws BaseTeamsException
  {
    log.trace(">>applyMetadataConfiguration()");
    Object[] params = {metadataConfiguration, session};
    // Raw List is cast to List<MetadataValidationMessage> unchecked, so a wrong element type would
    // only fail with ClassCastException when an element is used.
    List<MetadataValidationMessage> messages = (List) super.executeEjbMethod("applyMetadataConfiguration", params);
    log.trace("<<applyMetadataConfiguration()");
    return messages;
  }

  /**
   * Same array shape and return handling as applyMetadataConfiguration, differing only in the
   * method name string.
   */
  public List<MetadataValidationMessage> validateMetadataConfiguration(MetadataConfiguration metadataConfiguration, SecuritySession session) throws BaseTeamsException
  {
    log.trace(">>validateMetadataConfiguration()");
    Object[] params = {metadataConfiguration, session};
    List<MetadataValidationMessage> messages = (List) super.executeEjbMethod("validateMetadataConfiguration", params);
    log.trace("<<validateMetadataConfiguration()");
    return messages;
  }

  /**
   * Single-argument call; the cast to MetadataReferenceData throws ClassCastException if the
   * result is of another type.
   */
  public MetadataReferenceData retrieveMetadataReferenceData(SecuritySession session) throws BaseTeamsException
  {
    log.trace(">>retrieveMetadataReferenceData()");
    Object[] params = {session};
    MetadataReferenceData ret = (MetadataReferenceData) super.executeEjbMethod("retrieveMetadataReferenceData", params);
    log.trace("<<retrieveMetadataReferenceData()");
    return ret;
  }

  /**
   * Narrows the interface's raw List return to List<DatabaseTable>.
   */
  public List<DatabaseTable> retrieveAllPotentialMetadataTables(SecuritySession session) throws BaseTeamsException
  {
    log.trace(">>>RetrieveAllPotentialMetadataTables()");
    Object[] params = {session};
    // The string starts with a lowercase letter even though the log text capitalises it; the
    // string is what is passed on.
    List<DatabaseTable> ret = (List) super.executeEjbMethod("retrieveAllPotentialMetadataTables", params);
    log.trace("<<<RetrieveAllPotentialMetadataTables");
    return ret;
  }

  /**
   * Also narrows a raw List declaration to List<DatabaseTable> via an unchecked cast.
   */
  public List<DatabaseTable> retrieveLookupDomainTables(SecuritySession session) throws BaseTeamsException
  {
    log.trace(">>>retrieveLookupDomainTables()");
    Object[] params = {session};
    List<DatabaseTable> ret = (List) super.executeEjbMethod("retrieveLookupDomainTables", params);
    log.trace("<<<retrieveLookupDomainTables");
    return ret;
  }

  /**
   * Result elements are typed as DatabaseTable only by the unchecked cast.
   */
  public List<DatabaseTable> retrieveEditableMetadataTables(SecuritySession session) throws BaseTeamsException
  {
    log.trace(">>>retrieveEditableMetadataTables()");
    Object[] params = {session};
    List<DatabaseTable> ret = (List) super.executeEjbMethod("retrieveEditableMetadataTables", params);
    log.trace("<<<retrieveEditableMetadataTables");
    return ret;
  }


  /**
   * Result elements are typed as LookupTable only by the unchecked cast.
   */
  public List<LookupTable> retrieveEditableLookupDomainTables(SecuritySession session) throws BaseTeamsException
  {
    log.trace(">>>retrieveEditableLookupDomainTables()");
    Object[] params = {session};
    List<LookupTable> ret = (List) super.executeEjbMethod("retrieveEditableLookupDomainTables", params);
    log.trace("<<<retrieveEditableLookupDomainTables");
    return ret;
  }


  /**
   * Void operation; any result of executeEjbMethod is ignored.
   */
  public void createMetadataDatabaseTable(DatabaseTable databaseTable, SecuritySession session) throws BaseTeamsException
  {
    log.trace(">>>createMetadataDatabaseTable()");
    Object[] params = {databaseTable, session};
    super.executeEjbMethod("createMetadataDatabaseTable", params);
    log.trace("<<<createMetadataDatabaseTable");
  }

  /**
   * Same shape as createMetadataDatabaseTable with a different method name string.
   */
  public void createLookupDatabaseTable(DatabaseTable databaseTable, SecuritySession session) throws BaseTeamsException
  {
    log.trace(">>>createLookupDatabaseTable()");
    Object[] params = {databaseTable, session};
    super.executeEjbMethod("createLookupDatabaseTable", params);
    log.trace("<<<createLookupDatabaseTable");
  }

  /**
   * Identifies the table by name only, not by a DatabaseTable object.
   */
  public void deleteMetadataDatabaseTable(String databaseTableName, SecuritySession session) throws BaseTeamsException
  {
    log.trace(">>>deleteMetadataDatabaseTable()");
    Object[] params = {databaseTableName, session};
    super.executeEjbMethod("deleteMetadataDatabaseTable", params);
    log.trace("<<<deleteMetadataDatabaseTable");
  }


  /**
   * Identifies the lookup table by name only.
   */
  public void deleteLookupDatabaseTable(String databaseTableName, SecuritySession session) throws BaseTeamsException
  {
    log.trace(">>>deleteLookupDatabaseTable()");
    Object[] params = {databaseTableName, session};
    super.executeEjbMethod("deleteLookupDatabaseTable", params);
    log.trace("<<<deleteLookupDatabaseTable");
  }


  /**
   * Forwards the whole DatabaseTable with the session; no result is read.
   */
  public void updateDatabaseTable(DatabaseTable databaseTable, SecuritySession session) throws BaseTeamsException
  {
    log.trace(">>>updateDatabaseTable()");
    Object[] params = {databaseTable, session};
    super.executeEjbMethod("updateDatabaseTable", params);
    log.trace("<<<updateDatabaseTable");
  }


  /**
   * Forwards the LookupTable whose values are to be updated; no result is read.
   */
  public void updateLookupTableValues(LookupTable lookupTable, SecuritySession session) throws BaseTeamsException
  {
    log.trace(">>>updateLookupTableValues()");
    Object[] params = {lookupTable, session};
    super.executeEjbMethod("updateLookupTableValues", params);
    log.trace("<<<updateLookupTableValues");
  }


  /**
   * Creates the table only; its elements go through createCascadingTableElements.
   */
  public void createCascadingDatabaseTable(DatabaseTable table, SecuritySession session) throws BaseTeamsException
  {
    log.trace(">>>createCascadingDatabaseTable");
    Object[] params = {table, session};
    super.executeEjbMethod("createCascadingDatabaseTable", params);
    log.trace("<<<createCascadingDatabaseTable");
  }


  /**
   * Three-element array: table, elements list, session, matching the interface order.
   */
  public void createCascadingTableElements(DatabaseTable table, List<CascadingElement> elements, SecuritySession session) throws BaseTeamsException
  {
    log.trace(">>>createCascadingTableElements");
    Object[] params = {table, elements, session};
    super.executeEjbMethod("createCascadingTableElements", params);
    log.trace("<<<createCascadingTableElements");
  }


  /**
   * Takes the table name as a plain string.
   */
  public void deleteCascadingDatabaseTable(String tableName, SecuritySession session) throws BaseTeamsException
  {
    log.trace(">>>deleteCascadingDatabaseTable");
    Object[] params = {tableName, session};
    super.executeEjbMethod("deleteCascadingDatabaseTable", params);
    log.trace("<<<deleteCascadingDatabaseTable");
  }


  /**
   * The method name string is singular while the result is a list of CascadingLookupTable.
   */
  public List<CascadingLookupTable> retrieveEditableCascadingDomainTable(SecuritySession session) throws BaseTeamsException
  {
    log.trace(">>>retrieveEditableCascadingDomainTable");
    Object[] params = {session};
    List<CascadingLookupTable> ret = (List) super.executeEjbMethod("retrieveEditableCascadingDomainTable", params);
    log.trace("<<<retrieveEditableCascadingDomainTable");
    return ret;
  }


  /**
   * Returns DatabaseTable elements, not CascadingLookupTable, by unchecked cast.
   */
  public List<DatabaseTable> retrieveCascadingDomainTables(SecuritySession session) throws BaseTeamsException
  {
    log.trace(">>>retrieveCascadingDomainTables");
    Object[] params = {session};
    List<DatabaseTable> ret = (List) super.executeEjbMethod("retrieveCascadingDomainTables", params);
    log.trace("<<<retrieveCascadingDomainTables");
    return ret;
  }


  /**
   * Forwards the CascadingLookupTable; no result is read.
   */
  public void updateCascadingDomainTableValues(CascadingLookupTable table, SecuritySession session) throws BaseTeamsException
  {
    log.trace(">>>updateCascadingDomainTableValues");
    Object[] params = {table, session};
    super.executeEjbMethod("updateCascadingDomainTableValues", params);
    log.trace("<<<updateCascadingDomainTableValues");
  }

  /**
   * Parameter names differ from the interface's idColumn and nameColumn, but only position in the
   * array matters.
   */
  public List<DomainValue> loadDomainValues(String tableName, String joinColumnName, String displayColumnName, SecuritySession session) throws BaseTeamsException
  {
    log.trace(">>>loadDomainValues ");
    // Order is table name, join column, display column, session; swapping the two column strings
    // would swap their roles in the forwarded call.
    Object[] params = {tableName, joinColumnName, displayColumnName, session};
    List<DomainValue> ret = (List) super.executeEjbMethod("loadDomainValues", params);
    log.trace("<<<loadDomainValues");
    return ret;
  }

  /**
   * Looks domain values up by TeamsIdentifier rather than by table and column names.
   */
  public List<DomainValue> retrieveAllDomainValuesForDomain(TeamsIdentifier domainId, SecuritySession session) throws BaseTeamsException
  {
    log.trace(">>>retrieveAllDomainValuesForDomain ");
    Object[] params = {domainId, session};
    List<DomainValue> ret = (List) super.executeEjbMethod("retrieveAllDomainValuesForDomain", params);
    log.trace("<<<retrieveAllDomainValuesForDomain");
    return ret;
  }

  /**
   * Same array shape as retrieveAllDomainValuesForDomain; only the method name string differs.
   */
  public List<DomainValue> retrieveAllValidDomainValuesForDomain(TeamsIdentifier domainId, SecuritySession session) throws BaseTeamsException
  {
    log.trace(">>>retrieveAllValidDomainValuesForDomain ");
    Object[] params = {domainId, session};
    List<DomainValue> ret = (List) super.executeEjbMethod("retrieveAllValidDomainValuesForDomain", params);
    log.trace("<<<retrieveAllValidDomainValuesForDomain");
    return ret;
  }

  /**
   * Same array shape again; the method name string selects the expired values variant.
   */
  public List<DomainValue> retrieveAllExpiredDomainValuesForDomain(TeamsIdentifier domainId, SecuritySession session) throws BaseTeamsException
  {
    log.trace(">>>retrieveAllExpiredDomainValuesForDomain ");
    Object[] params = {domainId, session};
    List<DomainValue> ret = (List) super.executeEjbMethod("retrieveAllExpiredDomainValuesForDomain", params);
    log.trace("<<<retrieveAllExpiredDomainValuesForDomain");
    return ret;
  }

  /**
   * Takes only the session; no result is read.
   */
  public void regenerateTAssetDtd(SecuritySession session) throws BaseTeamsException
  {
    log.trace(">>>regenerateTAssetDtd ");
    Object[] params = {session};
    super.executeEjbMethod("regenerateTAssetDtd", params);
    log.trace("<<<regenerateTAssetDtd");
  }

  /**
   * The boolean goes first in the array, before the session, matching the interface.
   */
  public List<LookupDomain> retrieveEditableLookupDomains(boolean loadDomainValues, SecuritySession session) throws BaseTeamsException
  {
    // Logs at debug, not trace, and includes the flag value, so this line appears whenever debug
    // is enabled.
    log.debug(">>>retrieveEditableLookupDomains() loadDomainValues "+loadDomainValues);
    Object[] params = {loadDomainValues,session};
    List<LookupDomain> ret = (List) super.executeEjbMethod("retrieveEditableLookupDomains", params);
    log.trace("<<<retrieveEditableLookupDomains");
    return ret;
  }

  /**
   * Entry and exit are both logged at debug level.
   */
  public List<MetadataLocale> getAvailableMetadataLocales(SecuritySession session) throws BaseTeamsException
  {
    log.debug(">>>getAvailableMetadataLocales()");
    Object[] params = {session};
    List<MetadataLocale> ret = (List) super.executeEjbMethod("getAvailableMetadataLocales", params);
    log.debug("<<<getAvailableMetadataLocales()");
    return ret;
  }

  /**
   * Entry is logged at debug but exit only at trace.
   */
  public List<MetadataLocale> retrieveMetadataLocales(SecuritySession session) throws BaseTeamsException
  {
    log.debug(">>>retrieveMetadataLocales()");
    Object[] params = {session};
    List<MetadataLocale> ret = (List) super.executeEjbMethod("retrieveMetadataLocales", params);
    log.trace("<<<retrieveMetadataLocales()");
    return ret;
  }


  /**
   * Sends the whole locale list in one call; no result is read.
   */
  public void updateMetadataLocales(List<MetadataLocale> localeList, SecuritySession session) throws BaseTeamsException
  {
    log.debug(">>>updateMetadataLocales()");
    Object[] params = {localeList, session};
    super.executeEjbMethod("updateMetadataLocales", params);
    log.trace("<<<updateMetadataLocales()");
  }


  /**
   * Returns the list produced by the forwarded call, not the lookupDomains argument.
   */
  public List<LookupDomain> saveLookupDomains(List<LookupDomain> lookupDomains, SecuritySession session) throws BaseTeamsException
  {
    log.trace(">>>saveLookupDomains()");
    Object[] params = {lookupDomains, session};
    // Unchecked cast of the raw result to List<LookupDomain>; a null result is returned as null.
    List<LookupDomain> excludedDomains = (List) super.executeEjbMethod("saveLookupDomains", params);
    log.trace("<<<saveLookupDomains");
    return excludedDomains;
  }

}
