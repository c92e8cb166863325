package evsara.search.simple;

import com.eldanex.common.prefs.PreferenceException;
import com.eldanex.common.prefs.TPrefJApi;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Filter object. 
 * alway have the form itemName operator value
 * <code>
 *	 itemName     ::= CONTENT_SUBTYPE
 *	 operator     ::= negOp compOp 
 *	 negOp        ::= is | is not
 *	 compOp       ::= isEmpty | ...
 *	 value        ::= filterValue | NULL
 *	 filterValue  ::= KEYFRAME | ...
 * </code>
 */
public class Filter {
    private static final Log log = LogFactory.getLog(Filter.class);
	
	/**
	 * When this appears as the fourth token, the filter also matches rows where the column is
	 * empty.
	 */
	public static final String OR_NULL = "or null";	

	/** Whether or not the Filter has been initialized with valid values. */
    protected boolean m_isValid = false;
    /** The search model of this Filter. */
    protected int m_model = 1;
    /** Id of the field. */
    protected String m_id = null;
    /** Comparison operator between the value and the field. */
    protected String m_operator = null;
    /** The value which this Filter should look for. */
    protected String m_value = null;
    /** The left parenthesis to use in generating the sql. */
    protected String m_leftParen = "(";
    /** The right parenthesis to use in generating the sql. */
    protected String m_rightParen = ")";
    /** The boolean operator joining this Filter to the preceding condition. */
    protected String m_boolOper = "and";
    /** The string data type of this Filter. */
    protected String m_type = null;
    /** The name of the column this Filter must search against. */
    protected String m_colName = null;
    /** The table name that contains the field this Filter is applying to. */
    protected String m_tableName = null;
    /** Whether the field has a domain ("Y" or "N"). */
    protected String m_hasDomain = null;
    /**
     * Whether to include result rows containing a null value in the result set.
     */
    protected boolean m_allowNulls = false;

	/**
	 * A filter built this way stays invalid, so generateFldCond returns null for it.
	 */
	public Filter() {
	}  

	public Filter(String valueString) {
	    parseRequest(valueString, false);
	} 

	public Filter(String valueString, boolean hasDomain) {
	    parseRequest(valueString, hasDomain);
	}

	private void parseRequest(String valueString, boolean hasDomain) {
		int model = 1;
		boolean token4 = false;
		String colName = null;
		// The delimiter set is the single character ':', not the string ":::". Empty tokens are
		// skipped, so "A:::is not:::B" gives three tokens.
		StringTokenizer st = new StringTokenizer( valueString, ":::");
		
		// Only 3 or 4 tokens are accepted. Any other count logs a warning and leaves the filter
		// invalid.
		if (st.countTokens() == 3) {
			   	token4 = false;
		} else if (st.countTokens() == 4 ) {
			    token4 = true;
		} else {
		    	log.warn("Filter Error :: Invalid filter value string --> " + valueString);
		    	return;
		}  
	
		try {
			colName = (String) st.nextElement();
				String operator = (String) st.nextElement();
			    String value = (String) st.nextElement();
			    if (token4) {
			    	String nulls = (String) st.nextElement();
			    	// Any fourth token other than OR_NULL is ignored, so the filter behaves as a
			    	// three-token one.
			    	if(nulls.equals(OR_NULL)){
			    		m_allowNulls = true;
			    	}
			    }
			  
			    /*
			     * TODO use the hasDomain parameter to generate a near value if
			     *      the field has a domain.
			     */
			    m_id = " ";
			    m_colName = colName;
				m_operator = operator;
				m_value = value;
				m_model = model;
				m_type = "CHAR";
				m_tableName = "UOIS";
				if (hasDomain)
				    m_hasDomain = "Y";
				else
				    m_hasDomain = "N";
				
				// This is set last, so the filter counts as valid only when every field above has
				// been assigned.
				m_isValid = true;
		} catch (NullPointerException npe) {
	   		StringWriter sw = new StringWriter();
	        npe.printStackTrace(new PrintWriter(sw));
	        log.warn("NullPointerException Caught::" + npe.getMessage() + "\n" + sw.toString());
		}
	}
	
	public static Filter[] getFilters() {
	    log.debug("Filer.getFilters... ");
	    Filter[] results = new Filter[0];
	    try {
		    TPrefJApi pref = new TPrefJApi();
		    // The filter is enabled only when the preference equals "Y", compared without regard
		    // to case. A missing or other value gives an empty array.
		    String filterKeyframes = pref.TPrefGetString("SEARCH",
	                					  "CLIENT",
	                					  "FILTER_KEYFRAMES");
		    log.debug("FILTER_KEYFRAMES=" + filterKeyframes);
		    if (filterKeyframes == null || !filterKeyframes.equalsIgnoreCase("Y"))
		        return results;
	    } catch (PreferenceException pe) {
	        log.debug("FILTER_KEYFRAMES not in Tresource.");
	        return results;
	    }
	    log.debug("keyframe filter is enabled.");
	    // The one built-in filter has four tokens, so it also matches null subtypes.
	    String[] vals = {"CONTENT_SUBTYPE:::is not:::KEYFRAME:::or null"};
	    
	    Vector v = new Vector();
	    for (int i=0; i < vals.length; i++) {
	        Filter filter = new Filter(vals[i]);
	        log.debug("Filer.getFilters:: filter.isValid = " + filter.isValid());
	        if (filter.isValid())
	            v.addElement(filter);
	    }
	    
	    results = new Filter[v.size()];
	    v.copyInto(results);
	    log.debug("Filer.getFilters:: results.length = " + results.length);
	    return results;
	}
	
	
    /**
     * @return Returns the m_isValid.
     */
    public boolean isValid() {
        return m_isValid;
    }
	
