package com.eldanex.container;

import com.eldanex.search.SearchConstants;
import com.eldanex.security.SecuritySession;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Resolves the roots of the nested container trees locally, without a service call. The public
 * tree has one container root and one orphan root; each user has a private tree whose roots are
 * named by the user id followed by N (container root) or Y (orphan root).
 */
public class NestedTreeUtils
{
	/**
	 * A list of uoi ids, handed to the service as one argument.
	 */
	public static class UoiList extends ArrayList<String> implements Serializable
	{
	}

	/**
	 * Only static methods; no instances are made.
	 */
	private NestedTreeUtils()
	{
	}

	public static RootIdentifier getPublicRoot()
	{
		return SearchConstants.PUBLIC_CONTAINER_ROOT;
	}

	public static RootIdentifier getPublicOrphans()
	{
		return SearchConstants.PUBLIC_ORPHANS_ROOT;
	}

	public static RootIdentifier getUserRoot(SecuritySession session)
	{
		// User id "42" gives the container root "42N", with the orphans flag false.
		return new RootIdentifier(session.getUserId().asString() + "N", false);
	}

	public static RootIdentifier getUserOrphans(SecuritySession session)
	{
		// The same user id with "Y" and the flag true, e.g. "42Y".
		return new RootIdentifier(session.getUserId().asString() + "Y", true);
	}

	/**
	 * The top level containers of the session's user: the public root and the user's own root.
	 */
	public static List<Container> getRootContainers(SecuritySession session)
	{
		// Orphan roots are left out here; getRootContainer still resolves them.
		List<Container> ret = new ArrayList<Container>();
		ret.add(new Container(getPublicRoot()));
		ret.add(new Container(getUserRoot(session)));
		return ret;
	}

	/**
	 * The top level container for one of the session's roots, or null when the id names none of
	 * them.
	 */
	public static Container getRootContainer(RootIdentifier rootId, SecuritySession session)
	{
		RootIdentifier[] roots = {getPublicRoot(), getPublicOrphans(), getUserRoot(session), getUserOrphans(session)};
		for (RootIdentifier root : roots)
		{
			// Both the id and the orphans flag must match; each call returns a new Container.
			if (root.equals(rootId))
				return new Container(root);
		}
		return null;
	}
}
