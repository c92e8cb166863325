package com.eldanex.common.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers of the server: storing a stream in a file, copying streams, renaming.
 */
public class FileUtils
{
	private static final int DEFAULT_BUFFER_SIZE = 8192;

	/**
	 * Writes what is left in the stream to the file; the stream stays open. An existing file is
	 * replaced only when overwrite is true.
	 */
	public static void storeFileFromStream(InputStream in, File file, boolean overwrite) throws IOException
	{
		if (file.exists() && !overwrite)
			throw new IOException("File " + file + " already exists");
		// FileOutputStream truncates an existing file before the copy starts.
		OutputStream out = new FileOutputStream(file);
		try
		{
			copy(in, out, DEFAULT_BUFFER_SIZE);
		}
		finally
		{
			out.close();
		}
	}

	/**
	 * Copies the stream to the end through a buffer of the given size; returns the bytes copied.
	 * Neither stream is closed.
	 */
	public static long copy(InputStream in, OutputStream out, int bufferSize) throws IOException
	{
		// A zero-length buffer would make read return 0 and loop forever, and a negative size
		// would throw, so both fall back to 8192.
		byte[] buffer = new byte[bufferSize > 0 ? bufferSize : DEFAULT_BUFFER_SIZE];
		long total = 0;
		int n;
		while ((n = in.read(buffer)) != -1)
		{
			out.write(buffer, 0, n);
			// A long total, so copies over 2 GB count correctly.
			total += n;
		}
		out.flush();
		return total;
	}

	/**
	 * Renames the file oldName in directory dir to newName.
	 */
	public static void renameFile(String dir, String oldName, String newName) throws IOException
	{
		File from = new File(dir, oldName);
		File to = new File(dir, newName);
		// renameTo reports failure only as false, so it is turned into an exception here.
		if (!from.renameTo(to))
			throw new IOException("Unable to rename " + from + " to " + to);
	}
}
