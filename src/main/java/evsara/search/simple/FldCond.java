/*
 * Value object for one condition in a search's field-condition list: a boolean joiner, opening and
 * closing parenthesis strings, the table, column and field id, a domain flag, a data type, a
 * comparison operator and a value. Filter.generateFldCond builds these, and Filter.applyFilters
 * rewrites their joiner and parentheses to splice them after the existing conditions, so the list
 * read in order forms one grouped boolean expression. The three constructors and three
 * updateAllValues overloads differ only in whether valueString and the original value are also
 * set.
 */
package evsara.search.simple;

/**
 * FldCond
 *This value object agregates properties useful for
 * implementing conditions in creating new search object or
 * in modifying existing search object
 */
public class FldCond {

    /**
     * Operator joining this condition to the one before it; Filter uses "and" or "or", and in one
     * case clears it to an empty string for the first condition in the list.
     */
    private  String boolOper      = null;
    /**
     * Parentheses are whole strings so that several can stack. Example: a filter allowing nulls
     * yields two conditions, "(" with "" and "" with ")", and applyFilters turns the outer ends
     * into "((" and "))".
     */
    private  String leftParen     = null;
    private  String table         = null;
    private  String prompt        = null;
    private  String column        = null;
    private  String id            = null;
    /**
     * Domain flag kept as a string; Filter stores "Y" or "N".
     */
    private  String hasDomain     = null;
    private  String dataType      = null;
    private  String compOper      = null;
    private  String value         = null;
    private  String rightParen    = null;

    //additional internal properties
    private String valueString   = null;
    /**
     * Set only by the thirteen-argument constructor, the thirteen-argument updateAllValues and
     * setOriginalValue; it is null otherwise and the shorter updates keep it.
     */
    private String _originalValue = null;

    
    public FldCond(){
    }

    /**
     * The arguments follow the condition as read left to right: joiner, open paren, table, prompt,
     * column, id, domain flag, data type, operator, value and close paren.
     */
    public FldCond(String boolOper_, String leftParen_, String table_, String prompt_,
            String column_, String id_, String hasDomain_, String dataType_,String compOper_, String value_, String rightParen_) 
    {
        boolOper      = boolOper_;
        leftParen     = leftParen_;
        table         = table_;
        prompt        = prompt_;
        column        = column_;
        id            = id_;
        hasDomain     = hasDomain_;
        dataType      = dataType_;
        compOper      = compOper_;
        value         = value_;
        rightParen    = rightParen_;

        // The eleven-argument constructor leaves both valueString and the original value null.
        valueString   = null;
    }

    public FldCond(String boolOper_, String leftParen_, String table_, String prompt_,
            String column_, String id_, String hasDomain_, String dataType_,String compOper_, 
            String value_, String rightParen_, String valueString_) {
        boolOper      = boolOper_;
        leftParen     = leftParen_;
        table         = table_;
        prompt        = prompt_;
        column        = column_;
        id            = id_;
        hasDomain     = hasDomain_;
        dataType      = dataType_;
        compOper      = compOper_;
        value         = value_;
        rightParen    = rightParen_;
        valueString   = valueString_;
    }     

        public FldCond(String boolOper_, String leftParen_, String table_, String prompt_,
            String column_, 	String id_, String hasDomain_, String dataType_,String compOper_, 
            String value_, String rightParen_, String valueString_, String originalValue) {
        boolOper      = boolOper_;
        leftParen     = leftParen_;
        table         = table_;
        prompt        = prompt_;
        column        = column_;
        id            = id_;
        hasDomain     = hasDomain_;
        dataType      = dataType_;
        compOper      = compOper_;
        value         = value_;
        rightParen    = rightParen_;
        valueString   = valueString_;
        _originalValue = originalValue;
    }     
    
