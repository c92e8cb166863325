package com.eldanex.metadata.trigger;

import java.io.Serializable;

/**
 * Base of the fields in a TriggerFieldCollection: a metadata field whose value was changed, with
 * its old and new value of type T held by the subclass.
 */
public abstract class MetadataTriggerField<T> implements Serializable {

    /**
     * This covers only the base; each subclass carries its own serialVersionUID.
     */
    private static final long serialVersionUID = 1L;

}
