package com.eldanex.reviewjob;

import java.io.Serializable;

/**
 * Review job status as an id and a display name. Both start null and are set separately.
 */
public class ReviewJobStatus implements Serializable
{
    private Integer id;
    private String name;

    public Integer getId()
    {
        return this.id;
    }

    public void setId(Integer statusId)
    {
        this.id = statusId;
    }

    public String getName()
    {
        return this.name;
    }

    public void setName(String statusName)
    {
        this.name = statusName;
    }
}
