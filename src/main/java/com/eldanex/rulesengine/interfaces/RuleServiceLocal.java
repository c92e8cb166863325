/*
 * Local view of the rule service, with the same five operations as the remote RuleService: rules
 * are fetched by name and type or by type, and assets or a container are validated against a named
 * rule, each call taking the caller's SecuritySession.
 */
package com.eldanex.rulesengine.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.rulesengine.Rule;
import com.eldanex.rulesengine.RuleFailure;
import com.eldanex.security.SecuritySession;

/**
 * Local interface of the rule service.
 */

public interface RuleServiceLocal extends TeamsSessionBeanLocal {

    public Rule retrieveRuleByNameAndType(String _ruleName, String _type, SecuritySession _securitySession) throws BaseTeamsException;

    public Rule[] retrieveRulesByType(String _ruleType, SecuritySession _securitySession) throws BaseTeamsException;

    public RuleFailure validateAssetByRuleName(final String _assetId, String _ruleName, final SecuritySession _securitySession) throws BaseTeamsException;

    /**
     * Takes an array of ids even though the parameter name is singular.
     */
    public RuleFailure validateAssetsByRuleName(final String[] _assetId, String _ruleName, final SecuritySession _securitySession) throws BaseTeamsException;

    public RuleFailure validateContainerByRuleName(final String _containerId, String _ruleName, final SecuritySession _securitySession) throws BaseTeamsException;
}
