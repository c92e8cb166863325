package com.eldanex.container;

import java.io.Serializable;

/**
 * The request the service takes when it retrieves the containers related to a list of assets.
 */
public class RelatedContainersRequest implements Serializable
{
	/**
	 * Holds no fields; every instance is alike.
	 */
	public RelatedContainersRequest()
	{
	}
}
