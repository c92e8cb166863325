/*
 * Serializable id and name pair describing one review task status.
 */
package com.eldanex.reviewjob;

import java.io.Serializable;

public class ReviewJobTaskStatus implements Serializable
{
    private Integer id;
    private String name;

    public Integer getId()
    {
        return this.id;
    }

    public void setId(Integer taskStatusId)
    {
        this.id = taskStatusId;
    }

    public String getName()
    {
        return this.name;
    }

    public void setName(String taskStatusName)
    {
        this.name = taskStatusName;
    }
}
