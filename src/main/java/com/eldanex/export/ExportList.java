/*
 * Describes a stored set of export elements plus list metadata such as name, owner, dates,
 * visibility and a state string. ExportJobHelper creates one with no name, public visibility and
 * NORMAL state, then sets the whole element list at once; addElement instead builds the list one
 * element at a time. isLocked depends only on the state string, so any value other than LOCKED,
 * null included, reads as unlocked.
 */
package com.eldanex.export;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.transformer.TransformerArguments;
import com.eldanex.user.UserIdentifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The ExportList contains information about the assets to be exported
 */

@XmlRootElement(name = "ExportList")
public class ExportList implements Serializable {
    /**
     * The two defined state values; isLocked compares against LOCKED exactly, case included.
     */
    public static final String STATE__LOCKED = "LOCKED";
    public static final String STATE__NORMAL = "NORMAL";

    protected TeamsNumberIdentifier _id;

    protected String _name;

    protected Date _createDate;

    protected UserIdentifier _ownerUserId;

    protected boolean _isPublic;

    protected String _state;

    protected Date _updateDate;

    protected String _description;

    protected String _notes;

    /**
     * Set by neither constructor, so it is null unless setDefaultAssetTransformerMap is called.
     */
    protected Map<String, TransformerArguments> _defaultAssetTransformerMap;

    /**
     * May be null until setElementList or addElement runs; getElementList returns the live list.
     */
    protected List<ExportElement> _elementList;

    /**
     * The isPublic argument decides visibility; state always starts as NORMAL.
     */
    public ExportList(final String name, final boolean isPublic, final String description, final String notes) {
        _isPublic = true;
        _state = STATE__NORMAL;

        _name = name;
        _isPublic = isPublic;
        _description = description;
        _notes = notes;
    }

    /**
     * Starts public and NORMAL, with every other field null.
     */
    protected ExportList() {
        _isPublic = true;
        _state = STATE__NORMAL;
    }

    public Map<String, TransformerArguments> getDefaultAssetTransformerMap() {
        return _defaultAssetTransformerMap;
    }

    public void setDefaultAssetTransformerMap(Map<String, TransformerArguments> defaultAssetTransformerMap) {
        _defaultAssetTransformerMap = defaultAssetTransformerMap;
    }

    public List<ExportElement> getElementList() {
        return _elementList;
    }

    public void setElementList(List<ExportElement> elementList) {
        _elementList = elementList;
    }

    public TeamsNumberIdentifier getId() {
        return _id;
    }

    /**
     * The annotation on the setter marks id as a required element in the XML binding.
     */
    @XmlElement(required = true)
    public void setId(TeamsNumberIdentifier id) {
        _id = id;
    }

    public String getName() {
        return _name;
    }

    @XmlElement(required = true)
    public void setName(String name) {
        _name = name;
    }

    public Date getCreateDate() {
        return _createDate;
    }

    public void setCreateDate(Date createDate) {
        _createDate = createDate;
    }

    public UserIdentifier getOwnerUserId() {
        return _ownerUserId;
    }

    public void setOwnerUserId(UserIdentifier userId) {
        _ownerUserId = userId;
    }

    public boolean isPublic() {
        return _isPublic;
    }

    public void setPublic(boolean isPublic) {
        _isPublic = isPublic;
    }

    public String getState() {
        return _state;
    }

    public void setState(String state) {
        _state = state;
    }

    /**
     * A null state returns false, because equals is called on the constant.
     */
    public boolean isLocked() {
        return STATE__LOCKED.equals(_state);
    }

    public Date getUpdateDate() {
        return _updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        _updateDate = updateDate;
    }

    public String getDescription() {
        return _description;
    }

    public void setDescription(String description) {
        _description = description;
    }

    public String getNotes() {
        return _notes;
    }

    public void setNotes(String notes) {
        _notes = notes;
    }

    public String toString() {
        return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
    }

    public void addElement(ExportElement element) {
        // Creates the list on first use, so adding works after either constructor; a list given to
        // setElementList is appended to in place.
        if (_elementList == null) {
            _elementList = new ArrayList<ExportElement>();
        }

        _elementList.add(element);
    }
}
