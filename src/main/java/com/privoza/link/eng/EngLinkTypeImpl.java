package com.privoza.link.eng;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.links.LinkType;
import com.eldanex.links.services.LinkTypeServices;
import com.eldanex.security.SecuritySession;
import com.privoza.common.eng.EngObjectImpl;
import com.privoza.link.LinkTypeImpl;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

/**
 * Adapts a LinkType from LinkTypeServices to LinkTypeImpl. Instances built by the no-argument
 * constructor hold no link type and serve only for the find, create, retrieve and delete
 * operations; calling getName, getDescription or getCodeName on them throws NullPointerException.
 */
public class EngLinkTypeImpl extends EngObjectImpl implements LinkTypeImpl
{
	private LinkType _linkType;
	
	public EngLinkTypeImpl ()
	{
	}

	private EngLinkTypeImpl (TSecCtx secCtx)
	{
		setTSecCtx(secCtx);
	}

	/**
	 * Wraps one fetched link type; every accessor reads through this reference.
	 */
	protected EngLinkTypeImpl (LinkType linkType)
	{
		_linkType = linkType;
	}

	private LinkType getLinkType()
	{
		return _linkType;
	}

	/**
	 * Get the name of the link type.
	 * @return The name string.
	 */
	public String getName()
	{
		return _linkType.getName();
	}

	/**
	 * Get the description of the link type.
	 * @return The description string.
	 */
	public String getDescription()
	{
		return _linkType.getDescription();
	}

	/**
	 * The code name is the string form of the link type id, not its display name.
	 */
	public String getCodeName()
	{
		return _linkType.getId().asString();
	}

	/**
	 * Finds a named link type.
	 * @param name link type name to find.
	 * @param secCtx The security context.
	 * @return LinkTypeImpl instance, or null if no link type has that name.
	 * @throws TeamsException
	 */
	public LinkTypeImpl findLinkType (String name, TSecCtx secCtx) throws TeamsException
	{
		LinkTypeImpl ret = null;

		try
		{
			// All link types are fetched and matched by name on the client, so each lookup costs a
			// full retrieval.
			LinkType[] types = LinkTypeServices.getInstance().retrieveLinkTypes(new SecuritySession(secCtx));
			
			for(int i = 0; i < types.length; i++)
			{
				// The match is exact and case sensitive. If several types share a name, only the
				// first one returned is used. A null name never matches and the method returns
				// null.
				if(types[i].getName().equals(name))
				{
					ret = new EngLinkTypeImpl(types[i]);
					break;
				}
			}
		}
		catch(BaseTeamsException e)
		{
			throw new TeamsException(e);
		}
		
		return ret;
	}
	
	/**
	 * Create a link type with the given name and description.
	 *
	 * @param name LinkType name
	 * @param descr LinkType description.
	 * @param secCtx The security context.
	 * @return LinkTypeImpl instance.
	 * @throws TeamsException
	 */
	public LinkTypeImpl createLinkType (String name, String descr, TSecCtx secCtx) throws TeamsException
	{
		// A null name is refused here because findLinkType could never find it again after saving.
		if ( name == null )
			throw new TeamsException (5, "ComponentMsg327681", "The link type name cannot be null for creation");

		// The id is left null so that the service assigns one on save.
		LinkType linkType = new LinkType(null);
		linkType.setName(name);
		linkType.setDescription(descr);
		
		try
		{
			LinkTypeServices.getInstance().saveNewLinkType (linkType, new SecuritySession(secCtx));
		}
		catch(BaseTeamsException e)
		{
			throw new TeamsException(e);
		}

		// The saved object is looked up again by name to get the version with its assigned id. If
		// the name is shared, an older type with that name may be returned instead.
		LinkTypeImpl impl = findLinkType (name, secCtx);

		return impl;
	}

	/**
	 * Retrieve all link types in the system.
	 * @param secCtx The security object.
	 * @return An array of LinkTypeImpl's.
	 * @throws TeamsException
	 */
	public LinkTypeImpl[] retrieveLinkTypes (TSecCtx secCtx) throws TeamsException
	{
		try
		{
			LinkType[] types = LinkTypeServices.getInstance().retrieveLinkTypes(new SecuritySession(secCtx));
			// An empty service result gives an empty array, never null.
			LinkTypeImpl[] ret = new LinkTypeImpl[types.length];

			for(int i = 0; i < ret.length; i++)
			{
				ret[i] = new EngLinkTypeImpl(types[i]);
			}
	
	        return ret;
		}
		catch(BaseTeamsException e)
		{
			throw new TeamsException(e);
		}
	}

	/**
	 * Delete a link type.
	 *
	 * @param name link type name to delete.
	 * @param secCtx The secuity context.
	 * @throws TeamsException The type cannot be found or there was an error during deletion.
	 */
	public void deleteLinkType (String name, TSecCtx secCtx) throws TeamsException
	{
		// The cast holds because findLinkType only ever builds EngLinkTypeImpl instances.
		EngLinkTypeImpl linkType = (EngLinkTypeImpl)findLinkType (name, secCtx);

		if ( linkType == null )
		{
			throw new TeamsException (5, "ComponentMsg327684", "No link type found to match " + name + " for deletion.");
		}

		try
		{
			// Deletion goes by id, so the lookup by name must come first.
			LinkTypeServices.getInstance().deleteLinkTypeById(linkType.getLinkType().getId(), new SecuritySession(secCtx));
		}
		catch(BaseTeamsException e)
		{
			throw new TeamsException(e);
		}
	}

}
