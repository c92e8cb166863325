package com.eldanex.common.util;

import org.apache.commons.lang.builder.ToStringStyle;

/**
 * The one ToStringStyle used by the toString methods of the API beans.
 */
public class CommonToStringStyle
{
	/**
	 * Prints the short class name, without the package or identity hash code.
	 */
	private static final ToStringStyle STYLE = ToStringStyle.SHORT_PREFIX_STYLE;

	public static ToStringStyle getStyle()
	{
		return STYLE;
	}
}
