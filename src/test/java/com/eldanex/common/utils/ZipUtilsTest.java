/*
 * Builds small directory trees in a temporary folder and zips them with ZipUtils.zipDirectory or
 * addFilesToZip. It then unpacks them with unzipRelativeDirectory to check contents, the overwrite
 * flag, recursion, storage method, directory entries, and the refusal of entries that leave the
 * target. The write and read helpers both use UTF-8, so string comparisons hold.
 */
package com.eldanex.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** ZipUtils zips a directory tree with relative entry names and unpacks it again. */
public class ZipUtilsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static void write(File f, String text) throws IOException {
		// Creates missing parent folders so nested paths such as sub/b.txt can be written.
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	private static String read(File f) throws IOException {
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void zipAndUnzipRoundTrip() throws Exception {
		File src = tmp.newFolder("src");
		write(new File(src, "a.txt"), "alpha");
		write(new File(src, "sub/b.txt"), "beta");
		File zip = new File(tmp.getRoot(), "out.zip");
		// Recursive, with null for both the storage method and the compression level.
		ZipUtils.zipDirectory(src, zip, true, null, null);

		File dest = tmp.newFolder("dest");
		write(new File(dest, "a.txt"), "old");
		// With overwrite false, the existing a.txt keeps "old", while the new sub/b.txt is still
		// written.
		ZipUtils.unzipRelativeDirectory(dest, zip, false);
		assertEquals("old", read(new File(dest, "a.txt")));
		assertEquals("beta", read(new File(dest, "sub/b.txt")));
		// With overwrite true, the archive's "alpha" replaces the local copy.
		ZipUtils.unzipRelativeDirectory(dest, zip, true);
		assertEquals("alpha", read(new File(dest, "a.txt")));

		// without recursion only the top level goes in
		File flat = new File(tmp.getRoot(), "flat.zip");
		ZipUtils.zipDirectory(src, flat, false, ZipUtils.STORAGE_METHOD__COMPRESS, ZipUtils.COMPRESSION_LEVEL__MAXIMUM);
		File dest2 = tmp.newFolder("dest2");
		ZipUtils.unzipRelativeDirectory(dest2, flat, true);
		// Only the recursive archive holds sub, so its absence shows the flat zip took the top
		// level alone.
		assertFalse(new File(dest2, "sub").exists());
	}

	@Test
	public void storedArchivesAreWrittenAndUpdated() throws Exception {
		File src = tmp.newFolder("stored");
		write(new File(src, "a.txt"), "alpha");
		write(new File(src, "sub/b.txt"), "beta");
		File zip = new File(tmp.getRoot(), "stored.zip");
		// This non-recursive stored zip holds only a.txt. addFilesToZip then adds b.txt at the
		// root, which is why it unpacks as b.txt and not sub/b.txt.
		ZipUtils.zipDirectory(src, zip, false, ZipUtils.STORAGE_METHOD__STORE, null);
		ZipUtils.addFilesToZip(Arrays.asList(new File(src, "sub/b.txt")), zip, ZipUtils.STORAGE_METHOD__STORE, null);

		File dest = tmp.newFolder("storedOut");
		ZipUtils.unzipRelativeDirectory(dest, zip, true);
		assertEquals("alpha", read(new File(dest, "a.txt")));
		assertEquals("beta", read(new File(dest, "b.txt")));
		try (ZipFile z = new ZipFile(zip)) {
			// STORED means the entry's data is kept uncompressed.
			assertEquals(ZipEntry.STORED, z.getEntry("a.txt").getMethod());
		}
	}

	@Test
	public void entriesClimbingOutOfTheTargetAreRefused() throws Exception {
		File zip = new File(tmp.getRoot(), "evil.zip");
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		// Resolved against the target, this entry name would land in the temporary root, outside
		// the target.
		out.putNextEntry(new ZipEntry("../escaped.txt"));
		out.write(1);
		out.close();
		File dest = tmp.newFolder("target");
		try {
			ZipUtils.unzipRelativeDirectory(dest, zip, true);
			fail();
		} catch (IOException expected) {
		}
		// Checks that nothing was written outside the target before the IOException.
		assertFalse(new File(tmp.getRoot(), "escaped.txt").exists());
	}

	@Test
	public void directoryEntriesAreUnpackedAsDirectories() throws Exception {
		File zip = new File(tmp.getRoot(), "dirs.zip");
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		// The trailing slash marks a directory entry. It must become a folder, or writing
		// sub/b.txt under it would fail.
		out.putNextEntry(new ZipEntry("sub/"));
		out.putNextEntry(new ZipEntry("sub/b.txt"));
		out.write("beta".getBytes(StandardCharsets.UTF_8));
		out.close();
		File dest = tmp.newFolder("dirsOut");
		ZipUtils.unzipRelativeDirectory(dest, zip, true);
		assertEquals("beta", read(new File(dest, "sub/b.txt")));
	}
}
