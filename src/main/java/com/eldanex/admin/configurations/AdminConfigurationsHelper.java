/*
 * Imports and exports administration settings as XML files kept in folders under the configured
 * home area. The settings cover custom tables, metadata, features, roles, user groups, security
 * policies, brandings, folder types, search and facet settings, and property templates. Export
 * writes one XML file per requested section into a new numbered export folder, zips that folder,
 * and can stream the zip in the HTTP response. Import merges every XML file in the shared import
 * folder into one AdminConfigurations and applies its sections in a fixed order, collecting error
 * strings rather than stopping. A lock file in the import folder refuses a second import, and each
 * import writes rollback SQL and an error log beside it.
 */
package com.eldanex.admin.configurations;

import com.eldanex.asset.Asset;
import com.eldanex.asset.imprt.ImportAsset;
import com.eldanex.asset.imprt.ImportJob;
import com.eldanex.asset.imprt.services.AssetImportServices;
import com.eldanex.branding.Branding;
import com.eldanex.branding.services.BrandingServices;
import com.eldanex.common.NameValue;
import com.eldanex.common.config.ConfigurationUtil;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.io.FileUtils;
import com.eldanex.common.message.util.JmsUtil;
import com.eldanex.common.prefs.Preferences;
import com.eldanex.common.utils.ZipUtils;
import com.eldanex.container.ContainerType;
import com.eldanex.container.admin.ContainerTypeAdminServices;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.event.Event;
import com.eldanex.event.EventConstants;
import com.eldanex.event.utils.EventUtils;
import com.eldanex.metadata.CascadingElement;
import com.eldanex.metadata.admin.CascadingLookupTable;
import com.eldanex.metadata.admin.CustomTableConfiguration;
import com.eldanex.metadata.admin.DatabaseTable;
import com.eldanex.metadata.admin.LookupDomain;
import com.eldanex.metadata.admin.LookupTable;
import com.eldanex.metadata.admin.MetadataConfiguration;
import com.eldanex.metadata.admin.MetadataLocaleList;
import com.eldanex.metadata.admin.services.MetadataAdminServices;
import com.eldanex.metadata.validation.MetadataValidationMessage;
import com.eldanex.role.Feature;
import com.eldanex.role.Role;
import com.eldanex.role.RoleFeatureEnablement;
import com.eldanex.role.RoleIdentifier;
import com.eldanex.role.services.RoleServices;
import com.eldanex.search.SearchConfiguration;
import com.eldanex.search.facet.FacetConfiguration;
import com.eldanex.search.services.AssetSearchServices;
import com.eldanex.security.SecurityPolicy;
import com.eldanex.security.SecuritySession;
import com.eldanex.security.UserGroup;
import com.eldanex.security.UserGroupBranding;
import com.eldanex.security.UserGroupUser;
import com.eldanex.security.field.FieldRestriction;
import com.eldanex.security.field.services.FieldRestrictionServices;
import com.eldanex.security.services.SecurityPolicyServices;
import com.eldanex.security.services.UserGroupServices;
import com.eldanex.transformer.TransformerInfo;
import com.eldanex.xml.jaxb.util.JaxbSerializationUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.time.StopWatch;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdom.Document;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

import evsara.common.common.WorkflowEvents;

/**
 * Static methods carry the export path and the public import entry point. An instance exists only
 * for the length of an import, so the private section steps and the event senders can reach the
 * importing session.
 */
public class AdminConfigurationsHelper
{
    private static final Log log = LogFactory.getLog(AdminConfigurationsHelper.class);
    /**
     * 5 * 1024 * 1000 is 5,120,000 bytes, which is slightly under 5 MiB (5,242,880 bytes).
     */
    public static final int MAX_IMPORT_CONFIG_FILE_SIZE = 5 * 1024 * 1000; // ~5MB
    /**
     * The drop prefix is followed directly by a table name. Callers add ";" and a newline to end
     * the statement.
     */
    public static final String DROP_TABLE_SQL_PRE_STR = "drop table ";
    /**
     * Each delete prefix ends inside an open SQL string literal. The caller must append the table
     * name and then "' ;" to close it.
     */
    public static final String DELETE_ROW_META_TABLE_INCLUSION_STR = "delete from METADATA_TABLE_INCLUSIONS where TABLE_NAME = '";
    public static final String DELETE_ROW_LOOKUP_TABLE_INCLUSION_STR = "delete from LOOKUP_TABLE_INCLUSIONS where TABLE_NAME = '";
    public static final String DELETE_ROW_CASCADING_TABLE_ELEMENTS_STR = "delete from  CASCADING_TABLE_ELEMENTS where TABLE_NAME = '";
    /**
     * Session of the user running an import. The event senders read its user id, so an instance
     * must hold a non-null session before any event is sent.
     */
    private SecuritySession securitySession = null;

    /**
     * Keeps the session that the event senders later read the user id from.
     */
    public AdminConfigurationsHelper(SecuritySession securitySession)
    {
        this.securitySession = securitySession;
    }

