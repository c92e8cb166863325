package com.eldanex.security;

import com.eldanex.entity.TeamsNumberIdentifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class identifies all of the permissions for the user/group
 * that is returned from SecurityIO for the summary or security policy
 * specific permissions lookup.
 * The SecurityPermission object provides an indication of whether the
 * the permission is editable (if it comes from a specific security policy
 * or not), true, or child different, true, values.
 * 
 */
public class SecurityPermissions implements Serializable {
    public static final String ASSETVIEW_PERM = "text.securityPolicy.permission.AssetViewPermission";
    public static final String SUMMARYVIEW_PERM = "text.securityPolicy.permission.SummaryViewPermission";
    public static final String PREVIEWVIEW_PERM = "text.securityPolicy.permission.PreviewViewPermission";
    public static final String PROJECTVIEW_PERM = "text.securityPolicy.permission.ProjectViewPermission";
    public static final String EXPORT_PERM = "text.securityPolicy.permission.ExportPermission";
    public static final String SUBSCRIBE_PERM = "text.securityPolicy.permission.SubscribePermission";
    public static final String COMMENTS_PERM = "text.securityPolicy.permission.CommentsPermission";
    public static final String METAEDIT_PERM = "text.securityPolicy.permission.MetaDataEditPermission";
    public static final String CONTENTEDIT_PERM = "text.securityPolicy.permission.ContentEditPermission";
    public static final String MEMBERSHIPEDIT_PERM = "text.securityPolicy.permission.MembershipEditPermission";
    public static final String DELETEASSET_PERM = "text.securityPolicy.permission.DeleteAssetPermission";
    public static final String EDITPARENTS_PERM = "text.securityPolicy.permission.EditParentsPermission";

    public static final String CUSTOM01_PERM = "text.securityPolicy.permission.Custom01Permission";
    public static final String CUSTOM02_PERM = "text.securityPolicy.permission.Custom02Permission";
    public static final String CUSTOM03_PERM = "text.securityPolicy.permission.Custom03Permission";
    public static final String CUSTOM04_PERM = "text.securityPolicy.permission.Custom04Permission";

    public static final String NONE = "NoPermission";

    /**
     * The order here fixes the order of getPermissions, getPermissionList and
     * getGrantedPermissionNames. It does not match the order used by equals and toString.
     */
    private static String[] permNames_ = {
        ASSETVIEW_PERM, SUMMARYVIEW_PERM, PREVIEWVIEW_PERM,
        PROJECTVIEW_PERM, EXPORT_PERM, SUBSCRIBE_PERM, COMMENTS_PERM,
        METAEDIT_PERM, CONTENTEDIT_PERM, MEMBERSHIPEDIT_PERM,
        DELETEASSET_PERM, EDITPARENTS_PERM,
        CUSTOM01_PERM, CUSTOM02_PERM, CUSTOM03_PERM,
        CUSTOM04_PERM
    };

    /**
     * Derived from permNames_, so it is 16. The constructor must put one map entry for every name
     * in that array. Otherwise getPermissions holds a null slot, and the loops over it fail with a
     * NullPointerException.
     */
    public static final int NUMBER_OF_PERMS = permNames_.length;

    protected TeamsNumberIdentifier securityPolicyId = null;
    protected TeamsNumberIdentifier userGroupId = null;

    /**
     * Keyed by the permission name constants. Each value is the live SecurityPermission that every
     * getter and setter reads and changes.
     */
    protected Map permissionMap = new HashMap();

