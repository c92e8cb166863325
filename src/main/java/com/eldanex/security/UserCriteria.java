package com.eldanex.security;

import java.io.Serializable;

/**
 * Criteria the user service selects users by.
 */
public class UserCriteria implements Serializable
{
    /**
     * Fixed serial version keeps serialized criteria readable across compatible class changes.
     */
    private static final long serialVersionUID = 1L;
}
