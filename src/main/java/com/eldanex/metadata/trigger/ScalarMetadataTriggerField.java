package com.eldanex.metadata.trigger;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Maps to the XML element "ScalarMetadataTriggerField"; both the old and new value of the changed
 * field travel as plain strings.
 */
@XmlRootElement(name="ScalarMetadataTriggerField")
public class ScalarMetadataTriggerField  extends MetadataTriggerField<String>{

    /**
     * Package-private with no annotation, so JAXB maps these fields by its default access rules,
     * not the getters.
     */
    String _oldValue;

	String _newValue;


    /**
     * returns the new value for a previously edited field
     * @return
     */
    public String getNewValue() {
        return _newValue;
    }

    /**
     * returns the OLD value for a previously edited field
     * @return
     */
    public String getOldValue() {
        return _oldValue;
    }

    public void setNewValue(String newValue) {
        this._newValue = newValue;
    }

    public void setOldValue(String oldValue) {
        this._oldValue = oldValue;
    }

}
