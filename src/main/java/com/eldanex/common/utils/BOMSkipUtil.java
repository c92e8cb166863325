package com.eldanex.common.utils;

import java.io.IOException;
import java.io.InputStream;

import com.eldanex.common.exception.BaseTeamsException;

/**
 * Detects a Unicode byte-order mark at the start of a stream: after init(), getUnRead() is the
 * length of the mark (the bytes to skip) and getEncoding() the charset it names, or null when
 * there is no mark.
 */
public class BOMSkipUtil
{
	private static final int BOM_SIZE = 4;

	private int _unRead = 0;
	private String _encoding = null;

	/**
	 * Reads up to four bytes from the stream to look for a byte-order mark. A stream that cannot
	 * be read is reported as a BaseTeamsException.
	 */
	public void init(InputStream in) throws BaseTeamsException
	{
		byte[] bom = new byte[BOM_SIZE];
		int n = 0;
		int r;
		try
		{
			// read may return fewer bytes than asked for, so it is called until four bytes arrive
			// or the stream ends. These bytes are consumed from the stream whatever getUnRead
			// reports.
			while (n < BOM_SIZE && (r = in.read(bom, n, BOM_SIZE - n)) > 0)
				n += r;
		}
		catch (IOException e)
		{
			throw new BaseTeamsException("message.error.default", "Unable to read the byte order mark", e);
		}

		// Reset so a second init does not keep the result of the previous stream.
		_encoding = null;
		_unRead = 0;
		// The & 0xFF is needed because Java bytes are signed: (byte)0xFE is -2 and would never
		// equal 0xFE.
		if (n >= 4 && bom[0] == 0x00 && bom[1] == 0x00 && (bom[2] & 0xFF) == 0xFE && (bom[3] & 0xFF) == 0xFF)
		{
			_encoding = "UTF-32BE";
			_unRead = 4;
		}
		else if (n >= 4 && (bom[0] & 0xFF) == 0xFF && (bom[1] & 0xFF) == 0xFE && bom[2] == 0x00 && bom[3] == 0x00)
		{
			// The UTF-32LE mark must be tested before UTF-16LE, because FF FE 00 00 starts with
			// the UTF-16LE mark FF FE.
			_encoding = "UTF-32LE";
			_unRead = 4;
		}
		else if (n >= 3 && (bom[0] & 0xFF) == 0xEF && (bom[1] & 0xFF) == 0xBB && (bom[2] & 0xFF) == 0xBF)
		{
			_encoding = "UTF-8";
			_unRead = 3;
		}
		else if (n >= 2 && (bom[0] & 0xFF) == 0xFE && (bom[1] & 0xFF) == 0xFF)
		{
			_encoding = "UTF-16BE";
			_unRead = 2;
		}
		else if (n >= 2 && (bom[0] & 0xFF) == 0xFF && (bom[1] & 0xFF) == 0xFE)
		{
			_encoding = "UTF-16LE";
			_unRead = 2;
		}
	}

	public int getUnRead()
	{
		return _unRead;
	}

	public String getEncoding()
	{
		return _encoding;
	}
}
