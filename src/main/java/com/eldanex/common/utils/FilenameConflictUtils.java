package com.eldanex.common.utils;

import com.eldanex.common.exception.BaseTeamsException;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.io.FilenameUtils;

/**
 * Checks paths and file names taken from outside for path traversal, and finds file names that
 * do not clash with those already in a directory.
 */
public class FilenameConflictUtils
{
	private static final String TRAVERSAL_MESSAGE_ID = "message.error.path.traversal";

	/**
	 * Returns the path unchanged, or throws when one of its segments climbs to a parent ("..").
	 */
	public static String verifyFilePathForDataTraversal(String path) throws BaseTeamsException
	{
		// A null path passes through unchecked.
		if (path != null && climbsOut(path))
			throw new BaseTeamsException(TRAVERSAL_MESSAGE_ID, "Path traversal refused: " + path);
		return path;
	}

	public static File verifyFilePathForDataTraversal(File file) throws BaseTeamsException
	{
		if (file != null)
			verifyFilePathForDataTraversal(file.getPath());
		return file;
	}

	/**
	 * Returns the file name unchanged, or throws when it climbs to a parent directory.
	 */
	public static String validateFilenameForPathTraversal(String filename) throws BaseTeamsException
	{
		return verifyFilePathForDataTraversal(filename);
	}

	private static boolean climbsOut(String path)
	{
		// Splits on both slash and backslash, so "a/../b" and "a\..\b" are both refused. "a..b"
		// and "..." are not parent segments and pass.
		for (String segment : path.split("[/\\\\]"))
		{
			if (segment.equals(".."))
				return true;
		}
		return false;
	}

	/**
	 * The names of the files in a directory; empty when it is no directory.
	 */
	public static Set<String> collectFilenames(File directory)
	{
		Set<String> names = new HashSet<String>();
		// File.list gives null when the file is no directory or cannot be read.
		String[] list = directory.list();
		if (list != null)
		{
			for (String name : list)
				names.add(name);
		}
		return names;
	}

	/**
	 * The file name itself when it is not taken, else base_1.ext, base_2.ext, ... the first that
	 * is not taken.
	 */
	public static String generateUniqueFilename(String filename, Set<String> takenNames)
	{
		// The set is only read. Add the returned name to it before asking for another, or the same
		// name comes back.
		if (!takenNames.contains(filename))
			return filename;
		// Only the last extension splits off: "archive.tar.gz" gives "archive.tar_1.gz", and
		// "README" gives "README_1".
		String base = FilenameUtils.removeExtension(filename);
		String ext = FilenameUtils.getExtension(filename);
		String suffix = ext.length() > 0 ? "." + ext : "";
		int i = 1;
		String name;
		do
		{
			name = base + "_" + i++ + suffix;
		}
		while (takenNames.contains(name));
		return name;
	}
}
