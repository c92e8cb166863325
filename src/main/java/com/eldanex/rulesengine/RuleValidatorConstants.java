/*
 * String constants; the RULE_TYPE values match the rule type strings the rule service takes.
 */
package com.eldanex.rulesengine;

/**
 * Rule Engine Validator Constants
 */

public interface RuleValidatorConstants {
    public static final String TEAMS_HOME ="TEAMS_HOME";
    public static final String RULE_TYPE_METADATA = "METADATA";
    public static final String RULE_TYPE_CONTAINER = "CONTAINER";
}
