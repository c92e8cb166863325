package com.eldanex.user.preference;

import java.io.Serializable;

/**
 * The value a user holds for one preference, as the user preferences service stores it.
 */
public class UserPreferenceValue implements Serializable
{
    /**
     * Fixed serial version keeps serialized values readable across compatible class changes.
     */
    private static final long serialVersionUID = 1L;
}