    /**
     * All permissions will be set to false hence the user/group will not
     * be granted any permissions
     */
    public SecurityPermissions() {
    	// Every known name gets its own SecurityPermission, so the name lookups below never find a
    	// gap for a listed constant.
    	permissionMap.put(ASSETVIEW_PERM, new SecurityPermission(ASSETVIEW_PERM));
    	permissionMap.put(SUMMARYVIEW_PERM, new SecurityPermission(SUMMARYVIEW_PERM));
    	permissionMap.put(PREVIEWVIEW_PERM, new SecurityPermission(PREVIEWVIEW_PERM));
    	permissionMap.put(PROJECTVIEW_PERM, new SecurityPermission(PROJECTVIEW_PERM));
    	permissionMap.put(EXPORT_PERM, new SecurityPermission(EXPORT_PERM));
    	permissionMap.put(SUBSCRIBE_PERM, new SecurityPermission(SUBSCRIBE_PERM));
    	permissionMap.put(COMMENTS_PERM, new SecurityPermission(COMMENTS_PERM));
    	permissionMap.put(METAEDIT_PERM, new SecurityPermission(METAEDIT_PERM));
    	permissionMap.put(CONTENTEDIT_PERM, new SecurityPermission(CONTENTEDIT_PERM));
    	permissionMap.put(MEMBERSHIPEDIT_PERM, new SecurityPermission(MEMBERSHIPEDIT_PERM));
    	permissionMap.put(DELETEASSET_PERM, new SecurityPermission(DELETEASSET_PERM));
    	permissionMap.put(EDITPARENTS_PERM, new SecurityPermission(EDITPARENTS_PERM));
    	permissionMap.put(CUSTOM01_PERM, new SecurityPermission(CUSTOM01_PERM));
    	permissionMap.put(CUSTOM02_PERM, new SecurityPermission(CUSTOM02_PERM));
    	permissionMap.put(CUSTOM03_PERM, new SecurityPermission(CUSTOM03_PERM));
    	permissionMap.put(CUSTOM04_PERM, new SecurityPermission(CUSTOM04_PERM));
    }

    /**
     * Returns the security policy id associated with the permissions.
     * @return the associated security policy id
     */
    public TeamsNumberIdentifier getSecurityPolicyId() {
        return securityPolicyId;
    }

    /**
     * Sets the security policy id associated with the permissions.
     * @param securityPolicyId The security policy associated with the permissions
     */
    public void setSecurityPolicyId(TeamsNumberIdentifier securityPolicyId) {
        this.securityPolicyId = securityPolicyId;
    }

    /**
     * Returns the user group id associated with the permissions.
     * @return The user group id associated with the permissions.
     */
    public TeamsNumberIdentifier getUserGroupId() {
        return userGroupId;
    }

    /**
     * Sets the user group id associated with the permissions.
     * @param userGroupId The user group id associated with the permissions.
     */
    public void setUserGroupId(TeamsNumberIdentifier userGroupId) {
        this.userGroupId = userGroupId;
    }

    /**
     * Returns the security policy id as a <code>Long</code>.
     * @return the security policy id as a <code>Long</code>.
     */
    public Long getSecurityPolicyIdAsLong() {
        // Throws a NullPointerException when no security policy id has been set.
        return securityPolicyId.getTeamsNumberId();
    }

    /**
     * Sets the security policy id for the permissions
     * This method will first convert the <code>Long</code> to a
     * <code>TeamsNumberIdentifier</code>
     * @param secPolicyId the security policy id associated with the permissions
     */
    public void setSecurityPolicyIdAsLong(Long secPolicyId) {
        this.securityPolicyId = new TeamsNumberIdentifier(
            secPolicyId);
    }

    /**
     * Returns the user group id the permissions are associated with.
     * @return the id of the user group the permissions are associated with
     */
    public Long getUserGroupIdAsLong() {
        // Throws a NullPointerException when no user group id has been set.
        return userGroupId.getTeamsNumberId();
    }

    /**
     * This method will set the user group id associated with these permissions.
     * @param usrGroupId
     */
    public void setUserGroupIdAsLong(Long usrGroupId) {
        this.userGroupId = new TeamsNumberIdentifier(usrGroupId);
    }

    /**
     * Indicates whether the user asset view permission is granted.
     * @return <code>true</code> if the user asset view permission is granted.
     */
    public boolean getAssetViewPermission() {
        return getGrantedPermission(ASSETVIEW_PERM);
    }

    /**
     * Indicates whether the user is to be granted asset view permission.
     * @param assetViewPermission <code>true</code> the user is to be granted asset view permission.
     */
    public void setAssetViewPermission(boolean assetViewPermission) {
        setGrantedPermission(ASSETVIEW_PERM, assetViewPermission);
    }

    /**
     * Indicates whether the user is granted summary view permission.
     * @return <code>true</code> the user is granted summary view permission.
     */
    public boolean getSummaryViewPermission() {
        return getGrantedPermission(SUMMARYVIEW_PERM);
    }


