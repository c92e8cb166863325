/*
 * Serializable bean describing a stored rule by identifier, name, type, file location, description
 * and last-update time, each with a plain getter and setter and no validation.
 */
package com.eldanex.rulesengine;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.Date;

public class Rule implements Serializable
{
    private TeamsIdentifier _ruleId;
    private String _ruleName = null;
    private String _ruleType = null;
    private String _ruleFileLocation = null;
    private String _ruleDescription = null;
    private Date _lastUpdated = null;

    public Rule()
    {
    }

    /**
     * Sets only the name and type; the id stays null, and the other fields keep their null
     * defaults until their setters are called.
     */
    public Rule(String ruleName, String ruleType)
    {
        _ruleName = ruleName;
        _ruleType = ruleType;
    }

    public TeamsIdentifier getRuleId()
    {
        return _ruleId;
    }

    public void setRuleId(TeamsIdentifier id)
    {
        _ruleId = id;
    }

    public String getRuleName()
    {
        return _ruleName;
    }

    public void setRuleName(String name)
    {
        _ruleName = name;
    }

    public String getRuleType()
    {
        return _ruleType;
    }

    public void setRuleType(String type)
    {
        _ruleType = type;
    }

    public String getRuleFileLocation()
    {
        return _ruleFileLocation;
    }

    public void setRuleFileLocation(String fileLocation)
    {
        _ruleFileLocation = fileLocation;

    }

    public String getRuleDescription()
    {
        return _ruleDescription;
    }

    public void setRuleDescription(String description)
    {
        _ruleDescription = description;
    }

    /**
     * Returns the stored Date itself, not a copy, so a caller that mutates it changes this rule's
     * timestamp too; setLastUpdated likewise keeps the caller's object.
     */
    public Date getLastUpdated()
    {
        return _lastUpdated;
    }

    public void setLastUpdated(Date updated)
    {
        _lastUpdated = updated;
    }

}
