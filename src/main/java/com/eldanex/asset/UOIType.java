/*
 * Two kinds of object a UOIObject can be: an asset or a container.
 */
package com.eldanex.asset;

public enum UOIType {
	ASSET,
	CONTAINER
}
