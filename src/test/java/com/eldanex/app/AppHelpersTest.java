/*
 * Exercises the app helpers against DamServer: each test registers answers for the server methods
 * a helper needs, runs the helper and checks which calls it made, in what order and with what
 * arguments. Project and servlet objects are dynamic proxies that answer by method name and record
 * what the helper calls on them, so the tests see the helper's side of both the server and the
 * local objects. Besides lookups, they check locking around renames, failure reporting through
 * message ids, the recursion check on subprojects and the encoding of response headers.
 */
package com.eldanex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.eldanex.app.asset.helper.AssetHelper;
import com.eldanex.app.category.helper.CategoryHelper;
import com.eldanex.app.content.ContentShareHelper;
import com.eldanex.app.content.HttpResponseWrapper;
import com.eldanex.app.imprt.helper.ImportHelper;
import com.eldanex.app.imprt.helper.PropertyTemplateHelper;
import com.eldanex.app.search.helper.SearchHelper;
import com.eldanex.app.workflow.helper.ProjectHelper;
import com.eldanex.app.set.helper.SetHelper;
import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.imprt.AssetImportResult;
import com.eldanex.asset.imprt.ImportJob;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.container.PropertyTemplateExcept;
import com.eldanex.content.FileExtension;
import com.eldanex.content.MimeType;
import com.eldanex.content.MimeTypes;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.links.Link;
import com.eldanex.search.Search;
import com.eldanex.security.SecuritySession;
import com.eldanex.workflow.ProjectIdentifier;
import com.privoza.workflow.Project;
import com.eldanex.set.SetConstants;
import com.eldanex.user.TeamsUser;
import com.privoza.set.SetFactory;
import com.privoza.vocabulary.RootTerm;
import com.privoza.set.SetIdentifier;

import evsara.admin.security.TSecCtx;
import standin.server.Call;
import standin.server.DamServer;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.junit.Before;
import org.junit.Test;

public class AppHelpersTest {

