package com.eldanex.security.services;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecurityPermissions;
import com.eldanex.security.SecurityPermissionsSummary;
import com.eldanex.security.SecurityPolicy;
import com.eldanex.security.SecuritySession;
import com.eldanex.security.UserGroup;
import com.eldanex.user.TeamsUser;
import com.eldanex.user.UserIdentifier;

import java.util.List;

/**
 * SecurityPolicy ejb interface
 */
public interface SecurityPolicyServicesInterface 
{
	  /**
	   *  creates a security policy with the specified name
	       *      <ul>
	       *          <li> {@link SecuritySession} </li>
	       *          <li> {@link SecurityPolicy} </li>
	       *      </ul>
	   * @param policyName the name of the new security policy
	   * @param description the description of the new security policy
	   * @param administrators the list of user who're allowed to administer the new security policy
	   * @param session the identity of the requesting user
	   * @return the unique policy identifier
	   * @throws BaseTeamsException if it is prevented by security constraints, or if the name is already in use
	   */
	    public TeamsNumberIdentifier createSecurityPolicy(String policyName, String description, TeamsUser[] administrators, SecuritySession session ) throws BaseTeamsException;
	    
	    
	  /**
	   *    Creates a new security policy.
	       *    <ul>
	       *    <li> {@link SecuritySession} </li>
	       *    <li> {@link SecurityPolicy} </li>
	       *    </ul>
	   * @param policy the security policy
	   * @param session the identity of the requesting user
	     * @return the unique policy identifier
	   * @throws BaseTeamsException if it is prevented by security constraints
	   */
	    public TeamsNumberIdentifier createSecurityPolicy(SecurityPolicy policy,SecuritySession session ) throws BaseTeamsException;
	    
	    
	    
	  /**
	   *    updates the specified security policy
	       *    <ul>
	       *    <li> {@link SecuritySession} </li>
	       *    <li> {@link SecurityPolicy} </li>
	       *    </ul>
	   * @param policyID the id of the policy to update
	   * @param policyName the name of the security policy
	   * @param description the description of the security policy
	     * @param administrators The list of users who're administrators of the security policy.
	     * @param session the identity of the requesting user
	   * @throws BaseTeamsException if it is prevented by security constraints
	   */
	    public void updateSecurityPolicy(TeamsNumberIdentifier policyID,String policyName,String description,TeamsUser[] administrators,SecuritySession session ) throws BaseTeamsException;
	    
	    
	    
	  /**
	   *    updates the specified security policy
	       *    <ul>
	       *    <li> {@link SecuritySession} </li>
	       *    <li> {@link SecurityPolicy} </li>
	       *    </ul>
	   * @param policy the security policy to update
	   * @param session the identity of the requesting user
	   * @throws BaseTeamsException if it is prevented by security constraints
	   */
	    public void updateSecurityPolicy(SecurityPolicy policy,SecuritySession session ) throws BaseTeamsException;

	    
	    
	    
	    /**
	       *    deletes the specified security policy
	       * @param policyID the id of the security policy to delete
	       *    <ul>
	       *    <li> {@link SecuritySession} </li>
	       *    <li> {@link SecurityPolicy} </li>
	       *    </ul>
	       *  @param session the identity of the requesting user
	       */
	      public void deleteSecurityPolicy(TeamsNumberIdentifier policyID,SecuritySession session )throws BaseTeamsException;

	      
	      
	      
	      /**
	       *    updates the specified security policy permissions
	       *    <ul>
	       *    <li> {@link SecuritySession} </li>
	       *    <li> {@link SecurityPolicy} </li>
	       *    <li> {@link SecurityPermissions} </li>
	       *    </ul>
	       *
	   * @param secPerm the security permissions to update
	   * @param session the identity of the requesting user
	   * @throws BaseTeamsException if it is prevented by security constraints
	   * 
	   */
	    public void updateSecurityPolicyPermissions(SecurityPermissions secPerm,SecuritySession session ) throws BaseTeamsException;

	    
	    
