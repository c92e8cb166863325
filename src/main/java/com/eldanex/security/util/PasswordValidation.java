/*
 * Checks a password once, in the constructor, and keeps the outcome for later reads through
 * passwordIsOK(), getRuleViolated() and getErrorMessage(). The two-argument constructor first
 * replaces the default limits with the minimum length and complexity flag of a password policy,
 * fetched by reflection for a partition. The deprecated constructor keeps the defaults of six
 * characters with complexity off. validate() applies the rules in a fixed order and stops at the
 * first failure, so at most one rule code is recorded. A null password or a minimum length below
 * one throws BaseTeamsException instead of yielding a result.
 */
package com.eldanex.security.util;

import com.eldanex.common.exception.BaseTeamsException;
import com.weldero.otds.client.PasswordPolicy;

import java.lang.reflect.Method;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.common.common.TeamsException;

public class PasswordValidation {
	   
    /**
     * Prepended to the messages of the TeamsException thrown by checkPassword and
     * checkMinLengthRule; validate() carries those messages into the BaseTeamsException.
     */
    private final static String LOG_PREFIX = "PasswordValidation Error: ";
    /**
     * msg() logs at debug for this value and at error for FATAL_LEVEL; any other severity is
     * dropped without logging.
     */
    private final static int DEBUG_LEVEL = 5; 
    private final static int FATAL_LEVEL = 1;
    private static Log log = LogFactory.getLog(PasswordValidation.class);



	 
    /* default criteria */     
    public static final int RULE_UNKNOWN = 0;
    /**
     * Codes stored in ruleViolated by the failing check; getErrorMessage() maps 1, 3, 4, 5 and 6
     * to the matching ERROR_MSG_* text.
     */
    public static final int RULE_MINIMUM_LENGTH = 1;  
    public static final int RULE_CONTAINS_NUMERIC = 3;  
    public static final int RULE_LOWERCASE_PASSWORDS = 4;
    public static final int RULE_UPPERCASE_PASSWORDS = 5;
    public static final int RULE_ALPHANUMERIC_PASSWORDS = 6;     
    
   /**
    * Texts returned by getErrorMessage(); note that the "no special character" text belongs to
    * RULE_ALPHANUMERIC_PASSWORDS.
    */
   public static final String ERROR_MSG_ANY_NUMERIC = "PasswordValidation - no numeric" ; 
   public static final String ERROR_MSG_TOO_SHORT = "PasswordValidation - too short" ; 
   public static final String ERROR_MSG_ANY_LOWERCASE = "PasswordValidation - no lower case alphabet" ; 
   public static final String ERROR_MSG_ANY_UPPERCASE = "PasswordValidation - no upper case alphabet" ; 
   public static final String ERROR_MSG_ANY_ALPHANUMERIC = "PasswordValidation - no special character" ;  
    
    /* other constants */  
   public static final int CONTAINS_NUMERIC_ANY = 0; 
   public static final int RULE_MAXIMUM_LENGTH = 103;

    /* password validation data */
    private int ruleViolated = RULE_UNKNOWN;
    /**
     * Default used only by the deprecated constructor; the policy-based constructor overwrites it
     * before validation.
     */
    private int minimumLength = 6;
    private boolean isComplexPasswordEnabled = false;
   
    
    /**
     * Determines whether the given password is valid.
     * @param password  any {@link String}.
     * @throws BaseTeamsException deprecated. Should use constructor that takes otds partition name as argument
     */
    @Deprecated
    public PasswordValidation(String password) throws BaseTeamsException {
        super();
        msg(DEBUG_LEVEL, "PasswordValidation constructor start.");
        
            // Validation runs with the field defaults, so only the length rule applies unless
            // complexity was already on.
            passwordIsOK = validate(password);
        		 
        msg(DEBUG_LEVEL, "PasswordValidation constructor end."); 

    }
    
    /**
     * Determines whether the given password is valid.
     * @param password  any {@link String}.
     * @param otdsUserPartition any {@link String}.
     * @throws BaseTeamsException adds other exceptions into a BaseTeamsException
     */
    public PasswordValidation(String password, String otdsUserPartition) throws BaseTeamsException {
        super();
        msg(DEBUG_LEVEL, "PasswordValidation constructor start.");
        
        /* grab password policy from OTDS for the given partition */
        PasswordPolicy pwdPolicy = getOtdsPasswordPolicy(otdsUserPartition); 			
		// These fields must be set before validate() runs, because validate() reads them through
		// getMinimumLengthRule() and isComplexPasswordEnabled().
		this.minimumLength = pwdPolicy.getMinimumNumberOfCharacters();
		this.isComplexPasswordEnabled = pwdPolicy.isComplexPasswordValidationEnabled();
		
		passwordIsOK = validate(password);	
        		 
        msg(DEBUG_LEVEL, "PasswordValidation constructor end.");  
    }
    
