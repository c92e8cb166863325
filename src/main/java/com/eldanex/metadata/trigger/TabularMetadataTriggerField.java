/*
 * Holds one tabular field's values before and after an edit, as two TabularValues objects that
 * JAXB writes as NewValue and OldValue elements.
 */
package com.eldanex.metadata.trigger;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * The class that represents the meta data field and its changed value
 */
@XmlRootElement(name="TabularMetadataTriggerField")
public class TabularMetadataTriggerField extends MetadataTriggerField<TabularValues>  implements Cloneable, Serializable{



	@XmlElement(type = TabularValues.class, name = "NewValue")
    private TabularValues _newValues;

	@XmlElement(type = TabularValues.class, name = "OldValue")
    private TabularValues _oldValues;

	/**
	 * Marked transient so JAXB binds the values only through the annotated private fields, not a
	 * second time through these getters.
	 */
	@XmlTransient
    public TabularValues getNewValue() {
        return _newValues;
    }

	@XmlTransient
    public TabularValues getOldValue() {
        return _oldValues;
    }

    public void setNewValue(TabularValues newValue) {
        this._newValues = newValue;
    }

    public void setOldValue(TabularValues oldValue) {
        this._oldValues = oldValue;
    }
}
