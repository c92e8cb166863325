/*
 * Serializable id and name pair describing one kind of review job.
 */
package com.eldanex.reviewjob;

import java.io.Serializable;

public class ReviewJobType implements Serializable
{
    private Integer id;
    private String name;

    public Integer getId()
    {
        return this.id;
    }

    public void setId(Integer typeId)
    {
        this.id = typeId;
    }

    public String getName()
    {
        return this.name;
    }

    public void setName(String typeName)
    {
        this.name = typeName;
    }
}