	    /**
	     * updates the security policy permissions
	     *    <ul>
	     *    <li> {@link SecuritySession} </li>
	     *    <li> {@link SecurityPolicy} </li>
	     *    <li> {@link SecurityPermissions} </li>
	     *    </ul>
	     * <p>
	     * It is recommended that array elements are locked before updating.
	     * </p>
	     * 
	     * 
	     * @param secPermsToUpdate the security permissions to update
	     * @param session the identity of the requesting user
	     *  
	     * @throws BaseTeamsException if it is prevented by security constraints
	     * 
	     */
	    public void updateSecurityPolicyPermissions(SecurityPermissions[] secPermsToUpdate,SecuritySession session ) throws BaseTeamsException;
	    
	    
	    /**
	     * Returns the whole list of security policies
	     *
	     * @param session the identity of the requesting user
	     * @return an array of SecurityPolicy objects
	     * @throws BaseTeamsException if it is prevented by security constraints
	     */
	     public SecurityPolicy[] retrieveAllSecurityPolicies(SecuritySession session) throws BaseTeamsException;
	    
	    
	     
	     /**
	       *  retrieves the specified SecurityPolicy object
	       *     <ul>
	        *    <li> {@link SecuritySession} </li>
	        *    <li> {@link SecurityPolicy} </li>
	        *    </ul>
	       * @param policyId the id of the security policy to retrieve
	     * @param session the identity of the requesting user
	           * @return SecurityPolicy if it exist <br>
	           * @return  null if not
	       * @throws BaseTeamsException if it is prevented by security constraints
	       */
	         public SecurityPolicy retrieveSecurityPolicy(TeamsNumberIdentifier policyId,SecuritySession session ) throws BaseTeamsException;
	    
	         
	         
	         
	         /**
	          * 
			  *    retrieves the specified SecurityPolicy object array corresponding
			  *    to the given array of Identifiers
			  *    
	          * <p/>                         
	       *    <ul>
	       *    <li> {@link SecuritySession} </li>
	       *    <li> {@link SecurityPolicy} </li>
	       *    </ul>       
	       * @param secPolicies Security Policies 
	     * @param session SecuritySession 
	           * @return An array of SecurityPolicy objects 
	       * @throws BaseTeamsException if it is prevented by security constraints
	          */
	            public SecurityPolicy[] retrieveSecurityPolicies(TeamsNumberIdentifier[] secPolicies, SecuritySession session) throws BaseTeamsException;
	    
	            
	            
	         /**
	       *  retrieves the specified SecurityPolicy object
	       *     <ul>
	        *    <li> {@link SecuritySession} </li>
	        *    <li> {@link SecurityPolicy} </li>
	        *    </ul>
	       * @param name the name of the security policy to retrieve
	     * @param session the identity of the requesting user
	           * @return SecurityPolicy[] if SecurityPolicy exist <br>
	           * @return  null if not
	       * @throws BaseTeamsException if it is prevented by security constraints
	       */
	         public SecurityPolicy[] retrieveSecurityPoliciesByName(String name, SecuritySession session) throws BaseTeamsException;
	       
	         
	         
	         
	         /**
	       *  retrieves the security policies administered by the given user
	       * @param user the requested user
	     * @param session the identity of the requesting user
	           * @return SecurityPolicy[] administered by the user
	       * @throws BaseTeamsException if it is prevented by security constraints
	       */
	         public SecurityPolicy[] retrieveSecurityPoliciesAdministeredByUser(UserIdentifier user, SecuritySession session) throws BaseTeamsException;
	       
	         
	       
	         
	         /**
	       *  retrieves the specified SecurityPolicy permissions object
	        
	       * @param policyId the id of the security policy
	       * @param groupId the id of the user group
	     * @param session the identity of the requesting user
	           * @return SecurityPermission if it has been set <br>
	           * @return  null if not
	       * @throws BaseTeamsException if it is prevented by security constraints
	       */
	         public SecurityPermissions retrieveSecurityPolicyPermissions(TeamsNumberIdentifier policyId,TeamsNumberIdentifier groupId,SecuritySession session ) throws BaseTeamsException;
	    

	         
	         
