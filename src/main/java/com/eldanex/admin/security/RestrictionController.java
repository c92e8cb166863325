package com.eldanex.admin.security;

/**
 * Lets callers ask about token restrictions without depending on how they are stored.
 */
public interface RestrictionController {
    /**
     * Determines if the supplied Token is present
     */
    boolean restrictionExists(Token token, int id);
}
