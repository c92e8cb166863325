/*
 * Holds standard link type identifiers as static final TeamsIdentifier fields, each built once
 * from a fixed string when the class is initialized. The class is final and has no instance state,
 * so callers read these fields directly. They serve as the link type keys under which
 * LinkCollection stores links in its hash maps. A lookup such as getLinksFromSourceForLinkType
 * therefore finds a list only when the given id equals the stored key by TeamsIdentifier's equals
 * and hashCode, not by reference.
 */
package com.eldanex.links;

import com.eldanex.entity.TeamsIdentifier;

/**
 * A place to define standard link type identifiers.
 */
public final class LinkTypeConstants {
    public static final TeamsIdentifier DERIVATIVE_LINK_TYPE_ID = new TeamsIdentifier("DERIVATIVE");
    public static final TeamsIdentifier DERIVATIVE_OF_LINK_TYPE_ID = new TeamsIdentifier("DERIVATIVE_OF");
    public static final TeamsIdentifier PLACED_GRAPHIC_LINK_TYPE_ID = new TeamsIdentifier("PLACEDGR");
    public static final TeamsIdentifier IS_RELATED_TO_LINK_TYPE_ID = new TeamsIdentifier("RELATED");
    public static final TeamsIdentifier IS_PARENT_OF_LINK_TYPE_ID = new TeamsIdentifier("PARENT");
    public static final TeamsIdentifier IS_CHILD_OF_LINK_TYPE_ID = new TeamsIdentifier("CHILD");
    public static final TeamsIdentifier BELONGS_TO_LINK_TYPE_ID = new TeamsIdentifier("BELONGTO");
    public static final TeamsIdentifier CONTAINS_LINK_TYPE_ID = new TeamsIdentifier("CONTAINS");
    /**
     * Project constants come in pairs whose strings swap the two codes around the hyphen, such as
     * PRJ-USR and USR-PRJ.
     */
    public static final TeamsIdentifier PROJECT_HAS_PARTICIPANT_OF_LINK_TYPE_ID = new TeamsIdentifier("PRJ-USR");
    public static final TeamsIdentifier PROJECT_PARTICIPATES_IN_LINK_TYPE_ID = new TeamsIdentifier("USR-PRJ");
    public static final TeamsIdentifier PROJECT_OWNED_BY_LINK_TYPE_ID = new TeamsIdentifier("PRJ-OWN");
    public static final TeamsIdentifier PROJECT_OWNER_OF_LINK_TYPE_ID = new TeamsIdentifier("OWN-PRJ");
    public static final TeamsIdentifier PROJECT_PARENT_PROJECT_OF_LINK_TYPE_ID = new TeamsIdentifier("PRJ-P2C");
    public static final TeamsIdentifier PROJECT_CHILD_PROJECT_OF_LINK_TYPE_ID = new TeamsIdentifier("PRJ-C2P");
    public static final TeamsIdentifier PROJECT_INCLUDES_ASSET_LINK_TYPE_ID = new TeamsIdentifier("PRJ-AST");
    public static final TeamsIdentifier PROJECT_ASSET_INCLUDED_IN_LINK_TYPE_ID = new TeamsIdentifier("AST-PRJ");
    public static final TeamsIdentifier PROJECT_ACTIVE_ASSET_LINK_TYPE_ID = new TeamsIdentifier("PRJ-ACT");
    /**
     * Built from the same string as USER_SUBSCRIBED_LINK_TYPE_ID, so wherever TeamsIdentifier
     * compares by that string, the two work as the same key.
     */
    public static final TeamsIdentifier PROJECT_SUBSCRIBED_LINK_TYPE_ID = new TeamsIdentifier("USR-AST");
    public static final TeamsIdentifier COMMENT_ASSET_TO_COMMENT_LINK_TYPE_ID = new TeamsIdentifier("AST-COM");
    public static final TeamsIdentifier COMMENT_ON_ASSET_LINK_TYPE_ID = new TeamsIdentifier("COM-AST");
    public static final TeamsIdentifier BELONGS_TO_VIDEO_LINK_TYPE_ID = new TeamsIdentifier("PV");
    public static final TeamsIdentifier HAS_VIDEO_CLIPS_LINK_TYPE_ID = new TeamsIdentifier("CLIP2VID");
    public static final TeamsIdentifier POSSIBLE_DUPLICATES_LINK_TYPE_ID = new TeamsIdentifier("ISDUPE");
    public static final TeamsIdentifier NEW_POSSIBLE_DUPLICATES_LINK_TYPE_ID = new TeamsIdentifier("HASDUPE");
    /**
     * Unlike the short codes above, this id uses a dotted, namespaced string.
     */
    public static final TeamsIdentifier EXTRACTED_XML_LINK_TYPE_ID = new TeamsIdentifier("ELDANEX.LINKTYPE.EXTRACTEDXML");
    public static final TeamsIdentifier USER_SUBSCRIBED_LINK_TYPE_ID = new TeamsIdentifier("USR-AST");
}
