package com.eldanex.security.field;

import java.io.Serializable;

/**
 * A restriction on the metadata fields a user group may see, as the field restriction service stores it.
 */
public class FieldRestriction implements Serializable
{
    /**
     * Fixed serial version keeps serialized restrictions readable across compatible class changes.
     */
    private static final long serialVersionUID = 1L;
}
