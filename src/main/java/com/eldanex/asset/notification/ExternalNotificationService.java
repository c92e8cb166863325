package com.eldanex.asset.notification;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.event.Event;

/**
 * Responsible for externally notifying other system(s) 
 * <br/>when an Eldanex Teams event occurs.
 */
public
interface ExternalNotificationService {

	/** Sends a notification to other external system(s) when an Eldanex Teams event occurs
	 * @param event the event that occurred
	 * @throws BaseTeamsException if the notification fails
	 */
	public
	void notify( Event event ) throws BaseTeamsException;

}