	         /**
	        *  retrieves the specified user's policy permission list for the given security policy
	        *     <ul>
	        *    <li> {@link SecuritySession} </li>
	        *    <li> {@link SecurityPermissions} </li>
	        *    </ul>
	        * @param policyId the id of the security policy
	        * @param user the requested user
	        * @param session the identity of the requesting user
	            * @return SecurityPermissions[]<br>
	            * @return  null if not set
	        * @throws BaseTeamsException if it is prevented by security constraints
	        */
	          public SecurityPermissions[] retrieveSecurityPolicyPermissionsByUser(TeamsNumberIdentifier policyId, UserIdentifier user,SecuritySession session ) throws BaseTeamsException;
	    
	          
	          
	          
	          /**
	         *  retrieves the specified user's policy summary for the given asset
	         *     <ul>
	         *    <li> {@link SecuritySession} </li>
	         *    <li> {@link SecurityPermissions} </li>
	         *    </ul>
	         * 
	         * @param user the requested user
	         * @param asset the requested asset
	         * @param session the identity of the requesting user
	             * @return SecurityPermissionsSummary<br>
	             * @return  null if not set
	         * @throws BaseTeamsException if it is prevented by security constraints
	         */
	           public SecurityPermissionsSummary retrieveSecurityPermissionsSummary(UserIdentifier user, AssetIdentifier asset,SecuritySession session ) throws BaseTeamsException;

	           
	           
	           
	           /**
	          *  retrieves the specified user's policy summary for the given asset
	          *     <ul>
	          *    <li> {@link SecuritySession} </li>
	          *    <li> {@link SecurityPermissions} </li>
	          *    </ul>
	          * 
	          * @param user the requested user
	          * @param asset the requested asset
	          * @param session the identity of the requesting user
	              * @return SecurityPermissionsSummary<br>
	              * @return  null if not set
	          * @throws BaseTeamsException if it is prevented by security constraints
	          */
	            public SecurityPermissionsSummary retrieveSecurityPermissionsSummary(String user, AssetIdentifier asset,SecuritySession session ) throws BaseTeamsException;
	    
	            
	            
	            
	            
	            /**
	            *    Retrieves the children of the given user group that have different
	            *    security permissions for the given SecurityPolicy.
	            
	           * @param groupId the id of the parent user group
	           * @param schemaId the id of the schema
	           * @param policyId the id of the security policy
	           * @param session the identity of the requesting user
	              * @return UserGroup[] of child user groups whose permissions differ from parent <br>
	              * @throws BaseTeamsException if it is prevented by security constraints , or when the
	              * parent group is not within the allowable range of the user's asset profile
	           */
	              public UserGroup[] retrieveChildUserGroupsWithPermissionDifferences(TeamsNumberIdentifier groupId, TeamsNumberIdentifier schemaId, String policyId, SecuritySession session) throws BaseTeamsException;
	    
	              
	              
	              
	              /**
	                *  locks the security policy so that the current user obtains a shared lock
	                *  on the security policy which may be shared by multiple sessions.  
	                *  
	                * @param policyID the id of the security policy                              
	                *    <ul>
	       *    <li> {@link SecuritySession} </li>
	       *    <li> {@link SecurityPolicy} </li>
	       *    </ul>
	                @param sess the identity of the requesting user
	                @throws BaseTeamsException if it is prevented by security constraints
	                */
	                
	               
	                public void lockSecurityPolicy(TeamsNumberIdentifier policyID,SecuritySession sess) throws BaseTeamsException;

	                
	                
