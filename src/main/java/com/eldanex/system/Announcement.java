package com.eldanex.system;

import java.io.Serializable;

/**
 * Transfer object the system service hands between the facade and the server; the client side
 * only passes it on.
 */
public class Announcement implements Serializable
{
	/**
	 * Fixed serial version keeps serialized announcements readable across compatible class
	 * changes.
	 */
	private static final long serialVersionUID = 1L;
}
