package com.eldanex.rulesengine.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.rulesengine.Rule;
import com.eldanex.rulesengine.RuleFailure;
import com.eldanex.security.SecuritySession;

/**
 * An interface defining a set of services to retrieve system rules and validate assets and containers.
 */
public interface RuleService extends TeamsSessionBean {

    /**
     * Retrieves a system rule by the unique name and rule type.
     * @param _ruleName The unique name of the system rule to retrieve.
     * @param _ruleType The rule type based on the rule subclass.  (e.g., "METADATA" for rule of type
     * com.eldanex.rulesengine.MetadataRule, "CONTAINER" for rule of type com.eldanex.rulesengine.ContainerRule)
     * @param _securitySession The SecuritySession of the user currently logged in
     * @return The associated system rule instance if found by name and type; otherwise, null.
     * @throws BaseTeamsException
     */
    public Rule retrieveRuleByNameAndType(final String _ruleName, final String _ruleType, final SecuritySession _securitySession) throws BaseTeamsException;

    /**
     * Retrieves all the system rules associated with a given rule type.
     * @param _ruleType The rule type based on the rule subclass.  (e.g., "METADATA" for rule of type
     * com.eldanex.rulesengine.MetadataRule, "CONTAINER" for rule of type com.eldanex.rulesengine.ContainerRule)
     * @param _securitySession The SecuritySession of the user currently logged in
     * @return Array of system rule instances associated with a given rule type.
     * @throws BaseTeamsException
     */
    public Rule[] retrieveRulesByType(final String _ruleType, final SecuritySession _securitySession) throws BaseTeamsException;

    /**
     * Validates an asset by specifying the unique asset id and unique rule name.
     * @param _assetId The unique asset id
     * @param _ruleName The unique rule name defined in the system
     * @param _securitySession The SecuritySession of the user currently logged in
     * @return rule results containing any rule failure details, if asset was not valid.
     * @throws BaseTeamsException
     */
    public RuleFailure validateAssetByRuleName(final String _assetId, String _ruleName, final SecuritySession _securitySession) throws BaseTeamsException;

    /**
     * Validates assets by specifying the unique asset ids and unique rule name.
     * @param _assetIds The unique asset ids
     * @param _ruleName The unique rule name defined in the system
     * @param _securitySession The SecuritySession of the user currently logged in
     * @return rule results containing any rule failure details, if assets were not valid.
     * @throws BaseTeamsException
     */
    public RuleFailure validateAssetsByRuleName(final String[] _assetIds, String _ruleName, final SecuritySession _securitySession) throws BaseTeamsException;

    /**
     * Validates a parent container by specifying the unique parent container id and unique rule name
     * @param _containerID The unique parent container id
     * @param _ruleName The unique rule name defined in the system
     * @param _securitySession  The SecuritySession of the user currently logged in
     * @return rule results containing any rule failure details, if parent container was not valid
     * @throws BaseTeamsException
     */
    public RuleFailure validateContainerByRuleName(final String _containerID, String _ruleName, final SecuritySession _securitySession) throws BaseTeamsException;
}
