package com.eldanex.metadata.inherited;

import java.io.Serializable;

/**
 * The metadata an asset inherits from one of its containers, as the application server returns it
 * on an asset. The server fills it; this side only passes it on.
 */
public class InheritedMetadataCollection implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized values compatible while the class is unchanged.
     */
    private static final long serialVersionUID = 1L;

}