    /**
     * Indicates whether the user is to be granted summary view permission.
     * @param summaryViewPermission <code>true</code> the user is to be granted summary view permission.
     */
    public void setSummaryViewPermission(boolean summaryViewPermission) {
        setGrantedPermission(SUMMARYVIEW_PERM, summaryViewPermission);
    }

    /**
     * Indicates whether the user is granted preview view permission.
     * @return <code>true</code> the user is granted preview view permission.
     */
    public boolean getPreviewViewPermission() {
        return getGrantedPermission(PREVIEWVIEW_PERM);
    }

    /**
     * Indicates whether the user is to be granted preview view permission.
     * @param previewViewPermission <code>true</code> the user is to be granted
     * preview view permission.
     */
    public void setPreviewViewPermission(boolean previewViewPermission) {
        setGrantedPermission(PREVIEWVIEW_PERM, previewViewPermission);
    }

    /**
     * Indicates whether the user is granted project view permission.
     * @return <code>true</code> the user is granted project view permission.
     */
    public boolean getProjectViewPermission() {
        return getGrantedPermission(PROJECTVIEW_PERM);
    }

    /**
     * Indicates whether the user is to be granted project view permission.
     * @param projectViewPermission
     */
    public void setProjectViewPermission(boolean projectViewPermission) {
        // The project view permission can be granted or cleared through this setter. It can also be
        // set through setGrantedPermission, setNamedPermissionsGranted or setAllPermissions.
        setGrantedPermission(PROJECTVIEW_PERM, projectViewPermission);
    }

    /**
     * Indicates whether the user is granted the export permission.
     * @return <code>true</code> if the user is granted the export permission.
     */
    public boolean getExportPermission() {
        return getGrantedPermission(EXPORT_PERM);
    }

    /**
     * Indicates whether the user is to be granted export permission.
     * @param exportPermission <code>true</code> the user is to be granted export permission.
     */
    public void setExportPermission(boolean exportPermission) {
         setGrantedPermission(EXPORT_PERM, exportPermission);
    }

    /**
     * Indicates whether the user is granted the subscribe permission.
     * @return <code>true</code> if the user is granted the subscribe permission.
     */
    public boolean getSubscribePermission() {
        return getGrantedPermission(SUBSCRIBE_PERM);
    }

    /**
     * Indicates whether the user is to be granted subscribe permission.
     * @param subscribePermission <code>true</code> if the user is to be granted subscribe permission.
     */
    public void setSubscribePermission(boolean subscribePermission) {
         setGrantedPermission(SUBSCRIBE_PERM, subscribePermission);
    }

    /**
     * Indicates whether the user is granted the comments permission.
     * @return <code>true</code> if the user is granted the comments permission.
     */
    public boolean getCommentsPermission() {
        return getGrantedPermission(COMMENTS_PERM);
    }


    /**
     * Indicates whether the user is granted the comments permission.
     * @param commentsPermission <code>true</code> if the user is
     * granted the comments permission.
     */
    public void setCommentsPermission(boolean commentsPermission) {
       setGrantedPermission(COMMENTS_PERM, commentsPermission);
    }

    /**
     * Indicates whether the user is granted metadata edit permission.
     * @return <code>true</code> if the user is granted metadata edit permission.
     */
    public boolean getMetadataEditPermission() {
        return getGrantedPermission(METAEDIT_PERM);
    }


    /**
     * Indicates whether the user is granted metadata edit permission.
     * @param metadataEditPermission <code>true</code> if the user is
     * granted metadata edit permission.
     */
    public void setMetadataEditPermission(boolean metadataEditPermission) {
        setGrantedPermission(METAEDIT_PERM, metadataEditPermission);
    }

    /**
     * Indicates whether the user is granted content edit permission.
     * @return <code>true</code> if the user is granted content edit permission.
     */
    public boolean getContentEditPermission() {
        return getGrantedPermission(CONTENTEDIT_PERM);
    }

    /**
     * Indicates whether the user is granted content edit permission.
     *
     * @param contentEditPermission  <code>true</code> if the user is granted content edit permission.
     */
    public void setContentEditPermission(boolean contentEditPermission) {
    	setGrantedPermission(CONTENTEDIT_PERM, contentEditPermission);
    }

