/*
 * Holds message-key constants for errors raised while creating, retrieving or deleting
 * notifier-asset associations or while retrieving notifiers.
 */
package com.eldanex.asset.notifier;

/**
 * The nls token silences warnings about non-externalized string literals, since these literals are
 * lookup keys rather than display text.
 */
@SuppressWarnings({"nls"})
public class MessageKeyCatalog
{
    // AMD
    public static final String AMD_ERROR_CREATING_NOTIFIER_ASSET_ASSOCIATION    = "message.error.amd.notifier.asset.creation";
    public static final String AMD_ERROR_RETRIEVE_NOTIFIER_ASSET_ASSOCIATION    = "message.error.amd.notifier.asset.retrieve";
    public static final String AMD_ERROR_RETRIEVE_ASSET_NOTIFIER                   = "message.error.amd.notifier.retrieve";
    public static final String AMD_ERROR_DELETE_NOTIFIER_ASSET_ASSOCIATION          = "message.error.amd.notifier.asset.delete";
}
