package evsara.common.TPrefJApi;

/**
 * One preference entry. Identity is the component, key and value name; the value is stored as text
 * whatever its dtype.
 */
public class PrefData
{

    /**
     * D_WORD and CACHEABLE are both 0 and are the defaults for new objects.
     */
    public static final int D_WORD = 0;
    public static final int STRING = 1;
    public static final int CACHEABLE = 0;
    public static final int NON_CACHEABLE = 1;

    private String component = null;
    private String key  = null;
    private String valueName = null;
    private String value = null;
    private int dtype = D_WORD;
    private int rtype = CACHEABLE;


    /**
      * Creates a new PrefData object with the appropriate unique fields filled
      in.
      * @param    newComp    the component name
      * @param    newKey    the key
      * @param    newValName    the value name
     */
    public PrefData(String newComp,
                    String newKey,
                    String newValName)
    {
        component = newComp;
        key = newKey;
        valueName = newValName;
    }


    /**
     * Creates a new PrefData object.
     * @param    newComp    the component name
     * @param    newKey    the key
     * @param    newValName    the value name
     * @param    newValue    the value
     * @param   newDType	the data type
     * @param   newRType	the r Type
     */
    public PrefData(String newComp,
                    String newKey,
                    String newValName,
                    String newValue,
                    int newDType,
                    int newRType)
    {
        component = newComp;
        key = newKey;
        valueName = newValName;
        value = newValue;
        dtype = newDType;
        rtype = newRType;
    }


    public PrefData()
    {
    }


    /**
     *    Returns the component name
     */
    public String getComponent()
    {
        return( component );
    }


    /**
     *    sets the Component name
     */
    public void setComponent(String newComp)
    {
        component = newComp;
    }


    /**
     * @return    returns the key
     */
    public String getKey()
    {
        return( key );
    }


    /**
     * sets the key
     */
    public void setKey(String newKey)
    {
        key = newKey;
    }


    /**
     * @return    Returns the valueName
     */
    public String getValueName()
    {
        return( valueName );
    }


    /**
     * Sets the valueName
     */
    public void setValueName(String newValName)
    {
        valueName = newValName;
    }


    /**
     * @return    Returns the value
     */
    public String getValue()
    {
        return( value );
    }


    /**
     * Sets the value
     */
    public void setValue(String newValue)
    {
        value = newValue;
    }


    /**
     * @return    Returns the rtype
     */
    public int getRType()
    {
        return( rtype );
    }


    /**
     * Sets the rtype
     */
    public void setRType(int newRType)
    {
        rtype = newRType;
    }


    /**
     * @return    Returns the dtype
     */
    public int getDType()
    {
        return( dtype );
    }


    /**
     * Sets the dtype
     */
    public void setDType(int newDType)
    {
        dtype = newDType;
    }


    /**
     * Determines if 2 preferences are equal
     * @param	data the preference data
     * @return	eq whether they are equal or not
     */
    public boolean equals(PrefData data)
    {
        boolean eq = false;

        // Two PrefData objects are equal if they have the same
        // values for the component, key, and valueName.
        if( (data.getComponent().equals(component))
            && (data.getKey().equals(key))
            && (data.getValueName().equals(valueName)) )
        {
            eq = true;
        }

        return( eq );
    }


    /**
     *	Determines if 2 preferences are equal
     * @param	Comp component name
     * @param	Key  key value	
     * @param	Val  value name
     * @return eq
     */
    public boolean equals(String Comp, String Key, String Val)
    {
        // Builds a temporary PrefData only to reuse the three-field comparison.
        return( equals( new PrefData(Comp, Key, Val) ) );
    }


    @Override
    public String toString()
    {
        String value = null;

        value = "\ncomponent = " + component;
        value += "\nkey       = " + key;
        value += "\nvalueName = " + valueName;
        value += "\nvalue     = " + this.value;
        // Any dtype other than STRING prints as DWORD, and any rtype other than CACHEABLE prints
        // as NONCACHEABLE.
        value += "\ndtype     = " + (dtype == STRING ? "STRING" : "DWORD");
        value += "\nrtype     = " + (rtype == CACHEABLE ? "CACHEABLE" : "NONCACHEABLE");
        return(value);
    }
}
