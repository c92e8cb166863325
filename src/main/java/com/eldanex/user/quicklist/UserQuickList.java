package com.eldanex.user.quicklist;

import java.io.Serializable;

/**
 * A user's named list of other users, kept per module by the quick list service.
 */
public class UserQuickList implements Serializable
{
    /**
     * Fixed serial version keeps serialized lists readable across compatible class changes.
     */
    private static final long serialVersionUID = 1L;
}