    /**
     * Runs one import and returns every error message gathered; it never throws. A
     * non-administrator or an existing lock file adds an error and skips all import work, yet the
     * rollback SQL and the error log are still written. When loadConfigsFromTeams is true, the
     * passed configuration is replaced by what the import folder holds. If that load throws, the
     * passed object is kept and applied instead.
     */
    public static List<String> processImportAdminConfigurations(AdminConfigurations adminConfiguration, Boolean loadConfigsFromTeams,
            SecuritySession session)
    {

        // Messages from every step are added here in call order. The same list is returned and is
        // also written to the error log.
        List<String> errorsIds = new ArrayList<String>();
        // Shared by all steps, but in the shown steps only processCustomTableEditor appends to it,
        // adding undo statements for each table it creates.
        StringBuilder rollBackSql = new StringBuilder();
        boolean restricted = false;
        boolean locked = false;

        // Check to see if we are a System administrator. If not, we
        // record an error and skip the import

        if (!session.isSystemAdministrator())
        {

            errorsIds.add("You do not have permission to perform Import Admin Configurations...");
            restricted = true;
        }
        
        // This runs regardless of the permission result, so one call can record two errors: a
        // non-administrator who meets an existing lock gets both messages.
        locked = checkLockFile();
        if (locked)
        {
            errorsIds.add("LOCK.FILE.EXISTS");
            log.info("Found lock file; import configuration is already in-pregress; Hence, abandoning this operation...");
        }

        // Built even for refused calls, because the finally block below refers to it.
        AdminConfigurationsHelper helper = new AdminConfigurationsHelper(session);
        try
        {
            if (!restricted && !locked)
            {
                // The lock is created before the folder is read. loadConfigsFromTeams skips the
                // lock file's name, so the lock is never parsed as configuration.
                helper.createLockFile();
                if (loadConfigsFromTeams)
                {
                    try
                    {
                        adminConfiguration = helper.loadConfigsFromTeams();
                    }
                    catch (BaseTeamsException bte)
                    {
                        errorsIds.add("Invalid Admin Configurations data provided...");
                    }
                    catch (IOException io)
                    {
                        errorsIds.add("Admin Configurations files are not provided...");
                    }
                }

                // Only a null configuration counts as missing. The object built from an empty or
                // unreadable folder is non-null, so it passes this test and goes on to the section
                // steps.
                if (adminConfiguration == null)
                {
                    errorsIds.add("None of Configuration is provided...");
                }
                else
                {
                    String randomNumbStr = null;
                    try
                    {
                        // A value from 1000 to 9999 tags the start, completed and failed events of
                        // this run with the same object id and name.
                        int randomNumber = generateRandomNumber(1000, 9999);
                        randomNumbStr = new Integer(randomNumber).toString();

                        // Sent before any section is applied. If this send throws, no section runs
                        // and the catch below sends the failed event instead.
                        helper.sendStartEvent(randomNumbStr);

                        // importing CUSTOM TABLE EDITOR

                        if (adminConfiguration.getCustomTableConfiguration() != null)
                        {
                            // Failures on single tables come back as table names. A failure while
                            // reading the existing tables throws out of the whole sequence into
                            // the catch below, and the steps already done stay applied.
                            errorsIds.addAll(helper.processCustomTableEditor(adminConfiguration.getCustomTableConfiguration(), session,
                                    rollBackSql));
                        }

                        // importing METADATA CONFIGURATION

                        if (adminConfiguration.getMetadataConfiguration() != null)
                        {
                            errorsIds.addAll(helper.processMetadataConfiguration(adminConfiguration.getMetadataConfiguration(), session,
                                    rollBackSql));
                        }

                        // importing FETs

                        if (adminConfiguration.getFets() != null)
                        {
                            errorsIds.addAll(helper.processFETs(adminConfiguration.getFets(), session, rollBackSql));
                        }

                        // importing ROLES.. Should come after FETs importing is done !!!!!!!

                        if (adminConfiguration.getRoles() != null)
                        {
                            // The FET list is passed again so that the feature ids in the
                            // role-feature enablements can be resolved to Feature objects.
                            errorsIds.addAll(helper.processRoles(adminConfiguration.getRoles(), adminConfiguration.getRoleFeatures(), adminConfiguration.getFets(), session,
                                    rollBackSql));
                        }

                        // importing UserGroups and its related members, userGroupBrandings and userGroupFieldRestrictions

                        if (adminConfiguration.getUserGroups() != null)
                        {
                            errorsIds.addAll(helper.processUserGroups(adminConfiguration.getUserGroups(), adminConfiguration.getUserGroupUsers(),
                                    adminConfiguration.getUserGroupBrandings(), adminConfiguration.getUserGroupFieldRestrictions(), session, rollBackSql));
                        }

                        // importing security policies

                        if (adminConfiguration.getSecurityPolicies() != null)
                        {
                            errorsIds.addAll(helper.processSecurityPolicies(adminConfiguration.getSecurityPolicies(), session, rollBackSql));
                        }

                        // importing Brandings

                        if (adminConfiguration.getBrandings() != null)
                        {
                            errorsIds.addAll(helper.processBrandings(adminConfiguration.getBrandings(), session, rollBackSql));
                        }

                        // importing Folder Types

                        if (adminConfiguration.getFolderTypes() != null)
                        {
                            errorsIds.addAll(helper.processFolderTypes(adminConfiguration.getFolderTypes(), session, rollBackSql));
                        }

                        // importing Search Configurations

                        if (adminConfiguration.getSearchConfigurations() != null)
                        {
                            errorsIds.addAll(helper.processSearchConfigurations(adminConfiguration.getSearchConfigurations(), session, rollBackSql));
                        }

                        // importing Facet Configurations

                        if (adminConfiguration.getFacetConfigurations() != null)
                        {
                            errorsIds.addAll(helper.processFacetConfigurations(adminConfiguration.getFacetConfigurations(), session, rollBackSql));
                        }

                        // importing Transformers

                        if (adminConfiguration.getTransformersInfo() != null)
                        {
                            errorsIds.addAll(helper.processTransformers(adminConfiguration.getTransformersInfo(), session, rollBackSql));
                        }

                        //importing PropertyTemplates
                        
                        if (adminConfiguration.getPropertyTemplates() != null)
                        {
                            errorsIds.addAll(helper.processPropertyTemplates(adminConfiguration.getPropertyTemplates(), session, rollBackSql));
                        }
                        // Reached only when every step returned normally. A BaseTeamsException
                        // from any step skips this and sends the failed event instead.
                        helper.sendCompletedEvent(randomNumbStr);
                    }
                    catch (BaseTeamsException bte)
                    {
                        errorsIds.add("Error while processing Admin Configurations provided...");
                        // If this send itself throws, the exception reaches the outer catch. That
                        // catch logs it and skips writing the rollback SQL and the error log.
                        helper.sendFailedEvent(randomNumbStr);
                    }

                }
            }
            // Also runs for refused calls, so an empty SQL text and the refusal messages are
            // written to the import folder.
            writeRollBackSQL(rollBackSql);
            writeErrorLog(errorsIds);
        }
        catch (Exception e)
        {
            // Runtime exceptions from any step end up here. They are logged, and the list built so
            // far is still returned.
            log.error("Unexpected error while importing admin configurations as " + e.getMessage());
        }
        finally
        {
            // remove the lock file only when this call created it
            if (!restricted && !locked)
            {
                helper.deleteLockFile();
            }
        }

        return errorsIds;
    }

    /**
     * Inclusive at both ends. nextInt(n) yields 0 to n-1, so for 1000 and 9999 n is 9000 and the
     * result is 1000 plus 0 to 8999, that is 1000 to 9999. A new Random is created on each call.
     */
    private static int generateRandomNumber(int minNumber, int maxNumber)
    {
        Random random = new Random();
        return random.nextInt((maxNumber - minNumber) + 1) + minNumber;
    }

    /**
     * Merges every readable XML file in the import folder into one configuration. Files named
     * after the rollback SQL, the lock, the error log or the zip are skipped. A file that fails to
     * read or deserialize is logged and ignored, so a folder with no usable file yields an empty,
     * non-null configuration. The folder is created with mkdir, which makes only the last level.
     */
    public AdminConfigurations loadConfigsFromTeams() throws BaseTeamsException, IOException
    {
        AdminConfigurations adminConfigurationTotal = new AdminConfigurations();
        File importDir = getAdminConfImportDir();

        if (!importDir.exists())
        {
            importDir.mkdir();
        }

        // listFiles returns null when the path is not a readable directory. Its order is
        // unspecified, and that order decides which file wins when two files carry the same
        // section.
        File[] files = importDir.listFiles();

        if (files == null || files.length == 0)
            return adminConfigurationTotal;

        // These names match the files this class writes into this folder (the SQL, the lock and
        // the error log) and the export zip name. Without this list they would be handed to the
        // XML deserializer.
        List<String> reservedFileToIgnore = new ArrayList<String>();
        reservedFileToIgnore.add("RollBack_AdminConfigurations.sql");
        reservedFileToIgnore.add("inprogress.lock");
        reservedFileToIgnore.add("ERRORS_AdminConfigurations.log");
        reservedFileToIgnore.add("AdminConfigurations.zip");

        // Subdirectories are listed as well. Opening one as a stream fails, and it is logged like
        // any bad file.
        for (File xml : files)
        {
            if (reservedFileToIgnore.contains(xml.getName()))
            {
                continue;
            }
            try
            {
                // Read as UTF-8 text, which matches the UTF-8 that writeXML produces on export.
                String configData = IOUtils.toString(new FileInputStream(xml), "UTF-8");
                AdminConfigurations conf = (AdminConfigurations) JaxbSerializationUtil.deserializeObjectFromString(configData, AdminConfigurations.class);
                fillupAdminConfigurations(adminConfigurationTotal, conf);
            }
            catch (Exception e)
            {
                log.error("Unable to load " + xml.getAbsolutePath() + "; error as " + e.getMessage());
            }

        }

        return adminConfigurationTotal;
    }

