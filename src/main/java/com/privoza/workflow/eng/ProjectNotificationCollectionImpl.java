/*
 * Rebuilds the notification collection from the server's event configurations and reads it back as
 * ProjectNotification wrappers. initializeEntriesWithServerData clears the collection and then
 * adds one entry per event configuration whose context is PROJECT and whose component ID is
 * 3000000. Every added entry is stamped with the same notify-group string, read from the
 * preference store by getNotifyGroupConfigurationValue. The readers, getProjectNotifications and
 * getNotificationByEventID, only see what the last initialization added, so initialization must
 * run first.
 */
package com.privoza.workflow.eng;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.prefs.Preferences;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.event.EventConfiguration;
import com.eldanex.event.EventConstants;
import com.eldanex.event.services.EventServices;
import com.eldanex.security.SecuritySession;
import com.privoza.workflow.ProjectNotification;
import com.privoza.workflow.ProjectNotificationCollection;
import com.privoza.workflow.WorkflowPropertyManager;

import java.util.Collection;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.common.common.TeamsException;

public class ProjectNotificationCollectionImpl extends WorkflowCollectionImpl implements ProjectNotificationCollection
{
    private static final Log log = LogFactory.getLog(ProjectNotificationCollectionImpl.class);

    public ProjectNotificationCollectionImpl(EntryCollection entryCollection)
    {
        super(entryCollection.getTabularProperty(), entryCollection.getAsset());
    }

    /**
     * Returns an array of project notifications contained in this collection.
     **/
    public ProjectNotification[] getProjectNotifications()
    {
        log.debug(">>>GetProjectNotifications");
        // Null entries are skipped, so the array is as long as the number of non-null entries, in
        // the order getEntries returns them, with no sorting.
        Vector xpnVec = getEntries();
        Vector xvalidPNVec = new Vector();
        for (int i = 0; i < xpnVec.size(); i++)
        {
            Entry xentry = (Entry) xpnVec.elementAt(i);
            if (xentry != null)
                xvalidPNVec.addElement(new ProjectNotificationImpl(xentry));
        }// end for(int i = 0; i < xpnVec.size(); i++)
        ProjectNotification[] xpns = new ProjectNotification[xvalidPNVec.size()];
        xvalidPNVec.copyInto(xpns);

        log.debug("<<<GetProjectNotifications");
        return xpns;
    }

    /**
     * Initialize the entries collection with data from the server
     * @throws TeamsException if the event configurations cannot be retrieved.
     */
    public void initializeEntriesWithServerData() throws TeamsException
    {
        log.debug(">>>InitializeEntriesWithServerData");
        //grab all existing entries and clear them.
        clear();

        //Retrieve Event configuration
        //Get workflow service event configuration options
        final Map<TeamsIdentifier, EventConfiguration> eventMap;
        // clear() has already run at this point, so if retrieval fails the collection is left
        // empty rather than holding the previous entries.
        try
        {
            eventMap = EventServices.getInstance().retrieveEventConfigurations(new SecuritySession(super.getTSecCtx()));
        }
        catch (BaseTeamsException e)
        {
            // The service exception is wrapped so the method only throws the declared
            // TeamsException.
            throw new TeamsException(e);
        }

        if (log.isDebugEnabled())
        {
            if (eventMap == null)
                log.debug("Retrieved Event Configuration map is null.");
            else
            {
                final Collection values = eventMap.values();
                if (values != null)
                    log.debug("Retrieved Event Configuration map value count is [" + values.size() + "].");
            }
        }

        //Retrieve notification group configuration...
        final String notifyGroupValue = getNotifyGroupConfigurationValue();

        log.debug("Dumping Project Event Configuration elements ...");
        // Filter out only notification events based on ctx = PROJECT and cmp = PROJECT
        for (final EventConfiguration config : eventMap.values())
        {
            //Debugging...
            if (log.isDebugEnabled())
                log.debug("Project Event Configuration - " + "Event Id [" + config.getEventId() + "], Component Id [" + config.getComponentId() +
                    "], " + "Context [" + config.getContext() + "], Description [" + config.getDescription() + "]");

            // Both tests must pass. A PROJECT-context configuration with any other component ID,
            // or component 3000000 in another context, adds no entry.
            if ((EventConstants.EventContextType.PROJECT.equals(config.getContext())) &&
                (config.getComponentId() == 3000000))
            {
                log.debug("Event Config matches Project Context and Project Component. Adding to internal list.");
                Entry xnewEntry = addEntry();
                xnewEntry.setColumnValue(WorkflowPropertyManager.COMPONENT_ID, Integer.toString(config.getComponentId()));
                // For example, a context whose enum ordinal is 2 is stored as "3".
                xnewEntry.setColumnValue(WorkflowPropertyManager.CONTEXT_ID, Integer.toString(config.getContext().ordinal() + 1)); //context IDs are the enum ordinal plus one
                xnewEntry.setColumnValue(WorkflowPropertyManager.EVENT_ID, config.getEventId().asString());
                xnewEntry.setColumnValue(WorkflowPropertyManager.MESSAGE, config.getMessage());
                // notifyGroupValue was read once before the loop, so every entry added in this
                // pass carries the identical notify-group string.
                xnewEntry.setColumnValue(WorkflowPropertyManager.NOTIFY_GROUP, notifyGroupValue);
                xnewEntry.setColumnValue(WorkflowPropertyManager.PUBLICATION_KEY, config.getLegacyPublicationKey());
            }
        }
        log.debug("Dump of Project Event Configuration elements complete.");

        log.debug("<<<InitializeEntriesWithServerData");
    }

