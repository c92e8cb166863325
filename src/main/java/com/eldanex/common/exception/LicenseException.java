/*
 * Exception that carries license details alongside the message id and debug text passed to
 * BaseTeamsException. Trial days, trial start time and maximum users all start at zero and change
 * only through their setters after construction, so a zero means the thrower never set it.
 */
package com.eldanex.common.exception;

import java.io.Serializable;

@SuppressWarnings("serial")
public class LicenseException extends BaseTeamsException implements
		Serializable
{
	private long trialDays = 0L;
	private long trialStartTime = 0L;
	private int maxUsers = 0;
	
	public LicenseException(String messageId, String debugMessage)
	{
		super(messageId, debugMessage);
	}

	public long getTrialDays()
	{
		return trialDays;
	}

	public void setTrialDays(long trialDays)
	{
		this.trialDays = trialDays;
	}

	public long getTrialStartTime()
	{
		return trialStartTime;
	}

	public void setTrialStartTime(long trialStartTime)
	{
		this.trialStartTime = trialStartTime;
	}

	public int getMaxUsers()
	{
		return maxUsers;
	}

	public void setMaxUsers(int maxUsers)
	{
		this.maxUsers = maxUsers;
	}
}