    /**
     * Copies each section that confCurrent holds (non-null) over confTotal, so for a repeated
     * section the last merged file wins. Companion data travels with its guarding section and is
     * copied even when null: roles bring role features; user groups bring their users, brandings
     * and field restrictions; security policies bring administrators and permission entities.
     * Example: file A has roles and role features, file B has roles only; merging A then B leaves
     * roleFeatures null.
     */
    public static void fillupAdminConfigurations(AdminConfigurations confTotal, AdminConfigurations confCurrent)
    {
        if (confCurrent.getCustomTableConfiguration() != null)
        {
            confTotal.setCustomTableConfiguration(confCurrent.getCustomTableConfiguration());
        }

        if (confCurrent.getMetadataConfiguration() != null)
        {
            confTotal.setMetadataConfiguration(confCurrent.getMetadataConfiguration());
        }
        if (confCurrent.getFets() != null)
        {
            confTotal.setFets(confCurrent.getFets());
        }

        if (confCurrent.getRoles() != null)
        {
            confTotal.setRoles(confCurrent.getRoles());
            confTotal.setRoleFeatures(confCurrent.getRoleFeatures());
        }

        if (confCurrent.getUserGroups() != null)
        {
            confTotal.setUserGroups(confCurrent.getUserGroups());
            confTotal.setUserGroupUsers(confCurrent.getUserGroupUsers());
            confTotal.setUserGroupBrandings(confCurrent.getUserGroupBrandings());
            confTotal.setUserGroupFieldRestrictions(confCurrent.getUserGroupFieldRestrictions());
        }

        if (confCurrent.getSecurityPolicies() != null)
        {
            confTotal.setSecurityPolicies(confCurrent.getSecurityPolicies());
        }

        if (confCurrent.getSecurityPolicies() != null)
        {
            confTotal.setSecurityPolicies(confCurrent.getSecurityPolicies());
            confTotal.setSecurityAdministrators(confCurrent.getSecurityAdministrators());
            confTotal.setSecurityPermissionsEntities(confCurrent.getSecurityPermissionsEntities());
        }

        if (confCurrent.getBrandings() != null)
        {
            confTotal.setBrandings(confCurrent.getBrandings());
        }
        if (confCurrent.getFolderTypes() != null)
        {
            confTotal.setFolderTypes(confCurrent.getFolderTypes());
        }
        if (confCurrent.getSearchConfigurations() != null)
        {
            confTotal.setSearchConfigurations(confCurrent.getSearchConfigurations());
        }
        
        if (confCurrent.getFacetConfigurations() != null)
        {
            confTotal.setFacetConfigurations(confCurrent.getFacetConfigurations());
        }
        
        if (confCurrent.getTransformersInfo() != null)
        {
            confTotal.setTransformersInfo(confCurrent.getTransformersInfo());
        }
        
        if (confCurrent.getPropertyTemplates() != null)
        {
            confTotal.setPropertyTemplates(confCurrent.getPropertyTemplates());
        }
    }

    /**
     * Applies the custom table data in three passes: metadata tables, then lookup tables with
     * their domains, then cascading mapping tables. Each pass first reads the names of the
     * editable tables that already exist. A matching name means update; otherwise the table is
     * created and undo SQL is appended. A failing table adds its name to the result and the loop
     * goes on, while a failing retrieval call throws to the caller.
     */
    private List<String> processCustomTableEditor(CustomTableConfiguration conf, SecuritySession session, StringBuilder rollBackSql)
            throws BaseTeamsException
    {

        List<String> errorsIds = new ArrayList<String>();

        List<DatabaseTable> existingEditableTables = MetadataAdminServices.getInstance().retrieveEditableMetadataTables(session);
        List<String> existingEditableTablesNames = new ArrayList<String>();
        for (DatabaseTable table : existingEditableTables)
        {
            existingEditableTablesNames.add(table.getTableName());
        }

        for (DatabaseTable table : conf.getMetadataTables())
        {
            try
            {
                // Existing metadata tables are only updated, so no undo SQL is written for them.
                // The undo statements cover only tables this run created.
                if (existingEditableTablesNames.contains(table.getTableName()))
                {
                    MetadataAdminServices.getInstance().updateDatabaseTable(table, session);
                    log.debug("Updating  custom table " + table.getTableName());
                }
                else
                {
                    MetadataAdminServices.getInstance().createMetadataDatabaseTable(table, session);
                    log.debug("Creating  custom table " + table.getTableName());
                    // Example for table T1: "drop table T1;" and "delete from
                    // METADATA_TABLE_INCLUSIONS where TABLE_NAME = 'T1' ;" each followed by a
                    // newline. They are appended only after the create call returns, so a create
                    // that throws leaves no undo entry.
                    rollBackSql.append(DROP_TABLE_SQL_PRE_STR + table.getTableName() + ";\n ");
                    rollBackSql.append(DELETE_ROW_META_TABLE_INCLUSION_STR + table.getTableName() + "' ;\n ");
                }
            }
            catch (Exception e)
            {
                errorsIds.add(table.getTableName());
                log.warn("Error while importing custom table " + table.getTableName() + " : " + e.getMessage());
            }
        }

        // Lookup Tables

        List<LookupTable> existingEditableLookupTables = MetadataAdminServices.getInstance().retrieveEditableLookupDomainTables(session);
        existingEditableTablesNames = new ArrayList<String>();
        // The list is reset and refilled with lookup table names. Reading a LookupTable as a
        // DatabaseTable compiles because it is a subtype.
        for (DatabaseTable table : existingEditableLookupTables)
        {
            existingEditableTablesNames.add(table.getTableName());
        }

        for (LookupTable table : conf.getLookupTables())
        {
            try
            {
                // Unlike metadata tables, lookup tables get their values written on every run. A
                // missing table is created first, and values are then updated for new and existing
                // tables alike.
                if (!existingEditableTablesNames.contains(table.getTableName()))
                {
                    MetadataAdminServices.getInstance().createLookupDatabaseTable(table, session);
                    log.debug("Creating  lookup table " + table.getTableName());
                    rollBackSql.append(DROP_TABLE_SQL_PRE_STR + table.getTableName() + ";\n ");
                    rollBackSql.append(DELETE_ROW_LOOKUP_TABLE_INCLUSION_STR + table.getTableName() + "' ;\n ");
                }
                MetadataAdminServices.getInstance().updateLookupTableValues(table, session);
                log.debug("Updating  lookup table values  " + table.getTableName());

            }
            catch (Exception e)
            {
                errorsIds.add(table.getTableName());
                log.warn("Error while importing lookup table " + table.getTableName() + " : " + e.getMessage());
            }

        }

        try
        {
            // The whole domain list is saved in one call. A failure is logged only at debug level
            // and adds nothing to the returned errors.
            MetadataAdminServices.getInstance().saveLookupDomains(conf.getLookupDomains(), session);
            log.debug("Saving all lookup domains -size : " + (conf.getLookupDomains() == null ? 0
                    : conf.getLookupDomains().size()));

        }
        catch (Exception e)
        {
            log.debug("Error while Saving or updating lookup domains -size : " + (conf.getLookupDomains() == null ? 0 : conf.getLookupDomains()
                    .size()));

        }

        // Cascading Tables

        List<CascadingLookupTable> existingEditableCascadeTables = MetadataAdminServices.getInstance().retrieveEditableCascadingDomainTable(
                session);
        existingEditableTablesNames = new ArrayList<String>();
        for (DatabaseTable table : existingEditableCascadeTables)
        {
            existingEditableTablesNames.add(table.getTableName());
        }

        for (CascadingLookupTable table : conf.getCascadingMappingTables())
        {
            try
            {
                // A new cascading table also gets its element definitions, built from the values
                // of its element map. Existing tables receive only the value update below.
                if (!existingEditableTablesNames.contains(table.getTableName()))
                {
                    MetadataAdminServices.getInstance().createCascadingDatabaseTable(table, session);
                    log.debug("Creating  custom cascading table " + table.getTableName());
                    rollBackSql.append(DROP_TABLE_SQL_PRE_STR + table.getTableName() + ";\n ");
                    List<CascadingElement> elements = new ArrayList<CascadingElement>();
                    elements.addAll(table.getElements().values());
                    MetadataAdminServices.getInstance().createCascadingTableElements(table, elements, session);
                    log.debug("Creating cascading mapping table defination " + table.getTableName());
                    // Undo for a cascading table drops the table and clears its
                    // CASCADING_TABLE_ELEMENTS rows. The delete is appended only after the
                    // elements were created without error.
                    rollBackSql.append(DELETE_ROW_CASCADING_TABLE_ELEMENTS_STR + table.getTableName() + "' ;\n ");
                }
                MetadataAdminServices.getInstance().updateCascadingDomainTableValues(table, session);
                log.debug("Updating cascading mapping table elements " + table.getTableName());
            }
            catch (Exception e)
            {
                errorsIds.add(table.getTableName());
                log.warn("Error while importing  cascading mapping table " + table.getTableName() + " : " + e.getMessage());
            }

        }

        return errorsIds;

    }