	/**
	 * One session for every test; setUp only resets DamServer, so recorded calls start empty each
	 * time.
	 */
	private final SecuritySession session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));

	@Before
	public void setUp() {
		DamServer.reset();
	}

	@Test
	public void searchHelperRenamesUnderLock() throws Exception {
		Search search = new Search();
		search.setId(new TeamsNumberIdentifier(4L));
		// No answer is registered, so the rename must not depend on any value returned by the
		// server.
		SearchHelper.renameSearch(search, "new name", session);
		List<String> methods = new ArrayList<String>();
		for (Call c : DamServer.calls()) {
			methods.add(c.method);
		}
		// Exactly three calls in this order: the update happens only while the search is locked,
		// and no other server call is made.
		assertEquals(Arrays.asList("lockSavedSearch", "updateSavedSearch", "unlockSavedSearch"), methods);
		assertEquals("new name", ((Search) DamServer.lastCall("updateSavedSearch").args[0]).getName());
	}

	@Test
	public void setHelperRenamesTheStoredSetUnderLock() throws Exception {
		// The set as stored on the server, with id 55, so findSet below can locate it by that id.
		com.eldanex.set.Set stored = new com.eldanex.set.Set("old", true, "d", SetConstants.SetType.SET);
		stored.setId(new TeamsNumberIdentifier(55L));
		// Answers for the lookups findSet makes while building the legacy set.
		DamServer.answer("retrieveSets", Arrays.asList(stored));
		DamServer.answer("retrieveTeamsUsers", new TeamsUser[] {new TeamsUser()});
		com.privoza.set.Set set = SetFactory.getSetFactory().findSet(SetIdentifier.fromString("55"), session.getTSecCtx());

		SetHelper.renameSet(set, "new", session);
		// updateSets takes a list; its first entry carries the new name.
		com.eldanex.set.Set updated = ((List<com.eldanex.set.Set>) DamServer.lastCall("updateSets").args[0]).get(0);
		assertEquals("new", updated.getName());
		List<Call> calls = DamServer.calls();
		// The unlock is the very last call, so the lock is released after the update.
		assertEquals("unlockSets", calls.get(calls.size() - 1).method);
	}

	@Test
	public void importHelperImportsAFileIntoAProject() throws Exception {
		// Returns "p1" for getProjectID and "Project One" for every other method, so only calls
		// that return a String may be made on it.
		Project project = (Project) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Project.class},
				new InvocationHandler() {
					public Object invoke(Object proxy, Method m, Object[] args) {
						return m.getName().equals("getProjectID") ? "p1" : "Project One";
					}
				});
		AssetImportResult result = new AssetImportResult();
		result.setSuccessfulAssetIdMap(Collections.singletonMap("importhelper", new AssetIdentifier("a9")));
		// The helper is expected to return the id held in the result's successful-id map.
		DamServer.answer("importIntoProject", result);
		assertEquals(new AssetIdentifier("a9"), ImportHelper.importFileIntoProject("/tmp/in/a.jpg", project, session));
		Call c = DamServer.lastCall("importIntoProject");
		// The project is passed to the server by the id read from getProjectID.
		assertEquals(new ProjectIdentifier("p1"), c.args[1]);
		// The file path becomes the master content path of the single asset in the job.
		assertEquals("/tmp/in/a.jpg", ((ImportJob) c.args[0]).getImportAssetList().get(0).getAsset().getMasterContentInfo().getContentPath());

		// The same result object is still the answer, now marked failed, so the same call must
		// throw.
		result.setJobFailed(true);
		try {
			ImportHelper.importFileIntoProject("/tmp/in/a.jpg", project, session);
			fail("a failed job is an error");
		}
		catch (BaseTeamsException expected) {
			assertEquals("message.error.import.import-failed", expected.getMessageId());
		}
	}

	/**
	 * Both proxies of a test share one list, so calls on parent and sub are recorded in one order,
	 * each as name plus deepToString of the arguments: addSubprojects with a one-element array
	 * holding "p2" gives "addSubprojects[[p2]]". int methods get 0, since a null there would fail
	 * unboxing in the proxy; other methods get null.
	 */
	private static Project project(final String id, final List<String> calls) {
		return (Project) Proxy.newProxyInstance(AppHelpersTest.class.getClassLoader(), new Class<?>[] {Project.class},
				new InvocationHandler() {
					public Object invoke(Object proxy, Method m, Object[] args) {
						calls.add(m.getName() + (args == null ? "" : Arrays.deepToString(args)));
						return m.getName().equals("getProjectID") ? id : m.getReturnType() == int.class ? (Object) 0 : null;
					}
				});
	}

	@Test
	public void projectHelperRefusesASubprojectThatWouldRecurse() throws Exception {
		List<String> calls = new ArrayList<String>();
		Project parent = project("p1", calls);
		Project sub = project("p2", calls);
		// The only link from p2 leads to p3, so the parent p1 cannot be reached and the subproject
		// is accepted.
		DamServer.answer("retrieveLinksByTraversingLinkTypes", new Link[] {
				new Link(new TeamsIdentifier("p2"), new TeamsIdentifier("p3"), null)});
		ProjectHelper.addSubproject(parent, sub, true, session);
		// Three id reads, then the add runs only between lock and unlock of the parent.
		assertEquals(Arrays.asList("getProjectID", "getProjectID", "getProjectID", "lock", "addSubprojects[[p2]]", "unlock"), calls);
		// The traversal starts from the subproject.
		assertEquals(new AssetIdentifier("p2"), DamServer.lastCall("retrieveLinksByTraversingLinkTypes").args[0]);

		// Now p2 links back to p1, so adding p2 under p1 would form a cycle and must be refused.
		DamServer.answer("retrieveLinksByTraversingLinkTypes", new Link[] {
				new Link(new TeamsIdentifier("p2"), new TeamsIdentifier("p1"), null)});
		try {
			ProjectHelper.addSubproject(parent, sub, true, session);
			fail("the parent is reachable from the subproject");
		}
		catch (BaseTeamsException expected) {
			assertEquals("message.error.workflow.add-subproj-failed-recursion-check", expected.getMessageId());
		}
	}

	@Test
	public void categoryHelperListsTheThesauri() throws Exception {
		com.eldanex.vocabulary.Term animals = new com.eldanex.vocabulary.Term(new TeamsNumberIdentifier(12L));
		animals.setName("Animals");
		animals.setPath("Animals");
		DamServer.answer("retrieveTerms", Arrays.asList(animals));
		// The one answered term becomes one root category with the same name.
		RootTerm[] roots = CategoryHelper.getTopLevelCategories(session);
		assertEquals(1, roots.length);
		assertEquals("Animals", roots[0].getName());
	}

	@Test
	public void assetHelperRetrievesOneAssetById() throws Exception {
		Asset asset = new Asset(new AssetIdentifier("a1"));
		DamServer.answer("retrieveAssets", new Asset[] {asset});
		// The helper returns the answered asset itself, not a copy.
		assertSame(asset, AssetHelper.retrieveAsset("a1", session));
	}

	@Test
	public void propertyTemplateHelperResolvesTypesAndTemplates() throws Exception {
		// The extension map is keyed in lower case.
		DamServer.answer("retrieveAllFileExtensions", Collections.singletonMap("jpg", new FileExtension("jpg", "image/jpeg")));
		MimeType jpeg = new MimeType();
		jpeg.setMimeTypeName("image/jpeg");
		jpeg.setContentType("BITMAP");
		DamServer.answer("retrieveAllMimeTypes", new MimeTypes(Arrays.asList(jpeg)));
		// "a.final.JPG" still resolves, so only the text after the last dot counts,
		// case-insensitively: jpg gives image/jpeg, which gives BITMAP.
		assertEquals("BITMAP", PropertyTemplateHelper.getFileType("a.final.JPG", session));
		// An extension missing from the map yields null.
		assertNull(PropertyTemplateHelper.getFileType("notes.txt", session));

		// Two templates match BITMAP; the test expects PT3, the later one.
		DamServer.answer("getContainerPropertyTemplateExcepts", Arrays.asList(
				new PropertyTemplateExcept(new TeamsIdentifier("PT1"), "BITMAP"),
				new PropertyTemplateExcept(new TeamsIdentifier("PT2"), "VIDEO"),
				new PropertyTemplateExcept(new TeamsIdentifier("PT3"), "BITMAP")));
		assertEquals(new TeamsIdentifier("PT3"), PropertyTemplateHelper.getPropertyTemplateId(new AssetIdentifier("c1"), "BITMAP", session));
	}

	@Test
	public void contentShareHelperMapsLocalPathsToTheRemoteShare() {
		File root = ContentShareHelper.getRootShareDirectoryLocal();
		assertEquals("//localhost/share/job1/a.jpg",
				ContentShareHelper.convertLocalPathToRemotePath(new File(new File(root, "job1"), "a.jpg")));
		// The share root itself maps to the bare remote prefix.
		assertEquals("//localhost/share", ContentShareHelper.convertLocalPathToRemotePath(root));
		// A file outside the share root has no remote path, giving null.
		assertNull(ContentShareHelper.convertLocalPathToRemotePath(new File("/elsewhere/a.jpg")));
	}

	@Test
	public void httpResponseWrapperWritesHeaders() {
		final List<String> headers = new ArrayList<String>();
		HttpServletResponse response = (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {HttpServletResponse.class}, new InvocationHandler() {
					public Object invoke(Object proxy, Method m, Object[] args) {
						headers.add(m.getName() + (args == null ? "" : Arrays.asList(args).toString()));
						return null;
					}
				});
		HttpResponseWrapper wrapper = new HttpResponseWrapper(response);
		// 3 * Integer.MAX_VALUE is 6442450941, beyond int, so the wrapper sends it as a
		// Content-Length header; 10 fits and goes through setContentLength.
		wrapper.setContentLength(3L * Integer.MAX_VALUE);
		wrapper.setContentLength(10L);
		// The name goes into filename* as UTF-8 percent-encoding: space is %20, plus is %2B and ü
		// is the two bytes %C3%BC.
		wrapper.setContentDisposition(HttpResponseWrapper.makeAttachmentString("a b+ü.txt", null));
		assertEquals(Arrays.asList("setHeader[Content-Length, 6442450941]", "setContentLength[10]",
				"setHeader[Content-disposition, attachment; filename*=utf-8''a%20b%2B%C3%BC.txt]"), headers);
	}
}
