/*
 * Static checks of whether a participant ID or login name appears in one of a project's
 * participant lists: the owners, the active participants or the full project list. Each check is a
 * linear scan of the array returned by the project's participant set. The overloads that take a
 * Participant or a TSecCtx unwrap it to an ID or a login name and delegate to the string form. A
 * null wrapper, a null key or a null project gives false rather than an exception.
 */
package com.privoza.workflow;

import evsara.admin.security.TSecCtx;

public class WorkflowUtil {
	public static boolean isParticipantOwnerOfProject(String participantID, Project project){
		if(participantID == null){return false;}
		if(project == null){return false;}
		// A null owner array counts as no owners, so the method falls through to false.
		ProjectParticipant[] owners = project.getParticipants().getOwnerParticipants();
		if(owners != null){
			for(int i = 0;i < owners.length; i++){
				// Matching is exact and case-sensitive, and the first hit returns at once, so
				// duplicate entries in the list make no difference.
				if(owners[i].getParticipantID().equals(participantID) ){return true;}
			}
		}
		return false;
	}
	
	/**
	 * Unwraps the participant to its ID and reuses the string check, so a null participant is
	 * caught before getParticipantID is called.
	 */
	public static boolean isParticipantOwnerOfProject(Participant participant, Project project){
		if(participant == null){return false;}
		return isParticipantOwnerOfProject(participant.getParticipantID(), project);
	}
	
	public static boolean isParticipantActiveOnProject(Participant participant, Project project){
		if(participant == null){return false;}
		return isParticipantActiveOnProject(participant.getParticipantID(), project);
	}
	
	public static boolean isParticipantActiveOnProject(String participantID, Project project){
		if(participantID == null){return false;}
		if(project == null){return false;}
		ProjectParticipant[] activeParticipants = project.getParticipants().getActiveParticipants();
		if(activeParticipants != null){
			for(int i = 0;i < activeParticipants.length; i++){
				if(activeParticipants[i].getParticipantID().equals(participantID) ){return true;}
			}
		}
		return false;
	}
	
	public static boolean isUserActiveOnProject(String loginName, Project project){
		if(loginName == null){return false;}
		if(project == null){return false;}
		ProjectParticipant[] activeParticipants = project.getParticipants().getActiveParticipants();
		if(activeParticipants != null){
			for(int i = 0;i < activeParticipants.length; i++){
				// Matches on login name rather than participant ID, which lets callers that know
				// only the logged-in user test membership.
				if(activeParticipants[i].getLoginName().equals(loginName) ){return true;}
			}
		}
		return false;
	}
	
	public static boolean isUserOwnerOfProject(String loginName, Project project){
		if(loginName == null){return false;}
		if(project == null){return false;}
		ProjectParticipant[] owners = project.getParticipants().getOwnerParticipants();
		if(owners != null){
			for(int i = 0;i < owners.length; i++){
				// Here the argument is the receiver of equals, so an owner record with a null
				// login name gives false instead of matching.
				if(loginName.equals(owners[i].getLoginName()) ){return true;}
			}
		}
		return false;
	}
	
	/**
	 * Takes the login name from the security context, so ownership follows the logged-in user
	 * rather than a participant ID.
	 */
	public static boolean isUserOwnerOfProject(TSecCtx secCtx, Project project){
		if(secCtx == null){return false;}
		return isUserOwnerOfProject(secCtx.getLoginName(), project);
	}
	
	public static boolean isParticipantAssignedToProject(String participantID, Project project){
		if(participantID == null){return false;}
		if(project == null){return false;}
		// Searches getProjectParticipants rather than the owner or active lists.
		ProjectParticipant[] participants = project.getParticipants().getProjectParticipants();
		if(participants != null){
			for(int i = 0;i < participants.length; i++){
				if(participants[i].getParticipantID().equals(participantID) ){return true;}
			}
		}
		return false;
	}
	
	public static boolean isParticipantAssignedToProject(Participant participant, Project project){
		if(participant == null){return false;}
		return isParticipantAssignedToProject(participant.getParticipantID(), project);
	}
	
	public static boolean isUserAssignedToProject(TSecCtx secCtx, Project project){
		if(secCtx == null){return false;}
		return isUserAssignedToProject(secCtx.getLoginName(), project);
	}
	
	public static boolean isUserActiveOnProject(TSecCtx secCtx, Project project){
		if(secCtx == null){return false;}
		return isUserActiveOnProject(secCtx.getLoginName(), project);
	}
	
	public static boolean isUserAssignedToProject(String loginName, Project project){
		if(loginName == null){return false;}
		if(project == null){return false;}
		ProjectParticipant[] participants = project.getParticipants().getProjectParticipants();
		if(participants != null){
			for(int i = 0;i < participants.length; i++){
				if(loginName.equals(participants[i].getLoginName()) ){return true;}
			}
		}
		return false;
	}
}
