/*
 * Builds a profile from a Shortcut by copying its bean properties into this subclass instance,
 * then adds a creating user and a model name. Any failure during the copy is logged and rethrown
 * as BaseTeamsException with the profile-creation message key. The date getters parse the
 * inherited date strings through TeamsI18n and return null for a missing, empty or unparsable
 * value. The getCanX methods republish the inherited isCanX flags under get-prefixed names.
 */
package com.eldanex.metadata;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.user.TeamsUser;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.text.ParseException;
import java.util.Date;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.common.teamsi18n.TeamsI18n;
import evsara.uoi.engine.Shortcut;

public class MetadataProfile
extends
		Shortcut
implements Serializable
{

	private static final Log log = LogFactory.getLog(MetadataProfile.class);

	private TeamsUser createdByUser;
	private String modelName;

	public MetadataProfile(Shortcut inShortcut)
			throws BaseTeamsException
	{
		try
		{
			PropertyUtils.copyProperties(this, inShortcut);
		}
		catch (InvocationTargetException ite)
		{
			// The wrapped cause is preferred, so the rethrown exception carries the accessor's own
			// failure; the wrapper is used only when there is no target. This branch logs only the
			// label, without the stack trace.
			Throwable t = ite.getTargetException();
			if (t == null)
			{
				t = ite;
			}
			String label = "Exception occurred during copy of Shortcut";
			log.error(label);
			throw new BaseTeamsException("message.error.metadata.profile.creation", label, t);
		}
		catch (Throwable t)
		{
			String label = "Exception occurred during copy of Shortcut";
			log.error(label, t);
			throw new BaseTeamsException("message.error.metadata.profile.creation", label, t);
		}

		// This is reset after the copy, so a new profile starts with no creating user even if
		// copyProperties set one.
		createdByUser = null;
	}

	public TeamsUser getCreatedByUser()
	{
		return createdByUser;
	}

	public void setCreatedByUser(TeamsUser createdByUser)
	{
		this.createdByUser = createdByUser;
	}

	public Date getCreatedDate()
	{
		Date createdDate = null;
		try
		{
			// An empty string is treated like null. For example, "" returns null without parsing,
			// while a malformed date logs a warning and also returns null.
			if (super.getCreateDate() != null && !super.getCreateDate().equals(""))
			{
				createdDate = TeamsI18n.createDateFromString(super.getCreateDate());
			}
		}
		catch (ParseException e)
		{
			log.warn("Metadata Profile Create Date is not a valid date.");
		}
		return createdDate;
	}

	public Date getLastUpdatedDate()
	{
		Date lastUpdatedDate = null;
		try
		{
			if (super.getUpdateDate() != null && !super.getUpdateDate().equals(""))
			{
				lastUpdatedDate = TeamsI18n.createDateFromString(super.getUpdateDate());
			}
		}
		catch (ParseException e)
		{
			log.warn("Metadata Profile Last Updated Date is not a valid date.");
		}
		return lastUpdatedDate;
	}

	public String getModelName()
	{
		return modelName;
	}

	public void setModelName(String modelName)
	{
		this.modelName = modelName;
	}

	public boolean getCanEdit()
	{
		return super.isCanEdit();
	}

	public boolean getCanDelete()
	{
		return super.isCanDelete();
	}

}