    /**
     * Validates the metadata configuration and saves it only when no message has ERROR severity.
     * Messages of other severities are dropped and not reported. The configuration is stored as
     * its JAXB XML string through saveMetadataWorkInProgress.
     */
    private List<String> processMetadataConfiguration(MetadataConfiguration metadataConfiguration, SecuritySession session, StringBuilder rollBackSql)
    {
        List<String> errorsIds = new ArrayList<String>();
        try
        {
            List<MetadataValidationMessage> validationMessages = MetadataAdminServices.getInstance().validateMetadataConfiguration(
                    metadataConfiguration, session);
            boolean validationErrors = false;
            if (!validationMessages.isEmpty())
            {

                for (MetadataValidationMessage message : validationMessages)
                {
                    if (message.getSeverity() == MetadataValidationMessage.Severity.ERROR)
                    {
                        // Each message already ends in a newline and writeErrorLog adds another,
                        // so validation errors are separated by blank lines in the log.
                        errorsIds.add(message.toString() + "\n");
                        validationErrors = true;
                    } 
                }
            }
            
            //save to DB
            if(!validationErrors)
            {
                String mde = JaxbSerializationUtil.serializeObjectToString(metadataConfiguration);
                MetadataAdminServices.getInstance().saveMetadataWorkInProgress(mde, session);
            }
        }
        catch (Exception e)
        {
            // Any exception from validation, serialization or saving becomes this one generic
            // message. The details go to the warn log.
            errorsIds.add("Error in saving Metadata Configuration");
            log.warn("Error while importing metadata configuration as " + e.getMessage());
        }
        return errorsIds;
    }

    /**
     * Replaces the metadata locales with the list held by metadataLocales in one service call. Any
     * failure yields a single generic error message.
     */
    private List<String> processMetadataLocales(MetadataLocaleList metadataLocales, SecuritySession session, StringBuilder rollBackSql)
    {
        List<String> errorsIds = new ArrayList<String>();

        try
        {
            MetadataAdminServices.getInstance().updateMetadataLocales(metadataLocales.getLocale(), session);
        }
        catch (Exception e)
        {
            errorsIds.add("Error while updating Metadata locale");
            log.warn("Error while importing metadata locales as " + e.getMessage());
        }

        return errorsIds;
    }

    /**
     * Creates or updates each feature on its own. The error message names the feature id, and the
     * loop goes on. Only BaseTeamsException is caught here; other exceptions leave the method and
     * end the caller's step sequence.
     */
    private List<String> processFETs(List<Feature> fets, SecuritySession session, StringBuilder rollBackSql)
    {
        List<String> errorsIds = new ArrayList<String>();

        for (Feature fet : fets)
        {
            try
            {
                RoleServices.getInstance().createOrUpdateFeature(fet, session);
            }
            catch (BaseTeamsException bte)
            {
                errorsIds.add("Error while saving FET " + fet.getId());
                log.warn("Error while importing FET as " + bte.getMessage());
            }
        }

        return errorsIds;
    }

    /**
     * Groups the role-feature enablements by role id, resolving each feature id through the
     * imported FET list, then creates or updates each role with its feature list. A missing or
     * empty FET list or enablement list adds an error, but the roles are still saved.
     */
    private List<String> processRoles(List<Role> roles, List<RoleFeatureEnablement> roleFeatures, List<Feature> fets, SecuritySession session,
            StringBuilder rollBackSql)
    {
        Map<RoleIdentifier, List<Feature>> roleFETMap = new HashMap<RoleIdentifier, List<Feature>>();
        Map<TeamsIdentifier, Feature> idToFeatureMap = new HashMap<TeamsIdentifier, Feature>();
        List<String> errorsIds = new ArrayList<String>();

        // create idFeatureRoleMap
        if (fets == null || fets.size() == 0)
        {
            errorsIds.add("Error while saving Roles because FETs/Feature's List is not set.");
        }
        if (fets != null)
        {
            for (Feature fet : fets)
            {
                // If a feature id occurs twice, the later Feature in list order is kept.
                idToFeatureMap.put(fet.getId(), fet);
            }
        }

        if (roleFeatures == null || roleFeatures.size() == 0)
        {
            errorsIds.add("Error while saving Roles because RoleFeatureEnablement List is not set.");
        }
        if (roleFeatures != null)
        {
            for (RoleFeatureEnablement roleFeature : roleFeatures)
            {
                // Example: enablements (R1,F1), (R1,F2), (R2,F1) give R1 -> [F1, F2] and R2 ->
                // [F1]. A feature id not found in fets resolves to null, and that null is still
                // added to the role's list.
                if (roleFETMap.containsKey(roleFeature.getRoleId()))
                {
                    List<Feature> values = roleFETMap.get(roleFeature.getRoleId());
                    values.add(idToFeatureMap.get(roleFeature.getFeatureId()));
                    roleFETMap.put(roleFeature.getRoleId(), values);
                }
                else
                {
                    List<Feature> values = new ArrayList<Feature>();
                    values.add(idToFeatureMap.get(roleFeature.getFeatureId()));
                    roleFETMap.put(roleFeature.getRoleId(), values);
                }
            }
        }

        for (Role role : roles)
        {
            try
            {
                // A role with no enablement gets null from the map, and createOrUpdateRole
                // receives that null as its feature list.
                RoleServices.getInstance().createOrUpdateRole(role, roleFETMap.get(role.getRoleId()), session);
            }
            catch (BaseTeamsException bte)
            {
                errorsIds.add("Error while saving Role " + role.getId());
                log.warn("Error while importing role as " + bte.getMessage());
            }
        }

        return errorsIds;

    }

    /**
     * Creates each user group under the parent id it carries. A failing group adds a message
     * naming its id, and the loop goes on.
     */
    private List<String> processUserGroups(List<UserGroup> userGroups, List<UserGroupUser> userGroupUser, List<UserGroupBranding> userGroupBrandings,
            Map<String, TeamsNumberIdentifier> userGroupFieldRestrictions, SecuritySession session, StringBuilder rollBackSql)
    {
        List<String> errorsIds = new ArrayList<String>();

        for (UserGroup userGroup : userGroups)
        {
            try
            {
                UserGroupServices.getInstance().createUserGroup(userGroup.getParentId(), userGroup, session);
            }
            catch (BaseTeamsException bte)
            {
                errorsIds.add("Error while saving user group  " + userGroup.getId());
                log.warn("Error while importing userGroup as " + bte.getMessage());
            }
        }

        return errorsIds;

    }

    /**
     * Creates each security policy in list order. A failing policy is reported by its id, and the
     * remaining policies are still processed.
     */
    private List<String> processSecurityPolicies(List<SecurityPolicy> securityPolicies, SecuritySession session, StringBuilder rollBackSql)
    {
        List<String> errorsIds = new ArrayList<String>();

        for (SecurityPolicy securityPolicy : securityPolicies)
        {
            try
            {
                SecurityPolicyServices.getInstance().createSecurityPolicy(securityPolicy, session);
            }
            catch (BaseTeamsException bte)
            {
                errorsIds.add("Error while saving securityPolicy  " + securityPolicy.getId());
                log.warn("Error while importing securityPolicy as " + bte.getMessage());
            }
        }

        return errorsIds;

    }

    /**
     * Creates each folder type through the container type admin service. Failures are recorded per
     * type id, and the loop goes on.
     */
    private List<String> processFolderTypes(List<ContainerType> folderTypes, SecuritySession session, StringBuilder rollBackSql)
    {
        List<String> errorsIds = new ArrayList<String>();

        for (ContainerType containerType : folderTypes)
        {
            try
            {
                ContainerTypeAdminServices.getInstance().createContainerType(containerType, session);
            }
            catch (BaseTeamsException bte)
            {
                errorsIds.add("Error while saving folderType  " + containerType.getId());
                log.warn("Error while importing folderTypes as " + bte.getMessage());
            }
        }

        return errorsIds;

    }