    /**
     * Get the workflow service notification group value from the preference store
     * @return the notification group configuration value
     */
    private String getNotifyGroupConfigurationValue()
    {
        log.debug(">>>GetNotifyGroupConfigurationValue");

        final String component = "WORKFLOW";
        final String key = "CONFIG";
        final String name = "NOTIFICATION_SETTING";
        final String defaultValueStr = "3";
        final int defaultValue = 3;

        // A missing preference yields the default "3", which then passes both checks below.
        String valueStr = Preferences.getPreference(component, key, name, defaultValueStr);

        int value = -1;
        try
        {
            // A non-numeric value such as "abc" lands in the catch block, and both the string and
            // the int fall back to the default.
            value = Integer.parseInt(valueStr);
        }
        catch (NumberFormatException e)
        {
            log.error("Unable to parse " + component + "/" + key + "/" + name + " value [" + valueStr + "]. Using default [" + defaultValueStr + "].");
            valueStr = defaultValueStr;
            value = defaultValue;
        }
        // Accepted values are 0 through 7 inclusive. For example, "8" or "-1" parse cleanly but
        // are replaced here by "3".
        if (value < 0 || value > 7)
        {
            log.error(component + "/" + key + "/" + name + " value [" + valueStr + "] is invalid. Using default [" + defaultValueStr + "].");
            valueStr = defaultValueStr;
            value = defaultValue;
        }

        log.debug("<<<GetNotifyGroupConfigurationValue. Value is [" + valueStr + "].");
        // The original string is returned, not the parsed int, so a value like "05" passes
        // validation and is stored as "05". ProjectNotificationImpl.getNotifyGroup later parses it
        // back to 5.
        return valueStr;
    }

    /**
     * Returns the notification matching the passed in event.
     * Returns Null if there is no match
     **/
    public ProjectNotification getNotificationByEventID(String eventID)
    {
        // Matching is on the EVENT_ID column, which initializeEntriesWithServerData fills from
        // config.getEventId().asString().
        Entry[] xnotifMatches = filter(WorkflowPropertyManager.EVENT_ID, eventID);
        if (xnotifMatches == null || xnotifMatches.length < 1)
            return null;
        // Duplicate event IDs are tolerated: a warning is logged and the first match is used.
        if ((xnotifMatches.length > 1) && (log.isWarnEnabled()))
            log.warn("ProjectNotificationCollectionImpl.getByEventID(" + eventID + ") had more than one match!");

        return new ProjectNotificationImpl(xnotifMatches[0]);
    }
}
