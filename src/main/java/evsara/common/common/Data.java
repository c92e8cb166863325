package evsara.common.common;

import java.io.Serializable;

/**
 * Marker
 */
public interface Data extends Serializable
{
}
