package com.eldanex.asset.notifier;

import java.io.Serializable;

/**
 * Links an event notifier to an asset; a list of them is sent to the application server to
 * create the associations.
 */
public class EventNotifierAssetMapping implements Serializable
{
    /**
     * Kept at 1; changing it makes instances serialized under 1 unreadable.
     */
    private static final long serialVersionUID = 1L;

}