    //save all values in one call
    public void updateAllValues(String boolOper_, String leftParen_, String table_, String prompt_,
            String column_, String id_, String hasDomain_, String dataType_,String compOper_, String value_, String rightParen_) {
        // This eleven-value update overwrites the core fields only, keeping any valueString and
        // original value already set.
        boolOper      = boolOper_;
        leftParen     = leftParen_;
        table         = table_;
        prompt        = prompt_;
        column        = column_;
        id            = id_;
        hasDomain     = hasDomain_;
        dataType      = dataType_;
        compOper      = compOper_;
        value         = value_;
        rightParen    = rightParen_;
    }
    
    //save all values in one call
    public void updateAllValues(String boolOper_, String leftParen_, String table_, String prompt_,
            String column_,String id_, String hasDomain_, String dataType_,String compOper_, 
            String value_, String rightParen_, String valueString_) {
        // This overload also replaces valueString but keeps the existing original value.
        boolOper      = boolOper_;
        leftParen     = leftParen_;
        table         = table_;
        prompt        = prompt_;
        column        = column_;
        id            = id_;
        hasDomain     = hasDomain_;
        dataType      = dataType_;
        compOper      = compOper_;
        value         = value_;
        rightParen    = rightParen_;
        valueString   = valueString_;
    }
    
    //save all values in one call
    public void updateAllValues(String boolOper_, String leftParen_, String table_, String prompt_,
            String column_,String id_, String hasDomain_, String dataType_,String compOper_, 
            String value_, String rightParen_, String valueString_, String originalValue) {
        // Replaces every field, including the original value, matching the thirteen-argument
        // constructor.
        boolOper      = boolOper_;
        leftParen     = leftParen_;
        table         = table_;
        prompt        = prompt_;
        column        = column_;
        id            = id_;
        hasDomain     = hasDomain_;
        dataType      = dataType_;
        compOper      = compOper_;
        value         = value_;
        rightParen    = rightParen_;
        valueString   = valueString_;
        _originalValue = originalValue;
    }
    
    //getters and setters
    public String getBoolOper() {
        return boolOper;
    }
    public void setBoolOper(String boolOper_) {
        boolOper = boolOper_;
    }
    public String getTable() {
        return table;
    }
    public void setTable(String table_) {
        table = table_;
    }
    public String getId() {
        return id;
    }
    public void setId(String id_) {
        id = id_;
    }

    public String getHasDomain() {
        return hasDomain;
    }
    public void setHasDomain(String hasDomain_) {
        hasDomain = hasDomain_;
    }
    public String getDataType() {
        return dataType;
    }
    public void setDataType(String dataType_) {
        dataType = dataType_;
    }
    public String getLeftParen() {
        return leftParen;
    }
    /**
     * The setter replaces the whole string. To add a level of grouping, Filter reads the current
     * parenthesis and appends to it, so "(" becomes "((".
     */
    public void setLeftParen(String leftParen_) {
        leftParen = leftParen_;
    }

    public String getPrompt() {
        return prompt;
    }
    public void setPrompt(String prompt_) {
        prompt = prompt_;
    }
    public String getColumn() {
        return column;
    }
    public void setColumn(String column_) {
        column = column_;
    }

    public String getCompOper() {
        return compOper;
    }
    public void setCompOper(String compOper_) {
        compOper = compOper_;
    }
    public String getValue() {
        return value;
    }
    public void setValue(String value_) {
        value = value_;
    }
    /**
     * Returns the value recorded at construction or by setOriginalValue; nothing in this class
     * keeps it in step with value.
     */
    public String getOriginalValue() {
        return _originalValue;
    }
	public void setOriginalValue(String value_) {
		_originalValue = value_;
	}

    public String getRightParen() {
        return rightParen;
    }
    public void setRightParen(String rightParen_) {
        rightParen = rightParen_;
    }
    /**
     * This class carries valueString without interpreting it; only the twelve- and
     * thirteen-argument forms and setValueString set it.
     */
    public String getValueString() {
        return valueString;
    }
    public void setValueString(String valueString_) {
        valueString = valueString_;
    }
}
