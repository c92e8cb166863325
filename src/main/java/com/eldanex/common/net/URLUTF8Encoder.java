package com.eldanex.common.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Encodes a location as UTF-8 URL text for an XML attribute: each path segment is URL-encoded
 * and the separators are kept.
 */
public class URLUTF8Encoder
{
	public static String encodeXML(String location)
	{
		if (location == null)
			return null;
		StringBuilder ret = new StringBuilder();
		StringBuilder segment = new StringBuilder();
		for (int i = 0; i < location.length(); i++)
		{
			char c = location.charAt(i);
			// Separators are copied as they are, so C:\my files\a+b.jpg becomes
			// C:\my%20files\a%2Bb.jpg.
			if (c == '/' || c == '\\' || c == ':')
			{
				ret.append(encodeSegment(segment.toString())).append(c);
				segment.setLength(0);
			}
			else
			{
				segment.append(c);
			}
		}
		return ret.append(encodeSegment(segment.toString())).toString();
	}

	private static String encodeSegment(String s)
	{
		try
		{
			// A literal '+' is already %2B at this point, so every '+' left stands for a space.
			return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
		}
		catch (UnsupportedEncodingException e)
		{
			// Java always supports UTF-8, so this is not expected to happen.
			throw new IllegalStateException(e);
		}
	}
}
