package com.eldanex.user;

import com.eldanex.common.CodeLookupData;

import java.io.Serializable;

/**
 *  User department structure.
 */
public class UserDepartment extends CodeLookupData implements Serializable
{
    /**
     * Constructor for instantiating a UserDepartment.
     *
     */
    public UserDepartment()
    {
    }

    /**
     * Constructor for instantiating a UserDepartment.
     *
     * @param code        Department code.
     * @param name        Department name.
     */
    public UserDepartment(
        String                   code,
        String                   name)
    {
        // Code and name are handled entirely by CodeLookupData; this class adds no fields of its
        // own.
        super(code, name);
    }

    /**
     * Constructor for instantiating a UserDepartment.
     *
     * @param code        Department code.
     * @param name        Department name.
     * @param description Department description.
     * @param sequence    Department sequence.
     */
    public UserDepartment(
        String                   code,
        String                   name,
        String                   description,
        Integer                  sequence)
    {
        // Description and a sequence value are passed on to the superclass together with code and
        // name.
        super(code, name, description, sequence);
    }
}
