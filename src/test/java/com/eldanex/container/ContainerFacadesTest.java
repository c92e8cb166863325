/*
 * Checks that the ContainerServices, ContainerTypeAdminServices and LinkMatrixServices singletons
 * pass their arguments, in order, to the remote operation of the same name. It also checks that
 * they return what DamServer was told to answer. setUp resets DamServer, so lastCall and calls see
 * only the current test's traffic. The roots test shows lookups built from the session alone, with
 * no remote call.
 */
package com.eldanex.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.container.ContainerConstants.ChildFilter;
import com.eldanex.container.ContainerConstants.ChildType;
import com.eldanex.container.ContainerConstants.DeleteUoiOptions;
import com.eldanex.container.admin.ContainerTypeAdminServices;
import com.eldanex.container.integration.services.LinkMatrixServices;
import com.eldanex.container.services.ContainerServices;
import com.eldanex.content.ContentInfo;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.search.SearchConstants;
import com.eldanex.security.SecuritySession;

import evsara.admin.security.TSecCtx;
import standin.server.Call;
import standin.server.DamServer;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class ContainerFacadesTest {

	/**
	 * The user id "user1" here is what the root ids checked below are built from.
	 */
	private final SecuritySession session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));

	@Before
	public void setUp() {
		DamServer.reset();
	}

	@Test
	public void containerServicesReachesOperationsDeclaredForIt() throws Exception {
		TeamsIdentifier top = new TeamsIdentifier("c1");
		// answer sets the return value; the call is then recorded as a Call whose args array the
		// test compares.
		DamServer.answer("hasPermissionOnAllDescendants", Boolean.TRUE);
		assertTrue(ContainerServices.getInstance().hasPermissionOnAllDescendants(top, ChildFilter.PERMISSION_VIEW,
				ChildType.ASSETS, true, session));
		Call c = DamServer.lastCall("hasPermissionOnAllDescendants");
		// The primitive true arrives boxed as Boolean.TRUE, so comparing lists of arguments works.
		assertEquals(Arrays.asList(top, ChildFilter.PERMISSION_VIEW, ChildType.ASSETS, Boolean.TRUE, session),
				Arrays.asList(c.args));

		List<TeamsIdentifier> children = Arrays.asList(new TeamsIdentifier("k1"));
		DamServer.answer("getChildrenOfMultipleSubtrees", children);
		// assertSame shows the list is handed through as the same object.
		assertSame(children, ContainerServices.getInstance().getChildrenOfMultipleSubtrees(2, ChildFilter.NONE, top, session));
		assertEquals(2, DamServer.lastCall("getChildrenOfMultipleSubtrees").args[0]);

		DamServer.answer("canRemoveSubtree", Boolean.TRUE);
		// values()[0] simply picks the first constant for both options; the test checks only that
		// they are passed through.
		assertTrue(ContainerServices.getInstance().canRemoveSubtree(top, 3, DeleteUoiOptions.values()[0],
				DeleteUoiOptions.values()[0], session));
		assertEquals(Arrays.asList(top, 3, DeleteUoiOptions.values()[0], DeleteUoiOptions.values()[0], session),
				Arrays.asList(DamServer.lastCall("canRemoveSubtree").args));

		List<Asset> under = Arrays.asList(new Asset(new AssetIdentifier("a1")));
		DamServer.answer("getAssetsUnderPath", under);
		ContainerPath path = new ContainerPath();
		assertSame(under, ContainerServices.getInstance().getAssetsUnderPath(path, new AssetIdentifier("c1"), session));
		// The ContainerPath reaches the remote side as the same instance.
		assertSame(path, DamServer.lastCall("getAssetsUnderPath").args[0]);
	}

	@Test
	public void setThumbnailSendsAllSixRenditionArguments() throws Exception {
		DamServer.answer("addOrUpdateRenditionContent", Boolean.TRUE);
		ContentInfo info = new ContentInfo();
		// Four arguments go in, yet the recorded call has six: the ContentInfo is third and the
		// session last.
		assertTrue(ContainerServices.getInstance().setThumbnail(new TeamsIdentifier("c1"), info, null, session));
		Call c = DamServer.lastCall("addOrUpdateRenditionContent");
		assertEquals(6, c.args.length);
		assertSame(info, c.args[2]);
		assertSame(session, c.args[5]);
	}

	@Test
	public void rootsAreResolvedLocallyFromTheSession() throws Exception {
		ContainerServices cs = ContainerServices.getInstance();
		assertEquals(SearchConstants.PUBLIC_CONTAINER_ROOT, cs.getPublictRoot(session));
		RootIdentifier userRoot = cs.getUserRoot(session);
		// The user root id is the user id followed by "N", here "user1N"; the orphans id ends in
		// "Y", here "user1Y".
		assertEquals("user1N", userRoot.getTeamsId());
		assertEquals("user1Y", cs.getUserOrphans(session).getTeamsId());
		// the public container root and the public orphans share one id and differ by the flag
		assertTrue(!SearchConstants.PUBLIC_CONTAINER_ROOT.equals(cs.getPublicOrphans(session)));
		assertEquals(userRoot, cs.getRootContainer(userRoot, session).getContainerId());
		// A root built from another user's id gives null.
		assertNull(cs.getRootContainer(new RootIdentifier("user2N", false), session));
		assertEquals(2, cs.getRootContainers(session).size());
		// No call reached DamServer, so every root above came from the session.
		assertTrue(DamServer.calls().isEmpty());
	}

	@Test
	public void containerTypeAdminServicesGetsContainerType() throws Exception {
		ContainerType type = new ContainerType();
		DamServer.answer("getContainerType", type);
		assertSame(type, ContainerTypeAdminServices.getInstance().getContainerType("ct1", session));
		assertEquals("ct1", DamServer.lastCall("getContainerType").args[0]);
	}

	@Test
	public void linkMatrixServicesPassesPagingArguments() throws Exception {
		DamServer.answer("getMatrixCountForChild", 3L);
		TeamsIdentifier id = new TeamsIdentifier("a1");
		assertEquals(3L, LinkMatrixServices.getInstance().getMatrixCountForChild(id, session));
		LinkMatrixServices.getInstance().getMatrixesForParent(id, 5, 10, session);
		// Index 1 is the second recorded call, getMatrixesForParent, because
		// getMatrixCountForChild was the first after reset.
		Call c = DamServer.calls().get(1);
		assertEquals(Arrays.asList(id, 5, 10, session), Arrays.asList(c.args));
	}
}
