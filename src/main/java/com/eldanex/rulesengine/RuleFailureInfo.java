package com.eldanex.rulesengine;

import java.io.Serializable;

/**
 * One recorded failure: the rule object that failed, the property it was checked against and an
 * optional message. Serializable so it can travel inside a RuleFailure returned by the remote
 * service.
 */
public class RuleFailureInfo implements Serializable {
    /* Rule which implement the filter condition ,For Ex:MetadataPropertyRule,ContainerRule etc*/
    private BaseRule _baseRule = null;
    /* Name of the Property as per the Filter Condition For Ex:MetadataPropertyRule  - Search Index value
     or Container Name ,if Filter Condition is of Container .
    */
    private String  _propertyName = null;
    /* When rule fails for the certain Filter Condition then set this Message.*/
    private String    _message = null;

    /**
     * Constructor
     * @param baseRule
     * @param propertyName
     * @param message
     */
    public RuleFailureInfo(BaseRule baseRule,String propertyName,String message){
        // Values are stored as given; any of the three may be null, and getMessage in RuleFailure
        // prints a null message as "null".
        this._baseRule = baseRule;
        this._propertyName = propertyName;
        this._message = message;
    }

    /**
     * returns base rule
     * @return
     */
    public BaseRule getBaseRule() {
        return _baseRule;
    }

    /**
     * sets base rule
     * @param baseRule
     */
    public void setBaseRule(BaseRule baseRule) {
        this._baseRule = baseRule;
    }

    /**
     * returns property name
     * @return
     */
    public String getPropertyName() {
        return _propertyName;
    }

    /**
     * sets property name
     * @param propertyName
     */
    public void setPropertyName(String propertyName) {
        this._propertyName = propertyName;
    }

    /**
     * gets error message
     * @return
     */
    public String getMessage() {
        return _message;
    }

    /**
     * sets error message
     * @param message
     */
    public void setMessage(String message) {
        this._message = message;
    }
}