	/**
	 * Loads the services class by name and invokes its getOtdsPasswordPolicy(String) method. The
	 * Class object is passed as the receiver, which reflection ignores only for a static method.
	 * Any failure is wrapped in one BaseTeamsException with the cause attached, whether the class
	 * is missing, the method is absent or the call itself throws.
	 */
	private PasswordPolicy getOtdsPasswordPolicy(String otdsPartitionName) throws BaseTeamsException  {
		
		/* OtdsServices is looked up by reflection */
		String OTDS_SERVICES_CLASS = "com.weldero.mediamanager.otds.OtdsServices";
		try {
			Class otdsServices = Class.forName(OTDS_SERVICES_CLASS);
			Method getOtdsPasswordPolicyMethod = otdsServices.getDeclaredMethod("getOtdsPasswordPolicy", new Class[] {String.class});
			PasswordPolicy pwdPolicy = (PasswordPolicy)getOtdsPasswordPolicyMethod.invoke(otdsServices, new Object[] {otdsPartitionName});
			return pwdPolicy;
		} catch (Exception e) {
			throw new BaseTeamsException("Error getting Password Policy", "Unable to get password policy", e);
		} 
		
	}
    
    public boolean passwordIsOK() {
        return passwordIsOK;
    }
     
    /**
     * Starts true and is replaced in each constructor by the result of validate().
     */
    private boolean passwordIsOK = true;

    /**
     * Only the length rule calls this; the complex-rule checks leave the flag alone and rely on
     * validate() returning false, which the constructor assigns.
     */
    private void setPasswordFailedValidation(){
        passwordIsOK = false;
    }
    
    public int getRuleViolated() {
        return ruleViolated;
    }
    
    private void setRuleViolated(int rule){
        ruleViolated = rule;

    }
    
    public int getMinimumLength() {
        return minimumLength;
    }
    
    /* Return the error message for the given validation violation */
    public String getErrorMessage() {
       
        // Returns null when the password passed. For example, "Abcdef1" with complexity on passes
        // the length and digit checks and fails the special-character check, so ruleViolated is 6
        // and the "no special character" text is returned.
        if (passwordIsOK()) {
            return null;
        } else {
            int ruleBroken = getRuleViolated();
            String message = null;
            switch(ruleBroken){
                
            case RULE_ALPHANUMERIC_PASSWORDS:
            	message = ERROR_MSG_ANY_ALPHANUMERIC;
            	break;
            case RULE_UPPERCASE_PASSWORDS :
            	message = ERROR_MSG_ANY_UPPERCASE;
            	break;
            case RULE_LOWERCASE_PASSWORDS:
            	message = ERROR_MSG_ANY_LOWERCASE;
            	break;
            case RULE_CONTAINS_NUMERIC:
            	message = ERROR_MSG_ANY_NUMERIC;
            	break;
             case RULE_MINIMUM_LENGTH:
             	message = ERROR_MSG_TOO_SHORT;
             	break;
            // Reached only when ruleViolated holds a code not listed above, such as RULE_UNKNOWN.
            default:
            	message = "Unknown password validation error. This should never happen.";
            	break;
            }
           
           
            return message;
        }
        
    }
    
    /**
     * Checks the password against the minimum length rule and, if enabled, the complex password rules.
     * @param password  any {@link String}.
     * @throws BaseTeamsException  thrown if business rules can not be validated.  i.e. 'Minimum length rule invalid', 'Password can't be null'
     */
    private boolean validate(String password) throws BaseTeamsException {
        // Order is null check, minimum-rule sanity check, then length, digit, special character,
        // lowercase and uppercase. Each false return ends validation, so a password missing both a
        // digit and an uppercase letter reports only RULE_CONTAINS_NUMERIC.
        msg(DEBUG_LEVEL, "Checking password ...");
        try {
            Integer minLengthRule = getMinimumLengthRule();
            boolean isComplexPwdValidationEnabled = isComplexPasswordEnabled();
            
            // Must run before the length check, which calls password.length() and would fail on
            // null.
            checkPassword(password);
            
            // A policy minimum of zero or less throws here rather than letting every password pass
            // the length rule.
            checkMinLengthRule(minLengthRule);
            if (!enforceMinLengthRule(minLengthRule, password)) return false;
            if(isComplexPwdValidationEnabled) {
	            if (!enforceContainNumericRule( password)) return false;
	            
	            if (!enforceSpecialCharacterRule(password)) return false;
	            if (!enforcePasswordLowerCaseRule(password)) return false;
	            if (!enforcePasswordUpperCaseRule(password)) return false;
            }
            
        } catch (TeamsException ex) {
            // Rewraps the internal TeamsException, keeping its message id and text, so callers
            // only see BaseTeamsException.
            throw new BaseTeamsException(ex.getMessageID(), ex.getMessage());
        }
        
        msg(DEBUG_LEVEL, "Password passed all password format requirements.");
        return true;
    }
    
    
    /**
     * Boxes the int field, so the result is never null and the null checks in the rule methods
     * always pass.
     */
    private Integer getMinimumLengthRule() {
        return new Integer(minimumLength);
    }
    

    
    /* ensure password is valid */
    private void checkPassword(String password) throws TeamsException {
        if (password == null) {
            msg(FATAL_LEVEL, "Password cannot be null.");
            throw new TeamsException(LOG_PREFIX + "Password cannot be null."); 
        }
    }
    
