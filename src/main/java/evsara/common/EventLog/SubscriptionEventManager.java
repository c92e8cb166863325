package evsara.common.EventLog;

import com.eldanex.common.NameValue;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.message.util.JmsUtil;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.event.Event;
import com.eldanex.event.EventConstants;
import com.eldanex.event.utils.EventUtils;
import com.eldanex.security.SecuritySession;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

/**
 * The event manager for logging subscription events
 * 
 *
 */
public class SubscriptionEventManager
{
	
	
	/**
	 * Event for comment added at sharelink level
	 */
	public static final int			COMMENT_ADDED			= 3000110;
	
	/**
	 * Event for comment added at project level
	 */
	public static final int			PROJECT_COMMENT_ADDED	= 3000011;
	
	public SubscriptionEventManager()
	{
		
	}
	
	
	/**
	 * Logs that a comment has been added by a participant to a shareLink 
	 * @param shareLinkId			the id of the shareLink
	 * @param commenterId			the party id of the commenter
	 * @param topic					name of topic
	 * @param comment				the comment body
	 * @param otherParticipantIds	list of other party ids in the share, if any
	 * @param secCtx				the security context
	 * @throws TeamsException		if something goes wrong
	 */
	public void notifyNewComment(String shareLinkId, String commenterId, String topic, String comment, String[] otherParticipantIds, TSecCtx secCtx)
		throws 	TeamsException
	{
		// The check repeats comment and never tests topic or secCtx; a null topic is allowed and
		// only drops the topic value.
		if (shareLinkId==null || commenterId==null || comment==null || comment==null)
			throw new TeamsException("None of the args can be null");
			
		fireEvent(shareLinkId,COMMENT_ADDED,commenterId,topic,comment,otherParticipantIds,secCtx);				
	}
	
	/*
	 * Fire an event in the event log
	 */
	private void fireEvent(	String shareLinkId, int eventId, String commenterId, String topic, String comment, String[] otherPartyIds, TSecCtx secCtx)
		throws TeamsException
	{	
		Event						teamsEvent;
		teamsEvent					= new Event(EventConstants.EventContextType.WORKFLOW, 9, new TeamsIdentifier(java.lang.Integer.toString(eventId)));
		teamsEvent.setObjectData(shareLinkId, "", "ASSET");
		List<NameValue>				nvs					= new ArrayList<NameValue>(4);
		
		// Each value is added only when present, so listeners must accept missing keys.
		if (commenterId!=null)
			nvs.add(new NameValue("participant.primary.id",commenterId));
		
		// Other participants are sent as one comma separated string, for example ids a and b
		// become "a,b".
		if (otherPartyIds!=null && otherPartyIds.length>0)
		{
			StringBuilder	partBuilder	= new StringBuilder(200);
			for(int k=0;k<otherPartyIds.length;k++)
			{
				if (partBuilder.length()>0)
					partBuilder.append(',');
				partBuilder.append(otherPartyIds[k]);
			}
			
			nvs.add(new NameValue("participant.ids",partBuilder.toString()));
		}
		if (topic!=null)
			nvs.add(new NameValue("topic.name",topic));
		
		if (comment!=null)
			nvs.add(new NameValue("topic.comment",comment));
				
		// Data is set only when at least one value exists, leaving the event without data
		// otherwise.
		if(nvs.isEmpty()==false)
		{
			teamsEvent.setData(nvs.toArray(new NameValue[nvs.size()]));			
		}
		
		try
		{
			// The sending user comes from the session built on secCtx, so a null context fails
			// here.
			SecuritySession				sess				= new SecuritySession(secCtx);
			Map<java.lang.String,Object> eventMap			= EventUtils.createEventMap(teamsEvent, sess.getUserId().asString());
			List<Map<java.lang.String,Object>>	eventList	= new ArrayList<Map<java.lang.String,Object>>(1);
			eventList.add(eventMap);
			JmsUtil.sendMessages(JmsUtil.CONNECTION_FACTORY_JNDI_NAME,
								EventConstants.CLIENT_INTERNAL_EVENT_TOPIC, 
								"Teams Event",
								eventList, 
								true);
		}
		catch(BaseTeamsException	btex)
		{
			throw new TeamsException(btex);
		}
	}
	

}
