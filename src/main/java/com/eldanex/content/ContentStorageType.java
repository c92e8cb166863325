package com.eldanex.content;

import java.io.Serializable;

/**
 * A type of content storage, as the content service lists it; a content manager is configured
 * with one.
 */
public class ContentStorageType implements Serializable
{
	/**
	 * Holds no fields; every instance is alike.
	 */
	public ContentStorageType()
	{
	}
}
