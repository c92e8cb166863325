/*
 * Checks that path validation refuses ".." used as a path segment, with either kind of slash, in
 * both strings and File objects. It also checks that unique-name generation adds an underscore
 * counter before the extension until the name is free.
 */
package com.eldanex.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.eldanex.common.exception.BaseTeamsException;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class FilenameConflictUtilsTest
{
	@Test
	public void pathsThatClimbOutAreRefused() throws Exception
	{
		// Here ".." sits inside a file name rather than forming a segment, so the path comes back
		// unchanged.
		assertEquals("/data/in/a..b.xml", FilenameConflictUtils.verifyFilePathForDataTraversal("/data/in/a..b.xml"));
		// Each path must throw BaseTeamsException; the fail call inside the try names the path
		// that was wrongly accepted.
		for (String bad : new String[] {"/data/../etc/passwd", "..\\secret", "in/.."})
		{
			try
			{
				FilenameConflictUtils.validateFilenameForPathTraversal(bad);
				fail("accepted " + bad);
			}
			catch (BaseTeamsException expected)
			{
			}
		}
		try
		{
			FilenameConflictUtils.verifyFilePathForDataTraversal(new File("x/../../y"));
			fail("accepted a File that climbs out");
		}
		catch (BaseTeamsException expected)
		{
		}
	}

	@Test
	public void uniqueNameSkipsTakenNames()
	{
		Set<String> taken = new HashSet<String>(Arrays.asList("clip.mov", "clip_1.mov", "notes"));
		assertEquals("other.mov", FilenameConflictUtils.generateUniqueFilename("other.mov", taken));
		// clip.mov and clip_1.mov are both taken, so the counter moves on to 2. A name without an
		// extension gets the suffix at its end, so notes becomes notes_1.
		assertEquals("clip_2.mov", FilenameConflictUtils.generateUniqueFilename("clip.mov", taken));
		assertEquals("notes_1", FilenameConflictUtils.generateUniqueFilename("notes", taken));
	}
}
