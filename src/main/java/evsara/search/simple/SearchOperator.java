/*
 * Describes one search operator as a fixed set of operator text, data type, value count and
 * optional description. The shorter constructors default the count to 0 and the description to
 * null.
 */
package evsara.search.simple;

/**
 * Search Operator Object
 */
public class SearchOperator
{
    private String oper;
    private String datatype;
    private int numValues;
    private String descr = null;
    
    public SearchOperator( String oper_, String datatype_, int numValues_, String descr_ )
    {
        this.oper = oper_;
        this.datatype = datatype_;
        this.numValues = numValues_;
        this.descr = descr_;
    }


    public SearchOperator( String oper_, String datatype_, int numValues_ )
    {
        this.oper = oper_;
        this.datatype = datatype_;
        this.numValues = numValues_;
        this.descr = null;
    }

    public SearchOperator( String oper_, String datatype_ )
    {
        this.oper = oper_;
        this.datatype = datatype_;
        this.numValues = 0;
        this.descr = null;
    }
    
    public String getOper()
    {
        return this.oper;
    }
    
    public String getDatatype()
    {
        return this.datatype;
    }

    public int getNumValues()
    {
        return this.numValues;
    }

    public String getDescr()
    {
        return this.descr;
    }
    
    /**
     * Joins the four fields with '|'. A missing description prints as null, so new
     * SearchOperator("LIKE", "CHAR") gives LIKE|CHAR|0|null.
     */
    public String toString()
    {
        return this.getOper() + "|" + this.getDatatype() + "|" + this.getNumValues() + "|" + this.getDescr();
    }
   
}
