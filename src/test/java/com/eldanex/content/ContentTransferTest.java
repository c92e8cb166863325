/*
 * Moves files between a temporary local folder and the content-transfer web application held in
 * webApp, which serves a per-test server folder and records the headers of its last request.
 * putContent writes a local file under a named area and relative path, and getContent copies it
 * back. getContentDirectory fetches a zipped directory and unpacks it. Failures must surface as
 * BaseTeamsException. setUp creates a fresh webApp over a new server folder, and tearDown stops it
 * before the next test.
 */
package com.eldanex.content;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.content.services.ContentTransferServices;
import com.eldanex.security.SecuritySession;

import evsara.admin.security.TSecCtx;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.content.ContentTransferWebAppStandIn;

public class ContentTransferTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Id 1 and "user1" come back as the session_id and user_id request headers.
	 */
	private final SecuritySession session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));
	private ContentTransferWebAppStandIn webApp;
	private File serverRoot;

	@Before
	public void setUp() throws Exception {
		serverRoot = tmp.newFolder("server");
		webApp = new ContentTransferWebAppStandIn(serverRoot);
	}

	@After
	public void tearDown() {
		webApp.stop();
	}

	/**
	 * The named area and relative path locate the remote file; the local path is where bytes are
	 * read from or written to.
	 */
	private static ContentTransferInfo info(File local, String relative) {
		ContentTransferInfo info = new ContentTransferInfo();
		info.setLocalFilePath(local.getAbsolutePath());
		info.setRemoteNamedArea("IMPORT");
		info.setRemoteRelativePath(relative);
		return info;
	}

	@Test
	public void putThenGetTransfersTheFileBytes() throws Exception {
		File local = tmp.newFile("up.bin");
		byte[] bytes = "some content\n".getBytes("UTF-8");
		Files.write(local.toPath(), bytes);

		ContentTransferServices.getInstance().putContent(info(local, "job1/up.bin"), session);
		// The named area becomes the first folder under the server root, giving
		// IMPORT/job1/up.bin.
		assertArrayEquals(bytes, Files.readAllBytes(new File(serverRoot, "IMPORT/job1/up.bin").toPath()));
		assertEquals("user1", webApp.lastHeaders.getFirst("user_id"));
		assertEquals("1", webApp.lastHeaders.getFirst("session_id"));

		File down = new File(tmp.getRoot(), "down.bin");
		// down.bin does not exist yet; the failure test shows that getContent with false refuses
		// an existing local file.
		ContentTransferServices.getInstance().getContent(info(down, "job1/up.bin"), session, false);
		assertArrayEquals(bytes, Files.readAllBytes(down.toPath()));
	}

	@Test
	public void getContentDirectoryUnpacksTheZippedDirectory() throws Exception {
		File dir = new File(serverRoot, "EXPORT/job2/sub");
		dir.mkdirs();
		Files.write(new File(dir.getParentFile(), "a.txt").toPath(), "a".getBytes("UTF-8"));
		Files.write(new File(dir, "b.txt").toPath(), "b".getBytes("UTF-8"));
		File local = tmp.newFolder("local");

		// The 9 travels as the compress_mode header and the first true as recursive_dir.
		ContentTransferServices.getInstance().getContentDirectory(local, "EXPORT", "job2", true, 9, "store", true, session);
		assertEquals("a", new String(Files.readAllBytes(new File(local, "a.txt").toPath()), "UTF-8"));
		assertEquals("b", new String(Files.readAllBytes(new File(local, "sub/b.txt").toPath()), "UTF-8"));
		// The intermediate archive, eldanex_transfer.zip, is gone after unpacking.
		assertFalse(new File(local, "eldanex_transfer.zip").exists());
		assertEquals("9", webApp.lastHeaders.getFirst("compress_mode"));
		assertEquals("true", webApp.lastHeaders.getFirst("recursive_dir"));
	}

	@Test
	public void transferFailuresAreReported() throws Exception {
		File existing = tmp.newFile("existing.bin");
		// Cleared so the assertion below can tell whether any request was sent at all.
		webApp.lastHeaders = null;
		try {
			// newFile has already created existing.bin, so with false the call must refuse before
			// contacting the server.
			ContentTransferServices.getInstance().getContent(info(existing, "x.bin"), session, false);
			fail("an existing local file must not be overwritten");
		}
		catch (BaseTeamsException expected) {
			assertNull("no request is sent", webApp.lastHeaders);
		}
		try {
			// The error message names the GetTransfer.do request that failed.
			ContentTransferServices.getInstance().getContent(info(new File(tmp.getRoot(), "missing.bin"), "missing.bin"), session, true);
			fail("a missing remote file is an error");
		}
		catch (BaseTeamsException expected) {
			assertTrue(expected.getMessage(), expected.getMessage().contains("GetTransfer.do"));
		}
		Files.write(existing.toPath(), "x".getBytes("UTF-8"));
		// The first put of dup.bin succeeds, so the second put finds the remote file already
		// there.
		ContentTransferServices.getInstance().putContent(info(existing, "dup.bin"), session);
		try {
			ContentTransferServices.getInstance().putContent(info(existing, "dup.bin"), session);
			fail("the server refuses to overwrite");
		}
		catch (BaseTeamsException expected) {
			assertTrue(expected.getMessage(), expected.getMessage().contains("already exists"));
		}
	}

	@Test
	public void aFailedGetLeavesTheLocalFileAsItWas() throws Exception {
		File local = tmp.newFile("local.bin");
		Files.write(local.toPath(), "kept".getBytes("UTF-8"));
		try {
			// The remote file is missing; whatever the failure, the local file's bytes must
			// survive it.
			ContentTransferServices.getInstance().getContent(info(local, "missing.bin"), session, true);
			fail("a missing remote file is an error");
		}
		catch (BaseTeamsException expected) {
			assertEquals("kept", new String(Files.readAllBytes(local.toPath()), "UTF-8"));
		}
	}
}
