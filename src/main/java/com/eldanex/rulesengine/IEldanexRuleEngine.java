package com.eldanex.rulesengine;

import java.util.ArrayList;

/**
 * Rule engine contract: call initialize to set up the environment, then validate runs the rules in
 * ruleFile over baseRules and returns a RuleFailure.
 */
public interface IEldanexRuleEngine
{
    /**
     * This method initializes the rules engine. The initialization consists of setting up the environment in which this engine operates. This may involve steps
     * such as reading the configuration file, connecting to data source etc.
     * 
     * @throws Exception
     */
    public void initialize() throws Exception;

    /**
     * This method validates the asset against rule
     * 
     * @param baseRules
     * @param ruleFile
     * @throws Exception
     */

    public RuleFailure validate(ArrayList<BaseRule> baseRules, String ruleFile) throws Exception;
}
