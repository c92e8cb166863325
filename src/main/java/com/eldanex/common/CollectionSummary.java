package com.eldanex.common;

import java.io.Serializable;

/**
 * Summary information about a whole collection of which a list holds one page.
 */
public class CollectionSummary implements Serializable
{
}