    /**
     * Indicates whether the user is granted membership edit permission.
     * @return <code>true</code> if the user is granted membership edit permission.
     */
    public boolean getMembershipEditPermission() {
        return getGrantedPermission(MEMBERSHIPEDIT_PERM);
    }

    /**
     * Indicates whether the user is granted membership edit permission.
     * @param membershipEditPermission  <code>true</code> if the user is granted membership edit permission.
     */
    public void setMembershipEditPermission(boolean membershipEditPermission) {
    	setGrantedPermission(MEMBERSHIPEDIT_PERM, membershipEditPermission);
    }

    /**
     * Indicates whether the user is granted the delete asset permission.
     * @return <code>true</code> if the user is granted the delete asset permission.
     */
    public boolean getDeleteAssetPermission() {
        return getGrantedPermission(DELETEASSET_PERM);
    }

    /**
     * Indicates whether the access is to be granted to the user to delete the asset.
     * @param deleteAssetPermission <code>true</code> if the user is granted to delete asset permission.
     */
    public void setDeleteAssetPermission(boolean deleteAssetPermission) {
        setGrantedPermission(DELETEASSET_PERM, deleteAssetPermission);
    }

    /**
     * Indicates whether the user is granted edit parents permission.
     * @return <code>true</code> if the user is granted edit parents permission.
     */
    public boolean getEditParentsPermission() {
        return getGrantedPermission(EDITPARENTS_PERM);
    }

    /**
     * Indicates whether the user is to be granted edit parents permission.
     * @param editParentsPermission <code>true</code> if the user should be granted edit
     * parents permission.
     */
    public void setEditParentsPermission(boolean editParentsPermission) {
    	setGrantedPermission(EDITPARENTS_PERM, editParentsPermission);
    }

    /**
     * Indicates whether custom permission 01 is granted.
     * @return <code>true</code> if custom permission 01 is granted.
     */
    public boolean getCustomPermission01() {
        return getGrantedPermission(CUSTOM01_PERM);
    }

    /**
     * Indicates whether the access is to be granted to custom permission 01.
     * @param customPermission01 <code>true</code> if the user is
     * to be granted custom permission 01.
     */
    public void setCustomPermission01(boolean customPermission01) {
        setGrantedPermission(CUSTOM01_PERM, customPermission01);
    }

    /**
     * Indicates whether custom permission 02 is granted.
     * @return <code>true</code> if custom permission 02 is granted.
     */
    public boolean getCustomPermission02() {
        return getGrantedPermission(CUSTOM02_PERM);
    }

    /**
     * Indicates whether the access is to be granted to custom permission 02.
     * @param customPermission02 <code>true</code> if the user is
     * to be granted custom permission 02.
     */
    public void setCustomPermission02(boolean customPermission02) {
        setGrantedPermission(CUSTOM02_PERM, customPermission02);
    }

    /**
     * Indicates whether custom permission 03 is granted.
     * @return <code>true</code> if custom permission 03 is granted.
     */
    public boolean getCustomPermission03() {
        return getGrantedPermission(CUSTOM03_PERM);
    }

    /**
     * Indicates whether the access is to be granted to custom permission 03.
     * @param customPermission03 <code>true</code> if the user is
     * to be granted custom permission 03.
     */
    public void setCustomPermission03(boolean customPermission03) {
    	setGrantedPermission(CUSTOM03_PERM, customPermission03);
    }

    /**
     * Indicates whether custom permission 04 is granted.
     * @return <code>true</code> if custom permission is granted.
     */
    public boolean getCustomPermission04() {
        return getGrantedPermission(CUSTOM04_PERM);
    }

    /**
     * Indicates whether the access is to be granted to custom permission 04.
     * @param customPermission04 <code>true</code> if the user is
     * to be granted custom permission 04.
     */
    public void setCustomPermission04(boolean customPermission04) {
    	setGrantedPermission(CUSTOM04_PERM, customPermission04);
    }

