package com.privoza.workflow;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.security.SecuritySession;
import com.eldanex.workflow.legacy.services.LegacyWorkflowServices;
import com.privoza.workflow.eng.WorkflowTemplateHelper;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

/**
 * Factory object for retrieving workflow templates from the EDM.
 * 
 */
public class
WorkflowTemplateFactory 
{
    //
    // Private
    //

    private static final Log log = LogFactory.getLog(WorkflowTemplateFactory.class);

    //
    // Implementation
    //

    /**
     * Retrieves template names from the EDM as strings and returns as an
     * array.
     * 
     * @param secSess   user security session to use for this method
     * @return          array of strings representing workflow template
     *                  names
     * @throws evsara.common.common.TeamsException      if an unexpected error occurs
     */
    public static String[] retrieveTemplateList(TSecCtx secSess)
        throws TeamsException
    {
        // A new SecuritySession is built from the TSecCtx on every call; none is cached between
        // calls.
        try {
            SecuritySession session = new SecuritySession(secSess);
            LegacyWorkflowServices services = LegacyWorkflowServices.getInstance();
            String[] tmpList = services.getWorkflowTemplateList(session);
            return (tmpList);
        }
        catch (BaseTeamsException e) {
            // BaseTeamsException is wrapped in TeamsException so that callers deal with only the
            // legacy exception type.
            throw new TeamsException(e);
        }
    }

    /**
     * Retrieves a template from EDM, parses it into a
     * <code>WorkflowTemplate</code> object, and returns it.
     * 
     * @param name      the name of the template to retrieve
     * @param mySecCtx  user security context to use for this method
     * @return          <code>WorkflowTemplate</code> object
     *                  representing the workflow template with the
     *                  matching name, or <code>null</code> if the
     *                  template content is empty.
     * @throws evsara.common.common.TeamsException          if the template name is
     *                      null or blank, or if retrieving the template
     *                      fails.
     */
    public static WorkflowTemplate
        retrieveTemplate(String name, TSecCtx mySecCtx)
        throws TeamsException
    {
        // validate template name
        if ((name == null) || (name.trim().length() == 0)) {
            // Names that are null, empty, or made up only of whitespace are rejected before any
            // call to the services. The message says "null" but covers all three cases.
            TeamsException except;
            except = new TeamsException(
                5,
                "ComponentMsg65540",
                "template name cannot be null.");
            throw except;
        }

        // Get templates from services
        byte[] replyBuf;
        try {
            SecuritySession session = new SecuritySession(mySecCtx);
            LegacyWorkflowServices services = LegacyWorkflowServices.getInstance();
            replyBuf = services.getWorkflowTemplate(name, session);
        }
        catch (BaseTeamsException e) {
            throw new TeamsException(e);
        }

        // Parse
        if ((replyBuf != null) && (replyBuf.length > 0)) {
            // The bytes are decoded with the platform default charset, so non-ASCII template text
            // can come out differently on hosts with different default encodings.
            String templateString = new String(replyBuf);

            return (WorkflowTemplateHelper.parseTemplateFile(templateString));
        }
        else {
            // A reply that is null or zero-length returns null rather than throwing, so callers
            // must check the result for null.
            log.debug("Received empty string for template: " + name);
            return (null);
        }
    }
}
