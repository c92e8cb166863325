package com.eldanex.asset.notifier;

import java.io.Serializable;

/**
 * An asset event notifier as the application server returns it, with its associated event ids
 * when they were asked for. The server fills it; this side only passes it on.
 */
public class AssetEventNotifier implements Serializable
{
    /**
     * Kept at 1; changing it makes instances serialized under 1 unreadable.
     */
    private static final long serialVersionUID = 1L;

}