    /**
     * Creates an array of fldcond objects to be applied to the current
     * query, if any.
     *
     * @return An array of FldCond objects.
     */
    public FldCond[] generateFldCond() {
	    // Returns null when the filter is invalid. Callers that loop over the result must check
	    // for this first.
	    if (!isValid())
	        return null;
	    
	    FldCond fldCond = new FldCond(m_boolOper, m_leftParen, 
            m_tableName, "",  // prompt
            m_colName, m_id, m_hasDomain, m_type, m_operator, m_value, m_rightParen);
        FldCond fldCondNull = null;
	    
	    // With nulls allowed, the first condition leaves its group open, and the "or is empty"
	    // condition closes it. This gives "(col op val or col is empty)".
	    if(m_allowNulls){
	    	fldCond.setRightParen("");
	    	fldCondNull = new FldCond("or", "", 
	        		m_tableName, "",  // prompt
	        		m_colName, m_id, m_hasDomain, m_type, "is empty", "", ")");
	    }
	    
	    // The count is 1, or 2 when nulls are allowed, matching the entries filled in below.
	    int fldCount = m_allowNulls?2:1;
	    
	    FldCond[] fldConds = new FldCond[fldCount];
	    
	    fldConds[0] = fldCond;
	    if(m_allowNulls)
	    	fldConds[1] = fldCondNull; 
	    return fldConds;
    }

    /**
     * Applies the array of Filter objects to the query's FldCond conditions.
     *
     * @param srchData the query object to apply the filter to.
     */
    public static void applyFilters(SearchData srchData) {
	    Filter[] filters = getFilters();
	    applyFilters(filters, srchData);
    }
        
    
    /**
     * Applies the provided Filter objects to there query object.  Called by
     *    the default applyFilters() method.
     *
     * @param filters Filter[] array of Filters that make up the filters
     *      to apply.
     * @param srchData the query object to apply the filters to.
     */
    public static void applyFilters(Filter[] filters, SearchData srchData) {
		// An empty filter array leaves the search untouched.
		if (filters.length == 0)
		    return;
		Vector fldVector = new Vector();
		for (int i = 0; i < filters.length; i++) {
		    // This would throw if any filter were invalid; getFilters only adds valid ones.
		    FldCond[] conds = filters[i].generateFldCond();
		    for (int j = 0; j < conds.length; j++)
		        fldVector.addElement(conds[j]);
		}
	    FldCond[] filterConds = new FldCond[fldVector.size()];
	    fldVector.copyInto(filterConds);

	    if (filterConds == null || filterConds.length == 0) 
	        return;	    
	    
	    // The filter conditions are wrapped in an extra outer group. For example, one filter with
	    // nulls gives "((" on the first condition and "))" on the second.
	    filterConds[0].setLeftParen("((");
	    filterConds[filterConds.length - 1].setRightParen("))");
	    
	    // get the current list of field conditions, if any.
	
	    String model = "-2";
	    Srch srch = srchData.getSrch();
	    SrchField srchField = srch.getSrchField();
	    FldCond[] fldSearchConds = null; 
	    // If there is no search field yet, one is created that holds only the filter conditions,
	    // with model "-2".
	    if (srchField == null) {
	        // no srchField
	        log.debug("Filter: applyFilters : no srch fields. model=" + model);
	        srchField = new SrchField(model, filterConds);
	        srch.setSrchField(srchField);
	        return;
	    } 
	
	    fldSearchConds = srchField.getFldCond();
	    if (fldSearchConds == null || fldSearchConds.length == 0) {  
	        log.debug("Filter: applyFilters : no field conditions. model=" + srchField.getModelID());
	        // The leading "and" is removed so the first condition does not start with a dangling
	        // operator.
	        filterConds[0].setBoolOper("");  //delete boolean oper
	        srchField.setFldCond(filterConds);
	        return;
	    }
	    
	    model =  srchField.getModelID();
	    FldCond[] fldCond = null;
	    int i=0;
	    int srchSize = fldSearchConds == null ? 0 : fldSearchConds.length;
	    int filterSize = filterConds == null ? 0 : filterConds.length;
	    fldCond = new FldCond[srchSize + filterSize];
	    for (i=0; i<srchSize; i++){
	        fldCond[i] = fldSearchConds[i];
	    }
	    // The existing conditions are wrapped in their own extra group before the filters are
	    // joined with "and". The result is "((existing)) and ((filters))".
	    fldCond[0].setLeftParen(fldCond[0].getLeftParen() + "(");
	    fldCond[srchSize-1].setRightParen(fldCond[srchSize-1].getRightParen() + ")");
	    for (int j=0; j<filterSize; j++) {
	 	    fldCond[i] = filterConds[j];
		    i++;
	    }
	   
	    log.debug("Filter: applyFilters = " + model);
	    // A new SrchField replaces the old one, keeping the original model id.
	    srchField = new SrchField(model, fldCond);
	    srch.setSrchField(srchField);
    }
    
	/**
	 * Returns the value this Filter will compare fields against.
	 *
	 * @return The value to compare against.
	 */
	protected String getValue() {
		return m_value;
	}
	
	/**
	 * Sets the value this Filter will compare fields against.
	 *
	 * @param value the new value to compare against.
	 */
	protected void setValue(String value) {
		m_value = value;
	}
}