    /**
     * Adds each branding through the branding service. A failure is recorded with the branding id
     * and does not stop the others.
     */
    private List<String> processBrandings(List<Branding> brandings, SecuritySession session, StringBuilder rollBackSql)
    {
        List<String> errorsIds = new ArrayList<String>();

        for (Branding branding : brandings)
        {
            try
            {
                BrandingServices.getInstance().addBranding(branding, session);
            }
            catch (BaseTeamsException bte)
            {
                errorsIds.add("Error while saving brandings  " + branding.getId());
                log.warn("Error while importing brandings as " + bte.getMessage());
            }
        }

        return errorsIds;

    }

    /**
     * Creates each search configuration through the asset search service. Each failure adds a
     * message with that configuration's id.
     */
    private List<String> processSearchConfigurations(List<SearchConfiguration> searchConfiguratios, SecuritySession session, StringBuilder rollBackSql)
    {
        List<String> errorsIds = new ArrayList<String>();

        for (SearchConfiguration searchConfiguration : searchConfiguratios)
        {
            try
            {
                AssetSearchServices.getInstance().createSearchConfiguration(searchConfiguration, session);
            }
            catch (BaseTeamsException bte)
            {
                errorsIds.add("Error while saving searchConfiguration  " + searchConfiguration.getId());
                log.warn("Error while importing searchConfiguratios as " + bte.getMessage());
            }
        }

        return errorsIds;

    }

    /**
     * Creates each facet configuration through the same search service. Each failure adds a
     * message with its id, and the loop goes on.
     */
    private List<String> processFacetConfigurations(List<FacetConfiguration> facetConfigurations, SecuritySession session, StringBuilder rollBackSql)
    {
        List<String> errorsIds = new ArrayList<String>();

        for (FacetConfiguration facetConfiguration : facetConfigurations)
        {
            try
            {
                AssetSearchServices.getInstance().createFacetConfiguration(facetConfiguration, session);
            }
            catch (BaseTeamsException bte)
            {
                errorsIds.add("Error while saving facetConfiguration  " + facetConfiguration.getId());
                log.warn("Error while importing facetConfiguration as " + bte.getMessage());
            }
        }

        return errorsIds;

    }
    private List<String> processTransformers(List<TransformerInfo> transformers, SecuritySession session, StringBuilder rollBackSql)
    {
        List<String> errorsIds = new ArrayList<String>();

        for (TransformerInfo transformerInfo : transformers)
        {
        }

        return errorsIds;

    }

    /**
     * Imports each property template asset as its own single-asset legacy import job, naming the
     * ImportAsset after the asset. A failure is reported by asset name.
     */
    private List<String> processPropertyTemplates(List<Asset> propertyTemplates, SecuritySession session, StringBuilder rollBackSql)
    {
        List<String> errorsIds = new ArrayList<String>();

        for (Asset importAsset : propertyTemplates)
        {
            try
            {
            	ImportJob job = new ImportJob(new ImportAsset(importAsset.getName(), importAsset));
            	AssetImportServices.getInstance().performLegacyImportJob(job, session);
            }
            catch (BaseTeamsException bte)
            {
                errorsIds.add("Error while saving propertyTemplates  " + importAsset.getName());
                log.warn("Error while importing propertyTemplates as " + bte.getMessage());
            }
        }

        return errorsIds;

    }

    /**
     * Publishes the start event of a run on the internal event topic. The run number becomes the
     * event's object id and is appended to "AdminConfigurations" for the object name, so 4821
     * gives AdminConfigurations4821. The event map is built with the importing user's id.
     */
    private void sendStartEvent(String randomSecurityPolicyCount) throws BaseTeamsException
    {
        Event teamsEvent = null;
        List<NameValue> dataList = null;
        Map<String, Object> eventMap = null;

        teamsEvent = new Event(EventConstants.EventContextType.WORKFLOW, 29,
                WorkflowEvents.ADMIN_CONF_STARTED_WF);
        teamsEvent.setObjectData(randomSecurityPolicyCount, "AdminConfigurations" + randomSecurityPolicyCount,
                "AdminConfigurations");
        teamsEvent.setMessage("Import Admin Configurations is started");
        teamsEvent.setDescription("Import Admin Configurations is started");
        dataList = new ArrayList<NameValue>();
        // Only the start event carries a data list. Its single entry holds a fixed string of
        // dashes.
        dataList.add(new NameValue("ProcessingAssetIds", "------------------------"));
        teamsEvent.setData(dataList);
        eventMap = EventUtils.createEventMap(teamsEvent, securitySession.getUserId().asString());

        ArrayList<Map<String, Object>> msgList = new ArrayList<Map<String, Object>>(1);
        msgList.add(eventMap);
        // The one-element list is sent as a single batch through the JMS connection factory to the
        // internal event topic.
        JmsUtil.sendMessages(JmsUtil.CONNECTION_FACTORY_JNDI_NAME, EventConstants.CLIENT_INTERNAL_EVENT_TOPIC, "Teams Event", msgList, true);
    }

    /**
     * Same shape as the start event, but with the success workflow event id and no data list. It
     * is called only after every section step returned.
     */
    private void sendCompletedEvent(String randomSecurityPolicyCount) throws BaseTeamsException
    {
        Event teamsEvent = null;
        List<NameValue> dataList = null;
        teamsEvent = new Event(EventConstants.EventContextType.WORKFLOW, 29,
                WorkflowEvents.ADMIN_CONF_ASSETS_SUCCESS_WF);
        teamsEvent.setObjectData(randomSecurityPolicyCount, "AdminConfigurations" + randomSecurityPolicyCount,
                "AdminConfigurations");
        teamsEvent.setMessage("Import Admin Configurations is completed");
        teamsEvent.setDescription("Import Admin Configurations is completed");
        Map<String, Object> eventMapCompleted = EventUtils.createEventMap(teamsEvent, securitySession.getUserId().asString());

        ArrayList<Map<String, Object>> msgList2 = new ArrayList<Map<String, Object>>(1);
        msgList2.add(eventMapCompleted);
        JmsUtil.sendMessages(JmsUtil.CONNECTION_FACTORY_JNDI_NAME, EventConstants.CLIENT_INTERNAL_EVENT_TOPIC, "Teams Event", msgList2, true);
    }

    /**
     * Same shape again with the failed workflow event id. The import's catch block calls it with
     * the same run number that the start event used.
     */
    private void sendFailedEvent(String randomSecurityPolicyCount) throws BaseTeamsException
    {
        Event teamsEvent = null;
        List<NameValue> dataList = null;
        teamsEvent = new Event(EventConstants.EventContextType.WORKFLOW, 29,
                WorkflowEvents.ADMIN_CONF_ASSETS_FAILED_WF);
        teamsEvent.setObjectData(randomSecurityPolicyCount, "AdminConfigurations" + randomSecurityPolicyCount,
                "AdminConfigurations");
        teamsEvent.setMessage("Import Admin Configurations is failed");
        teamsEvent.setDescription("Import Admin Configurations is failed");
        Map<String, Object> eventMapFailed = EventUtils.createEventMap(teamsEvent, securitySession.getUserId().asString());

        ArrayList<Map<String, Object>> msgList2 = new ArrayList<Map<String, Object>>(1);
        msgList2.add(eventMapFailed);
        JmsUtil.sendMessages(JmsUtil.CONNECTION_FACTORY_JNDI_NAME, EventConstants.CLIENT_INTERNAL_EVENT_TOPIC, "Teams Event", msgList2, true);
    }

