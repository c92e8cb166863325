package com.eldanex.metadata.trigger;

import java.io.Serializable;

/**
 * The values of a tabular metadata field, as the old or new value of a
 * TabularMetadataTriggerField. The application server fills it; this side only passes it on.
 */
public class TabularValues implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized values compatible while the class is unchanged.
     */
    private static final long serialVersionUID = 1L;

}
