package com.eldanex.reviewjob;

import java.io.Serializable;

/**
 * Review job priority as an id and a display name. Both start null and are set separately.
 */
public class ReviewJobPriority implements Serializable
{
    private Integer id;
    private String name;

    public Integer getId()
    {
        return this.id;
    }

    public void setId(Integer priorityId)
    {
        this.id = priorityId;
    }

    public String getName()
    {
        return this.name;
    }

    public void setName(String priorityName)
    {
        this.name = priorityName;
    }
}
