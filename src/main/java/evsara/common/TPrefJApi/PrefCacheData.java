/*
 * Wraps a PrefData with the time it was last touched, so a cache can pick its least recently used
 * entry. refresh stamps the current time, and both equals methods defer to PrefData's comparison
 * of component, key and value name.
 */
package evsara.common.TPrefJApi;

import java.util.Date;

class PrefCacheData
{
    private PrefData data;
    private long access_time;


    protected PrefCacheData(PrefData data_)
    {
        data = data_;
        refresh();
    }


    protected boolean equals(PrefData data_)
    {
        return( data.equals(data_) );
    }


    protected boolean equals(String Comp, String Key, String Val)
    {
        return( data.equals( Comp, Key, Val) );
    }


    protected PrefData getData()
    {
        return(data);
    }


    protected long getTime()
    {
        return(access_time);
    }


    protected void refresh()
    {
        Date current_date = new Date();

        access_time = current_date.getTime();
    }


    @Override
    public String toString()
    {
        return(data.toString());
    }
} // end of class PrefCacheData