    /**
     * Overridden equals, two SecurityPermissions are equal if all of
     * their permissions, security policy ids and user group ids are the same.
     */
    @Override
    public boolean equals(Object o) {
    	
    	if (this == o)
    		return true;
    	if (! (o instanceof SecurityPermissions))
    		return false;

    	SecurityPermissions securityPermissions  =  (SecurityPermissions)o;

        // Only the granted flags are compared. The editable and child-different flags of each
        // SecurityPermission do not affect equality or hashCode.
        if ( getAssetViewPermission() != securityPermissions.getAssetViewPermission())
            return false;
        if ( getCommentsPermission() != securityPermissions.getCommentsPermission())
            return false;
        if ( getContentEditPermission() != securityPermissions.getContentEditPermission())
            return false;
        if ( getCustomPermission01() != securityPermissions.getCustomPermission01())
            return false;
        if ( getCustomPermission02() != securityPermissions.getCustomPermission02())
            return false;
        if ( getCustomPermission03() != securityPermissions.getCustomPermission03())
            return false;
        if ( getCustomPermission04() != securityPermissions.getCustomPermission04())
            return false;
        if ( getDeleteAssetPermission() != securityPermissions.getDeleteAssetPermission())
            return false;
        if ( getExportPermission() != securityPermissions.getExportPermission())
            return false;
        if ( getMembershipEditPermission() != securityPermissions.getMembershipEditPermission())
            return false;
        if ( getMetadataEditPermission() != securityPermissions.getMetadataEditPermission())
            return false;
        if ( getPreviewViewPermission() != securityPermissions.getPreviewViewPermission())
            return false;
        if ( getProjectViewPermission() != securityPermissions.getProjectViewPermission())
            return false;
        if ( getSubscribePermission() != securityPermissions.getSubscribePermission())
            return false;
        if ( getSummaryViewPermission() != securityPermissions.getSummaryViewPermission())
            return false;
        if ( getEditParentsPermission() != securityPermissions.getEditParentsPermission())
            return false;
        // Null-tolerant comparison of the ids. Two null ids match, and a null on only one side
        // makes the objects unequal.
        if ( getSecurityPolicyId() != null ? ! getSecurityPolicyId().equals(securityPermissions.getSecurityPolicyId()) : securityPermissions.getSecurityPolicyId() != null)
            return false;
        if ( getUserGroupId() != null ? ! getUserGroupId().equals(securityPermissions.getUserGroupId()) : securityPermissions.getUserGroupId() != null)
            return false;

    	return true;
    }

    /**
     * Mixes the same fields that equals compares, so equal objects hash alike. Each step
     * multiplies by 29 and lets int overflow wrap. For example, with both ids null and only custom
     * 04 granted the hash is 1; with only custom 03 granted it is 29.
     */
    @Override
    public int hashCode() {
        int permHash = 0;
        permHash = ( getSecurityPolicyId() != null ? getSecurityPolicyId().hashCode() : 0);
        permHash = 29 * permHash + ( getUserGroupId() != null ? getUserGroupId().hashCode() :0);
        permHash = 29 * permHash + ( getAssetViewPermission() ? 1 : 0);
        permHash = 29 * permHash + ( getSummaryViewPermission() ? 1 : 0);
        permHash = 29 * permHash + ( getPreviewViewPermission() ? 1 : 0);
        permHash = 29 * permHash + ( getProjectViewPermission() ? 1 : 0);
        permHash = 29 * permHash + ( getExportPermission() ? 1 : 0);
        permHash = 29 * permHash + ( getSubscribePermission() ? 1 : 0);
        permHash = 29 * permHash + ( getCommentsPermission() ? 1 : 0);
        permHash = 29 * permHash + ( getMetadataEditPermission() ? 1 : 0);
        permHash = 29 * permHash + ( getContentEditPermission() ? 1 : 0);
        permHash = 29 * permHash + ( getMembershipEditPermission() ? 1 : 0);
        permHash = 29 * permHash + ( getDeleteAssetPermission() ? 1 : 0);
        permHash = 29 * permHash + ( getEditParentsPermission() ? 1 : 0);
        permHash = 29 * permHash + ( getCustomPermission01() ? 1 : 0);
        permHash = 29 * permHash + ( getCustomPermission02() ? 1 : 0);
        permHash = 29 * permHash + ( getCustomPermission03() ? 1 : 0);
        permHash = 29 * permHash + ( getCustomPermission04() ? 1 : 0);

        return permHash;
    }

