package com.eldanex.user.quicklist;

import java.io.Serializable;

/**
 * One user on a quick list.
 */
public class UserQuickListUser implements Serializable
{
    /**
     * Fixed serial version keeps serialized entries readable across compatible class changes.
     */
    private static final long serialVersionUID = 1L;
}
