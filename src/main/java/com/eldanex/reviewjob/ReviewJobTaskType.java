/*
 * Serializable id and name pair describing one review task type.
 */
package com.eldanex.reviewjob;

import java.io.Serializable;

public class ReviewJobTaskType implements Serializable
{
    private Integer id;
    private String name;

    public Integer getId()
    {
        return this.id;
    }

    public void setId(Integer taskTypeId)
    {
        this.id = taskTypeId;
    }

    public String getName()
    {
        return this.name;
    }

    public void setName(String taskTypeName)
    {
        this.name = taskTypeName;
    }
}
