package com.eldanex.rulesengine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This class is used when a rule validation fails.
 * The following information is stored in this class
 * 1)RuleName
 * 2)Filter Class
 * 3)Property Name
 * 4)Error Message (if any)
 */
public class RuleFailure extends BaseRule {
    /* This Map will contain the name of the rule , In which we
       Add all the failure objects .
    */
    private Map<String,ArrayList<RuleFailureInfo>> failures = new HashMap<String,ArrayList<RuleFailureInfo>>();
    /**
     * returns the rule failures
     * @return
     */
    public Map<String, ArrayList<RuleFailureInfo>> getFailures() {
        return failures;
    }
    /**
     * Add all the failures of the rule
     * @param ruleName
     * @param baseRule
     * @param propertyName
     * @param message
     */
    public void appendFailure(String ruleName,BaseRule baseRule,String propertyName,String message){
           // Failures are grouped by rule name, so repeated calls with the same name append to one
           // list in call order rather than replacing earlier entries.
           ArrayList<RuleFailureInfo> ruleFailureInfoList = this.failures.get(ruleName);
           if(ruleFailureInfoList==null){
               ruleFailureInfoList = new ArrayList<RuleFailureInfo>();
               ruleFailureInfoList.add(new RuleFailureInfo(baseRule,propertyName,message));
               this.failures.put(ruleName,ruleFailureInfoList);
           }else{
               ruleFailureInfoList.add(new RuleFailureInfo(baseRule,propertyName,message));
           }
    }

    /**
     * determine if the rule failed
     * @return
     */
    public boolean isFailed(){
       boolean failed = false;
       // Any key in the map means a failure was recorded; a fresh instance, or one whose map is
       // never appended to, reports not failed.
       if(!this.failures.isEmpty()){
           failed = true;
       }
       return failed;
    }

    /**
     * If rule failed then Display the error message.
     * @return
     */
    public String getMessage(){
        StringBuffer message = new StringBuffer();
        // HashMap key order is unspecified, so the order of rule sections in the text can differ
        // from the order in which failures were appended.
        Iterator iter =  this.failures.keySet().iterator();
        while(iter.hasNext()){
          String ruleName = (String)iter.next();
          ArrayList<RuleFailureInfo> list  = this.failures.get(ruleName);
          message.append("The Rule ::"+ruleName+"     "+"Failed for the following objects::"+"\n");
          for(RuleFailureInfo ruleFailureInfo:list){
              // getClass() on the stored rule throws NullPointerException if a failure was
              // appended with a null baseRule.
              message.append("Class Name::"+ruleFailureInfo.getBaseRule().getClass()+"  , ");
              message.append("Property Name::"+ruleFailureInfo.getPropertyName()+"  , ");
              message.append("ErrorMessage::"+ruleFailureInfo.getMessage()+"\n");
          }
        }
        return message.toString();
    }


    /**
     * constructor
     */
    public RuleFailure() {
        // Null is passed to both BaseRule constructor arguments, so this instance is only a holder
        // for failures.
        super(null, null);
    }


}
