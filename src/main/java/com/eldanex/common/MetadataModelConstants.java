package com.eldanex.common;

import com.eldanex.entity.TeamsIdentifier;

/**
 * Static holder for various metadata model constants.  Only provides static 
 * final TeamsIdentifier values.
 */
public final class MetadataModelConstants
{

    /**
     * All Metadata Fields
     */
	public static final TeamsIdentifier METADATA_MODEL_ID__DEFAULT = new TeamsIdentifier("ELDANEX.MODEL.DEFAULT");

    /**
     * Project References
     */
    public static final TeamsIdentifier METADATA_MODEL_ID__PROJECT = new TeamsIdentifier("ELDANEX.MODEL.PROJECT");

    /**
     * Comments
     */
    public static final TeamsIdentifier METADATA_MODEL_ID__COMMENTS = new TeamsIdentifier("ELDANEX.MODEL.COMMENTS");

    /**
     * Participants
     */
    public static final TeamsIdentifier METADATA_MODEL_ID__PARTICIPANT = new TeamsIdentifier("ELDANEX.MODEL.PARTICIPANT");
		
}
