package com.eldanex.security;

import java.io.Serializable;

/**
 * User criteria object specifically for retrieving User, UserGroup lists of administrators of UserGroups
 * and SecurityPolicies.
 *
 */
public class AdministratorCriteria extends UserCriteria implements Serializable {

    public static final int EITHER_ADMINISTRATOR_TYPE = 0;
    public static final int SECURITY_POLICY_ADMINISTRATOR_TYPE = 1;
    public static final int USER_GROUP_ADMINISTRATOR_TYPE = 2;

    /**
     * Defaults to the either type, which is 0.
     */
    private int administratorType = 0;

    /**
     * Gets the administratorType
     * @return The administrator Type
     */
    public int getAdministratorType() {
        return administratorType;
    }

    /**
     * Sets the administratorType
     * @param administratorType The administrator Type
     */
    public void setAdministratorType(int administratorType) {
        // Only the three type constants are accepted; any other value throws and leaves the
        // current type unchanged.
        if (administratorType != SECURITY_POLICY_ADMINISTRATOR_TYPE &&
                administratorType != USER_GROUP_ADMINISTRATOR_TYPE &&
                administratorType != EITHER_ADMINISTRATOR_TYPE) {
            throw new IllegalArgumentException("Invalid administrator type. Use one of the type constants defined in the criteria class.");
        }
        this.administratorType = administratorType;
    }

}
