/*
 * Client-side facade for link-matrix and nested-interval queries. Each public method packs its
 * arguments into an Object array, in the remote method's parameter order, and passes it with a
 * method-name constant to the inherited executeEjbMethod. The base class is constructed with the
 * local and remote service interfaces. Each result comes back as Object and is cast to the
 * declared return type without a check. One shared instance is created eagerly and handed out by
 * getInstance.
 */
package com.eldanex.container.integration.services;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.container.LinkMatrix;
import com.eldanex.container.NestedIntervalData;
import com.eldanex.container.TreeDescriptor;
import com.eldanex.container.integration.interfaces.LinkMatrixService;
import com.eldanex.container.integration.interfaces.LinkMatrixServiceLocal;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.security.SecuritySession;

import java.util.List;

public class LinkMatrixServices extends BaseServices
{
	/**
	 * Each constant is the method name given to executeEjbMethod, so renaming one changes which
	 * remote method is requested.
	 */
	private static final String MATRIX_COUNT_PARENT = "getMatrixCountForParent";
	private static final String MATRIX_COUNT_CHILD = "getMatrixCountForChild";
	private static final String MATRIX_CHILD = "getMatrixesForChild";
	private static final String MATRIX_PARENT = "getMatrixesForParent";
	private static final String ANCESTORS = "calculateAncestors";
	private static final String CONTAINERS = "getContainers";

	/**
	 * This is built when the class loads, so getInstance needs no locking. The private constructor
	 * keeps this the only instance.
	 */
	private static LinkMatrixServices __INSTANCE = new LinkMatrixServices();

	private LinkMatrixServices()
	{
		super(LinkMatrixServiceLocal.class, LinkMatrixService.class);
	}

	public static final LinkMatrixServices getInstance()
	{
		return __INSTANCE;
	}

	public long getMatrixCountForChild(TeamsIdentifier id, SecuritySession session) throws BaseTeamsException
	{
		// The Long is unboxed here, so a null return would throw a NullPointerException.
		Long result = (Long) super.executeEjbMethod(MATRIX_COUNT_CHILD, new Object[] {id, session});
		return result.longValue();
	}

	public long getMatrixCountForParent(TeamsIdentifier id, SecuritySession session) throws BaseTeamsException
	{
		Long result = (Long) super.executeEjbMethod(MATRIX_COUNT_PARENT, new Object[] {id, session});
		return result.longValue();
	}

	public List<LinkMatrix> getMatrixesForChild(TeamsIdentifier id, SecuritySession session) throws BaseTeamsException
	{
		return (List<LinkMatrix>) super.executeEjbMethod(MATRIX_CHILD, new Object[] {id, session});
	}

	public List<LinkMatrix> getMatrixesForParent(TeamsIdentifier id, int start, int count, SecuritySession session)
			throws BaseTeamsException
	{
		// start and count are autoboxed to Integer and must stay between id and session to match
		// the remote signature.
		return (List<LinkMatrix>) super.executeEjbMethod(MATRIX_PARENT, new Object[] {id, start, count, session});
	}

	public List<NestedIntervalData> calculateAncestors(NestedIntervalData matrix) throws BaseTeamsException
	{
		// This is the only call here that passes no security session.
		return (List<NestedIntervalData>) super.executeEjbMethod(ANCESTORS, new Object[] {matrix});
	}

	public List<AssetIdentifier> getContainers(TreeDescriptor treeId, List<NestedIntervalData> data, SecuritySession session)
			throws BaseTeamsException
	{
		return (List<AssetIdentifier>) super.executeEjbMethod(CONTAINERS, new Object[] {treeId, data, session});
	}
}
