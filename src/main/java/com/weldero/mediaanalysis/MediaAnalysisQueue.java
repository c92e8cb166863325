package com.weldero.mediaanalysis;

import java.io.Serializable;

/**
 * An entry of the media analysis queue, as the media analysis service returns and updates it.
 */
public class MediaAnalysisQueue implements Serializable {

	/**
	 * Kept fixed so serialized queue entries stay readable across builds.
	 */
	private static final long serialVersionUID = 1L;
}