	                /**
	                 *  unlocks the currently acquired shared lock on the security policy.
	                 * 
	                 * @param policyID The policy id to unlock
	                 * @param sess The session
	                 * 
	                 * @throws BaseTeamsException if it is prevented by security constraints  
	                 */
	                  public void unlockSecurityPolicy(TeamsNumberIdentifier policyID,SecuritySession sess) throws BaseTeamsException;

	                  
	                  
	                  
	                  /**
	                   *  unlocks the currently acquired shared lock on the security policy.
	                   *
	                   *    <ul>
	       *    <li> {@link SecuritySession} </li>
	       *    <li> {@link SecurityPolicy} </li>
	       *    </ul>
	                   * @param policyID The policy id to unlock
	                   * @param disableEvents whether events are disabled for the unlock
	                   * @param sess The requesting users session
	                   * 
	                   * @throws BaseTeamsException when there is return notification that the unlock failed
	                   */
	                    public void unlockSecurityPolicy(TeamsNumberIdentifier policyID,Boolean disableEvents,SecuritySession sess) throws BaseTeamsException;

	                    
	                    
	                    
	                    /**
	                     * Adds the given user as a security policy administrator.
	                     * 
	                     *    <ul>
	       *    <li> {@link SecuritySession} </li>
	       *    <li> {@link SecurityPolicy} </li>
	       *    <li> {@link SecurityPermissions} </li>
	       *    </ul>
	                     * 
	                     * @param policyID The ID of the policy
	                     * @param userID The user to add as an administrator
	                     * @param sess The requesting users session
	                     * 
	                     * @throws BaseTeamsException when error occurs
	                     */
	                      public void addSecurityPolicyAdministrator(TeamsNumberIdentifier policyID,UserIdentifier userID,SecuritySession sess) throws BaseTeamsException;

	                      
	                      
	                      
	                    /**
	                     * Adds the given array of users as a security policy administrators.
	                     * 
	                     *    <ul>
	       *    <li> {@link SecuritySession} </li>
	       *    <li> {@link SecurityPolicy} </li>
	       *    <li> {@link SecurityPermissions} </li>
	       *    </ul>
	                     * 
	                     * @param policyID The ID of the policy
	                     * @param userIDs The array of users to add as administrators
	                     * @param sess The requesting users session
	                     * 
	                     * @throws BaseTeamsException when error occurs
	                     */
	                      public void addSecurityPolicyAdministrators(TeamsNumberIdentifier policyID,UserIdentifier[] userIDs,SecuritySession sess) throws BaseTeamsException;

	                      
	                      
	                      
	                    /**
	                     * Adds the given array of users as a security policy administrators.
	                     * 
	                     *    <ul>
	       *    <li> {@link SecuritySession} </li>
	       *    <li> {@link SecurityPolicy} </li>
	       *    <li> {@link SecurityPermissions} </li>
	       *    </ul>
	                     * 
	                     * @param policyID The ID of the policy
	                     * @param users The array of users to add as administrators
	                     * @param sess The requesting users session
	                     * 
	                     * @throws BaseTeamsException when error occurs
	                     */
	                      public void addSecurityPolicyAdministrators(TeamsNumberIdentifier policyID,TeamsUser[] users,SecuritySession sess) throws BaseTeamsException;
	          
	                      
	          
	                      
	                      /**
	                       * Removes the given user as a policy administrator.
	                       * 
	                       *    <ul>
	       *    <li> {@link SecuritySession} </li>
	       *    <li> {@link SecurityPolicy} </li>
	       *    <li> {@link SecurityPermissions} </li>
	       *    </ul>
	                       * 
	                       * @param policyID The ID of the policy to remove the administrator from
	                       * @param userID The user to remove as an administrator
	                       * @param sess The requesting users session
	                       * 
	                       * @throws BaseTeamsException when error occurs
	                       */
	                        public void removeSecurityPolicyAdministrator(TeamsNumberIdentifier policyID,UserIdentifier userID,SecuritySession sess) throws BaseTeamsException;

	              
	                        
	                        
	                        /**
	                         * Removes the given array of users as policy administrators.
	                         * 
	                         *    <ul>
	       *    <li> {@link SecuritySession} </li>
	       *    <li> {@link SecurityPolicy} </li>
	       *    <li> {@link SecurityPermissions} </li>
	       *    </ul>
	                         * 
	                         * @param policyID The ID of the policy to remove the administratiors from
	                         * @param userIDs The user ID's to remove as administrators
	                         * @param sess The requesting users session
	                         * 
	                         * @throws BaseTeamsException when error occurs
	                         */
	                          public void removeSecurityPolicyAdministrators(TeamsNumberIdentifier policyID,UserIdentifier[] userIDs,SecuritySession sess) throws BaseTeamsException;

	              
	                          
	                          
	                          /**
	                           * Removes the given array of users as policy administrators.
	                           * 
	                           *    <ul>
	       *    <li> {@link SecuritySession} </li>
	       *    <li> {@link SecurityPolicy} </li>
	       *    <li> {@link SecurityPermissions} </li>
	       *    </ul>
	                           * 
	                           * @param policyID The ID of the policy to remove administrators from
	                           * @param users The TeamsUser to remove as administrators
	                           * @param sess The requesting users session
	                           * 
	                           * @throws BaseTeamsException when error occurs
	                           */
	                            public void removeSecurityPolicyAdministrators(TeamsNumberIdentifier policyID,TeamsUser[] users,SecuritySession sess) throws BaseTeamsException;

	              
	                            
	                            
	                            