   /**
    * This method will return the list of known permission names.
    * @return valid permission names
    */
    public static String[] getPermissionNames() {
      // The static array itself is returned. Writing into it changes the name order for every
      // instance.
      return permNames_;
    }

    /**
     * This method will return a list of known permission names.
     * @return valid permission names
     */
    public static List getPermissionNameList() {
      // A fixed-size list view over the shared static array. Adding or removing entries throws an
      // exception, while setting an element writes through to the array.
      return Arrays.asList(permNames_);
    }

    /**
     * This method will return the permissions as a list of permission objects.
     */
    public List getPermissionList() {
        List permList = new ArrayList();
        for (int i=0; i<permNames_.length; i++) {
            String permName = permNames_[i];
            permList.add(permissionMap.get(permName));
        }

        return permList;
    }

    /**
     * Returns the live map. Changing the entries or the SecurityPermission objects in it changes
     * this instance.
     */
    public Map getPermissionsAsMap() {
        return permissionMap;
    }

    /**
     * This method will return the permissions as an array of permission objects.
     */
    public SecurityPermission[] getPermissions() {
        // The array holds the same SecurityPermission objects as the map, not copies.
        // setAllPermissions and copy rely on this to change permissions through the array.
        SecurityPermission[] perms = new SecurityPermission[NUMBER_OF_PERMS];

        for (int i=0; i<permNames_.length; i++) {
            String permName = permNames_[i];
            perms[i] = (SecurityPermission) permissionMap.get(permName);
        }

        return perms;
    }

    /**
     * True only when none of the 16 granted flags is set. The editable and child-different flags
     * are ignored.
     */
    public boolean allPermissionsAreFalse() {

    	if (! getAssetViewPermission() &&
    		    ! getSummaryViewPermission() &&
    	        ! getPreviewViewPermission() &&
                ! getProjectViewPermission() &&
                ! getExportPermission() &&
                ! getSubscribePermission() &&
                ! getCommentsPermission() &&
                ! getMetadataEditPermission() &&
                ! getContentEditPermission() &&
                ! getMembershipEditPermission() &&
                ! getDeleteAssetPermission() &&
                ! getEditParentsPermission() &&
                ! getCustomPermission01() &&
                ! getCustomPermission02() &&
                ! getCustomPermission03() &&
                ! getCustomPermission04()) {
        	return true;
        }
    	else {
    		return false;
        }
     }

    /**
     * A name that is not one of the constants, or a null name, throws IllegalArgumentException
     * instead of reading as not granted.
     */
    public boolean getGrantedPermission(String permissionName) {

        SecurityPermission perm = (SecurityPermission) permissionMap.get(permissionName);

        if (perm == null)
            throw new IllegalArgumentException("Invalid permission name.");

        return perm.isGranted();
    }

    public void setGrantedPermission(String permissionName, boolean value) {
        SecurityPermission perm = (SecurityPermission) permissionMap.get(permissionName);
        if (perm == null)
            throw new IllegalArgumentException("Invalid permission name.");

        perm.setGranted(value);
    }

    /**
     * Returns the shared object, so any change made through it changes this instance.
     */
    public SecurityPermission getPermission(String permissionName) {
        SecurityPermission perm = (SecurityPermission) permissionMap.get(permissionName);
        if (perm == null)
            throw new IllegalArgumentException("Invalid permission name.");
        else {

            return perm;
        }
    }

    /**
     * Returns <code>true</code> when asset view is not granted but some other permission is.
     */
    public boolean isAssetViewPermissionGrantedMissing() {

        SecurityPermission assetPermission = getPermission(ASSETVIEW_PERM);
        if (! assetPermission.isGranted()) {
            SecurityPermission[] permArray = getPermissions();

            for (int i=0; i<permArray.length; i++) {
                SecurityPermission permission = permArray[i];
                if (permission.isGranted())
                    return true;
            }
        }

        return false;

    }
  
    
    /**
     * Changes only the granted flag. The editable and child-different flags keep their values.
     */
    public void setAllPermissions(boolean permissionValue) {
        SecurityPermission[] permArray = getPermissions();

        for (int i=0; i<permArray.length; i++) {
            SecurityPermission permission = permArray[i];
            permission.setGranted(permissionValue);
        }
    }

