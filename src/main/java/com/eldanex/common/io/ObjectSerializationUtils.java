package com.eldanex.common.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Java serialization of objects into bytes, e.g. for JMS map messages.
 */
public class ObjectSerializationUtils
{
	public static byte[] serializeObject(Serializable object) throws IOException
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(object);
		// Closing before toByteArray flushes the stream's buffered data into the array.
		out.close();
		return bytes.toByteArray();
	}
}
