/*
 * Tests the round trip of admin configurations: the export writes a zip onto the HTTP response,
 * the zip is unpacked into the import folder, and the asynchronous submitter imports it back. Each
 * test starts from an empty DamServer and a settings cache that points the TEAMS home at a
 * temporary folder, so the import folder and its lock live under that folder. Server methods are
 * answered by name through DamServer.answer and checked afterwards through lastCall, while the
 * servlet objects are dynamic proxies built by proxy().
 */
package com.eldanex.admin.configurations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.eldanex.common.prefs.PrefData;
import com.eldanex.common.prefs.TPrefJApi;
import com.eldanex.common.utils.ZipUtils;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.role.Feature;
import com.eldanex.role.Role;
import com.eldanex.role.RoleFeatureEnablement;
import com.eldanex.role.RoleIdentifier;
import com.eldanex.security.SecuritySession;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import evsara.admin.security.TSecCtx;
import standin.server.Call;
import standin.server.DamServer;

/**
 * Admin configurations are exported as XML files zipped onto the HTTP response, and imported
 * again from the import folder by the asynchronous submitter.
 */
public class AdminConfigurationsTest {

	/**
	 * The rule makes a fresh root before each test and deletes it after, so no lock file or import
	 * folder carries over between tests.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private SecuritySession admin;

	@Before
	public void setUp() throws Exception {
		// Clears the answers and recorded calls of the previous test, so lastCall only sees calls
		// made by this one.
		DamServer.reset();
		// the work area of the settings (a TEAMS home with its data folder), pointed at a temporary folder
		tmp.newFolder("data");
		new TPrefJApi().addToCache(new PrefData("CONTENT", "CONFIG", "TEAMS_HOME_AREA", tmp.getRoot().getAbsolutePath(),
				PrefData.PrefDataType.STRING, true));
		// The caller of export and import; the import accepts this context while it rejects the
		// editor contexts built in the tests below.
		admin = new SecuritySession(new TSecCtx(1, "u1", "tsuper", 1, "Administrator", "T Super", "digest", "dom"));
	}

	/**
	 * Every call answers from the map by method name, or null when the name is absent, so a method
	 * returning a primitive must have an answer. Setter calls with arguments are also recorded
	 * under "name:firstArg", with the second argument as value: setHeader("Content-Disposition",
	 * v) is stored as "setHeader:Content-Disposition" mapped to v.
	 */
	private static Object proxy(Class<?> type, final Map<String, Object> answers) {
		return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, new InvocationHandler() {
			public Object invoke(Object p, Method m, Object[] args) {
				// A one-argument setter stores the argument itself, so setStatus(200) gives
				// "setStatus:200" mapped to 200.
				if (args != null && m.getName().startsWith("set"))
					answers.put(m.getName() + ":" + args[0], args.length > 1 ? args[1] : args[0]);
				return answers.get(m.getName());
			}
		});
	}

	@Test
	public void exportThenImport() throws Exception {
		Feature fet = new Feature();
		fet.setId(new TeamsIdentifier("F1"));
		fet.setAction("view");
		fet.setTarget("asset");
		RoleIdentifier editor = new RoleIdentifier(2L);
		RoleFeatureEnablement rfe = new RoleFeatureEnablement();
		rfe.setRoleId(editor);
		rfe.setFeatureId(fet.getId());
		rfe.setEnabled(true);
		// Answers for the reads the export makes, so the exported files hold one feature and one
		// role with one permission.
		DamServer.answer("retrieveAllFeatures", Arrays.asList(fet));
		DamServer.answer("retrieveRoles", new Role[] { new Role(editor, "Editor") });
		DamServer.answer("retrieveFeaturePermissions", Arrays.asList(rfe));

		// Only write(int) is overridden, so array writes reach it byte by byte through the
		// OutputStream base methods.
		final ByteArrayOutputStream body = new ByteArrayOutputStream();
		Map<String, Object> responseState = new HashMap<String, Object>();
		// Registered under the getter's name, so the response proxy hands this stream to the
		// export.
		responseState.put("getOutputStream", new ServletOutputStream() {
			public void write(int b) {
				body.write(b);
			}
			public boolean isReady() {
				return true;
			}
			public void setWriteListener(WriteListener l) {
			}
		});
		AdminConfigurationsRequest request = new AdminConfigurationsRequest();
		// Only FETs and roles are requested, matching the two XML files checked after unzipping.
		request.setLoadFETs(true);
		request.setLoadRoles(true);
		// The request proxy gets an empty map, so every call on it returns null.
		AdminConfigurationsHelper.processExportAdminConfigurations(request, admin,
				(HttpServletRequest) proxy(HttpServletRequest.class, new HashMap<String, Object>()),
				(HttpServletResponse) proxy(HttpServletResponse.class, responseState));
		assertEquals("attachment;filename=AdminConfigurations.zip", responseState.get("setHeader:Content-Disposition"));

		// the zip of the response goes into the import folder, as an administrator would put it
		File zip = tmp.newFile("export.zip");
		Files.write(zip.toPath(), body.toByteArray());
		File importDir = AdminConfigurationsHelper.getAdminConfImportDir();
		ZipUtils.unzipRelativeDirectory(importDir, zip, true);
		assertTrue(new File(importDir, "FETs.xml").isFile());
		assertTrue(new File(importDir, "Roles.xml").isFile());

		// Drops the export's calls and answers, so the assertions below only see the import.
		DamServer.reset();
		// Id 9 tells this session apart from admin, so the logout check proves the submitter logs
		// out the session it created.
		SecuritySession local = new SecuritySession(new TSecCtx(9, "u1", "tsuper", 1, "Administrator", "T Super", "digest", "dom"));
		DamServer.answer("createLocalSession", local);
		// run() is called on the current thread, so the import has finished before the assertions.
		new AdminConfigurationsAsyncSubmitter(null, Boolean.TRUE, admin).run();
		assertEquals("tsuper", DamServer.lastCall("createLocalSession").args[0]);
		assertEquals(local, DamServer.lastCall("logout").args[0]);

		// The feature reaches the server after being read back from FETs.xml, so its id and action
		// prove the XML round trip.
		Feature imported = (Feature) DamServer.lastCall("createOrUpdateFeature").args[0];
		assertEquals("F1", imported.getId().asString());
		assertEquals("view", imported.getAction());
		Call role = DamServer.lastCall("createOrUpdateRole");
		assertEquals("Editor", ((Role) role.args[0]).getName());
		assertEquals("F1", ((List<Feature>) role.args[1]).get(0).getId().asString());
		assertFalse("the lock is gone", new File(importDir, "inprogress.lock").exists());
		// The error log exists even after a successful import, and then holds only whitespace.
		assertEquals("", new String(Files.readAllBytes(new File(importDir, "ERRORS_AdminConfigurations.log").toPath())).trim());
	}

	@Test
	public void onlySystemAdministratorsMayImport() throws Exception {
		SecuritySession editor = new SecuritySession(new TSecCtx(2, "u2", "editor", 2, "Editor", "An Editor", "digest", "dom"));
		List<String> errors = AdminConfigurationsHelper.processImportAdminConfigurations(new AdminConfigurations(), Boolean.FALSE, editor);
		assertEquals(1, errors.size());
		assertTrue(errors.get(0).contains("permission"));
		// lastCall gives null when the method was never called, so the rejected import wrote
		// nothing.
		assertEquals(null, DamServer.lastCall("createOrUpdateFeature"));
	}

	@Test
	public void aRejectedImportLeavesTheRunningImportsLock() throws Exception {
		// A lock made by hand marks an import as already running.
		File lock = new File(AdminConfigurationsHelper.getAdminConfImportDir(), "inprogress.lock");
		// createNewFile returns true only when the file did not exist yet.
		assertTrue(lock.createNewFile());
		SecuritySession editor = new SecuritySession(new TSecCtx(2, "u2", "editor", 2, "Editor", "An Editor", "digest", "dom"));
		// The editor's import is rejected; the lock must survive that rejection.
		AdminConfigurationsHelper.processImportAdminConfigurations(new AdminConfigurations(), Boolean.FALSE, editor);
		// With the lock still present even the administrator is refused, with the single code
		// "LOCK.FILE.EXISTS".
		assertEquals(Arrays.asList("LOCK.FILE.EXISTS"),
				AdminConfigurationsHelper.processImportAdminConfigurations(new AdminConfigurations(), Boolean.FALSE, admin));
		assertTrue("the running import keeps its lock", lock.exists());
	}
}