    /**
     * Clears every permission first, so the result grants exactly the listed names. Duplicate
     * names are harmless. An unknown name throws IllegalArgumentException partway through, after
     * the clear. At that point the earlier names are granted and the later ones are not. A null
     * array throws a NullPointerException after the clear.
     */
    public void setNamedPermissionsGranted(String[] permissionNames) {
        setAllPermissions(false);
        for (int i=0; i<permissionNames.length; i++) {
            String permissionName = permissionNames[i];
            SecurityPermission permission = getPermission(permissionName);
            permission.setGranted(true);
        }

    }

    /**
     * Names come back in permNames_ order. If nothing is granted, a zero-length array is returned.
     */
    public String[] getGrantedPermissionNames() {
        List names = new ArrayList();
        SecurityPermission[] permArray = getPermissions();

        for (int i=0; i<permArray.length; i++) {
            SecurityPermission permission = permArray[i];
            if (permission.isGranted())
                names.add(permission.getPermissionName());
        }

        String[] nameArray = new String[names.size()];
        nameArray = (String[]) names.toArray(nameArray);

        return nameArray;
    }


    /**
     * Sets the editable and child-different flags as well as granted. The result is therefore all
     * false without depending on the defaults that SecurityPermission starts with.
     */
    public static SecurityPermissions getAllFalseSecurityPermissions() {
        SecurityPermissions perms = new SecurityPermissions();

        SecurityPermission[] permArray = perms.getPermissions();

        for (int i=0; i<permArray.length; i++) {
            SecurityPermission permission = permArray[i];
            permission.setGranted(false);
            permission.setChildDifferent(false);
            permission.setEditable(false);
        }
        return perms;
    }

    /**
     * Builds new SecurityPermission objects, so changing a flag on the copy leaves this instance
     * alone. The policy id and user group id objects are shared between the two instances, not
     * duplicated.
     */
    public SecurityPermissions copy() {
        SecurityPermissions perms = new SecurityPermissions();
        SecurityPermission[] permArray = perms.getPermissions();
        perms.setSecurityPolicyId(getSecurityPolicyId());
        perms.setUserGroupId(getUserGroupId());

        for (int i=0; i<permArray.length; i++) {
            SecurityPermission newPermission = permArray[i];
            // Matches entries by name rather than by position, so the copy does not depend on the
            // two arrays being in the same order.
            SecurityPermission currentPermission = getPermission(newPermission.getPermissionName());
            newPermission.setGranted(currentPermission.isGranted());
            newPermission.setChildDifferent(currentPermission.isChildDifferent());
            newPermission.setEditable(currentPermission.isEditable());
        }
        return perms;
    }

    @Override
    public String toString() {
        // The segments follow the getter order used here, not the order of permNames_.
        StringBuffer buff = new StringBuffer();
        buff.append("SecurityPermissions ");
        buff.append("SecurityPolicyId = [");
        buff.append(getSecurityPolicyId());
        buff.append("] UserGroupId = [");
        buff.append(getUserGroupId());
        buff.append("] Asset [");
        buff.append(getAssetViewPermission());
        buff.append("] Summary [");
        buff.append(getSummaryViewPermission());
        buff.append("] Preview [");
        buff.append(getPreviewViewPermission());
        buff.append("] Project [");
        buff.append(getProjectViewPermission());
        buff.append("] Export [");
        buff.append(getExportPermission());
        buff.append("] Subscribe [");
        buff.append(getSubscribePermission());
        buff.append("] Comment [");
        buff.append(getCommentsPermission());
        buff.append("] Metadata [");
        buff.append(getMetadataEditPermission());
        buff.append("] Content [");
        buff.append(getContentEditPermission());
        buff.append("] Member [");
        buff.append(getMembershipEditPermission());
        buff.append("] Delete [");
        buff.append(getDeleteAssetPermission());
        buff.append("] Edit Parents [");
        buff.append(getEditParentsPermission());
        buff.append("] Copy [");
        buff.append("] Cust1 [");
        buff.append(getCustomPermission01());
        buff.append("] Cust2[");
        buff.append(getCustomPermission02());
        buff.append("] Cust3 [");
        buff.append(getCustomPermission03());
        buff.append("] Cust4 [");
        buff.append(getCustomPermission04());
        buff.append("].");

        return buff.toString();
    }




}