    /**
     * Writes one configuration as pretty-printed UTF-8 XML to rootDirectoryStr/fileName.xml; for
     * example "Roles" becomes Roles.xml. The object goes through JAXB to a string and is parsed
     * back into a JDOM document so that the pretty format can be applied. Errors are logged and
     * swallowed, so one failed section does not stop an export. A null configuration writes
     * nothing.
     */
    public static void writeXML(AdminConfigurations adminConfigurations, String fileName, String rootDirectoryStr)
    {
        if (adminConfigurations == null)
        {
            return;
        }

        XMLOutputter outputter = getPrettyXMLOutputter();
        String adminConfigurationsStr = null;
        try
        {
            adminConfigurationsStr = JaxbSerializationUtil.serializeObjectToString(adminConfigurations);
            File xmlFile = new File(rootDirectoryStr, fileName + ".xml");
            xmlFile.exists();
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(xmlFile), "UTF-8");
            Document doc = convertStringToDocument(adminConfigurationsStr);
            outputter.output(doc, outputStreamWriter);
            outputStreamWriter.close();
        }
        catch (Exception e)
        {
            log.error(e.getMessage());
        }
        return;

    }

    // convert String to JDOM Document

    public static Document convertStringToDocument(String xmlStr)
    {
        // Parses the XML text into a JDOM document. Parse and read errors are caught silently, so
        // the result is null for bad input. The root element's own text is also printed to
        // standard output.
        SAXBuilder saxBuilder = new SAXBuilder();
        // reject DOCTYPE declarations so no external entities are resolved
        saxBuilder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Document doc = null;
        try
        {
            doc = saxBuilder.build(new StringReader(xmlStr));
            String message = doc.getRootElement().getText();
            System.out.println(message);
        }
        catch (JDOMException e)
        {
        }
        catch (IOException e)
        {
        }

        return doc;
    }

    /**
     * The pretty format indents nested elements. The declared encoding is set to UTF-8 to match
     * the UTF-8 writer used in writeXML.
     */
    protected static XMLOutputter getPrettyXMLOutputter()
    {
        Format format = Format.getPrettyFormat();
        format.setEncoding("UTF-8");
        XMLOutputter serializer = new XMLOutputter(format);
        return serializer;
    }

    /**
     * Reads the home area from the CONTENT/CONFIG/TEAMS_HOME_AREA preference. A missing or empty
     * value is logged as an error but still returned unchanged, so callers receive null or an
     * empty string.
     */
    public static String getTeamsHomeFolder()
    {
        log.trace(">>>getTeamsHomeFolder");

        String localPath = Preferences.getPreference("CONTENT", "CONFIG",
                "TEAMS_HOME_AREA");

        // If the configuration setting is missing..
        
        if(localPath == null || localPath.equals(""))
        {
            StringBuilder b = new StringBuilder("Missing Tresource setting for [");
            b.append("CONTENT").append("/").append("CONFIG").append("/");
            b.append("TEAMS_HOME_AREA").append("].");
           
            log.error(b.toString());
        }

        // Write a log message if debug level logging is enabled..
        
        if (log.isDebugEnabled())
        {
            log.debug("Shared working area [" + localPath + "].");
        }
        
        log.trace("<<<getTeamsHomeFolder");
        return localPath;
    }
    
    
    /**
     * Builds a new numbered export folder under <home>/data/AdminConfigurations/export. Example:
     * home /opt/teams gives /opt/teams/data/AdminConfigurations/, then .../export, then
     * .../export/4821. Each level uses mkdir, which creates one level only, so the home folder
     * must exist. A random number that matches an existing folder reuses that folder as it is.
     */
    public static File getAdminConfExportDir()
    {
        log.trace(">>>getAdminConfExportDir");
        StringBuilder builder = new StringBuilder();
        String localPath = getTeamsHomeFolder();
        builder.append(localPath);
        builder.append("/data/AdminConfigurations");

        // The slash test looks at the home value, not the built string. A home ending in "/" gives
        // "//data/AdminConfigurations" with no trailing slash; File normalizes the doubled
        // separator.
        if(!localPath.endsWith("/") && !localPath.endsWith("\\"))
        {
            builder.append("/");
        }

        String rootDir = builder.toString();
        // Write a log message if debug level logging is enabled..
        
        if (log.isDebugEnabled())
        {
            log.debug("Export Admin Configuraion work area [" + rootDir + "].");
        }

        // Expansion runs after the path is assembled, so config variables in the home value are
        // resolved here. Backslashes are then turned into forward slashes before any folder is
        // made.
        rootDir = ConfigurationUtil.expandConfigVariables(rootDir);
        rootDir = rootDir.replace("\\","/");
        File folder = new File(rootDir);
        Boolean status = false;;
        if( ! folder.exists())
            status = folder.mkdir();

        folder = new File(rootDir,"export");
        if( ! folder.exists())
            status= folder.mkdir();

        // A four-digit folder name for each export keeps runs apart inside the shared export
        // folder.
        int randomNumber = generateRandomNumber(1000, 9999);
        String randomNumbStr = new Integer(randomNumber).toString();

        folder = new File(folder,randomNumbStr);
        if( ! folder.exists())
            status= folder.mkdir();

        log.debug("<<<getAdminConfExportDir  created folder " + folder.getAbsolutePath() + " status " + status);

        return folder;
    }
    
    /**
     * Same base path as the export folder, but with a fixed import subfolder and no random part,
     * so every import shares it. The lock file, the rollback SQL, the error log and the XML files
     * to import all live here.
     */
    public static File getAdminConfImportDir()
    {
        log.trace(">>>getAdminConfImportDir");
        StringBuilder builder = new StringBuilder();
        String localPath = getTeamsHomeFolder();
        builder.append(localPath);
        builder.append("/data/AdminConfigurations");

        if(!localPath.endsWith("/") && !localPath.endsWith("\\"))
        {
            builder.append("/");
        }

        String rootDir = builder.toString();
        // Write a log message if debug level logging is enabled..
        
        if (log.isDebugEnabled())
        {
            log.debug("Export Admin Configuraion work area [" + rootDir + "].");
        }

        rootDir = ConfigurationUtil.expandConfigVariables(rootDir);
        rootDir = rootDir.replace("\\","/");
        File folder = new File(rootDir);
        Boolean status = false;;
        if( ! folder.exists())
            status = folder.mkdir();

        folder = new File(rootDir,"import");
        if( ! folder.exists())
            status= folder.mkdir();

        log.debug("<<<getAdminConfImportDir  created folder " + folder.getAbsolutePath() + " status " + status);
        return folder;
    }

    /**
     * Ensures rootDir exists (a single-level mkdir) and names the zip AdminConfigurations.zip
     * inside it. The zip therefore sits in the same folder that writeZIP archives. The name is one
     * that loadConfigsFromTeams skips.
     */
    public static File getOutputZipFile(File rootDir)
    {
        log.trace(">>>GetRootDirectory");
        
        if (!rootDir.exists())
        {
            rootDir.mkdir();
        }
        
        log.trace("<<<GetRootDirectory");
        return new File(rootDir, "AdminConfigurations.zip");
    }
    
    /**
     * Reads compress_mode as an integer level; "6" gives 6. A missing header gives null, and a
     * non-number such as "high" is logged and also gives null. The result is passed on to ZipUtils
     * as it is.
     */
    public static Integer getCompressionLevelHeader(HttpServletRequest httpServletRequest)
    {
        Integer compressLevel = null;
        String value = httpServletRequest.getHeader("compress_mode");
        if (value != null)
        {
            try
            {
                compressLevel = Integer.parseInt(value);
            }
            catch (NumberFormatException e)
            {
                log.error("Number format exception.", e);
                compressLevel = null;
            }
        }
        
        return compressLevel;
    }


    public static void setOctetStreamContentType(HttpServletResponse httpServletResponse)
    {
        httpServletResponse.setContentType("application/octet-stream");
    }
    
    public static void setChunkedTransferEncoding(HttpServletResponse httpServletResponse)
    {
        // Enable chunked transfer encoding (HTTP 1.1)
        
        httpServletResponse.setHeader("Transfer-Encoding", "chunked");
    }
    
    /**
     * Maps store_mode to a ZipUtils storage method. Matching is exact and case-sensitive, so
     * "Store" is logged as unknown and yields null, as does a missing header.
     */
    public static Integer getStorageMethodHeader(HttpServletRequest httpServletRequest)
    {
        Integer storeMethod = null;
        String value = httpServletRequest.getHeader("store_mode");
        if (value != null)
        {
            if (value.equals("store"))
            {
                storeMethod = ZipUtils.STORAGE_METHOD__STORE;
            }
            else if (value.equals("compress"))
            {
                storeMethod = ZipUtils.STORAGE_METHOD__COMPRESS;
            }
            else
            {
                log.warn("Unknown archive storage method [" + value + "].");
                storeMethod = null;
            }
        }
        
        return storeMethod;
    }
    
    /**
     * Only the exact string "true" enables recursion. "TRUE", "yes" or a missing header all give
     * false.
     */
    public static boolean getRecursiveHeader(HttpServletRequest httpServletRequest)
    {
        boolean isRecursive = false;
        String value = httpServletRequest.getHeader("recursive_dir");
        if ((value != null) && (value.equals("true")))
        {
            isRecursive = true;
        }
        
        return isRecursive;
    }
    
    /**
     * Streams outputFile into the response body as chunked octet-stream data, then sets status
     * 200. The file is deleted after sending only when its name equals ZIP_FILENAME.
     * processExportAdminConfigurations passes the zip's own name, so the zip it sends is removed.
     * Errors are logged and not rethrown, so the caller gets no exception from a failed transfer.
     */
    public static void writeOnHttpResponce(File outputFile, String ZIP_FILENAME, HttpServletResponse httpServletResponse, HttpServletRequest httpServletRequest)
    {
        StopWatch stopWatch = null;
        
        // Timing runs only with debug logging. stopWatch covers the whole method, and watch covers
        // only the copy.
        if (log.isDebugEnabled())
        {
            stopWatch = new StopWatch();
            stopWatch.start();
        }
        
        FileInputStream fileInputStream = null;
        OutputStream responseOutputStream = null;
        
        try
        {
            StopWatch watch = null;
            if (log.isDebugEnabled())
            {
                watch = new StopWatch();
                watch.start();
            }
            
            setOctetStreamContentType(httpServletResponse);
            setChunkedTransferEncoding(httpServletResponse);
            
            fileInputStream = new FileInputStream(outputFile);
            responseOutputStream = httpServletResponse.getOutputStream();
            
            try
            {
                log.debug("Copy archive to response starts ...");
                // The copy buffer size comes from the HTTP_CHUNK_SIZE preference and defaults to
                // 1048576 bytes (1 MiB).
                int bufferSize = Preferences.getIntPreference("TRANSFER_SCHEME", "DEFAULT_SCHEME", "HTTP_CHUNK_SIZE", (1048576));
                FileUtils.copy(fileInputStream, responseOutputStream, bufferSize);
                log.debug("Copy archive to response complete.");
            }
            finally
            {
                // Both streams are closed, and the matching file is removed, even when the copy
                // throws.
                IOUtils.closeQuietly(fileInputStream);
                IOUtils.closeQuietly(responseOutputStream);
                if (outputFile.getName().equals(ZIP_FILENAME))
                {
                    outputFile.delete();
                }
            }
           
            if (log.isDebugEnabled())
            {
                log.debug("Time taken for coping content to HTTP response [" + watch.toString() + "] from outputFile " + outputFile
                        .getAbsolutePath());
            }

            // Set the response status code..
            
            httpServletResponse.setStatus(200);
            
            if (log.isDebugEnabled())
            {
                stopWatch.stop();
                log.debug("Total time taken for content archived and copied to HTTP response is [" + stopWatch.toString() + "]...");
            }
        }
        catch (Exception e)
        {
            log.error("Exception in ExportAdminConfiguratonsAction. Sending status code [500] and message [" + e.getMessage() + "] in HTTP response.", e);
        }
       
        log.trace("<<<ExportAdminConfiguratonsAction");
    }
    
    /**
     * Reads recursive_dir, store_mode and compress_mode from the request and zips rootDirectory
     * into outputZip with them. Null storage or level values are passed through unchanged.
     */
    public static void writeZIP(File rootDirectory, File outputZip, HttpServletResponse httpServletResponse, HttpServletRequest httpServletRequest)  throws BaseTeamsException, IOException
    {
        boolean recursive = getRecursiveHeader(httpServletRequest);
        Integer storageMethod = getStorageMethodHeader(httpServletRequest);
        Integer compressionLevel = getCompressionLevelHeader(httpServletRequest);
        ZipUtils.zipDirectory(rootDirectory, outputZip, recursive, storageMethod, compressionLevel);
    }
    
    /**
     * Writes the collected undo SQL as UTF-8 to RollBack_AdminConfigurations.sql in the import
     * folder. Failures are logged and not thrown, so an import still goes on to write its error
     * log.
     */
    public static void writeRollBackSQL(StringBuilder rollbackSql )
    {
        InputStream is=null;
        try{
            is = IOUtils.toInputStream(rollbackSql.toString(), "utf-8");
            File outputFile = new File(getAdminConfImportDir(), "RollBack_AdminConfigurations.sql");
            FileUtils.storeFileFromStream(is, outputFile, true);
            log.debug(" >>> writeXML bytes");

        }
        catch (Exception e)
        {
            log.error(e.getMessage());
        }
        finally
        {
            IOUtils.closeQuietly(is);
        }
    }

    /**
     * Writes each error message as its own line to ERRORS_AdminConfigurations.log in the import
     * folder. An empty list writes empty text. Write failures are only logged.
     */
    public static void writeErrorLog(List<String> errorIds)
    {
        StringBuffer sf = new StringBuffer();

        for (String errorId : errorIds)
        {
            sf.append(errorId + "\n");
        }

        InputStream is = null;
        try
        {
            is = IOUtils.toInputStream(sf.toString(), "utf-8");
            File outputFile = new File(getAdminConfImportDir(), "ERRORS_AdminConfigurations.log");
            FileUtils.storeFileFromStream(is, outputFile, true);
        }
        catch (Exception e)
        {
            log.error(e.getMessage());
        }
        finally
        {
            IOUtils.closeQuietly(is);
        }
    }

    /**
     * Exports each section the request asks for into its own XML file in a new numbered export
     * folder, then zips that folder. Each branch builds a fresh AdminConfigurations that holds
     * only its section, and on import loadConfigsFromTeams merges such files back into one. Unless
     * the export stays in the home area, the zip is sent as an attachment. Service failures throw
     * to the caller; otherwise an empty string is returned.
     */
    public static String processExportAdminConfigurations(AdminConfigurationsRequest adminConfigurationsRequest, SecuritySession securitySession,
            HttpServletRequest request,HttpServletResponse response)  throws BaseTeamsException, IOException
    {
        AdminConfigurations adminConfigurations = null;

        File rootDirectory = getAdminConfExportDir();
        // Computed before any XML is written. The zip file lives inside the folder it archives.
        File outputZip=getOutputZipFile(rootDirectory);

        if (adminConfigurationsRequest.isLoadCustomTableEditor()){

            List<LookupTable> editableLookupTabless = null;
            List<DatabaseTable> customTables = null;
            List<LookupDomain> editableLookups = null;
            List<CascadingLookupTable> cascadingMappingTables = null;

            editableLookupTabless = MetadataAdminServices.getInstance().retrieveEditableLookupDomainTables(securitySession);
            customTables = MetadataAdminServices.getInstance().retrieveEditableMetadataTables(securitySession);
            // The request's domain-values flag is passed here and also to the metadata
            // configuration export below.
            editableLookups = MetadataAdminServices.getInstance().retrieveEditableLookupDomains(adminConfigurationsRequest.isLoadDomainValues(), securitySession);
            cascadingMappingTables = MetadataAdminServices.getInstance().retrieveEditableCascadingDomainTable(securitySession);
            adminConfigurations =     new AdminConfigurations();
            CustomTableConfiguration cte = new CustomTableConfiguration();
            cte.setCascadingMappingTables(cascadingMappingTables);
            cte.setLookupDomains(editableLookups);
            cte.setLookupTables(editableLookupTabless);
            cte.setMetadataTables(customTables);
            adminConfigurations.setCustomTableConfiguration(cte);
            writeXML(adminConfigurations, "CustomTableEditor", rootDirectory.getAbsolutePath());
        }

        if (adminConfigurationsRequest.isLoadMetadataConfigurations())
        {
            MetadataConfiguration mde = MetadataAdminServices.getInstance().retrieveMetadataConfiguration(securitySession, true, adminConfigurationsRequest.isLoadDomainValues());
            adminConfigurations  =     new AdminConfigurations();
            adminConfigurations.setMetadataConfiguration(mde);
            writeXML(adminConfigurations, "MetadataEditor", rootDirectory.getAbsolutePath());
        }
        if (adminConfigurationsRequest.isLoadFETs())
        {
            adminConfigurations  =     new AdminConfigurations();
            List<Feature> fets = RoleServices.getInstance().retrieveAllFeatures(securitySession);
            adminConfigurations.setFets(fets);
            writeXML(adminConfigurations, "FETs", rootDirectory.getAbsolutePath());
        }

        if (adminConfigurationsRequest.isLoadRoles())
        {
            adminConfigurations  =     new AdminConfigurations();
            Role[] roles = RoleServices.getInstance().retrieveRoles(securitySession);
            // The role and group services return arrays, which Arrays.asList wraps as fixed-size
            // lists backed by those arrays.
            adminConfigurations.setRoles(Arrays.asList(roles));
            List<RoleFeatureEnablement> roleFeatures = RoleServices.getInstance().retrieveFeaturePermissions(securitySession);
            adminConfigurations.setRoleFeatures(roleFeatures);
            writeXML(adminConfigurations, "Roles", rootDirectory.getAbsolutePath());
        }

        if(adminConfigurationsRequest.isLoadUserGroups()){
            adminConfigurations  =     new AdminConfigurations();
            UserGroup[] userGroup= UserGroupServices.getInstance().retrieveAllUserGroups(securitySession);
            adminConfigurations.setUserGroups(Arrays.asList(userGroup));
            // Besides the groups, this file carries the field restriction name map and the full
            // list of field restrictions.
            Map<String, TeamsNumberIdentifier> userGroupFieldRestrictions = FieldRestrictionServices.getInstance().getFieldRestrictionNameMap(securitySession);
            adminConfigurations.setUserGroupFieldRestrictions(userGroupFieldRestrictions);
            List<FieldRestriction> fieldRestrictions=FieldRestrictionServices.getInstance().getAllFieldRestrictions(securitySession);
            adminConfigurations.setFieldRestrictions(fieldRestrictions);
            writeXML(adminConfigurations, "UserGroups", rootDirectory.getAbsolutePath());


        }
        if(adminConfigurationsRequest.isLoadSecurityPolicies())
        {
            adminConfigurations  =     new AdminConfigurations();
            SecurityPolicy[] securityPolicies = SecurityPolicyServices.getInstance().retrieveAllSecurityPolicies(securitySession);
            adminConfigurations.setSecurityPolicies(Arrays.asList(securityPolicies));
            writeXML(adminConfigurations, "SecurityPolicies", rootDirectory.getAbsolutePath());
        }
        if(adminConfigurationsRequest.isLoadFolderTypes())
        {
            adminConfigurations  =     new AdminConfigurations();
            List<ContainerType> containerTypes = ContainerTypeAdminServices.getInstance().getAllContainerTypes(securitySession);
            adminConfigurations.setFolderTypes(containerTypes);
            writeXML(adminConfigurations, "FolderTypes", rootDirectory.getAbsolutePath());
        }
        if(adminConfigurationsRequest.isLoadBrandings())
        {
            
            adminConfigurations  =     new AdminConfigurations();
            List<Branding> brandings = BrandingServices.getInstance().retrieveAllBrandings(securitySession);
            adminConfigurations.setBrandings(brandings);
            writeXML(adminConfigurations, "Brandings", rootDirectory.getAbsolutePath());
        }
        if(adminConfigurationsRequest.isLoadSearchConfigurations())
        {
            adminConfigurations  =     new AdminConfigurations();
            List<SearchConfiguration> searchConfigurations = AssetSearchServices.getInstance().retrieveSearchConfigurationList(true,securitySession);
            adminConfigurations.setSearchConfigurations(searchConfigurations);
            writeXML(adminConfigurations, "SearchConfigurations", rootDirectory.getAbsolutePath());
        }
        if(adminConfigurationsRequest.isLoadFacetConfigurations())
        {
            adminConfigurations  =     new AdminConfigurations();
            List<FacetConfiguration> searchConfigurations = AssetSearchServices.getInstance().retrieveFacetConfigurationList(true,securitySession);
            adminConfigurations.setFacetConfigurations(searchConfigurations);
            writeXML(adminConfigurations, "FacetConfigurations", rootDirectory.getAbsolutePath());
        }
        if(adminConfigurationsRequest.isLoadTransformers())
        {
        }
        if(adminConfigurationsRequest.isLoadPropertyTemplates())
        {
        }
        // Zips once all XML files are written. The storage method and the compression level come
        // from this request's headers.
        writeZIP(rootDirectory,outputZip,response, request);
        // check whether to keep the export in the TEAMS home directory or send it in the HTTP response.
        if ( ! adminConfigurationsRequest.isExportToTeamsHome())
        {
            // Set the content type of the response .. 
            response.setContentType("application/zip; charset=UTF-8");
            // writeOnHttpResponce then sets the octet-stream content type, which replaces the zip
            // type set above. It also enables chunked encoding before copying the zip.
            response.setHeader("Content-Disposition", "attachment;filename=" + outputZip.getName());
            writeOnHttpResponce(outputZip, outputZip.getName(), response, request);
        }
        // File.delete removes a directory only when it is empty. The boolean result is only
        // logged.
        log.debug("Deleted rootDirectory "+rootDirectory.delete() + " after writing " + outputZip.getAbsolutePath());

        return "";
    }



    /**
     * Creates the lock file in the import folder with one byte of content. Only the file's
     * existence is checked, so the content carries no meaning. An IOException here propagates to
     * the import, whose outer catch logs it; its finally block still tries to delete the lock.
     */
    private void createLockFile() throws IOException
    {
        log.trace(">>createLockFile()");
        File lockFile = new File(getAdminConfImportDir(), "inprogress.lock");

        FileOutputStream out = null;
        try
        {
            out = new FileOutputStream(lockFile);
            out.write("j".getBytes());
        }
        finally
        {

            IOUtils.closeQuietly(out);
        }
        log.trace("<<createLockFile()");
    }

    /**
     * True when inprogress.lock exists in the import folder. Neither age nor owner is checked, so
     * a lock that could not be deleted blocks imports until it is removed.
     */
    public static Boolean checkLockFile()
    {
        File lockFile = new File(getAdminConfImportDir(), "inprogress.lock");

        boolean exist = lockFile.exists();
        return exist;
    }

    /**
     * Removes the lock. A failed delete is reported only if the file still exists afterwards, both
     * on standard output and in the error log, and nothing is thrown.
     */
    private void deleteLockFile()
    {
        File lockFile = new File(getAdminConfImportDir(), "inprogress.lock");

        if (!lockFile.delete() && lockFile.exists())
        {
            System.out.println("Unable to delete lock file at " + lockFile.getAbsolutePath() + " - please delete this file manually");
            log.error("Unable to delete lock file at " + lockFile.getAbsolutePath() + " - please delete this file manually");
        }
    }

}
