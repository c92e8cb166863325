package com.eldanex.rulesengine;

import com.eldanex.common.prefs.Preferences;
import com.eldanex.common.utils.FilenameConflictUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.rules.RuleRuntime;
import javax.rules.RuleServiceProvider;
import javax.rules.RuleServiceProviderManager;
import javax.rules.StatelessRuleSession;
import javax.rules.admin.RuleAdministrator;
import javax.rules.admin.RuleExecutionSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * JSR-94 rule engine; initialize (or the setters) supply the provider and administrator, which
 * must be set before validate, or validate throws.
 */
public class BaseRuleEngineImpl implements IEldanexRuleEngine
{
    /* -- Static Fields -- */

    private static final Log log = LogFactory.getLog(BaseRuleEngineImpl.class);

    private RuleServiceProvider _serviceProvider;
    private RuleAdministrator _ruleAdmin;
    /**
     * This field and _ruleRuntime are replaced on every validate call. Concurrent calls on one
     * instance therefore overwrite each other's values.
     */
    private RuleExecutionSet _metadataFieldSet;
    private RuleRuntime _ruleRuntime;

    /**
     * Creates a new instance of BaseRuleEngineImpl
     */
    public BaseRuleEngineImpl()
    {
        _serviceProvider = null;
        _ruleAdmin = null;
        _metadataFieldSet = null;
        _ruleRuntime = null;
    }

    /**
     * Initialize method for non configured Rule engine: obtains the rule service provider named
     * by RULES/ENGINE (PROVIDER_CLASS, registered under PROVIDER_URI) and its administrator.
     */
    public void initialize() throws Exception
    {
        String uri = Preferences.getPreference("RULES", "ENGINE", "PROVIDER_URI");
        RuleServiceProviderManager.registerRuleServiceProvider(uri,
                Class.forName(Preferences.getPreference("RULES", "ENGINE", "PROVIDER_CLASS")));
        setServiceProvider(RuleServiceProviderManager.getRuleServiceProvider(uri));
        setRuleAdmin(_serviceProvider.getRuleAdministrator());
    }

    /**
     * Validate method accepts the individual container/asset to be validated
     */
    public RuleFailure validate(ArrayList<BaseRule> baseRuleList, String pRulefile)
            throws Exception
    {
        log.trace(">>Begin validate()");

        RuleFailure aRuleFailure = new RuleFailure();

        try
        {
            // The file is opened from the path that verifyFilePathForDataTraversal returns, not
            // from pRulefile itself.
            InputStream inStream = new FileInputStream(new File(
                    FilenameConflictUtils.verifyFilePathForDataTraversal(pRulefile)));
            if (inStream == null)
            {
                throw new Exception("Error Converting rule file to Stream");
            }
            log.info("Converted rule file to stream successfully");

            if (_ruleAdmin == null)
            {
                throw new Exception("Can not Create Rule Admin");
            }
            // Parse the rule and create a RuleExecutionSet object
            _metadataFieldSet = _ruleAdmin.getLocalRuleExecutionSetProvider(null).createRuleExecutionSet(inStream, null);
            inStream.close();
            // Register the rule fieldset
            String uri = _metadataFieldSet.getName();
            // The returned RuleFailure is appended to the facts before the rules run, so the rules
            // receive that same object. The caller's list keeps this extra element, and reusing
            // the list across calls accumulates them.
            baseRuleList.add(aRuleFailure);

            if (_ruleAdmin == null)
            {
                throw new Exception("Can not Create Rule Admin");
            }

            // The set is registered under its own name. A later file whose set has the same name
            // re-registers that URI.
            _ruleAdmin.registerRuleExecutionSet(uri, _metadataFieldSet, null);
            // Execute the rule set

            if (_serviceProvider == null)
            {
                throw new Exception("Can not Create Rule Runtime");
            }

            _ruleRuntime = _serviceProvider.getRuleRuntime();
            // 1 selects a stateless rule session
            @SuppressWarnings("unchecked")
            StatelessRuleSession statelessRuleSession = (StatelessRuleSession) _ruleRuntime.createRuleSession(uri, new HashMap(),
                    1);

            statelessRuleSession.executeRules(baseRuleList);
        }
        catch (Exception e)
        {
            log.error(e.getMessage());
            // The exception is logged and rethrown unchanged, so the closing trace is written only
            // on success.
            throw e;
        }

        log.trace("<< validate()");
        return aRuleFailure;
    }

    /**
     * Get <code>RuleAdministrator</code> member.
     */
    public RuleAdministrator getRuleAdmin()
    {
        return _ruleAdmin;
    }

    /**
     * Set <code>RuleAdministrator</code> member.
     */
    public void setRuleAdmin(RuleAdministrator pAdmin)
    {
        _ruleAdmin = pAdmin;
    }

    /**
     * Get <code>ServiceProvider</code> member.
     */
    public RuleServiceProvider getServiceProvider()
    {
        return _serviceProvider;
    }

    /**
     * Set <code>ServiceProvider</code> member.
     */
    public void setServiceProvider(RuleServiceProvider pProvider)
    {
        _serviceProvider = pProvider;
    }

}