	                            /**
	                             * 
	                             * Returns the administrators for given security policy
	                             * 
	                         *    <ul>
	          *   <li> {@link SecuritySession} </li>
	          *   <li> {@link SecurityPolicy} </li>
	          *   <li> {@link SecurityPermissions} </li>
	          *   </ul>
	           * @param policyID The ID of the policy to return the administrators for
	           * @param sess The requesting users session
	                             *
	          * @return Array of TeamsUser objects Administrating the policy <br>
	          
	          * @throws BaseTeamsException when error occurs
	                             */
	                            public TeamsUser[] retrieveSecurityPolicyAdministrators(TeamsNumberIdentifier policyID,SecuritySession sess) throws BaseTeamsException;
	           
	                            
	                            
	                            /**
	         * 
	         * Returns the set of users who are candidates for administration of a policy 
	         * 
	                     *    <ul>
	       *    <li> {@link SecuritySession} </li>
	       *    <li> {@link SecurityPolicy} </li>
	       *    </ul>
	        * @param sess The requesting users session
	                             *
	      * @return Array of TeamsUser objects who are candidate administrators <br>
	      
	      * @throws BaseTeamsException when error occurs
	                              */
	                            public TeamsUser[] retrieveSecurityPolicyCandidateAdministrators(SecuritySession sess) throws BaseTeamsException;
	                          
	                            
	                            
	      /**
	       * Returns the set of SecurityPolicy objects whose membership the session user may edit.
	       * <p/>
	       *    <ul>
	       *          <li> {@link SecuritySession}</li>
	          *   <li> {@link SecurityPolicy} </li>
	          *   <li> {@link SecurityPermissions} </li>
	          *   </ul>

	     * @param sess the session of a member user
	           * @return SecurityPolicy[] Security policies<br>
	           * @throws BaseTeamsException if it is prevented by security constraints
	          */
	            public SecurityPolicy[] retrieveMemberEditableSecurityPolicies(SecuritySession sess) throws BaseTeamsException;
	 
	            
	            
	    
	            /**
	           * Returns true if the user of the given session has asset edit add assigned somewhere
	           * in some user group, otherwise false.
	           * <p/>
	              *    <ul>
	       *    <li> {@link SecuritySession} </li>
	       *    <li> {@link SecurityPolicy} </li>
	       *    <li> {@link SecurityPermissions} </li>
	       *    </ul>
	         * @return true if the session user has asset edit across user groups<br>
	         * @return  false if not
	     * @param sess the session of the member user
	      * @throws BaseTeamsException if it is prevented by security constraints
	      */
	               public boolean canEditSomeAssetMembership(SecuritySession sess) throws BaseTeamsException;
	               
	               
	               
	               
	               /**
	                * This returns the list of viewable policy id's for the given session user.  Having a policy on the
	                * permissions summary which is not included in the viewable list, means the user should not be able
	                * to view that user group or the member user.
	                * 
	                * If the session user has view security for all security policies, then this will return all the 
	                * security policies.
	                * <p/>

	       * @param sess the session requesting what security policies should be viewed<br>
	       * @return List of TeamsNumberIdentifier policies which the session user has view for<br>
	       * @throws BaseTeamsException if it is prevented by security constraints
	           */

	                public List<TeamsNumberIdentifier> retrieveAssetViewableSecurityPolicyIdList(SecuritySession sess) throws BaseTeamsException;
	                
	                
	                
	                /**
	                 * This returns the list of viewable security policies for the given session user.  Having a policy on the
	                 * permissions summary which is not included in the viewable list, means the user should not be able
	                 * to view that user group or the member user.
	                 * If the session user has view security for all security policies, then this will return all the 
	                 * security policies.
	                 * <p/>

	        * @param sess the session requesting what security policies should be viewed<br>
	        * @return List of SecurityPolicy objects which the session user has view for<br>
	        * @throws BaseTeamsException if it is prevented by security constraints
	            */

	                 public List<SecurityPolicy> retrieveAssetViewableSecurityPolicyList(SecuritySession sess) throws BaseTeamsException;
	                
	          
	}
