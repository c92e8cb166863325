/*
 * Collects segments in one buffer; toString returns the path built so far and append can continue
 * afterwards.
 */
package com.eldanex.common.util;

import java.io.File;

/**
 * Builds a file path from segments, putting exactly one separator between two segments.
 */
public class FilePathBuilder
{
	private final StringBuilder _path = new StringBuilder();

	public FilePathBuilder append(String segment)
	{
		if (segment == null || segment.length() == 0)
			return this;
		int len = _path.length();
		boolean endsWithSep = len > 0 && isSeparator(_path.charAt(len - 1));
		boolean startsWithSep = isSeparator(segment.charAt(0));
		// Example on Unix: "a" then "b" gives "a/b". "a/" then "/b" drops one leading char and
		// also gives "a/b". Null or empty segments change nothing.
		if (len > 0 && !endsWithSep && !startsWithSep)
			_path.append(File.separatorChar);
		else if (endsWithSep && startsWithSep)
			segment = segment.substring(1);
		_path.append(segment);
		return this;
	}

	private static boolean isSeparator(char c)
	{
		return c == '/' || c == '\\';
	}

	@Override
	public String toString()
	{
		return _path.toString();
	}
}
