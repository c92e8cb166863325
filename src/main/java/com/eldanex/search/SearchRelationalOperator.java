/*
 * Describes one relational operator a search can apply: its id, name, datatype, a SQL expression,
 * how many values it expects and its place in a display order. Instances are plain beans filled
 * through setters. XmlTransient on the getter keeps the SQL expression out of JAXB XML output.
 */
package com.eldanex.search;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlTransient;

public class SearchRelationalOperator implements Serializable
{
    private TeamsIdentifier id = null;

    private String name = null;

    private String datatype = null;

    private String sqlExpression = null;

    /**
     * The -1 start stays until setExpectedValueCount is called, so callers can tell an unset count
     * from a real one; displaySequence below starts the same way.
     */
    private int expectedValueCount = -1;

    private int displaySequence = -1;

    public void setId(TeamsIdentifier id)
    {
        this.id = id;
    }

    public TeamsIdentifier getId()
    {
        return id;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public void setDatatype(String datatype)
    {
        this.datatype = datatype;
    }

    public String getDatatype()
    {
        return datatype;
    }

    public void setSqlExpression(String sqlExpression)
    {
        this.sqlExpression = sqlExpression;
    }

    @XmlTransient
    public String getSqlExpression()
    {
        return sqlExpression;
    }

    public int getExpectedValueCount()
    {
        return expectedValueCount;
    }

    public void setExpectedValueCount(int expectedValueCount)
    {
        this.expectedValueCount = expectedValueCount;
    }

    public int getDisplaySequence()
    {
        return displaySequence;
    }

    public void setDisplaySequence(int displaySequence)
    {
        this.displaySequence = displaySequence;
    }
}
