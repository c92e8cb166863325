/*
 * Runs TPackage through run(args), which returns the exit code instead of ending the JVM, on a
 * temporary folder filled by files(). It checks zip and jar packaging with wildcards, with and
 * without -r, reading arguments from a parameter file, extraction, viewing and the exit codes for
 * bad input. It also checks the console text and forwarding to an FTP and an SMTP server on
 * loopback. Entry names are sorted before comparing, so the order of entries in the archive does
 * not matter.
 */
package evsara.application.tpackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

import org.apache.commons.io.FileUtils;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.apache.log4j.Logger;
import org.apache.log4j.WriterAppender;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * TPackage runs as its main does (run(args) gives the exit code): packaging with wildcards and
 * recursion, parameter files, extraction and viewing, and forwarding to an FTP server and an SMTP
 * server on loopback.
 */
public class TPackageTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Set by files(); every test that reads it calls files() first.
	 */
	private File src;

	/**
	 * Three top-level files, two .txt and one .dat, plus one .txt in a subfolder, so wildcard and
	 * recursion cases can be told apart.
	 */
	private void files() throws IOException {
		src = tmp.newFolder("src");
		FileUtils.writeStringToFile(new File(src, "a.txt"), "alpha", "UTF-8");
		FileUtils.writeStringToFile(new File(src, "b.txt"), "bravo", "UTF-8");
		FileUtils.writeStringToFile(new File(src, "c.dat"), "charlie", "UTF-8");
		FileUtils.writeStringToFile(new File(src, "sub/d.txt"), "delta", "UTF-8");
	}

	private static List<String> entries(File zip) throws IOException {
		List<String> names = new ArrayList<String>();
		ZipFile zf = new ZipFile(zip);
		try {
			for (ZipEntry e : Collections.list(zf.entries()))
				names.add(e.getName());
		} finally {
			zf.close();
		}
		// Sorted so comparisons do not depend on the order of entries in the archive.
		Collections.sort(names);
		return names;
	}

	@Test
	public void zipWithWildcardAndRecursionThenExtract() throws Exception {
		files();
		File zip = new File(tmp.getRoot(), "out.zip");
		// With -r the *.txt pattern also matches sub/d.txt, c.dat is left out, and entry names are
		// relative to src.
		assertEquals(0, new TPackage().run(new String[] { "-package_zip", zip.getPath(), "-r",
				src.getPath() + File.separator + "*.txt" }));
		assertEquals(Arrays.asList("a.txt", "b.txt", "sub/d.txt"), entries(zip));

		File dest = tmp.newFolder("dest");
		assertEquals(0, new TPackage().run(new String[] { "-extract", zip.getPath(), dest.getPath() }));
		assertEquals("delta", FileUtils.readFileToString(new File(dest, "sub/d.txt"), "UTF-8"));
		// Viewing an existing archive also ends with exit code 0.
		assertEquals(0, new TPackage().run(new String[] { "-view", zip.getPath() }));
	}

	@Test
	public void jarFromParameterFileWithoutRecursion() throws Exception {
		files();
		File jar = new File(tmp.getRoot(), "out.jar");
		File parm = new File(src, "parms.txt");
		// A line starting with # and an empty line are skipped; * without -r takes only the
		// top-level files.
		FileUtils.writeStringToFile(parm, "# packaging\n-package_jar\n" + jar.getPath() + "\n\n"
				+ src.getPath() + File.separator + "*\n", "UTF-8");
		assertEquals(0, new TPackage().run(new String[] { "@" + parm.getPath() }));
		List<String> names = entries(jar);
		assertTrue(names.toString(), names.contains("a.txt") && names.contains("c.dat"));
		// parms.txt lies in src and matches *, yet it is left out of the archive.
		assertFalse("the parameter file is never packaged", names.contains("parms.txt"));
		assertFalse(names.contains("sub/d.txt"));
	}

	@Test
	public void exitCodes() throws Exception {
		files();
		// Exit code 2 for a missing parameter file, and also for extra arguments after the @ file.
		assertEquals(2, new TPackage().run(new String[] { "@" + new File(tmp.getRoot(), "none.txt").getPath() }));
		assertEquals(2, new TPackage().run(new String[] { "@x", "more" }));
		// Exit code 3 for each of these argument errors, 5 when no input is given and 8 when the
		// wildcard matches no file.
		assertEquals(3, new TPackage().run(new String[] { "-package_tar", "x.tar" }));
		assertEquals(3, new TPackage().run(new String[] { "-package_zip", "x.zip", "-en", "-ex" }));
		assertEquals(3, new TPackage().run(new String[] { "-extract", "x.zip", "dir", "extra" }));
		assertEquals(5, new TPackage().run(new String[] { "-package_zip", new File(tmp.getRoot(), "e.zip").getPath() }));
		assertEquals(8, new TPackage().run(new String[] { "-package_zip", new File(tmp.getRoot(), "n.zip").getPath(),
				src.getPath() + File.separator + "*.none" }));
	}

	/** Its text goes through commons-logging to log4j's console appender for TPackage, as printed. */
	@Test
	public void printsUsageAndErrorsToTheConsole() throws Exception {
		// Expects an appender named "text" on the package logger; without it getAppender returns
		// null and this test fails.
		Logger logger = Logger.getLogger(TPackage.class.getPackage().getName());
		StringWriter out = new StringWriter();
		// Reuses that appender's layout so the captured text matches what the console shows.
		WriterAppender console = new WriterAppender(logger.getAppender("text").getLayout(), out);
		logger.addAppender(console);
		try {
			// No arguments gives exit code 1 and prints the usage.
			assertEquals(1, new TPackage().run(new String[0]));
			assertEquals(3, new TPackage().run(new String[] { "-package_zip", "x.zip", "-bogus" }));
		} finally {
			logger.removeAppender(console);
		}
		assertTrue(out.toString(), out.toString().contains("\nUsage: TPackage <packaging opt> [switches]"));
		// The invalid switch error is the last thing printed.
		assertTrue(out.toString(), out.toString().endsWith("\nError: invalid switch (\"-bogus\").\n"));
	}

	@Test
	public void forwardsOverFtpAndEmail() throws Exception {
		files();
		File home = tmp.newFolder("ftphome");
		FtpServerFactory serverFactory = new FtpServerFactory();
		ListenerFactory listenerFactory = new ListenerFactory();
		listenerFactory.setServerAddress("127.0.0.1");
		// Port 0 lets the server pick a free port, which is read back once the listener is
		// running.
		listenerFactory.setPort(0);
		serverFactory.addListener("default", listenerFactory.createListener());
		BaseUser user = new BaseUser();
		user.setName("auser");
		user.setPassword("secret");
		user.setHomeDirectory(home.getAbsolutePath());
		user.setAuthorities(Arrays.<Authority> asList(new WritePermission()));
		serverFactory.getUserManager().save(user);
		FtpServer ftp = serverFactory.createServer();
		ftp.start();
		// The SMTP port is fixed at 3025 on loopback.
		GreenMail mail = new GreenMail(new ServerSetup(3025, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		mail.start();
		try {
			String port = String.valueOf(serverFactory.getListener("default").getPort());
			File zip = new File(tmp.getRoot(), "fwd.zip");
			// -ffx takes host, user, password, directory, port, passive, stream and FTP; -fe takes
			// to, from, subject, a body after @ whose \n becomes a line break, and the mail host.
			assertEquals(0, new TPackage().run(new String[] { "-package_zip", zip.getPath(),
					src.getPath() + File.separator + "?.txt",
					"-ffx", "127.0.0.1", "auser", "secret", "upload", port, "passive", "stream", "FTP",
					"-fe", "to@example.test", "from@example.test", "Package", "@line 1\\nline 2", "127.0.0.1",
					"-delete" }));
			// The archive is stored under the upload directory of the FTP user's home.
			assertEquals(Arrays.asList("a.txt", "b.txt"), entries(new File(home, "upload/fwd.zip")));
			assertFalse("-delete removes the package when done", zip.exists());

			MimeMessage[] received = mail.getReceivedMessages();
			assertEquals(1, received.length);
			assertEquals("Package", received[0].getSubject());
			Multipart parts = (Multipart) received[0].getContent();
			// Line ends are normalised to \n before comparing the mail body.
			assertEquals("line 1\nline 2", String.valueOf(parts.getBodyPart(0).getContent()).replace("\r\n", "\n"));
			assertEquals("fwd.zip", parts.getBodyPart(1).getFileName());

			// A wrong FTP password gives exit code 11.
			assertEquals(11, new TPackage().run(new String[] { "-package_none", src.getPath() + File.separator + "a.txt",
					"-ffx", "127.0.0.1", "auser", "wrong", "upload", port, "passive", "stream", "FTP" }));
			// A directory named a.txt inside blocked takes the name of the file to upload, so the
			// store fails and the run ends with 11.
			assertTrue(new File(home, "blocked/a.txt").mkdirs());
			assertEquals("a file the server refuses to store", 11, new TPackage().run(new String[] { "-package_none",
					src.getPath() + File.separator + "a.txt",
					"-ffx", "127.0.0.1", "auser", "secret", "blocked", port, "passive", "stream", "FTP" }));
		} finally {
			mail.stop();
			ftp.stop();
		}
	}
}
