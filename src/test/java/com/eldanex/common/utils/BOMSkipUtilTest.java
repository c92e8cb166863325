/*
 * Feeds byte arrays to BOMSkipUtil.init and checks the encoding it reports from a leading byte
 * order mark. It also checks getUnRead, which gives 3 for the UTF-8 mark, 2 for UTF-16LE, and 0
 * with an encoding of null when there is no mark.
 */
package com.eldanex.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class BOMSkipUtilTest
{
	/**
	 * Taking ints lets the test write 0xEF without casts; each value is narrowed to a byte, so
	 * 0xEF becomes -17.
	 */
	private static BOMSkipUtil detect(int... bytes) throws Exception
	{
		byte[] b = new byte[bytes.length];
		for (int i = 0; i < bytes.length; i++)
			b[i] = (byte)bytes[i];
		BOMSkipUtil util = new BOMSkipUtil();
		util.init(new ByteArrayInputStream(b));
		return util;
	}

	@Test
	public void byteOrderMarksAreDetected() throws Exception
	{
		BOMSkipUtil utf8 = detect(0xEF, 0xBB, 0xBF, '<');
		assertEquals("UTF-8", utf8.getEncoding());
		assertEquals(3, utf8.getUnRead());

		BOMSkipUtil utf16le = detect(0xFF, 0xFE, '<', 0);
		assertEquals("UTF-16LE", utf16le.getEncoding());
		assertEquals(2, utf16le.getUnRead());

		// The same FF FE start gives UTF-32LE when two zero bytes follow, but UTF-16LE when '<'
		// and 0 follow, so the two bytes after FF FE decide.
		assertEquals("UTF-32LE", detect(0xFF, 0xFE, 0, 0).getEncoding());

		BOMSkipUtil none = detect('<', '?');
		assertNull(none.getEncoding());
		assertEquals(0, none.getUnRead());
	}
}
