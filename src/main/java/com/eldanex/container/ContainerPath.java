package com.eldanex.container;

import java.io.Serializable;

/**
 * A path through the container tree, as the service resolves it from a path string; it travels
 * between the service and its callers (Asset.getPathList).
 */
public class ContainerPath implements Serializable
{
	/**
	 * Has no fields, so every instance is alike and serializes the same.
	 */
	public ContainerPath()
	{
	}
}
