/*
 * Measures elapsed wall-clock time in seconds and logs each reading at debug level, labelled with
 * the function name and message set through setMessage. Call start_time first. mark_time reports
 * the time since that start without resetting it. stop_time reports it and then zeroes the start.
 */
package evsara.common.Profile;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Timer
{
	private static final Log log = LogFactory.getLog(Timer.class);
    protected long start_time = 0;
    protected String message = null;
    protected String func_name;
    protected int debug_level;

    public Timer(String function_name, String msg, int dbg_lvl) {
    	setMessage(function_name,msg);
        this.debug_level = dbg_lvl; 
        
    }

    public Timer(String function_name, String msg) {
    	setMessage(function_name,msg);        
        this.debug_level = 1; 
    }

    public Timer() {
    	setMessage("Timer", "Time:");      
        this.debug_level = 1; 
    }
    
    public void setDebug_Level(int dbg_lvl) {
        this.debug_level = dbg_lvl; 
    }
    
    public void setMessage( String function_name, String msg) {
    	func_name = function_name;
        this.message = msg;
    }

    public void start_time()
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Milliseconds since the epoch, the same value new Date().getTime() gives.
        start_time = calendar.getTime().getTime();
        log.debug("TIME MARKER==>INITIAL <" + func_name + ">   " + message);
    }

    public float mark_time()
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        long stop_time = calendar.getTime().getTime();
        long difference = stop_time - start_time;
        // Float division keeps the fraction: a difference of 1500 ms gives 1.5 seconds.
        float diff_in_secs = (float)((float)difference / (float) 1000);
        log.debug("TIME MARKER==>MARK <" + func_name + ">   " + diff_in_secs + " @@ " + message );
        return diff_in_secs;
    }

    public float stop_time()
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        long stop_time = calendar.getTime().getTime();
        long difference = stop_time - start_time;
        float diff_in_secs = (float)((float)difference/ (float) 1000);
        log.debug("TIME MARKER==>STOP <" + func_name + ">   " + diff_in_secs + " @@ " + message );
        // After this reset, a mark_time or stop_time call made without a new start_time measures
        // from the epoch and returns a very large value.
        start_time = 0;
        return diff_in_secs;
    }

}
