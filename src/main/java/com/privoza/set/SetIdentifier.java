/*
 * Serializable wrapper around a set's string id.
 */
package com.privoza.set;

import java.io.Serializable;
import java.util.Objects;

/**
 * SetIdentifier class which identifies a set
 */
@Deprecated
public class SetIdentifier implements Serializable
{
    private String _id = "";

    SetIdentifier(String id)
    {
        _id = id;
    }

    public String getId()
    {
        return _id;
    }

    public boolean equals(SetIdentifier identifier)
    {
        // Compares ids with Objects.equals, so two null ids match; a null identifier argument
        // throws NullPointerException.
        return Objects.equals(identifier.getId(), _id);
    }

    public static SetIdentifier fromString(String setID)
    {
        return new SetIdentifier(setID);
    }
}
