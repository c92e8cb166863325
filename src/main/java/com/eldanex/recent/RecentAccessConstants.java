package com.eldanex.recent;

/**
 * Contains the various constants used with recently accessed objects.
 */
public class RecentAccessConstants
{
    /**
     * Allowable containers sort fields.
     */
    public enum RecentAccessContainerSortField
    {
        /** Sort by the container name. */
        NAME("container_sortorder_name", "Name"),
        
        /** Sort by the creation date of the container. */
        CREATION_DATE("container_sortorder_date", "Date"),

        /** Sort by the most recently accessed date. */
        MOST_RECENTLY_ACCESSED("container_sortorder_mostrecentlyaccessed",
                "Most Recently Accessed");

        // //////////////////////////////////////////////////////////////////////////////////////
        //
        // Data Members
        //
        // //////////////////////////////////////////////////////////////////////////////////////

        // Fields for enum values.
        /** i18n message id. */
        private String messageId;

        /** The user-friendly prompt for the enum value. */
        private String prompt;

        // //////////////////////////////////////////////////////////////////////////////////////
        //
        // Constructor
        //
        // //////////////////////////////////////////////////////////////////////////////////////

        private RecentAccessContainerSortField(String _messageId, String _prompt)
        {
            // messageId is a lookup key for localized text; prompt is a fixed display string, not
            // localized.
            this.messageId = _messageId;
            this.prompt = _prompt;
        }

        // //////////////////////////////////////////////////////////////////////////////////////
        //
        // Public Methods
        //
        // //////////////////////////////////////////////////////////////////////////////////////

        public String getMessageId()
        {
            return messageId;
        }
        public String getPrompt()
        {
            return prompt;
        }
    }
    
    /**
     * Allowable assets sort fields.
     */
    public enum RecentAccessAssetSortField
    {
        /** Sort by the asset name. */
        NAME("asset_sortorder_name", "Name"),

        /** Sort by the creation date of the asset. */
        CREATION_DATE("asset_sortorder_date", "Date"),

        /** Sort by the most recently accessed date. */
        MOST_RECENTLY_ACCESSED("asset_sortorder_mostrecentlyaccessed",
                "Most Recently Accessed"),

        /** Sort by the content type. */
        CONTENT_TYPE("asset_sortorder_contenttype", "Content Type");

        // //////////////////////////////////////////////////////////////////////////////////////
        //
        // Data Members
        //
        // //////////////////////////////////////////////////////////////////////////////////////

        // Fields for enum values.
        /** i18n message id. */
        private String messageId;

        /** The user-friendly prompt for the enum value. */
        private String prompt;

        // //////////////////////////////////////////////////////////////////////////////////////
        //
        // Constructor
        //
        // //////////////////////////////////////////////////////////////////////////////////////

        private RecentAccessAssetSortField(String _messageId, String _prompt)
        {
            // Same pairing as the container sort fields, but the message ids use an asset prefix
            // so the two enums never share a key.
            this.messageId = _messageId;
            this.prompt = _prompt;
        }

        // //////////////////////////////////////////////////////////////////////////////////////
        //
        // Public Methods
        //
        // //////////////////////////////////////////////////////////////////////////////////////

        public String getMessageId()
        {
            return messageId;
        }
        public String getPrompt()
        {
            return prompt;
        }
    }
    
    /**
     * Allowable sort orders.
     */
    public enum RecentAccessObjectSortOrder
    {
        /**
         * Shared by both asset and container sort criteria, which each default to ASCENDING.
         */
        ASCENDING,
        DESCENDING;
    }

    /**
     * Represents the types of objects that can be recently accessed.
     */
    public enum RecentAccessObjectType
    {
        /** An asset object. */
        ASSET,
        
        /** A container object. */
        CONTAINER;
    }
}