    /*
     * ensure minimum length is expressed in at least one character.
     */
    private void checkMinLengthRule(Integer value) throws TeamsException {
        if (value !=null && value.intValue() < 1) {
            msg(FATAL_LEVEL, "Minimum length cannot be less than one.");
            throw new TeamsException(LOG_PREFIX + "Minimum length rule invalid.");
        }
    }

    private boolean enforceMinLengthRule(Integer minLengthRule, String password) {
        // Example: "abc12" has length 5, which is below the default of 6, so this records
        // RULE_MINIMUM_LENGTH and clears passwordIsOK.
        if (minLengthRule != null && password.length() <  minLengthRule.intValue()) {
            
            setPasswordFailedValidation();
            setRuleViolated(RULE_MINIMUM_LENGTH);
            msg(DEBUG_LEVEL, "Failed validation -> Password length ["+password.length()+"] is less than required minimum length [" + minLengthRule.intValue()+"].");
            return false;
        }
        
        return true;
    }

    private boolean enforceContainNumericRule(String password) {
            // find() succeeds if a digit appears anywhere; without the UNICODE_CHARACTER_CLASS
            // flag, \d matches only 0 to 9.
            Pattern numericPattern = Pattern.compile("\\d");
            boolean isValidPwd = numericPattern.matcher(password).find();
            
            if(!isValidPwd){
            	 setRuleViolated(RULE_CONTAINS_NUMERIC);
            }
           
            return isValidPwd;
        
    }
    
    private boolean enforceSpecialCharacterRule( String password) {
    // Only the punctuation listed in this class counts, so a password whose only symbols are "&",
    // "/", "<" or a space fails this rule.
    Pattern specialCharPattern = Pattern.compile("[~!@#$%^\\*()_\\-\\+=\\{\\}\\[\\]\\|:;\",\\?\\.']");
    boolean isValid = specialCharPattern.matcher(password).find();
    
	  if(!isValid){
	      setRuleViolated(RULE_ALPHANUMERIC_PASSWORDS);
	  }
	
	  return isValid;
    	
    	
    }
    
    private boolean enforcePasswordLowerCaseRule( String password) {
    	// ASCII letters only; an accented lowercase letter such as "é" does not satisfy this rule,
    	// and the same holds for the uppercase check.
    	Pattern lowerCasePattern = Pattern.compile("[a-z]");
        boolean isValidPwd = lowerCasePattern.matcher(password).find();
        
        if(!isValidPwd){
        	 setRuleViolated(RULE_LOWERCASE_PASSWORDS);
        }
       
        return isValidPwd;
    }
    
    private boolean enforcePasswordUpperCaseRule( String password) {
    	Pattern upperCasePattern = Pattern.compile("[A-Z]");
        boolean isValidPwd = upperCasePattern.matcher(password).find();
        
        if(!isValidPwd){
        	 setRuleViolated(RULE_UPPERCASE_PASSWORDS);
        }
       
        return isValidPwd;
    	
    }
    


    
	private void msg(int severity, String message) {
        if (severity == DEBUG_LEVEL) {
            log.debug(message);
        } else if (severity == FATAL_LEVEL) {
            log.error(message);
        }
    }

	public boolean isComplexPasswordEnabled() {
		return isComplexPasswordEnabled;
	}

	/**
	 * Validation already ran in the constructor, so changing this flag afterwards does not
	 * re-check the password or alter passwordIsOK.
	 */
	public void setComplexPasswordEnabled(boolean isComplexPasswordEnabled) {
		this.isComplexPasswordEnabled = isComplexPasswordEnabled;
	}

}
