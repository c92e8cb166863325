/*
 * Groups the enums shared by container code: child filters with their permission keys, child and
 * count kinds, copy and delete options, root kinds, subtree trimming, menu actions, container type
 * filters, and the sort field, sort order and hierarchical processing choices. Most are plain
 * enums. ChildFilter, ChildSortField and HierarchicalProcessingOptions also carry strings set in
 * their constructors.
 */
package com.eldanex.container;

public class ContainerConstants
{
    /**
     * Each child filter pairs a filter name with a permission message key. NONE has null for both,
     * so getFilterName and getPermission return null for it. PERMISSION_VIEW,
     * PERMISSION_ASSETCOUNT and PARENT_PERMISSION_VIEW share the view permission key but have
     * different filter names.
     */
    public enum ChildFilter
    {
        // View access On Child
        PERMISSION_VIEW("child_security_view_perm", "text.securityPolicy.permission.AssetViewPermission"),
        // Copy access on Child
        PERMISSION_COPY("child_security_copy_perm", "NoPermission"),
        // Contentedit on Child
        PERMISSION_CONTENTEDIT("child_security_contentedit_perm", "text.securityPolicy.permission.ContentEditPermission"),
        // Editparents on Child
        PERMISSION_EDITPARENTS("child_security_editparents_perm", "text.securityPolicy.permission.EditParentsPermission"),
        // DeleteAsset on Child
        PERMISSION_DELETEASSET("child_security_delete_perm", "text.securityPolicy.permission.DeleteAssetPermission"),
        // View Permission on Child before counting Child according View Child permission
        PERMISSION_ASSETCOUNT("child_asset_count_perm", "text.securityPolicy.permission.AssetViewPermission"),
        // Add Parent with View Permission
        PARENT_PERMISSION_VIEW("parent_security_view_perm", "text.securityPolicy.permission.AssetViewPermission"),
        // No Filter
        NONE(null,null) 
        ;

        private String hibernateFilterName;
        private String permission;
        
        private ChildFilter(String name, String permission)
        {
            this.hibernateFilterName = name;
            this.permission = permission;
        }
        
        public String getFilterName()
        {
            return hibernateFilterName;
        }

        public String getPermission()
        {
            return permission;
        }

        /**
         * Returns "userId" for every constant, NONE included, because it ignores the instance
         * fields.
         */
        public String getParamName()
        {
            return "userId";
        }
    }
    public enum ChildType
    {
        ASSETS,
        CONTAINERS,
        ASSETS_AND_CONTAINERS
    }
    public enum ChildTypeCounts
    {
        CHILDS_ASSETS_AND_CONTAINERS,
        CHILDS_ASSETS,
        CHILD_CONTAINERS,
        DEEPER_CHILDS_ASSETS,
        DEEPER_CHILDS_CONTAINERS
    }
    public enum AssetCopyOption
    {
        DONT_COPY,
        LINK_EXISTING,
        COPY
    }
    /**
     * AssetCopyRequest holds one of these as copySecurityPolicies, which starts null there.
     */
    public enum PolicyCopyOption
    {
        OVERRIDE,
        EXISTING_OR_DEFAULT,
        EXISTING_PLUS_DEFAULT
    }
    public enum CopyOption
    {
        CORE_METADADATA,
        ALL_METADATA,
        FULL_COPY
    }
    /**
     * AssetCopyRequest starts its link option at COPY_ALL.
     */
    public enum LinkCopyOption
    {
        DONT_COPY,
        COPY_SRC_LINK,
        COPY_DEST_LINK,
        COPY_ALL
    }
    /**
     * Reasons a containment can be refused. ContainmentError collects these for one identifier.
     */
    public enum ERROR
    {
        CIRCULAR,
        NOT_EXIST,
        ASSET_NOT_ALLOWED,
        CONTAINER_TYPE_NOT_ALLOWED,
        SINGLE_PARENT,
        WRONG_TREE,
        CANT_BE_ROOT,
        EXISTING_CHILD,
        INACTIVE,
        NO_EDIT_PARENTS,
        USER_GROUP_CANNOT_CREATE_CONTAINER
    }

    public enum DeleteUoiOptions
    {
        NONE,
        MARK_FOR_DELETE
    }
    public enum DeleteStructureOptions
    {
        NONE,
        DISSOLVE_LINKS
    }
    public enum OtherParentsOption
    {
        EXCLUDE,
        PERFORM_ACTION
    }
    public enum RootType
    {
        PUBLIC_ORPHANS,
        PUBLIC_ROOT,
        USER_ROOT,
        USER_ORPHANS
    }
    public enum SubtreeTrim
    {
        NONE,
        EMPTY_CONTAINERS,
        LAST_LEVEL_CONTAINERS
    }
    public enum RelationType
    {
        CHILDREN,
        PARENTS
    }
    public enum FilterType
    {
        TYPE,
        MODEL,
        NONE
    }

    public enum MenuAction
    {
        ADD,
        MOVE,
        DUPLICATE,
        CREATE_NEW
    }
    public enum ContainerTypeFilter
    {
        INACTIVE,
        ACTIVE,
        ROOT,
        RESTRICTED
    }
    /**
     * Each sort field carries a message id and a prompt text, returned unchanged by getMessageId
     * and getPrompt. SEQUENCE is the default used by ContainerChildSortCriteria.
     */
    public static enum ChildSortField
    {
        NAME("container_child_sortorder_name", "Name"),
        CREATION_DATE("container_child_sortorder_date", "Date"),
        SEQUENCE("container_child_sortorder_sequence", "Sequence"),
        CONTENT_TYPE("container_child_sortorder_contenttype", "Content Type")
        ;
        
        private String _messageId;
        private String _prompt;
        
        private ChildSortField(String messageId, String prompt)
        {
            _messageId = messageId;
            _prompt = prompt;
        }

        public String getMessageId()
        {
        	return _messageId;
        }

        public String getPrompt()
        {
        	return _prompt;
        }
    };
    
    /**
     * ASCENDING is the default direction in ContainerChildSortCriteria.
     */
    public static enum ChildSortOrder
    {
        ASCENDING ,
        DESCENDING
    };
    
    /** 
     * Options for hierarchical processing operations.
     * 
     */
    public static enum HierarchicalProcessingOptions
    {
    	APPLY_ONLY_TO_THIS_CONTAINER("APPLY_ONLY_TO_THIS_CONTAINER"),
        APPLY_TO_ALL_DESCENDANTS("APPLY_TO_ALL_DESCENDANTS"),
        APPLY_ONLY_TO_DESCENDANT_ASSETS("APPLY_ONLY_TO_DESCENDANT_ASSETS"),
        APPLY_ONLY_TO_DESCENDANT_CONTAINERS("APPLY_ONLY_TO_DESCENDANT_CONTAINERS");
        
        /**
         * Each constant is given a string equal to its own name, so getStringValue returns the
         * same text as name() for all four options.
         */
        private String stringValue;
        
        private HierarchicalProcessingOptions( String stringValue )
        {
        	this.stringValue = stringValue;
        }
        
        public String getStringValue()
        {
        	return this.stringValue;
        }
        
    }
}
