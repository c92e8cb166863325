package com.eldanex.links;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsIdentifiable;
import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The LinkType entity defines a link type and its meaning. The type of an link name is the right hand side of the
 * of a link which represents the type of relationship the source has to the destination entity. Each link type
 * has an optional reciprocal link which defines the left hand side meaning of the link. For example if the link type
 * 'CHILDOF' has a reciprocal link type of 'PARENTOF' then, if the UI displayed linked assets, it might display the
 * source asset as 'is parent of' the destination asset, whereas from the destination assets' perspective it might
 * associate the two assets as 'is child of'.
 * </P>
 */
public class LinkType implements Serializable, TeamsIdentifiable
{
    //the identifier of this link type.
    private TeamsIdentifier _id;
    //set to true if the destination asset of this link is followed in terms of versioning.
    private boolean _followLatestVersionOfDestination;
    //the name of the link type.
    private String _name;
    //descrption of the link type.
    private String _description;
    //reciprocal link type id - can be null if no relationship exists.
    private TeamsIdentifier _reciprocalLinkTypeId;
    //status of the link type. uses same statuses as other TEAMS entities.
    private String _status;
    //Copy links upon checkin.
    private boolean _copyLinksOnCheckin;

    /**
     * No-argument constructor for serialization frameworks; _id stays null until setId.
     */
    protected LinkType()
    {
    }
    
    /**
     * Specified link type identifier as the id.
     * <P>
     * @param id The link type id.
     */
    public LinkType(TeamsIdentifier id)
    {
        // Only the id is set here. The booleans start false, and the name, description, status and
        // reciprocal id start null.
        _id = id;
    }

    /**
     * Returns the name of the link type.
     * <P>
     * @return The name of the link type.
     */
    public String getName()
    {
        return _name;
    }

    /**
     * Sets the name of the link type.
     * <P>
     * @param name The name of the link type.
     */
    public void setName(String name)
    {
        _name = name;
    }

    /**
     * Returns the description of the link type.
     * <P>
     * @return The description of the link type.
     */
    public String getDescription()
    {
        return _description;
    }

    /**
     * Sets the description of the link type.
     * <P>
     * @param desc The description.
     */
    public void setDescription(String desc)
    {
        _description = desc;
    }

    /**
     * Returns the reciprocal link type id or null if none exists.
     * <P>
     * @return The reciporical link type or null if none exists.
     */
    public TeamsIdentifier getReciprocalLinkTypeId()
    {
        return _reciprocalLinkTypeId;
    }

    /**
     * Sets the reciprocal link type id.
     * <P>
     * @param reciprocalLinkTypeId The reciprocal link type id.
     */
    public void setReciprocalLinkTypeId(TeamsIdentifier reciprocalLinkTypeId)
    {
        // Null means the type has no reciprocal. Nothing here checks that the reciprocal type
        // points back to this one.
        _reciprocalLinkTypeId = reciprocalLinkTypeId;
    }

    /**
     * <p>Returns the state of follow latest version of destination</p>
     * <dl>
     * <dt>true</dt>
     * <dd>Destination is latest version of the asset</dd>
     * <dt>false</dt>
     * <dd>Destination is to a specific version of the asset</dd>
     * </dl>
     * <P>
     * @return boolean The state of follow latest version.
     */
    public boolean isFollowLatestVersionOfDestination() {
        // A per-type flag; Link holds its own flag of the same name, and nothing in this class
        // keeps the two in step.
        return _followLatestVersionOfDestination;
    }

    /**
     * <p>Sets the state of follow latest version of destination</p>
     * <dl>
     * <dt>true</dt>
     * <dd>Destination is latest version of the asset</dd>
     * <dt>false</dt>
     * <dd>Destination is to a specific version of the asset</dd>
     * </dl>
     * <P>
     * @param follow The follow latest version state.
     */
    public void setFollowLatestVersionOfDestination(boolean follow) {
        _followLatestVersionOfDestination = follow;
    }

    /**
     * Sets the identifier of the link type.
     * <P>
     * @param id Id of the link type.
     */
    public void setId(TeamsIdentifier id)
    {
        _id = id;
    }

    /**
     * Returns the identifier of this link type entity.
     * <P>
     * @return The reference type identifier.
     */
    public TeamsIdentifier getId()
    {
        return _id;
    }

    /**
     * Gets the status of the link type.
     * <P>
     * @return The status of the link type, specified by the Status enum.
     *
     * @see com.eldanex.common.Status
     */
    public String getStatus()
    {
        return _status;
    }

    /**
     * Sets the status of the link type.
     * <P>
     * @param status The status of the link type specified by the Status enum, null if unknown.
     *
     * @see com.eldanex.common.Status
     */
    public void setStatus(String status)
    {
        _status = status;
    }

    /**
     * @return the copyLinksOnCheckin
     */
    public boolean isCopyLinksOnCheckin() {
        // Reports the _copyLinksOnCheckin flag, which is false unless set.
        return _copyLinksOnCheckin;
    }

    /**
     * @param copyLinksOnCheckin the copyLinksOnCheckin to set
     */
    public void setCopyLinksOnCheckin(boolean copyLinksOnCheckin) {
        _copyLinksOnCheckin = copyLinksOnCheckin;
    }

    /*
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        // Reflection prints every private field, so new fields show up in the output with no
        // further code.
        return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
    }
}
