package com.eldanex.rulesengine.services;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.rulesengine.Rule;
import com.eldanex.rulesengine.RuleFailure;
import com.eldanex.rulesengine.interfaces.RuleService;
import com.eldanex.rulesengine.interfaces.RuleServiceLocal;
import com.eldanex.security.SecuritySession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A container providing access to the teams session bean implementing the RuleService remote interface.
 * @see com.eldanex.rulesengine.interfaces.RuleService
 */
public class RuleServices extends BaseServices {
    /**
     * Created eagerly when the class loads, so getInstance always returns this one instance.
     */
    private static RuleServices _instance = new RuleServices();
    private static final Log log = LogFactory.getLog(RuleServices.class);


    /**
     * Constructor
     */
    private RuleServices() {
        // Passes both the local and the remote interface to BaseServices so that the base class
        // can reach the session bean through either of them.
        super(RuleServiceLocal.class,RuleService.class);
    }

    /**
     * Gets an instance of this class
     */
    public static final RuleServices getInstance() {
        return _instance;
    }

    /**
     * Retrieves a system rule by the unique name and rule type.
     * @param _ruleName The unique name of the system rule to retrieve.
     * @param _ruleType The rule type based on the rule subclass.  (e.g., "METADATA" for rule of type
     * com.eldanex.rulesengine.MetadataRule, "CONTAINER" for rule of type com.eldanex.rulesengine.ContainerRule)
     * @param _securitySession The SecuritySession of the user currently logged in
     * @return The associated system rule instance if found by name and type; otherwise, null.
     * @throws BaseTeamsException
     */
    public Rule retrieveRuleByNameAndType(String _ruleName, String _ruleType, SecuritySession _securitySession) throws BaseTeamsException {

        log.trace(">>retrieveRuleByNameAndType()");

        Rule rule = null;

        // The parameter order must match the bean method's signature, because the call is made by
        // method name with positional arguments.
        Object[] params = new Object[] { _ruleName, _ruleType, _securitySession};

        // The method name string must match a method of RuleService exactly; a rename there is not
        // caught by the compiler here.
        rule = (Rule) super.executeEjbMethod("retrieveRuleByNameAndType", params);

        log.trace("<<retrieveRuleByNameAndType()");

        return rule;
    }

    /**
     * Retrieves all the system rules associated with a given rule type.
     * @param _ruleType The rule type based on the rule subclass.  (e.g., "METADATA" for rule of type
     * com.eldanex.rulesengine.MetadataRule, "CONTAINER" for rule of type com.eldanex.rulesengine.ContainerRule)
     * @param _securitySession The SecuritySession of the user currently logged in
     * @return Array of system rule instances associated with a given rule type.
     * @throws BaseTeamsException
     */
    public Rule[] retrieveRulesByType(String _ruleType, SecuritySession _securitySession) throws BaseTeamsException {

        log.trace(">>retrieveRuleByType()");

        Object[] params = new Object[] { _ruleType, _securitySession};

        // The result is cast to Rule[], so the bean must return an array of that type.
        Rule[] rules = (Rule[]) super.executeEjbMethod("retrieveRulesByType", params);

        log.trace("<<retrieveRuleByType()");

        return rules;
    }

    /**
     * Validates an asset by specifying the unique asset id and unique rule name.
     * @param _assetId The unique asset id
     * @param _ruleName The unique rule name defined in the system
     * @param _securitySession The SecuritySession of the user currently logged in
     * @return rule results containing any rule failure details, if asset was not valid.
     * @throws BaseTeamsException
     */
    public RuleFailure validateAssetByRuleName(String _assetId, String _ruleName, SecuritySession _securitySession) throws BaseTeamsException {

        log.trace(">>validateAssetByRuleName()");

        Object[] params = new Object[] { _assetId, _ruleName, _securitySession};

        // The returned RuleFailure may have no entries; callers should check isFailed before using
        // getMessage.
        RuleFailure ruleFailure = (RuleFailure) super.executeEjbMethod("validateAssetByRuleName", params);

        log.trace("<<validateAssetByRuleName()");

        return ruleFailure;
    }

    /**
     * Validates assets by specifying the unique asset ids and unique rule name.
     * @param _assetIds The unique asset ids
     * @param _ruleName The unique rule name defined in the system
     * @param _securitySession The SecuritySession of the user currently logged in
     * @return rule results containing any rule failure details, if assets were not valid.
     * @throws BaseTeamsException
     */
    public RuleFailure validateAssetsByRuleName(String[] _assetIds, String _ruleName, SecuritySession _securitySession) throws BaseTeamsException {

        log.trace(">>validateAssetsByRuleName()");

        // The whole id array is passed as a single positional argument.
        Object[] params = new Object[] { _assetIds, _ruleName, _securitySession};

        RuleFailure ruleFailure = (RuleFailure) super.executeEjbMethod("validateAssetsByRuleName", params);

        log.trace("<<validateAssetsByRuleName()");

        return ruleFailure;
    }

    /**
     * Validates a container by specifying the unique container id and unique rule name.
     * @param _containerID The unique container id
     * @param _ruleName The unique rule name defined in the system
     * @param _securitySession  The SecuritySession of the user currently logged in
     * @return rule results containing any rule failure details, if container was not valid.
     * @throws BaseTeamsException
     */
    public RuleFailure validateContainerByRuleName(String _containerID, String _ruleName, SecuritySession _securitySession) throws BaseTeamsException {

        log.trace(">>validateContainerByRuleName()");

        Object[] params = new Object[] { _containerID, _ruleName, _securitySession};

        // The container id goes first, matching the order declared in RuleService.
        RuleFailure ruleFailure = (RuleFailure) super.executeEjbMethod("validateContainerByRuleName", params);

        log.trace("<<validateContainerByRuleName()");

        return ruleFailure;
    }

}
